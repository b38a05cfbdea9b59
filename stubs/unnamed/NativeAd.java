// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package unnamed;

/** A native ad's assets. Only a test makes one, to hand to AdLoader.offer. */
public class NativeAd {

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final String headline, body, callToAction;
    private boolean destroyed;

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    /** The store; none in this stand-in. */
    public String h() {
        return null;
    }

    /** The advertiser; none in this stand-in. */
    public String b() {
        return null;
    }

    /** The headline. */
    public String e() {
        return headline;
    }

    /** The body. */
    public String c() {
        return body;
    }

    /** The call to action. */
    public String d() {
        return callToAction;
    }

    /** The star rating; none in this stand-in. */
    public Double g() {
        return null;
    }

    /** The price; none in this stand-in. */
    public String f() {
        return null;
    }

    public void destroy() {
        destroyed = true;
    }
}
