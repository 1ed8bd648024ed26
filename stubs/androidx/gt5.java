// Stand-in for the push SDK's opened result (renamed gt5 in this build): action and notification payload.
package androidx;

public class gt5 {
    public final ft5.b a_4;
    public final b a = new b();

    public gt5(ft5.a t, String title, String body) {
        a_4 = new ft5.b(t);
        a.a.title = title;
        a.a.body = body;
    }

    public static class b {
        public final c a = new c();
    }

    public static class c {
        public String title, body;
    }
}
