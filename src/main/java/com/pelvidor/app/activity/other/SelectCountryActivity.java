/*
 * Shows the country list with CountryAdapter, in a filter mode the caller picks through the
 * boolean extra forFilter. onCreate reads that extra, changes the title when not filtering, wires
 * the back button and hands the mode to the adapter.
 */
package com.pelvidor.app.activity.other;

import adapter.CountryAdapter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.app.R;

import androidx.appcompat.app.AppCompatActivity;

public class SelectCountryActivity extends AppCompatActivity {

    public SelectCountryActivity activity;

    public RecyclerView recyclerView;

    /**
     * Stays false when the intent has no extras or lacks the forFilter key, since getBoolean
     * returns false for a missing key.
     */
    public boolean forFilter = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        activity = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            forFilter = extras.getBoolean("forFilter");
        }


        // Without forFilter the title text is replaced; in filter mode the layout's own title
        // stays.
        if (!forFilter) {
            TextView txtTitle = findViewById(R.id.txt_title);
            txtTitle.setText("Select Your Country");
        }

        Button btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());

        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        CountryAdapter adapter = new CountryAdapter(activity, this, forFilter);
        recyclerView.setAdapter(adapter);
    }


}
