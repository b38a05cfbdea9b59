// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package unnamed;

import android.content.Context;

public class AdsSdk {

    /** Nothing to start without an ad server: reports the status at once. */
    public static void initialize(Context context, AdsInitListener listener) {
        listener.onInitialized(new AdsInitStatus());
    }
}
