/*
 * Lists chat conversations. Each row shows the other participant's avatar, name, last message, an
 * unseen marker, an online marker and the update time. A tap goes to ChatUserClickListener, which
 * marks the chat seen and opens it. A long press goes to ChatUserLongClickListener, which asks
 * whether to delete it. Both listeners reach the context, helper and activity through this
 * adapter.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ProfileApi;
import app.identity.AppSession;

import com.pelvidor.app.R;
import com.pelvidor.app.model.ChatUser;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PDate;

import java.util.ArrayList;

public class ChatUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public ArrayList items;
	final public LayoutInflater inflater;
	final public Context context;
	final public ProfileApi helper = new ProfileApi();
	final public Activity activity;

	public ChatUserAdapter(Activity activity, Context context, ArrayList items)
	{
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType)
	{
		View view = inflater.inflate(R.layout.cell_chat_user,parent,false);
		return new ChatUserViewHolder(view);
	}

	@Override
	public void onBindViewHolder( final RecyclerView.ViewHolder holder, final int position)
	{
		ChatUserViewHolder vHolder = (ChatUserViewHolder) holder;
		final ChatUser chatUser = (ChatUser) this.items.get(position);

		// Show the other side of the conversation.
		Profile other;
		// The participant who is not the stored profile is shown. This requires a stored profile
		// in the session.
		if(AppSession.getStoredProfile(context).get_id().equals(chatUser.getFromProfile().get_id()))
		{
			other = chatUser.getToProfile();
		}else
		{
			other = chatUser.getFromProfile();
		}

		AppSession.loadSmallImage(context, other.getImageUrl(),vHolder.avatarView);

		vHolder.nameView.setText(other.getName());
		vHolder.messageView.setText(chatUser.getMessage());
		if(chatUser.isSeen())
		{
			vHolder.newView.setVisibility(View.GONE);
		}else
		{
			vHolder.newView.setVisibility(View.VISIBLE);
		}

		// The online marker shows only when the description for the profile's createdAt is exactly
		// the text "Online".
		if(PDate.getInstance().chatTimeToDescription(context,other.getCreatedAt()).equals("Online"))
		{
			vHolder.onlineView.setVisibility(View.VISIBLE);
		}else
		{
			vHolder.onlineView.setVisibility(View.GONE);
		}

		vHolder.timeView.setText(PDate.getInstance().timeToDescription(context,chatUser.getUpdatedAt()));

		vHolder.itemView.setOnClickListener(new ChatUserClickListener(this,chatUser,other,vHolder));
		// The position is captured at bind time, so the listener keeps that index even if the list
		// changes later.
		vHolder.itemView.setOnLongClickListener( new ChatUserLongClickListener( this,other,position ) );
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/** Redraws the rows after the items changed (a chat was deleted). */
	public void refresh() {
		notifyDataSetChanged();
	}
}
