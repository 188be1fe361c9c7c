/*
 * Callback for a single showing of an interstitial, handed to showInterstitial, with one method
 * for each of the two outcomes.
 */
package util;

/**
 * Told how a shown interstitial ended: closed by the user, or not shown at all.
 */
public interface AdCallback {
    void onAdClosed();

    void onAdFailedToShow();
}
