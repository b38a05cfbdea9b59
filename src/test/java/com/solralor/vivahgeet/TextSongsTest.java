/*
 * Covers the text song list List_Readvsongs and the reader Read_vivahgeet. The list is opened with
 * setup and then idled so that its interstitial load has reported. A tap then starts the reader
 * straight away or, when AdManager holds an interstitial, only after the ad's dismissal has run on
 * the main looper. The reader is opened with the title and bnumber extras the list sends. Its
 * buttons are clicked and its texts, action bar title and text size are checked.
 */
package com.solralor.vivahgeet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class TextSongsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private List_Readvsongs openList() {
        List_Readvsongs list = Robolectric.buildActivity(List_Readvsongs.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return list;
    }

    private Read_vivahgeet openSong(int number) {
        // There is no filename extra, unlike the audio player; bnumber is the song number as a
        // string.
        Intent intent = new Intent(app, Read_vivahgeet.class)
                .putExtra("title", "Vivah geet " + number).putExtra("bnumber", "" + number);
        return Robolectric.buildActivity(Read_vivahgeet.class, intent).setup().get();
    }

    private void tap(ListView listView, int position) {
        // No row view is passed; the position and the id are the same number.
        listView.performItemClick(null, position, position);
    }

    @Test
    public void listShowsTitlesAndTapOpensTheSong() {
        List_Readvsongs list = openList();
        assertEquals(app.getString(R.string.vgeettext), list.getSupportActionBar().getTitle());
        assertEquals(41, list.listView.getAdapter().getCount());
        // Positions are zero-based: item 40 is song 41, and tapping position 4 below opens song 5.
        assertEquals("Vivah geet 41", list.listView.getAdapter().getItem(40));
        tap(list.listView, 4);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Read_vivahgeet.class.getName(), started.getComponent().getClassName());
        assertEquals("Vivah geet 5", started.getStringExtra("title"));
        assertEquals("5", started.getStringExtra("bnumber"));
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void aHeldInterstitialIsShownBeforeTheSongOpens() {
        // Offered before the list opens, since its load runs during setup. The key is the unit id
        // that the list's interstitial load uses, which the non-null field below confirms.
        InterstitialAd.offer(VivahPreferences.secondBannerAdUnitId, new InterstitialAd());
        List_Readvsongs list = openList();
        assertNotNull(list.adManager.interstitialAd);
        tap(list.listView, 0);
        // Nothing starts on the tap itself; the song opens only once the ad's dismissal has run
        // during the idle below.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        assertEquals("1", shadowOf(app).getNextStartedActivity().getStringExtra("bnumber"));
        // showInterstitialAd cleared the field before showing, so the next tap would open the song
        // at once.
        assertNull(list.adManager.interstitialAd);
    }

    @Test
    public void nextAndPreviousMoveOneSongWithinTheLimits() {
        Read_vivahgeet reader = openSong(40);
        assertEquals("40", reader.vgeetNumberText.getText().toString());
        assertEquals("Text of vivah geet 40.", reader.vgeetText.getText().toString());
        reader.nextButton.performClick();
        // Song 41 is the last one: 40 goes to 41, and the second click leaves it there.
        reader.nextButton.performClick();
        assertEquals("41", reader.vgeetNumberText.getText().toString());
        assertEquals("Text of vivah geet 41.", reader.vgeetText.getText().toString());
        assertEquals("Vivah geet 41", reader.getSupportActionBar().getTitle());

        reader = openSong(2);
        reader.previousButton.performClick();
        // The lower limit works the same way: 2 goes to 1 and stays there.
        reader.previousButton.performClick();
        assertEquals("1", reader.vgeetNumberText.getText().toString());
        assertEquals("Text of vivah geet 1.", reader.vgeetText.getText().toString());
        assertEquals("Vivah geet 1", reader.getSupportActionBar().getTitle());
    }

    @Test
    public void zoomStopsAtItsLimits() {
        Read_vivahgeet reader = openSong(1);
        // Forty clicks are enough to reach the limit from the starting size: the largest text size
        // is 84 and, after forty zoom-outs, the smallest is 14.
        for (int i = 0; i < 40; i++) reader.zoomInButton.performClick();
        assertEquals(84f, reader.vgeetText.getTextSize(), 0.01f);
        for (int i = 0; i < 40; i++) reader.zoomOutButton.performClick();
        assertEquals(14f, reader.vgeetText.getTextSize(), 0.01f);
    }

    @Test
    public void shareSendsTheSongOnScreenAndBackCloses() {
        Read_vivahgeet reader = openSong(3);
        reader.nextButton.performClick();
        reader.shareButton.performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share follows the song on screen: the reader opened at 3 and moved to 4, and the
        // text is song 4's.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Vivah geet 4\n\nText of vivah geet 4."));
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }
}
