// Stand-in for Material TabLayout: a row of text tabs that follows a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    final LinearLayout l;
    final ArrayList<g> t = new ArrayList<>();

    public TabLayout(Context c, AttributeSet a) {
        super(c, a);
        addView(l = new LinearLayout(c));
    }

    /**
     * A null adapter throws and repeated calls append tabs, where the real TabLayout skips and
     * replaces.
     */
    public void setupWithViewPager(ViewPager vp) {
        PagerAdapter a = vp.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            g x = new g();
            x.a_6 = this;
            x.v = new TextView(getContext());
            x.v.setText(a.getPageTitle(i));
            x.v.setTextColor(Color.WHITE);
            x.v.setPadding(40, 30, 40, 30);
            int p = i;
            x.v.setOnClickListener(v -> vp.setCurrentItem(p));
            l.addView(x.v);
            t.add(x);
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                s(p);
            }
        });
        s(vp.getCurrentItem());
    }

    /**
     * Marks selection only by opacity and bold, without the real indicator.
     */
    void s(int p) {
        for (int i = 0; i < t.size(); i++) {
            TextView v = t.get(i).v;
            v.setAlpha(i == p ? 1 : .6f);
            v.setTypeface(null, i == p ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public g g(int i) {
        return t.get(i);
    }

    public static class g {
        public HorizontalScrollView a_6;
        TextView v;

        public void a(CharSequence s) {
            v.setText(s);
        }
    }
}
