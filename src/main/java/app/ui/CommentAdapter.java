/*
 * Turns a list of Comment objects into cell_comment rows through CommentViewHolder, filling in
 * avatar, author name, text and a date line, and attaching click listeners that receive the
 * adapter. Its public alert and helper are used by CommentActionListener. The items list is kept
 * by reference from the constructor, so removals made elsewhere show once notifyDataSetChanged
 * runs.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.app.R;
import com.pelvidor.app.model.Comment;
import com.pelvidor.app.plugin.PAlert;
import com.pelvidor.app.plugin.PDate;

import java.util.ArrayList;

import app.callback.ProfileApi;
import app.identity.AppSession;

public final class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Raw list; each element is cast to Comment when bound, so any other type throws
     * ClassCastException.
     */
    public ArrayList items;
    public final PAlert alert;
    /**
     * One ProfileApi per adapter, so every listener that reaches it through this adapter shares
     * its client and callbacks.
     */
    public final ProfileApi helper = new ProfileApi();

    public CommentAdapter(Context context, ArrayList items) {

        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        alert = new PAlert(context);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.cell_comment, parent, false);
        return new CommentViewHolder(view);

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CommentViewHolder vh = (CommentViewHolder) holder;
        Comment item = (Comment) items.get(position);

        // An empty image URL means no picture, and the placeholder drawable is shown. The
        // placeholder is set on every bind so a recycled row never keeps another user's photo.
        if (!item.getProfile().getImageUrl().equals("")) {
            AppSession.loadImage(context, item.getProfile().getImageUrl(), vh.avatar);
        } else {
            vh.avatar.setImageDrawable(null);
            vh.avatar.setImageDrawable(context.getDrawable(R.drawable.no_profile_image));
        }

        vh.nameText.setText(item.getProfile().getName());

        vh.commentText.setText(item.getComment());

        vh.dateText.setText(PDate.getInstance().timeToDescription(context, item.getCreatedAt()));

        // the avatar of the signed-in user's own comment does nothing on click
        vh.avatar.setOnClickListener(!item.getProfile().get_id().equals(AppSession.getStoredProfile(context).get_id())? new CommentClickListener(this, item, 0) : new EmptyClickListener());

        // The whole row uses action 1. A new listener is made on each bind so it always refers to
        // the item now in the row.
        vh.itemView.setOnClickListener(new CommentClickListener(this, item, 1));

    }

    @Override
    public final int getItemCount() {

        return items.size();

    }

}
