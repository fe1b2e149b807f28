package app.accounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.app.R;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public final ImageView platformIcon;
    public final TextView platformText;
    public final TextView usernameText;

    public AccountViewHolder(View view) {
        super(view);
        this.platformIcon = view.findViewById(R.id.img_platform);
        this.platformText = view.findViewById(R.id.txt_platform);
        this.usernameText = view.findViewById(R.id.txt_username);
    }
}
