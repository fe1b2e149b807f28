/*
 * Handles taps on the start screen, chosen by an integer code. Code 1 toggles the agreement flag
 * and its styling. Code 0 opens LoginActivity only once the user has agreed, and otherwise shows a
 * reminder toast. Any other code lists the two legal documents, and the choice is passed to an
 * AlertItemHandler.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.alerts.AlertItemHandler;
import com.pelvidor.app.R;
import com.pelvidor.app.activity.LoginActivity;
import com.pelvidor.app.activity.StartActivity;
import com.pelvidor.app.plugin.PText;

public final class StartClickListener implements View.OnClickListener
{
    public final int action;
    public final StartActivity activity;

    public StartClickListener(StartActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            case 0:
                // The agreed flag is the only gate on moving to login; the button is only dimmed,
                // never disabled, so this check is what blocks it.
                if (activity.agreed)
                    activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
                else
                    Toast.makeText(activity.getApplicationContext(), PText.getInstance().bold("Agree with the<Terms of Service>\nand<Privacy Policy>to continue."), Toast.LENGTH_LONG).show();
                break;
            case 1:
                if (activity.agreed)
                {
                    activity.agreed = false;
                    // Alpha 0.5 dims the Get Started button while not agreed, and 1 restores it;
                    // the agree button's background switches with it to show the state.
                    activity.getStartedButton.setAlpha(0.5f);
                    activity.agreeButton.setBackgroundResource(R.drawable.rect_border);
                }
                else
                {
                    activity.agreed = true;
                    activity.getStartedButton.setAlpha(1f);
                    activity.agreeButton.setBackgroundResource(R.drawable.rect_gray);
                }
                break;
            default:
                // AlertItemHandler gets code 19 and the activity to handle whichever document the
                // user picks.
                activity.alert.setOnListItemSelected(new AlertItemHandler(19, activity));
                activity.alert.showList("", new String[]{"Terms of Service", "Privacy Policy"});
                break;
        }
    }
}
