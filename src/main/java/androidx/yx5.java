// Exit dialog "Close": finishes Home.
package androidx;

import android.content.DialogInterface;
import com.dalvetix.app.activitys.HomeActivity;

public class yx5 implements DialogInterface.OnClickListener {
    final HomeActivity a;

    public yx5(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(DialogInterface d, int w) {
        a.finish();
    }
}
