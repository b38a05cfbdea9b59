// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package com.google.android.gms.ads.nativead;

/** A native ad's assets. Only a test makes one, to hand to AdLoader.offer. */
public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final String headline, body, callToAction;
    private boolean destroyed;

    /**
     * Unlike the SDK's abstract NativeAd, which only a load produces, this one is built directly
     * from three fixed assets.
     */
    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    /** None in this stand-in. */
    public String getStore() {
        return null;
    }

    /** None in this stand-in. */
    public String getAdvertiser() {
        return null;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** None in this stand-in. */
    public Double getStarRating() {
        return null;
    }

    /** None in this stand-in. */
    public String getPrice() {
        return null;
    }

    public void destroy() {
        // Only sets a flag that nothing reads, while the SDK releases the ad's resources.
        destroyed = true;
    }
}
