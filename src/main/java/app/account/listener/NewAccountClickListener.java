/*
 * Handles the clicks on the new-account screen, picked by a fixed actionId. Saving checks both
 * inputs and copies them into the activity's account. It then shows the progress bar, registers a
 * result handler on the shared ProfileApi and sends an asynchronous form POST through its OkHttp
 * client. Any other id refreshes the platform choices.
 */
package app.account.listener;

import android.content.Context;
import android.view.View;

import app.callback.ProfileApi;

import com.pelvidor.app.activity.account.NewAccountActivity;

import app.callback.RequestCallback;

import app.identity.AppSession;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class NewAccountClickListener implements View.OnClickListener {
    public final NewAccountActivity activity;
    public final int actionId;

    public NewAccountClickListener(NewAccountActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // back press
                activity.onBackPressed();
                break;

            case 1:
                // save account
                if (!activity.platformText.getText().toString().trim().isEmpty() && !activity.usernameInput.getText()
                        .toString().trim().isEmpty()) {
                    String platform = activity.platformText.getText().toString();
                    String username = activity.usernameInput.getText().toString().trim();

                    activity.account.setPlatform(platform);
                    // The platform is stored as typed, but the username is trimmed and every "@"
                    // is removed, so " @jane " becomes "jane".
                    activity.account.setUsername(username.replace("@", ""));

                    activity.progressBar.setVisibility(View.VISIBLE);
                    // Hiding the save button while the request is in flight stops a second tap
                    // from sending a duplicate request.
                    activity.saveButton.setVisibility(View.GONE);

                    ProfileApi client = activity.client;
                    // The handler must be in place before the call is enqueued, because the
                    // response can arrive on another thread at any time after that.
                    client.callbacks.addAccountCallback = new n0.RefreshResultHandler(21, activity);

                    Context applicationContext = activity.getApplicationContext();
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    // The form reads the values back from the account, so it sends the cleaned
                    // username, not the raw text.
                    formBuilder.add("platform", activity.account.getPlatform());
                    formBuilder.add("username", activity.account.getUsername());
                    FormBody formBody = formBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url("https://backend.example/api/account");
                    requestBuilder.post(formBody);
                    // The stored session token goes in the Authorization header unchanged, with no
                    // prefix added here.
                    requestBuilder.addHeader("Authorization", AppSession.getStoredToken(applicationContext));
                    Request request = requestBuilder.build();
                    OkHttpClient httpClient = client.client;
                    // enqueue returns at once; RequestCallback receives the response later on an
                    // OkHttp thread.
                    httpClient.newCall(request).enqueue(new RequestCallback(
                        client,
                        8)
                    );
                } else {
                    activity.alert.show("Both fields are required");
                }
                break;

            default:
                activity.populatePlatforms();
                activity.usernameInput.clearFocus();
        }
    }
}
