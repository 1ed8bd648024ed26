// Settings "Reset": clears the test history.
package androidx;

import android.view.View;
import android.widget.Toast;
import com.dalvetix.app.activitys.SettingsActivity;
import com.dalvetix.app.data.PreferencesManager;

public class cy5 implements View.OnClickListener {
    final SettingsActivity a;

    public cy5(SettingsActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        new PreferencesManager(a).clearHistory();
        Toast.makeText(a, "History cleared", Toast.LENGTH_SHORT).show();
    }
}
