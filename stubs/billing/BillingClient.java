// Stand-in for Play Billing's BillingClient: lists the app's own products and answers "unpaid";
// only a test's own call (setTestPurchase) puts a purchase in place.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;


import app.background.ValueHolder;
import background.TokenTask;

import com.android.billingclient.api.Purchase;

import d2.b_2;
import d2.i_2;
import d2.k_2;
import d2.m_2;
import d2.o_2;
import d2.p_2;
import d2.q_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * startConnection/connect, queryProductDetails, queryPurchasesAsync, launchFlow/d (launchBillingFlow),
 * b (consumeAsync), acknowledgePurchase/a (acknowledgePurchase). Results arrive on the main thread.
 */
public class BillingClient {

    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    /** The app's own products (the ids its screens ask for). */
    public static final List<String> INAPP_PRODUCTS = Arrays.asList(
            "com.pelvidor.app.200", "com.pelvidor.app.600", "com.pelvidor.app.1000", "com.pelvidor.app.10000");
    public static final List<String> SUBS_PRODUCTS = Arrays.asList(
            "com.pelvidor.sub.1month", "com.pelvidor.sub.1year");

    /** Purchases owned on this device: empty unless a test sets one. */
    private static final List<Purchase> purchases = new ArrayList<Purchase>();

    /** Test hook: the given purchase is owned from now on (a flow for its product returns it). */
    public static synchronized void setTestPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    public static synchronized void clearTestPurchases() {
        purchases.clear();
    }

    public static synchronized List<Purchase> getTestPurchases() {
        return new ArrayList<Purchase>(purchases);
    }

    public final Context context;
    public final q_2 purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public BillingClient(Context context, q_2 purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public BillingClient(Context context) {
        this(context, null);
    }

    public final boolean isReady() {
        return ready;
    }

    /**
     * Unlike Play Billing, setup never contacts the Play service: it always reports the OK code on
     * the main thread and never calls onBillingServiceDisconnected.
     */
    public final void startConnection(final BillingClientStateListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(new i_2(i_2.OK, ""));
            }
        });
    }

    public final void connect(BillingClientStateListener listener) {
        startConnection(listener);
    }

    public final void endConnection() {
        ready = false;
    }

    /**
     * Only the ids in INAPP_PRODUCTS and SUBS_PRODUCTS come back, each under its own type, with an
     * offer token built from the id and no price. Play Billing looks products up on the store
     * instead.
     */
    public final void queryProductDetails(String productType, List<String> productIds, final o_2 listener) {
        final ArrayList<ProductDetail> details = new ArrayList<ProductDetail>();
        for (String id : productIds) {
            if (SUBS.equals(productType) && SUBS_PRODUCTS.contains(id)) {
                ArrayList<m_2> offers = new ArrayList<m_2>();
                offers.add(new m_2("offer:" + id));
                details.add(new ProductDetail(id, SUBS, offers, null));
            } else if (INAPP.equals(productType) && INAPP_PRODUCTS.contains(id)) {
                details.add(new ProductDetail(id, INAPP, null, new ProductDetail.Offer("offer:" + id)));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(new i_2(i_2.OK, ""), details);
            }
        });
    }

    public final void queryPurchasesAsync(String productType, final p_2 listener) {
        final ArrayList<Purchase> owned = new ArrayList<Purchase>();
        for (Purchase purchase : getTestPurchases()) {
            String id = purchase.a().isEmpty() ? "" : purchase.a().get(0);
            if ((SUBS.equals(productType) ? SUBS_PRODUCTS : INAPP_PRODUCTS).contains(id)) {
                owned.add(purchase);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.d(new i_2(i_2.OK, ""), owned);
            }
        });
    }

    /** Without a purchase set by a test the flow ends as cancelled: nothing is bought. */
    public final i_2 launchFlow(Activity activity, FlowParams params) {
        String id = params.productParamsList.isEmpty() ? "" : params.productParamsList.get(0).productDetails.productId;
        final ArrayList<Purchase> bought = new ArrayList<Purchase>();
        for (Purchase purchase : getTestPurchases()) {
            if (purchase.a().contains(id)) {
                bought.add(purchase);
            }
        }
        // Unlike Play Billing, no purchase screen is shown. On cancel the listener gets a null
        // list, and the call itself returns the OK code either way.
        final i_2 result = bought.isEmpty() ? new i_2(i_2.USER_CANCELED, "unpaid") : new i_2(i_2.OK, "");
        if (purchasesUpdatedListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    purchasesUpdatedListener.d(result, bought.isEmpty() ? null : bought);
                }
            });
        }
        return new i_2(i_2.OK, "");
    }

    public final i_2 d(Activity activity, FlowParams params) {
        return launchFlow(activity, params);
    }

    /** consumeAsync: the purchase is no longer owned. */
    public final void b(ConsumeRequest request, final k_2 listener) {
        boolean owned = false;
        synchronized (BillingClient.class) {
            for (Purchase purchase : purchases) {
                if (purchase.b().equals(request.purchaseToken)) {
                    purchases.remove(purchase);
                    owned = true;
                    break;
                }
            }
        }
        final i_2 result = new i_2(owned ? i_2.OK : i_2.ITEM_NOT_OWNED, "");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.c(result);
            }
        });
    }

    public final void acknowledgePurchase(ValueHolder params, b_2 listener) {
        acknowledge((String) params.value, listener);
    }

    public final void a(TokenTask params, b_2 listener) {
        acknowledge((String) params.payload, listener);
    }

    private void acknowledge(String token, final b_2 listener) {
        boolean owned = false;
        for (Purchase purchase : getTestPurchases()) {
            if (purchase.b().equals(token)) {
                try {
                    // Acknowledging only sets this flag in the stored purchase's JSON, so later
                    // isAcknowledged calls on that same object return true.
                    purchase.c.put("acknowledged", true);
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
                owned = true;
            }
        }
        final i_2 result = new i_2(owned ? i_2.OK : i_2.ITEM_NOT_OWNED, "");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.e(result);
            }
        });
    }
}
