/*
 * Shows the signed-in user's profile, read from the session store. onCreate binds every view and
 * wires ProfileClickListener instances by index, fills the views through refreshProfile, then asks
 * the loader for the social account list, whose result goes to an AccountsCallback registered just
 * before. onResume re-reads the stored profile and refreshes again, so on first launch
 * refreshProfile runs twice, and edits made on other screens appear on return.
 * showCoinAccessDialog builds a fixed-size pop-up that offers access to another member for coins.
 */
package com.pelvidor.app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ProfileApi;

import callbacks.AccountsCallback;

import com.pelvidor.app.R;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PAlert;
import com.pelvidor.app.plugin.PDate;
import com.pelvidor.app.plugin.PText;

import app.handlers.MultiClickListener;
import app.handlers.ProfileClickListener;

import app.identity.AppSession;

public class ProfileActivity extends AppCompatActivity {

    // Component
    public ImageView imgProfile;
    public TextView txtCoins;
    public TextView txtName, txtGenderAge, txtCountryLanguage;
    public TextView txtLikes, txtComments, txtViews, txtBio;
    public View dotViewEditProfile, dotViewEditAccounts, dotViewGetCoins;
    public LinearLayout profileVisitorsLayout, profileCommentsLayout, profileLikesLayout;
    public LinearLayout moreAccountsLayout;
    public Button btnEditAccounts, btnMoreAccounts, btnGetFeatured;
    public RelativeLayout accountLayout1, accountLayout2, accountLayout3;
    public TextView txtNoAccount;
    public TextView txtFeatured, txtFeatureInfo;

    /*-- Account --*/
    public ImageView imgPlatform1, imgPlatform2, imgPlatform3;
    public TextView txtPlatform1, txtPlatform2, txtPlatform3, txtUsername1, txtUsername2, txtUsername3;

    /*-- Profile --*/
    public Profile profile;

    // Loader
    public final ProfileApi loader = new ProfileApi();

    // Alert
    public PAlert alert;

    // Dialog
    public Dialog coinDialog;

    // Default Code
    public static final int defaultCode = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // Variable
        profile = AppSession.getStoredProfile(this.getApplicationContext());

        // Alert
        alert = new PAlert(this);

        // Component //

        // Header
        Button btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new ProfileClickListener(this, 0));
        Button btnEdit = findViewById(R.id.btn_edit);
        btnEdit.setOnClickListener(new ProfileClickListener(this, 1));

        dotViewEditProfile = findViewById(R.id.dot_view_edit_profile);

        txtCoins = findViewById(R.id.txt_coins);

        // Profile
        imgProfile = findViewById(R.id.img_profile);
        txtName = findViewById(R.id.txt_name);
        txtGenderAge = findViewById(R.id.txt_gender_age);
        txtCountryLanguage = findViewById(R.id.txt_country_language);
        txtLikes = findViewById(R.id.txt_likes);
        LinearLayout linearLayoutLikes = findViewById(R.id.linearLayoutLike);
        linearLayoutLikes.setOnClickListener(new ProfileClickListener(this, 2));
        txtComments = findViewById(R.id.txt_comments);
        LinearLayout linearLayoutComments = findViewById(R.id.linearLayoutComment);
        linearLayoutComments.setOnClickListener(new ProfileClickListener(this, 3));
        txtViews = findViewById(R.id.txt_views);
        LinearLayout linearLayoutViews = findViewById(R.id.linearLayoutViews);
        linearLayoutViews.setOnClickListener(new ProfileClickListener(this, 4));

        // About Profile
        txtBio = findViewById(R.id.txt_bio);

        // Account
        btnEditAccounts = findViewById(R.id.btn_edit_accounts);
        btnEditAccounts.setOnClickListener(new ProfileClickListener(this, 5));
        dotViewEditAccounts = findViewById(R.id.dot_view_edit_accounts);

        /*-- Social Accounts --*/
        imgPlatform1 = findViewById(R.id.img_platform_1);
        txtPlatform1 = findViewById(R.id.txt_platform_1);
        txtUsername1 = findViewById(R.id.txt_username_1);
        imgPlatform2 = findViewById(R.id.img_platform_2);
        txtPlatform2 = findViewById(R.id.txt_platform_2);
        txtUsername2 = findViewById(R.id.txt_username_2);
        imgPlatform3 = findViewById(R.id.img_platform_3);
        txtPlatform3 = findViewById(R.id.txt_platform_3);
        txtUsername3 = findViewById(R.id.txt_username_3);

        accountLayout1 = findViewById(R.id.relativeLayoutAccount1);
        accountLayout2 = findViewById(R.id.relativeLayoutAccount2);
        accountLayout3 = findViewById(R.id.relativeLayoutAccount3);
        txtNoAccount = findViewById(R.id.txt_no_account);
        txtNoAccount.setOnClickListener(new ProfileClickListener(this, 6));
        moreAccountsLayout = findViewById(R.id.linearLayout17);
        btnMoreAccounts = findViewById(R.id.btn_more_accounts);
        btnMoreAccounts.setOnClickListener(new ProfileClickListener(this, 7));

        // Coins
        Button btnGetCoins = findViewById(R.id.btn_get_coins);
        btnGetCoins.setOnClickListener(new ProfileClickListener(this, 8));
        dotViewGetCoins = findViewById(R.id.dot_view_get_coins);

        // view, comment, like count
        profileVisitorsLayout = findViewById(R.id.linearLayout_profile_visitors);
        profileCommentsLayout = findViewById(R.id.linearLayout_profile_comments);
        profileLikesLayout = findViewById(R.id.linearLayout_profile_likes);

        // Setting
        LinearLayout linearLayoutSetting = findViewById(R.id.linearLayout_settings);
        linearLayoutSetting.setOnClickListener(new ProfileClickListener(this, 9));

        // Featured
        btnGetFeatured = findViewById(R.id.btn_get_featured);
        txtFeatured = findViewById(R.id.txt_featured);
        txtFeatureInfo = findViewById(R.id.txt_feature_info);


        // Refresh
        refreshProfile();
        // Request Account
        loader.callbacks.accountListCallback = new AccountsCallback(29, this);
        loader.getAccount(this.getApplicationContext());
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Refresh Profile
        profile = AppSession.getStoredProfile(this.getApplicationContext());
        refreshProfile();

    }

    /**
     * Returns at once on a null profile. Otherwise it expects image URL, bio, language and country
     * to be non-null, because each is compared with equals(""). Running it again is harmless,
     * since every view and listener is set again.
     */
    public final void refreshProfile() {
        if (profile == null) return;

        // Status
        if (profile.getImageUrl().equals("") || profile.getBio().equals("")) {
            dotViewEditProfile.setVisibility(View.VISIBLE);
        } else {
            dotViewEditProfile.setVisibility(View.GONE);
        }

        // Statistics
        txtLikes.setText(profile.getLikeCount() + "");
        txtComments.setText(profile.getCommentCount() + " Comments");
        txtViews.setText(profile.getViewCount() + "");

        // Feature Profile
        if (profile.isFeatured()) {
            btnGetFeatured.setVisibility(View.GONE);
            txtFeatured.setVisibility(View.VISIBLE);

            // Both the time and the date are built from the same featuredUntil milliseconds,
            // giving "You are featured until <time> <date>".
            String featuredUntilText = "You are featured until " + PDate.getInstance().milliSecondToTime(this.getApplicationContext(), profile.getFeaturedUntil()) + " " + PDate.getInstance().milliSecondToDate(this.getApplicationContext(), profile.getFeaturedUntil());

            txtFeatureInfo.setText(featuredUntilText);
        } else {
            btnGetFeatured.setVisibility(View.VISIBLE);
            txtFeatured.setVisibility(View.GONE);
            txtFeatureInfo.setText("Get featured for 200 Coins\nFeatured member will be seen on top for 1 hour.");
        }
        // The featured button gets its listener in both branches, although it is hidden while the
        // profile is featured.
        btnGetFeatured.setOnClickListener(new ProfileClickListener(this, 10));



        // Coin
        txtCoins.setText(profile.getCoins() + " Coins");
        // The get-coins dot shows below 100 coins: a balance of 99 shows it, and 100 hides it.
        if (profile.getCoins() < 100) dotViewGetCoins.setVisibility(View.VISIBLE);
        else dotViewGetCoins.setVisibility(View.GONE);

        // Profile Picture and more Info
        if (!profile.getImageUrl().equals("")) {
            AppSession.loadCircleImage(this.getApplicationContext(), profile.getImageUrl(), imgProfile);
            imgProfile.setOnClickListener(new ProfileClickListener(this, 11));
        }
        else imgProfile.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_no_photo));

        txtName.setText(profile.getName());
        txtGenderAge.setText(profile.getGender() + ", " + PDate.getInstance().milliSecondToAge(profile.getBirthday()));

        // Builds the "country, language" line: both set gives "Peru, Spanish", only the country
        // gives "Peru", only the language gives "Spanish", and neither gives "Country Unknown".
        String country = "", language = "";
        if (!profile.getLanguage().equals("")) language = profile.getLanguage();
        if (!profile.getCountry().equals("")) {
            if (profile.getLanguage().equals("")) country = profile.getCountry();
            else country = profile.getCountry() + ", ";
        }
        txtCountryLanguage.setText(country + language);
        if (country.equals("") && language.equals("")) txtCountryLanguage.setText("Country Unknown");

        // About Profile
        if (profile.getBio().equals("")) {
            String text = "Hey, ";
            text += "My name is " + profile.getName() + ".";
            text += " I am " + PDate.getInstance().milliSecondToAge(profile.getBirthday()) + " years old " + profile.getGender();
            if (!profile.getCountry().equals("")) text += " currently living in " + profile.getCountry();
            if (!profile.getLanguage().equals("")) text += " and I speak " + profile.getLanguage();

            txtBio.setText(text);
        }
        else txtBio.setText(profile.getBio());

        // View Comment Like
        profileVisitorsLayout.setOnClickListener(new ProfileClickListener(this, 12));
        profileCommentsLayout.setOnClickListener(new ProfileClickListener(this, 13));
        profileLikesLayout.setOnClickListener(new ProfileClickListener(this, 14));
    }

    /**
     * Creates a new Dialog on each call and stores it in coinDialog, replacing any earlier
     * reference; receiverId is passed to the get-access listener.
     */
    public final void showCoinAccessDialog(String receiverId) {

        // The density turns the 280 x 260 dp size into pixels, and +.5f rounds before the int
        // cast. At density 1.5: 420.5 becomes 420 and 390.5 becomes 390.
        float scale = this.getApplicationContext().getResources().getDisplayMetrics().density;

        coinDialog = new Dialog(this);
        coinDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_coin_access_background);  // This is used to given the appearance of pop up window
        coinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);   // Hide the title bar of dialog box

        LayoutInflater inflater = LayoutInflater.from(this.getApplicationContext());

        View layoutCoinDialog = inflater.inflate(R.layout.dialog_coin_access, null);

        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams((int) (280 * scale + .5f), (int) (260 * scale + .5f));
        coinDialog.addContentView(layoutCoinDialog, relativeLayoutParams);

        layoutCoinDialog.setBackgroundResource(R.drawable.dialog_coin_access_background);

        // Confirm Message
        TextView txtCoinAccessInfo = layoutCoinDialog.findViewById(R.id.txt_get_access_info);
        txtCoinAccessInfo.setText(PText.getInstance().bold("Get one time access for<1000>Coins"));
        // Get Access
        Button btnGetAccess = layoutCoinDialog.findViewById(R.id.btn_get_access);
        // MultiClickListener gets the receiver id, so the one-time access purchase is tied to that
        // member.
        btnGetAccess.setOnClickListener(new MultiClickListener(this, 0, receiverId));
        // Unlimited
        Button btnGetUnlimitedAccess = layoutCoinDialog.findViewById(R.id.btn_unlimited_access);
        btnGetUnlimitedAccess.setOnClickListener(new ProfileClickListener(this, 15));

        if (!coinDialog.isShowing()) coinDialog.show();

    }

}
