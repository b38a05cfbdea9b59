/*
 * Drives the audio song list and the Play_Vgeetaudio player under Robolectric, reading the
 * player's public fields and the shadows of MediaPlayer, AudioManager, the drawables and the
 * application. Each test opens a player through an intent built like the list's. It then clicks
 * buttons or menu items, or calls the focus listener directly, and checks playback, texts and
 * icons.
 */
package com.solralor.vivahgeet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AudioSongsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void giveEachTrackADuration() {
        // The host's decoder part: every track lasts 2 min 5 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(125000, 0));
    }

    @After
    public void resetPlayers() {
        // Without this, the media info provider and the shadow players set up in one test would
        // stay in place for the next.
        ShadowMediaPlayer.resetStaticState();
    }

    /**
     * Carries the same title, filename and bnumber extras that the list tap is shown to send;
     * idling runs whatever the activity posted to the main looper while starting.
     */
    private ActivityController<Play_Vgeetaudio> startTrack(int number) {
        Intent intent = new Intent(app, Play_Vgeetaudio.class).putExtra("title", "Vivah geet audio " + number)
                .putExtra("filename", "vivahgeet_" + number).putExtra("bnumber", "" + number);
        ActivityController<Play_Vgeetaudio> player = Robolectric.buildActivity(Play_Vgeetaudio.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        return player;
    }

    private Play_Vgeetaudio openTrack(int number) {
        return startTrack(number).get();
    }

    /**
     * Takes the listener from the last focus request the shadow recorded, so this fails with a
     * null pointer if the player never requested focus.
     */
    private AudioManager.OnAudioFocusChangeListener focusListenerOf(Play_Vgeetaudio player) {
        AudioManager audioManager = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        return shadowOf(audioManager).getLastAudioFocusRequest().listener;
    }

    private int iconOf(Play_Vgeetaudio player) {
        // Identifies the shown icon by the resource id its drawable was created from.
        return shadowOf(player.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listTapOpensThePlayerOnThatTrack() {
        Listing_vgeet list = Robolectric.buildActivity(Listing_vgeet.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Seventeen tracks; list positions are zero-based, so position 2 below stands for track 3.
        assertEquals(17, list.listView.getAdapter().getCount());
        list.listView.performItemClick(null, 2, 2);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Play_Vgeetaudio.class.getName(), started.getComponent().getClassName());
        assertEquals("Vivah geet audio 3", started.getStringExtra("title"));
        assertEquals("vivahgeet_3", started.getStringExtra("filename"));
        assertEquals("3", started.getStringExtra("bnumber"));
    }

    @Test
    public void playerPlaysTheTrackWithLyricsAndPausesAndPlays() {
        Play_Vgeetaudio player = openTrack(5);
        assertEquals(R.raw.vivahgeet_5, player.resourceId);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("Lyrics of vivah geet audio 5.", player.lyricText.getText().toString());
        // From the provider's 125000 ms: 125 s is 2 minutes and 5 seconds, shown unpadded with
        // spaces round the colon.
        assertEquals("2 : 5", player.durationText.getText().toString());
        assertEquals(R.drawable.ic_pause, iconOf(player));

        player.playButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, iconOf(player));
        player.playButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, iconOf(player));
    }

    @Test
    public void nextAndPreviousChangeTrackWithinTheLimits() {
        Play_Vgeetaudio player = openTrack(16);
        // Track 17 is the last one: the first click moves 16 to 17, and the second leaves it
        // there.
        player.skipNextButton.performClick();
        player.skipNextButton.performClick();
        assertEquals(17, player.trackNumber);
        assertEquals("Lyrics of vivah geet audio 17.", player.lyricText.getText().toString());
        assertEquals("Vivah geet audio 17", player.getSupportActionBar().getTitle());

        player = openTrack(2);
        // Mirrors the upper limit: 2 goes to 1, and the second click keeps track 1, which is still
        // playing.
        player.skipPrevButton.performClick();
        player.skipPrevButton.performClick();
        assertEquals(1, player.trackNumber);
        assertEquals("Lyrics of vivah geet audio 1.", player.lyricText.getText().toString());
        assertTrue(player.mediaPlayer.isPlaying());
    }

    @Test
    public void permanentFocusLossReleasesThePlayerAndPlayStartsItAgain() {
        Play_Vgeetaudio player = openTrack(1);
        // A permanent loss releases the player and drops the field, so the play button has to
        // build a new one.
        focusListenerOf(player).onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNull(player.mediaPlayer);
        assertEquals(R.drawable.ic_play, iconOf(player));
        player.playButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, iconOf(player));
    }

    @Test
    public void duckedVolumeComesBackWithFocus() {
        Play_Vgeetaudio player = openTrack(1);
        focusListenerOf(player).onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // Ducking sets the left volume to exactly 0.1, hence the zero tolerance; regaining focus
        // restores it to 1.
        assertEquals(0.1f, shadowOf(player.mediaPlayer).getLeftVolume(), 0);
        focusListenerOf(player).onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, shadowOf(player.mediaPlayer).getLeftVolume(), 0);
    }

    @Test
    public void leavingTheScreenEndsItsPlayer() {
        Play_Vgeetaudio player = openTrack(1);
        player.onBackPressed();
        // Focus changes can still arrive after back is pressed; the test passes only if handling
        // one does not throw.
        focusListenerOf(player).onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertTrue(player.isFinishing());

        ActivityController<Play_Vgeetaudio> rotated = startTrack(2);
        MediaPlayer old = rotated.get().mediaPlayer;
        // Recreating destroys the first instance, whose player must be released by then, which is
        // the shadow's END state.
        rotated.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
    }

    @Test
    public void menuSharesAndRatesAndUpStopsPlayback() {
        Play_Vgeetaudio player = openTrack(4);
        shadowOf(player).clickMenuItem(R.id._share);
        Intent share = shadowOf(app).getNextStartedActivity();
        // The share text starts with the title, a blank line and the lyrics; anything after them
        // is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Vivah geet audio 4\n\nLyrics of vivah geet audio 4."));

        shadowOf(player).clickMenuItem(R.id._rate);
        assertEquals("market://details?id=com.solralor.vivahgeet", shadowOf(app).getNextStartedActivity().getDataString());
        // From here on, the shadow only starts intents that resolve to a registered activity, so
        // the second market link fails and the toast is shown.
        shadowOf(app).checkActivities(true);
        shadowOf(player).clickMenuItem(R.id._rate);
        assertEquals("Can't load play store", ShadowToast.getTextOfLatestToast());

        // Up both finishes the screen and drops its player.
        shadowOf(player).clickMenuItem(android.R.id.home);
        assertNull(player.mediaPlayer);
        assertTrue(player.isFinishing());
    }
}
