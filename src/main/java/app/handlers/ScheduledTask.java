package app.handlers;

import com.pelvidor.app.activity.SubscribeActivity;
import com.onesignal.a1_2;

import billing.ProductDetail;
import tasks.TaskExecutor;

import java.util.List;
import java.util.TimerTask;

/**
 * Timer task whose target and data depend on the mode: 0 fills in subscription plans, 1 removes a
 * key from a1_2, and any other mode reschedules work through TaskExecutor.
 */
public final class ScheduledTask extends TimerTask {
    public final int mode;
    public final Object target;
    public final Object data;

    @Override
    public final void run() {
        int mode;
        List list;
        Object obj;
        obj = this.data;
        Object obj1 = this.target;
        mode = this.mode;
        int i1 = 0;
        switch (mode) {
            case 0:
                list = (List) obj;
                SubscribeActivity activity1 = (SubscribeActivity) obj1;
                // If several entries share a product id, the last one in the list wins; ids that
                // are not present leave that plan unchanged.
                while (true) {
                    if (i1 >= list.size()) {
                        break;
                    }
                    if (((ProductDetail) list.get(i1)).productId.equals("com.pelvidor.sub.1month")) {
                        activity1.monthlyPlan = (ProductDetail) list.get(i1);
                    }
                    if (((ProductDetail) list.get(i1)).productId.equals("com.pelvidor.sub.1year")) {
                        activity1.annualPlan = (ProductDetail) list.get(i1);
                    }
                    i1++;
                }

                return;
            case 1:
                a1_2 analytics = (a1_2) obj1;
                analytics.b.remove((String) obj);
                analytics.a.a();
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
