package app.accounts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.app.R;

public final class AccountRequestViewHolder extends RecyclerView.ViewHolder {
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
        this.avatar = view.findViewById(R.id.img_profile);
        this.nameText = view.findViewById(R.id.txt_name);
        this.platformText = view.findViewById(R.id.txt_platform);
        this.statusText = view.findViewById(R.id.txt_username_status);
        this.dateText = view.findViewById(R.id.txt_date);
        this.pendingView = view.findViewById(R.id.view_pending);
        this.addButton = view.findViewById(R.id.btn_add);
        this.acceptButton = view.findViewById(R.id.btn_accept);
        this.declineButton = view.findViewById(R.id.btn_decline);
    }
}
