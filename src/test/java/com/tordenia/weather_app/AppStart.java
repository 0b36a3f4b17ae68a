package com.tordenia.weather_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordenia.weather_app.activities.add_city.AddCityActivity;
import com.tordenia.weather_app.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

/**
 * The start command, not a test (its name keeps it out of `mvn test`): `mvn -q test -Dtest=AppStart [-Dcity=Paris]`.
 * It does the host's part: starts the stand-in server (which points the app at it), starts MainActivity and then
 * each activity the app asks for, lets the screen settle, prints the texts it shows and writes target/screen.png.
 * With -Dcity the host types that name on the add-city screen and picks the first suggestion, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        String city = System.getProperty("city");
        boolean typed = false;
        // Window focus is given so views that wait for it behave as on a device.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        long quietSince = System.currentTimeMillis();
        // The screen has settled when no activity started (and nothing was typed) for five seconds
        while (System.currentTimeMillis() - quietSince < 5000) {
            // The app's clock runs about as fast as the real one its threads (network, database) use
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            // Each call takes one intent off the queue, so every started activity is handled once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // The old screen is destroyed only if it finished itself, as the platform keeps
                // one left behind.
                screen.pause().stop();
                if (screen.get().isFinishing())
                    screen.destroy();
                // The intent is passed on so its extras reach the new activity.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().windowFocusChanged(true);
                quietSince = System.currentTimeMillis();
            } else if (city != null && screen.get() instanceof AddCityActivity) {
                AutoCompleteTextView search = screen.get().findViewById(R.id.auto);
                // Types once, then waits for suggestions on later rounds.
                if (!typed) {
                    search.requestFocus();
                    search.setText(city);
                    typed = true;
                    quietSince = System.currentTimeMillis();
                } else if (search.isPopupShowing() && search.getAdapter().getCount() > 0) {
                    // a tap on the first suggestion
                    ListView suggestions = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
                    suggestions.performItemClick(suggestions.getChildAt(0), 0, suggestions.getItemIdAtPosition(0));
                    // Clearing the name ends the typing branch; the loop then only waits for
                    // quiet.
                    city = null;
                    quietSince = System.currentTimeMillis();
                }
            }
        }

        View decor = screen.get().getWindow().getDecorView();
        int width = decor.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getResources().getDisplayMetrics().heightPixels;
        // Measured and laid out at the full display size so the bitmap holds the whole screen.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        System.out.println("== " + screen.get().getClass().getSimpleName());
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so run from the project root.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to target/screen.png");
    }

    /** The texts of the views the screen shows (pages beside the one shown are off the screen). */
    static void printTexts(View view) {
        // Views with no visible area on screen, such as pages beside the shown one, are skipped
        // with their children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect()))
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
