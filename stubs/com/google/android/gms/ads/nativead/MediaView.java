// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view a native ad's media goes into. */
public class MediaView extends FrameLayout {

    /**
     * Only this constructor, and no setMediaContent, unlike the SDK's MediaView.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
