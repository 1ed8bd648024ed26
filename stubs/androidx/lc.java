// Stand-in for a fragment transaction (renamed lc in this build): removes fragments at once.
package androidx;

public class lc {
    final nd a;

    public lc(nd a) {
        this.a = a;
    }

    public void d(xc f) {
        a.a_11.remove(f.a_17);
        f.a_16 = -1;
    }
}
