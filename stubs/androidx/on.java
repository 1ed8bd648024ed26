// Stand-in for the image memory cache (renamed on in this build): a 4 MiB bitmap LruCache.
package androidx;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class on {
    static on i;
    public final LruCache<String, Bitmap> a = new LruCache<String, Bitmap>(4 << 20) {
        @Override
        protected int sizeOf(String k, Bitmap v) {
            return v.getByteCount();
        }
    };

    public static on c(Context c) {
        if (i == null) i = new on();
        return i;
    }

    public void b() {
        a.evictAll();
    }

    public void e(int l) {
        if (l >= 40) a.evictAll();
        else if (l >= 20) a.trimToSize(a.maxSize() / 2);
    }
}
