// Splash: 4 s wait without a connection.
package androidx;

import com.dalvetix.app.activitys.SplashActivity;

public class SplashOfflineTimeout implements Runnable {
    final SplashActivity activity;

    public SplashOfflineTimeout(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This is the same call that SplashAdTimeout and a failed interstitial load make: Home
        // opens with false.
        activity.openHome(false);
    }
}
