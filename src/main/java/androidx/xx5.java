// Exit dialog "Minimize": sends the task to the back.
package androidx;

import android.content.DialogInterface;
import com.dalvetix.app.activitys.HomeActivity;

public class xx5 implements DialogInterface.OnClickListener {
    final HomeActivity a;

    public xx5(HomeActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(DialogInterface d, int w) {
        a.moveTaskToBack(true);
    }
}
