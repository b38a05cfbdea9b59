/*
 * Sets up process-wide state when the application starts. It stores itself in a static field,
 * opens the private "vivahpref" shared preferences and keeps an editor for them, and starts the
 * Mobile Ads SDK. Screens read the static ad unit ID strings directly; the reading screen, for
 * example, passes the banner and interstitial IDs to its ad manager.
 */
package com.solralor.vivahgeet;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Entry point of the application. On application created app, it will initialize the preferences and Ad preferences.
 *
 */
public class VivahPreferences extends Application {
     /**
      * Set only in onCreate, so getInstance returns null until the Application's onCreate has run.
      */
     public static VivahPreferences instance;

    public static String nativeAdUnitId = "<native-ad-unit-id>";
    public static String bannerAdUnitId = "<banner-ad-unit-id>";
    public static String secondBannerAdUnitId = "<second-banner-ad-unit-id>";
    public static String interstitialAdUnitId = "<interstitial-ad-unit-id>";
    public static String secondInterstitialAdUnitId = "<second-interstitial-ad-unit-id>";
    public static String appOpenAdUnitId = "<app-open-ad-unit-id>";

    public static VivahPreferences getInstance(){
        return instance;
    }

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    @Override
    public void onCreate() {
        super.onCreate();

        // Installing a VM policy built with no detections or penalties replaces whatever VM policy
        // was in effect before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        preferences = getSharedPreferences("vivahpref", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        preferencesEditor.commit();
        instance = this;
        // Starts ad SDK initialization without waiting for it, since the completion listener is
        // empty and the method returns straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void logMessage(String aMessage) {
    }
}
