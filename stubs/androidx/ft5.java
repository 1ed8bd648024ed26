// Stand-in for the push SDK's notification action (renamed ft5 in this build).
package androidx;

public class ft5 {
    public enum a {
        Opened, ActionTaken
    }

    public static class b {
        public final a a;

        public b(a a) {
            this.a = a;
        }
    }
}
