package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * Ad helper of one screen: its banner and the interstitial it holds.
 */
public class AdManager {

    /**
     * Null until an interstitial has loaded, and null again once it has been shown.
     */
    public FullScreenAd interstitialAd;
    public AdView adView;
    public String testDevice;

    public static AdManager getInstance(Activity activity) {
        return new AdManager();
    }

    public void setTestDevice(String testDevice) {
        this.testDevice = testDevice;
    }

    /**
     * Puts a banner for the given ad unit into the container and loads it.
     */
    public void loadBanner(FrameLayout adContainer, Activity activity, String adUnitId) {
        adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.AdRequestBuilder().build());
    }

    public void loadInterstitial(Context context, String adUnitId) {
        FullScreenAd.load(context, adUnitId, new AdRequest.AdRequestBuilder().build(), new FullScreenAd.LoadCallback() {
            @Override
            public void onAdLoaded(FullScreenAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
            }
        });
    }

    /**
     * Shows the held interstitial and calls back when it is dismissed; with none held it calls
     * back at once. The two numbers are the callers' own and do not change what is shown.
     */
    public void showInterstitialAd(int first, int second, Activity activity, AdCallback callback) {
        if (interstitialAd == null) {
            callback.onAdClosed();
            return;
        }
        FullScreenAd ad = interstitialAd;
        interstitialAd = null;
        ad.show(activity, new FullScreenAd.DismissCallback() {
            @Override
            public void onAdDismissed() {
                callback.onAdClosed();
            }
        });
    }

    /**
     * Releases the banner.
     */
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
