/*
 * Keeps app-wide static state and helpers: a shared SharedPreferences handle, ad impression
 * counting with a one-day cooldown, picking a background drawable from a weather icon id and
 * temperature, formatting times with SimpleDateFormat, and checking for a Wi-Fi or cellular
 * connection. initPrefs must run before isAdCooldownOver, which reads prefs and would throw a
 * NullPointerException while it is still null. recordAdImpression and isAdCooldownOver share the
 * preference file and the ads_timer key.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.format.DateUtils;

import com.tordenia.weather_app.R;

import app.common.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class AppConfig {
    public static ArrayList<String> cityNames = new ArrayList<>();
    public static ArrayList<Double> cityValues = new ArrayList<>();
    public static String currentCityName;
    public static String currentTimeZone;
    public static int gradientNumber;
    public static double lastLatitude;
    public static double lastLongitude;
    public static SharedPreferences prefs;
    /**
     * The methods here open the file by the literal "weather_prefs" rather than through this
     * field, so changing this field alone does not move their data.
     */
    public static String prefsName = "weather_prefs";
    public static String userInfoKey = "user_info";
    public static String userLaunchKey = "user_launch";
    public static String adsKey = "ads";
    public static String gradientNumberKey = "gradient_number";
    public static String fontNumberKey = "weather_font_number";
    public static String navigationKey = "weather_pref_navigation";
    public static String darkSkyApiKey;
    public static String mapsApiKey;

    /**
     * count is the caller's current number and is not read from storage; the stored value becomes
     * count + 1. With count 3, newCount is 4, so the timer is set to now and the counter returns
     * to 0.
     */
    public static void recordAdImpression(Context context, int count) {
        SharedPreferences.Editor edit = context.getSharedPreferences("weather_prefs", Context.MODE_PRIVATE).edit();
        int newCount = count + 1;
        edit.putInt("ads", newCount).apply();
        // After four impressions, start the cooldown timer and reset the counter
        if (newCount >= 4) {
            // Each write opens its own editor and commits with apply, which saves in the
            // background.
            context.getSharedPreferences("weather_prefs", Context.MODE_PRIVATE).edit().putLong("ads_timer", new Date().getTime()).apply();
            context.getSharedPreferences("weather_prefs", Context.MODE_PRIVATE).edit().putInt("ads", 0).apply();
        }
    }

    /**
     * If ads_timer was never stored, the default 0 makes this return true.
     */
    public static boolean isAdCooldownOver() {
        // More than one day since the timer was set
        return new Date().getTime() - prefs.getLong("ads_timer", 0) > DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Icon ids are matched by exact value. Only the two day ids switch to the hot background, at
     * 38 or above. An id that matches nothing gets the clear-day background.
     */
    public static int getBackgroundResource(int iconId, long temperature) {
        // For example, ic_clear_day at 38 gives the hot background, and at 37 the clear-day one.
        if (iconId == R.drawable.ic_clear_day) {
            if (temperature >= 38) {
                return R.drawable._background_hot_day;
            }
            return R.drawable._background_clear_day;
        } else if (iconId == R.drawable.ic_clear_night) {
            return R.drawable._background_clear_night;
        } else {
            if (iconId == R.drawable.ic_partly_cloudy_day) {
                if (temperature >= 38) {
                    return R.drawable._background_hot_day;
                }
                return R.drawable._background_partly_cloudy_day;
            } else if (iconId == R.drawable.ic_cloudy_night) {
                return R.drawable._background_partly_cloudy_night;
            } else {
                // From here on, temperature is ignored.
                if (iconId == R.drawable.ic_cloudy) {
                    return R.drawable._background_cloudy;
                }
                if (iconId == R.drawable.ic_rain) {
                    return R.drawable._background_rain;
                }
                if (iconId == R.drawable.ic_snow) {
                    return R.drawable._background_snow;
                }
                if (iconId == R.drawable.ic_sleet) {
                    return R.drawable._background_sleet;
                }
                if (iconId == R.drawable.ic_wind) {
                    return R.drawable._background_windy;
                }
                if (iconId == R.drawable.ic_fog) {
                    return R.drawable._background_fog;
                }
                return R.drawable._background_clear_day;
            }
        }
    }

    /**
     * Milliseconds since the epoch, the same clock used for ads_timer.
     */
    public static long now() {
        return new Date().getTime();
    }

    /**
     * Uses the device's default zone and locale. The full day name and the two-digit day of month
     * are passed to Utils.concat with ", " between them.
     */
    public static String formatDate(long time) {
        return Utils.concat(new SimpleDateFormat("EEEE").format(new Date(time)), ", ", new SimpleDateFormat("dd").format(new Date(time)));
    }

    public static String formatTime(long time, String timeZoneId) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");
        // TimeZone.getTimeZone falls back to GMT for an id it does not recognise.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return simpleDateFormat.format(new Date(time));
    }

    public static String formatDayAndTime(long time, String timeZoneId) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        String timeText = simpleDateFormat.format(new Date(time));
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
        // Both formatters use the same zone, so near midnight the day name matches the shown time.
        dayFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return Utils.concat(dayFormat.format(new Date(time)), ", ", timeText);
    }

    public static void initPrefs(Context context) {
        // Opens the same private file that recordAdImpression writes.
        prefs = context.getSharedPreferences("weather_prefs", Context.MODE_PRIVATE);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (connectivityManager != null) {
            // Below Android M the older NetworkInfo API is used. The network must report connected
            // and be of Wi-Fi or mobile type.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.isConnected() && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                        connected = true;
                    }
                    return connected;
                }
            } else {
                // From M on, only the transport matters: a network with neither cellular nor
                // Wi-Fi, such as ethernet alone, returns false.
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        connected = true;
                    }
                    return connected;
                }
            }
        }
        // Reached when there is no connectivity service or no active network.
        return false;
    }
}
