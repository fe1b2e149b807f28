// Stand-in for Material's SwipeDismissBehavior.SettleRunnable: keeps settling the released view each animation frame.
package androidx.lifecycle;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class i0_2 implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public i0_2(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling(true)) {
            ViewCompat.postOnAnimation(view, this);
        }
    }
}
