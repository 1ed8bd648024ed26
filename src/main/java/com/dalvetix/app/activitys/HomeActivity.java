/*
 * Hosts the main screen: a toolbar, a two-page ViewPager with tabs for the speed test and history
 * fragments, and a banner ad that is paused, resumed and destroyed along with the activity. On
 * creation it starts and binds DataService unless DataService.isRunning is set, and once connected
 * it registers itself as the service's listener. Pressing back opens a dialog instead of leaving.
 * onStart and onDestroy keep Applications.inForeground up to date for the notification path. The
 * inner adapter tears down pages itself so that it can keep each removed fragment's saved state.
 */
package com.dalvetix.app.activitys;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.BannerAdManager;
import androidx.c0;
import androidx.CloseClickListener;
import androidx.DataServiceListener;
import androidx.f0;
import androidx.lc;
import androidx.MinimizeClickListener;
import androidx.nd;
import androidx.td;
import androidx.ud;
import androidx.viewpager.widget.ViewPager;
import androidx.xc;

import com.google.android.material.tabs.TabLayout;
import com.dalvetix.app.Applications;
import com.dalvetix.app.R;
import com.dalvetix.app.fragments.HistoryFragment;
import com.dalvetix.app.fragments.SpeedTestFragment;
import com.dalvetix.app.services.DataService;

public class HomeActivity extends f0 implements DataServiceListener {
    /**
     * Stays null until serviceConnection reports in, which is why onDestroy checks it before
     * calling stopSelf.
     */
    public DataService dataService;
    public BannerAdManager adManager;

    @Override
    public void onBackPressed() {
        // Shows a dialog instead of calling super, so the activity stays open unless one of the
        // two listener classes acts.
        c0.a builder = new c0.a(this);
        builder.b(R.string.alert_close);
        builder.a.a_11 = false;
        builder.c(R.string.minimize, new MinimizeClickListener(this));
        // negative button: close
        builder.a.d_4 = builder.a.a_10.getText(R.string.close);
        builder.a.b = new CloseClickListener(this);
        builder.d();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        adManager = new BannerAdManager(findViewById(R.id.adView));
        // Starting the service as well as binding it keeps it running beyond the binding. When
        // isRunning is already true, neither call is made, so serviceConnection never fires and
        // dataService stays null.
        if (!DataService.isRunning) {
            Intent intent = new Intent(this, DataService.class);
            startService(intent);
            bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        }
        // The broadcast carries only an action equal to the package name, with no extras.
        sendBroadcast(new Intent().setAction(getPackageName()));
        Toolbar toolbar = findViewById(R.id.toolbar);
        s().x(toolbar);
        ViewPager viewPager = findViewById(R.id.viewpager);
        // With only two pages, a limit of 2 keeps both fragments created while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TabPagerAdapter(o()));
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // The first tab's text is a literal, and the second takes the localized history string,
        // matching tabTitles in the adapter.
        tabLayout.g(0).a("INTERNET SPEED TEST");
        TabLayout.g historyTab = tabLayout.g(1);
        HorizontalScrollView tabParent = historyTab.a_6;
        // The history tab is read only after setupWithViewPager has created the tabs from the
        // adapter. If its a_6 view is missing, the method throws rather than reading resources
        // through it.
        if (tabParent == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        historyTab.a(tabParent.getResources().getText(R.string.history));

    }

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            DataService.LocalBinder binder = (DataService.LocalBinder) service;
            dataService = binder.getService();
            // The activity registers as listener only here, so service callbacks can reach it only
            // after binding completes.
            dataService.listener = HomeActivity.this;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.popup_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adManager.destroy();
        // This is cleared on destroy, not on stop, so the flag stays true while the activity sits
        // in the background but is still alive.
        Applications.inForeground = false;
        // unbindService throws IllegalArgumentException when this connection was never bound,
        // which happens when isRunning skipped the bind. The catch keeps that from crashing
        // onDestroy.
        try {
            if (dataService != null)
                dataService.stopSelf();
            unbindService(serviceConnection);
            stopService(new Intent(getApplicationContext(), DataService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_setting:
                startActivity(new Intent(HomeActivity.this, SettingsActivity.class));
                break;
            case R.id.menu_share:
                // The package name is appended to the store URL; for example, com.dalvetix.app
                // gives a link ending in id=com.dalvetix.app, which is then opened with
                // ACTION_VIEW.
                String link = "https://play.google.com/store/apps/details?id=";
                final String appPackageName = getApplicationContext().getPackageName();
                String shareLink = link + appPackageName;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(shareLink));
                startActivity(intent);
                break;
        }
        // Both handled items still fall through to the superclass, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        Applications.inForeground = true;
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

    /**
     * Supplies the pages by position: position 0 gets a new SpeedTestFragment and any other
     * position a new HistoryFragment, each given this activity.
     */
    public class TabPagerAdapter extends ud {
        /**
         * getString works here because the adapter is only built inside onCreate, after the
         * activity's resources are available.
         */
        public final String[] tabTitles = new String[]{"INTERNET SPEED TEST", getString(R.string.history)};

        public TabPagerAdapter(nd fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public xc getItem(int position) {
            return position == 0 ? new SpeedTestFragment(HomeActivity.this) : new HistoryFragment(HomeActivity.this);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * Replaces the base class's page teardown. It stores the fragment's saved state at its
         * position, clears that slot in b, passes the fragment to a_4.d and removes the view from
         * the container.
         */
        @Override
        public void a(ViewGroup container, int position, Object object) {
            xc fragment = (xc) object;
            if (a_4 == null) {
                // a_4 is created from a_7 the first time a page is torn down, and then reused.
                a_4 = new lc(a_7);
            }
            // Pads a_5 with nulls so that set(position) stays in range; for example, with size 0
            // and position 1, two nulls are added.
            while (a_5.size() <= position) {
                a_5.add(null);
            }
            // keep the saved state of an added fragment for when its page comes back
            xc.f savedState;
            if (fragment.E()) {
                nd manager = a_7;
                td fragmentState = manager.a_11.h(fragment.a_17);
                if (fragmentState == null || !fragmentState.a_7.equals(fragment)) {
                    manager.k0(new IllegalStateException("Fragment " + fragment + " is not currently in the FragmentManager"));
                    throw null;
                }
                // State is read only when a_16 is above -1. Otherwise null is stored, the same as
                // for a fragment that is not added.
                if (fragmentState.a_7.a_16 > -1) {
                    Bundle bundle = fragmentState.o();
                    savedState = bundle != null ? new xc.f(bundle) : null;
                } else {
                    savedState = null;
                }
            } else {
                savedState = null;
            }
            a_5.set(position, savedState);
            b.set(position, null);

            a_4.d(fragment);
            // Clears a_6 if it still points at the fragment being torn down, so the reference is
            // not kept.
            if (fragment.equals(a_6)) {
                a_6 = null;
            }

            container.removeView((View) object);
        }
    }
}
