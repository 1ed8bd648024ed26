// Shows an opened push notification's title and message.
package com.dalvetix.app.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import androidx.ExtraKey;
import com.dalvetix.app.R;
import com.dalvetix.app.utils.Notification;

public class NotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // The Notification is read from the extra named by ExtraKey.ID ("id") and cast. The sender
        // must put a Serializable Notification under that key, since any other type fails the
        // cast.
        Notification notification = (Notification) getIntent().getSerializableExtra(ExtraKey.ID.key());
        ((TextView) findViewById(R.id.notification_title)).setText(notification.title);
        ((TextView) findViewById(R.id.notification_message)).setText(notification.message);
    }
}
