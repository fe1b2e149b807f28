// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams under its shrunk name.
package d2;

import androidx.appcompat.widget.a0_2;

public final class f_2 extends billing.ProductParams {

    public f_2(a0_2 builder) {
        super(builder);
    }
}
