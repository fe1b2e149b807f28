// Stand-in for Play Billing's PurchasesResponseListener (queryPurchasesAsync) under its shrunk name.
package d2;

import java.util.List;

public interface p_2 {
    void d(i_2 result, List purchases);
}
