package app.accounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.g1_2;

import com.pelvidor.app.R;

public final class AccountViewHolder extends g1_2 {
    public final ImageView platformIcon;
    public final TextView platformText;
    public final TextView usernameText;

    public AccountViewHolder(View view) {
        super(view);
        this.platformIcon = (ImageView) view.findViewById(R.id.img_platform);
        this.platformText = (TextView) view.findViewById(R.id.txt_platform);
        this.usernameText = (TextView) view.findViewById(R.id.txt_username);
    }
}
