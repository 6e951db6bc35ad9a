// Stand-in for the outdoor weather and air-quality web service that Weather/CityService and
// Weather/WeatherService call (a server that can't be had): a small HTTP server on 127.0.0.1 that
// answers those three requests from the cities in weather-cities.tsv beside this file: the city
// nearest to the asked position, then that city's current conditions and air quality.
package com.lge.puricaremini.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class WeatherServer {
    /** Read relative to the project root, where Maven runs the tests. */
    public static final String DATA_FILE = "stubs/test/java/com/lge/puricaremini/stub/weather-cities.tsv";
    private static final String CITY = "/locations/v1/cities/geoposition/search";
    private static final String CONDITIONS = "/currentconditions/v1/";
    private static final String AIR = "/airquality/v1/global/observations/";

    /** Columns as the data file's header names them. */
    private final List<String[]> cities = new ArrayList<>();
    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    /** Reads the data file and starts listening on a free port of 127.0.0.1. */
    public WeatherServer() throws IOException {
        for (String line : Files.readAllLines(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                cities.add(line.split("\t"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The base URL for app_data/weather_base_url, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** How many requests have arrived so far, answered or not. */
    public int requests() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        String path = exchange.getRequestURI().getPath();
        JsonElement body = null;
        String[] city;
        if (path.equals(CITY) && (city = nearest(exchange.getRequestURI().getRawQuery())) != null) {
            body = cityJson(city);
        } else if (path.startsWith(CONDITIONS) && path.endsWith(".json")
                && (city = byKey(path.substring(CONDITIONS.length(), path.length() - 5))) != null) {
            JsonArray list = new JsonArray();
            list.add(conditionsJson(city));
            body = list;
        } else if (path.startsWith(AIR) && (city = byKey(path.substring(AIR.length()))) != null) {
            body = airJson(city);
        }
        byte[] bytes = (body == null ? "{\"Message\":\"Not found\"}" : body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The city nearest to the query's q = "lat,lon"; null when q is missing or not a position. */
    private String[] nearest(String rawQuery) throws IOException {
        String q = null;
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (pair.startsWith("q=")) {
                q = URLDecoder.decode(pair.substring(2), "UTF-8");
            }
        }
        String[] position = q == null ? new String[0] : q.split(",");
        if (position.length != 2) {
            return null;
        }
        double lat, lon;
        try {
            lat = Double.parseDouble(position[0].trim());
            lon = Double.parseDouble(position[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String[] c : cities) {
            double dy = lat - Double.parseDouble(c[4]);
            double dx = (lon - Double.parseDouble(c[5])) * Math.cos(Math.toRadians(lat));
            if (dx * dx + dy * dy < bestDistance) {
                bestDistance = dx * dx + dy * dy;
                best = c;
            }
        }
        return best;
    }

    private String[] byKey(String key) {
        for (String[] c : cities) {
            if (c[0].equals(key)) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject cityJson(String[] c) {
        JsonObject city = new JsonObject();
        city.addProperty("Key", c[0]);
        city.addProperty("LocalizedName", c[1]);
        if (!c[2].equals("-")) {
            city.add("ParentCity", named(c[2]));
        }
        city.add("AdministrativeArea", named(c[3]));
        return city;
    }

    private static JsonObject named(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("LocalizedName", name);
        return o;
    }

    private static JsonObject conditionsJson(String[] c) {
        JsonObject metric = new JsonObject();
        metric.addProperty("Value", new BigDecimal(c[9]));
        JsonObject temperature = new JsonObject();
        temperature.add("Metric", metric);
        JsonObject conditions = new JsonObject();
        conditions.addProperty("WeatherText", c[6]);
        conditions.addProperty("WeatherIcon", Integer.parseInt(c[7]));
        conditions.addProperty("RelativeHumidity", Integer.parseInt(c[8]));
        conditions.add("Temperature", temperature);
        return conditions;
    }

    private static JsonObject airJson(String[] c) {
        JsonObject air = new JsonObject();
        air.addProperty("ParticulateMatter2_5", new BigDecimal(c[10]));
        air.addProperty("ParticulateMatter10", Integer.parseInt(c[11]));
        return air;
    }
}
