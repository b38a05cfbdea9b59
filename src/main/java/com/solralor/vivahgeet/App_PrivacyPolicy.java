/*
 * Shows the privacy policy page in a full-screen WebView with a back button. The page is scaled to
 * fit the screen width, and PolicyWebViewClient keeps any link the user follows inside this
 * WebView instead of handing it to another app.
 */
package com.solralor.vivahgeet;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class App_PrivacyPolicy extends AppCompatActivity {

    public ImageView backButton;
    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_privacypolicy);
        backButton = findViewById(R.id.btn_back);
        webView = findViewById(R.id.wv_privacy);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new PolicyWebViewClient());
        // The later call wins, so built-in zoom controls end up disabled.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.loadUrl("https://sites.google.com/view/example-developer/home/privacy-policy");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back button acts like system back and closes this screen.
                onBackPressed();
            }
        });
    }
    @Override
    public  void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Returning false from shouldOverrideUrlLoading lets the WebView load each navigated URL
     * itself.
     */
    public class PolicyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }
}
