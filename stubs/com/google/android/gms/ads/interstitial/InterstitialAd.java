// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * An interstitial. There is no ad server: a load reports no fill, unless a test handed an ad for
 * that unit to offer(). Showing one reports it dismissed.
 */
public class InterstitialAd {

    private static final Map<String, InterstitialAd> offered = new HashMap<>();

    private FullScreenContentCallback contentCallback;

    /** For tests only: the next load for adUnitId delivers ad. */
    public static void offer(String adUnitId, InterstitialAd ad) {
        offered.put(adUnitId, ad);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.report(offered.remove(adUnitId));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        // Nothing is drawn and the callback only hears of a dismissal, unlike the SDK, which first
        // shows the ad full screen.
        if (contentCallback != null) {
            contentCallback.reportDismissed();
        }
    }
}
