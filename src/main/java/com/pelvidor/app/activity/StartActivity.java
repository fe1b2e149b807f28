/*
 * Landing screen with get-started and agree controls. It forwards to MainActivity when a stored
 * token exists, and on first run it connects to the Play Store install referrer service. onCreate
 * sets up the views, checks the token, and, only while no referrer URL is saved, inspects a new
 * ReferrerClient's state. It then resolves the Play Store referrer service, checks the store's
 * version and binds to it. Every outcome except a successful bind is reported at once through
 * BackendRegistry.reportResult with a code; a successful bind hands the callback to
 * ReferrerConnection. saveReferrerDetails copies the referrer fields into AppSession.
 */
package com.pelvidor.app.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import data.ReferrerClient;
import app.handlers.StartClickListener;

import com.android.installreferrer.commons.InstallReferrerCommons;
import com.pelvidor.app.R;
import com.pelvidor.app.plugin.PAlert;
import com.pelvidor.app.plugin.PText;

import install.InstallReferrerData;
import install.ReferrerConnection;

import java.util.List;

import app.transport.BackendRegistry;

import app.identity.AppSession;

public class StartActivity extends AppCompatActivity {


    public static final int DEFAULT_INT = 0;
    public StartActivity activity;
    public boolean agreed = false;

    public PAlert alert;
    public Button getStartedButton;
    public Button agreeButton;
    public TextView agreeText;

    /**
     * Reads four keys from the referrer bundle; a missing key yields the usual Bundle defaults of
     * null, 0 or false. Writes go through activity.activity, the self-reference set in onCreate,
     * so this must run after onCreate has assigned it.
     */
    public static void saveReferrerDetails(StartActivity activity, InstallReferrerData details) {
        Bundle bundle = details.bundle;
        String referrerUrl = bundle.getString("install_referrer");
        long referrerClickTime = bundle.getLong("referrer_click_timestamp_seconds");
        long appInstallTime = bundle.getLong("install_begin_timestamp_seconds");
        boolean instantExperienceLaunched = bundle.getBoolean("google_play_instant");
        AppSession.setInstallReferrerUrl(activity.activity, referrerUrl);
        AppSession.setReferrerClickTime(activity.activity, referrerClickTime);
        AppSession.setAppInstallTime(activity.activity, appInstallTime);
        AppSession.setInstantExperienceLaunched(activity.activity, instantExperienceLaunched);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        activity = this;
        alert = new PAlert(this);

        getStartedButton = findViewById(R.id.btn_get_started);
        getStartedButton.setOnClickListener(new StartClickListener(this, 0));

        agreeButton = findViewById(R.id.btn_agree);
        agreeButton.setOnClickListener(new StartClickListener(this, 1));

        agreeText = findViewById(R.id.txt_agree);
        PText pText = PText.getInstance();
        String boldText = "I Agree with the<Terms of Service>\nand<Privacy Policy>";
        agreeText.setText(pText.bold(boldText));
        agreeText.setOnClickListener(new StartClickListener(this, 2));

        // A non-empty stored token starts MainActivity. This activity is not finished, however, so
        // the rest of onCreate, including the referrer setup, still runs.
        String token = AppSession.getStoredToken(getApplicationContext());
        if (!token.equals("")) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }

        // Once saveReferrerDetails has stored a non-empty URL, later launches skip the whole
        // referrer block below.
        String savedReferrerUrl = AppSession.getInstallReferrerUrl(activity);
        // Check if already saved
        if (savedReferrerUrl.equals("")) {
            ReferrerClient referrerClient = new ReferrerClient(this);
            // The same callback object receives every result code in this block: 0 already
            // connected, 1 bind refused, 2 service unavailable, 3 connecting or closed, 4 no
            // permission.
            BackendRegistry referrerCallback = new BackendRegistry(this, referrerClient, 28);
            // Connection state: 1 connecting, 2 connected, 3 closed
            int clientState = referrerClient.connectionState;
            // An already connected client with a live service and connection reports 0 without
            // binding again.
            if (clientState == 2 && referrerClient.service != null && referrerClient.serviceConnection != null) {
                InstallReferrerCommons.logVerbose("Service connection is valid. No need to re-initialize.");
                referrerCallback.reportResult(0);
                return;
            }
            // The connecting and closed states both report 3, so the callback cannot tell them
            // apart by code alone.
            if (clientState == 1) {
                InstallReferrerCommons.logWarn("Client is already in the process of connecting to the service.");
                referrerCallback.reportResult(3);
                return;
            }
            if (clientState == 3) {
                InstallReferrerCommons.logWarn(
                        "Client was already closed and can't be reused. Please create another instance.");
                referrerCallback.reportResult(3);
                return;
            }

            InstallReferrerCommons.logVerbose("Starting install referrer service setup.");
            Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
            // The explicit component confines the bind to the Play Store's referrer service rather
            // than any app handling the action.
            intent.setComponent(new ComponentName(
                    "com.android.vending",
                    "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
            ));

            Context context = referrerClient.context;
            // Only the first resolved service is examined. An empty or null result goes to the
            // unavailable branch, which reports 2.
            List<ResolveInfo> list = context.getPackageManager().queryIntentServices(intent, 0);
            ServiceInfo serviceInfo;

            if (list != null && !list.isEmpty() && (serviceInfo = list.get(0).serviceInfo) != null) {
                String packageName = serviceInfo.packageName;
                String className = serviceInfo.name;

                // The resolved service must belong to the Play Store package and have a class
                // name. Otherwise control falls through to the incompatible warning and reports 2.
                if ("com.android.vending".equals(packageName) && className != null) {
                    PackageManager packageManager = context.getPackageManager();
                    boolean isVersionValid;
                    try {
                        // Older Play Store builds lack the service, so the version is checked
                        // before binding.
                        isVersionValid = packageManager.getPackageInfo(
                                "com.android.vending", PackageManager.GET_META_DATA
                        ).versionCode >= 80837300;
                    } catch (PackageManager.NameNotFoundException e) {
                        // Play Store not found
                        isVersionValid = false;
                    }

                    // When the version check fails, the block is skipped and the same incompatible
                    // path runs as for a wrong package.
                    if (isVersionValid) {
                        Intent serviceIntent = new Intent(intent);
                        // The connection is stored on the client before binding, so the client and
                        // the bound connection share the same object.
                        ReferrerConnection serviceConnection = referrerClient.serviceConnection
                                = new ReferrerConnection(referrerClient, referrerCallback);
                        boolean bindResult;
                        try {
                            // BIND_AUTO_CREATE starts the service if needed. A SecurityException
                            // resets the state to 0 and reports 4.
                            bindResult = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                        } catch (SecurityException e) {
                            InstallReferrerCommons.logWarn("No permission to connect to service.");
                            referrerClient.connectionState = 0;
                            referrerCallback.reportResult(4);
                            return;
                        }
                        // A true result means the connection is pending, and its outcome arrives
                        // later through ReferrerConnection, so nothing is reported here.
                        if (bindResult) {
                            InstallReferrerCommons.logVerbose("Service was bonded successfully.");
                            return;
                        }
                        InstallReferrerCommons.logWarn("Connection to service is blocked.");
                        // A refused bind resets the state to 0 and reports 1.
                        referrerClient.connectionState = 0;
                        referrerCallback.reportResult(1);
                        return;
                    }
                }
                InstallReferrerCommons.logWarn("Play Store missing or incompatible. Version 8.3.73 or later required.");
                // Both unavailable branches reset the state to 0 before the shared report of 2
                // below.
                referrerClient.connectionState = 0;
            } else {
                referrerClient.connectionState = 0;
                InstallReferrerCommons.logVerbose("Install Referrer service unavailable on device.");
            }
            referrerCallback.reportResult(2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
