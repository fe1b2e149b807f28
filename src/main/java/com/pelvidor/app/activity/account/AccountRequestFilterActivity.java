/*
 * Shows the filter screen for account requests. onCreate reads an AccountRequestFilter from the
 * "filter" extra and gives each control an AccountFilterClickListener, told apart by an integer
 * code. It then calls refreshFilters. refreshFilters marks the chosen request type with a radio
 * icon, shows or hides the filter rows for that type, and fills each label or its placeholder.
 * Results from picker screens arrive in onActivityResult, which writes the country or language
 * into the shared filter before redrawing.
 */
package com.pelvidor.app.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.account.listener.AccountFilterClickListener;
import app.identity.AppSession;

import com.pelvidor.app.R;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.model.account.AccountRequestFilter;
import com.pelvidor.app.plugin.PAlert;

import java.util.ArrayList;

public class AccountRequestFilterActivity extends AppCompatActivity {

    public Profile profile;
    public PAlert alert;
    /**
     * Null until onCreate finds intent extras. onActivityResult changes it and refreshFilters
     * reads it.
     */
    public AccountRequestFilter filter = null;
    /**
     * Container for the country, language, gender, age and status rows. setFilterViewsHidden shows
     * or hides all of them at once.
     */
    public LinearLayout filterViews;
    /**
     * Act as a three-way radio group: refreshFilters turns exactly one of them on for each known
     * type.
     */
    public ImageView allRequestIcon, receivedRequestIcon, sentRequestIcon;
    public TextView countryText, languageText, genderText, ageText, statusText, orderText;

    /**
     * Base for listener codes 0 to 10. onActivityResult matches results against base+1 (country)
     * and base+2 (language).
     */
    public static final int DEFAULT_REQUEST = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_filter);
        profile = AppSession.getStoredProfile(getApplicationContext());
        alert = new PAlert(this);

        // Get data from intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            filter = (AccountRequestFilter) extras.get("filter");
        }

        // Back button
        Button backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new AccountFilterClickListener(this, DEFAULT_REQUEST));

        // Done button
        Button doneButton = findViewById(R.id.btn_done);
        // Done uses base+2. base+1 goes to the order row further down.
        doneButton.setOnClickListener(new AccountFilterClickListener(this, DEFAULT_REQUEST + 2));

        // Filter views
        filterViews = findViewById(R.id.linearLayout_filter_views);

        // All Request
        allRequestIcon = findViewById(R.id.img_all_request);
        LinearLayout allRequestLayout = findViewById(R.id.linearLayout_all_request);
        allRequestLayout.setOnClickListener(new AccountFilterClickListener(this, DEFAULT_REQUEST + 3));

        // Received Request
        receivedRequestIcon = findViewById(R.id.img_received_request);
        LinearLayout receivedRequestLayout = findViewById(R.id.linearLayout_received_request);
        receivedRequestLayout.setOnClickListener(new AccountFilterClickListener(this, DEFAULT_REQUEST + 4));

        // Sent Request
        sentRequestIcon = findViewById(R.id.img_sent_request);
        LinearLayout sentRequestLayout = findViewById(R.id.linearLayout_sent_request);
        sentRequestLayout.setOnClickListener(new AccountFilterClickListener(this, DEFAULT_REQUEST + 5));

        // Country
        LinearLayout countryLayout = findViewById(R.id.linearLayout_country);
        countryLayout.setOnClickListener(new AccountFilterClickListener(this, DEFAULT_REQUEST + 6));

        // Language
        LinearLayout languageLayout = findViewById(R.id.linearLayout_language);
        languageLayout.setOnClickListener(new AccountFilterClickListener(this, DEFAULT_REQUEST + 7));

        // Gender
        LinearLayout genderLayout = findViewById(R.id.linearLayout_gender);
        genderLayout.setOnClickListener(new AccountFilterClickListener(this, DEFAULT_REQUEST + 8));

        // Age
        LinearLayout ageLayout = findViewById(R.id.linearLayout_age);
        ageLayout.setOnClickListener(new AccountFilterClickListener(this, DEFAULT_REQUEST + 9));

        // Status
        LinearLayout statusLayout = findViewById(R.id.linearLayout_status);
        statusLayout.setOnClickListener(new AccountFilterClickListener(this, DEFAULT_REQUEST + 10));

        // Order
        LinearLayout orderLayout = findViewById(R.id.linearLayout_order);
        // The order row takes base+1, the one code left between back (0) and done (2).
        orderLayout.setOnClickListener(new AccountFilterClickListener(this, DEFAULT_REQUEST + 1));

        // Labels
        countryText = findViewById(R.id.txt_country);
        languageText = findViewById(R.id.txt_language);
        genderText = findViewById(R.id.txt_gender);
        ageText = findViewById(R.id.txt_age);
        statusText = findViewById(R.id.txt_status);
        orderText = findViewById(R.id.txt_order);

        // Update UI
        refreshFilters();
    }

    /**
     * Returns "Default" followed by each integer from start to end-1. For example,
     * createOptions(1, 4) gives ["Default", "1", "2", "3"]. If start >= end, it gives only
     * ["Default"].
     */
    public final String[] createOptions(int start, int end) {
        ArrayList<String> array = new ArrayList<String>();
        array.add("Default");
        for (int i = start ; i < end; i++) {
            array.add(i+"");
        }
        return array.toArray(new String[array.size()]);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for code 1 carries a "country" string. "Default" becomes an empty string so
        // setLabelText shows the placeholder.
        if (requestCode == (DEFAULT_REQUEST + 1) && resultCode == Activity.RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (!extras.getString("country").equals("Default")) {
                    filter.setCountry(extras.getString("country"));
                } else {
                    filter.setCountry("");
                }
                // Refresh labels
                refreshFilters();
            }
        }
        // Same handling for code 2 with the "language" key.
        if (requestCode == (DEFAULT_REQUEST + 2) && resultCode == Activity.RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (!extras.getString("language").equals("Default")) {
                    filter.setLanguage(extras.getString("language"));
                } else {
                    filter.setLanguage("");
                }
                // Refresh labels
                refreshFilters();
            }
        }
    }

    /**
     * GONE removes the rows from layout, unlike INVISIBLE, so the views after them move up into
     * the freed space.
     */
    public final void setFilterViewsHidden(boolean isHidden) {
        if (isHidden) {
            filterViews.setVisibility(View.GONE);
        } else {
            filterViews.setVisibility(View.VISIBLE);
        }
    }

    // Show the request type selection and the filter values
    public final void refreshFilters() {
        if (filter == null) {
            return;
        }

        // Request
        int requestType = filter.getType();
        // Received keeps the filter rows visible; sent and all hide them. Any other value leaves
        // the icons and the visibility as they were.
        switch (requestType) {
            // Each known case sets ic_radio_on on one icon and ic_option_unselected on the other
            // two.
            case AccountRequestFilter.TYPE_RECEIVED:
                allRequestIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_option_unselected));
                receivedRequestIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_on));
                sentRequestIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_option_unselected));
                setFilterViewsHidden(false);
                break;
            case AccountRequestFilter.TYPE_SENT:
                allRequestIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_option_unselected));
                receivedRequestIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_option_unselected));
                sentRequestIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_on));
                setFilterViewsHidden(true);
                break;
            case AccountRequestFilter.TYPE_ALL:
                allRequestIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_on));
                receivedRequestIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_option_unselected));
                sentRequestIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_option_unselected));
                setFilterViewsHidden(true);
                break;
            default:
                break;
        }

        // Country
        setLabelText(filter.getCountry(), countryText, "Country");

        // Language
        setLabelText(filter.getLanguage(), languageText, "Language");

        // Gender
        setLabelText(filter.getGender(), genderText, "Gender");

        // Age
        setLabelText(filter.getAgeDisplay(), ageText, "Age");

        // Status
        setLabelText(filter.getStatus(), statusText, "Status");

        // Order
        if (filter.getOrder() == AccountRequestFilter.ORDER_NEWEST) {
            orderText.setText("Newest");
        } else {
            orderText.setText("Oldest");
        }

    }

    /**
     * An empty value shows defaultText in gray, otherwise the value in black. filterValue must not
     * be null because equals is called on it.
     */
    public final void setLabelText(String filterValue, TextView label, String defaultText) {
        if (filterValue.equals("")) {
            label.setText(defaultText);
            label.setTextColor(getResources().getColor(R.color.colorGray));
        } else {
            label.setText(filterValue);
            label.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }
}
