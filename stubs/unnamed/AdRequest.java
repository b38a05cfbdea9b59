// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package unnamed;

public class AdRequest {

    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
