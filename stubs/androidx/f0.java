// Stand-in for AppCompatActivity (renamed f0 in this build): action bar, fragment manager and back on the platform activity.
package androidx;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

public class f0 extends ComponentActivity {
    final nd n = new nd();
    public final d a_7 = new d();

    public d s() {
        return a_7;
    }

    public d t() {
        return a_7;
    }

    public nd o() {
        return n;
    }

    public class d {
        public void x(Toolbar t) {
            setActionBar(t);
        }

        public void m(boolean b) {
            getActionBar().setDisplayHomeAsUpEnabled(b);
        }

        public void a() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
