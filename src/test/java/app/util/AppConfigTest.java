/*
 * Checks how AppConfig picks a background drawable from a weather icon and a temperature. Also
 * checks its one-day ad cooldown, which is timed from the "ads_timer" preference.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tordenia.weather_app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void backgroundFollowsTheIconAndDaysTurnHotAt38() {
        // Each row holds an icon, a temperature and the expected background. Only the clear and
        // partly cloudy day icons switch to the hot background, at 38 but not at 37. The other
        // icons keep their own background even at 40.
        int[][] cases = {
                {R.drawable.ic_clear_day, 37, R.drawable._background_clear_day},
                {R.drawable.ic_clear_day, 38, R.drawable._background_hot_day},
                {R.drawable.ic_partly_cloudy_day, 37, R.drawable._background_partly_cloudy_day},
                {R.drawable.ic_partly_cloudy_day, 38, R.drawable._background_hot_day},
                {R.drawable.ic_clear_night, 40, R.drawable._background_clear_night},
                {R.drawable.ic_cloudy_night, 40, R.drawable._background_partly_cloudy_night},
                {R.drawable.ic_cloudy, 40, R.drawable._background_cloudy},
                {R.drawable.ic_rain, 40, R.drawable._background_rain},
                {R.drawable.ic_snow, 0, R.drawable._background_snow},
                {R.drawable.ic_sleet, 0, R.drawable._background_sleet},
                {R.drawable.ic_wind, 40, R.drawable._background_windy},
                {R.drawable.ic_fog, 40, R.drawable._background_fog}};
        for (int[] c : cases) {
            assertEquals(c[2], AppConfig.getBackgroundResource(c[0], c[1]));
        }
    }

    @Test
    public void adCooldownLastsOneDay() {
        // A timer stamped one day minus one minute ago (86,400,000 - 60,000 ms) must still be in
        // cooldown.
        AppConfig.prefs.edit().putLong("ads_timer", AppConfig.now() - 86400000L + 60000L).apply();
        assertFalse(AppConfig.isAdCooldownOver());
        // One millisecond past a full day the cooldown is over, so the limit lies between these
        // two stamps.
        AppConfig.prefs.edit().putLong("ads_timer", AppConfig.now() - 86400001L).apply();
        assertTrue(AppConfig.isAdCooldownOver());
    }
}
