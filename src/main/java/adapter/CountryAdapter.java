/*
 * Fills one RecyclerView from the PCountry arrays, and on a tap hands the chosen row back to the
 * calling activity as its result and closes that activity. The constructor picks the mode: the
 * CountryCodeActivity one sets withCodes and pairs each country with its code, and the
 * SelectCountryActivity one leaves codes empty. Binding reads countries at the row position, and
 * in code mode it also reads codes at that position.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.app.activity.other.CountryCodeActivity;
import com.pelvidor.app.activity.other.SelectCountryActivity;
import com.pelvidor.app.plugin.PCountry;

import java.util.ArrayList;

/**
 * The country list of the two pickers. For CountryCodeActivity each row shows a country with its
 * dialling code, and a tap returns both ("country_code" without "+", and "country"). For
 * SelectCountryActivity a tap returns the "country"; a filter pick also offers "Default" first,
 * which the callers read as no country.
 */
public final class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final LayoutInflater inflater;
    public final boolean withCodes;
    public final ArrayList<String> countries = new ArrayList<>();
    /**
     * Filled only in code mode, where it lines up index for index with countries; filter mode,
     * with its extra "Default" row, leaves it empty.
     */
    public final ArrayList<String> codes = new ArrayList<>();

    public CountryAdapter(CountryCodeActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        withCodes = true;
        // Loops over the length of COUNTRY_ARRAY_LIST and reads the code array at the same index,
        // so that array must be at least as long.
        for (int i = 0; i < PCountry.COUNTRY_ARRAY_LIST.length; i++) {
            countries.add(PCountry.COUNTRY_ARRAY_LIST[i]);
            codes.add(PCountry.COUNTRY_CODE_ARRAY_LIST[i]);
        }
    }

    public CountryAdapter(SelectCountryActivity activity, Context context, boolean forFilter) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        withCodes = false;
        if (forFilter) {
            countries.add("Default");
        }
        for (String country : PCountry.COUNTRY_ARRAY_LIST) {
            countries.add(country);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String country = countries.get(position);
        TextView text = (TextView) holder.itemView;
        // In code mode a row reads, for example, "Canada  (+1)", taking "Canada" and "1" from the
        // same index of the two lists.
        text.setText(withCodes ? country + "  (+" + codes.get(position) + ")" : country);
        text.setOnClickListener(v -> {
            Intent intent = new Intent();
            if (withCodes) {
                intent.putExtra("country_code", codes.get(position));
            }
            intent.putExtra("country", country);
            // The result is set before finish() so that it goes back with the closing activity.
            // Every tap ends the picker.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        });
    }

    @Override
    public final int getItemCount() {
        return countries.size();
    }
}
