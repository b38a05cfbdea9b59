// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package com.google.android.gms.ads;

/** Events of an ad load; a listener overrides those it needs. */
public abstract class AdListener {
    /**
     * Only the failure hook exists here; the SDK's AdListener has more events.
     */
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
