// Stand-in for FragmentStatePagerAdapter (renamed ud in this build): pages are fragments, saved by position.
package androidx;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import java.util.ArrayList;

public abstract class ud extends PagerAdapter {
    public lc a_4;
    public final ArrayList<xc.f> a_5 = new ArrayList<>();
    public final ArrayList<xc> b = new ArrayList<>();
    public xc a_6;
    public final nd a_7;

    public ud(nd m) {
        a_7 = m;
    }

    public abstract xc getItem(int p);

    @Override
    public Object instantiateItem(ViewGroup c, int p) {
        xc f = p < b.size() ? b.get(p) : null;
        if (f == null) {
            f = getItem(p);
            xc.f s = p < a_5.size() ? a_5.get(p) : null;
            if (s != null) f.restoreHierarchyState(s.a.getSparseParcelableArray("s"));
            while (b.size() <= p) b.add(null);
            b.set(p, f);
            a_7.b(f);
            c.addView(f);
        }
        return f;
    }

    /**
     * Here this only removes the view, while FragmentStatePagerAdapter also saves the fragment's
     * state and removes the fragment through the fragment manager.
     */
    @Override
    public void destroyItem(ViewGroup c, int p, Object o) {
        a(c, p, o);
    }

    public void a(ViewGroup c, int p, Object o) {
        c.removeView((View) o);
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    @Override
    public void setPrimaryItem(ViewGroup c, int p, Object o) {
        a_6 = (xc) o;
    }

    @Override
    public void finishUpdate(ViewGroup c) {
        a_4 = null;
    }
}
