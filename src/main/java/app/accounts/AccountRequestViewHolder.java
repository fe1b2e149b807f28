package app.accounts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.g1_2;

import com.pelvidor.app.R;

public final class AccountRequestViewHolder extends g1_2 {
    public final Button acceptButton;
    public final Button addButton;
    public final ImageView avatar;
    public final Button declineButton;
    public final TextView nameText;
    public final TextView platformText;
    public final View pendingView;
    public final TextView statusText;
    public final TextView dateText;

    public AccountRequestViewHolder(View view) {
        super(view);
        this.avatar = (ImageView) view.findViewById(R.id.img_profile);
        this.nameText = (TextView) view.findViewById(R.id.txt_name);
        this.platformText = (TextView) view.findViewById(R.id.txt_platform);
        this.statusText = (TextView) view.findViewById(R.id.txt_username_status);
        this.dateText = (TextView) view.findViewById(R.id.txt_date);
        this.pendingView = view.findViewById(R.id.view_pending);
        this.addButton = (Button) view.findViewById(R.id.btn_add);
        this.acceptButton = (Button) view.findViewById(R.id.btn_accept);
        this.declineButton = (Button) view.findViewById(R.id.btn_decline);
    }
}
