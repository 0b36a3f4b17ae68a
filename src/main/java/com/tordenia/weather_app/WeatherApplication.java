package com.tordenia.weather_app;

import android.app.Application;

import app.util.AppConfig;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

/**
 * Opens the shared preferences and applies the stored font (assets/fonts) before any screen starts.
 */
public class WeatherApplication extends Application {
    /**
     * Font number n, as stored under weather_font_number, is fonts[n].
     */
    public static String[] fonts = {"Courgette", "Dancing Script", "Dosis", "Gabriola", "Glacial Indifference",
            "Lucida Calligraphy", "Rubik"};

    @Override
    public void onCreate() {
        super.onCreate();
        // The prefs must be opened before the next line reads them.
        AppConfig.initPrefs(this);
        // With no stored number, 4 (Glacial Indifference) is used. A stored number outside 0 to 6
        // makes fonts[] throw ArrayIndexOutOfBoundsException.
        applyFont(AppConfig.prefs.getInt(AppConfig.fontNumberKey, 4));
    }

    /**
     * The path comes from the name, so 2 gives fonts/Dosis.ttf. Every name needs a matching file
     * under assets/fonts.
     */
    public static void applyFont(int fontNumber) {
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/" + fonts[fontNumber] + ".ttf").build())).build());
    }
}
