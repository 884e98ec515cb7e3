// Stand-in for Google Play Billing 4.0.0 (com.android.billingclient:billing; no Play store here):
// a client that connects at once and answers every purchase unpaid. The store has no catalogue
// to check against: it answers details for each product id asked. launchBillingFlow shows no
// purchase sheet: the sheet is closed unpaid, so onPurchasesUpdated reports USER_CANCELED and no
// purchase arrives. Only a test may stand in for a user who pays, by setting payer (code of the
// tests alone); the store then records the purchase, whose token sold() confirms to a server.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BillingClient {
    /** Test hook: the user at the purchase sheet. null (always, outside the tests) pays nothing. */
    public interface Payer {
        boolean pays(String sku);
    }

    public static volatile Payer payer;

    /** The store's record of the purchases made: token to product id. */
    private static final Map<String, String> SOLD = new ConcurrentHashMap<>();

    public static final class BillingResponseCode {
        public static final int USER_CANCELED = 1;
        public static final int OK = 0;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int DEVELOPER_ERROR = 5;
        public static final int SERVICE_DISCONNECTED = -1;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Purchase> owned = new ConcurrentHashMap<>();
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** True when the token is of a purchase of this product that the store sold. */
    public static boolean sold(String token, String sku) {
        return token != null && sku != null && sku.equals(SOLD.get(token));
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready || activity == null) return new BillingResult(ready ? BillingResponseCode.DEVELOPER_ERROR : BillingResponseCode.SERVICE_DISCONNECTED);
        String sku = params.skuDetails.getSku();
        Payer user = payer;
        main.post(() -> {
            if (user == null || !user.pays(sku)) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
                return;
            }
            Purchase purchase = new Purchase(sku, UUID.randomUUID().toString());
            SOLD.put(purchase.getPurchaseToken(), sku);
            owned.put(purchase.getPurchaseToken(), purchase);
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), new ArrayList<>(Collections.singletonList(purchase)));
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    /** Details of each product asked, of the type asked (read by the billing-ktx stand-in). */
    List<SkuDetails> skuDetails(SkuDetailsParams params) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skus) list.add(new SkuDetails(sku, params.type));
        return list;
    }

    /** Consumes an owned purchase, so that its product may be bought again. */
    BillingResult consume(ConsumeParams params) {
        return new BillingResult(owned.remove(params.purchaseToken) != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
    }

    BillingResult acknowledge(AcknowledgePurchaseParams params) {
        Purchase purchase = owned.get(params.purchaseToken);
        if (purchase == null) return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED);
        purchase.acknowledged = true;
        return new BillingResult(BillingResponseCode.OK);
    }
}
