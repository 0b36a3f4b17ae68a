package standin;

import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the place data of the geocoding and Places servers, which can't be had here: a
 * small list of real cities (name, country, latitude, longitude, time zone) that the stand-ins
 * search.
 */
public class PlaceList {

    public static class Entry {
        public final String name;
        public final String country;
        public final double latitude;
        public final double longitude;
        public final String timeZone;

        public Entry(String name, String country, double latitude, double longitude, String timeZone) {
            this.name = name;
            this.country = country;
            this.latitude = latitude;
            this.longitude = longitude;
            this.timeZone = timeZone;
        }
    }

    public static final List<Entry> PLACES = Arrays.asList(
            new Entry("Paris", "France", 48.8566, 2.3522, "Europe/Paris"),
            new Entry("London", "United Kingdom", 51.5074, -0.1278, "Europe/London"),
            new Entry("Berlin", "Germany", 52.5200, 13.4050, "Europe/Berlin"),
            new Entry("Moscow", "Russia", 55.7558, 37.6173, "Europe/Moscow"),
            new Entry("Tunis", "Tunisia", 36.8065, 10.1815, "Africa/Tunis"),
            new Entry("Cairo", "Egypt", 30.0444, 31.2357, "Africa/Cairo"),
            new Entry("Mumbai", "India", 19.0760, 72.8777, "Asia/Kolkata"),
            new Entry("Tokyo", "Japan", 35.6762, 139.6503, "Asia/Tokyo"),
            new Entry("Sydney", "Australia", -33.8688, 151.2093, "Australia/Sydney"),
            new Entry("New York", "United States", 40.7128, -74.0060, "America/New_York"),
            new Entry("Rio de Janeiro", "Brazil", -22.9068, -43.1729, "America/Sao_Paulo"));

    /**
     * The listed place nearest to the point within maxKm kilometres, or null when none is that near.
     */
    public static Entry nearest(double latitude, double longitude, double maxKm) {
        Entry best = null;
        double bestKm = maxKm;
        for (Entry place : PLACES) {
            double km = distanceKm(latitude, longitude, place.latitude, place.longitude);
            if (km <= bestKm) {
                best = place;
                bestKm = km;
            }
        }
        return best;
    }

    /**
     * Great-circle distance on a sphere of the Earth's mean radius.
     */
    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }
}
