/*
 * Carries out one of three UI-thread actions on the main screen, chosen by the action code. Code 0
 * clears exitPending, 1 shows a subscription toast, and any other value starts account deletion
 * through the activity's ProfileApi. MainCallbacks posts 1 after a zero billing result and 2 from
 * onDone.
 */
package app.handlers;

import android.widget.Toast;

import com.pelvidor.app.activity.MainActivity;

import app.callback.ProfileApi;

public final class MainActivityTask implements Runnable
{
    /**
     * Task action
     */
    public final int          action;

    /**
     * Main activity
     */
    public final MainActivity activity;

    /**
     * Constructor
     * @param mainActivity Main activity
     * @param taskAction Task action
     */
    public MainActivityTask(final MainActivity mainActivity,
                            final int taskAction)
    {
        action   = taskAction;
        activity = mainActivity;
    }

    /**
     * Update UI
     */
    @Override
    public final void run()
    {
        final MainActivity mainActivity = activity;

        switch(action)
        {
            // During exit timer
            case 0:
                mainActivity.exitPending = false;
                break;

            // Subscription is activated
            case 1:
                Toast.makeText(mainActivity.getApplicationContext(), "Subscription Activated", Toast.LENGTH_LONG).show();
                break;

            // Delete account
            default:
                // Initialize profile loader callbacks
                final ProfileApi loader = mainActivity.loader;
                // The success callback is swapped in before deleteAccount runs, so the deletion
                // result goes to a MainCallbacks with action 7.
                loader.callbacks.successCallback = new MainCallbacks(mainActivity, 7);

                loader.deleteAccount(mainActivity.getApplicationContext());
                break;
        }
    }
}
