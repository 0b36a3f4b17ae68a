package app.parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Saved state written as keyed entries; subclasses decide where the entries are stored. The three
 * maps cache reflective look-ups and are shared with every copy.
 */
public abstract class ParcelState {
    public final ArrayMap<String, Method> getters;
    public final ArrayMap<String, Method> setters;
    public final ArrayMap<String, Class> types;

    /**
     * Keeps the given maps by reference, so a look-up cached through any state that holds them
     * shows in all of them. The maps are keyed by String.
     */
    public ParcelState(ArrayMap<String, Method> getters, ArrayMap<String, Method> setters, ArrayMap<String, Class> types) {
        this.getters = getters;
        this.setters = setters;
        this.types = types;
    }

    /** A child state over the entries that follow the current position. */
    public abstract ParcelState copy();

    /** Moves to the entry with this key; false when it is not there. */
    public abstract boolean seekToKey(int key);

    /** Starts an entry with this key, closing the one before it. */
    public abstract void beginEntry(int key);

    /** Writes the length of the open entry into its header. */
    public abstract void patchLength();
}
