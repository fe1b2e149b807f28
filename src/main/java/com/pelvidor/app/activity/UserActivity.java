/*
 * Shows another user's profile, passed as the "profile" extra of the launching intent. onCreate
 * binds the views, then fills name, gender with age, a country and language line and a bio that
 * falls back to a generated intro. When a profile is present it enqueues four authorized GET
 * requests on requestManager's shared client (like count, comment count, account lookup and
 * recording a view), each after storing the handler in the matching callbacks slot. It also sets
 * up the rate-us dialog, and setFollowButtonState maps a label to the follow button's text,
 * colours, background and enabled state.
 */
package com.pelvidor.app.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.AccountMemberCallbacks;

import app.callback.ProfileApi;
import app.callback.RequestCallback;

import com.pelvidor.app.R;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PAlert;
import com.pelvidor.app.plugin.PDate;
import com.pelvidor.app.plugin.PRateUs;

import androidx.appcompat.app.AppCompatActivity;

import listeners.ChangeCallback;


import app.identity.AppSession;

import app.handlers.UserClickListener;
import app.handlers.UserReportCallback;

import okhttp3.OkHttpClient;
import okhttp3.Request;


/**
 * Screen state is public and handlers are built with this activity and an integer code; click
 * listener codes 0 to 5 are used here.
 */
public class UserActivity extends AppCompatActivity {

    public static final int NONE_CODE = 0;

    // View initilaize
    public Button reportButton;
    public TextView titleText;
    public ImageView profileImage;
    public TextView nameText, genderAgeText, countryLanguageText;
    public TextView likesText, commentsText;
    public ImageView likeImage, commentsImage;
    public TextView viewsText, bioText, noAccountText;
    public LinearLayout noAccountLayout, mainLayout;
    public ProgressBar usernamesProgress;    
    
     // Object initialize
    public Profile profile = null;    // data model
    public PAlert alert;  // alert dialog box
    public boolean loading = false;
    /**
     * Starts at 0 through NONE_CODE.
     */
    public int likeCount = NONE_CODE;
    public boolean liked = false;

    /**
     * One ProfileApi whose client and callback slots serve all four requests; each slot holds a
     * single callback, set before the matching enqueue.
     */
    public final ProfileApi requestManager = new ProfileApi();
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);

        alert = new PAlert(this);

        // Initialize data
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Without extras the profile stays null, so the views keep their layout defaults and
            // none of the requests below are sent.
            profile = (Profile) extras.get("profile");
        }

        // View
        Button backButton = findViewById(R.id.btn_back);
        // Back (0), like (1), comments (2) and chat (3) get listeners whatever the profile; report
        // (4) needs a profile and the picture (5) also needs a non-empty image URL.
        backButton.setOnClickListener(new UserClickListener(this, 0));
        
        reportButton = findViewById(R.id.btn_report);

        titleText = findViewById(R.id.txt_title);

        profileImage = findViewById(R.id.img_profile);
        nameText = findViewById(R.id.txt_name);
        genderAgeText = findViewById(R.id.txt_gender_age);
        countryLanguageText = findViewById(R.id.txt_country_language);

        likesText = findViewById(R.id.txt_likes);
        likeImage = findViewById(R.id.img_like);

        LinearLayout likeToggler = findViewById(R.id.linearLayoutLike);
        likeToggler.setOnClickListener(new UserClickListener(this, 1));
        
        commentsText = findViewById(R.id.txt_comments);
        commentsImage = findViewById(R.id.img_comments);

        LinearLayout commentsToggler = findViewById(R.id.linearLayoutComment);
        commentsToggler.setOnClickListener(new UserClickListener(this, 2));
        
        viewsText = findViewById(R.id.txt_views);

        bioText = findViewById(R.id.txt_bio);

        noAccountText = findViewById(R.id.txt_no_account);
        noAccountLayout = findViewById(R.id.linearLayout_no_account_line);

        usernamesProgress = findViewById(R.id.progressBarUsernames);
        mainLayout = findViewById(R.id.linearLayoutMain);

        Button chatButton = findViewById(R.id.btn_chat);
        chatButton.setOnClickListener(new UserClickListener(this, 3));

        if (profile != null) {
            reportButton.setOnClickListener(new UserClickListener(this, 4));

            // profile image setup
            if (!profile.getImageUrl().equals("")) {
                AppSession.loadImage(getApplicationContext(), profile.getImageUrl(), profileImage);
                profileImage.setOnClickListener(new UserClickListener(this, 5));
            }

            titleText.setText(profile.getName());
            nameText.setText(profile.getName());
            genderAgeText.setText(profile.getGender() + ", " + PDate.getInstance().milliSecondToAge(profile.getBirthday()));

            // Builds the country and language line: "Spain" and "Spanish" give "Spain, Spanish",
            // only a country gives "Spain", only a language gives "Spanish", and neither gives
            // "Country Unknown".
            String language = "";
            String country = "";

            if (!profile.getLanguage().equals("")) {
                language = profile.getLanguage();
            }
            if (!profile.getCountry().equals("")) {
                if (profile.getLanguage().equals("")) {
                    country = profile.getCountry();
                } else {
                    country = profile.getCountry() + ", ";
                }
            }

            countryLanguageText.setText(country + language);

            if (country.equals("") && language.equals("")) {
                countryLanguageText.setText("Country Unknown");
            }

            String introWords = "Hey, My name is " + profile.getName() + ". I am " + PDate.getInstance().milliSecondToAge(profile.getBirthday()) + " years old " + profile.getGender();
            if (!profile.getCountry().equals("")) {
                introWords += " currently living in " + profile.getCountry();
            }
            if (!profile.getLanguage().equals("")) {
                introWords += " and I speak " + profile.getLanguage();
            }
            if (profile.getBio().equals("")) {
                bioText.setText(introWords);
            } else {
                bioText.setText(profile.getBio());
            }

            // like count
            requestManager.callbacks.likeCountCallback = new UserReportCallback(this, 0);

            // The profile id is appended as a path segment.
            String likedEndpoint = "https://api.backend.example/api/profile/liked"
                + "/" + profile.get_id();
            Request.Builder likedRequestBuilder = new Request.Builder();
            likedRequestBuilder.url(likedEndpoint);
            likedRequestBuilder.addHeader("Authorization", AppSession.getStoredToken(getApplicationContext()));
            Request likedCountRequest = likedRequestBuilder.build();
            OkHttpClient client = requestManager.client;
            client.newCall(likedCountRequest).enqueue(new RequestCallback(requestManager, 16));

            // comment count
            requestManager.callbacks.commentCountCallback = new UserReportCallback(this, 1);

            String commentEndpoint = "https://api.backend.example/api/profile/commented"
                + "/" + profile.get_id();
            Request.Builder commentRequestBuilder = new Request.Builder();
            commentRequestBuilder.url(commentEndpoint);
            commentRequestBuilder.addHeader("Authorization", AppSession.getStoredToken(getApplicationContext()));
            Request commentCountRequest = commentRequestBuilder.build();
            // Comment count goes through RequestCallback code 20 on the same client, with handler
            // code 1 set just before.
            client.newCall(commentCountRequest).enqueue(new RequestCallback(requestManager, 20));

            // view count
            viewsText.setText("" + profile.getViewCount());

            // account lookup
            requestManager.callbacks.accountListCallback =
                new AccountMemberCallbacks(1, this);

            String endpoint = "https://api.backend.example/api/account"
                + "/" + profile.get_id();
            Request.Builder accountRequestBuilder = new Request.Builder();
            accountRequestBuilder.url(endpoint);
            accountRequestBuilder.addHeader("Authorization", AppSession.getStoredToken(getApplicationContext()));
            Request accountListRequest = accountRequestBuilder.build();
            client.newCall(accountListRequest).enqueue(new RequestCallback(requestManager, 6));
        }

        // add view count
        if (profile != null) {
            // The view-count response is wired through the viewCallback slot.
            requestManager.callbacks.viewCallback = new ChangeCallback(15);

            // Unlike the other endpoints, the id goes in the profileId query parameter.
            String addViewUrl = "https://api.backend.example/api/profile/view"
                + "?profileId=" + profile.get_id();
            Request.Builder addViewRequestBuilder = new Request.Builder();
            addViewRequestBuilder.url(addViewUrl);
            addViewRequestBuilder.addHeader("Authorization", AppSession.getStoredToken(getApplicationContext()));
            Request addViewRequest = addViewRequestBuilder.build();
            OkHttpClient client = requestManager.client;
            client.newCall(addViewRequest).enqueue(new RequestCallback(requestManager, 24));
        }

        // Setup app rate dialog
        PRateUs.init(
            this,
            "https://play.google.com/store/apps/details?id=com.pelvidor.app",
            "https://api.backend.example/api/feedback",

            "How do you rate us?",
            "Thanks",
            "Please let us know how we can improve.",
            "Feedback",
            "Send Feedback",
            "Cancel",

            AppSession.getStoredToken(getApplicationContext()),
            11,
            "Thanks",
            "We have received your feedback."
        );
    }

    /**
     * Only "+ Add", "Request" and "Requested" change the button; any other label leaves it as it
     * is. "Requested" also disables it.
     */
    public final void setFollowButtonState(String buttonText, Button followButton) {
        switch (buttonText) {
            case "+ Add":
                followButton.setText("+ Add");
                followButton.setTextColor(getResources().getColor(R.color.colorBlack));
                followButton.setBackground(getResources().getDrawable(R.drawable.btn_alpha));

                followButton.setEnabled(true);
                break;
            case "Request":
                followButton.setText("Request");
                followButton.setTextColor(getResources().getColor(R.color.colorWhite));
                followButton.setBackgroundColor(getApplication().getResources().getColor(R.color.colorYellow));

                followButton.setEnabled(true);
                break;
            case "Requested":
                followButton.setText("Requested");
                followButton.setTextColor(getResources().getColor(R.color.colorBlack));
                followButton.setBackground(getResources().getDrawable(R.drawable.btn_gray));

                followButton.setEnabled(false);
                break;
        }
    }
}
