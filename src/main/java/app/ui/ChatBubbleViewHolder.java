/*
 * Caches the views of one chat row: a date header, plus an incoming and an outgoing group. Each
 * group has message text and a time, and the adapter shows exactly one group per message and hides
 * the other.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.app.R;

public class ChatBubbleViewHolder extends RecyclerView.ViewHolder
{
	public final TextView dateView;

	public final LinearLayout inChatLayout;
	public final TextView inChatText;
	public final TextView inTimeText;

	public final LinearLayout outChatLayout;
	public final TextView outChatText;
	public final TextView outTimeText;

	public ChatBubbleViewHolder(View itemView){
		super(itemView);

		dateView = itemView.findViewById(R.id.txt_date);

		inChatLayout = itemView.findViewById(R.id.view_in_chat);
		inChatText = itemView.findViewById(R.id.txt_chat_in);
		inTimeText = itemView.findViewById(R.id.txt_time_in);

		outChatLayout = itemView.findViewById(R.id.view_out_chat);
		outChatText = itemView.findViewById(R.id.txt_chat_out);
		outTimeText = itemView.findViewById(R.id.txt_time_out);

	}
}
