/*
 * Single-method interface, so a lambda can serve as the callback.
 */
package com.solralor.vivahgeet.personalads;

/**
 * Called once the app-open ad step is over, whether an ad was shown or not.
 */
public interface AdFinishedCallback {
    void onFinished();
}
