/*
 * Exercises ParcelStateAdapter writing keyed entries into one Parcel and finding them again with
 * seekToKey. A copy nests entries inside entry 2. Each entry header is an int length, counting the
 * header itself, followed by an int key. patchLength fills in the length once the entry body has
 * been written.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelStateAdapterTest {
    @Test
    public void writesEntriesWithTheirLengthsAndFindsThemAgain() {
        Parcel parcel = Parcel.obtain();
        ParcelStateAdapter writer = new ParcelStateAdapter(parcel);
        writer.beginEntry(1);
        parcel.writeInt(11);
        writer.beginEntry(2);
        ParcelState child = writer.copy();
        child.beginEntry(7);
        parcel.writeInt(77);
        child.patchLength();
        writer.beginEntry(5);
        parcel.writeInt(55);
        writer.patchLength();

        // Headers: length (header included), then key; entry 2 holds entry 7.
        parcel.setDataPosition(0);
        // Entry 1 takes 4 bytes of length, 4 of key and 4 of value, 12 in all, so entry 2 starts
        // at offset 12.
        assertEquals(12, parcel.readInt());
        assertEquals(1, parcel.readInt());
        parcel.setDataPosition(12);
        // Entry 2 holds its own 8-byte header plus entry 7's 12 bytes, 20 in all.
        assertEquals(20, parcel.readInt());

        parcel.setDataPosition(0);
        ParcelStateAdapter reader = new ParcelStateAdapter(parcel);
        assertTrue(reader.seekToKey(2));
        ParcelState inner = reader.copy();
        assertTrue(inner.seekToKey(7));
        assertEquals(77, parcel.readInt());
        // The inner copy only searches within entry 2's span, so key 5, which comes after that
        // span, is not found there.
        assertFalse(inner.seekToKey(5));
        assertTrue(reader.seekToKey(5));
        assertEquals(55, parcel.readInt());
        // Once at entry 5, key 1, which lies earlier in the parcel, is not found, and neither is
        // the absent key 9.
        assertFalse(reader.seekToKey(1));
        assertFalse(reader.seekToKey(9));
        parcel.recycle();
    }
}
