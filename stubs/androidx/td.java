// Stand-in for FragmentStateManager (renamed td in this build): saves a fragment's view state.
package androidx;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

public class td {
    public final xc a_7;

    td(xc f) {
        a_7 = f;
    }

    public Bundle o() {
        SparseArray<Parcelable> s = new SparseArray<>();
        a_7.saveHierarchyState(s);
        Bundle b = new Bundle();
        b.putSparseParcelableArray("s", s);
        return b;
    }
}
