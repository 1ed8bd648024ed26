// Banner holder: a grey "Ad" placeholder in the given frame, since the ad SDK's banner view is not available.
package androidx;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The constructor adds the banner, so each instance puts exactly one banner into the frame.
 * destroy takes it out again, and pause and resume change only the paused flag.
 */
public class BannerAdManager {
    final FrameLayout frame;
    public final TextView banner;
    public boolean paused;

    public BannerAdManager(FrameLayout frame) {
        this(frame, i30.e);
    }

    public BannerAdManager(FrameLayout frame, i30 size) {
        this.frame = frame;
        banner = new TextView(frame.getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.GRAY);
        // The size is treated as dp: width and height are multiplied by the screen density and
        // truncated, so 320 x 50 at density 2.75 becomes an 880 x 137 pixel banner centred in the
        // frame.
        float density = frame.getResources().getDisplayMetrics().density;
        frame.addView(banner, new FrameLayout.LayoutParams((int) (size.width * density), (int) (size.height * density), Gravity.CENTER));
    }

    public void destroy() {
        frame.removeView(banner);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
