package app.chart.api.dataset;

import app.chart.data.ChartEntry;

/**
 * The entries one chart line or bar set draws.
 */
public interface ChartDataSet {
    /**
     * Callers index from 0 up to this count, exclusive, as ChartView's loop does.
     */
    int getEntryCount();

    /** The entry at this index, or null where there is none. */
    ChartEntry getEntryForIndex(int index);
}
