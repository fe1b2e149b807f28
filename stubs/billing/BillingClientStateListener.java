// Stand-in for Play Billing's BillingClientStateListener.
package billing;

import d2.i_2;

public interface BillingClientStateListener {

    void onBillingSetupFinished(i_2 result);

    void onBillingServiceDisconnected();
}
