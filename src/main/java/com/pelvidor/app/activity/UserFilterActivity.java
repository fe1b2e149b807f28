/*
 * Shows the user filter screen. onCreate reads a Filter from the "filter" intent extra and gives
 * each button and row its own UserFilterClickListener, told apart by an integer code. It then
 * fills the four labels. Screens started for a result come back through onActivityResult, which
 * writes the chosen country or language into the shared filter and redraws it with refreshLabels.
 * If the intent has no extras, filter stays null and no label is filled.
 */
package com.pelvidor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.handlers.UserFilterClickListener;
import app.identity.AppSession;

import com.pelvidor.app.R;
import com.pelvidor.app.model.Filter;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PAlert;

import java.util.ArrayList;

public class UserFilterActivity extends AppCompatActivity {

    public Profile profile;
    public PAlert alert;
    /**
     * Shared state: null until onCreate finds intent extras. onActivityResult changes it and
     * refreshLabels reads it.
     */
    public Filter filter = null;

    /**
     * The base for every listener code (0 to 5 here). onActivityResult compares against base+1 and
     * base+2, so changing the base moves all codes together.
     */
    public static final int DEFAULT_REQUEST = 0;

    public TextView countryText, languageText, genderText, ageText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_filter);
        profile = AppSession.getStoredProfile(getApplicationContext());
        alert = new PAlert(this);

        // Get data from intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.get returns Object, so the value is cast. A missing "filter" key gives null,
            // which refreshLabels treats as nothing to show.
            filter = (Filter) extras.get("filter");
        }

        // Back button
        Button backButton = findViewById(R.id.btn_back);
        // The listener receives only this activity and an integer, so the integer alone tells it
        // which control was tapped.
        backButton.setOnClickListener(new UserFilterClickListener(this, DEFAULT_REQUEST));

        // Done button
        Button doneButton = findViewById(R.id.btn_done);
        doneButton.setOnClickListener(new UserFilterClickListener(this, DEFAULT_REQUEST + 1));

        // Country
        LinearLayout countryLayout = findViewById(R.id.linearLayout_country);
        countryLayout.setOnClickListener(new UserFilterClickListener(this, DEFAULT_REQUEST + 2));

        // Language
        LinearLayout languageLayout = findViewById(R.id.linearLayout_language);
        languageLayout.setOnClickListener(new UserFilterClickListener(this, DEFAULT_REQUEST + 3));

        // Gender
        LinearLayout genderLayout = findViewById(R.id.linearLayout_gender);
        genderLayout.setOnClickListener(new UserFilterClickListener(this, DEFAULT_REQUEST + 4));

        // Age
        LinearLayout ageLayout = findViewById(R.id.linearLayout_age);
        ageLayout.setOnClickListener(new UserFilterClickListener(this, DEFAULT_REQUEST + 5));

        // Labels
        countryText = findViewById(R.id.txt_country);
        languageText = findViewById(R.id.txt_language);
        genderText = findViewById(R.id.txt_gender);
        ageText = findViewById(R.id.txt_age);

        // Update UI
        refreshLabels();
    }

    /**
     * Builds picker entries with "Default" first, then each integer from start up to but not
     * including end. For example, createOptions(18, 21) gives ["Default", "18", "19", "20"]. If
     * start >= end, it gives just ["Default"].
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
        // A result for code 1 carries a "country" string. "Default" is stored as an empty string
        // so the label falls back to its placeholder.
        if (requestCode == (DEFAULT_REQUEST + 1) && resultCode == Activity.RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (!extras.getString("country").equals("Default")) {
                    filter.setCountry(extras.getString("country"));
                } else {
                    filter.setCountry("");
                }
                // Refresh labels
                refreshLabels();
            }
        }
        // Same pattern for code 2, using the "language" key.
        if (requestCode == (DEFAULT_REQUEST + 2) && resultCode == Activity.RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (!extras.getString("language").equals("Default")) {
                    filter.setLanguage(extras.getString("language"));
                } else {
                    filter.setLanguage("");
                }
                // Refresh labels
                refreshLabels();
            }
        }
    }

    // Show the filter values, or the placeholder text where a value is empty
    public final void refreshLabels() {
        if (filter == null) {
            return;
        }

        // Country
        setLabelText(filter.getCountry(), countryText, "Country");

        // Language
        setLabelText(filter.getLanguage(), languageText, "Language");

        // Gender
        setLabelText(filter.getGender(), genderText, "Gender");

        // Age
        setLabelText(filter.getAgeDisplay(), ageText, "Age");
    }

    /**
     * An empty value shows defaultText in gray, and any other value is shown in black. filterValue
     * must not be null because equals is called on it.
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
