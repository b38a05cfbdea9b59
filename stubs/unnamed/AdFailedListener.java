// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package unnamed;

public interface AdFailedListener {
    void onAdFailedToLoad(LoadAdError adError);
}
