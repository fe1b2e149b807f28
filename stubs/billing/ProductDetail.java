// Stand-in for Play Billing's ProductDetails: productId, h = subscription offers, a()/getOffer() = the one-time offer.
package billing;

import java.util.List;

public final class ProductDetail {

    public final String productId;
    public final String productType;
    /** Subscription offers (d2.m_2), null for a one-time product. */
    public final List h;
    private final Offer oneTimeOffer;

    public ProductDetail(String productId, String productType, List subscriptionOffers, Offer oneTimeOffer) {
        this.productId = productId;
        this.productType = productType;
        this.h = subscriptionOffers;
        this.oneTimeOffer = oneTimeOffer;
    }

    public final Offer a() {
        return oneTimeOffer;
    }

    public final Offer getOffer() {
        return oneTimeOffer;
    }

    /** The one-time purchase offer: a and offerToken are its token. */
    public static final class Offer {
        public final String a;
        public final String offerToken;

        public Offer(String offerToken) {
            this.a = offerToken;
            this.offerToken = offerToken;
        }
    }
}
