// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package com.google.android.gms.ads;

/** Told when a shown full-screen ad goes away. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
