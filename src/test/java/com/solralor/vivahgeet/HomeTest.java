/*
 * Checks the home screen Open_activity: where each entry's click sends the user, and how its small
 * native ad template looks with and without an ad. It also checks the template's own fallback and
 * styles, and the privacy policy screen. AdLoader posts its results to the main looper, so the
 * home screen is idled after setup before anything is read.
 */
package com.solralor.vivahgeet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateStyles;
import com.google.android.ads.nativetemplates.TemplateViewSmall;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling delivers the native ad load result, which is no fill unless a test offered an ad.
     */
    private Open_activity openHome() {
        Open_activity home = Robolectric.buildActivity(Open_activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /**
     * Returns the next intent the click started, or null if it started none.
     */
    private Intent click(View entry) {
        entry.performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachEntryStartsItsIntent() {
        Open_activity home = openHome();
        String store = "http://play.google.com/store/apps/details?id=com.solralor.vivahgeet";

        Intent rate = click(home.rateLayout);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        // Only this one flag is tested; other flags on the intent may be set too.
        assertTrue((rate.getFlags() & Intent.FLAG_ACTIVITY_NEW_DOCUMENT) != 0);

        Intent share = click(home.shareLayout);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the end of the text is pinned, so the message before the link, and the link's
        // scheme and host, may change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/store/apps/details?id=com.solralor.vivahgeet"));

        Intent more = click(home.moreLayout);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", more.getDataString());

        assertEquals(App_PrivacyPolicy.class.getName(), click(home.privacyLayout).getComponent().getClassName());
        assertEquals(List_Readvsongs.class.getName(), click(home.textLayout).getComponent().getClassName());
        assertEquals(Listing_vgeet.class.getName(), click(home.audioLayout).getComponent().getClassName());
    }

    @Test
    public void withoutAnAdTheShimmerStays() {
        // No ad was offered, so AdLoader reports no fill and the placeholder stays in view.
        TemplateViewSmall template = openHome().findViewById(R.id.my_template);
        assertEquals("small_template", template.getTemplateTypeName());
        assertEquals(View.VISIBLE, template.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(View.GONE, template.findViewById(R.id.reladview).getVisibility());
    }

    @Test
    public void aLoadedAdIsShownInTheTemplate() {
        // This must come before openHome, because the load runs during setup and takes the offer
        // out of AdLoader's map, so each offer serves one load. The key is the unit id that the
        // home screen's native load uses, as the assertions below confirm.
        AdLoader.offer(VivahPreferences.secondInterstitialAdUnitId, new NativeAd("Wedding hall", "Book now", "Install"));
        TemplateViewSmall template = openHome().findViewById(R.id.my_template);
        assertEquals(View.GONE, template.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(View.VISIBLE, template.findViewById(R.id.reladview).getVisibility());
        assertEquals("Wedding hall", template.primaryView.getText().toString());
        assertEquals("Install", template.ctaView.getText().toString());
    }

    @Test
    public void templateWithoutTypeFallsBackToMediumAndAppliesStyles() {
        // With an empty attribute set no template type is given, so the view falls back to the
        // medium one.
        TemplateViewSmall template = new TemplateViewSmall(app, Robolectric.buildAttributeSet().build());
        assertEquals("medium_template", template.getTemplateTypeName());
        // A one-element array lets the lambda record the call, since a lambda cannot assign to a
        // local variable.
        boolean[] applied = new boolean[1];
        TemplateStyles styles = () -> applied[0] = true;
        template.setStyles(styles);
        assertTrue(applied[0]);
        // The very same styles object is kept, not a copy.
        assertSame(styles, template.styles);
    }

    @Test
    public void privacyPolicyLoadsInsideAndBackReturns() {
        App_PrivacyPolicy policy = Robolectric.buildActivity(App_PrivacyPolicy.class).setup().get();
        assertEquals("https://sites.google.com/view/example-developer/home/privacy-policy",
                shadowOf(policy.webView).getLastLoadedUrl());
        // False tells the WebView to load the link itself.
        assertFalse(shadowOf(policy.webView).getWebViewClient()
                .shouldOverrideUrlLoading(policy.webView, "https://example.com/"));
        policy.backButton.performClick();
        assertTrue(policy.isFinishing());
    }
}
