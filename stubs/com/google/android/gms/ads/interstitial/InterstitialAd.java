// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;
import java.util.Map;

/**
 * An interstitial. There is no ad server: a load reports no fill, unless a test handed an ad for that
 * unit to offer(). Showing one reports it dismissed. Results arrive on the main looper, as the
 * SDK's do.
 */
public class InterstitialAd {

    private static final Map<String, InterstitialAd> offered = new HashMap<>();

    private FullScreenContentCallback contentCallback;

    /** For tests only: the next load for adUnitId delivers ad. */
    public static void offer(String adUnitId, InterstitialAd ad) {
        offered.put(adUnitId, ad);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        InterstitialAd ad = offered.remove(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    callback.onAdLoaded(ad);
                } else {
                    callback.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (contentCallback != null) {
                    contentCallback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
