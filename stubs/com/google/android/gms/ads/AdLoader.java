// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads native ads. There is no ad server: a load reports no fill, unless a test handed an ad for
 * that unit to offer(). Results arrive on the main looper, as the SDK's do.
 */
public class AdLoader {

    private static final Map<String, NativeAd> offered = new HashMap<>();

    /** For tests only: the next load for adUnitId delivers ad. */
    public static void offer(String adUnitId, NativeAd ad) {
        offered.put(adUnitId, ad);
    }

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        NativeAd ad = offered.remove(builder.adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    builder.loadedListener.onNativeAdLoaded(ad);
                } else if (builder.failedListener != null) {
                    builder.failedListener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener loadedListener;
        private AdListener failedListener;

        /**
         * The context is ignored in this stub, while the SDK uses it to load the ad.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            failedListener = listener;
            return this;
        }

        /**
         * The options are dropped in this stub, whereas the SDK applies them to the loaded ad.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
