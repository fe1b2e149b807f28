/*
 * Handles the two buttons of the verification screen. Mode 0 goes back. Any other mode checks the
 * entered code and the stored country. It then posts the stored phone number and the trimmed code
 * as a form to the verify endpoint, using ProfileApi's OkHttpClient. The response is handled
 * through the ResponseHandler that is set on ProfileApi just before the call.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvidor.app.activity.VerifyActivity;
import com.pelvidor.app.activity.other.SelectCountryActivity;

import app.callback.ProfileApi;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import app.callback.RequestCallback;
import response.ResponseHandler;
import app.identity.AppSession;

public final class VerifyClickListener implements View.OnClickListener {
    public final int mode;
    public final VerifyActivity activity;

    public VerifyClickListener(VerifyActivity verifyActivity, int mode) {
        this.mode = mode;
        this.activity = verifyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VerifyActivity verifyActivity = this.activity;
        switch (mode) {
            case 0:
                verifyActivity.onBackPressed();
                return;
            default:
                // A code that is empty or only whitespace shows an alert, and no request is sent.
                if (verifyActivity.codeInput.getText().toString().trim().isEmpty()) {
                    verifyActivity.alert.show("Verification code is required.");
                    return;
                } else if (AppSession.getStoredCountry(verifyActivity.getApplicationContext()).equals("")) {
                    // With no stored country, the country picker opens with request code 2, and
                    // the code is not sent on this click.
                    verifyActivity.startActivityForResult(new Intent(verifyActivity.getApplicationContext(), SelectCountryActivity.class), 2);
                    return;
                } else {
                    // The spinner replaces the Next button so the code cannot be submitted twice
                    // while the request is in flight.
                    verifyActivity.progressBar.setVisibility(View.VISIBLE);
                    verifyActivity.nextButton.setVisibility(View.GONE);
                    ProfileApi profileApi = verifyActivity.client;
                    // The handler is installed before the call is enqueued, so the response finds
                    // it in place.
                    profileApi.callbacks.loginStateCallback = new ResponseHandler(20, verifyActivity);
                    Context applicationContext = verifyActivity.getApplicationContext();
                    // The phone number comes from the "my_preferences" store. If it is missing,
                    // the empty string is sent as the phone.
                    String phone = applicationContext.getSharedPreferences("my_preferences", Context.MODE_PRIVATE).getString("phone", "");
                    // The code is trimmed the same way as in the empty check above, so the value
                    // sent is the one that passed the check.
                    String verificationCode = verifyActivity.codeInput.getText().toString().trim();
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    formBuilder.add("phone", phone);
                    formBuilder.add("code", verificationCode);
                    FormBody body = formBuilder.build();
                    Request.Builder httpRequestBuilder = new Request.Builder();
                    httpRequestBuilder.url("https://app-backend.example/api/user/verify");
                    httpRequestBuilder.post(body);
                    Request request = httpRequestBuilder.build();
                    // enqueue runs the call in the background and returns at once, so the spinner
                    // stays visible until the response is handled.
                    OkHttpClient httpClient = profileApi.client;
                    // 21 tags this call in RequestCallback.
                    httpClient.newCall(request).enqueue(new RequestCallback(profileApi, 21));
                    return;
                }
        }
    }
}
