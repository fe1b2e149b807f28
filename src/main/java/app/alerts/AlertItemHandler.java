package app.alerts;

import com.pelvidor.app.activity.StartActivity;
import com.pelvidor.app.plugin.PAlert;
import com.pelvidor.app.plugin.PWeb;

/**
 * List-item handlers of PAlert lists, one class for several screens; kind picks the branch and
 * owner is the screen that showed the list. 19: the start screen's terms list opens the chosen
 * page.
 */
public final class AlertItemHandler implements PAlert.OnListItemSelected {
    public final int kind;
    public final Object owner;

    public AlertItemHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDone(String item) {
        // Only kind 19 is handled. Other kinds ignore the choice.
        switch (kind) {
            case 19: {
                StartActivity activity = (StartActivity) owner;
                // Any item other than exactly "Privacy Policy" opens the terms page, so the list's
                // labels must match this string.
                PWeb.openURL(activity.getApplicationContext(),
                        item.equals("Privacy Policy") ? "https://app-server.example/privacy" : "https://app-server.example/tos");
                break;
            }
        }
    }
}
