/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing 7.x), which
 * is not served here. It holds only the members Subs calls. It is a store that is never there:
 * every request is answered with the one fixed response code BILLING_UNAVAILABLE (3), it sells
 * nothing (no product details) and owns nothing (no purchases). Answers come on the main thread,
 * as the real library delivers them. Only a test's own call to handOverForTest may hand the
 * listener a purchase result.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int NETWORK_ERROR = 12;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    /** The stand-in store's only answer. */
    static final BillingResult UNAVAILABLE = BillingResult.newBuilder()
            .setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE)
            .setDebugMessage("Stand-in store: Google Play Billing is not available").build();

    private static final List<BillingClient> open = new ArrayList<>();

    /**
     * The context is ignored here; the real builder needs it to reach the Play Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The params are ignored, and build() works without this call, whereas the real builder
         * throws when pending purchases for one-time products were not enabled.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new UnavailableStore(listener);
        }
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void endConnection();

    /**
     * Test hook, not in the real API: hands result and purchases to the purchases listener of the
     * newest client that has not ended its connection, as the store does after a purchase flow.
     */
    public static void handOverForTest(BillingResult result, List<Purchase> purchases) {
        if (open.isEmpty()) {
            throw new IllegalStateException("No open billing client");
        }
        ((UnavailableStore) open.get(open.size() - 1)).listener.onPurchasesUpdated(result, purchases);
    }

    private static final class UnavailableStore extends BillingClient {
        private final PurchasesUpdatedListener listener;
        private final Handler main = new Handler(Looper.getMainLooper());

        UnavailableStore(PurchasesUpdatedListener listener) {
            this.listener = listener;
            open.add(this);
        }

        @Override
        public void startConnection(BillingClientStateListener stateListener) {
            main.post(() -> stateListener.onBillingSetupFinished(UNAVAILABLE));
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
            main.post(() -> l.onProductDetailsResponse(UNAVAILABLE, Collections.<ProductDetails>emptyList()));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
            main.post(() -> l.onQueryPurchasesResponse(UNAVAILABLE, Collections.<Purchase>emptyList()));
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
            main.post(() -> l.onAcknowledgePurchaseResponse(UNAVAILABLE));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // As the real client does for a flow that cannot start, the failure also goes to the listener.
            main.post(() -> listener.onPurchasesUpdated(UNAVAILABLE, null));
            return UNAVAILABLE;
        }

        @Override
        public void endConnection() {
            // Only takes the client off the handOverForTest list; later calls here still answer
            // BILLING_UNAVAILABLE, where the real client, once ended, answers
            // SERVICE_DISCONNECTED.
            open.remove(this);
        }
    }
}
