/*
 * Shows settings with a banner ad, a switch for the "notification" flag and a row that resets
 * history. Both actions are handled by the listener classes it registers. The toolbar's home item
 * routes through onBackPressed, which calls a_7.a() instead of super.
 */
package com.dalvetix.app.activitys;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.BannerAdManager;
import androidx.BottomAdView;
import androidx.f0;
import androidx.i30;
import androidx.NotificationSwitchListener;
import androidx.ResetHistoryClickListener;

import com.dalvetix.app.R;

public class SettingsActivity extends f0 {
    public BannerAdManager adManager;

    @Override
    public void onBackPressed() {
        a_7.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        t().m(true);
        BottomAdView bottomAdView = new BottomAdView(this);
        adManager = new BannerAdManager(findViewById(R.id.adView), i30.e);
        LinearLayout loutReset = findViewById(R.id.lout_reset);

        SwitchCompat switchCompat = findViewById(R.id.tvnotification);
        // The flag is read from private preferences, and a missing key reads as true, so the
        // switch starts checked until a value is stored.
        boolean isNotifi = getApplicationContext().getSharedPreferences("notification", MODE_PRIVATE).getBoolean("notification", true);
        switchCompat.setChecked(isNotifi);
        switchCompat.setOnCheckedChangeListener(new NotificationSwitchListener(this));
        loutReset.setOnClickListener(new ResetHistoryClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every item returns true, so no menu selection reaches the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adManager.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        adManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adManager.resume();
    }
}
