/*
 * Drives horizontal swipe-to-dismiss for a SwipeDismissBehavior through ViewDragHelper. On capture
 * it records the pointer and starting left edge, and those two fields anchor clamping, fading and
 * release. While dragging, the view is clamped horizontally to one width from the start, kept at
 * its top, and faded between two distances. On release it decides between dismissal and return by
 * fling direction or drag distance. It then settles the view, posting a SettleRunnable while the
 * helper's animation continues.
 */
package ui.swipe;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SettleRunnable;
import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.customview.widget.ViewDragHelper;

import androidx.core.view.ViewCompat;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {
    /**
     * -1 means no pointer owns a drag; reset on release so any pointer can capture next.
     */
    public int activePointerId = -1;
    /**
     * Left edge at capture; clamping, fading and the dismiss target are all measured from it.
     */
    public int startX;
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Drag state changes need no handling here.
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.startX = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // Stops ancestors such as scrolling parents from intercepting the touch stream
            // mid-drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        int activePointerId = this.activePointerId;
        // Only the pointer already tracking the drag, or any pointer when none is, may capture,
        // and only if the behavior allows this view.
        return (activePointerId == -1 || activePointerId == pointerId) && this.swipeBehavior.canSwipeDismissView(child);
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        int minLeft;
        int maxLeft;
        boolean isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int width = child.getWidth();
        int direction = this.swipeBehavior.swipeDirection;
        // Direction 0 allows travel toward the end side (right in LTR), direction 1 toward the
        // start side, and any other value either side. For example, with startX 0, width 300,
        // direction 0 and LTR, a left of -50 clamps to 0 and 400 clamps to 300.
        if (direction == 0) {
            if (isRtl) {
                minLeft = this.startX - width;
                maxLeft = this.startX;
            } else {
                minLeft = this.startX;
                maxLeft = width + minLeft;
            }
        } else if (direction != 1) {
            minLeft = this.startX - width;
            maxLeft = width + this.startX;
        } else if (isRtl) {
            minLeft = this.startX;
            maxLeft = width + minLeft;
        } else {
            minLeft = this.startX - width;
            maxLeft = this.startX;
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    /**
     * Vertical motion is suppressed by always returning the current top.
     */
    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return child.getTop();
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        // Fade bounds are fractions of the width past startX. With startX 0, width 200 and
        // fractions 0.1 and 0.6, bounds are 20 and 120, and left 70 gives alpha 1 - 50/100 = 0.5.
        float alphaStart = this.startX + (child.getWidth() * this.swipeBehavior.alphaStartSwipeDistance);
        float alphaEnd = this.startX + (child.getWidth() * this.swipeBehavior.alphaEndSwipeDistance);
        if (left <= alphaStart) {
            child.setAlpha(1.0f);
        } else if (left >= alphaEnd) {
            child.setAlpha(0.0f);
        } else {
            // The extra clamp keeps alpha within 0 to 1 against rounding.
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - (left - alphaStart) / (alphaEnd - alphaStart)), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        boolean dismiss;
        int targetLeft;
        // Released before the decision so the next touch can capture regardless of outcome.
        this.activePointerId = -1;
        int width = child.getWidth();
        // Any horizontal velocity decides by direction alone: direction 2 dismisses on every
        // fling, 0 and 1 need velocity toward their allowed side, and other values never dismiss.
        if (xvel != 0.0f) {
            boolean isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;
            int direction = this.swipeBehavior.swipeDirection;
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                dismiss = isRtl ? xvel < 0.0f : xvel > 0.0f;
            } else if (direction == 1) {
                dismiss = isRtl ? xvel > 0.0f : xvel < 0.0f;
            } else {
                dismiss = false;
            }
        } else {
            // Without velocity, distance decides: with width 300 and threshold 0.5, a move of 150
            // or more dismisses.
            dismiss = Math.abs(child.getLeft() - this.startX) >= Math.round(child.getWidth() * this.swipeBehavior.dragDismissThreshold);
        }
        if (dismiss) {
            // The view leaves toward the side it is on; a view exactly at startX goes one width to
            // the right.
            targetLeft = child.getLeft() < this.startX ? this.startX - width : this.startX + width;
        } else {
            targetLeft = this.startX;
        }
        // settleCapturedViewAt returns true while animation remains, so the runnable keeps it
        // stepping on each animation frame.
        if (this.swipeBehavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            SettleRunnable settleRunnable = new SettleRunnable(this.swipeBehavior, child, dismiss);
            ViewCompat.postOnAnimation(child, settleRunnable);
        }
    }
}
