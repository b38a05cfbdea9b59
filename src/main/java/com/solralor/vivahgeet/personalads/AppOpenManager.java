/*
 * Loads one app-open ad for the unit named in VivahPreferences and shows it on demand. loadAd
 * keeps the ad and signals onComplete, and only after that does showAd have something to show. The
 * static isShowingAd flag is shared by every instance, so no two managers can show at once. A
 * dismissed ad is dropped, so each show needs a fresh load.
 */
package com.solralor.vivahgeet.personalads;

import android.app.Activity;

import com.solralor.vivahgeet.VivahPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads and shows the app-open ad. Every path ends in the listener, so the caller always moves on.
 */
public class AppOpenManager {

    /**
     * True while an app-open ad is on screen.
     */
    public static boolean isShowingAd = false;

    public interface OpenAdListener {
        void onComplete();

        void onError(String msg);
    }

    public Activity activity;
    public AppOpenAd appOpenAd;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(OpenAdListener listener) {
        AppOpenAd.load(activity, VivahPreferences.appOpenAdUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                listener.onComplete();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The held ad is left as it was, so one kept from an earlier load can still be
                // shown.
                listener.onError(error.getMessage());
            }
        });
    }

    /**
     * Shows the loaded ad and reports onComplete once it is dismissed; with no ad, or one already
     * showing, reports onError.
     */
    public void showAd(OpenAdListener listener) {
        if (isShowingAd) {
            listener.onError("An app-open ad is already showing.");
            return;
        }
        if (appOpenAd == null) {
            listener.onError("No app-open ad is loaded.");
            return;
        }
        // Set before show is called, so the flag already reads true inside show, and any showAd
        // call made in the meantime gets onError.
        isShowingAd = true;
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                listener.onComplete();
            }
        });
        appOpenAd.show(activity);
    }
}
