/*
 * Each request's handler reads a point from the path or the latlng query and builds nested ordered
 * maps, which Gson writes out as the JSON body. Any runtime error while parsing or building
 * becomes a 400 answer with an error message.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the forecast server (what WeatherApiService.getForecast asks) and the reverse
 * geocoding server (what GoogleGeocodingApi.geocode asks), which can't be had here. One small HTTP
 * server on loopback answers both in the public APIs' JSON shapes:
 * <pre>
 *   GET /forecast/{key}/{lat},{lng}?units=si     a forecast computed from the point and the time
 *   GET /geocode/json?latlng={lat},{lng}&amp;...   the listed place (PlaceList) nearest the point
 *                                                within RADIUS_KM, else ZERO_RESULTS
 * </pre>
 * The forecast is a plain stand-in in SI units: temperatures follow the latitude and the local
 * time of day, clouds, rain and wind the point and the hour. Its time zone is the nearest listed
 * place's, else Etc/GMT±n from the longitude. start() sets the settings weather.forecast.url and
 * weather.geocode.url that the app's API clients read when they are built.
 */
public class StandInServer {

    public static final String FORECAST_URL = "weather.forecast.url";
    public static final String GEOCODE_URL = "weather.geocode.url";
    public static final double RADIUS_KM = 50;

    static final Map<String, String> SUMMARIES = new HashMap<>();
    static {
        SUMMARIES.put("clear-day", "Clear");
        SUMMARIES.put("clear-night", "Clear");
        SUMMARIES.put("partly-cloudy-day", "Partly Cloudy");
        SUMMARIES.put("partly-cloudy-night", "Partly Cloudy");
        SUMMARIES.put("cloudy", "Overcast");
        SUMMARIES.put("rain", "Rain");
        SUMMARIES.put("snow", "Snow");
    }

    static HttpServer server;
    static int port;

    /**
     * Starts the server (once) and points the two settings at it; returns its port. A restart
     * after stop() takes the same port again, so clients already built keep reaching it.
     */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/forecast/", exchange -> answer(exchange, false));
            server.createContext("/geocode/", exchange -> answer(exchange, true));
            server.start();
            port = server.getAddress().getPort();
            String base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port;
            System.setProperty(FORECAST_URL, base + "/forecast/");
            System.setProperty(GEOCODE_URL, base + "/geocode/");
        }
        return port;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Runs the server alone and prints the settings a run of the app passes to reach it.
     */
    public static void main(String[] args) throws IOException {
        start();
        System.out.println("-D" + FORECAST_URL + "=" + System.getProperty(FORECAST_URL) + " -D" + GEOCODE_URL + "=" + System.getProperty(GEOCODE_URL));
    }

    static void answer(HttpExchange exchange, boolean geocode) throws IOException {
        int status = 200;
        Object body;
        try {
            URI uri = exchange.getRequestURI();
            if (geocode) {
                // Only latlng is read, so the key and other parameters are ignored; the public
                // geocoding API instead refuses a request that lacks a valid key.
                double[] point = point(query(uri).get("latlng"));
                body = geocode(point[0], point[1]);
            } else {
                String path = uri.getPath();
                // Only the last path segment is read, so any key segment is accepted and the units
                // parameter is never read, giving SI units every time; the public forecast API
                // rejects an unknown key.
                double[] point = point(path.substring(path.lastIndexOf('/') + 1));
                body = forecast(point[0], point[1], System.currentTimeMillis() / 1000);
            }
        } catch (RuntimeException e) {
            status = 400;
            body = map("error", "bad request: " + e);
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> query(URI uri) {
        Map<String, String> params = new HashMap<>();
        for (String pair : uri.getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }

    /** "lat,lng" as two numbers. */
    static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    static Map<String, Object> geocode(double lat, double lng) {
        PlaceList.Entry place = PlaceList.nearest(lat, lng, RADIUS_KM);
        if (place == null) {
            return map("results", new ArrayList<>(), "status", "ZERO_RESULTS");
        }
        List<Object> components = Arrays.asList(
                map("long_name", place.name, "short_name", place.name, "types", Arrays.asList("locality", "political")),
                map("long_name", place.country, "short_name", place.country, "types", Arrays.asList("country", "political")));
        Map<String, Object> result = map("address_components", components, "formatted_address", place.name + ", " + place.country,
                "geometry", map("location", map("lat", place.latitude, "lng", place.longitude)), "types", Arrays.asList("locality", "political"));
        return map("results", Collections.singletonList(result), "status", "OK");
    }

    static Map<String, Object> forecast(double lat, double lng, long now) {
        PlaceList.Entry place = PlaceList.nearest(lat, lng, RADIUS_KM);
        ZoneId zone = ZoneId.of(place != null ? place.timeZone : gmtZone(lng));
        List<Map<String, Object>> hours = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            hours.add(weather(lat, lng, now - now % 3600 + i * 3600L, zone));
        }
        List<Map<String, Object>> days = new ArrayList<>();
        int wetDays = 0;
        LocalDate today = Instant.ofEpochSecond(now).atZone(zone).toLocalDate();
        for (int i = 0; i < 8; i++) {
            Map<String, Object> day = day(lat, lng, today.plusDays(i).atStartOfDay(zone).toEpochSecond(), zone);
            wetDays += day.containsKey("precipType") ? 1 : 0;
            days.add(day);
        }
        return map("latitude", lat, "longitude", lng, "timezone", zone.getId(),
                "currently", weather(lat, lng, now, zone),
                "hourly", map("summary", hours.get(12).get("summary") + " throughout the day.", "icon", hours.get(12).get("icon"), "data", hours),
                "daily", map("summary", wetDays == 0 ? "No precipitation throughout the week." : "Precipitation on " + wetDays + " of the next 8 days.",
                        "icon", days.get(0).get("icon"), "data", days),
                "offset", zone.getRules().getOffset(Instant.ofEpochSecond(now)).getTotalSeconds() / 3600.0);
    }

    /** Etc/GMT zones count the other way: Etc/GMT-2 is two hours ahead of UTC. */
    static String gmtZone(double lng) {
        long hours = Math.round(lng / 15);
        return hours == 0 ? "Etc/GMT" : "Etc/GMT" + (hours > 0 ? "-" : "+") + Math.abs(hours);
    }

    /** The weather at one moment (Unix seconds) at the point. */
    static Map<String, Object> weather(double lat, double lng, long time, ZoneId zone) {
        ZonedDateTime local = Instant.ofEpochSecond(time).atZone(zone);
        double hour = local.getHour() + local.getMinute() / 60.0;
        boolean daytime = hour >= 6 && hour < 18;
        double cloud = round(0.5 + (Math.sin(Math.toRadians(lat * 7)) + Math.sin(Math.toRadians(lng * 5 + time / 360.0))) / 4);
        double temperature = round(27 - 0.45 * Math.abs(lat) + 6 * Math.sin(Math.PI * (hour - 9) / 12));
        double precipProbability = round(Math.max(0, cloud - 0.7) * 3);
        double wind = round(2 + 3 * Math.abs(Math.sin(Math.toRadians(lat + lng))) + 2 * cloud);
        double humidity = round(0.4 + 0.5 * cloud);
        String icon = precipProbability > 0.5 ? (temperature <= 0 ? "snow" : "rain")
                : cloud > 0.75 ? "cloudy"
                : (cloud > 0.4 ? "partly-cloudy-" : "clear-") + (daytime ? "day" : "night");
        Map<String, Object> weather = map("time", time, "summary", SUMMARIES.get(icon), "icon", icon,
                "precipIntensity", round(precipProbability * 2), "precipProbability", precipProbability,
                "temperature", temperature, "apparentTemperature", round(temperature - 0.7 * wind),
                "dewPoint", round(temperature - 20 * (1 - humidity)), "humidity", humidity, "pressure", round(1020 - 15 * cloud),
                "windSpeed", wind, "windGust", round(1.6 * wind), "windBearing", Math.floorMod(Math.round(lng * 7 + hour * 15), 360),
                "cloudCover", cloud, "uvIndex", daytime ? Math.round(10 * (1 - cloud) * Math.sin(Math.PI * (hour - 6) / 12)) : 0,
                "visibility", round(16.09 * (1 - 0.5 * precipProbability)), "ozone", round(300 + Math.abs(lat)));
        if (precipProbability > 0) {
            weather.put("precipType", temperature <= 0 ? "snow" : "rain");
        }
        return weather;
    }

    /** One day from its local midnight: noon gives the conditions, 3 h the low and 15 h the high. */
    static Map<String, Object> day(double lat, double lng, long midnight, ZoneId zone) {
        Map<String, Object> noon = weather(lat, lng, midnight + 12 * 3600, zone);
        Map<String, Object> low = weather(lat, lng, midnight + 3 * 3600, zone);
        Map<String, Object> high = weather(lat, lng, midnight + 15 * 3600, zone);
        // Sunrise and sunset are always fixed at 6 h and 18 h after local midnight, whereas a real
        // forecast computes them from the place and the date.
        Map<String, Object> day = map("time", midnight, "summary", noon.get("summary"), "icon", noon.get("icon"),
                "sunriseTime", midnight + 6 * 3600, "sunsetTime", midnight + 18 * 3600,
                "moonPhase", round(midnight / 86400.0 / 29.53 % 1),
                "precipIntensityMax", noon.get("precipIntensity"), "precipIntensityMaxTime", noon.get("time"),
                "windGustTime", noon.get("time"), "uvIndexTime", noon.get("time"));
        for (String key : new String[]{"precipIntensity", "precipProbability", "precipType", "dewPoint", "humidity", "pressure",
                "windSpeed", "windGust", "windBearing", "cloudCover", "uvIndex", "visibility", "ozone"}) {
            if (noon.containsKey(key)) {
                day.put(key, noon.get(key));
            }
        }
        for (String kind : new String[]{"temperature", "apparentTemperature"}) {
            for (String end : new String[]{"High", "Max"}) {
                day.put(kind + end, high.get(kind));
                day.put(kind + end + "Time", high.get("time"));
            }
            for (String end : new String[]{"Low", "Min"}) {
                day.put(kind + end, low.get(kind));
                day.put(kind + end + "Time", low.get("time"));
            }
        }
        return day;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
