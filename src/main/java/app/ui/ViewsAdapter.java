package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g0_2;
import androidx.recyclerview.widget.g1_2;

import com.pelvidor.app.R;
import com.pelvidor.app.model.Views;
import com.pelvidor.app.plugin.PDate;

import java.util.ArrayList;

import app.handlers.MultiClickListener;
import app.identity.AppSession;

public final class ViewsAdapter extends g0_2 {

    public final LayoutInflater inflater;
    public final Context context;
    public ArrayList items;

    public ViewsAdapter(Context context, ArrayList items) {

        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public final g1_2 e(RecyclerView r) {

        View view = inflater.inflate(R.layout.cell_view, r, false);
        return new ViewsViewHolder(view);

    }

    @Override
    public final void d(g1_2 adapter, int k) {

        ViewsViewHolder vh = (ViewsViewHolder) adapter;
        Views item = (Views) items.get(k);

        if (!item.getProfile().getImageUrl().equals("")) {
            AppSession.loadImage(context, item.getProfile().getImageUrl(), vh.avatar);
        } else {
            vh.avatar.setImageDrawable(null);
            vh.avatar.setImageDrawable(context.getDrawable(R.drawable.no_profile_image));
        }

        vh.nameText.setText(item.getProfile().getName());

        vh.dateText.setText(PDate.getInstance().timeToDescription(context, item.getCreatedAt()));

        vh.a.setOnClickListener(new MultiClickListener(this, 4, item));

    }

    @Override
    public final int a() {

        return items.size();

    }

}
