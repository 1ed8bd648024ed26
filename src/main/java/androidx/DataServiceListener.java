// DataService listener.
package androidx;

public interface DataServiceListener {
}
