// Stand-in for the push SDK entry point (renamed bu5 in this build): init, subscription and opened results.
package androidx;

import android.content.Context;

public class bu5 {
    public static m n;
    public static boolean subscribed, unsubscribeWhenDisabled;
    public static o mode;

    public static h I(Context c) {
        return new h();
    }

    public static void F(boolean b) {
        subscribed = b;
    }

    public static void a(gt5 r) {
        n.a(r);
    }

    public interface m {
        void a(gt5 r);
    }

    public enum o {
        Notification
    }

    public static class h {
        m n;

        public void c(m x) {
            n = x;
        }

        public void a(o x) {
            mode = x;
        }

        public void d(boolean b) {
            unsubscribeWhenDisabled = b;
        }

        public void b() {
            bu5.n = n;
        }
    }
}
