/*
 * Looks up the views of one conversation row once, so the adapter can rebind recycled rows.
 * newView and onlineView are plain Views that the adapter switches between VISIBLE and GONE.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.app.R;

public class ChatUserViewHolder extends RecyclerView.ViewHolder
{
	public final TextView timeView,nameView,messageView;
	public final ImageView avatarView;
	public final View newView,onlineView;

	public ChatUserViewHolder(View itemView){
		super(itemView);

		newView = itemView.findViewById(R.id.view_new);
		onlineView = itemView.findViewById(R.id.view_online);
		avatarView = itemView.findViewById(R.id.img_profile);
		nameView = itemView.findViewById(R.id.txt_name);
		messageView = itemView.findViewById(R.id.txt_message);
		timeView = itemView.findViewById(R.id.txt_time);

	}
}
