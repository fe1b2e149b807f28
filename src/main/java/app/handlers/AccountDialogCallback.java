/*
 * Forwards the results of the account screen's dialogs back onto that screen's UI thread. A chosen
 * dialog option and a boolean success result are each wrapped in a TaskRunnable, with a different
 * fixed number per kind of result, and handed to runOnUiThread.
 */
package app.handlers;

import com.pelvidor.app.activity.MyAccountActivity;
import com.pelvidor.app.plugin.PAlert;

import app.background.TaskRunnable;
import app.callback.SuccessCallback;

public final class AccountDialogCallback implements PAlert.OnItemSelected, SuccessCallback {
    public final MyAccountActivity activity;

    public AccountDialogCallback(MyAccountActivity myAccountActivity) {
        this.activity = myAccountActivity;
    }

    @Override // com.pelvidor.app.plugin.PAlert.OnItemSelected
    public final void OnItemSelected(String option) {
        // The chosen option is passed on unchanged, so TaskRunnable receives exactly the text the
        // dialog reported.
        activity.runOnUiThread(new TaskRunnable(activity, 13, option));
    }

    @Override // app.callback.SuccessCallback
    public final void onResult(Boolean success) {
        activity.runOnUiThread(new TaskRunnable(activity, 14, success));
    }
}
