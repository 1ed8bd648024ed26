// Push handler for opened notifications: hands the result to the application.
package androidx;

import com.dalvetix.app.Applications;

public class tx5 implements bu5.m {
    final Applications b;

    public tx5(Applications b) {
        this.b = b;
    }

    @Override
    public void a(gt5 r) {
        b.handleNotification(r);
    }
}
