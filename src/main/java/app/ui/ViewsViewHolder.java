/*
 * Caches the avatar, name and date views of a cell_view row so that ViewsAdapter's binding avoids
 * repeated findViewById lookups.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.app.R;

public final class ViewsViewHolder extends RecyclerView.ViewHolder {

    public final ImageView avatar;
    public final TextView nameText;
    public final TextView dateText;

    public ViewsViewHolder(View itemView) {

        super(itemView);

        avatar = itemView.findViewById(R.id.img_profile);
        nameText = itemView.findViewById(R.id.txt_name);
        dateText = itemView.findViewById(R.id.txt_date);

    }

}
