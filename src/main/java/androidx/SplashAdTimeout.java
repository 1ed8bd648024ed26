// Splash: 30 s cap while the interstitial loads.
package androidx;

import com.dalvetix.app.activitys.SplashActivity;

public class SplashAdTimeout implements Runnable {
    final SplashActivity activity;

    public SplashAdTimeout(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openHome(false);
    }
}
