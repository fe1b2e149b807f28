package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g0_2;
import androidx.recyclerview.widget.g1_2;

import com.pelvidor.app.R;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PDate;

import java.util.ArrayList;

import app.identity.AppSession;

public final class ProfileAdapter extends g0_2 {

    public final boolean limited;
    public final LayoutInflater inflater;
    public final Context context;
    public ArrayList items;
    public Dialog dialog;

    public ProfileAdapter(Context context, ArrayList items, boolean limited) {

        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.limited = limited;

    }

    @Override
    public final g1_2 e(RecyclerView r) {

        View view = inflater.inflate(R.layout.cell_profile, r, false);
        return new ProfileViewHolder(view);

    }

    @Override
    public final void d(g1_2 p, int k) {

        Resources resources;
        ProfileViewHolder vh = (ProfileViewHolder) p;
        Context c = context;
        Profile item = (Profile) items.get(k);
        String url;

        if (!item.getImageUrl().equals("")) {
            AppSession.getVariantB();
            url = item.getImageUrl();
            AppSession.loadImage(c, url, vh.avatar);
        } else {
            vh.avatar.setImageDrawable(null);
            vh.avatar.setImageDrawable(c.getDrawable(R.drawable.no_profile_image));
        }

        url = "" + PDate.getInstance().milliSecondToAge(item.getBirthday());
        vh.ageText.setText(url);

        if (item.isFeatured()) {
            vh.featuredDot.setVisibility(View.VISIBLE);
        } else {
            vh.featuredDot.setVisibility(View.GONE);
        }

        if (item.getGender().equals("Male")) {
            vh.ageText.setBackground(c.getResources().getDrawable(R.drawable.circle_male_age));
            resources = c.getResources();
            k = R.color.colorBlack;
        } else {
            vh.ageText.setBackground(c.getResources().getDrawable(R.drawable.circle_female_age));
            resources = c.getResources();
            k = R.color.colorWhite;
        }

        k = resources.getColor(k);
        vh.ageText.setTextColor(k);

        vh.a.setOnClickListener(new ProfileClickListener(this, item, 0));

        boolean createdToday = PDate.getInstance().timeWithInOneDay(item.getCreatedAt());

        if (createdToday) {
            vh.newBadge.setVisibility(View.VISIBLE);
        } else {
            vh.newBadge.setVisibility(View.GONE);
        }

    }

    public final void updateItems(ArrayList p) {

        if (items != null) {
            items.clear();
            items.addAll(p);
        } else {
            items = p;
        }

        c();

    }

    @Override
    public final int a() {

        return items.size();

    }

}
