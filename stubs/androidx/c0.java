// Stand-in for AppCompat AlertDialog (renamed c0 in this build): its Builder shows a platform AlertDialog.
package androidx;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertController;

public class c0 {
    public static class a {
        public final AlertController.b a;

        public a(Context c) {
            a = new AlertController.b(c);
        }

        public void b(int m) {
            a.f = a.a_10.getText(m);
        }

        public void c(int t, DialogInterface.OnClickListener l) {
            a.g = a.a_10.getText(t);
            a.h = l;
        }

        /**
         * Shows a platform android.app.AlertDialog, whereas AppCompat's builder shows its own
         * AlertDialog class.
         */
        public AlertDialog d() {
            return new AlertDialog.Builder(a.a_10).setMessage(a.f).setPositiveButton(a.g, a.h)
                    .setNegativeButton(a.d_4, a.b).setCancelable(a.a_11).show();
        }
    }
}
