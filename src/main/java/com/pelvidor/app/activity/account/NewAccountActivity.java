/*
 * Shows the screen for adding a social account. onCreate binds the views, attaches
 * NewAccountClickListener codes 0 to 2 to back, save and the platform row, and then calls
 * populatePlatforms. populatePlatforms hides the chosen-platform row and the other input UI, then
 * adds a tappable row for each of the first 15 entries of PlatformIcons.platformNames. Each row's
 * MultiClickListener carries that platform's name. The final account field keeps one Account
 * object for the life of the screen.
 */
package com.pelvidor.app.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.callback.ProfileApi;
import app.handlers.MultiClickListener;
import app.account.listener.NewAccountClickListener;
import app.platform.PlatformIcons;

import com.pelvidor.app.R;
import com.pelvidor.app.model.account.Account;
import com.pelvidor.app.plugin.PAlert;

public class NewAccountActivity extends AppCompatActivity {

    public EditText usernameInput;
    public Button saveButton;
    public ProgressBar progressBar;
    public RelativeLayout platformLayout;
    public LinearLayout platformList;
    public LinearLayout otherUi;
    public ImageView platformIcon;
    public TextView platformText;
    public View saveDot;

    public final ProfileApi client = new ProfileApi();
    public PAlert alert;
    /**
     * Final, so the same Account object stays in place for the whole screen.
     */
    public final Account account = new Account();

    public static final int DEFAULT_REQUEST = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_account);
        alert = new PAlert(this);

        // Back button
        Button backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new NewAccountClickListener(this, DEFAULT_REQUEST));

        // Save button
        saveDot = findViewById(R.id.dot_view_save_account);
        progressBar = findViewById(R.id.progressBar);
        platformList = findViewById(R.id.linearLayoutMain);
        platformLayout = findViewById(R.id.relativeLayoutPlatform);
        platformIcon = findViewById(R.id.img_platform);
        platformText = findViewById(R.id.txt_platform);
        otherUi = findViewById(R.id.linearLayoutOtherUi);
        usernameInput = findViewById(R.id.et_username);
        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new NewAccountClickListener(this, DEFAULT_REQUEST + 1));

        // Platform select
        platformLayout.setOnClickListener(new NewAccountClickListener(this, DEFAULT_REQUEST + 2));

        // Show platforms list
        populatePlatforms();
    }

    // Populate platforms from PlatformIcons
    public final void populatePlatforms() {
        // Both are hidden so that at first only the platform list is shown.
        platformLayout.setVisibility(View.GONE);
        otherUi.setVisibility(View.GONE);

        final LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String[] platforms = PlatformIcons.platformNames;
        // Reads exactly indices 0 to 14. platformNames must have at least 15 entries or this
        // throws ArrayIndexOutOfBoundsException, and any names beyond the fifteenth are not shown.
        for (int i = 0; i < 15; i++) {
            String platformName = platforms[i];

            // Passing the parent with attachToRoot false applies its layout params without
            // attaching the view. The addView call below does the attaching.
            View view = inflater.inflate(R.layout.view_platform, platformList, false);
            // These locals hide the fields of the same names. The fields keep pointing at the
            // header views bound in onCreate.
            ImageView platformIcon = view.findViewById(R.id.img_platform);
            TextView platformText = view.findViewById(R.id.txt_platform);

            platformIcon.setImageDrawable(getResources().getDrawable(PlatformIcons.getIcon(platformName)));
            platformText.setText(platformName);
            // Each row gets code 1 and its own platform name, so one listener class can tell which
            // platform was picked.
            view.setOnClickListener(new MultiClickListener(this, 1, platformName));

            platformList.addView(view);
        }
    }
}
