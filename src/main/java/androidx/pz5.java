// Intent extra keys.
package androidx;

public enum pz5 {
    ID;

    public String b() {
        return "id";
    }
}
