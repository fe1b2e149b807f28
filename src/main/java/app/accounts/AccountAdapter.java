package app.accounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ProfileApi;
import app.handlers.MultiClickListener;
import app.identity.AppSession;
import app.callback.RequestCallback;
import app.platform.PlatformIcons;

import com.pelvidor.app.R;
import com.pelvidor.app.model.account.Account;
import com.pelvidor.app.plugin.PAlert;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;

public final class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList accounts;
    public final Context context;
    public final PAlert alert;
    public final LayoutInflater inflater;
    public final ProfileApi requestController = new ProfileApi();

    public AccountAdapter(Context context, ArrayList accounts) {
        this.context = context;
        this.accounts = accounts;
        this.inflater = LayoutInflater.from(context);
        this.alert = new PAlert(context);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.accounts.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountViewHolder(this.inflater.inflate(R.layout.cell_account, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountViewHolder viewHolder = (AccountViewHolder) holder;
        Account account = (Account) this.accounts.get(position);
        viewHolder.platformIcon.setImageDrawable(this.context.getResources().getDrawable(PlatformIcons.getIcon(account.getPlatform())));
        viewHolder.platformText.setText(account.getPlatform());
        viewHolder.usernameText.setText("@" + account.getUsername());
        viewHolder.itemView.setOnClickListener(new MultiClickListener(this, 5, account));
    }

    void requestDeleteAccount(Account account, String item) {
        if (!item.equals("Cancel")) {
            ProfileApi controller = this.requestController;
            controller.callbacks.socialAccountCallback = new DeleteAccountListener(this, account);
            String accountId = account.get_id();
            Request.Builder builder = new Request.Builder();
            builder.url("https://backend.example/api/account/" + accountId);
            builder.addHeader("Authorization", AppSession.getStoredToken(this.context));
            builder.method("DELETE", Util.EMPTY_REQUEST);
            Request request = builder.build();
            OkHttpClient client = controller.client;
            client.newCall(request).enqueue(new RequestCallback(controller, 7));
        }
    }
}
