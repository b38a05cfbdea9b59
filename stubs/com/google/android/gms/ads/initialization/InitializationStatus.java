// Plain stand-in for the ad SDK (Google Mobile Ads), which no registry serves here: not the SDK.
package com.google.android.gms.ads.initialization;

/**
 * Empty here, unlike the SDK's, which reports adapter statuses.
 */
public class InitializationStatus {
}
