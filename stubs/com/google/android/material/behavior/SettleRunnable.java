// Stand-in for Material's SwipeDismissBehavior.SettleRunnable: keeps settling the released view each animation frame.
package com.google.android.material.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Unlike Material, finishing a dismiss settle never notifies a dismiss listener.
 */
public final class SettleRunnable implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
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
