// Splash interstitial callback: shows the loaded ad, then opens Home.
package androidx;

import com.dalvetix.app.activitys.SplashActivity;

public class SplashInterstitialCallback implements a90.b {
    final SplashActivity activity;

    public SplashInterstitialCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a90 ad) {
        activity.interstitialAd = ad;
        ad.c = () -> activity.openHome(true);
        // The ad is passed to ad.d only while the splash is visible; otherwise it stays stored in
        // interstitialAd.
        if (activity.visible) ad.d(activity);
    }

    @Override
    public void b(String error) {
        // A load error opens Home with false, just as both timeouts do.
        activity.openHome(false);
    }
}
