/*
 * Shows "Default" followed by each PCountry language as plain text rows. Each row gets a
 * MultiClickListener that carries this adapter and the row's language, so the pick is handled
 * there and not in this class.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.MultiClickListener;

import com.pelvidor.app.activity.other.SelectLanguageActivity;
import com.pelvidor.app.plugin.PCountry;

import java.util.ArrayList;

/**
 * The language list of SelectLanguageActivity: "Default" (no language, as the filters read it)
 * and then every language. A tap returns the "language" through MultiClickListener.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final LayoutInflater inflater;
    public final ArrayList<String> languages = new ArrayList<>();

    public LanguageAdapter(SelectLanguageActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        // Added first, so row 0 is "Default" and language i of LANGUAGE_ARRAY_LIST sits at row i +
        // 1; for example, "Arabic" is at row 1.
        languages.add("Default");
        for (String language : PCountry.LANGUAGE_ARRAY_LIST) {
            languages.add(language);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the platform's one-line layout, whose root view is a TextView; onBindViewHolder
        // relies on this when it casts itemView.
        return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String language = languages.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(language);
        // Indexes from 7 on are the language pick in MultiClickListener.
        text.setOnClickListener(new MultiClickListener(this, 7, language));
    }

    @Override
    public final int getItemCount() {
        return languages.size();
    }
}
