// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Told how the load of a full-screen ad ended. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    /** Stand-in only: reports ad, or no fill when it is null, on the main looper as the SDK does. */
    public void report(AdT ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    onAdLoaded(ad);
                } else {
                    // A failure here always carries a no-fill error; the SDK reports other error
                    // kinds too.
                    onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }
}
