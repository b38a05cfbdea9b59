/*
 * Runs the launch sequence. Launch_activity uses the network state and the saved inst flag to go
 * either to Activity_Disclaimer or to Open_activity, and the disclaimer's buttons set that flag or
 * close the screen. The next screen is read from the intents the shadow application records. Ad
 * loads and dismissals arrive as main-looper tasks, so each test idles the looper, or advances it
 * by a set time, before checking where the app went.
 */
package com.solralor.vivahgeet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.solralor.vivahgeet.personalads.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;


/** The app's start as Android runs it: the manifest's application, then its launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private String nextScreen() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartOnlineEndsOnDisclaimerAfterTheAppOpenStep() {
        // Robolectric builds the application class that the manifest names, so this checks that it
        // is VivahPreferences.
        assertTrue(app instanceof VivahPreferences);
        Launch_activity launch = Robolectric.buildActivity(Launch_activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        String landed = nextScreen();
        // Prints to the test output only; it changes nothing.
        System.out.println("App landed on: " + landed);
        assertEquals(Activity_Disclaimer.class.getName(), landed);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void appOpenAdIsShownThenDismissedBeforeMovingOn() {
        boolean[] showing = new boolean[1];
        // The offered ad records the shared flag at the moment show runs; AppOpenManager sets the
        // flag before calling show, so true is expected.
        AppOpenAd.offer(VivahPreferences.appOpenAdUnitId, new AppOpenAd() {
            @Override
            public void show(Activity activity) {
                showing[0] = AppOpenManager.isShowingAd;
                super.show(activity);
            }
        });
        Launch_activity launch = Robolectric.buildActivity(Launch_activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(showing[0]);
        // After idling, the dismissal has run: the flag is cleared, the held ad is dropped and the
        // next screen has started.
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(launch.appOpenManager.appOpenAd);
        assertEquals(Activity_Disclaimer.class.getName(), nextScreen());
    }

    @Test
    public void offlineStartWaits3000Ms() {
        ActivityController<Launch_activity> launch = Robolectric.buildActivity(Launch_activity.class).create();
        ConnectivityManager cm = (ConnectivityManager) launch.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed after create but before start and resume, so only what the
        // activity checks from start on sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        launch.start().resume();
        // 2999 ms starts nothing and one more millisecond does, so the offline wait is exactly
        // 3000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(nextScreen());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Activity_Disclaimer.class.getName(), nextScreen());
    }

    @Test
    public void laterStartsOpenHome() {
        // A true inst flag in this preferences file marks the disclaimer as already accepted;
        // commit writes it before the launch reads it.
        app.getSharedPreferences("HindiVivahPref", Context.MODE_PRIVATE).edit().putBoolean("inst", true).commit();
        Robolectric.buildActivity(Launch_activity.class).setup();
        shadowOf(getMainLooper()).idle();
        assertEquals(Open_activity.class.getName(), nextScreen());
    }

    @Test
    public void allowStoresTheFlagAndOpensHome() {
        Activity_Disclaimer disclaimer = Robolectric.buildActivity(Activity_Disclaimer.class).setup().get();
        disclaimer.allowView.performClick();
        assertTrue(app.getSharedPreferences("HindiVivahPref", Context.MODE_PRIVATE).getBoolean("inst", false));
        assertEquals(Open_activity.class.getName(), nextScreen());
        assertTrue(disclaimer.isFinishing());
    }

    @Test
    public void notNowClosesAndTermsLinkOpens() {
        Activity_Disclaimer disclaimer = Robolectric.buildActivity(Activity_Disclaimer.class).setup().get();
        Spanned terms = (Spanned) disclaimer.termsView.getText();
        // The cast fails if the terms text is not Spanned, and links[0] fails if the text holds no
        // link.
        URLSpan[] links = terms.getSpans(0, terms.length(), URLSpan.class);
        links[0].onClick(disclaimer.termsView);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        disclaimer.notNowView.performClick();
        // Not now only closes the screen; no next screen is expected from it.
        assertTrue(disclaimer.isFinishing());
    }
}
