// Intent extra keys.
package androidx;

public enum ExtraKey {
    ID;

    public String key() {
        return "id";
    }
}
