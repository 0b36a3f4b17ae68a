/*
 * Robolectric tests of SettingsActivity. Each test opens the screen, changes units, gradient, font
 * or banner state, and checks both what is stored in AppConfig.prefs and what a freshly opened
 * activity shows. The preferences persist between opens within a test, so a reopened activity
 * reads the stored choices. pick drives the unit AlertDialogs, and tile reaches gradient tiles
 * through the RecyclerView.
 */
package com.tordenia.weather_app.activities.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tordenia.weather_app.R;
import com.tordenia.weather_app.WeatherApplication;

import app.util.AppConfig;

import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.github.inflationx.viewpump.ViewPump;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static void idle() {
        // Runs every main-looper task that is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idling here lets tasks posted during setup, such as the ad load, finish before checks.
        idle();
        return activity;
    }

    private static void pick(View row, int which) {
        row.performClick();
        // The click opens the dialog, and idling shows it before ShadowDialog.getLatestDialog is
        // read.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        // Idling again runs the work the item click posted, so the stored preference can be read.
        idle();
    }

    private static View tile(SettingsActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
        // tiles on screen can be used.
        return activity.gradientRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void unitDialogsStoreTheChoiceAndTheRowsShowItOnReopen() {
        SettingsActivity activity = open();
        // The defaults are C°, Km/h and Kilometer.
        assertEquals("C\u00B0 Km/h Kilometer", activity.temperatureValue.getText() + " " + activity.windValue.getText()
                + " " + activity.visibilityValue.getText());
        pick(activity.unitLayout, 1);
        pick(activity.windLayout, 1);
        pick(activity.visibilityLayout, 1);
        // The stored values carry no degree sign; the row adds it, so "F" shows as "F°".
        assertEquals("F Mi/h Mile", AppConfig.prefs.getString("weather_temp_unit", null) + " "
                + AppConfig.prefs.getString("weather_wind_unit", null) + " " + AppConfig.prefs.getString("weather_visibility_unit", null));

        SettingsActivity reopened = open();
        assertEquals("F\u00B0 Mi/h Mile", reopened.temperatureValue.getText() + " " + reopened.windValue.getText()
                + " " + reopened.visibilityValue.getText());
        pick(reopened.unitLayout, 0);
        pick(reopened.windLayout, 0);
        pick(reopened.visibilityLayout, 0);
        assertEquals("C Km/h Kilometer", AppConfig.prefs.getString("weather_temp_unit", null) + " "
                + AppConfig.prefs.getString("weather_wind_unit", null) + " " + AppConfig.prefs.getString("weather_visibility_unit", null));
        assertEquals("C\u00B0", reopened.temperatureValue.getText().toString());
    }

    @Test
    public void tappedGradientIsStoredAndShownAloneOnReopen() {
        SettingsActivity activity = open();
        // Before any tap, 56 gradients are listed and index 2 is the selected one.
        assertEquals(56, activity.gradientItems.size());
        assertTrue(activity.gradientItems.get(2).selected);
        tile(activity, 1).performClick();
        assertEquals(1, AppConfig.prefs.getInt("gradient_number", -1));

        SettingsActivity reopened = open();
        for (int i = 0; i < reopened.gradientItems.size(); i++) {
            // Exactly one tile, the stored one, is selected after reopening.
            assertEquals(i == 1, reopened.gradientItems.get(i).selected);
        }
        assertEquals(View.VISIBLE, tile(reopened, 1).findViewById(R.id.gradient_check).getVisibility());
        assertEquals(View.GONE, tile(reopened, 2).findViewById(R.id.gradient_check).getVisibility());
    }

    @Test
    public void pickedFontIsStoredAndDrawsTheTextNowAndAtNextStart() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
        controller.get().fontsLayout.performClick();
        // The font list appears in a popup window, not a dialog, so it is read from the latest
        // popup.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, 2, 2);
        idle();
        // The list item at position 2 is stored as font number 1.
        assertEquals(1, AppConfig.prefs.getInt("weather_font_number", -1));
        Typeface dancing = TypefaceUtils.load(RuntimeEnvironment.getApplication().getAssets(), "fonts/Dancing Script.ttf");
        // controller.get() is read again after the pick, so if the pick recreated the activity,
        // the new instance is checked.
        SettingsActivity recreated = controller.get();
        assertSame(dancing, ((TextView) recreated.findViewById(R.id.units_text)).getTypeface());
        // The chosen font's label gets a " (selected)" suffix.
        assertEquals("Dancing Script (selected)", recreated.fontSpinner.getItemAtPosition(2));

        ViewPump.init(ViewPump.builder().build());
        ((WeatherApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertSame(dancing, ((TextView) open().findViewById(R.id.units_text)).getTypeface());
    }

    @Test
    public void bannerShowsUntilFourImpressionsThenRestsForADay() {
        for (int shown = 1; shown <= 4; shown++) {
            assertEquals(1, open().adLayout.getChildCount());
            // The counter runs 1, 2, 3, then wraps to 0 on the fourth banner, which is what shown
            // % 4 gives.
            assertEquals(shown % 4, AppConfig.prefs.getInt("ads", -1));
        }
        SettingsActivity resting = open();
        // A fifth open gets no banner once the count has wrapped.
        assertNull(resting.bannerAd);
        assertEquals(0, ((ViewGroup) resting.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }

    @Test
    public void backButtonLeavesTheScreen() {
        SettingsActivity activity = open();
        activity.backButton.performClick();
        // The back button finishes the activity rather than opening another screen.
        assertTrue(activity.isFinishing());
    }
}
