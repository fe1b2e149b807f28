/*
 * Shows Profile entries as cell_profile cells, with an avatar and an age from PDate in a circle
 * styled by gender. It also shows a featured dot, and a new badge when creation falls within one
 * day. Taps go to ProfileClickListener with action 0. That listener reads limited to decide
 * whether access is gated, and stores its coin dialog in the dialog field. updateItems replaces
 * the contents in place and redraws.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.app.R;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PDate;

import java.util.ArrayList;

import app.identity.AppSession;

public final class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, taps check for a subscription before a profile is opened.
     */
    public final boolean limited;
    public final LayoutInflater inflater;
    public final Context context;
    public ArrayList items;
    /**
     * Set by ProfileClickListener when it builds the coin-access dialog, and null until then.
     */
    public Dialog dialog;

    public ProfileAdapter(Context context, ArrayList items, boolean limited) {

        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.limited = limited;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.cell_profile, parent, false);
        return new ProfileViewHolder(view);

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int ageColor;
        ProfileViewHolder vh = (ProfileViewHolder) holder;
        Profile item = (Profile) items.get(position);

        if (!item.getImageUrl().equals("")) {
            AppSession.loadImage(context, item.getImageUrl(), vh.avatar);
        } else {
            vh.avatar.setImageDrawable(null);
            vh.avatar.setImageDrawable(context.getDrawable(R.drawable.no_profile_image));
        }

        // Prefixing "" turns the age number into a String. setText with a bare int would be read
        // as a resource id.
        vh.ageText.setText("" + PDate.getInstance().milliSecondToAge(item.getBirthday()));

        // Visibility is set in both branches because rows are recycled and would otherwise keep
        // the previous profile's state.
        if (item.isFeatured()) {
            vh.featuredDot.setVisibility(View.VISIBLE);
        } else {
            vh.featuredDot.setVisibility(View.GONE);
        }

        // Only the exact string "Male" gets the male style with black text; any other value gets
        // the female style with white text.
        if (item.getGender().equals("Male")) {
            vh.ageText.setBackground(context.getResources().getDrawable(R.drawable.circle_male_age));
            ageColor = R.color.colorBlack;
        } else {
            vh.ageText.setBackground(context.getResources().getDrawable(R.drawable.circle_female_age));
            ageColor = R.color.colorWhite;
        }

        vh.ageText.setTextColor(context.getResources().getColor(ageColor));

        vh.itemView.setOnClickListener(new ProfileClickListener(this, item, 0));

        boolean createdToday = PDate.getInstance().timeWithInOneDay(item.getCreatedAt());

        if (createdToday) {
            vh.newBadge.setVisibility(View.VISIBLE);
        } else {
            vh.newBadge.setVisibility(View.GONE);
        }

    }

    public final void updateItems(ArrayList newItems) {

        // Copies into the existing list so any caller holding the same list sees the new contents.
        // Passing the very list already held leaves it empty, since clear runs before addAll.
        if (items != null) {
            items.clear();
            items.addAll(newItems);
        } else {
            // With no list yet, newItems itself is adopted by reference.
            items = newItems;
        }

        notifyDataSetChanged();

    }

    @Override
    public final int getItemCount() {

        return items.size();

    }

}
