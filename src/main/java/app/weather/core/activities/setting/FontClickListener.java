package app.weather.core.activities.setting;

import android.view.View;

import com.tordenia.weather_app.activities.setting.SettingsActivity;

/**
 * A tap on the fonts row opens the font spinner.
 */
public class FontClickListener implements View.OnClickListener {
    public SettingsActivity activity;

    public FontClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // performClick opens the spinner's drop-down as if the spinner itself had been tapped.
        activity.fontSpinner.performClick();
    }
}
