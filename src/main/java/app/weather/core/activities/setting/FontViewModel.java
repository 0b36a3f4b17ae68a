package app.weather.core.activities.setting;

import androidx.lifecycle.ViewModel;

/**
 * The settings screen's view model; the screen keeps no state in it yet.
 */
public class FontViewModel extends ViewModel {
}
