// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * A full-screen ad: an interstitial or an app-open ad. There is no ad server: a load reports no
 * fill, unless a test handed an ad for that unit to offer(). Showing one reports it dismissed.
 * Results arrive on the main looper, as the SDK's do.
 */
public class FullScreenAd {

    public interface LoadCallback {
        void onAdLoaded(FullScreenAd ad);

        void onAdFailedToLoad(LoadAdError error);
    }

    public interface DismissCallback {
        void onAdDismissed();
    }

    private static final Map<String, FullScreenAd> offered = new HashMap<>();

    /** For tests only: the next load for adUnitId delivers ad. */
    public static void offer(String adUnitId, FullScreenAd ad) {
        offered.put(adUnitId, ad);
    }

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        FullScreenAd ad = offered.remove(adUnitId);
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

    public void show(Activity activity, DismissCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdDismissed();
            }
        });
    }
}
