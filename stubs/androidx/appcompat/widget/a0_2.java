// Stand-in for Play Billing's ProductDetailsParams.Builder under the shrunk name the code uses: i = productDetails, j = offerToken.
package androidx.appcompat.widget;

import billing.ProductDetail;

public final class a0_2 {

    public ProductDetail i;
    public String j;

    public a0_2(int kind, Object owner) {
    }
}
