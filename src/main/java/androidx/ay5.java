// Splash: 4 s wait without a connection.
package androidx;

import com.dalvetix.app.activitys.SplashActivity;

public class ay5 implements Runnable {
    final SplashActivity a;

    public ay5(SplashActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.openHome(false);
    }
}
