// An opened push notification, passed to NotificationActivity as the "id" extra.
package com.dalvetix.app.utils;

import androidx.gt5;
import java.io.Serializable;

public class Notification implements Serializable {
    public final String title, message;

    public Notification(gt5.c payload) {
        title = payload.title;
        message = payload.body;
    }
}
