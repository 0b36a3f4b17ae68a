package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.ViewGroup;

/**
 * Base class for adapters that populate the pages of a pager.
 */
public abstract class BasePagerAdapter {
    /**
     * Observers registered here are notified of data set changes.
     */
    public final DataSetObservable observable = new DataSetObservable();
    /**
     * A single observer kept as its own field, apart from the observable above.
     */
    public DataSetObserver observer;

    /**
     * Start creating updates for the given container.
     *
     * @param container the paging container containing pages
     */
    public abstract void startUpdate(ViewGroup container);

    /**
     * Destroy the page at the specified position.
     *
     * @param container the containing view
     * @param position  the position of the page being destroyed
     * @param object    identifier object of the page
     */
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    /**
     * Finish updating the contents of the pages in the specified container.
     *
     * @param container the containing view to finish updating
     */
    public abstract void finishUpdate(final ViewGroup container);

    /**
     * Return the number of pages available in this adapter.
     *
     * @return the number of pages available
     */
    public abstract int getCount();

    /**
     * Restores a previously saved state.
     *
     * @param bundle the saved state
     * @param loader the class loader to restore the state with
     */
    public abstract void restoreState(Parcelable bundle, ClassLoader loader);
}
