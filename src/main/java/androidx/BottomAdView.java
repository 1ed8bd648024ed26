// Settings bottom ad view holder.
package androidx;

import android.app.Activity;

public class BottomAdView {
    final Activity activity;

    public BottomAdView(Activity activity) {
        this.activity = activity;
    }
}
