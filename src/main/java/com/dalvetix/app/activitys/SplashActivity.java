/*
 * Shows the splash screen and then moves on to HomeActivity. With a working connection it requests
 * an interstitial and posts a 30-second fallback; without one it posts a 4-second timeout.
 * openHome cancels every pending handler callback, starts HomeActivity, forwards any "id" extra to
 * NotificationActivity and finishes. The visible flag follows onStart and onStop so that a loaded
 * interstitial is passed to d again when the screen returns.
 */
package com.dalvetix.app.activitys;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.a90;
import androidx.f0;
import androidx.h30;
import androidx.SplashAdTimeout;
import androidx.SplashInterstitialCallback;
import androidx.SplashOfflineTimeout;

import com.dalvetix.app.R;

public class SplashActivity extends f0 {
    /**
     * Used as both the enter and exit animation in overridePendingTransition, where 0 means no
     * animation.
     */
    public static final int NO_ANIM = 0;
    public Handler handler;
    public a90 interstitialAd;
    public boolean visible = true, adFinished = false;

    @Override
    public void finish() {
        overridePendingTransition(NO_ANIM, NO_ANIM);
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler = new Handler(Looper.getMainLooper());

        ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        // The connection counts only when an active network exists, is connected and available,
        // and is not a failover; a null manager or null network info gives false.
        boolean hasConnection = (conMgr != null && conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isConnected()
                && conMgr.getActiveNetworkInfo().isAvailable()
                && !conMgr.getActiveNetworkInfo().isFailover());

        if (hasConnection) {
            // 30000 ms caps the wait for the ad. Both the timeout and the ad callback receive this
            // activity.
            handler.postDelayed(new SplashAdTimeout(this), 30000);
            a90.a(this, getString(R.string.admob_interstitial2), new h30(new h30.a()), new SplashInterstitialCallback(this));
        } else {
            handler.postDelayed(new SplashOfflineTimeout(this), 4000);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // d is called only when the activity returns from a stop (visible is false) and an ad is
        // held. The first onStart after onCreate sees visible as true and skips it.
        if (interstitialAd != null && !visible) {
            interstitialAd.d(this);
        }
        visible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        visible = false;
    }

    public final void openHome(boolean startedFromNotification) {
        // Passing null removes every pending callback on this handler, so a timeout cannot fire
        // after the home screen has started.
        handler.removeCallbacksAndMessages(null);
        adFinished = startedFromNotification;

        startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Extras are checked for null first, and then the same serializable "id" value is copied
        // onto the NotificationActivity intent.
        if (getIntent().getExtras() != null
                && getIntent().getSerializableExtra("id") != null) {
            Intent intent = new Intent(this, NotificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id", getIntent().getSerializableExtra("id"));
            startActivity(intent);
        }
        finish();
    }

    /**
     * The empty body ignores back presses while the splash is showing.
     */
    @Override
    public void onBackPressed() {

    }
}
