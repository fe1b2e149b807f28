// Stand-in for Play Billing's BillingClient under the name the coins screen uses.
package billing;

import android.content.Context;

import d2.q_2;

public final class BillingConnection extends BillingClient {

    public BillingConnection(Context context, q_2 purchasesUpdatedListener) {
        super(context, purchasesUpdatedListener);
    }

    public BillingConnection(Context context) {
        super(context);
    }
}
