/*
 * Runs the profile-completion screen: name, birthday and gender fields, a profile photo, and then
 * a second photo checked against a gesture picture. Both picker methods start the same picker with
 * request code 101. The pickingProfilePhoto flag tells onActivityResult which photo came back. The
 * first photo opens a verify dialog showing a gesture image chosen from the gender text. The
 * second photo opens a confirm dialog that shows that gesture image beside the new photo.
 * submitProfile copies the fields into profile and posts them as a form, and the reply is handled
 * by the CompleteActionCallback registered on requestHelper.callbacks.
 */
package com.pelvidor.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;


import app.callback.ProfileApi;
import app.callback.ProfileCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvidor.app.R;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PAlert;

import app.handlers.CompleteActionCallback;
import app.handlers.CompleteClickListener;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.Calendar;


import picker.ImagePicker;

import app.identity.AppSession;

public class CompleteActivity extends AppCompatActivity {

    //region REQUEST CODE
    public final static int REQUEST_CODE = 0;
    //endregion

    //region VARIABLES
    public File photoFile = null;
    /**
     * Set by the second pick, the photo the user takes to match the gesture; the first pick fills
     * photoFile and photoUri.
     */
    public File confirmPhotoFile = null;
    public Uri photoUri = null;
    public Uri confirmPhotoUri = null;
    /**
     * Both pickers share request code 101, so this flag is the only thing that routes a result to
     * the profile-photo branch (true) or the confirm-photo branch (false).
     */
    public boolean pickingProfilePhoto = true;
    public final Calendar calendar = Calendar.getInstance();
    public final Profile profile = new Profile();
    /**
     * Both URL strings start empty and are posted with whatever value they hold when submitProfile
     * runs.
     */
    public String imageUrlTemp = "";
    public String imageUrlVerify = "";
    /**
     * Picked when the profile photo arrives. It is reused for the confirm dialog's reference image
     * and is also posted with the form.
     */
    public int gestureNumber = 0;
    //endregion

    //region CONTROLS
    public TextView titleText;
    public Button doneButton;
    public ProgressBar progressBar;
    public ImageView profileImage;
    public EditText nameInput;
    public EditText birthdayInput;
    public EditText genderInput;
    /**
     * Both dialogs are kept in fields so the confirm branch can close any open one before building
     * a new one.
     */
    public Dialog confirmDialog;
    public Dialog verifyDialog;
    //endregion

    //region HELPERS
    public ProfileApi requestHelper;
    public PAlert alert;
    //endregion

    //region EVENTS
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);

        // Get Alert
        alert = new PAlert(this);

        // Get Request Helper
        requestHelper = new ProfileApi();

        // Get controls
        titleText = findViewById(R.id.txt_title);
        findViewById(R.id.btn_back).setOnClickListener(new CompleteClickListener(this, 4));
        doneButton = findViewById(R.id.btn_done);
        doneButton.setOnClickListener(new CompleteClickListener(this, 5));
        profileImage = findViewById(R.id.img_profile);
        profileImage.setOnClickListener(new CompleteClickListener(this, 6));
        nameInput = findViewById(R.id.txt_name);
        birthdayInput = findViewById(R.id.txt_birthday);
        birthdayInput.setOnClickListener(new CompleteClickListener(this, 7));
        genderInput = findViewById(R.id.txt_gender);
        genderInput.setOnClickListener(new CompleteClickListener(this, 8));
        progressBar = findViewById(R.id.progressBar);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the shared request code and RESULT_OK are required, so a cancelled pick changes
        // nothing.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Uri sourceUri = data.getData();

            if (pickingProfilePhoto) {
                photoUri = sourceUri;
                profileImage.setImageURI(photoUri);
                // The file is built from the path part of the returned URI.
                photoFile = new File(sourceUri.getPath());

                // Get screen density
                DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
                // Density turns the dialog's dp size into pixels below.
                float density = metrics.density;

                // show verify dialog, photo took
                Dialog dialog = new Dialog(CompleteActivity.this);
                // The dialog is stored before it is shown so the confirm branch can find it and
                // close it later.
                this.verifyDialog = dialog;
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
                dialog.requestWindowFeature(
                        Window.FEATURE_NO_TITLE);
                // The dialog cannot be cancelled, so the user has to leave it through its own
                // take-photo or cancel buttons.
                dialog.setCancelable(false);
                View subView = LayoutInflater.from(this).inflate(R.layout.dialog_verifiy, null);
                // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.0 this
                // gives 600 by 1040 pixels, and at 1.5 it gives 450 by 780.
                RelativeLayout.LayoutParams subParams =
                        new RelativeLayout.LayoutParams(
                                (int) (300.0f * density + 0.5f),
                                (int) (520.0f * density + 0.5f));
                dialog.addContentView(subView, subParams);
                subView.setBackgroundResource(R.drawable.dialog_background);

                // Set gesture picture
                gestureNumber = ProfileApi.randomAvatarIndex(genderInput.getText().toString());
                ImageView imageView = subView.findViewById(R.id.img_view);
                // The index comes from ProfileApi.randomAvatarIndex applied to the current gender
                // text, and the image loads as "<n>.jpg", so an index of 7 loads "7.jpg".
                AppSession.loadImage(getApplicationContext(), gestureNumber + ".jpg", imageView);
                // Stored on the profile now, and written again in submitProfile with the same
                // value.
                profile.setImageGestureNumber(gestureNumber);

                Button takePhotoButton = subView.findViewById(R.id.btn_take_photo);
                // Take-photo uses listener action 2 and cancel uses action 3; the confirm dialog's
                // submit and retake buttons use actions 0 and 1.
                takePhotoButton.setOnClickListener(new CompleteClickListener(this, 2));

                Button cancelButton = subView.findViewById(R.id.btn_cancel);
                cancelButton.setOnClickListener(new CompleteClickListener(this, 3));

                // Show dialog
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                // Set photo for confirm
                confirmPhotoUri = sourceUri;
                confirmPhotoFile = new File(sourceUri.getPath());

                // Closing both dialogs first means a retake replaces the previous confirm dialog
                // instead of stacking another one on top of it.
                if (verifyDialog != null && verifyDialog.isShowing()) {
                    verifyDialog.cancel();
                    verifyDialog.dismiss();
                }

                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.cancel();
                    confirmDialog.dismiss();
                }

                // Get screen density
                DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
                float density = metrics.density;

                // show verify confirm diaog, photo took
                Dialog dialog = new Dialog(CompleteActivity.this);
                this.confirmDialog = dialog;
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
                dialog.requestWindowFeature(
                        Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                View subView = LayoutInflater.from(this).inflate(R.layout.dialog_verify_confirm, null);
                RelativeLayout.LayoutParams subParams =
                        new RelativeLayout.LayoutParams(
                                (int) (300.0f * density + 0.5f),
                                (int) (520.0f * density + 0.5f));
                dialog.addContentView(subView, subParams);
                subView.setBackgroundResource(R.drawable.dialog_background);

                ImageView verifyImageView = subView.findViewById(R.id.img_verify);
                ImageView mineImageView = subView.findViewById(R.id.img_mine);
                // gestureNumber has not changed since the verify dialog, so the same gesture image
                // appears beside the user's new photo for comparison.
                AppSession.loadImage(getApplicationContext(), gestureNumber + ".jpg", verifyImageView);
                mineImageView.setImageURI(confirmPhotoUri);

                Button submitButton = subView.findViewById(R.id.btn_submit);
                submitButton.setOnClickListener(new CompleteClickListener(this, 0));

                Button retakeButton = subView.findViewById(R.id.btn_retake);
                retakeButton.setOnClickListener(new CompleteClickListener(this, 1));

                // Show dialog
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * The override is empty and never calls super, so the system back key does nothing on this
     * screen.
     */
    @Override
    public final void onBackPressed() {
        // Disable back button
    }
    //endregion

    //region FUNCTIONS
    public final void openImagePicker() {
        // The flag is set before the picker starts so its result takes the profile-photo branch.
        pickingProfilePhoto = true;

        // Open image picker
        ImagePicker imagePicker = new ImagePicker(this);
        // Crops to a 4:5 aspect ratio, capped at 524288 bytes (512 * 1024) and at 1080 pixels on
        // each side.
        imagePicker.cropX = 4.0f;
        imagePicker.cropY = 5.0f;
        imagePicker.crop = true;
        imagePicker.maxSize = 512 * 1024L;
        imagePicker.maxWidth = 1080;
        imagePicker.maxHeight = 1080;
        imagePicker.start(101);
    }

    public final void openConfirmImagePicker() {
        // The only difference from openImagePicker is this flag, which sends the result to the
        // confirm branch.
        pickingProfilePhoto = false;

        // Open image picker
        ImagePicker imagePicker = new ImagePicker(this);
        imagePicker.cropX = 4.0f;
        imagePicker.cropY = 5.0f;
        imagePicker.crop = true;
        imagePicker.maxSize = 512 * 1024L;
        imagePicker.maxWidth = 1080;
        imagePicker.maxHeight = 1080;
        imagePicker.start(101);
    }

    /**
     * A null text keeps the current title. Hiding the done button stops a second submit while this
     * one is loading.
     */
    public final void showLoading(String text) {
        if (text != null)
            titleText.setText(text);
        progressBar.setVisibility(View.VISIBLE);
        doneButton.setVisibility(View.GONE);
    }

    public final void submitProfile() {
        // Start loading
        showLoading(null);

        // Update Profile
        profile.setName(nameInput.getText().toString());
        profile.setGender(genderInput.getText().toString());
        profile.setImageUrl_temp(imageUrlTemp);
        profile.setImageUrl_verify(imageUrlVerify);
        // This writes the same gestureNumber already stored when the photo was picked, so the
        // posted value matches the image that was shown.
        profile.setImageGestureNumber(gestureNumber);

        // Set country and language
        String country = AppSession.getStoredCountry(getApplicationContext());
        profile.setCountry(country);
        // The language is always sent as an empty value.
        profile.setLanguage("");

        // Define response
        requestHelper.callbacks.completeProfileCallback = new CompleteActionCallback(this, 4);

        // Request save profile
        Context applicationContext = getApplicationContext();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("name", profile.getName());
        // String concatenation turns the birthday and the gesture number into the text values that
        // a form field needs.
        formBuilder.add("birthday", "" + profile.getBirthday());
        formBuilder.add("gender", profile.getGender());
        formBuilder.add("imageUrl_temp", profile.getImageUrl_temp());
        formBuilder.add("imageUrl_verify", profile.getImageUrl_verify());
        formBuilder.add("imageGestureNumber", "" + profile.getImageGestureNumber());
        formBuilder.add("country", profile.getCountry());
        formBuilder.add("language", profile.getLanguage());
        FormBody body = formBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://app-server.example/api/profile");
        requestBuilder.post(body);
        // The stored token authorizes the post as the current session.
        requestBuilder.addHeader("Authorization", AppSession.getStoredToken(applicationContext));
        Request request = requestBuilder.build();
        OkHttpClient client = requestHelper.client;
        // Queued asynchronously, so the reply arrives through ProfileCallback type 5 after this
        // method returns.
        client.newCall(request).enqueue(new ProfileCallback(requestHelper, 5));
    }
    //endregion
}
