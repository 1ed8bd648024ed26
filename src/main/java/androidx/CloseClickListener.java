// Exit dialog "Close": finishes Home.
package androidx;

import android.content.DialogInterface;
import com.dalvetix.app.activitys.HomeActivity;

public class CloseClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    public CloseClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Finishing closes Home outright, unlike the Minimize button, which keeps the task alive
        // in the background.
        activity.finish();
    }
}
