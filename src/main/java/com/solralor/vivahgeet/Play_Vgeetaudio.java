/*
 * Plays a numbered set of bundled songs one at a time, showing each song's lyrics, remaining time
 * and a seek bar, with banner and interstitial ads around playback. onCreate reads the starting
 * track from the launching intent, opens its raw audio with a MediaPlayer, starts playback and
 * only then requests audio focus. The previous and next buttons release the player and build a new
 * one for the neighbouring track, within tracks 1 to 17. A Handler reposts progressUpdater every
 * 100 ms to keep the seek bar and remaining-time label in step with the player. The play button,
 * the AudioFocusHandler and the progress loop share mediaPlayer and isPaused; the player is null
 * after a permanent focus loss or exit, so most paths check it first.
 */
package com.solralor.vivahgeet;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solralor.vivahgeet.personalads.AdCallback;
import com.solralor.vivahgeet.personalads.AdManager;

import java.util.concurrent.TimeUnit;

public class Play_Vgeetaudio extends AppCompatActivity {
    /**
     * isPaused decides which icon the progress loop shows on the play button, and
     * pausedForFocusLoss marks a pause caused by a transient focus loss so that regaining focus
     * may resume it.
     */
    public boolean isPaused = true, playbackResumed, pausedForFocusLoss;
    /**
     * trackNumber is 1-based and indexes titles and lyrics as trackNumber - 1; resourceId is the
     * raw resource of the current track and is reused when the play button must rebuild a released
     * player.
     */
    public int trackNumber = 1, resourceId = 0;
    /**
     * Both values are in milliseconds, read from the player and stored as doubles.
     */
    public double currentPosition = 0, duration = 0;
    public String title = "", fileName = "";
    public int initialTrack = 1;

    public String[] titles, lyrics;

    public TextView durationText, lyricText, fullTimeText;
    public ImageView playButton, skipPrevButton, skipNextButton;
    public MediaPlayer mediaPlayer;
    public AudioManager audioManager = null;
    public SeekBar seekBar;
    public LinearLayout textLayout, topLayout;
    public AdManager adManager;
    public FrameLayout adContainer;
    public AudioFocusHandler audioFocusChangeListener;

    public Handler handler = new Handler();
    public Handler interstitialAdHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_vgeetaudio);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // load ads
        VivahPreferences.getInstance();
        adManager = AdManager.getInstance(this);
        adContainer = findViewById(R.id.ad_view_container);
        adManager.loadBanner(adContainer, this, VivahPreferences.bannerAdUnitId);

        Intent intent = getIntent();

        // The extras must be present: "bnumber" must be a decimal string or parseInt throws, and
        // getIdentifier returns 0 if "filename" names no raw resource.
        title = intent.getExtras().getString("title");
        fileName = intent.getExtras().getString("filename");
        initialTrack = Integer.parseInt(intent.getExtras().getString("bnumber"));
        titles = getResources().getStringArray(R.array.audionames);
        lyrics = getResources().getStringArray(R.array.audiolyrics);

        trackNumber = initialTrack;

        resourceId = getResources().getIdentifier(fileName, "raw", this.getPackageName());
        mediaPlayer = MediaPlayer.create(Play_Vgeetaudio.this, resourceId);

        getSupportActionBar().setTitle(title);

        durationText = findViewById(R.id.tvDuration);
        lyricText = findViewById(R.id.tv_lorilyric);
        fullTimeText = findViewById(R.id.tvFulltime);
        playButton = findViewById(R.id.ivPlay);
        skipPrevButton = findViewById(R.id.ivSkipPrev);
        skipNextButton = findViewById(R.id.ivSkipNext);
        textLayout = findViewById(R.id.llText);
        topLayout = findViewById(R.id.llTopView);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        lyricText.setText(lyrics[trackNumber - 1]);

        duration = mediaPlayer.getDuration();
        // Shows minutes and leftover seconds without zero padding, so a duration of 185000 ms
        // gives 3 minutes and 185 - 180 = 5 seconds, shown as "3 : 5".
        durationText.setText(String.format("%d : %d",
                TimeUnit.MILLISECONDS.toMinutes((long) duration),
                TimeUnit.MILLISECONDS.toSeconds((long) duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) duration)))
        );

        seekBar = findViewById(R.id.my_seek_bar);
        // The bar's range is the track length in milliseconds, so a progress value can be passed
        // straight to seekTo.
        seekBar.setMax((int) duration);
        seekBar.setPadding(0, 0, 0, 0);
        // Returning false lets the SeekBar still process the touch and move its thumb; this
        // listener only seeks while the player is playing.
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                seekToTouchPosition(v);
                return false;
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek, so the progress loop's own setProgress calls do not
                // feed back into the player.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        playButton.setOnClickListener(playPauseClickListener);
        skipPrevButton.setOnClickListener(prevClickListener);
        skipNextButton.setOnClickListener(nextClickListener);

        // Playback starts before audio focus is requested, so the focus listener only begins
        // receiving changes after the first track is already playing.
        startPlayback();

        audioFocusChangeListener = new AudioFocusHandler(this);
        audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public final void seekToTouchPosition(View v) {
        SeekBar seekBar = (SeekBar) v;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(seekBar.getProgress());
        }
    }

    /**
     * Inner class, so besides the passed activity it also reads and writes the enclosing
     * activity's isPaused, pausedForFocusLoss, mediaPlayer and play button directly.
     */
    public class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
        public Play_Vgeetaudio activity;

        public AudioFocusHandler(Play_Vgeetaudio activity) {
            this.activity = activity;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {

            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // A missing player means a permanent loss or exit has already released it, so
                    // there is nothing to restore.
                    if (activity.mediaPlayer == null)
                        return;

                    // A ducked player gets its full volume back, and only a pause made by a
                    // transient loss is undone: a pause the user chose stays.
                    activity.mediaPlayer.setVolume(1f, 1f);
                    if (isPaused && !pausedForFocusLoss)
                        return;
                    pausedForFocusLoss = false;

                    if (mediaPlayer != null)
                        try {
                            mediaPlayer.start();
                            playbackResumed = true;
                            playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
                            isPaused = false;
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }

                    else if (mediaPlayer != null) {
                        mediaPlayer.start();
                        playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
                        isPaused = false;
                    }
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // Ducking lowers the volume to a tenth; the GAIN case restores it to full.
                    if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying())
                        activity.mediaPlayer.setVolume(0.1f, 0.1f);
                    break;

                case AudioManager.AUDIOFOCUS_LOSS:
                    if (activity.mediaPlayer == null)
                        return;

                    // Unlike a transient loss, a permanent loss releases the player, so the next
                    // tap on play recreates it from resourceId.
                    releasePlayer();

                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
                    isPaused = true;
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // A transient loss pauses only a player that is currently playing. After
                    // leaving or a permanent loss there is no player.
                    if (activity.mediaPlayer == null || !activity.mediaPlayer.isPlaying())
                        return;

                    pausePlayer();
                    pausedForFocusLoss = true;

                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
                    isPaused = true;
                    break;
            }

        }
    }


    /**
     * Starts the player created in onCreate, syncs the seek bar to its position and schedules the
     * first progress update.
     */
    public void startPlayback() {
        try {
            mediaPlayer.prepare();
        } catch (Exception ignored) {
        }

        mediaPlayer.start();

        // mediaPlayer is the MediaPlayer object
        currentPosition = mediaPlayer.getCurrentPosition();
        seekBar.setProgress((int) currentPosition);
        handler.postDelayed(progressUpdater, 100);

        playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
        isPaused = false;

    }


    public View.OnClickListener nextClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // An interstitial ad is shown before leaving tracks 7 and 14
            if (trackNumber == 7 || trackNumber == 14) {

                adManager.showInterstitialAd(1, 0, Play_Vgeetaudio.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        playNextTrack();
                    }
                });

            } else
                playNextTrack();
        }
    };

    public View.OnClickListener prevClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            playPreviousTrack();
        }
    };

    public void playPreviousTrack() {
        // Track 1 is the lower bound, so on the first track the tap does nothing.
        if (trackNumber <= 1)
            return;

        // The old player is stopped and released before the field is replaced, freeing its
        // resources.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        trackNumber--;
        // Track files follow the pattern vivahgeet_N, so stepping from track 5 gives the raw
        // resource name vivahgeet_4.
        fileName = "vivahgeet_" + trackNumber;

        lyricText.setText(lyrics[trackNumber - 1]);

        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(titles[trackNumber - 1]);

        resourceId = getResources().getIdentifier(fileName, "raw", this.getPackageName());

        // Builds an android.resource URI from the package name and the numeric resource id, which
        // MediaPlayer.create resolves back to the raw file.
        Uri trackUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(this.getApplicationContext().getPackageName())
                .appendPath(String.valueOf(resourceId))
                .build();

        mediaPlayer = MediaPlayer.create(Play_Vgeetaudio.this, trackUri);
        try {
            mediaPlayer.prepare();
        } catch (Exception ignored) {
        }

        mediaPlayer.start();

        duration = mediaPlayer.getDuration();
        durationText.setText(String.format("%d : %d",
                TimeUnit.MILLISECONDS.toMinutes((long) duration),
                TimeUnit.MILLISECONDS.toSeconds((long) duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) duration)))
        );

        // The seek bar range is reset to the new track's length before its progress is set,
        // keeping progress inside the new range.
        seekBar.setMax((int) duration);

        currentPosition = mediaPlayer.getCurrentPosition();
        seekBar.setProgress((int) currentPosition);
        // Schedules another progress update, so the 100 ms loop carries on with the new player.
        handler.postDelayed(progressUpdater, 100);

        playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
        isPaused = false;
    }

    public void playNextTrack() {
        // Track 17 is the upper bound; titles and lyrics must hold at least 17 entries for the
        // index trackNumber - 1 to stay in range.
        if (trackNumber >= 17)
            return;

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        trackNumber++;
        fileName = "vivahgeet_" + trackNumber;

        lyricText.setText(lyrics[trackNumber - 1]);

        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(titles[trackNumber - 1]);

        resourceId = getResources().getIdentifier(fileName, "raw", this.getPackageName());

        Uri trackUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(this.getApplicationContext().getPackageName())
                .appendPath(String.valueOf(resourceId))
                .build();

        mediaPlayer = MediaPlayer.create(Play_Vgeetaudio.this, trackUri);
        try {
            mediaPlayer.prepare();
        } catch (Exception ignored) {
        }

        mediaPlayer.start();

        duration = mediaPlayer.getDuration();
        durationText.setText(String.format("%d : %d",
                TimeUnit.MILLISECONDS.toMinutes((long) duration),
                TimeUnit.MILLISECONDS.toSeconds((long) duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) duration)))
        );

        seekBar.setMax((int) duration);

        currentPosition = mediaPlayer.getCurrentPosition();
        seekBar.setProgress((int) currentPosition);
        handler.postDelayed(progressUpdater, 100);

        playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
        isPaused = false;
    }

    /**
     * Holds the last remaining-time text; the loop compares it with "0 : 0" to notice the end of a
     * track.
     */
    public String timeText = "0 : 0";

    public Runnable progressUpdater = new Runnable() {
        public void run() {
            if (mediaPlayer != null) {
                // Stops rescheduling itself once the player is null, which ends the loop after a
                // release.
                currentPosition = mediaPlayer.getCurrentPosition();

                seekBar.setProgress((int) currentPosition);

                // Remaining time, for example 200000 - 65000 = 135000 ms, shown as "2 : 15".
                double leftposition = duration - currentPosition;

                timeText = String.format("%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes((long) leftposition),
                        TimeUnit.MILLISECONDS.toSeconds((long) leftposition) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) leftposition)));

                fullTimeText.setText(timeText);
                // Reposted before the end-of-track check, so the loop keeps running after a track
                // finishes.
                handler.postDelayed(this, 100); // Runs again after 0.1 second

                // If audio is completed, change image resource and pause boolean
                if (timeText.equals("0 : 0")) {
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
                    isPaused = true;
                    seekBar.setProgress(0);
                }

                // Runs on every tick, so the icon always follows isPaused regardless of which code
                // path changed it.
                playButton.setImageDrawable((isPaused) ? getResources().getDrawable(R.drawable.ic_play) : getResources().getDrawable(R.drawable.ic_pause));
            }
        }
    };

    public View.OnClickListener playPauseClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A tap resumes when isPaused is set, otherwise it pauses.
            if (isPaused) {
                // A permanent focus loss released the player, so the track is opened again.
                if (mediaPlayer == null)
                    mediaPlayer = MediaPlayer.create(Play_Vgeetaudio.this, resourceId);
                try {
                    mediaPlayer.prepare();
                } catch (Exception ignored) {
                }

                mediaPlayer.start();

                currentPosition = mediaPlayer.getCurrentPosition();
                seekBar.setProgress((int) currentPosition);
                handler.postDelayed(progressUpdater, 100);

                playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
                isPaused = false;
            } else {
                // Audio stops at once, but isPaused and the icon change only when the ad callback
                // runs; until then another tap is still treated as a pause.
                mediaPlayer.pause();

                adManager.showInterstitialAd(0, 0, Play_Vgeetaudio.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
                        isPaused = true;
                    }
                });
            }
        }
    };

    /**
     * Releases the player and nulls the field so the progress loop and focus handler see no
     * player, then closes the activity.
     */
    public void stopAndExit() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        finish();
    }

    /**
     * Pauses without releasing, so the transient-loss case can later resume the same player at its
     * position.
     */
    public void pausePlayer() {
        if (mediaPlayer != null)
            mediaPlayer.pause();

    }

    public void releasePlayer() {
        // Free the system resources.
        // At this point the player can no longer be
        // used, and the player must be set to null.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void openPlayStore() {

        // The market scheme only opens if some app on the device handles it; otherwise a toast is
        // shown instead of a crash.
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Can't load play store", Toast.LENGTH_LONG).show();
        }

    }

    public void shareTrack() {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Combines the title field set from the launching intent, the lyrics currently on screen
        // and a store link for this package.
        sendIntent.putExtra(Intent.EXTRA_TEXT, this.title + "\n\n" + lyricText.getText().toString() + "\n\nविवाह गीत ऑडियो : " + "\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);

    }


    public Handler interstitial = new Handler();

    @Override
    public void onResume() {
        // Loads an interstitial only when the manager holds none, so returning to the screen does
        // not request a second one.
        if (adManager.interstitialAd == null) {
            adManager.loadInterstitial(getApplicationContext(), VivahPreferences.interstitialAdUnitId);
        }

        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player and abandoning focus here stops playback and further focus
        // callbacks once the screen is gone.
        releasePlayer();
        audioManager.abandonAudioFocus(audioFocusChangeListener);
        adManager.destroy();
    }

    @Override
    public void onBackPressed() {
        // The player is released before the default back handling closes the activity.
        stopAndExit();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Each handled item breaks to the superclass call below, whose result this method
            // returns.
            case R.id._rate:
                openPlayStore();
                break;

            case R.id._share:
                shareTrack();
                break;

            case R.id._ourapp: {

                final Uri marketUri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
                final Intent storeIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                // Tries a plain view intent first; only if no app can handle it does it retry with
                // the flagged intent, then fall back to a toast.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivity(storeIntent);
                    } catch (ActivityNotFoundException again) {
                        Toast.makeText(getApplicationContext(), "Can't load play store", Toast.LENGTH_LONG).show();
                    }
                }

            }
            break;

            // The toolbar's up arrow behaves like back, releasing the player before closing.
            case android.R.id.home:
                stopAndExit();

                break;

        }

        return super.onOptionsItemSelected(item);
    }


}
