// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package com.google.android.gms.ads;

/** Told how the load of a full-screen ad ended. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
