/*
 * Caches the avatar, age text, featured dot and new badge of a cell_profile cell, found once at
 * inflation, for ProfileAdapter to fill on each bind.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.app.R;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {

    public final ImageView avatar;
    public final TextView ageText;
    /**
     * Typed as a plain View because only its visibility is changed.
     */
    public final View featuredDot;
    public final ImageView newBadge;

    public ProfileViewHolder(View itemView) {

        super(itemView);

        avatar = itemView.findViewById(R.id.img_profile);
        ageText = itemView.findViewById(R.id.txt_age);
        featuredDot = itemView.findViewById(R.id.dot_featured);
        newBadge = itemView.findViewById(R.id.img_new);

    }

}
