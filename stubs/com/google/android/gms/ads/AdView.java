// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner. There is no ad server, so a load gets no fill and the banner stays empty. */
public class AdView extends FrameLayout {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Empty here, so nothing loads, unlike the SDK, which fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }

    /** Nothing is held without an ad server. */
    public void destroy() {
    }
}
