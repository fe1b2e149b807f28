package callbacks;

import app.background.TaskRunnable;
import app.callback.AccountListCallback;
import com.pelvidor.app.activity.ProfileActivity;
import java.util.ArrayList;

import billing.BillingClient;
import billing.BillingClientStateListener;

import com.pelvidor.app.activity.CoinsActivity;

import java.util.Arrays;

/**
 * A merged group of the app's small handlers: kind picks the handler, owner is the screen that owns it.
 * Each screen that constructs it adds its own branch.
 */
public final class AccountsCallback implements BillingClientStateListener, AccountListCallback {
    public final int kind;
    public final Object owner;

    public AccountsCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** 28: the coins screen's billing connection is up; ask for the four coin packs. */
    @Override
    public final void onBillingSetupFinished(d2.i_2 result) {
        // Only kind 28 uses the billing callbacks and only kind 29 uses the account callbacks. A
        // kind on the wrong callback does nothing.
        switch (kind) {
            case 28: {
                CoinsActivity activity = (CoinsActivity) owner;
                // All four packs go in one request, and only when result.b is 0.
                if (result.b == 0)
                    activity.billingClient.queryProductDetails(BillingClient.INAPP,
                            Arrays.asList("com.pelvidor.app.200", "com.pelvidor.app.600", "com.pelvidor.app.1000",
                                    "com.pelvidor.app.10000"), activity.purchaseListener);
                break;
            }
        }
    }

    /** 28: the connection was lost; the next pack tap connects again. */
    @Override
    public final void onBillingServiceDisconnected() {
        switch (kind) {
            case 28:
                ((CoinsActivity) owner).reconnectPending = true;
                break;
        }
    }

    /** 29: my accounts have loaded; the profile screen fills its account rows on the UI thread. */
    @Override
    public final void onAccountsLoaded(ArrayList accountList) {
        switch (kind) {
            case 29:
                ((ProfileActivity) owner).runOnUiThread(new TaskRunnable(this, 16, accountList));
                break;
        }
    }

    /** 29: the account request failed; the profile screen keeps its "no account" row. */
    @Override
    public final void onFailure() {
        switch (kind) {
            case 29:
                break;
        }
    }
}
