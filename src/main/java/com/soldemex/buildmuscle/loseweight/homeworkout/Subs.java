/*
 * Sells a single one-time premium product through the Play Billing library and turns ads off once
 * it is owned. onCreate binds the views and preferences and then calls setUpBilling, which builds
 * the client with purchasesListener; fetchPrice connects, looks up the product "premium_1" and
 * shows its price, and only a shown price sets priceLoaded, which unlocks the buy button. Tapping
 * the button reconnects and launches the billing flow. purchasesListener sends each returned
 * purchase through handlePurchase (signature check, then acknowledge), or calls
 * restoreOwnedPurchase when the item is already owned. Both success paths end in removeAds, and
 * onDestroy ends the connection.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import app.resources.ResourceIdSetOne;
import app.resources.ResourceIdSetTwo;
import app.resources.ResourceIds;
import app.resources.SignatureVerifier;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Subs extends AppCompatActivity {
    /**
     * Shows the fetched price and starts a purchase; it is hidden once premium is active.
     */
    private Button priceButton;
    /**
     * Receives the messages for purchase results, errors and premium status.
     */
    private TextView statusText;

    /**
     * Receives the outcome of every launchBillingFlow. OK with a list handles each purchase;
     * ITEM_ALREADY_OWNED triggers a restore; the listed error codes show a matching message in
     * statusText. Any other code shows a toast with the library's debug message.
     */
    private PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            int responseCode = billingResult.getResponseCode();
            // An OK result with a null list matches none of the branches below and ends in the
            // generic toast.
            if (responseCode == BillingClient.BillingResponseCode.OK && (purchases != null)) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                // The owned purchase is not delivered with this result, so it is fetched with a
                // separate query.
                restoreOwnedPurchase();
            } else if (responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                statusText.setText(getResources().getString(ResourceIds.featureNotSupportedMessage));
            } else if (responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                statusText.setText(getResources().getString(ResourceIds.billingUnavailableMessage));
            } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                statusText.setText(getResources().getString(ResourceIds.userCanceledMessage));
            } else if (responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
                statusText.setText(getResources().getString(ResourceIds.developerErrorMessage));
            } else if (responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
                statusText.setText(getResources().getString(ResourceIds.itemUnavailableMessage));
            } else if (responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR) {
                statusText.setText(getResources().getString(ResourceIds.networkErrorMessage));
            } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                statusText.setText(getResources().getString(ResourceIds.serviceDisconnectedMessage));
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(ResourceIds.errorMessage) + " " + billingResult.getDebugMessage(), Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Created in setUpBilling and shared by fetchPrice, the buy button, restoreOwnedPurchase and
     * handlePurchase; the connection is ended in onDestroy.
     */
    private BillingClient billingClient;

    private SharedPreferences prefs;

    /**
     * Empty until a lookup starts, then the error text, then the real price if one is found. The
     * 3-second timer treats both empty and the error text as "no price".
     */
    private String formattedPrice = "";
    /**
     * Set to true only after the price text is on the button; the buy button refuses to start a
     * purchase while it is false.
     */
    private boolean priceLoaded = false;

    /**
     * Connects the billing client. On success it runs the product lookup on a background thread
     * and starts a fallback timer on the main thread; on a failed setup it shows the error text at
     * once.
     */
    private void fetchPrice() {
        Log.e("test", "getPrice");

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.e("test", "onBillingSetupFinished");
                Log.e("test", "billingResult.getResponseCode() = " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e("test", "BillingResponseCode.OK");
                    // A new single-thread executor per call; it only runs the one lookup task
                    // below.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("test", "run()");
                            // The error text is set before the query, so if no matching product
                            // comes back the value stays the error text and the timer reports
                            // failure.
                            formattedPrice = getResources().getString(ResourceIds.errorMessage);
                            // Requests details for the one in-app, one-time product whose id is
                            // "premium_1".
                            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId("premium_1").setProductType(BillingClient.ProductType.INAPP).build())).build();
                            billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                                @Override
                                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                                    Log.e("test", "onProductDetailsResponse");
                                    // A null list leaves formattedPrice as the error text.
                                    if (productDetailsList != null) {
                                        Log.e("test", "if (productDetailsList != null)");
                                        Log.e("test", "productDetailsList = " + productDetailsList);
                                        for (ProductDetails details : productDetailsList) {
                                            Log.e("test", "for");
                                            try {
                                                String ProductId = details.getProductId();
                                                Log.e("test", "ProductId = " + ProductId);
                                                // Only an entry whose id matches, ignoring case,
                                                // updates the price.
                                                if (ProductId.equalsIgnoreCase("premium_1")) {
                                                    Log.e("test", "if ProductId");
                                                    // If the one-time offer details are missing, the
                                                    // resulting exception is caught below and
                                                    // formattedPrice keeps the error text.
                                                    formattedPrice = details.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                                    Log.e("test", "formattedPrice = " + formattedPrice);
                                                    // Button text and priceLoaded change on the main
                                                    // thread because this callback may arrive on another
                                                    // thread.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Log.e("test", "runOnUiThread");
                                                            priceButton.setText(getResources().getString(ResourceIds.priceLabel) + ": " + formattedPrice);
                                                            priceLoaded = true;
                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    });
                    // The one lookup runs, then the executor's thread ends.
                    executor.shutdown();

                    // The timer is created on the main thread so that onFinish runs there and can
                    // update priceButton.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("test", "cdtAds");
                            // after 3 seconds, show the error text if no price has arrived
                            new CountDownTimer(3000, 3000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    Log.e("test", "onFinish");
                                    // If the price came back in time, neither test matches and the
                                    // button keeps the price. If it comes back after 3 seconds,
                                    // the main-thread update at the price callback still replaces
                                    // the error text and sets priceLoaded to true.
                                    if (formattedPrice.equals("") || formattedPrice.equalsIgnoreCase(getResources().getString(ResourceIds.errorMessage))) {
                                        Log.e("test", "onFinish if");
                                        Log.e("test", "formattedPrice = " + formattedPrice);
                                        priceButton.setText(getResources().getString(ResourceIds.errorMessage));
                                        priceLoaded = false;
                                    }
                                }
                            }.start();
                        }
                    });
                } else {
                    // A failed setup shows the error text right away and starts no timer, so the
                    // buy button stays locked.
                    priceButton.setText(getResources().getString(ResourceIds.errorMessage));
                    priceLoaded = false;
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Queries the in-app purchases this account already owns. The first one that is PURCHASED and
     * passes verifySignature turns premium on. A non-OK result or a null list ends silently, and
     * nothing changes.
     */
    private void restoreOwnedPurchase() {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
        billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> owned) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || owned == null) {
                    return;
                }
                for (Purchase purchase : owned) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                            && verifySignature(purchase.getOriginalJson(), purchase.getSignature())) {
                        // Status text and removeAds touch views, so they are posted to the main
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                statusText.setText(getResources().getString(ResourceIds.premiumActiveStatus));
                                removeAds();
                            }
                        });
                        // Stops after the first valid purchase, so removeAds runs at most once per
                        // query.
                        return;
                    }
                }
            }
        });
    }

    /**
     * Touches priceButton, so it must run on the main thread. It sets both MainActivity flags and
     * stores showAds=false in "qA1sa2", where the ad screens read it.
     */
    private void removeAds() {
        Log.e("test", "removeAds 1");
        MainActivity.premiumActive = true;
        MainActivity.hideAdsOnResume = true;
        Log.e("test", "removeAds 2");
        prefs.edit().putBoolean("showAds", false).apply();
        Log.e("test", "removeAds 3");
        // With the button gone, no further purchase can be started from this screen.
        priceButton.setVisibility(View.GONE);
        Log.e("test", "removeAds 4");
    }

    /**
     * Builds the client with purchasesListener and pending one-time purchases enabled, then starts
     * the price lookup at once. The views and prefs must already be assigned, because fetchPrice's
     * callbacks use priceButton.
     */
    private void setUpBilling() {
        PendingPurchasesParams pending = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();

        Log.e("test", "setUpBilling 1");
        billingClient = BillingClient.newBuilder(this).setListener(purchasesListener).enablePendingPurchases(pending).build();
        Log.e("test", "setUpBilling 2");
        fetchPrice();
    }

    // checks the purchase data against the app's public key
    private boolean verifySignature(String signedData, String signature) {
        try {
            return SignatureVerifier.verifyPurchase("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzfosarnbU78p3Fmd94hygOnokDGY1sTKtT45pXvqNLxhxWuC+i186bynte8tQzcuAcpcNrdJtttcs3oTfNXNL6SmYhRX65x15X8o7TAlppXiMd3PsWN0bZ4dSfKT3Yc7zsLxKdw0PagRZBoCfCu7Nt9XXYUscOF7eQTFUJdvVsIIjyagtewv54l9St5F7FjaRdrOI8k4wyreX3XYUjHb7J+au3TWipzgFuiKPU+GGu9anzji4wELzN/n+RO/Fr9zI1B6JCk2aosn7Ua3u+pWWHFf1pWBJjh6+q9JBY/kZThGqhbod10j6XeLF7/Kv665YtZlyVR7/jrSHkHeE1h5GQIDAQAB", signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Only a PURCHASED purchase with a valid signature can grant premium. If it is not yet
     * acknowledged, removeAds waits for acknowledgeListener to report OK; if it is already
     * acknowledged, premium is granted here at once. PENDING and UNSPECIFIED_STATE only show a
     * message and grant nothing.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!verifySignature(purchase.getOriginalJson(), purchase.getSignature())) {
                Toast.makeText(getApplicationContext(), "Error: Invalid Purchase", Toast.LENGTH_LONG).show();
                return;
            }
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // The result arrives in acknowledgeListener; nothing further happens here.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
            } else {
                statusText.setText(getResources().getString(ResourceIds.purchaseAlreadyAcknowledgedMessage));
                removeAds();
            }
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            statusText.setText(getResources().getString(ResourceIds.purchasePendingMessage));
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            statusText.setText(getResources().getString(ResourceIds.purchaseUnspecifiedMessage));
        }
    }

    /**
     * Grants premium only when the acknowledge call returns OK; any other code changes nothing and
     * shows no message.
     */
    AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            Log.e("test", "onAcknowledgePurchaseResponse");
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Log.e("test", "== BillingClient.BillingResponseCode.OK 1");
                statusText.setText(getResources().getString(ResourceIds.purchaseAcknowledgedMessage));
                Log.e("test", "== BillingClient.BillingResponseCode.OK 2");
                removeAds();
                Log.e("test", "== BillingClient.BillingResponseCode.OK 3");
            }
        }
    };

    /**
     * Views and preferences are assigned before setUpBilling because the billing callbacks started
     * there use priceButton, statusText and prefs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIdSetTwo.subsLayout);

        ActivityHelper helper = new ActivityHelper();
        helper.setUpLayout(this, findViewById(ResourceIdSetOne.subsRoot));
        helper.setUpWindow(this);

        // This is the same preferences file the setup screens write to; removeAds stores showAds
        // here.
        prefs = getSharedPreferences("qA1sa2", MODE_PRIVATE);

        priceButton = findViewById(ResourceIdSetOne.priceButton);
        statusText = findViewById(ResourceIdSetOne.statusText);

        ImageView backButton = findViewById(ResourceIdSetOne.backButton);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Does nothing but a toast until a price has been shown. Each tap opens a connection,
        // queries "premium_1" again without checking the setup result code, and launches the
        // purchase flow for each returned product entry.
        priceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceLoaded) {
                    billingClient.startConnection(new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(BillingResult billingResult) {
                            QueryProductDetailsParams queryProductDetailsParams =
                                    QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId("premium_1").setProductType(BillingClient.ProductType.INAPP).build())).build();
                            billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                                @Override
                                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                                    if (productDetailsList != null) {
                                        for (ProductDetails productDetails : productDetailsList) {

                                            ImmutableList<BillingFlowParams.ProductDetailsParams> productList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
                                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build();
                                            billingClient.launchBillingFlow(Subs.this, billingFlowParams);
                                        }
                                    }
                                }
                            });
                        }
                        @Override
                        public void onBillingServiceDisconnected() {
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(ResourceIds.errorMessage), Toast.LENGTH_LONG).show();
                }
            }
        });

        // The price lookup starts only after all listeners are set up.
        setUpBilling();

        // The static flag decides the first status shown. If premium is active the button is
        // hidden, and a price that arrives later changes only its text, not its visibility.
        if (MainActivity.premiumActive) {
            statusText.setText(getResources().getString(ResourceIds.premiumActiveStatus));
            priceButton.setVisibility(View.GONE);
        } else {
            statusText.setText(getResources().getString(ResourceIds.premiumInactiveStatus));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers a screen destroyed before setUpBilling assigned the client;
        // endConnection releases the billing service connection.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
