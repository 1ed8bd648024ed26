/*
 * Sets up the process-wide application object: it enables multidex before anything else loads,
 * runs startup setup and a notification builder in onCreate, and sends opened notifications on to
 * the activities. The static inForeground flag is written by HomeActivity and read here to decide
 * whether the home screen starts before the notification detail screen. The memory callbacks
 * forward to Glide, so its image cache shrinks with the system's memory pressure level.
 */
package com.dalvetix.app;

import android.content.Context;
import android.content.Intent;

import androidx.bu5;
import androidx.ExtraKey;
import androidx.ft5;
import androidx.gt5;
import androidx.ie5;
import androidx.ig5;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.NotificationOpenedHandler;
import androidx.q30;
import androidx.s30;

import com.bumptech.glide.Glide;
import com.dalvetix.app.activitys.HomeActivity;
import com.dalvetix.app.activitys.NotificationActivity;
import com.dalvetix.app.activitys.SplashActivity;
import com.dalvetix.app.utils.Notification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Applications extends MultiDexApplication {
    /**
     * HomeActivity sets this true in onStart and false in onDestroy. It is static so the
     * notification path can read it without holding an activity reference.
     */
    public static boolean inForeground;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Doing this in attachBaseContext runs it before onCreate, so classes in secondary dex
        // files can be loaded by the time onCreate uses them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ie5.e(this);
        ig5.a().b(true);

        configureTestDevices();
        bu5.h builder = bu5.I(this);
        builder.c(new NotificationOpenedHandler(this));
        builder.a(bu5.o.Notification);
        builder.d(true);
        builder.b();
        bu5.F(true);

    }

    /**
     * Builds a list holding the two fixed IDs and passes it to s30, along with -1 for both numeric
     * arguments and null for the third. The result goes to q30.o, and then this context goes to
     * q30.n. Any exception is printed and swallowed, so onCreate carries on with the builder
     * setup.
     */
    public final void configureTestDevices() {
        try {

            String idTest = "A64A306E923BD9846C62CDE5B668C5BA";
            String idTest2 = "B3EEABB8EE11C2BE770B684D95219ECB";

            ArrayList<String> testDevices = new ArrayList<>();

            List<String> deviceIdList = Arrays.asList(
                    idTest, idTest2);

            testDevices.clear();
            if (deviceIdList != null) {
                testDevices.addAll(deviceIdList);
            }

            s30 configuration = new s30(-1, -1, null, testDevices);
            q30.o(configuration);
            q30.n(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).trimMemory(level);
    }

    public void handleNotification(gt5 result) {
        launchNotification(result);
    }

    private void launchNotification(gt5 result) {
        // Only the Opened action type starts anything; a result with any other action type is
        // dropped.
        if (result.a_4.a == ft5.a.Opened) {
            if (inForeground) {
                // This line runs only when inForeground is true, so the ternary picks
                // HomeActivity. NEW_TASK is required because an Application context has no task of
                // its own.
                startActivity(new Intent(this, inForeground ? HomeActivity.class : SplashActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            // The detail screen receives a Notification built from result.a.a under the
            // ExtraKey.ID key. REORDER_TO_FRONT brings an existing instance of the screen forward
            // instead of stacking a new one on top.
            startActivity(new Intent(this, NotificationActivity.class)
                    .putExtra(ExtraKey.ID.key(), new Notification(result.a.a))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }
    }

}
