// Stand-in for AdRequest (renamed h30 in this build) and its Builder (h30.a).
package androidx;

public class h30 {
    public h30(a b) {
    }

    public static class a {
    }
}
