/*
 * Shows one image full screen. The launching intent either flags it as remote, passing a path that
 * is appended to a fixed image host and loaded with Glide, or passes a local Uri; tapping the
 * image is handled by ActivityClickListener.
 */
package com.pelvidor.app.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.pelvidor.app.R;

import app.handlers.ActivityClickListener;

public class PhotoActivity extends AppCompatActivity {

    // Component
    public ImageView imgPreview;

    // Default Code
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FullScreen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_photo);

        // Component
        // Img View
        imgPreview = findViewById(R.id.img_preview);
        imgPreview.setOnClickListener(new ActivityClickListener(3, this));

        // Display Image
        Bundle bundle = this.getIntent().getExtras();

        // With no extras, the preview stays empty.
        if (bundle != null) {
            // Check where the image come from
            if (bundle.getBoolean("isUrl")) {
                Context applicationContext = this.getApplicationContext();
                // The extra holds only a path; it is joined to a fixed host prefix. A missing
                // extra would be concatenated as the text "null".
                String imageUrl = "https://images.example/" + bundle.getString("imageUrl");
                // Any exception from Glide is printed and the preview stays blank, so the screen
                // still opens.
                try {
                    RequestManager requestManager = Glide.with(applicationContext);
                    requestManager.asDrawable().load(imageUrl).skipMemoryCache(false).into(imgPreview);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Local images arrive as a Uri under "image" and are decoded by the ImageView
                // itself.
                Uri uri = (Uri) bundle.get("image");
                imgPreview.setImageURI(uri);
            }
        }
    }

}
