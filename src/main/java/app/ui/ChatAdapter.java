/*
 * Renders a conversation as chat bubbles. A message goes in the outgoing layout when its sender id
 * equals currentProfileId, and in the incoming layout otherwise. Each Chat links to the following
 * message through getNextChat, and that neighbour decides two things: whether the date header
 * shows, and whether the bubble uses a segmented-top or a fully rounded background. Consecutive
 * messages from one sender therefore look grouped.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.pelvidor.app.R;
import com.pelvidor.app.model.Chat;
import com.pelvidor.app.plugin.PDate;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public final LayoutInflater inflater;
	public final Context context;
	public final String currentProfileId;
	public ArrayList items;

	public ChatAdapter(Context context, ArrayList items, String currentProfileId)
	{
		this.context = context;
		this.items = items;
		this.currentProfileId = currentProfileId;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType)
	{
		View view = inflater.inflate(R.layout.cell_chat,parent,false);
		return new ChatBubbleViewHolder(view);
	}

	@Override
	public void onBindViewHolder( RecyclerView.ViewHolder holder, int position)
	{
		ChatBubbleViewHolder vHolder = (ChatBubbleViewHolder) holder;
		Chat chat = (Chat) this.items.get(position);
		vHolder.dateView.setText(PDate.getInstance().milliSecondToFullDate(context,chat.getCreatedAt()));

		// The header is hidden when the next chat formats to the same date text. If three messages
		// share a day, only the one whose next chat is on another day, or absent, shows the date.
		if(chat.getNextChat()!=null&&PDate.getInstance().milliSecondToDate(context,chat.getNextChat().getCreatedAt()).equals(PDate.getInstance().milliSecondToDate(context,chat.getCreatedAt())))
		{
			vHolder.dateView.setVisibility(View.GONE);
		}else
		{
			// Visibility is set explicitly in both branches because a recycled holder may still
			// carry GONE from an earlier row.
			vHolder.dateView.setVisibility(View.VISIBLE);
		}

		if(chat.getFromProfileId().equals(currentProfileId))
		{
			vHolder.inChatLayout.setVisibility(View.GONE);
			vHolder.outChatLayout.setVisibility(View.VISIBLE);

			vHolder.outChatText.setText(chat.getMessage());
			vHolder.outTimeText.setText(PDate.getInstance().milliSecondToTime(context,chat.getCreatedAt()));

			if(chat.getNextChat()!=null)
			{
				// A following message from the same sender gets the segmented-top shape, joining
				// the two bubbles.
				if(chat.getNextChat().getFromProfileId().equals(chat.getFromProfileId()))
				{
					vHolder.outChatText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_green_seg_top_4));
				}else
				{
					vHolder.outChatText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_green_round_4));
				}

				// An empty next message overrides the grouping, so this bubble is drawn fully
				// rounded.
				if(chat.getNextChat().getMessage().equals(""))
				{
					vHolder.outChatText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_green_round_4));
				}
			}else
			{
				vHolder.outChatText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_green_round_4));
			}
		}else
		{
			vHolder.inChatLayout.setVisibility(View.VISIBLE);
			vHolder.outChatLayout.setVisibility(View.GONE);

			vHolder.inChatText.setText(chat.getMessage());
			vHolder.inTimeText.setText(PDate.getInstance().milliSecondToTime(context,chat.getCreatedAt()));

			// Incoming bubbles use the same grouping rule in grey, without the empty-message
			// exception.
			if(chat.getNextChat()!=null&&chat.getNextChat().getFromProfileId().equals(chat.getFromProfileId()))
			{
				vHolder.inChatText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_grey_seg_top_4));
			}else
			{
				vHolder.inChatText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_grey_round_4));
			}
		}
		// 20 dp converted to pixels by screen density, so 40 px at density 2.0. It is applied
		// after setBackground, because setting a background drawable can change a view's padding.
		int padding = (int)(20*context.getResources().getDisplayMetrics().density);
		vHolder.inChatText.setPadding(padding,padding,padding,padding);
		vHolder.outChatText.setPadding(padding,padding,padding,padding);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
