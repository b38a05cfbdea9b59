// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package com.google.android.gms.ads;

/** Why a load failed; with no ad server it is always no fill. */
public class LoadAdError {

    private final String message;

    private LoadAdError(String message) {
        this.message = message;
    }

    static LoadAdError noFill() {
        return new LoadAdError("No fill.");
    }

    /**
     * Message only; the SDK's error also carries a code and a domain.
     */
    public String getMessage() {
        return message;
    }
}
