// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Nothing to start without an ad server: reports the status at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Runs the listener synchronously inside initialize here, while the SDK reports completion
        // later on the main thread.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
