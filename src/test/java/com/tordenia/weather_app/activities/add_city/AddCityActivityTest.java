/*
 * Drives AddCityActivity under Robolectric against StandInServer. Typing fills the prediction
 * adapter, and a pick or a located position adds a city and opens MainActivity. Failures show a
 * message bar, and stored cities can be deleted from the list. The tests read the activity's
 * fields directly and use waitFor, which runs the main looper while network and database threads
 * work. Broadcasts such as "fetching" are sent by hand to check the progress views.
 */
package com.tordenia.weather_app.activities.add_city;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenia.weather_app.R;
import com.tordenia.weather_app.activities.main.MainActivity;
import com.tordenia.weather_app.room.RoomDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.city.data.City;
import app.util.AppConfig;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddCityActivityTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Each test has its own application and files: no database or view model factory of an earlier one
        RoomDataBase.instance = null;
        // Clearing the cached AndroidViewModelFactory by reflection makes the next activity get a
        // factory built for this application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Checks once before driving the looper, then for up to 300 rounds of 100 ms of looper time
     * and a 10 ms sleep, asserting at the end.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 300 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            met = done.getAsBoolean();
        }
        assertTrue(met);
    }

    AddCityActivity open() {
        return Robolectric.buildActivity(AddCityActivity.class).setup().get();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    static boolean lists(AddCityActivity screen, String city) {
        // Tells whether the activity's list of cities has an entry with exactly this name.
        return screen.cityItems.stream().anyMatch(item -> item.cityName.equals(city));
    }

    /** The activity closed and opened the main screen (with the "why" exit extra or without it). */
    void openedMain(AddCityActivity screen, boolean why) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The lambda stores the intent in a one-slot array because it cannot assign a local.
        // getNextStartedActivity also removes that intent from the queue.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(why, next[0].hasExtra("why"));
        assertTrue(screen.isFinishing());
    }

    void type(AddCityActivity screen, String text) {
        screen.autoCompleteView.requestFocus();
        screen.autoCompleteView.setText(text);
    }

    @Test
    public void searchListsPlacesAndPickAddsCityThenOpensMain() throws Exception {
        AddCityActivity screen = open();
        type(screen, "par");
        waitFor(() -> screen.predictionAdapter.getCount() == 1);
        // "par" matches only Paris, and the adapter item's text joins the name and the country.
        assertEquals("Paris, France", screen.predictionAdapter.getItem(0).toString());
        // A tap on the first row (Robolectric's window never shows the drop-down by itself)
        screen.autoCompleteView.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // A pick shows the blocking layout and the progress bar while the city is fetched.
        waitFor(() -> shown(screen.disableLayout) && shown(screen.progressBar));
        waitFor(() -> lists(screen, "Paris"));
        openedMain(screen, false);
    }

    @Test
    public void searchWithoutMatchOrTextListsNothingAndPickDoesNothing() throws Exception {
        AddCityActivity screen = open();
        type(screen, "ri");
        // Names that start with the text come before names that only hold it
        waitFor(() -> screen.predictionAdapter.getCount() == 2);
        assertEquals("Paris, France", screen.predictionAdapter.getItem(1).toString());
        type(screen, "zq");
        // Both the count and the adapter's predictions list must be empty, for text with no match
        // and for empty text.
        waitFor(() -> screen.predictionAdapter.getCount() == 0 && screen.predictionAdapter.predictions.isEmpty());
        type(screen, "lon");
        waitFor(() -> screen.predictionAdapter.getCount() == 1);
        type(screen, "");
        waitFor(() -> screen.predictionAdapter.getCount() == 0 && screen.predictionAdapter.predictions.isEmpty());
        // A click at position 0 of an empty list must start nothing: three seconds later there is
        // no blocking layout and no city.
        screen.autoCompleteView.getOnItemClickListener().onItemClick(null, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(shown(screen.disableLayout));
        assertTrue(screen.cityItems.isEmpty());
    }

    void locate(AddCityActivity screen, double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        // The location manager's shadow delivers this fix, stamped with the current time, to the
        // app.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    @Test
    public void locateMeAsksPermissionThenAddsTheGeocodedPlace() throws Exception {
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        AddCityActivity screen = open();
        // The click requests location permission, with the coarse permission first.
        screen.locateMeLayout.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);
        // Drops any started-activity intents queued so far, so openedMain takes the one that
        // follows the locating.
        shadowOf(app).clearNextStartedActivities();
        // The user grants both in the system's dialog, which then hands the answer to the activity
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // The recorded requestCode and permissions are passed back so the activity matches the
        // answer to its request.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // This position is geocoded to Tokyo.
        locate(screen, 35.68, 139.70);
        waitFor(() -> lists(screen, "Tokyo"));
        openedMain(screen, false);
    }

    @Test
    public void locateMeWithoutHighAccuracyOffersLocationSettings() throws Exception {
        // In battery-saving mode the click shows a dialog, and its positive button starts the
        // system location settings for a result.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_BATTERY_SAVING);
        AddCityActivity screen = open();
        screen.locateMeLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void failureShowsMessageBarAndClearsProgress() throws Exception {
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // Granted before the activity opens, so the later click needs no permission answer.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        AddCityActivity screen = open();
        // A hand-sent "fetching" broadcast turns on the blocking layout, the fetching text and the
        // progress bar.
        app.sendBroadcast(new Intent("fetching"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(screen.disableLayout) && shown(screen.fetchingText) && shown(screen.progressBar));
        // No listed place near this point: geocoding finds nothing and the manager reports a failure
        screen.locateMeLayout.performClick();
        locate(screen, 0, 0);
        View decor = screen.getWindow().getDecorView();
        // The message bar's texts are found by walking the decor view, and the views turned on by
        // "fetching" must be hidden again.
        waitFor(() -> findText(decor, "Failure") != null);
        assertNotNull(findText(decor, "Live data cannot be fetched at the moment"));
        assertFalse(shown(screen.disableLayout) || shown(screen.fetchingText) || shown(screen.progressBar));
        assertTrue(screen.cityItems.isEmpty());
        // On failure no main screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the string exactly, or
     * null.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void storedCitiesAreListedAndDeletable() throws Exception {
        RoomDataBase db = RoomDataBase.getInstance(app);
        // Room rejects main-thread queries by default, so the rows are inserted on a separate
        // thread that is joined before the activity opens.
        Thread writer = new Thread(() -> {
            db.cityDao().insert(new City("Cairo Africa/Cairo", "Cairo", "30.0", "31.2", "Africa/Cairo", 0, "", "", 0));
            db.cityDao().insert(new City("Tunis Africa/Tunis", "Tunis", "36.8", "10.2", "Africa/Tunis", 0, "", "", 0));
        });
        writer.start();
        writer.join();
        AddCityActivity screen = open();
        RecyclerView list = screen.cityRecyclerView;
        // Cairo is listed first, and its delete button must remove it from both the RecyclerView
        // and the activity's city items.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Cairo", ((TextView) list.getChildAt(0).findViewById(R.id.city_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.delete_city).performClick();
        waitFor(() -> list.getChildCount() == 1 && !lists(screen, "Cairo"));
        assertEquals("Tunis", ((TextView) list.getChildAt(0).findViewById(R.id.city_name)).getText().toString());
    }

    @Test
    public void backWithoutPlaceLeavesThroughMainScreen() throws Exception {
        ActivityController<AddCityActivity> controller = Robolectric.buildActivity(AddCityActivity.class).setup();
        AddCityActivity screen = controller.get();
        // With no city picked, the back button opens MainActivity with the "why" extra.
        screen.backButton.performClick();
        openedMain(screen, true);
        // Left before the startup task begins (350 ms)
        controller.pause().stop().destroy();
    }

    @Test
    public void bannerShowsOnlyWhenCooldownIsOver() throws Exception {
        AddCityActivity screen = open();
        // A first open puts one banner in adLayout and leaves 1 in the preference under adsKey.
        waitFor(() -> screen.adLayout != null && screen.adLayout.getChildCount() == 1);
        assertEquals(1, AppConfig.prefs.getInt(AppConfig.adsKey, 0));
        // A timer stamped now keeps the cooldown running, so the next activity gets no banner and
        // its native banner container stays empty.
        AppConfig.prefs.edit().putLong("ads_timer", AppConfig.now()).commit();
        AddCityActivity later = open();
        // Three seconds of looper time lets the activity's startup work finish before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(later.bannerAd);
        // The startup progress is gone once nothing is being fetched
        assertFalse(shown(later.progressBar));
        assertEquals(0, ((ViewGroup) later.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }
}
