// Banner holder: a grey "Ad" placeholder in the given frame, since the ad SDK's banner view is not available.
package androidx;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class iy5 {
    final FrameLayout f;
    public final TextView banner;
    public boolean paused;

    public iy5(FrameLayout f) {
        this(f, i30.e);
    }

    public iy5(FrameLayout f, i30 s) {
        this.f = f;
        banner = new TextView(f.getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.GRAY);
        float d = f.getResources().getDisplayMetrics().density;
        f.addView(banner, new FrameLayout.LayoutParams((int) (s.width * d), (int) (s.height * d), Gravity.CENTER));
    }

    public void a() {
        f.removeView(banner);
    }

    public void b() {
        paused = true;
    }

    public void c() {
        paused = false;
    }
}
