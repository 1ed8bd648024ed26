// DataService listener.
package androidx;

public interface qz5 {
}
