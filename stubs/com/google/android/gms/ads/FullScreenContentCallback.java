// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Told when a shown full-screen ad goes away. */
public abstract class FullScreenContentCallback {
    /**
     * Only the dismissal hook exists here; the SDK also reports showing and failures to show.
     */
    public void onAdDismissedFullScreenContent() {
    }

    /** Stand-in only: a shown ad goes away at once, reported on the main looper. */
    public void reportDismissed() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onAdDismissedFullScreenContent();
            }
        });
    }
}
