/*
 * Shows blocked profiles in a RecyclerView. Each row is inflated from cell_blocked into a
 * BlockViewHolder and bound with the profile's avatar, its name and when the block was created.
 * The unblock button is wired to a MultiClickListener that carries the block. The items list is
 * held by reference, so whoever changes it calls refresh afterwards to redraw every row.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ProfileApi;
import app.handlers.MultiClickListener;
import app.identity.AppSession;

import com.pelvidor.app.R;
import com.pelvidor.app.model.Block;
import com.pelvidor.app.plugin.PAlert;
import com.pelvidor.app.plugin.PDate;

import java.util.ArrayList;

public class BlockedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final LayoutInflater inflater;
	public final Context context;
	public ArrayList items;
	public final PAlert alert;
	public final ProfileApi helper = new ProfileApi();

	public BlockedAdapter(Context context, ArrayList items)
	{
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		alert = new PAlert(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType)
	{
		View view = inflater.inflate(R.layout.cell_blocked,parent,false);
		return new BlockViewHolder(view);
	}

	@Override
	public void onBindViewHolder( RecyclerView.ViewHolder holder, int position)
	{
		BlockViewHolder vHolder = (BlockViewHolder) holder;
		Block block = (Block) this.items.get(position);
		// An empty URL shows the bundled no-profile image instead of loading one. getImageUrl must
		// not return null here.
		if(!block.getProfile().getImageUrl().equals(""))
		{
			AppSession.loadSmallImage(context, block.getProfile().getImageUrl(), vHolder.avatarView);
		}else
		{
			vHolder.avatarView.setImageDrawable(null);
			vHolder.avatarView.setImageDrawable(context.getDrawable(R.drawable.no_profile_image));
		}
		vHolder.nameView.setText(block.getProfile().getName());
		vHolder.dateView.setText(PDate.getInstance().timeToDescription(context,block.getCreatedAt()));

		// A new listener is set on each bind, so a recycled button acts on the block it now shows
		// and not on a previous one.
		vHolder.unblockButton.setOnClickListener(new MultiClickListener(this,2,block));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/** Redraws the rows after the items changed (a profile was unblocked). */
	public void refresh() {
		notifyDataSetChanged();
	}
}
