/*
 * Runnable whose type selects the static field that run reads: for type 0 a field of the alarm
 * scheduler receiver, for type 1 a code on the user activity, and for any other type nothing. It
 * changes no state.
 */
package app.transport.runtime;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.pelvidor.app.activity.UserActivity;

public final class ToastRunnable implements Runnable {
    public final int type;

    public ToastRunnable(int type) {
        this.type = type;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only reads the static fields; the values are not used.
        switch (this.type) {
            case 0:
                int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 1:
                int noneCode = UserActivity.NONE_CODE;
                return;
            default:
                return;
        }
    }
}
