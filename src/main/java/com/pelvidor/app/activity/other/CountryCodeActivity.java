/*
 * Shows a vertical, scrolling list backed by CountryAdapter on the activity_country_code screen,
 * with a back button that closes the activity. All setup happens once in onCreate.
 */
package com.pelvidor.app.activity.other;

import adapter.CountryAdapter;

import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.app.R;

import androidx.appcompat.app.AppCompatActivity;

public class CountryCodeActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate, so it is null until onCreate runs.
     */
    public CountryCodeActivity activity;

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code);
        activity = this;

        Button btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());

        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Both arguments are the same instance, since activity was set to this above.
        CountryAdapter adapter = new CountryAdapter(activity, this);
        recyclerView.setAdapter(adapter);
    }


}
