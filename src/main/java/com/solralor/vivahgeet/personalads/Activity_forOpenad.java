/*
 * Base screen that can show an app open ad and then hand control back through a callback.
 * showOpenAdIfConnected first checks for a connected active network. Without one it calls the
 * callback at once. Otherwise it creates an AppOpenManager for the given activity, loads an ad and
 * then asks the manager to show it. Each load and show outcome ends in callback.onFinished, so the
 * caller's next step runs whether or not an ad appears. onCreate resets the static
 * AppOpenManager.isShowingAd flag.
 */
package com.solralor.vivahgeet.personalads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_forOpenad  extends AppCompatActivity {
    public AppOpenManager appOpenManager;
    public void showOpenAdIfConnected(Activity activity, AdFinishedCallback callback) {

        if (isNetworkConnected()) {
            loadAndShowOpenAd(activity, callback);
        } else {
            callback.onFinished();
        }
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no active network, which counts as not connected.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * Loads an app open ad and tries to show it; the callback is always notified afterwards.
     */
    public void loadAndShowOpenAd(Activity activity, AdFinishedCallback callback) {
        // The listeners below read this field rather than a local copy, so they act on whichever
        // manager was stored most recently.
        appOpenManager = new AppOpenManager(activity);
        appOpenManager.loadAd(new AppOpenManager.OpenAdListener() {
            @Override
            public void onComplete() {
                appOpenManager.showAd(new AppOpenManager.OpenAdListener() {
                    @Override
                    public void onComplete() {
                        callback.onFinished();
                    }

                    @Override
                    public void onError(String msg) {
                        callback.onFinished();
                    }
                });
            }
            @Override
            public void onError(String msg) {
                // Even a failed load goes on to showAd, and both of its outcomes call onFinished.
                appOpenManager.showAd(new AppOpenManager.OpenAdListener() {
                    @Override
                    public void onComplete() {
                        callback.onFinished();
                    }

                    @Override
                    public void onError(String msg) {
                        callback.onFinished();
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is static and shared by every AppOpenManager user, and it is cleared each time
        // a screen of this type is created.
        AppOpenManager.isShowingAd = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
