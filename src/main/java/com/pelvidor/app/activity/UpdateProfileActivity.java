/*
 * Lets the user edit their stored profile. onCreate loads the profile kept by AppSession, fills
 * the form and attaches an UpdateProfileClickListener with an integer code to each control. Both
 * image pickers start with request code 101, so the pickingProfileImage flag set just before
 * decides in onActivityResult whether the result is the new profile picture (followed by a gesture
 * verify dialog) or the verification photo (followed by a confirm dialog). submitProfile checks
 * the name and the age rule, then either uploads the picked image through imageUploader or calls
 * updateProfile directly. updateProfile copies the form into the profile, saves it locally and
 * sends it as a PUT form request.
 */
package com.pelvidor.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;


import picker.ImagePicker;

import app.callback.ProfileApi;
import app.callback.ProfileCallback;

import com.pelvidor.app.R;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PAlert;
import com.pelvidor.app.plugin.PCountry;
import com.pelvidor.app.plugin.PDate;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.identity.AppSession;

import app.handlers.UpdateProfileCallback;
import app.handlers.UpdateProfileClickListener;
import app.handlers.UpdateProfileUiTask;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.OkHttpClient;


/**
 * Screen state is kept in public fields, and every listener and callback is built with this
 * activity plus an integer code, so one handler class serves many controls; click listener codes 0
 * to 10 and callback codes 0, 3, 4 and 5 are used here.
 */
public class UpdateProfileActivity extends AppCompatActivity {

    // View initialize
    public EditText nameInput, birthdayInput, genderInput, bioInput;
    public LinearLayout languageLayout, countryLayout;
    public TextView countryText, languageText, titleText, underReviewText;
    public Button saveButton;
    public ImageView profileImage;
    public View saveDotView;
    public ProgressBar progressBar;

    // Dialog
    public Dialog verifyDialog;
    /**
     * Rebuilt every time a verification photo is picked, after any earlier instance is closed.
     */
    public Dialog confirmDialog;
    
    // Object initialize
    public Profile profile;      // data model
    /**
     * Shows the empty-name message, the age notice list and the unsaved-changes selector.
     */
    public PAlert alert;  // alert dialog box
	
    /**
     * Non-null means submitProfile uploads this file before saving; resetImages sets it back to
     * null.
     */
    public File imageFile = null;                  // temporary selected image
    /**
     * Set from the picker Uri whenever the verification photo path of onActivityResult runs.
     */
    public File verifyImageFile = null;            // temporary selected image

    public Uri imageUri = null;                    // temporary selected image
    public Uri verifyImageUri = null;              // temporary selected image
    /**
     * Both picker methods use request code 101, so this flag is the only thing onActivityResult
     * has to tell the two results apart; it must be set before the picker starts.
     */
    public boolean pickingProfileImage = true;

    /**
     * One ProfileApi whose client and callback slots are reused by both the image upload and the
     * profile PUT; assigning a slot replaces whatever callback it held.
     */
    public final ProfileApi imageUploader = new ProfileApi();
    /**
     * Starts from the stored profile's temp URL and is written back into the profile by
     * updateProfile, so a save with no new pick resends the same value; resetImages clears it to
     * empty.
     */
    public String tempImageUrl = "";
    public String verifyImageUrl = "";
    /**
     * Index of the local gesture picture, loaded as "<number>.jpg"; chosen anew for each profile
     * picture pick and reset to 0 by resetImages.
     */
    public int imageGestureNumber = 0;

    /**
     * While false, a back press can stop for the unsaved-changes prompt instead of closing.
     */
    public boolean allowExit = false;
    /**
     * Code given to UpdateProfileCallback for the unsaved-changes selector in onBackPressed.
     */
    public static final int NONE_CODE = 0;
    
    /**
     * Builds the form from the stored profile; the country, language and save listeners are
     * attached only inside the null check, so with no stored profile those controls get no
     * listener from this method.
     */
    @Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);        
        setContentView(R.layout.activity_update_profile);

        profile = AppSession.getStoredProfile(getApplicationContext());
        alert = new PAlert(this);
                
        // View
        titleText = findViewById(R.id.txt_title);
        
        Button backButton = findViewById(R.id.btn_back);
        // Back uses code 4 and the profile picture code 5; birthday and gender react to taps with
        // codes 6 and 7.
        backButton.setOnClickListener(new UpdateProfileClickListener(this, 4));
         
        saveButton = findViewById(R.id.btn_save);
        saveDotView = findViewById(R.id.dot_view_save_profile);

        profileImage = findViewById(R.id.img_profile);
        profileImage.setOnClickListener(new UpdateProfileClickListener(this, 5));

        underReviewText = findViewById(R.id.txt_under_review);
        
        nameInput = findViewById(R.id.et_name);

        birthdayInput = findViewById(R.id.et_birthday);
        genderInput = findViewById(R.id.et_gender);

        birthdayInput.setOnClickListener(new UpdateProfileClickListener(this, 6));
        genderInput.setOnClickListener(new UpdateProfileClickListener(this, 7));

        bioInput = findViewById(R.id.et_bio);
        countryLayout = findViewById(R.id.linearLayout_country);
        languageLayout = findViewById(R.id.linearLayout_language);
        countryText = findViewById(R.id.txt_country);
        languageText = findViewById(R.id.txt_language);
        progressBar = findViewById(R.id.progressBar);

        // Initialize data
        if (profile != null) {
            // Pending image state is copied from the stored profile so that saving without picking
            // anything sends the same temp, verify and gesture values back.
            tempImageUrl = profile.getImageUrl_temp();
            verifyImageUrl = profile.getImageUrl_verify();
            imageGestureNumber = profile.getImageGestureNumber();

            // The permanent image loads first and a non-empty temp image loads over it with the
            // under-review note; for example, a profile with both URLs set shows the temp picture
            // plus the note.
            if (!profile.getImageUrl().equals("")) {
                AppSession.loadImage(getApplicationContext(), profile.getImageUrl(), profileImage);
            }

            if (!profile.getImageUrl_temp().equals("")) {
                underReviewText.setVisibility(View.VISIBLE);

                AppSession.loadImage(getApplicationContext(), profile.getImageUrl_temp(), profileImage);
            } else {
                underReviewText.setVisibility(View.GONE);
            }

            nameInput.setText(profile.getName());

            // The birthday is stored in milliseconds and shown as an age in whole years through
            // PDate; submitProfile later parses this field's text as an int for the age check.
            birthdayInput.setText("" + PDate.getInstance().milliSecondToAge(profile.getBirthday()));
            genderInput.setText(profile.getGender());
            bioInput.setText(profile.getBio());

            countryLayout.setOnClickListener(new UpdateProfileClickListener(this, 8));
            languageLayout.setOnClickListener(new UpdateProfileClickListener(this, 9));

            // An empty country or language keeps the layout's placeholder text; a set value is
            // shown in black.
            if (!profile.getCountry().equals("")) {
                countryText.setText(profile.getCountry());
                countryText.setTextColor(getResources().getColor(R.color.colorBlack));
            }

            if (!profile.getLanguage().equals("")) {
                languageText.setText(profile.getLanguage());
                languageText.setTextColor(getResources().getColor(R.color.colorBlack));
            }

            saveButton.setOnClickListener(new UpdateProfileClickListener(this, 10));
        }
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == RESULT_OK) {
            Uri uri = data.getData();

            if (pickingProfileImage) {
                imageUri = uri;
                profileImage.setImageURI(imageUri);
                // The picked image is read as a File from the Uri path; submitProfile uploads this
                // file.
                imageFile = new File(imageUri.getPath());

                final float scale = getApplicationContext().getResources().getDisplayMetrics().density;

                verifyDialog = new Dialog(this);
                verifyDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
                verifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                verifyDialog.setCancelable(false);

                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_verifiy, null);

                // Dialog size is given in dp and converted to pixels with rounding; at density
                // 2.0, 300 becomes 600.5 and truncates to 600 px, 520 becomes 1040 px.
                int width = (int) (300 * scale + 0.5f);
                int height = (int) (520 * scale + 0.5f);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

                verifyDialog.addContentView(dialogView, layoutParams);
                dialogView.setBackgroundResource(R.drawable.dialog_background);

                // A random gesture index is chosen from the gender text, shown in the verify
                // dialog and stored in the profile right away so updateProfile sends the same
                // number.
                imageGestureNumber = ProfileApi.randomAvatarIndex(genderInput.getText().toString());
                ImageView gestureImage = dialogView.findViewById(R.id.img_view);
                AppSession.loadLocalImage(getApplicationContext(), imageGestureNumber + ".jpg", gestureImage);

                if (profile != null) {
                    profile.setImageGestureNumber(imageGestureNumber);
                }

                Button takePhotoButton = dialogView.findViewById(R.id.btn_take_photo);
                // Take photo uses code 2 and cancel code 3.
                takePhotoButton.setOnClickListener(new UpdateProfileClickListener(this, 2));

                Button cancelButton = dialogView.findViewById(R.id.btn_cancel);
                cancelButton.setOnClickListener(new UpdateProfileClickListener(this, 3));

                if (!verifyDialog.isShowing()) {
                    verifyDialog.show();
                }
            } else {
                verifyImageUri = uri;
                verifyImageFile = new File(uri.getPath());

                // Any verify or confirm dialog still showing is closed first, so picking a retake
                // does not leave dialogs stacked.
                if (verifyDialog != null) {
                    if (verifyDialog.isShowing()) {
                        verifyDialog.cancel();
                        verifyDialog.dismiss();
                    }
                }
                if (confirmDialog != null) {
                    if (confirmDialog.isShowing()) {
                        confirmDialog.cancel();
                        confirmDialog.dismiss();
                    }
                }

                final float scale = getApplicationContext().getResources().getDisplayMetrics().density;

                confirmDialog = new Dialog(this);
                confirmDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
                confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                confirmDialog.setCancelable(false);

                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_verify_confirm, null);

                int width = (int) (300 * scale + 0.5f);
                int height = (int) (520 * scale + 0.5f);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

                confirmDialog.addContentView(dialogView, layoutParams);
                dialogView.setBackgroundResource(R.drawable.dialog_background);

                ImageView verifyImage = dialogView.findViewById(R.id.img_verify);
                ImageView myImage = dialogView.findViewById(R.id.img_mine);

                // The confirm dialog places the same gesture picture next to the user's photo for
                // comparison.
                AppSession.loadLocalImage(getApplicationContext(), imageGestureNumber + ".jpg", verifyImage);

                myImage.setImageURI(verifyImageUri);

                Button submitButton = dialogView.findViewById(R.id.btn_submit);
                // Submit uses code 0 and retake code 1.
                submitButton.setOnClickListener(new UpdateProfileClickListener(this, 0));

                Button retakeButton = dialogView.findViewById(R.id.btn_retake);
                retakeButton.setOnClickListener(new UpdateProfileClickListener(this, 1));

                if (!confirmDialog.isShowing()) {
                    confirmDialog.show();
                }
            }
        }
        // A "Default" country is stored as an empty string and shows the grey placeholder; any
        // other value is stored and shown in black. The stored value is what the age check and
        // updateProfile read.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();

            if (extras != null) {
                if (extras.getString("country").equals("Default")) {
                    AppSession.saveCountry(getApplicationContext(), "");
                    countryText.setText("Country");
                    countryText.setTextColor(getResources().getColor(R.color.colorGray));
                } else {
                    AppSession.saveCountry(getApplicationContext(), extras.getString("country"));
                    countryText.setText(extras.getString("country"));
                    countryText.setTextColor(getResources().getColor(R.color.colorBlack));
                }
            }
        }
	}

    /**
     * Sets the flag for the profile picture path, then starts the picker with a 4:5 crop, maxSize
     * 512 * 1024 = 524288 and at most 1080 by 1080.
     */
    public final void openProfileImagePicker() {
        pickingProfileImage = true;

        ImagePicker imagePicker = new ImagePicker(this);
        imagePicker.cropX = 4f;
        imagePicker.cropY = 5f;
        imagePicker.crop = true;
        imagePicker.maxSize = 512 * 1024L;
        imagePicker.maxWidth = 1080;
        imagePicker.maxHeight = 1080;
        imagePicker.start(101);
    }

    /**
     * Same picker settings as openProfileImagePicker; only the flag differs, sending the result to
     * the verification path.
     */
    public final void openVerifyImagePicker() {
        pickingProfileImage = false;

        ImagePicker imagePicker = new ImagePicker(this);
        imagePicker.cropX = 4f;
        imagePicker.cropY = 5f;
        imagePicker.crop = true;
        imagePicker.maxSize = 512 * 1024L;
        imagePicker.maxWidth = 1080;
        imagePicker.maxHeight = 1080;
        imagePicker.start(101);
    }

    /**
     * Runs its checks in order (name, then age) and stops at the first failure; only then does it
     * save, with or without an image upload first.
     */
    public final void submitProfile() {
        // check name
        if (nameInput.getText().toString().trim().isEmpty()) {
            alert.show("Complete all fields");
            return;
        }

        // check age
        List<String> euCountryList =
            Arrays.asList(
                PCountry.EU_COUNTRY_ARRAY_LIST);

        // The age rule applies only when the stored country is in PCountry's EU list; for example,
        // age 15 there shows the notice with callback code 3, runs UI task 1 and returns without
        // saving, while age 16 passes.
        if (euCountryList.contains(AppSession.getStoredCountry(getApplicationContext())) &&
            Integer.parseInt(birthdayInput.getText().toString())<16) {
            alert.setOnListItemSelected(new UpdateProfileCallback(this, 3));
            alert.setCancelable(false);
            alert.showList("You must be 16 years or older to use this app.", new String[]{"I understand"});
            runOnUiThread(
                new UpdateProfileUiTask(this, 1));
            return;
        }

        // update profile
        if (imageFile != null) {

            showProgress("Uploading profile image...");

            imageUploader.callbacks.imageUploadCallback = new UpdateProfileCallback(this, 5);
            imageUploader.uploadImage(getApplicationContext(), "https://api.backend.example/api/image/upload", imageFile);
        } else {
      	  updateProfile();
        }
    }

    /**
     * Discards pending image state, shows the logo and hides the under-review note.
     */
    public final void resetImages() {
        tempImageUrl = "";
        verifyImageUrl = "";
        imageGestureNumber = 0;
        profileImage.setImageDrawable(getResources().getDrawable(R.drawable.img_logo));

        imageFile = null;
        imageUri = null;

        underReviewText.setVisibility(View.GONE);
    }
    
    /**
     * A null title keeps the current title text; the save button is hidden while the progress bar
     * shows.
     */
    public final void showProgress(String title) {
        if (title != null) {
        	titleText.setText(title);
        }

        progressBar.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.GONE);
    }

	/**
	 * The profile is written and saved locally before the request is built, so the local copy
	 * holds the edit whatever the server answers; gender, birthday and language are not copied
	 * from the form here.
	 */
	public final void updateProfile()
	{
        showProgress(null);

        profile.setName(nameInput.getText().toString());
        profile.setImageUrl_temp(tempImageUrl);
        profile.setImageUrl_verify(verifyImageUrl);
        profile.setImageGestureNumber(imageGestureNumber);
        profile.setBio(bioInput.getText().toString());
        // Country comes from AppSession, where onActivityResult stores it, not from countryText.
        profile.setCountry(AppSession.getStoredCountry(getApplicationContext()));

        // Hiding the dot means a later back press no longer shows the unsaved-changes selector.
        saveDotView.setVisibility(View.GONE);

        AppSession.saveProfile(getApplicationContext(), profile);

        // The slot is filled before the request is enqueued, with code 4.
        imageUploader.callbacks.updateProfileCallback = new UpdateProfileCallback(this, 4);

        // send the profile fields as a form
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("name", profile.getName());
        formBuilder.add("imageUrl", profile.getImageUrl());
        formBuilder.add("imageUrl_temp", profile.getImageUrl_temp());
        formBuilder.add("imageUrl_verify", profile.getImageUrl_verify());
        formBuilder.add("imageGestureNumber", "" + profile.getImageGestureNumber());
        formBuilder.add("country", profile.getCountry());
        formBuilder.add("bio", profile.getBio());
        formBuilder.add("language", profile.getLanguage());
        FormBody formBody = formBuilder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/profile");
        requestBuilder.method("PUT", formBody);
        // The stored token is sent as the Authorization value exactly as stored.
        requestBuilder.addHeader("Authorization", AppSession.getStoredToken(getApplicationContext()));
        Request request = requestBuilder.build();

        OkHttpClient client = imageUploader.client;
        // Reuses the uploader's client; OkHttp runs the ProfileCallback (code 6, bound to
        // imageUploader) on a background thread once the call finishes.
        client.newCall(request).enqueue(new ProfileCallback(imageUploader, 6));
	}

    /**
     * Closes at once when allowExit is set or no unsaved image change is flagged; otherwise asks
     * first.
     */
    @Override
    public final void onBackPressed() {
        if (allowExit) {
            super.onBackPressed();
            return;
        }

        // A visible save dot marks an unsaved image change; the selector stays up and the activity
        // remains open until the NONE_CODE callback handles the answer.
        if (saveDotView.getVisibility() == View.VISIBLE) {
            alert.setOnItemSelected(new UpdateProfileCallback(this, NONE_CODE));
            alert.showSelector("Save", "Profile image is modified, do you want to save?", "Yes", "No, Cancel");
        } else {
            super.onBackPressed();
        }
    }
}
