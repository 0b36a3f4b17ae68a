package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * A {@link ParcelState} implementation backed by an underlying {@link Parcel}.
 */
public class ParcelStateAdapter extends ParcelState {

    /**
     * Every read and write goes through this one parcel, so a copy shares its data position with
     * the state it came from.
     */
    public final Parcel parcel;

    /** Map of keys to their corresponding data positions in the parcel. */
    public final SparseIntArray offsets = new SparseIntArray();

    /** The key identifying the currently open entry. */
    public int pendingKey = -1;

    /** The starting position of the state data stored in the parcel. */
    public final int startPosition;

    /** The end position of the state data stored in the parcel. */
    public final int endPosition;

    /** The current read position in the parcel. */
    public int readPosition = 0;

    /** The key of the entry read last. */
    public int currentKey = -1;

    /** stores this states prefix. */
    public final String prefix;

    public ParcelStateAdapter(Parcel parcel) {
        // Covers the parcel from its current data position to the end of its data, with an empty
        // prefix and fresh lookup maps.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelStateAdapter(Parcel parcel, int startPosition, int endPosition, String prefix,
                              ArrayMap<String, Method> getters,
                              ArrayMap<String, Method> setters,
                              ArrayMap<String, Class> types) {
        super(getters, setters, types);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.prefix = prefix;
    }

    @Override
    public ParcelState copy() {
        // The child starts at the parcel's current position and ends where the last read entry
        // ends, or at this state's end if nothing has been read.
        return new ParcelStateAdapter(parcel, parcel.dataPosition(),
                readPosition == startPosition ? endPosition : readPosition,
                prefix + "  ", getters, setters, types);
    }

    @Override
    public boolean seekToKey(int key) {
        // Scan the entries in the state, seeking to the entry with the specified key.
        // If we get to an entry whose key is greater than the one we're looking for,
        // we stop and return false.
        while (readPosition < endPosition) {
            if (currentKey == key) {
                // We found the key we're looking for.
                return true;
            } else if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0) {
                // The current key is greater than the one we're looking for
                // (sorted lexicographically).
                return false;
            }
            // Search the next entry.
            parcel.setDataPosition(readPosition);
            // An entry is a length int, then a key int, then data; the length counts from the
            // start of the header, so adding it lands on the next header.
            int entryLen = parcel.readInt();
            currentKey = parcel.readInt();
            readPosition += entryLen;
        }
        // Reached at the end of the range; true only if the last entry read has the wanted key.
        return currentKey == key;
    }

    @Override
    public void beginEntry(int key) {
        // Closes the previous entry before this header is written; pendingKey -1 means none is
        // open.
        patchLength();
        pendingKey = key;
        offsets.put(key, parcel.dataPosition());
        parcel.writeInt(0);       // entry length (to be patched later)
        parcel.writeInt(key);     // key
    }

    @Override
    public void patchLength() {
        // Patch the header for the last entry if one existed.
        if (pendingKey >= 0) {
            int offset = offsets.get(pendingKey);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(offset);
            // Header at 100 and data ending at 140 gives 40, which includes the 8-byte header.
            parcel.writeInt(dataPosition - offset); // entry length
            parcel.setDataPosition(dataPosition);
        }
    }

}
