// Push handler for opened notifications: hands the result to the application.
package androidx;

import com.dalvetix.app.Applications;

public class NotificationOpenedHandler implements bu5.m {
    final Applications application;

    public NotificationOpenedHandler(Applications application) {
        this.application = application;
    }

    @Override
    public void a(gt5 result) {
        application.handleNotification(result);
    }
}
