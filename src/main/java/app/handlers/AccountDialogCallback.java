package app.handlers;

import com.pelvidor.app.activity.MyAccountActivity;
import com.pelvidor.app.plugin.PAlert;

import app.background.TaskRunnable;
import app.callback.SuccessCallback;

/**
 * Receives both the delete-confirmation choice and the delete result, and forwards each to the UI
 * thread.
 */
public final class AccountDialogCallback implements PAlert.OnItemSelected, SuccessCallback {
    public final MyAccountActivity activity;

    public AccountDialogCallback(MyAccountActivity myAccountActivity) {
        this.activity = myAccountActivity;
    }

    @Override // com.pelvidor.app.plugin.PAlert.OnItemSelected
    public final void OnItemSelected(String option) {
        int code = MyAccountActivity.defaultCode;
        MyAccountActivity myAccountActivity = this.activity;
        myAccountActivity.getClass();
        // Code 13 is the dialog choice and code 14 (below) is the result. Both go through
        // TaskRunnable with the same activity.
        myAccountActivity.runOnUiThread(new TaskRunnable(myAccountActivity, 13, option));
    }

    @Override // app.callback.SuccessCallback
    public final void onResult(Boolean success) {
        int code = MyAccountActivity.defaultCode;
        MyAccountActivity myAccountActivity = this.activity;
        myAccountActivity.getClass();
        myAccountActivity.runOnUiThread(new TaskRunnable(myAccountActivity, 14, success));
    }
}
