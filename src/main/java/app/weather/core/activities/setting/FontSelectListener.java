package app.weather.core.activities.setting;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.tordenia.weather_app.WeatherApplication;
import com.tordenia.weather_app.activities.setting.SettingsActivity;

import app.util.AppConfig;

/**
 * A font picked in the spinner (position 0 is the "Choose Font" placeholder) is stored under
 * weather_font_number as position - 1, applied to the app, and the screen is drawn again in it.
 */
public class FontSelectListener implements AdapterView.OnItemSelectedListener {
    public SettingsActivity activity;

    public FontSelectListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The placeholder at 0 is skipped, so picking it stores and applies nothing.
        if (position != 0) {
            // The preference is written in the background by apply, while the font is applied at
            // once, so the recreated screen already uses it.
            activity.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).edit()
                    .putInt(AppConfig.fontNumberKey, position - 1).apply();
            WeatherApplication.applyFont(position - 1);
            activity.recreate();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
