/*
 * A TimerTask whose mode decides how target and data are cast and used; passing the wrong types
 * for a mode throws ClassCastException. Mode 0 picks the monthly and annual products out of a
 * ProductDetail list into SubscribeActivity. Mode 1 removes a key from pendingKeys and restarts a
 * timer. Any other mode hands itself to TaskExecutor.
 */
package app.handlers;

import com.pelvidor.app.activity.SubscribeActivity;
import com.onesignal.a1_2;

import billing.ProductDetail;
import tasks.TaskExecutor;

import java.util.List;
import java.util.TimerTask;

public final class ScheduledTask extends TimerTask {
    public final int mode;
    public final Object target;
    public final Object data;

    @Override
    public final void run() {
        List list;
        int index = 0;
        switch (mode) {
            case 0:
                list = (List) data;
                SubscribeActivity activity = (SubscribeActivity) target;
                while (true) {
                    // Every entry is checked against both IDs. If an ID appears more than once,
                    // the last match wins; an empty list or no match leaves the plans unchanged.
                    if (index >= list.size()) {
                        break;
                    }
                    if (((ProductDetail) list.get(index)).productId.equals("com.pelvidor.sub.1month")) {
                        activity.monthlyPlan = (ProductDetail) list.get(index);
                    }
                    if (((ProductDetail) list.get(index)).productId.equals("com.pelvidor.sub.1year")) {
                        activity.annualPlan = (ProductDetail) list.get(index);
                    }
                    index++;
                }

                return;
            case 1:
                a1_2 analytics = (a1_2) target;
                analytics.pendingKeys.remove((String) data);
                analytics.timer.restart();
                break;
            default:
                TaskExecutor.execute(new androidx.activity.e_2(26, this));
                return;
        }
    }

    public ScheduledTask(Object target, int mode, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }
}
