package com.dalvetix.app.activitys;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.by5;
import androidx.cy5;
import androidx.f0;
import androidx.i30;
import androidx.iy5;
import androidx.jy5;

import com.dalvetix.app.R;

public class SettingsActivity extends f0 {
    public iy5 adManager;

    @Override
    public void onBackPressed() {
        // Back goes through a_7.a() instead of the superclass.
        a_7.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        t().m(true);
        jy5 bottomAdView = new jy5(this);
        adManager = new iy5((FrameLayout) findViewById(R.id.adView), i30.e);
        LinearLayout loutReset = findViewById(R.id.lout_reset);

        SwitchCompat switchCompat = findViewById(R.id.tvnotification);
        // Both the preference file and the key are named "notification"; an unset value reads as
        // true, so the switch starts on.
        boolean isNotifi = getApplicationContext().getSharedPreferences("notification", MODE_PRIVATE).getBoolean("notification", true);
        switchCompat.setChecked(isNotifi);
        switchCompat.setOnCheckedChangeListener(new by5(this));
        loutReset.setOnClickListener(new cy5(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returns true for every item, so unhandled items are consumed too; only home triggers
        // back.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adManager is destroyed, paused and resumed in step with this activity's lifecycle.
        adManager.a();
    }

    @Override
    public void onPause() {
        super.onPause();
        adManager.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        adManager.c();
    }
}
