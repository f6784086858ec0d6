/*
 * Reads and writes fields in a Parcel as blocks, each headed by a size int and an id int. For
 * writing, l opens a field by recording where its header starts in d_4 and writing a zero size,
 * and a later fills in that size. For reading, h walks headers from j toward g and stops when the
 * id matches or a larger id is met. b makes a child over the same parcel for nested content.
 */
package c.z;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class b_2 extends a {
    /**
     * Id from the last header read by h; -1 before any header has been read.
     */
    public int k = -1;
    /**
     * Id of the field open for writing; -1 means none is open, so a skips the size fill.
     */
    public int i = -1;
    /**
     * Position of the next header to read, advanced by each header's size.
     */
    public int j = 0;
    public final String h;
    public final SparseIntArray d_4 = new SparseIntArray();
    public final Parcel e;
    public final int f;
    public final int g;

    public b_2(Parcel parcel) {
        // Reading starts at the current position and runs to the end of the parcel's data.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public b_2(Parcel parcel, int start, int end, String prefix, ArrayMap<String, Method> readCache,
            ArrayMap<String, Method> writeCache, ArrayMap<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.e = parcel;
        this.f = start;
        this.g = end;
        this.j = start;
        this.h = prefix;
    }

    @Override
    public a b() {
        Parcel parcel = this.e;
        int dataPosition = parcel.dataPosition();
        int end = this.j;
        // j still equal to f means no header has been read yet, so the child inherits the full end
        // g.
        if (end == this.f) {
            end = this.g;
        }
        return new b_2(parcel, dataPosition, end, this.h + "  ", a_4, b, c);
    }

    // Reads field headers (size, id) until the id is found or passed; ids are compared in string order.
    @Override
    public boolean h(int i) {
        while (true) {
            int position = this.j;
            int end = this.g;
            if (position >= end) {
                // At the end of the range, the last header read can still be the match.
                return this.k == i;
            } else if (this.k == i) {
                return true;
            } else {
                String valueOf = String.valueOf(String.valueOf(this.k));
                String valueOf2 = String.valueOf(String.valueOf(i));
                // Ids compare as text, so "10" sorts before "9": with k=10 and i=9 the scan goes
                // on rather than stopping, and the initial "-1" sorts before any non-negative id.
                if (valueOf.compareTo(valueOf2) > 0) {
                    return false;
                }
                this.e.setDataPosition(this.j);
                int readInt = this.e.readInt();
                this.k = this.e.readInt();
                // The size includes the 8-byte header, so a field whose header is at 100 with size
                // 28 puts the next header at 128; the reads leave the parcel just past this
                // header, at the field's data.
                this.j += readInt;
            }
        }
    }

    // Writes a placeholder size followed by the field id.
    @Override
    public void l(int i) {
        // Closes the previous field first, so its size is filled before the new header is written.
        a();
        this.i = i;
        this.d_4.put(this.i, this.e.dataPosition());
        this.e.writeInt(0);
        this.e.writeInt(this.i);
    }

    // Fills in the size of the field that is currently open.
    @Override
    public void a() {
        int i = this.i;
        if (i >= 0) {
            int start = this.d_4.get(i);
            int dataPosition = this.e.dataPosition();
            this.e.setDataPosition(start);
            // The size covers the header and the payload: with the header at 40 and the position
            // at 68, 28 is written. Position 68 is then restored so later writes append.
            this.e.writeInt(dataPosition - start);
            this.e.setDataPosition(dataPosition);
        }
    }
}
