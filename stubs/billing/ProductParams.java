// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams, built from its builder (androidx.appcompat.widget.a0_2).
package billing;

import androidx.appcompat.widget.a0_2;

public class ProductParams {

    public final ProductDetail productDetails;
    public final String offerToken;

    public ProductParams(a0_2 builder) {
        this.productDetails = builder.i;
        this.offerToken = builder.j;
    }
}
