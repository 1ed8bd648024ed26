// Splash: 30 s cap while the interstitial loads.
package androidx;

import com.dalvetix.app.activitys.SplashActivity;

public class zx5 implements Runnable {
    final SplashActivity a;

    public zx5(SplashActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.openHome(false);
    }
}
