/*
 * Keeps one screen's banner and at most one interstitial. loadInterstitial fills the interstitial
 * field when its load callback fires, and showInterstitialAd takes the ad out of the field and
 * shows it, so each loaded ad is shown once. getInstance builds a fresh manager on every call, so
 * nothing is shared between screens or calls. loadInterstitial must have delivered before
 * showInterstitialAd is called, or the callback simply runs straight away.
 */
package com.solralor.vivahgeet.personalads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Ad helper of one screen: its banner and the interstitial it holds.
 */
public class AdManager {

    /**
     * Null until an interstitial has loaded, and null again once it has been shown.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;
    public String testDevice;

    /**
     * The activity argument is not read; every call returns a new, empty manager.
     */
    public static AdManager getInstance(Activity activity) {
        return new AdManager();
    }

    public void setTestDevice(String testDevice) {
        this.testDevice = testDevice;
    }

    /**
     * Puts a banner for the given ad unit into the container and loads it.
     */
    public void loadBanner(FrameLayout adContainer, Activity activity, String adUnitId) {
        adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        // Clearing first leaves only this banner in the container when loadBanner runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitial(Context context, String adUnitId) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed reload also drops an ad that an earlier load had left held.
                interstitialAd = null;
            }
        });
    }

    /**
     * Shows the held interstitial and calls back when it is dismissed; with none held it calls
     * back at once. The two numbers are the callers' own and do not change what is shown.
     */
    public void showInterstitialAd(int first, int second, Activity activity, AdCallback callback) {
        // With nothing held, the callback runs on the caller's thread before this method returns.
        if (interstitialAd == null) {
            callback.onAdClosed();
            return;
        }
        InterstitialAd ad = interstitialAd;
        // Cleared before showing, so a second call made while this ad is up calls back at once
        // instead of showing it again.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
            }
        });
        ad.show(activity);
    }

    /**
     * Releases the banner.
     */
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
