// Exit dialog "Minimize": sends the task to the back.
package androidx;

import android.content.DialogInterface;
import com.dalvetix.app.activitys.HomeActivity;

public class MinimizeClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    public MinimizeClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.moveTaskToBack(true);
    }
}
