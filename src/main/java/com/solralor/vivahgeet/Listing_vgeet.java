/*
 * Lists the audio song names from the audionames array so a song can be played, with a banner ad
 * and an interstitial step before playback. Tapping a row builds the intent for Play_Vgeetaudio
 * with the title, a file name and a song number, and starts it only from the interstitial's
 * onAdClosed callback. Each resume requests an interstitial when none is held, and onDestroy
 * releases the ad manager.
 */
package com.solralor.vivahgeet;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solralor.vivahgeet.personalads.AdCallback;
import com.solralor.vivahgeet.personalads.AdManager;

public class Listing_vgeet extends AppCompatActivity {
    public String[] audioNames;
    public ListView listView;
    public AdManager adManager;
    public FrameLayout adContainer;

    public void closeScreen(){
        finish();
    }

    @Override
    public void onBackPressed() {
        // finish runs first, and super then handles the back press as well.
        closeScreen();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vgeetudio_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        VivahPreferences.getInstance();
        adManager = AdManager.getInstance(this);
        adContainer = findViewById(R.id.ad_view_container);
        adManager.loadBanner(adContainer,this,VivahPreferences.nativeAdUnitId);
        listView = findViewById(R.id.list_geet);
        audioNames = getResources().getStringArray(R.array.audionames);
        // Row positions match array indexes, so the click handler can look up the name by
        // position.
        listView.setAdapter(new SongListAdapter(this,audioNames));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Declared final so the anonymous callback can start it later.
                final Intent intent = new Intent(Listing_vgeet.this,Play_Vgeetaudio.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title",audioNames[i]);
                // The file name and number are both one-based; row i = 2 gives "vivahgeet_3" and
                // "3".
                intent.putExtra("filename","vivahgeet_"+(i+1));
                intent.putExtra("bnumber",""+(i+1));
                adManager.showInterstitialAd(1, 0, Listing_vgeet.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // Playback starts only when the ad callback reports it is closed.
                        startActivity(intent);
                    }
                });
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen like back does.
        if (item.getItemId() == android.R.id.home) {
            closeScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared ad manager after the activity itself is torn down.
        adManager.destroy();
    }
    @Override
    public void onResume() {
        // Requests an interstitial only when none is held, so repeated resumes do not stack
        // requests.
        if (adManager.interstitialAd == null) {
            adManager.loadInterstitial(getApplicationContext(),VivahPreferences.secondBannerAdUnitId);
        }
        super.onResume();
    }
}
