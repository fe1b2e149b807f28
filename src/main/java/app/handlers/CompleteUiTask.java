/*
 * Runs CompleteActivity work on the UI thread. Mode 0 restores the idle header: the title is set,
 * the progress bar is hidden and the done button is shown. Modes 1 and 2 call deleteAccount with a
 * CompleteActionCallback of mode 7 or 6 registered for the result; AccountActionTask turns either
 * result into a logout on success.
 */
package app.handlers;

import android.view.View;

import com.pelvidor.app.activity.CompleteActivity;

import app.callback.ProfileApi;

public final class CompleteUiTask implements Runnable {
    public final int mode;
    public final CompleteActivity activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.titleText.setText("Complete Profile");
                activity.progressBar.setVisibility(View.GONE);
                activity.doneButton.setVisibility(View.VISIBLE);
                return;
            case 1:
                ProfileApi api = activity.requestHelper;
                // The callback is installed before deleteAccount runs, so the result has a
                // receiver.
                api.callbacks.successCallback = new CompleteActionCallback(activity, 7);
                api.deleteAccount(activity.getApplicationContext());
                return;
            default:
                api = activity.requestHelper;
                api.callbacks.successCallback = new CompleteActionCallback(activity, 6);
                api.deleteAccount(activity.getApplicationContext());
                return;
        }
    }

    public CompleteUiTask(CompleteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
