// Stand-in for FragmentManager (renamed nd in this build): the added fragments by who.
package androidx;

import java.util.HashMap;

public class nd {
    public final a a_11 = new a();

    public void k0(RuntimeException e) {
        throw e;
    }

    void b(xc f) {
        f.a_16 = 0;
        a_11.put(f.a_17, new td(f));
    }

    public static class a extends HashMap<String, td> {
        public td h(String w) {
            return get(w);
        }
    }
}
