/*
 * Splash screen that picks the start screen and, when online, shows an app-open ad first. onCreate
 * reads the inst flag written by Activity_Disclaimer. onResume either posts a delayed run when
 * offline or waits for the ad-finished callback. Both paths end in openNextScreen, which opens the
 * next screen and closes the splash. onPause clears any delayed run still pending.
 */
package com.solralor.vivahgeet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.solralor.vivahgeet.personalads.Activity_forOpenad;
import com.solralor.vivahgeet.personalads.AdFinishedCallback;
import com.solralor.vivahgeet.personalads.AdManager;

public class Launch_activity extends Activity_forOpenad {

    public SharedPreferences preferences;
    public boolean isInstalled = false;
    public AdManager adManager;
    public Intent launchIntent;
    /**
     * Bound to the main looper so the delayed run executes on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

        @Override
    public void onBackPressed() {
            // Moves the task to the background as well as finishing, so back leaves the app
            // instead of showing an earlier screen.
            finish();
            moveTaskToBack(true);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        adManager = AdManager.getInstance(this);
        adManager.setTestDevice("true");
        preferences = getSharedPreferences("HindiVivahPref", MODE_PRIVATE);
        // Read once here; the false default sends a first run, with no stored flag, to the
        // disclaimer.
        isInstalled = preferences.getBoolean("inst",false);
    }
    public void openNextScreen(){
        // For example, after allow was tapped once, inst is true and Open_activity opens;
        // otherwise Activity_Disclaimer does.
        if (isInstalled) {
            launchIntent = new Intent(getApplicationContext(), Open_activity.class);
        }else {
            launchIntent = new Intent(getApplicationContext(), Activity_Disclaimer.class);
        }
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
        // Finishing removes the splash, so back from the next screen does not return to it.
        finish();
    }
    @Override
    public void onResume() {

        // This runs on every resume, so coming back to this screen schedules openNextScreen again.
        // Offline, a fixed 3000 ms delay applies, and onPause cancels it. Online, the screen moves
        // on only when the ad callback fires.
        if (!isNetworkConnected()){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openNextScreen();
                }
            },3000);
        }else {
            showOpenAdIfConnected(this, new AdFinishedCallback() {
                @Override
                public void onFinished() {
                    openNextScreen();
                }
            });
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // A null token removes every callback and message posted to this handler, including the
        // pending delayed run.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }


}
