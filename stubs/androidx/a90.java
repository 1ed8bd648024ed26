// Stand-in for InterstitialAd (renamed a90 in this build): loads at once and is dismissed as soon as shown.
package androidx;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a90 {
    public Runnable c;

    public static void a(Context x, String id, h30 r, b cb) {
        new Handler(Looper.getMainLooper()).post(() -> cb.a(new a90()));
    }

    public void d(Activity a) {
        new Handler(Looper.getMainLooper()).post(c);
    }

    public interface b {
        void a(a90 ad);

        void b(String error);
    }
}
