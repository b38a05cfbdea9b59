/*
 * Shows a full-screen first-run disclaimer and records consent. Tapping allow stores the inst flag
 * as true in the HindiVivahPref preferences and opens Open_activity; not now just closes the
 * screen. Launch_activity reads the same flag on later launches to skip this screen, so the file
 * name and key must stay in step with it.
 */
package com.solralor.vivahgeet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_Disclaimer extends AppCompatActivity {

    public TextView notNowView,allowView,termsView;
    public Context context;
    public SharedPreferences preferences;
    public CheckBox termsCheckBox;
    public Intent openIntent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_disclaimer);
        preferences = getSharedPreferences("HindiVivahPref", MODE_PRIVATE);
        notNowView = findViewById(R.id.tv_notnow);
        allowView = findViewById(R.id.tv_allow);
        termsView = findViewById(R.id.tv_appterms);
        termsCheckBox = findViewById(R.id.checkterm);
        notNowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        allowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // apply writes to disk in the background, but the new value is visible to later
                // reads at once.
                preferences.edit().putBoolean("inst",true).apply();
                goToOpenActivity();
            }
        });
        // Lets links inside the terms text respond to taps.
        termsView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public void goToOpenActivity(){
        openIntent = new Intent(context,Open_activity.class);
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(openIntent);
        // Finishing removes the disclaimer, so back from Open_activity does not return here.
        finish();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
