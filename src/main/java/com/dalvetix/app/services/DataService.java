// Bound background service; Home registers as its listener.
package com.dalvetix.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import androidx.DataServiceListener;

public class DataService extends Service {
    /**
     * Static, so it tells whether an instance exists without binding: it is set in onCreate and
     * cleared in onDestroy.
     */
    public static boolean isRunning;
    public DataServiceListener listener;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new LocalBinder. Its getService returns this service, so a client in
        // the same process can set listener directly.
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        public DataService getService() {
            return DataService.this;
        }
    }
}
