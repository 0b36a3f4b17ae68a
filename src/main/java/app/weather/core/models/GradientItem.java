package app.weather.core.models;

/**
 * One background tile of the settings grid.
 */
public class GradientItem {
    public int drawable;
    /**
     * Nothing here stops several items from being selected at once.
     */
    public boolean selected;

    public GradientItem(int drawable, boolean selected) {
        this.drawable = drawable;
        this.selected = selected;
    }
}
