package ui;

import android.app.Activity;
import android.view.View;

import com.pelvidor.app.activity.MainActivity;

/**
 * Shows a count on a screen, on the UI thread; kind picks the screen. 1: the main screen's
 * request badge is shown while there are pending requests.
 */
public final class ShowRunnable implements Runnable {
    public final int count;
    public final int kind;
    public final Activity activity;

    /**
     * activity must be a MainActivity for kind 1, or the cast throws.
     */
    public ShowRunnable(int count, int kind, Activity activity) {
        this.count = count;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A count of zero or less hides the badge. Other kinds do nothing.
        switch (kind) {
            case 1:
                ((MainActivity) activity).dotViewRequests.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
