/*
 * Binds Like entries to cell_like rows through LikeViewHolder. Each row shows the liker's avatar,
 * or a placeholder when the URL is empty, along with the name and a date line from PDate. Each
 * row's tap goes to a MultiClickListener built with the adapter, code 3 and the item.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.app.R;
import com.pelvidor.app.model.Like;
import com.pelvidor.app.plugin.PDate;

import java.util.ArrayList;

import app.handlers.MultiClickListener;
import app.identity.AppSession;

public final class LikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Raw list; each element is cast to Like in onBindViewHolder.
     */
    public ArrayList items;

    public LikeAdapter(Context context, ArrayList items) {

        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.cell_like, parent, false);
        return new LikeViewHolder(view);

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        LikeViewHolder vh = (LikeViewHolder) holder;
        Like item = (Like) items.get(position);

        // An empty URL selects the placeholder; setting it each time keeps recycled rows from
        // showing an old photo.
        if (!item.getProfile().getImageUrl().equals("")) {
            AppSession.loadImage(context, item.getProfile().getImageUrl(), vh.avatar);
        } else {
            vh.avatar.setImageDrawable(null);
            vh.avatar.setImageDrawable(context.getDrawable(R.drawable.no_profile_image));
        }

        vh.nameText.setText(item.getProfile().getName());

        vh.dateText.setText(PDate.getInstance().timeToDescription(context, item.getCreatedAt()));

        // Passes code 3 with the adapter and item. ViewsAdapter passes 4 for its rows, so both
        // lists share one listener class.
        vh.itemView.setOnClickListener(new MultiClickListener(this, 3, item));

    }

    @Override
    public final int getItemCount() {

        return items.size();

    }

}
