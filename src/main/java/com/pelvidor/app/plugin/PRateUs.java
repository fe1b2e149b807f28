/*
 * Runs a rate-us flow. init decides, from a counter kept in PSettings, whether to show a five-star
 * dialog. Tapping one, two or three stars opens a text prompt through PAlert and posts whatever is
 * typed to feedbackUrl. Tapping four or five opens googlePlayUrl through PWeb when it is set, and
 * otherwise posts the star count with no text. report sends a free-text report through the same
 * prompt with star 0. Posts are sent with OkHttp as form fields, and a confirmation dialog appears
 * only after a 2xx response.
 */
package com.pelvidor.app.plugin;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvidor.app.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

public class PRateUs {

    /**
     * Must run on the main thread with a live Activity, because show builds and shows a Dialog
     * directly. The counter is read and written with the Activity as the Context.
     */
    public static void init(
            Activity activity,
            String googlePlayUrl,
            String feedbackUrl,
            String firstTitle,
            String feedbackTitle,
            String feedbackMessage,
            String feedbackHint,
            String feedbackPositiveButton,
            String feedbackNegativeButton,
            String authorization,
            int frequency,
            String feedbackReceivedTitle,
            String feedbackReceivedMessage
    ) {

        // A frequency of 0 shows the dialog on every call and returns before the counter is read
        // or updated, which also avoids the remainder by zero below.
        if (frequency == 0) {
            show(
                    activity,
                    googlePlayUrl,
                    feedbackUrl,
                    firstTitle,
                    feedbackTitle,
                    feedbackMessage,
                    feedbackHint,
                    feedbackPositiveButton,
                    feedbackNegativeButton,
                    authorization,
                    feedbackReceivedTitle,
                    feedbackReceivedMessage
            );

            return;
        }

        int counter = PSettings.getRateUsCounter(activity);

        // The counter starts at 0 when nothing has been saved. With frequency 3, calls that read
        // 0, 3 and 6 show the dialog, while 1, 2, 4 and 5 do not, so the first call already shows
        // it.
        if (counter % frequency == 0) {
            show(
                    activity,
                    googlePlayUrl,
                    feedbackUrl,
                    firstTitle,
                    feedbackTitle,
                    feedbackMessage,
                    feedbackHint,
                    feedbackPositiveButton,
                    feedbackNegativeButton,
                    authorization,
                    feedbackReceivedTitle,
                    feedbackReceivedMessage
            );
        }

        // The counter goes up on every call where frequency is not 0, whether or not the dialog
        // was shown.
        PSettings.setRateUsCounter(activity, counter + 1);
    }

    private static void show(
            Activity activity,
            String googlePlayUrl,
            String feedbackUrl,
            String headerTitle,
            String feedbackTitle,
            String feedbackMessage,
            String feedbackHint,
            String positiveButton,
            String negativeButton,
            String authorization,
            String feedbackReceivedTitle,
            String feedbackReceivedMessage
    ) {
        // Turns 300 × 110 dp into pixels, and adding 0.5 before the int cast rounds to the nearest
        // pixel. At density 2.0 the size is 600 × 220 px; at 1.5 it is 450 × 165 px.
        float scale = activity.getResources().getDisplayMetrics().density;
        int dialogWidth = (int) (300 * scale + 0.5f);
        int dialogHeight = (int) (110 * scale + 0.5f);

        Dialog dialog = new Dialog(activity);
        // With no window there is nothing to style or show, so the flow stops quietly.
        if (dialog.getWindow() == null) {
            return;
        }

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_background);
        // Android only accepts window features before any content is added, so this call has to
        // come before addContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        View dialogContent = LayoutInflater.from(activity).inflate(R.layout.rate_us_dialog, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        dialog.addContentView(dialogContent, params);
        // Turns off the dim layer, so the screen behind the dialog stays at full brightness.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        TextView textView = dialogContent.findViewById(R.id.txt_title);
        textView.setText(headerTitle);

        // Stars one to three each close this dialog and open the text prompt, passing their own
        // star count, so low ratings ask for written feedback.
        ImageView starOne = dialogContent.findViewById(R.id.btn_rate_star_1);
        starOne.setOnClickListener(v -> onStarOneClickAction(
                dialog,
                activity,
                feedbackUrl,
                feedbackTitle,
                feedbackMessage,
                feedbackHint,
                positiveButton,
                negativeButton,
                authorization,
                feedbackReceivedTitle,
                feedbackReceivedMessage,
                v
        ));

        ImageView starTwo = dialogContent.findViewById(R.id.btn_rate_star_2);
        starTwo.setOnClickListener(v -> onStarTwoClickAction(
                dialog,
                activity,
                feedbackUrl,
                feedbackTitle,
                feedbackMessage,
                feedbackHint,
                positiveButton,
                negativeButton,
                authorization,
                feedbackReceivedTitle,
                feedbackReceivedMessage,
                v
        ));

        ImageView starThree = dialogContent.findViewById(R.id.btn_rate_star_3);
        starThree.setOnClickListener(v -> onStarThreeClickAction(
                dialog,
                activity,
                feedbackUrl,
                feedbackTitle,
                feedbackMessage,
                feedbackHint,
                positiveButton,
                negativeButton,
                authorization,
                feedbackReceivedTitle,
                feedbackReceivedMessage,
                v
        ));

        // Stars four and five take only the Play URL, the post URL, the header and the
        // confirmation texts, because they never show the text prompt.
        ImageView starFour = dialogContent.findViewById(R.id.btn_rate_star_4);
        starFour.setOnClickListener(v -> onStarFourClickAction(
                dialog,
                googlePlayUrl,
                activity,
                feedbackUrl,
                authorization,
                feedbackReceivedTitle,
                feedbackReceivedMessage,
                v
        ));

        ImageView starFive = dialogContent.findViewById(R.id.btn_rate_star_5);
        starFive.setOnClickListener(v -> onStarFiveClickAction(
                dialog,
                googlePlayUrl,
                activity,
                feedbackUrl,
                authorization,
                feedbackReceivedTitle,
                feedbackReceivedMessage,
                v
        ));

        // Shows the dialog, which was created a few lines above.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    // actions
    static void onStarOneClickAction(
            Dialog dialog,
            Activity activity,
            String feedbackUrl,
            String feedbackTitle,
            String feedbackMessage,
            String feedbackHint,
            String positiveButton,
            String negativeButton,
            String authorization,
            String feedbackReceivedTitle,
            String feedbackReceivedMessage,
            View v
    ) {
        // Closes the rating dialog before the next dialog opens, so the two are not on screen
        // together.
        if (dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
        }
        sendUsFeedback(
                activity,
                1,
                feedbackUrl,
                feedbackTitle,
                feedbackMessage,
                feedbackHint,
                positiveButton,
                negativeButton,
                authorization,
                feedbackReceivedTitle,
                feedbackReceivedMessage
        );
    }

    static void onStarTwoClickAction(
            Dialog dialog,
            Activity activity,
            String feedbackUrl,
            String feedbackTitle,
            String feedbackMessage,
            String feedbackHint,
            String positiveButton,
            String negativeButton,
            String authorization,
            String feedbackReceivedTitle,
            String feedbackReceivedMessage,
            View v
    ) {
        if (dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
        }
        sendUsFeedback(
                activity,
                2,
                feedbackUrl,
                feedbackTitle,
                feedbackMessage,
                feedbackHint,
                positiveButton,
                negativeButton,
                authorization,
                feedbackReceivedTitle,
                feedbackReceivedMessage
        );
    }

    static void onStarThreeClickAction(
            Dialog dialog,
            Activity activity,
            String feedbackUrl,
            String feedbackTitle,
            String feedbackMessage,
            String feedbackHint,
            String positiveButton,
            String negativeButton,
            String authorization,
            String feedbackReceivedTitle,
            String feedbackReceivedMessage,
            View v
    ) {
        if (dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
        }
        sendUsFeedback(
                activity,
                3,
                feedbackUrl,
                feedbackTitle,
                feedbackMessage,
                feedbackHint,
                positiveButton,
                negativeButton,
                authorization,
                feedbackReceivedTitle,
                feedbackReceivedMessage
        );
    }

    static void onStarFourClickAction(
            Dialog dialog,
            String googlePlayUrl,
            Activity activity,
            String feedbackUrl,
            String authorization,
            String feedbackReceivedTitle,
            String feedbackReceivedMessage,
            View v
    ) {
        if (dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
        }
        // A non-empty googlePlayUrl sends the user to it and returns, so nothing is posted. An
        // empty one falls back to posting the rating.
        if (!googlePlayUrl.equals("")) {
            gotoGooglePlay(activity, googlePlayUrl);

            return;
        }

        // Posts the rating directly, with an empty type and an empty message.
        sendFeedback(
                "",
                activity,
                "",
                4,
                feedbackUrl,
                authorization,
                feedbackReceivedTitle,
                feedbackReceivedMessage
        );
    }

    static void onStarFiveClickAction(
            Dialog dialog,
            String googlePlayUrl,
            Activity activity,
            String feedbackUrl,
            String authorization,
            String feedbackReceivedTitle,
            String feedbackReceivedMessage,
            View v
    ) {
        if (dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
        }
        if (!googlePlayUrl.equals("")) {
            gotoGooglePlay(activity, googlePlayUrl);

            return;
        }
        sendFeedback(
                "",
                activity,
                "",
                5,
                feedbackUrl,
                authorization,
                feedbackReceivedTitle,
                feedbackReceivedMessage
        );
    }

    /**
     * Public way into the text prompt. It passes reason as the type field and 0 as the star count,
     * so reports can be told apart from ratings, which use 1 to 5.
     */
    public static void report(
            String reason,
            Activity activity,
            String feedbackUrl,
            String feedbackTitle,
            String feedbackMessage,
            String feedbackHint,
            String positiveButton,
            String negativeButton,
            String authorization,
            String feedbackReceivedTitle,
            String feedbackReceivedMessage
    ) {
        sendUsFeedback(
                reason,
                activity,
                0,
                feedbackUrl,
                feedbackTitle,
                feedbackMessage,
                feedbackHint,
                positiveButton,
                negativeButton,
                authorization,
                feedbackReceivedTitle,
                feedbackReceivedMessage
        );
    }

    /**
     * Rating path for stars one to three. It fills in an empty reason and hands off to the full
     * overload below.
     */
    private static void sendUsFeedback(
            Activity activity,
            int stars,
            String feedbackUrl,
            String feedbackTitle,
            String feedbackMessage,
            String feedbackHint,
            String positiveButton,
            String negativeButton,
            String authorization,
            String feedbackReceivedTitle,
            String feedbackReceivedMessage
    ) {
        sendUsFeedback(
                "",
                activity,
                stars,
                feedbackUrl,
                feedbackTitle,
                feedbackMessage,
                feedbackHint,
                positiveButton,
                negativeButton,
                authorization,
                feedbackReceivedTitle,
                feedbackReceivedMessage
        );
    }

    /**
     * Shows the prompt and posts its text when the positive button is tapped. The listener is set
     * before the prompt is shown, because PAlert calls it with no null check.
     */
    private static void sendUsFeedback(
            String reason,
            Activity activity,
            int stars,
            String feedbackUrl,
            String feedbackTitle,
            String feedbackMessage,
            String feedbackHint,
            String positiveButton,
            String negativeButton,
            String authorization,
            String feedbackReceivedTitle,
            String feedbackReceivedMessage
    ) {
        PAlert pAlert = new PAlert(activity);
        pAlert.setOnTextEntered(value -> {
            // An empty entry posts nothing, so only non-empty text reaches the server.
            if (!value.equals("")) {
                sendFeedback(
                        reason,
                        activity,
                        value,
                        stars,
                        feedbackUrl,
                        authorization,
                        feedbackReceivedTitle,
                        feedbackReceivedMessage
                );
            }
        });

        // Skips the prompt when the Activity is finishing, so no dialog is attached to a window
        // that is going away.
        if (activity.isFinishing()) {
            return;
        }

        pAlert.showWithEditText(
                feedbackTitle,
                feedbackHint,
                feedbackMessage,
                positiveButton,
                negativeButton
        );
    }

    private static void sendFeedback(
            String reason,
            Activity activity,
            String message,
            int star,
            String feedbackUrl,
            String authorization,
            String feedbackReceivedTitle,
            String feedbackReceivedMessage
    ) {
        // With no URL the post is skipped, and no confirmation is shown.
        if (feedbackUrl.equals("")) {
            return;
        }

        OkHttpClient client = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Sends three form fields: type is the reason text, feedback is the typed message, and
        // star is the count as a decimal string, where 0 marks a report.
        formBuilder.add("type", reason);
        formBuilder.add("feedback", message);
        formBuilder.add("star", Integer.toString(star));
        FormBody body = formBuilder.build();

        Request.Builder httpRequestBuilder = new Request.Builder();
        httpRequestBuilder.url(feedbackUrl);
        // The authorization value is sent exactly as the caller gave it, in the Authorization
        // header.
        httpRequestBuilder.addHeader("Authorization", authorization);
        httpRequestBuilder.post(body);
        Request request = httpRequestBuilder.build();
        RealCall call = new RealCall(client, request, false);
        // enqueue returns at once and runs the request on OkHttp's background threads, so both
        // callbacks run off the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only printed to the log, so the user sees no error.
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any code from 200 to 299, inclusive at both ends, counts as success. Other codes
                // end quietly.
                boolean statusOK = 200 <= response.code() && 299 >= response.code();

                // The response is closed right after its code is read, since the body is not used
                // and closing frees the connection.
                response.close();

                if (statusOK) {
                    // Dialogs must be created on the main thread, so the confirmation goes through
                    // runOnUiThread. It checks isFinishing again because the Activity may have
                    // closed while the request was in flight.
                    activity.runOnUiThread(() -> {
                        PAlert pAlert = new PAlert(activity);
                        if (activity.isFinishing()) {
                            return;
                        }
                        pAlert.show(
                                feedbackReceivedTitle,
                                feedbackReceivedMessage
                        );
                    });
                }
            }
        });
    }

    /**
     * Hands the URL to PWeb.openURL and adds nothing of its own.
     */
    private static void gotoGooglePlay(Activity activity, String googlePlayUrl) {
        PWeb.openURL(activity, googlePlayUrl);
    }
}
