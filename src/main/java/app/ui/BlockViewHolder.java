/*
 * Holds the views of one blocked-profile row: avatar, name, block date and unblock button. They
 * are looked up once per holder, so binding a recycled row skips findViewById.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.app.R;

public class BlockViewHolder extends RecyclerView.ViewHolder
{
	public final ImageView avatarView;
	public final TextView nameView;
	public final TextView dateView;
	public final Button unblockButton;

	public BlockViewHolder(View itemView){
		super(itemView);

		// Each id must exist in cell_blocked; otherwise the field is null and the adapter's
		// setText or setImageDrawable call fails.
		avatarView = itemView.findViewById(R.id.img_profile);
		nameView = itemView.findViewById(R.id.txt_name);
		dateView = itemView.findViewById(R.id.txt_date);
		unblockButton = itemView.findViewById(R.id.btn_unblock);
	}
}
