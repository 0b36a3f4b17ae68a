/*
 * Checks CurrentWeather's display strings against the unit settings stored in AppConfig's
 * preferences. It also checks the fallback animation for an unknown icon and the wind-direction
 * sectors and arrow angle. The weather helper fixes every value but wind speed and bearing; the
 * outputs show 20.4 and -3.6 as temperatures and 10 as visibility in km.
 */
package app.weather.currently;

import static org.junit.Assert.assertEquals;

import com.tordenia.weather_app.R;
import com.tordenia.weather_app.activities.setting.SettingsActivity;

import app.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrentWeatherTest {

    private static CurrentWeather weather(String windSpeed, String windBearing) {
        return new CurrentWeather("1", "Oslo", "Clear", "0", "10", "0", "0", "clear-day", "0", windBearing, "-3.6",
                "1000", "0", "0", "20.4", "0.5", "0", windSpeed, "0", 0, 0L);
    }

    @Test
    public void textsFollowTheStoredUnits() {
        CurrentWeather weather = weather("5", "90");
        // 20.4 rounds to 20, -3.6 rounds to -4, and a wind speed of 5 is shown as 18 Km/h, a
        // factor of 3.6.
        assertEquals("20 20°C -4°C 18 Km/h 10.0 Km", weather.getTemperatureInCentiOrFerhi() + " "
                + weather.getTemperatureInCentiOrFerhiForRecycler() + " " + weather.getApparentTemperatureFerhiOrCenti()
                + " " + weather.getThisWindSpeed() + " " + weather.getVisibilityInKmOrMi());
        assertEquals("Wind Speed 18 Km/h, coming from East", weather.getWindSpeedFormat());

        AppConfig.prefs.edit().putString(SettingsActivity.tempUnitSetting, "F")
                .putString(SettingsActivity.windUnitSetting, "Mi/h")
                .putString(SettingsActivity.visibilityUnitSetting, "Mile").apply();
        // In F, 20.4 × 1.8 + 32 = 68.72 gives 69 and -3.6 × 1.8 + 32 = 25.52 gives 26. Wind 5
        // becomes 11 Mi/h and 10 km becomes 6.21 Mi.
        assertEquals("69 69°F 26°F 11 Mi/h 6.21 Mi", weather.getTemperatureInCentiOrFerhi() + " "
                + weather.getTemperatureInCentiOrFerhiForRecycler() + " " + weather.getApparentTemperatureFerhiOrCenti()
                + " " + weather.getThisWindSpeed() + " " + weather.getVisibilityInKmOrMi());
        assertEquals("Wind Speed 11 Mi/h, coming from East", weather.getWindSpeedFormat());
        // A speed of 0 replaces the whole sentence, whatever the bearing.
        assertEquals("No wind is blowing", weather("0", "90").getWindSpeedFormat());
    }

    @Test
    public void unknownIconAnimatesAsClearDay() {
        CurrentWeather hail = new CurrentWeather("1", "Oslo", "Hail", "0", "10", "0", "0", "hail", "0", "90", "-3.6",
                "1000", "0", "0", "20.4", "0.5", "0", "5", "0", 0, 0L);
        // The "hail" icon has no animation of its own and gets the sunny one.
        assertEquals(R.raw.sunny, hail.getThisAnimation());
    }

    @Test
    public void windDirectionSectorsAndArrowAtTheirEdges() {
        // North runs up to 11.25 and from 348.75. The sectors alternate between 67.5° (North-East
        // 11.26–78.75) and 22.5° (East 78.76–101.25). 400 still gives North, while a negative
        // bearing gives Unknown.
        String[][] cases = {{"0", "North"}, {"11.25", "North"}, {"11.26", "North-East"}, {"78.75", "North-East"},
                {"78.76", "East"}, {"101.25", "East"}, {"101.26", "South-East"}, {"168.75", "South-East"},
                {"168.76", "South"}, {"191.25", "South"}, {"191.26", "South-West"}, {"258.75", "South-West"},
                {"258.76", "West"}, {"281.25", "West"}, {"281.26", "North-West"}, {"348.74", "North-West"},
                {"348.75", "North"}, {"400", "North"}, {"-1", "Unknown"}};
        for (String[] c : cases) {
            assertEquals(c[0], "Wind Speed 18 Km/h, coming from " + c[1], weather("5", c[0]).getWindSpeedFormat());
        }
        // 180 gives 360 and 181 gives 1, which fits adding 180 and wrapping past 360.
        assertEquals(360f, weather("5", "180").getWindBearingDirection(), 0f);
        assertEquals(1f, weather("5", "181").getWindBearingDirection(), 0f);
    }
}
