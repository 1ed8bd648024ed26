// Stand-in for the crash reporting SDK (renamed ig5 in this build): records whether collection is on.
package androidx;

public class ig5 {
    static final ig5 i = new ig5();
    public boolean enabled;

    public static ig5 a() {
        return i;
    }

    public void b(boolean e) {
        enabled = e;
    }
}
