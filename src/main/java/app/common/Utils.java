/*
 * Small static helpers: joining strings, and adding gradient tiles to a list.
 */
package app.common;

import app.weather.core.models.GradientItem;

import java.util.ArrayList;

public class Utils {

    /**
     * Joins the parts in order. No parts give an empty string, and a null part is appended as the
     * text "null".
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Appends one unselected tile for this drawable.
     */
    public static void addGradient(int drawable, ArrayList<GradientItem> items) {
        items.add(new GradientItem(drawable, false));
    }
}
