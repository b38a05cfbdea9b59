/*
 * One method, so a caller can pass a lambda that continues its flow.
 */
package com.solralor.vivahgeet.personalads;

/**
 * Called by AdManager.showInterstitialAd once the interstitial step is over: when the ad is
 * dismissed, or at once when none is held.
 */
public interface AdCallback {
    void onAdClosed();
}
