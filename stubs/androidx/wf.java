// Stand-in for MultiDexApplication (renamed wf in this build).
package androidx;

import android.app.Application;

public class wf extends Application {
}
