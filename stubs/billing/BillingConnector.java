// Stand-in for Play Billing's BillingClient under the name the main screen uses.
package billing;

import android.content.Context;

import d2.q_2;

public final class BillingConnector extends BillingClient {

    public BillingConnector(Context context, q_2 purchasesUpdatedListener) {
        super(context, purchasesUpdatedListener);
    }

    public BillingConnector(Context context) {
        super(context);
    }
}
