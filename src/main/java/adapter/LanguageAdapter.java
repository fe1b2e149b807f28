package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g0_2;
import androidx.recyclerview.widget.g1_2;

import app.handlers.MultiClickListener;

import com.pelvidor.app.activity.other.SelectLanguageActivity;
import com.pelvidor.app.plugin.PCountry;

import java.util.ArrayList;

/**
 * The language list of SelectLanguageActivity: "Default" (no language, as the filters read it)
 * and then every language. A tap returns the "language" through MultiClickListener.
 */
public final class LanguageAdapter extends g0_2 {

    public final Activity activity;
    public final LayoutInflater inflater;
    public final ArrayList<String> languages = new ArrayList<>();

    public LanguageAdapter(SelectLanguageActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        languages.add("Default");
        for (String language : PCountry.LANGUAGE_ARRAY_LIST) {
            languages.add(language);
        }
    }

    @Override
    public final g1_2 e(RecyclerView r) {
        return new g1_2(inflater.inflate(android.R.layout.simple_list_item_1, r, false));
    }

    @Override
    public final void d(g1_2 p, int k) {
        String language = languages.get(k);
        TextView text = (TextView) p.a;
        text.setText(language);
        // Indexes from 7 on are the language pick in MultiClickListener.
        text.setOnClickListener(new MultiClickListener(this, 7, language));
    }

    @Override
    public final int a() {
        return languages.size();
    }
}
