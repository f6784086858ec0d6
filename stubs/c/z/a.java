/*
 * Holds only the caches and four abstract operations; the library's class also declares typed read
 * and write methods.
 */
package c.z;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Stand-in for the versioned-parcel base class that b_2 extends (androidx.versionedparcelable,
 * not public in a usable form): the three reflection caches shared with nested parcels and the
 * four field operations a subclass implements.
 */
public abstract class a {
    public final ArrayMap<String, Method> a_4;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c;

    public a(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
            ArrayMap<String, Class> classCache) {
        this.a_4 = readCache;
        this.b = writeCache;
        this.c = classCache;
    }

    /** Closes the field being written. */
    public abstract void a();

    /** A parcel for a nested object, sharing the caches. */
    public abstract a b();

    /** Moves to the field with the given id; true when it is there. */
    public abstract boolean h(int id);

    /** Starts writing the field with the given id. */
    public abstract void l(int id);
}
