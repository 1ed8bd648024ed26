// Settings notification switch: saves the choice and sets the push subscription.
package androidx;

import android.content.Context;
import android.widget.CompoundButton;
import com.dalvetix.app.activitys.SettingsActivity;

public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    public NotificationSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The choice goes into its own "notification" preferences file, not the "settings" file
        // that PreferencesManager observes, so those Flows never see it.
        activity.getSharedPreferences("notification", Context.MODE_PRIVATE).edit().putBoolean("notification", isChecked).apply();
        bu5.F(isChecked);
    }
}
