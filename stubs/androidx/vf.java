// Stand-in for MultiDex (renamed vf in this build): nothing to install on this runtime; records the call.
package androidx;

import android.content.Context;

public class vf {
    public static boolean installed;

    public static void e(Context c) {
        installed = true;
    }
}
