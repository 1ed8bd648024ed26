// Splash interstitial callback: shows the loaded ad, then opens Home.
package androidx;

import com.dalvetix.app.activitys.SplashActivity;

public class dy5 implements a90.b {
    final SplashActivity s;

    public dy5(SplashActivity s) {
        this.s = s;
    }

    @Override
    public void a(a90 ad) {
        s.interstitialAd = ad;
        ad.c = () -> s.openHome(true);
        if (s.visible) ad.d(s);
    }

    @Override
    public void b(String e) {
        s.openHome(false);
    }
}
