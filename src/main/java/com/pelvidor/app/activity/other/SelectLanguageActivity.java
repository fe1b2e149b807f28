/*
 * Shows a vertical, scrolling list backed by LanguageAdapter on the activity_select_language
 * screen, with a back button that finishes the activity; everything is set up in onCreate.
 */
package com.pelvidor.app.activity.other;

import adapter.LanguageAdapter;

import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.app.R;

import androidx.appcompat.app.AppCompatActivity;

public class SelectLanguageActivity extends AppCompatActivity {

    public SelectLanguageActivity activity;

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        activity = this;

        Button btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());

        recyclerView = findViewById(R.id.recycleView);
        // setHasFixedSize tells RecyclerView that item changes do not alter its own size, so it
        // can skip a full relayout.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // activity and this are the same object here.
        LanguageAdapter adapter = new LanguageAdapter(activity, this);
        recyclerView.setAdapter(adapter);
    }


}
