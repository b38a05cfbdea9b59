// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package unnamed;

public class LoadRequest {

    public static class LoadRequestBuilder {
        public LoadRequest build() {
            return new LoadRequest();
        }
    }
}
