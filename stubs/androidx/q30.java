// Stand-in for MobileAds (renamed q30 in this build): keeps the request configuration and records init.
package androidx;

import android.content.Context;

public class q30 {
    public static s30 config;
    public static boolean initialized;

    public static void o(s30 c) {
        config = c;
    }

    public static void n(Context c) {
        initialized = true;
    }
}
