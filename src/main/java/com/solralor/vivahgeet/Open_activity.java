/*
 * Home screen offering the text and audio song lists, rating and sharing the app, the developer's
 * other apps and the privacy policy, with a native ad at the top. onCreate starts one native ad
 * request. When the ad loads, the shimmer placeholder is hidden, the ad content is shown and the
 * ad is bound through TemplateViewSmall. The ad is kept in a field so onDestroy can release it.
 * The store buttons try one intent and fall back to a second before showing a toast.
 */
package com.solralor.vivahgeet;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.ads.nativetemplates.TemplateViewSmall;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class Open_activity extends AppCompatActivity {
    public RelativeLayout adViewContainer;
    public LinearLayout shareLayout,rateLayout,moreLayout,privacyLayout,audioLayout,textLayout;
    public VivahPreferences preferences;
    /**
     * Null until the native ad loads; onDestroy releases it only when set.
     */
    public NativeAd nativeAd;
    public View.OnClickListener openTextListListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens the song text list; the audio listener below does the same for the audio list.
            Intent intent = new Intent(Open_activity.this,List_Readvsongs.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    };

    public View.OnClickListener openAudioListListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Open_activity.this,Listing_vgeet.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    };


    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back always closes the home screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        rateLayout = findViewById(R.id.llRate);
        shareLayout = findViewById(R.id.llShare);
        moreLayout = findViewById(R.id.llMore);
        privacyLayout = findViewById(R.id.llPrivacy);
        adViewContainer = findViewById(R.id.ad_view);
        // Builds a loader for a single native ad; the request is sent further down with loadAd.
        AdLoader.Builder builder = new AdLoader.Builder(this, VivahPreferences.secondInterstitialAdUnitId);
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Stored before binding so onDestroy can release this ad.
                        Open_activity.this.nativeAd = nativeAd;
                        TemplateViewSmall template = findViewById(R.id.my_template);
                        // The template shows a shimmer placeholder until an ad arrives; both views
                        // are looked up inside the template, so its layout must contain them.
                        View shimmerContainer = template.findViewById(R.id.shimmer_view_container);
                        shimmerContainer.setVisibility(View.GONE);
                        View adContent = template.findViewById(R.id.reladview);
                        adContent.setVisibility(View.VISIBLE);
                        template.setNativeAd(nativeAd);

                        // If the activity was destroyed while the request was in flight, onDestroy
                        // has already run, so the ad is released here instead.
                        if (isDestroyed()) {
                            nativeAd.destroy();
                        }


                    }
                });

        AdListener adListener = new AdListener() {

            // A failed load is ignored, so the template keeps showing its placeholder.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }
        };
        builder.withAdListener(adListener);
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(nativeAdOptions);
        AdLoader adLoader = builder.build();
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; the callbacks above run later when the ad arrives or fails.
        adLoader.loadAd(adRequest);
        preferences = VivahPreferences.getInstance();
        preferences.logMessage("true");

        textLayout = findViewById(R.id.layout_text);
        audioLayout = findViewById(R.id.layout_audio);
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store page for this app is addressed by its package name, so the link
                // follows the installed app id.
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);

                // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in its own task.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    // Retries with the same URI but no flags; if no app can open it either, a
                    // toast reports the failure.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException again) {
                        Toast.makeText(getApplicationContext(), "Can't load play store", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The shared text ends with this app's store link, built from the package name.
                intent.putExtra(Intent.EXTRA_TEXT, "Hindi Vivah Get Audio: https://play.google.com/store/apps/details?id="+getPackageName());
                intent.setType("text/plain");
                // Sends the text to whatever app handles text/plain sends.
                startActivity(intent);
            }
        });
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
                Intent gotoPlay = new Intent(Intent.ACTION_VIEW, uri);
                gotoPlay.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // Tries the developer page with no flags first, then the flagged intent, then a
                // toast.
                try {
                    Intent gotoPlayDev = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                    startActivity(gotoPlayDev);
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivity(gotoPlay);
                    } catch (ActivityNotFoundException again) {
                        Toast.makeText(getApplicationContext(), "Can't load play store", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the privacy policy on top of this screen, with no task flags, so back
                // returns here.
                Intent intent = new Intent(Open_activity.this,App_PrivacyPolicy.class);
                startActivity(intent);
            }
        });
        rateLayout.setClickable(true);
        shareLayout.setClickable(true);
        moreLayout.setClickable(true);
        // The two list listeners are fields so each only starts its list activity.
        textLayout.setOnClickListener(openTextListListener);
        audioLayout.setOnClickListener(openAudioListListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against no ad having loaded before the activity is destroyed.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
