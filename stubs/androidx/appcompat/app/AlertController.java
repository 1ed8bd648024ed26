// Stand-in for AppCompat AlertController: only its AlertParams (b) are used.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class b {
        public final Context a_10;
        public boolean a_11 = true;
        public CharSequence d_4, f, g;
        public DialogInterface.OnClickListener b, h;

        public b(Context c) {
            a_10 = c;
        }
    }
}
