// Stand-in for RequestConfiguration (renamed s30 in this build).
package androidx;

import java.util.List;

public class s30 {
    public final int a, b;
    public final String c;
    public final List<String> d;

    public s30(int a, int b, String c, List<String> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
