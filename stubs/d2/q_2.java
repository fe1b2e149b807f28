// Stand-in for Play Billing's PurchasesUpdatedListener under its shrunk name.
package d2;

import java.util.List;

public interface q_2 {
    void d(i_2 result, List purchases);
}
