// Stand-in for AdSize (renamed i30 in this build): e is the 320x50 banner.
package androidx;

public class i30 {
    public static final i30 e = new i30(320, 50);
    public final int width, height;

    i30(int w, int h) {
        width = w;
        height = h;
    }
}
