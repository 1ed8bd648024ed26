// Settings bottom ad view holder.
package androidx;

import android.app.Activity;

public class jy5 {
    final Activity a;

    public jy5(Activity a) {
        this.a = a;
    }
}
