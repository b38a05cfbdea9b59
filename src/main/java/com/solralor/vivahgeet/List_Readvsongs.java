/*
 * Lists the song titles from the vivahgeets array so a song can be read, with a banner ad and an
 * interstitial step before opening a song. Tapping a row builds the intent for Read_vivahgeet, but
 * it is started only from the interstitial's onAdClosed callback. Each resume requests an
 * interstitial when the ad manager holds none, and onDestroy releases the manager.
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

public class List_Readvsongs extends AppCompatActivity {

    public String[] songTitles;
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
        // getSupportActionBar is used here without the null check done above, so the layout's
        // toolbar must be set as the action bar.
        getSupportActionBar().setTitle(getResources().getString(R.string.vgeettext));
        VivahPreferences.getInstance();
        adManager = AdManager.getInstance(this);
        adContainer = findViewById(R.id.ad_view_container);
        adManager.loadBanner(adContainer,this,VivahPreferences.nativeAdUnitId);
        listView = findViewById(R.id.list_geet);
        songTitles = getResources().getStringArray(R.array.vivahgeets);
        // Row positions match array indexes, so the click handler can look up the title by
        // position.
        listView.setAdapter(new SongListAdapter(this,songTitles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(List_Readvsongs.this,Read_vivahgeet.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title",songTitles[i]);
                // The song number is one-based and passed as a string; the first row, i = 0, sends
                // "1".
                intent.putExtra("bnumber",""+(i+1));
                adManager.showInterstitialAd(1, 0, List_Readvsongs.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // The song screen opens only when the ad callback reports it is closed.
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
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared ad manager after the activity itself is torn down.
        adManager.destroy();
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
    public void onResume() {
        // Requests an interstitial only when none is held, so repeated resumes do not stack
        // requests.
        if (adManager.interstitialAd == null) {
            adManager.loadInterstitial(getApplicationContext(),VivahPreferences.secondBannerAdUnitId);
        }

        super.onResume();
    }
}
