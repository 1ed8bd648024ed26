// Stand-in for Fragment (renamed xc in this build): here a fragment is its own view.
package androidx;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import java.util.UUID;

public class xc extends FrameLayout {
    public final String a_17 = UUID.randomUUID().toString();
    public int a_16 = -1;

    public xc(Context c) {
        super(c);
    }

    public boolean E() {
        return a_16 > -1;
    }

    public static class f {
        public final Bundle a;

        public f(Bundle a) {
            this.a = a;
        }
    }
}
