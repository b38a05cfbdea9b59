package com.solralor.vivahgeet.personalads;

import android.app.Activity;

import com.solralor.vivahgeet.VivahPreferences;

import unnamed.AdRequest;
import unnamed.FullScreenAd;
import unnamed.LoadAdError;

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
    public FullScreenAd appOpenAd;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(OpenAdListener listener) {
        FullScreenAd.load(activity, VivahPreferences.appOpenAdUnitId, new AdRequest.AdRequestBuilder().build(), new FullScreenAd.LoadCallback() {
            @Override
            public void onAdLoaded(FullScreenAd ad) {
                appOpenAd = ad;
                listener.onComplete();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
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
        isShowingAd = true;
        appOpenAd.show(activity, new FullScreenAd.DismissCallback() {
            @Override
            public void onAdDismissed() {
                appOpenAd = null;
                isShowingAd = false;
                listener.onComplete();
            }
        });
    }
}
