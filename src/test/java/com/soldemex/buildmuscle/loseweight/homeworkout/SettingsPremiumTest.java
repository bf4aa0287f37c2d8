/*
 * Exercises the Subs premium screen and SignatureVerifier. Subs is opened from the main screen's
 * premium entry; BillingClient.handOverForTest then feeds it a store result and a purchase list,
 * and the test reads the status text, price button, toasts, the static MainActivity.premiumActive
 * flag and the showAds preference. Purchases are built from JSON and signed with a freshly
 * generated RSA key, so their signatures are well formed but never match the app key, and none of
 * them may turn premium on.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.resources.ResourceIdSetOne;
import app.resources.ResourceIds;
import app.resources.SignatureVerifier;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsPremiumTest {

    /** The app's public key, as Subs passes it. */
    private static final String APP_KEY = "MIIBIjANBgkqhkiG9w0EYYXRJHWEST4IDDGDKoATNAHAiqiqcggvJ82h0Yoa67fltOfjkPKS7tZAmJ05oObvABeauSaI+a035gewhy3mAwqbMpolDxwLpvbfd1nBnTYSM0JhIvXT37k39C8c3OIiesYiMn6JqGY6pB8gMpOG1Am3tlKiQtf1KkyOXZlDrUr3Gg0ZZNOtmUG5mASKJVziGqLHtghgvgim83b9If9C2BtkCzfEO6w1ltefS5NWZiRx4G+go9MUsbhcEokWGW+LIe5skwyj0uPVcR/r+GL/Sv8uU4U3LBp4acws3Hd9s+cMROYb2iQAAis3+m7JNO/gFXnJbqqbp32q7PpAY4/Po359IsAfjAS1/obHDrYiJ3r8SJCARJCS";

    @After
    public void resetPremium() {
        // Both flags are static and outlive a test, so they are reset after each one; one test
        // sets premiumActive before opening Subs.
        MainActivity.premiumActive = false;
        MainActivity.hideAdsOnResume = false;
    }

    private Subs openFromMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.premiumEntry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Subs.class.getName(), intent.getComponent().getClassName());
        Subs subs = Robolectric.buildActivity(Subs.class, intent).setup().get();
        // Drains the main looper so work Subs posted while starting has run before the test reads
        // the screen.
        shadowOf(getMainLooper()).idle();
        return subs;
    }

    private static String text(Subs subs, int id) {
        return ((TextView) subs.findViewById(id)).getText().toString();
    }

    private static BillingResult result(int code) {
        // The debug text is what appears after the generic error message for a code that has no
        // message of its own.
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("debug").build();
    }

    private static Purchase purchase(int state, String signature) throws Exception {
        // purchaseState is spliced in as a bare number, so any int can be tried, including ones
        // that match no defined state.
        return new Purchase("{\"productId\":\"premium_1\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token\",\"acknowledged\":false}", signature);
    }

    /** A real SHA1withRSA signature, made with a fresh key that is not the app's. */
    private static String foreignSignature(String data) throws Exception {
        // A new 2048-bit key pair per call; SHA1withRSA with Base64 NO_WRAP gives a well-formed
        // signature, so verification fails on the key rather than on the format.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
    }

    @Test
    public void premiumScreenFromMainShowsUnpaidStoreAndRejectsForgedPurchase() throws Exception {
        Subs subs = openFromMainScreen();
        Button price = subs.findViewById(ResourceIdSetOne.priceButton);
        assertEquals("Premium not active", text(subs, ResourceIdSetOne.statusText));
        // Without product details from the store the price button carries the generic error text,
        // and pressing it only toasts that text.
        assertEquals(subs.getString(ResourceIds.errorMessage), price.getText().toString());

        price.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(subs.getString(ResourceIds.errorMessage), ShadowToast.getTextOfLatestToast());

        // The signature covers a shorter JSON than the purchase's own and comes from a foreign
        // key, so it cannot verify.
        Purchase forged = purchase(0, foreignSignature("{\"productId\":\"premium_1\"}"));
        BillingClient.handOverForTest(result(BillingResponseCode.OK), Collections.singletonList(forged));
        shadowOf(getMainLooper()).idle();
        // Rejection leaves every premium trace off: flag, button, stored showAds and status text.
        assertEquals("Error: Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.premiumActive);
        assertEquals(View.VISIBLE, price.getVisibility());
        assertFalse(subs.getSharedPreferences("qA1sa2", Context.MODE_PRIVATE).contains("showAds"));
        assertEquals("Premium not active", text(subs, ResourceIdSetOne.statusText));
    }

    @Test
    public void premiumStateShownFollowsMainActivityFlag() {
        MainActivity.premiumActive = true;
        Subs subs = openFromMainScreen();
        assertEquals("Premium active", text(subs, ResourceIdSetOne.statusText));
        // With the flag already set Subs shows itself active and hides the buy button.
        assertEquals(View.GONE, subs.findViewById(ResourceIdSetOne.priceButton).getVisibility());
    }

    @Test
    public void eachStoreResponseCodeAndPurchaseStateShowsItsMessage() throws Exception {
        Subs subs = openFromMainScreen();
        int[][] codes = {
                {BillingResponseCode.FEATURE_NOT_SUPPORTED, ResourceIds.featureNotSupportedMessage},
                {BillingResponseCode.BILLING_UNAVAILABLE, ResourceIds.billingUnavailableMessage},
                {BillingResponseCode.USER_CANCELED, ResourceIds.userCanceledMessage},
                {BillingResponseCode.DEVELOPER_ERROR, ResourceIds.developerErrorMessage},
                {BillingResponseCode.ITEM_UNAVAILABLE, ResourceIds.itemUnavailableMessage},
                {BillingResponseCode.NETWORK_ERROR, ResourceIds.networkErrorMessage},
                {BillingResponseCode.SERVICE_DISCONNECTED, ResourceIds.serviceDisconnectedMessage}};
        // Each code must put its own message in the status text with no looper idle in between, so
        // the update happens within handOverForTest.
        for (int[] code : codes) {
            BillingClient.handOverForTest(result(code[0]), null);
            assertEquals(subs.getString(code[1]), text(subs, ResourceIdSetOne.statusText));
        }

        // A code without its own message: a toast with the store's debug text.
        BillingClient.handOverForTest(result(6), null);
        // The toast joins the error message and the debug text with one space.
        assertEquals(subs.getString(ResourceIds.errorMessage) + " debug", ShadowToast.getTextOfLatestToast());

        // OK with a pending or unspecified purchase only reports it.
        BillingClient.handOverForTest(result(BillingResponseCode.OK), Collections.singletonList(purchase(4, "c2ln")));
        // State 4 shows as pending and 9, which matches no state, as unknown.
        assertEquals("Purchase pending", text(subs, ResourceIdSetOne.statusText));
        BillingClient.handOverForTest(result(BillingResponseCode.OK), Collections.singletonList(purchase(9, "c2ln")));
        assertEquals("Purchase state unknown", text(subs, ResourceIdSetOne.statusText));

        // Already owned: the stand-in store owns nothing, so nothing is restored.
        BillingClient.handOverForTest(result(BillingResponseCode.ITEM_ALREADY_OWNED), null);
        shadowOf(getMainLooper()).idle();
        // After already-owned the status keeps its previous text, premium stays off and the button
        // stays visible.
        assertEquals("Purchase state unknown", text(subs, ResourceIdSetOne.statusText));
        assertFalse(MainActivity.premiumActive);
        assertEquals(View.VISIBLE, subs.findViewById(ResourceIdSetOne.priceButton).getVisibility());
    }

    @Test
    public void signatureVerifierRejectsBadSignaturesAndMalformedInput() throws Exception {
        // verifyPurchase returns false for a foreign signature, a decodable signature that is not
        // valid, text that is not Base64, and an empty signature, data or key.
        String data = "{\"productId\":\"premium_1\",\"purchaseState\":0}";
        assertFalse(SignatureVerifier.verifyPurchase(APP_KEY, data, foreignSignature(data)));
        assertFalse(SignatureVerifier.verifyPurchase(APP_KEY, data, "c2lnbmF0dXJl"));
        assertFalse(SignatureVerifier.verifyPurchase(APP_KEY, data, "not base64 !!"));
        assertFalse(SignatureVerifier.verifyPurchase(APP_KEY, data, ""));
        assertFalse(SignatureVerifier.verifyPurchase(APP_KEY, "", foreignSignature(data)));
        assertFalse(SignatureVerifier.verifyPurchase("", data, foreignSignature(data)));
        // A key string that decodes but is not a key makes it throw IOException instead of
        // returning false.
        assertThrows(IOException.class, () -> SignatureVerifier.verifyPurchase("bm90IGEga2V5", data, foreignSignature(data)));
    }
}
