package app.accounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ProfileApi;
import app.handlers.MultiClickListener;
import app.identity.AppSession;
import listeners.ChangeCallback;
import app.callback.RequestCallback;
import app.platform.PlatformIcons;

import com.pelvidor.app.R;
import com.pelvidor.app.model.account.AccountRequest;
import com.pelvidor.app.plugin.PDate;
import com.pelvidor.app.plugin.PText;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class AccountRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList requests;
    public final Context context;
    public final LayoutInflater inflater;
    public final ProfileApi requestController = new ProfileApi();

    public AccountRequestAdapter(Context context, ArrayList requests) {
        this.context = context;
        this.requests = requests;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.requests.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountRequestViewHolder(this.inflater.inflate(R.layout.cell_social_account_request, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AccountRequestViewHolder viewHolder = (AccountRequestViewHolder) holder;
        final AccountRequest request = (AccountRequest) this.requests.get(position);
        if (!request.getProfile().getImageUrl().equals("")) {
            AppSession.loadImage(this.context, request.getProfile().getImageUrl(), viewHolder.avatar);
        } else {
            viewHolder.avatar.setImageDrawable(null);
            viewHolder.avatar.setImageDrawable(this.context.getDrawable(R.drawable.no_profile_image));
        }
        viewHolder.nameText.setText(request.getProfile().getName());
        viewHolder.platformText.setText(request.getPlatform());
        viewHolder.pendingView.setVisibility(View.GONE);
        if (!request.isReceived()) {
            viewHolder.addButton.setVisibility(View.GONE);
            viewHolder.acceptButton.setVisibility(View.GONE);
            viewHolder.declineButton.setVisibility(View.GONE);
            String status = request.getStatus();
            char sentCase = 65535;
            switch (status.hashCode()) {
                case -2081881145:
                    if (status.equals("Accepted")) {
                        sentCase = 0;
                        break;
                    }
                    break;
                case 632840270:
                    if (status.equals("Declined")) {
                        sentCase = 1;
                        break;
                    }
                    break;
                case 982065527:
                    if (status.equals("Pending")) {
                        sentCase = 2;
                        break;
                    }
                    break;
            }
            switch (sentCase) {
                case 0:
                    viewHolder.statusText.setText("@" + request.getUsername());
                    viewHolder.statusText.setTextColor(this.context.getResources().getColor(R.color.colorBlue));
                    viewHolder.addButton.setVisibility(View.VISIBLE);
                    viewHolder.addButton.setText("+ Add");
                    viewHolder.addButton.setBackground(this.context.getResources().getDrawable(R.drawable.btn_alpha));
                    viewHolder.addButton.setTextColor(this.context.getResources().getColor(R.color.colorBlack));
                    break;
                case 1:
                    viewHolder.statusText.setText(PText.getInstance().colored("Status: ", "Declined", this.context.getResources().getColor(R.color.colorGray), this.context.getResources().getColor(R.color.colorRed)));
                    break;
                case 2:
                    viewHolder.statusText.setText(PText.getInstance().colored("Status: ", "Pending", this.context.getResources().getColor(R.color.colorGray), this.context.getResources().getColor(R.color.colorBlack)));
                    break;
            }
            viewHolder.addButton.setOnClickListener(new ActionClickListener(this, viewHolder, request, 3));
        } else {
            viewHolder.addButton.setVisibility(View.GONE);
            String receivedStatus = request.getStatus();
            char receivedCase = 65535;
            switch (receivedStatus.hashCode()) {
                case -2081881145:
                    if (receivedStatus.equals("Accepted")) {
                        receivedCase = 0;
                        break;
                    }
                    break;
                case 632840270:
                    if (receivedStatus.equals("Declined")) {
                        receivedCase = 1;
                        break;
                    }
                    break;
                case 982065527:
                    if (receivedStatus.equals("Pending")) {
                        receivedCase = 2;
                        break;
                    }
                    break;
            }
            switch (receivedCase) {
                case 0:
                    viewHolder.statusText.setText("@" + request.getUsername());
                    viewHolder.statusText.setTextColor(this.context.getResources().getColor(R.color.colorBlue));
                    viewHolder.acceptButton.setVisibility(View.GONE);
                    viewHolder.declineButton.setVisibility(View.GONE);
                    break;
                case 1:
                    viewHolder.statusText.setText(PText.getInstance().colored("@" + request.getUsername(), ": Declined", this.context.getResources().getColor(R.color.colorBlue), this.context.getResources().getColor(R.color.colorRed)));
                    viewHolder.addButton.setVisibility(View.VISIBLE);
                    viewHolder.addButton.setText("Delete");
                    viewHolder.addButton.setBackground(this.context.getResources().getDrawable(R.drawable.btn_gray));
                    viewHolder.addButton.setTextColor(this.context.getResources().getColor(R.color.colorBlack));
                    viewHolder.acceptButton.setVisibility(View.GONE);
                    viewHolder.declineButton.setVisibility(View.GONE);
                    break;
                case 2:
                    viewHolder.pendingView.setVisibility(View.VISIBLE);
                    viewHolder.statusText.setText("@" + request.getUsername());
                    viewHolder.statusText.setTextColor(this.context.getResources().getColor(R.color.colorBlue));
                    viewHolder.acceptButton.setVisibility(View.VISIBLE);
                    viewHolder.declineButton.setVisibility(View.VISIBLE);
                    break;
            }
            viewHolder.addButton.setOnClickListener(new ActionClickListener(this, viewHolder, request, 0));
            viewHolder.acceptButton.setOnClickListener(new ActionClickListener(this, viewHolder, request, 1));
            viewHolder.declineButton.setOnClickListener(new ActionClickListener(this, viewHolder, request, 2));
        }
        viewHolder.dateText.setText(PDate.getInstance().timeToDescription(this.context, request.getUpdatedAt()));
        viewHolder.itemView.setOnClickListener(new MultiClickListener(this, 6, request));
    }

    void onDeleteClick(AccountRequestViewHolder holder, AccountRequest request, View v) {
        if (holder.addButton.getText().equals("Delete")) {
            this.requests.remove(request);
            notifyDataSetChanged();
            ProfileApi controller = this.requestController;
            controller.callbacks.deleteRequestCallback = new ChangeCallback(20);
            String requestId = request.get_id();
            Request.Builder builder = new Request.Builder();
            builder.url("https://backend.example/api/social_account_request/delete/" + requestId);
            builder.addHeader("Authorization", AppSession.getStoredToken(this.context));
            Request httpRequest = builder.build();
            OkHttpClient client = controller.client;
            client.newCall(httpRequest).enqueue(new RequestCallback(controller, 3));
        }
    }

    void onAddClick(AccountRequestViewHolder holder, AccountRequest request, View v) {
        if (holder.addButton.getText().equals("+ Add")) {
            PlatformIcons.openAccount(this.context, request.getPlatform(), request.getUsername());
        }
    }

    void onDeclineClick(AccountRequestViewHolder holder, AccountRequest request, View v) {
        holder.statusText.setText(PText.getInstance().colored("Status: ", "Declined", this.context.getResources().getColor(R.color.colorGray), this.context.getResources().getColor(R.color.colorRed)));
        holder.addButton.setVisibility(View.VISIBLE);
        holder.addButton.setText("Delete");
        holder.addButton.setBackground(this.context.getResources().getDrawable(R.drawable.btn_gray));
        holder.addButton.setTextColor(this.context.getResources().getColor(R.color.colorBlack));
        holder.acceptButton.setVisibility(View.GONE);
        holder.declineButton.setVisibility(View.GONE);
        holder.pendingView.setVisibility(View.GONE);
        request.setStatus(AccountRequest.STATUS_DECLINED);
        ProfileApi controller = this.requestController;
        controller.callbacks.declineRequestCallback = new ChangeCallback(21);
        String requestId = request.get_id();
        Request.Builder builder = new Request.Builder();
        builder.url("https://backend.example/api/social_account_request/decline/" + requestId);
        builder.addHeader("Authorization", AppSession.getStoredToken(this.context));
        Request httpRequest = builder.build();
        OkHttpClient client = controller.client;
        client.newCall(httpRequest).enqueue(new RequestCallback(controller, 2));
    }

    void onAcceptClick(AccountRequestViewHolder holder, AccountRequest request, View v) {
        holder.statusText.setText("@" + request.getUsername());
        holder.statusText.setTextColor(this.context.getResources().getColor(R.color.colorBlue));
        holder.acceptButton.setVisibility(View.GONE);
        holder.declineButton.setVisibility(View.GONE);
        holder.pendingView.setVisibility(View.GONE);
        request.setStatus(AccountRequest.STATUS_ACCEPTED);
        ProfileApi controller = this.requestController;
        controller.callbacks.acceptRequestCallback = new ChangeCallback(19);
        String requestId = request.get_id();
        Request.Builder builder = new Request.Builder();
        builder.url("https://backend.example/api/social_account_request/accept/" + requestId);
        builder.addHeader("Authorization", AppSession.getStoredToken(this.context));
        Request httpRequest = builder.build();
        OkHttpClient client = controller.client;
        client.newCall(httpRequest).enqueue(new RequestCallback(controller, 1));
    }
}
