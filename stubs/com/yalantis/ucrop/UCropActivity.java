// Stand-in for uCrop's UCropActivity: only the crop view field the app reads.
package com.yalantis.ucrop;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.view.GestureCropImageView;

public class UCropActivity extends AppCompatActivity {
    public GestureCropImageView gestureCropImageView;
}
