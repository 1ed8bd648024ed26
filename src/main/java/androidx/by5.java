// Settings notification switch: saves the choice and sets the push subscription.
package androidx;

import android.content.Context;
import android.widget.CompoundButton;
import com.dalvetix.app.activitys.SettingsActivity;

public class by5 implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity a;

    public by5(SettingsActivity a) {
        this.a = a;
    }

    @Override
    public void onCheckedChanged(CompoundButton b, boolean c) {
        a.getSharedPreferences("notification", Context.MODE_PRIVATE).edit().putBoolean("notification", c).apply();
        bu5.F(c);
    }
}
