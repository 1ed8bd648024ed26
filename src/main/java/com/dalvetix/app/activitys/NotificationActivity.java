// Shows an opened push notification's title and message.
package com.dalvetix.app.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import com.dalvetix.app.R;
import com.dalvetix.app.utils.Notification;

public class NotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle s) {
        super.onCreate(s);
        setContentView(R.layout.activity_notification);
        Notification n = (Notification) getIntent().getSerializableExtra("id");
        ((TextView) findViewById(R.id.notification_title)).setText(n.title);
        ((TextView) findViewById(R.id.notification_message)).setText(n.message);
    }
}
