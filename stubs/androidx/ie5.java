// Stand-in for the analytics SDK init (renamed ie5 in this build): records that it ran.
package androidx;

import android.content.Context;

public class ie5 {
    public static boolean initialized;

    public static void e(Context c) {
        initialized = true;
    }
}
