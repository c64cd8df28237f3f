/*
 * Shows the splash layout, then uses a delayed main-thread post to move on to the main screen.
 */
package com.app.streamining.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.streamining.video.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Shows a spinner for a short delay, then opens MainActivity and finishes.
 */
public class SplashActivity extends AppCompatActivity {
    static final long SPLASH_DELAY_MS = 2000;

    @BindView(R.id.spin_kit)
    SpinKitView spinKit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // Finishing takes the splash out of the back stack, so pressing back on the main
                // screen does not return here.
                finish();
            }
        }, SPLASH_DELAY_MS);
    }
}
