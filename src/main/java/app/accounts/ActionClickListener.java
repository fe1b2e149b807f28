package app.accounts;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.callback.ProfileApi;
import app.callback.ProfileCallback;
import app.handlers.UserReportCallback;
import app.identity.AppSession;
import app.platform.PlatformIcons;

import com.pelvidor.app.activity.UserActivity;
import com.pelvidor.app.model.account.Account;
import com.pelvidor.app.model.account.AccountRequest;
import com.pelvidor.app.plugin.PDate;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object widget;
    public final Object item;

    public ActionClickListener(Object owner, Object widget, Object item, int action) {
        this.action = action;
        this.owner = owner;
        this.widget = widget;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((AccountRequestAdapter) owner).onDeleteClick((AccountRequestViewHolder) widget, (AccountRequest) item, view);
                return;
            case 1:
                ((AccountRequestAdapter) owner).onAcceptClick((AccountRequestViewHolder) widget, (AccountRequest) item, view);
                return;
            case 2:
                ((AccountRequestAdapter) owner).onDeclineClick((AccountRequestViewHolder) widget, (AccountRequest) item, view);
                return;
            case 3:
                ((AccountRequestAdapter) owner).onAddClick((AccountRequestViewHolder) widget, (AccountRequest) item, view);
                return;
            default:
                UserActivity activity = (UserActivity) owner;
                Button button = (Button) widget;
                Account account = (Account) item;
                if (button.getText().equals("Request")) {
                    if (PDate.getInstance().milliSecondToAge(activity.profile.getBirthday()) < 18) {
                        // users under 18 need a profile image before sending requests
                        if (AppSession.getStoredProfile(activity.getApplicationContext()).getImageUrl().equals("")) {
                            activity.alert.show("Please add a profile image to send requests.");
                            return;
                        }
                    }
                    activity.setFollowButtonState("Requested", button);
                    String message;
                    if (activity.profile.autoAcceptRequests()) {
                        message = "Your request is Accepted.";
                    } else {
                        message = "We have sent your request. You can add them once they accept your request.";
                    }
                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    ProfileApi controller = activity.requestManager;
                    controller.callbacks.sendRequestCallback = new UserReportCallback(activity, 4);
                    Context applicationContext = activity.getApplicationContext();
                    String accountId = account.get_id();
                    ArrayList names = new ArrayList<>();
                    ArrayList values = new ArrayList<>();
                    // form-encode the field name and its value
                    names.add(d5.e_2.l("socialAccountId", 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true,
                            false, null, 91));
                    values.add(d5.e_2.l(accountId, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false,
                            null, 91));
                    FormBody body = new FormBody(names, values);
                    Request.Builder builder = new Request.Builder();
                    builder.url("https://backend.example/api/social_account_request");
                    builder.post(body);
                    builder.addHeader("Authorization", AppSession.getStoredToken(applicationContext));
                    Request request = builder.build();
                    OkHttpClient client = controller.client;
                    client.newCall(request).enqueue(new ProfileCallback(controller, 10));
                } else if (button.getText().equals("+ Add")) {
                    PlatformIcons.openAccount(activity.getApplicationContext(), account.getPlatform(), account.getUsername());
                }
                return;
        }
    }
}
