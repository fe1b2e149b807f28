// Stand-in for Play Billing's Purchase: c = the parsed purchase JSON, a() = products, b() = purchaseToken.
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike Play Billing's Purchase, there are no getters for order id, purchase time, quantity or
 * auto-renewal.
 */
public class Purchase {

    public final String originalJson;
    public final String signature;
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    public final ArrayList<String> a() {
        ArrayList<String> products = new ArrayList<String>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    public final String b() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public final ArrayList<String> getSkus() {
        return a();
    }

    public final ArrayList<String> getProducts() {
        return a();
    }

    public final String getPurchaseToken() {
        return b();
    }

    public final int getPurchaseState() {
        return c.optInt("purchaseState", 1) != 4 ? PurchaseState.PURCHASED : PurchaseState.PENDING;
    }

    public final boolean isAcknowledged() {
        return c.optBoolean("acknowledged", true);
    }

    public final String getOriginalJson() {
        return originalJson;
    }

    public final String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
