package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvidor.app.activity.VerifyActivity;
import com.pelvidor.app.activity.other.SelectCountryActivity;

import app.callback.ProfileApi;
import http.FormBody;
import http.FormBuilder;
import http.HttpClient;
import http.HttpRequestBuilder;
import network.NetworkExecutor;
import response.ResponseHandler;
import session.AppSession;

/**
 * Mode 0 goes back; any other mode submits the verification code.
 */
public final class VerifyClickListener implements View.OnClickListener {
    public final int mode;
    public final VerifyActivity activity;

    public VerifyClickListener(VerifyActivity verifyActivity, int mode) {
        this.mode = mode;
        this.activity = verifyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        VerifyActivity verifyActivity = this.activity;
        switch (mode) {
            case 0:
                int code = VerifyActivity.DEFAULT_REQUEST;
                verifyActivity.onBackPressed();
                return;
            default:
                // The checks run in order: the code must be non-empty, then a country must be
                // chosen. Only after both is a request sent.
                if (verifyActivity.codeInput.getText().toString().trim().isEmpty()) {
                    verifyActivity.alert.show("Verification code is required.");
                    return;
                } else if (AppSession.getInstance().getCountry(verifyActivity.getApplicationContext()).equals("")) {
                    // Request code 2 marks a return from the country picker made for this check.
                    verifyActivity.startActivityForResult(new Intent(verifyActivity.getApplicationContext(), SelectCountryActivity.class), 2);
                    return;
                } else {
                    // 0 and 8 are View.VISIBLE and View.GONE. The spinner replaces the Next button
                    // so the code cannot be submitted twice while the request is in flight.
                    verifyActivity.progressBar.setVisibility(0);
                    verifyActivity.nextButton.setVisibility(8);
                    ProfileApi profileApi = verifyActivity.client;
                    // The handler is set before the call is enqueued, so the response goes to this
                    // activity.
                    profileApi.callbacks.handler = new ResponseHandler(20, verifyActivity);
                    AppSession session = AppSession.getInstance();
                    Context applicationContext = verifyActivity.getApplicationContext();
                    session.getClass();
                    // The phone is read from "my_preferences"; if none is stored, an empty phone
                    // is sent.
                    String phone = applicationContext.getSharedPreferences("my_preferences", 0).getString("phone", "");
                    String verificationCode = verifyActivity.codeInput.getText().toString();
                    FormBuilder formBuilder = new FormBuilder();
                    formBuilder.add("phone", phone);
                    formBuilder.add("code", verificationCode);
                    FormBody body = formBuilder.build();
                    HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
                    httpRequestBuilder.url("https://app-backend.example/api/user/verify");
                    httpRequestBuilder.post(body);
                    androidx.appcompat.widget.w_2 request = httpRequestBuilder.build();
                    HttpClient httpClient = profileApi.client;
                    // 21 tags this call in NetworkExecutor. The trimmed check above does not trim
                    // the code that is sent.
                    NetworkExecutor.enqueue(profileApi, 21, NetworkExecutor.newCall(httpClient, httpClient, request, false));
                    return;
                }
        }
    }
}
