// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails under its shrunk name: a = offerToken.
package d2;

public final class m_2 {

    public final String a;

    public m_2(String offerToken) {
        this.a = offerToken;
    }
}
