package com.solralor.vivahgeet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solralor.vivahgeet.personalads.AdCallback;
import com.solralor.vivahgeet.personalads.AdManager;

/**
 * Activity that displays vivah geeta to the user.
 */
public class Read_vivahgeet extends AppCompatActivity {

    public AdManager adHelper;
    public FrameLayout adContainer;

    public String [] vgeetTitles;
    public String [] descriptions;

    public TextView vgeetText, vgeetNumberText;

    public ImageView nextButton, previousButton, shareButton, zoomInButton, zoomOutButton;

    public int pageNumber = 1;
    public String title = "";
    public int startNumber = 1;

    public float newTextSize = 0;
    public float oldTextSize = 0;

    /**
     * Converts a size in pixels to scaled pixels.
     */
    public static float pixelsToSp(Context context, float px) {
        // getTextSize() returns pixels but setTextSize(float) takes scaled pixels, so zoom steps
        // are computed in pixels and converted back here. For example, 44px at a scaled density of
        // 3.0 gives about 14.67sp.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }
    @Override
    public void onDestroy() {

        super.onDestroy();
        adHelper.destroy();

    }

    @Override
    public void onResume() {
        // A new interstitial is requested only when none is held, so coming back to this screen
        // does not start a second load.
        if (adHelper.interstitialAd == null)
            adHelper.loadInterstitial(getApplicationContext(), VivahPreferences.interstitialAdUnitId);
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.read_vivahgeet);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!= null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // for provide support for back pressed.
        }
        VivahPreferences.getInstance();
        adHelper = AdManager.getInstance(this);
        adContainer = findViewById(R.id.ad_view_container);
        adHelper.loadBanner(adContainer, this, VivahPreferences.bannerAdUnitId);

        Intent intent = getIntent();
        // The caller must pass both "title" and "bnumber" extras; without extras this line throws.
        title = intent.getExtras().getString("title");
        String bnumber = intent.getExtras().getString("bnumber");
        // bnumber is a 1-based geet number and must parse as an integer, or parseInt throws
        // NumberFormatException.
        startNumber = Integer.parseInt(bnumber);
        vgeetTitles= getResources().getStringArray(R.array.vivahgeets);
        descriptions = getResources().getStringArray(R.array.vgeetdesc);
        pageNumber = startNumber;

        getSupportActionBar().setTitle(title);

        vgeetText = findViewById(R.id.tv_vgeet);
        vgeetNumberText = findViewById(R.id.tv_vgeetno);
        shareButton = findViewById(R.id.ivGoShare);
        previousButton = findViewById(R.id.ivGoPrevious);
        nextButton = findViewById(R.id.ivGoNext);
        zoomInButton = findViewById(R.id.ivGoZoonin);
        zoomOutButton = findViewById(R.id.ivGoZoonout);

        // The int is turned into a String first because setText(int) would treat it as a string
        // resource id.
        vgeetNumberText.setText(pageNumber+"");
        // Pages are 1-based and the arrays are 0-based, so page 1 shows descriptions[0];
        // startNumber must lie within the array.
        vgeetText.setText(descriptions[pageNumber-1]);

        shareButton.setOnClickListener(shareListener);
        previousButton.setOnClickListener(previousListener);
        nextButton.setOnClickListener(nextListener);
        zoomInButton.setOnClickListener(zoomInListener);
        zoomOutButton.setOnClickListener(zoomOutListener);



    }

    /**
     * Callback for share button.
     * It creates share intent and opens system share options.
     */
    public View.OnClickListener shareListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            share();
        }
    };

    /**
     * Method to share vivahgeet.
     */
    public void share(){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        // The share text is taken from what is currently on screen, so it follows the page and
        // title left by Next and Previous.
        shareIntent.putExtra(Intent.EXTRA_TEXT, title+"\n\n"+ vgeetText.getText().toString() + "\n\nविवाह गीत ऑडियो : \n"+ "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    /**
     * Callback for Next button.
     * Moves to next vivahgeet on next button click as per pageNumber from array.
     */

    public View.OnClickListener nextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goNext();
        }
    };

    /**
     * Go to next vivahgeet on next button click.
     */
    public void goNext(){
        // The last page is fixed at 41, so both string arrays need at least 41 entries.
        if (pageNumber < 41) {
            pageNumber += 1;
            vgeetNumberText.setText(pageNumber+"");
            vgeetText.setText(descriptions[pageNumber-1]);
            // After the first move, the title comes from the titles array instead of the intent
            // extra.
            title  = vgeetTitles[pageNumber-1];
            getSupportActionBar().setTitle(title);
        }
        // Show an interstitial ad on selected pages.
        if (pageNumber == 7 || pageNumber== 38) {
            adHelper.showInterstitialAd(1, 0, Read_vivahgeet.this, new AdCallback() {
                @Override
                public void onAdClosed() {
                }
            });
        }
    }
    /**
     * Callback for Previous button.
     * Moves to previous vivahgeet on previous button click as per pageNumber from array.
     */
    public View.OnClickListener previousListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goPrevious();
        }
    };

    /**
     * Go to previous vivahgeet on previous button click.
     */
    public void goPrevious(){
        if (pageNumber > 1) {
            pageNumber -= 1;
            vgeetNumberText.setText(pageNumber+"");
            vgeetText.setText(descriptions[pageNumber-1]);
            title  = vgeetTitles[pageNumber-1];
            getSupportActionBar().setTitle(title);
        }
        // Show an interstitial ad on selected pages.
        if (pageNumber == 18 || pageNumber== 28) {
            adHelper.showInterstitialAd(1, 0, Read_vivahgeet.this, new AdCallback() {
                @Override
                public void onAdClosed() {
                }
            });
        }
    }

    /**
     * Callback for zoom in button.
     * Increases font size of vivahgeet.
     */
    public View.OnClickListener zoomInListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The limit is in pixels and each step adds 2px, so a size just under it can go past
            // it, for example 83px to 85px.
            if(vgeetText.getTextSize()<84){
                oldTextSize = vgeetText.getTextSize();
                newTextSize = oldTextSize +2;
                vgeetText.setTextSize(Read_vivahgeet.pixelsToSp(getApplicationContext(),newTextSize));
            }
        }
    };

    /**
     * Callback for zoom out button.
     * Decreases font size of vivahgeet.
     */
    public View.OnClickListener zoomOutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The lower limit is 14px, and each step removes 2px after the check, so 15px becomes
            // 13px.
            if(vgeetText.getTextSize()>14) {
                oldTextSize = vgeetText.getTextSize();
                newTextSize = oldTextSize - 2;
                vgeetText.setTextSize(Read_vivahgeet.pixelsToSp(getApplicationContext(), newTextSize));
            }
        }
    };

    // Handle back press and provides supports for home as back
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if(id==android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
