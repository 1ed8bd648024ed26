// Settings "Reset": clears the test history.
package androidx;

import android.view.View;
import android.widget.Toast;
import com.dalvetix.app.activitys.SettingsActivity;
import com.dalvetix.app.data.PreferencesManager;

public class ResetHistoryClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public ResetHistoryClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Removes only the history key, so theme, language and ad expiry stay. An open
        // HistoryFragment's change listener sees the removal and empties its list.
        new PreferencesManager(activity).clearHistory();
        Toast.makeText(activity, "History cleared", Toast.LENGTH_SHORT).show();
    }
}
