/*
 * TransitServer: a small working replacement for the app's transit server, which can't be had.
 *
 * The app posts to <server_url><endpoint> (server_url = http://127.0.0.1:8089/) with a JSON body, or
 * none, and parses {"responseStatus":{"statusCode":0,"message":...},"responseData":{...}} with its
 * response classes (data/response/**; their @SerializedName names are the contract). This server
 * answers the 26 endpoints the app names, computing every answer from the request, the clock and a
 * made-up network read from network.json beside this file: stops with coordinates and localities,
 * routes as ordered stops with numbers, display names and bus types, buses with registration
 * numbers, city-guide places with a small image each, lost-property item types, maintenance
 * request types and notifications.
 *
 * - Each route runs in two directions, its "lines": id = route id * 10 + 1 for the stops in file
 *   order (name = number + "UP"), + 2 for the reverse (name = number + "DN").
 * - Buses run their route round the clock: up, a layover at the terminal, down, a layover, again;
 *   the buses of a route are spread evenly over that cycle. Travel times come from the distance
 *   between stops and the route's speed; ETAs (whole minutes, at least 1) from the bus's place in
 *   its cycle. The static schedule is the route's first/last departure and headway.
 * - Stops are named by the app with their code (stoppageId, e.g. "1007") or their number
 *   (stopId, e.g. "7"); both are accepted.
 * - The city guide answers to the city's name or its aliases (the app asks for "mumbai").
 * - Reports (feedback, rating, lost property, maintenance, SOS, push tokens) are kept in memory
 *   for the life of the server and answered with an id.
 * - A missing or bad required key answers statusCode 400, an unknown id 404, each with a message
 *   and no responseData; "nothing found" answers statusCode 0 with responseData.errorStatus 1.
 *
 * Run alone: javac -d /tmp/srv -cp gson-2.8.9.jar $(find stubs/server -name '*.java')
 *            java -cp /tmp/srv:gson-2.8.9.jar stubserver.TransitServer [port]   (default 8089)
 * In tests: TransitServer.start(8089) ... TransitServer.stop(); TransitServer.clock sets the clock the
 * answers are computed from (the wall clock by default).
 * network.json is read from the system property stubserver.network (a file), else the class path
 * (stubserver/network.json), else stubs/server/stubserver/network.json or stubserver/network.json
 * under the working directory.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.LongSupplier;

public class TransitServer {

    // ---------------------------------------------------------------- the data file, as read

    static class Network {
        City city;
        Settings settings;
        List<Stop> stops;
        List<Route> routes;
        List<Place> cityGuide;
        List<Named> itemTypes;
        List<Named> requestTypes;
        List<Notice> notifications;
    }

    static class City {
        String id, name, about;
        List<String> aliases;
    }

    static class Settings {
        double walkingSpeedKmh, nearbyStopRadiusKm, nearbyBusRadiusKm, terminalLayoverMin;
        int busCapacity;
        double baseFare, farePerKm;
        Map<String, Double> fareFactorByType;
    }

    static class Stop {
        int id;
        String code, name, locality;
        double lat, lon;
    }

    static class Route {
        int id, headwayMin;
        String number, displayName, type, firstDeparture, lastDeparture;
        double speedKmh;
        List<Integer> stops;
        List<String> buses;
        transient List<Line> lines = new ArrayList<>();
        transient double runSec, cycleSec;
    }

    static class Place {
        String name, imageName, description, lat, lon, image;
    }

    static class Named {
        int id;
        String name;
    }

    static class Notice {
        int id;
        String published, text;
    }

    // ---------------------------------------------------------------- derived model

    /** One direction of a route: its stops in travel order and the seconds from the first stop. */
    static class Line {
        Route route;
        String id, name;
        List<Stop> stops = new ArrayList<>();
        double[] t;
        double offset; // cycle second at which a bus leaves the first stop

        int indexOf(Stop s) {
            return stops.indexOf(s);
        }

        Stop first() {
            return stops.get(0);
        }

        Stop last() {
            return stops.get(stops.size() - 1);
        }
    }

    static class Bus {
        String regNo;
        Route route;
        int index;
    }

    /** Where a bus is: on a line, seconds along it, and the last stop of the line it has passed. */
    static class BusState {
        Bus bus;
        Line line;
        double progress, lat, lon;
        boolean layover;
        int lastIdx;
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---------------------------------------------------------------- server state

    private static TransitServer instance;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter HH_MM_A = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    private final Network net;
    private final HttpServer http;
    private final Map<String, Function<JsonObject, Object>> endpoints = new LinkedHashMap<>();
    private final List<Line> lines = new ArrayList<>();
    private final Map<String, Bus> buses = new LinkedHashMap<>();
    private final Map<String, List<Stop>> localities = new LinkedHashMap<>();
    private final List<Map<String, Object>> tickets = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private double now; // epoch seconds of the request being answered
    /** Epoch milliseconds the buses run by: the wall clock, or a run's own clock (a test's paused one). */
    public static volatile LongSupplier clock = System::currentTimeMillis;
    boolean verbose;

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        instance.verbose = true;
        System.out.println("Transit server (" + instance.net.city.name + ") on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server on loopback (port 0 picks a free one) and returns the port it listens on. */
    public static synchronized int start(int port) {
        stop();
        try {
            instance = new TransitServer(loadNetwork(), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return instance.http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
    }

    static Network loadNetwork() throws IOException {
        String property = System.getProperty("stubserver.network");
        if (property != null) {
            return GSON.fromJson(Files.readString(new File(property).toPath()), Network.class);
        }
        try (InputStream in = TransitServer.class.getResourceAsStream("network.json")) {
            if (in != null) {
                return GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Network.class);
            }
        }
        for (String path : new String[]{"stubs/server/stubserver/network.json", "stubserver/network.json"}) {
            File file = new File(path);
            if (file.isFile()) {
                return GSON.fromJson(Files.readString(file.toPath()), Network.class);
            }
        }
        throw new IOException("network.json not found (property stubserver.network, class path stubserver/, "
                + "stubs/server/stubserver/ or stubserver/ under " + new File("").getAbsolutePath() + ")");
    }

    TransitServer(Network net, int port) throws IOException {
        this.net = net;
        buildModel();
        endpoints.put("getnearbyentity", this::nearbyEntity);
        endpoints.put("getetavehiclewise", this::etaVehicleWise);
        endpoints.put("getetabybusstops", this::etaByBusStop);
        endpoints.put("getbusstoptimetable", this::busStopTimetable);
        endpoints.put("getroutenetwork", this::walkingPath);
        endpoints.put("getetanoccupancybyroute", this::etaAndOccupancyByRoute);
        endpoints.put("getroutewitheta", this::routesWithEta);
        endpoints.put("getroutepoints", this::routePoints);
        endpoints.put("getbusno", this::nextBusNo);
        endpoints.put("getsuggestions", this::suggestions);
        endpoints.put("getroutestartingpoints", this::routeStartingPoints);
        endpoints.put("getreversegeocoding", this::reverseGeocoding);
        endpoints.put("getstaticschedule", this::staticSchedule);
        endpoints.put("getcityguide", this::cityGuide);
        endpoints.put("getimage", this::image);
        endpoints.put("getnotifications", this::notifications);
        endpoints.put("getnotificationscount", this::notificationsCount);
        endpoints.put("registerfirebasetoken", this::registerToken);
        endpoints.put("informsos", this::informSos);
        endpoints.put("saveexperiencedata", this::saveRating);
        endpoints.put("saveappsuggestioncomplaint", this::saveFeedback);
        endpoints.put("getitemtypes", this::itemTypes);
        endpoints.put("savereportlostpropertydata", this::saveLostProperty);
        endpoints.put("getuserlostpropertydata", this::lostPropertyTickets);
        endpoints.put("getrequesttypelist", this::requestTypes);
        endpoints.put("savereportmaintenencerequest", this::saveMaintenanceRequest);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    private void buildModel() {
        Map<Integer, Stop> byId = new HashMap<>();
        for (Stop s : net.stops) {
            byId.put(s.id, s);
            localities.computeIfAbsent(s.locality, k -> new ArrayList<>()).add(s);
        }
        double layover = net.settings.terminalLayoverMin * 60;
        for (Route r : net.routes) {
            for (int dir = 1; dir <= 2; dir++) {
                Line line = new Line();
                line.route = r;
                line.id = String.valueOf(r.id * 10 + dir);
                line.name = r.number + (dir == 1 ? "UP" : "DN");
                for (Integer id : r.stops) {
                    line.stops.add(byId.get(id));
                }
                if (dir == 2) {
                    Collections.reverse(line.stops);
                }
                line.t = new double[line.stops.size()];
                for (int i = 1; i < line.stops.size(); i++) {
                    line.t[i] = line.t[i - 1] + rideSec(r, km(line.stops.get(i - 1), line.stops.get(i)));
                }
                r.lines.add(line);
                lines.add(line);
            }
            r.runSec = r.lines.get(0).t[r.stops.size() - 1];
            r.cycleSec = 2 * (r.runSec + layover);
            r.lines.get(1).offset = r.runSec + layover;
            for (int i = 0; i < r.buses.size(); i++) {
                Bus b = new Bus();
                b.regNo = r.buses.get(i);
                b.route = r;
                b.index = i;
                buses.put(b.regNo, b);
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> answer;
        int httpCode = 200;
        try {
            Function<JsonObject, Object> endpoint = endpoints.get(name);
            if (endpoint == null) {
                httpCode = 404;
                throw new ApiError(404, "Unknown endpoint: " + name);
            }
            now = clock.getAsLong() / 1000.0;
            answer = envelope(0, "Success", endpoint.apply(parseBody(body)));
        } catch (ApiError e) {
            answer = envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            answer = envelope(500, "Server error: " + e, null);
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " /" + name + " " + body.trim() + " -> "
                    + ((Map<?, ?>) answer.get("responseStatus")).get("statusCode"));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpCode, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject parseBody(String body) {
        if (body.isBlank() || body.trim().equals("null")) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new ApiError(400, "The request body is not a JSON object");
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> status = obj("statusCode", code, "message", message, "errorTypeCode", code,
                "errorType", code == 0 ? "" : code == 404 ? "NOT_FOUND" : code == 400 ? "BAD_REQUEST" : "SERVER_ERROR");
        Map<String, Object> env = obj("responseStatus", status);
        if (data != null) {
            env.put("responseData", data);
        }
        return env;
    }

    /** responseData of a successful answer: errorStatus 0 plus the given keys and values. */
    private static Map<String, Object> data(Object... keyValues) {
        Map<String, Object> m = obj("errorStatus", 0, "errorDescription", "");
        m.putAll(obj(keyValues));
        return m;
    }

    /** responseData meaning "nothing found", which the app's handlers report as no data. */
    private static Map<String, Object> noData(String description) {
        return obj("errorStatus", 1, "errorDescription", description);
    }

    private static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    // ---------------------------------------------------------------- request keys

    private static String opt(JsonObject req, String key) {
        JsonElement e = req.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static String need(JsonObject req, String key) {
        String v = opt(req, key);
        if (v == null || v.isEmpty()) {
            throw new ApiError(400, key + " is required");
        }
        return v;
    }

    private static double needNumber(JsonObject req, String key) {
        String v = need(req, key);
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, key + " must be a number: " + v);
        }
    }

    private static int needRating(JsonObject req, String key) {
        double v = needNumber(req, key);
        if (v < 0 || v > 5 || v != Math.floor(v)) {
            throw new ApiError(400, key + " must be a whole number from 0 to 5");
        }
        return (int) v;
    }

    /** A point given by two optional keys, or null when either is missing, not a number or 0. */
    private static double[] optPoint(JsonObject req, String latKey, String lonKey) {
        try {
            double lat = Double.parseDouble(opt(req, latKey));
            double lon = Double.parseDouble(opt(req, lonKey));
            return lat == 0 || lon == 0 ? null : new double[]{lat, lon};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void needDate(String value, String pattern, String key) {
        try {
            DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH).parse(value);
        } catch (DateTimeParseException e) {
            throw new ApiError(400, key + " must look like " + pattern + ": " + value);
        }
    }

    /** A stop by its code (stoppageId), its number (stopId) or its name. */
    private Stop findStop(String key) {
        for (Stop s : net.stops) {
            if (s.code.equals(key)) {
                return s;
            }
        }
        for (Stop s : net.stops) {
            if (String.valueOf(s.id).equals(key) || s.name.equalsIgnoreCase(key)) {
                return s;
            }
        }
        return null;
    }

    private Stop needStop(String key) {
        Stop s = findStop(key);
        if (s == null) {
            throw new ApiError(404, "Unknown stop: " + key);
        }
        return s;
    }

    /** A line by its id (e.g. "11") or its name (e.g. "11UP"). */
    private Line needLine(String key) {
        for (Line l : lines) {
            if (l.id.equals(key) || l.name.equalsIgnoreCase(key)) {
                return l;
            }
        }
        throw new ApiError(404, "Unknown route: " + key);
    }

    private Bus needBus(String regNo) {
        Bus b = buses.get(regNo);
        if (b == null) {
            throw new ApiError(404, "Unknown bus: " + regNo);
        }
        return b;
    }

    private Named needNamed(List<Named> list, String id, String what) {
        for (Named n : list) {
            if (String.valueOf(n.id).equals(id)) {
                return n;
            }
        }
        throw new ApiError(404, "Unknown " + what + ": " + id);
    }

    private String nextId(String prefix) {
        int n = counters.merge(prefix, 1, Integer::sum);
        return prefix + "-" + n;
    }

    // ---------------------------------------------------------------- geometry and the clock

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double km(Stop a, Stop b) {
        return km(a.lat, a.lon, b.lat, b.lon);
    }

    static double rideSec(Route r, double km) {
        return km / r.speedKmh * 3600;
    }

    double walkSec(double km) {
        return km / net.settings.walkingSpeedKmh * 3600;
    }

    /** Whole minutes, rounded up; 0 only for no time at all. */
    static int minutes(double sec) {
        return (int) Math.ceil(sec / 60 - 1e-9);
    }

    /** Minutes until an arrival, at least 1 (the app reads 0 as "no ETA"). */
    static int etaMinutes(double sec) {
        return Math.max(1, minutes(sec));
    }

    static double round(double v, int places) {
        double f = Math.pow(10, places);
        return Math.round(v * f) / f;
    }

    /** "hh:mm a" of a moment, rounded up to the minute. */
    static String clock(double epochSec) {
        return HH_MM_A.format(Instant.ofEpochSecond((long) Math.ceil(epochSec / 60 - 1e-9) * 60).atZone(ZoneId.systemDefault()));
    }

    private ZonedDateTime nowDate() {
        return Instant.ofEpochSecond((long) now).atZone(ZoneId.systemDefault());
    }

    private double phase(Bus b, double atSec) {
        Route r = b.route;
        double p = (atSec + b.index * r.cycleSec / r.buses.size()) % r.cycleSec;
        return p < 0 ? p + r.cycleSec : p;
    }

    BusState state(Bus b, double atSec) {
        Route r = b.route;
        double p = phase(b, atSec), run = r.runSec, layover = net.settings.terminalLayoverMin * 60;
        if (p < run) {
            return on(b, r.lines.get(0), p, false);
        } else if (p < run + layover) {
            return on(b, r.lines.get(0), run, true);
        } else if (p < 2 * run + layover) {
            return on(b, r.lines.get(1), p - run - layover, false);
        }
        return on(b, r.lines.get(1), run, true);
    }

    private static BusState on(Bus b, Line line, double progress, boolean layover) {
        BusState s = new BusState();
        s.bus = b;
        s.line = line;
        s.progress = progress;
        s.layover = layover;
        int i = 0;
        while (i + 1 < line.t.length && line.t[i + 1] <= progress + 1e-6) {
            i++;
        }
        s.lastIdx = i;
        Stop a = line.stops.get(i);
        if (i + 1 < line.t.length) {
            Stop c = line.stops.get(i + 1);
            double f = (progress - line.t[i]) / (line.t[i + 1] - line.t[i]);
            s.lat = a.lat + f * (c.lat - a.lat);
            s.lon = a.lon + f * (c.lon - a.lon);
        } else {
            s.lat = a.lat;
            s.lon = a.lon;
        }
        return s;
    }

    /** Seconds from atSec until the bus is at stop index j of the line, going that way. */
    double waitSec(Bus b, Line line, int j, double atSec) {
        Route r = b.route;
        double w = (line.offset + line.t[j] - phase(b, atSec)) % r.cycleSec;
        return w < 0 ? w + r.cycleSec : w;
    }

    /** The bus of the line's route that is next at stop index j from atSec. */
    Bus nextBus(Line line, int j, double atSec) {
        Bus best = null;
        for (String reg : line.route.buses) {
            Bus b = buses.get(reg);
            if (best == null || waitSec(b, line, j, atSec) < waitSec(best, line, j, atSec)) {
                best = b;
            }
        }
        return best;
    }

    String describe(BusState s) {
        Stop near = s.line.stops.get(s.lastIdx);
        if (!s.layover && s.lastIdx + 1 < s.line.stops.size()) {
            Stop next = s.line.stops.get(s.lastIdx + 1);
            if (s.progress - s.line.t[s.lastIdx] > s.line.t[s.lastIdx + 1] - s.progress) {
                near = next;
            }
        }
        return (s.layover ? "At " : "Near ") + near.name + ", " + near.locality;
    }

    /** Percent of seats taken: fuller mid-route and at rush hours (08-10, 17-20). */
    int occupancy(BusState s) {
        double f = s.layover ? 0 : s.progress / s.line.route.runSec;
        int hour = Instant.ofEpochSecond((long) now).atZone(ZoneId.systemDefault()).getHour();
        double v = 15 + 65 * Math.sin(Math.PI * f) + ((hour >= 8 && hour < 10) || (hour >= 17 && hour < 20) ? 15 : 0)
                + (s.bus.index * 7 % 11) - 5;
        return (int) Math.max(5, Math.min(100, Math.round(v)));
    }

    int fare(Route r, double km) {
        Double factor = net.settings.fareFactorByType.get(r.type);
        return (int) Math.round((net.settings.baseFare + net.settings.farePerKm * km) * (factor == null ? 1 : factor));
    }

    static String point(double lat, double lon, String separator) {
        return round(lat, 6) + separator + round(lon, 6);
    }

    static List<String> points(List<Stop> stops) {
        List<String> out = new ArrayList<>();
        for (Stop s : stops) {
            out.add(point(s.lat, s.lon, " "));
        }
        return out;
    }

    String routeList(Stop s) {
        List<String> names = new ArrayList<>();
        for (Route r : net.routes) {
            if (r.stops.contains(s.id)) {
                names.add(r.displayName);
            }
        }
        return String.join(", ", names);
    }

    boolean isTerminal(Stop s) {
        for (Route r : net.routes) {
            if (r.stops.get(0) == s.id || r.stops.get(r.stops.size() - 1) == s.id) {
                return true;
            }
        }
        return false;
    }

    /** Stops within radius of a point, nearest first. */
    List<Stop> stopsNear(double lat, double lon, double radiusKm, int max) {
        List<Stop> out = new ArrayList<>();
        for (Stop s : net.stops) {
            if (km(lat, lon, s.lat, s.lon) <= radiusKm) {
                out.add(s);
            }
        }
        out.sort(Comparator.comparingDouble(s -> km(lat, lon, s.lat, s.lon)));
        return out.size() > max ? out.subList(0, max) : out;
    }

    double[] centre(List<Stop> stops) {
        double lat = 0, lon = 0;
        for (Stop s : stops) {
            lat += s.lat;
            lon += s.lon;
        }
        return new double[]{lat / stops.size(), lon / stops.size()};
    }

    // ---------------------------------------------------------------- endpoints: live data

    /** Stops and buses near a point, nearest first, with walking distance (km) and time (min). */
    private Object nearbyEntity(JsonObject req) {
        double lat = needNumber(req, "currentUserLat"), lon = needNumber(req, "currentUserLon");
        List<Map<String, Object>> stops = new ArrayList<>();
        for (Stop s : stopsNear(lat, lon, net.settings.nearbyStopRadiusKm, 10)) {
            double d = km(lat, lon, s.lat, s.lon);
            stops.add(obj("stopId", s.id, "stoppageId", s.code, "stopName", s.name, "latitude", s.lat, "longitude", s.lon,
                    "distance", round(d, 2), "travelTime", minutes(walkSec(d)), "routeList", routeList(s),
                    "locality", s.locality, "isTerminal", isTerminal(s) ? 1 : 0));
        }
        if (stops.isEmpty()) {
            return noData("No bus stops within " + net.settings.nearbyStopRadiusKm + " km");
        }
        List<BusState> near = new ArrayList<>();
        for (Bus b : buses.values()) {
            BusState s = state(b, now);
            if (km(lat, lon, s.lat, s.lon) <= net.settings.nearbyBusRadiusKm) {
                near.add(s);
            }
        }
        near.sort(Comparator.comparingDouble(s -> km(lat, lon, s.lat, s.lon)));
        List<Map<String, Object>> busList = new ArrayList<>();
        for (BusState s : near) {
            busList.add(obj("busNo", s.bus.regNo, "busLatitude", String.valueOf(round(s.lat, 6)),
                    "busLongitude", String.valueOf(round(s.lon, 6)), "busLocation", describe(s), "busType", s.line.route.type,
                    "routeId", Integer.parseInt(s.line.id), "routeName", s.line.name, "routeDisplayName", s.line.route.displayName,
                    "originStopName", s.line.first().name, "destinationStopName", s.line.last().name));
        }
        return data("busStopDetailList", stops, "nearestBusesList", busList);
    }

    /**
     * A bus's trip on a line: each stop (from sourceId to destinationId when given) with isUpcoming
     * and the ETA in minutes, or "" once passed; the bus's place; the line's shape. A bus now running
     * the other way has finished its trip on this line only while it waits at that terminal; then
     * the whole next trip is upcoming.
     */
    private Object etaVehicleWise(JsonObject req) {
        Bus bus = needBus(need(req, "regNo"));
        Line line = needLine(need(req, "routeName"));
        if (bus.route != line.route) {
            throw new ApiError(404, "Bus " + bus.regNo + " does not run on route " + line.name);
        }
        int from = 0, to = line.stops.size() - 1;
        String sourceId = opt(req, "sourceId"), destinationId = opt(req, "destinationId");
        if (sourceId != null && !sourceId.isEmpty() && line.indexOf(needStop(sourceId)) >= 0) {
            from = line.indexOf(findStop(sourceId));
        }
        if (destinationId != null && !destinationId.isEmpty() && line.indexOf(needStop(destinationId)) >= from) {
            to = line.indexOf(findStop(destinationId));
        }
        BusState s = state(bus, now);
        boolean onThisTrip = s.line == line;
        List<Map<String, Object>> stops = new ArrayList<>();
        Stop lastDetected = null;
        for (int j = from; j <= to; j++) {
            Stop stop = line.stops.get(j);
            boolean passed = onThisTrip && line.t[j] <= s.progress + 1e-6;
            if (passed) {
                lastDetected = stop;
            }
            stops.add(obj("stoppageId", stop.code, "stoppageName", stop.name, "locality", stop.locality,
                    "latitude", String.valueOf(stop.lat), "longitude", String.valueOf(stop.lon),
                    "eta", passed ? "" : String.valueOf(etaMinutes(waitSec(bus, line, j, now))),
                    "isUpcoming", passed ? 0 : 1, "sequenceOrder", j + 1));
        }
        Map<String, Object> vehicle = obj("vehicleRegNo", bus.regNo, "routeName", line.name, "routeId", line.id,
                "latitude", String.valueOf(round(s.lat, 6)), "longitude", String.valueOf(round(s.lon, 6)),
                "lastDetectedStopId", lastDetected == null ? "" : lastDetected.code,
                "lastDetectedStopName", lastDetected == null ? "" : lastDetected.name,
                "currentLocation", describe(s),
                "dateTimeReceived", nowDate().format(DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH)));
        return data("routeGeom", points(line.stops.subList(from, to + 1)), "stoppageDtlList", stops,
                "vehicleCurrentLocationData", vehicle);
    }

    /** Each line leaving a stop, with its next buses (up to 3) and their ETAs, soonest first. */
    private Object etaByBusStop(JsonObject req) {
        Stop stop = needStop(need(req, "stoppageId"));
        List<Line> serving = new ArrayList<>();
        for (Line line : lines) {
            int j = line.indexOf(stop);
            if (j >= 0 && j < line.stops.size() - 1) {
                serving.add(line);
            }
        }
        serving.sort(Comparator.comparingDouble(line -> waitSec(nextBus(line, line.indexOf(stop), now), line, line.indexOf(stop), now)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Line line : serving) {
            int j = line.indexOf(stop);
            List<String> regs = new ArrayList<>(line.route.buses);
            regs.sort(Comparator.comparingDouble(reg -> waitSec(buses.get(reg), line, j, now)));
            List<Map<String, Object>> vehicles = new ArrayList<>();
            for (String reg : regs.subList(0, Math.min(3, regs.size()))) {
                vehicles.add(obj("regNo", reg, "eta", etaMinutes(waitSec(buses.get(reg), line, j, now)),
                        "destination", line.last().name));
            }
            rows.add(obj("routeID", line.id, "name", line.route.displayName, "sourceName", line.first().name,
                    "destinationName", line.last().name, "vehicleDetailsList", vehicles));
        }
        if (rows.isEmpty()) {
            return noData("No buses leave " + stop.name);
        }
        return data("stoppagerouteList", rows);
    }

    /** A stop's timetable: the next time each bus of every line leaving it is due there, soonest first. */
    private Object busStopTimetable(JsonObject req) {
        Stop stop = needStop(need(req, "stoppageId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Line line : lines) {
            int j = line.indexOf(stop);
            if (j >= 0 && j < line.stops.size() - 1) {
                for (String reg : line.route.buses) {
                    double at = now + waitSec(buses.get(reg), line, j, now);
                    rows.add(obj("busType", line.route.type, "routeDisplayName", line.route.displayName,
                            "sStoppageName", line.first().name, "dStoppageName", line.last().name,
                            "staDateTime", minutes(at) * 60000L, "sta", clock(at)));
                }
            }
        }
        if (rows.isEmpty()) {
            return noData("No buses leave " + stop.name);
        }
        rows.sort(Comparator.comparingLong(row -> (Long) row.get("staDateTime")));
        return data("busStopsTimeTable", rows);
    }

    /** Walking path from a point to a stop: points about every 50 m on the straight line, "lat,lon". */
    private Object walkingPath(JsonObject req) {
        double oLat = needNumber(req, "originLat"), oLon = needNumber(req, "originLon");
        double sLat = needNumber(req, "stopLat"), sLon = needNumber(req, "stopLon");
        return data("pathPoints", path(oLat, oLon, sLat, sLon, ","));
    }

    static List<String> path(double lat1, double lon1, double lat2, double lon2, String separator) {
        int steps = (int) Math.max(1, Math.min(40, Math.ceil(km(lat1, lon1, lat2, lon2) / 0.05)));
        List<String> out = new ArrayList<>();
        for (int i = 0; i <= steps; i++) {
            double f = (double) i / steps;
            out.add(point(lat1 + f * (lat2 - lat1), lon1 + f * (lon2 - lon1), separator));
        }
        return out;
    }

    /**
     * A line's stops with the next bus's ETA (isUpcoming 1 from the stop nearest the user on, all 1
     * without a user point), the buses now running it with their occupancy, and its shape.
     * isReverseRoute "1" asks for the other direction.
     */
    private Object etaAndOccupancyByRoute(JsonObject req) {
        Line line = needLine(need(req, "routeId"));
        if ("1".equals(opt(req, "isReverseRoute"))) {
            line = line.route.lines.get(line.route.lines.get(0) == line ? 1 : 0);
        }
        double[] user = optPoint(req, "userLat", "userLong");
        int nearest = 0;
        if (user != null) {
            for (int j = 1; j < line.stops.size(); j++) {
                Stop s = line.stops.get(j), best = line.stops.get(nearest);
                if (km(user[0], user[1], s.lat, s.lon) < km(user[0], user[1], best.lat, best.lon)) {
                    nearest = j;
                }
            }
        }
        List<Map<String, Object>> stops = new ArrayList<>();
        for (int j = 0; j < line.stops.size(); j++) {
            Stop stop = line.stops.get(j);
            Bus next = nextBus(line, j, now);
            stops.add(obj("eta", String.valueOf(etaMinutes(waitSec(next, line, j, now))), "isUpcoming", j >= nearest ? 1 : 0,
                    "latitude", String.valueOf(stop.lat), "locality", stop.locality, "longitude", String.valueOf(stop.lon),
                    "sequenceOrder", j + 1, "stoppageId", stop.code, "stoppageName", stop.name));
        }
        List<Map<String, Object>> vehicles = new ArrayList<>();
        for (String reg : line.route.buses) {
            BusState s = state(buses.get(reg), now);
            if (s.line == line) {
                vehicles.add(obj("vehicleRegNo", reg, "currentLocation", describe(s), "latitude", round(s.lat, 6),
                        "longitude", round(s.lon, 6), "occupancy", String.valueOf(occupancy(s)), "busType", line.route.type));
            }
        }
        return data("routeId", line.id, "routeName", line.name, "routeDisplayName", line.route.displayName,
                "routeType", line.route.type, "routeOriginStopName", line.first().name,
                "routeDestinationStopName", line.last().name, "allBusStopsWithETA", stops, "vehicleList", vehicles,
                "routePointsByRouteName", points(line.stops));
    }

    /** The next bus of a line at a stop (by stoppageId or stopId, else by name in stopageName). */
    private Object nextBusNo(JsonObject req) {
        Line line = needLine(need(req, "routeName"));
        String key = opt(req, "stoppageId");
        Stop stop = key == null || key.isEmpty() ? needStop(need(req, "stopageName")) : needStop(key);
        int j = line.indexOf(stop);
        if (j < 0) {
            throw new ApiError(404, "Route " + line.name + " does not stop at " + stop.name);
        }
        Bus bus = nextBus(line, j, now);
        return data("busNo", bus.regNo, "eta", String.valueOf(etaMinutes(waitSec(bus, line, j, now))), "sStoppageId", stop.code);
    }

    // ---------------------------------------------------------------- endpoints: journeys

    /** One leg of a journey: a line from stop index i to j, boarding at the given second. */
    static class Leg {
        Line line;
        int i, j;
        Bus bus;
        double board;

        double alight() {
            return board + line.t[j] - line.t[i];
        }
    }

    static class Journey {
        Stop origin, destination;
        double originWalk, destinationWalk, end;
        List<Leg> legs = new ArrayList<>();
    }

    private Leg leg(Line line, int i, int j, double atStop) {
        Leg leg = new Leg();
        leg.line = line;
        leg.i = i;
        leg.j = j;
        leg.bus = nextBus(line, i, atStop);
        leg.board = atStop + waitSec(leg.bus, line, i, atStop);
        return leg;
    }

    /**
     * Journeys between the stops near the origin and near the destination (walking radius): every
     * line linking them directly, else one change at a stop both lines serve. The best (earliest
     * arrival) per line or pair of lines, up to 5, earliest first. departTime is the minutes from
     * now the user leaves the origin.
     */
    private Object routesWithEta(JsonObject req) {
        double sLat = needNumber(req, "sLatitude"), sLon = needNumber(req, "sLongitude");
        double dLat = needNumber(req, "dLatitude"), dLon = needNumber(req, "dLongitude");
        String depart = opt(req, "departTime");
        double leave;
        try {
            leave = now + (depart == null || depart.isEmpty() ? 0 : Double.parseDouble(depart) * 60);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "departTime must be a number of minutes: " + depart);
        }
        double radius = net.settings.nearbyStopRadiusKm;
        List<Stop> origins = stopsNear(sLat, sLon, radius, 6), destinations = stopsNear(dLat, dLon, radius, 6);
        Map<String, Journey> best = new LinkedHashMap<>();
        for (Line line : lines) {
            for (Stop o : origins) {
                for (Stop d : destinations) {
                    int i = line.indexOf(o), j = line.indexOf(d);
                    if (i < 0 || j <= i) {
                        continue;
                    }
                    Journey journey = journey(o, d, sLat, sLon, dLat, dLon);
                    journey.legs.add(leg(line, i, j, leave + journey.originWalk));
                    keepBest(best, line.id, journey);
                }
            }
        }
        if (best.isEmpty()) {
            for (Line first : lines) {
                for (Line second : lines) {
                    if (first.route == second.route) {
                        continue;
                    }
                    for (Stop o : origins) {
                        for (Stop d : destinations) {
                            int i = first.indexOf(o), n = second.indexOf(d);
                            if (i < 0 || n < 0) {
                                continue;
                            }
                            for (int k = i + 1; k < first.stops.size(); k++) {
                                int m = second.indexOf(first.stops.get(k));
                                if (m < 0 || m >= n) {
                                    continue;
                                }
                                Journey journey = journey(o, d, sLat, sLon, dLat, dLon);
                                Leg a = leg(first, i, k, leave + journey.originWalk);
                                journey.legs.add(a);
                                journey.legs.add(leg(second, m, n, a.alight()));
                                keepBest(best, first.id + "+" + second.id, journey);
                            }
                        }
                    }
                }
            }
        }
        if (best.isEmpty()) {
            return noData("No route links these places within " + radius + " km of walking");
        }
        List<Journey> found = new ArrayList<>(best.values());
        found.sort(Comparator.comparingDouble(j -> j.end));
        List<Map<String, Object>> allRoutes = new ArrayList<>();
        for (Journey j : found.subList(0, Math.min(5, found.size()))) {
            allRoutes.add(journeyJson(j));
        }
        return data("allRoutes", allRoutes);
    }

    private Journey journey(Stop o, Stop d, double sLat, double sLon, double dLat, double dLon) {
        Journey j = new Journey();
        j.origin = o;
        j.destination = d;
        j.originWalk = walkSec(km(sLat, sLon, o.lat, o.lon));
        j.destinationWalk = walkSec(km(dLat, dLon, d.lat, d.lon));
        return j;
    }

    private static void keepBest(Map<String, Journey> best, String key, Journey journey) {
        Leg last = journey.legs.get(journey.legs.size() - 1);
        journey.end = last.alight() + journey.destinationWalk;
        Journey old = best.get(key);
        if (old == null || journey.end < old.end) {
            best.put(key, journey);
        }
    }

    private Map<String, Object> legJson(Leg leg) {
        Stop a = leg.line.stops.get(leg.i), b = leg.line.stops.get(leg.j);
        double distance = 0;
        for (int k = leg.i; k < leg.j; k++) {
            distance += km(leg.line.stops.get(k), leg.line.stops.get(k + 1));
        }
        return obj("hopSourceStoppageId", a.code, "hopSourceStoppageName", a.name, "viaRouteId", leg.line.id,
                "viaRouteName", leg.line.name, "viaRouteDisplayName", leg.line.route.displayName,
                "viaRouteNameAlias", leg.line.name + "-" + leg.line.last().name,
                "hopDestinationStoppageId", b.code, "hopDestinationStoppageName", b.name, "distance", round(distance, 2),
                "travelTime", String.valueOf(Math.max(1, minutes(leg.alight() - leg.board))),
                "startFromHopTime", clock(leg.board), "hopSourceStoppageLat", a.lat, "hopSourceStoppageLong", a.lon,
                "hopDestinationStoppageLat", b.lat, "hopDestinationStoppageLong", b.lon);
    }

    private Map<String, Object> journeyJson(Journey j) {
        Leg first = j.legs.get(0);
        List<Map<String, Object>> legs = new ArrayList<>();
        int fare = 0;
        for (Leg leg : j.legs) {
            Map<String, Object> json = legJson(leg);
            legs.add(json);
            fare += fare(leg.line.route, (Double) json.get("distance"));
        }
        BusState bus = state(first.bus, now);
        int occupancy = occupancy(bus);
        Map<String, Object> eta = obj("busRegNo", first.bus.regNo, "eta", etaMinutes(first.board - now),
                "journeyStartTime", clock(first.board), "sStoppageId", j.origin.code, "dStoppageId", j.destination.code,
                "routeId", first.line.id, "location", describe(bus), "locationLat", round(bus.lat, 6),
                "locationLong", round(bus.lon, 6), "occupancy", String.valueOf(occupancy),
                "passengers", String.valueOf(occupancy * net.settings.busCapacity / 100), "typeOfBuses", first.line.route.type,
                "isTerminal", first.i == 0 ? 1 : 0);
        Map<String, Object> route = obj("busRoutes", legs, "sourceStoppageETA", eta,
                "userToSourceWalkTime", minutes(j.originWalk), "userToDestWalkTime", minutes(j.destinationWalk),
                "totalTravelTime", minutes(j.end - (first.board - j.originWalk)), "totalTravelFare", fare,
                "hopCount", j.legs.size());
        if (j.legs.size() == 2) {
            Leg second = j.legs.get(1);
            Stop change = second.line.stops.get(second.i);
            route.put("singleHopCommonConnectedStoppages", obj("hopSourceStoppageId", change.code,
                    "hopSourceStoppageName", change.name, "viaRouteId", second.line.id, "viaRouteName", second.line.name,
                    "viaRouteDisplayName", second.line.route.displayName,
                    "viaRouteNameAlias", second.line.name + "-" + second.line.last().name,
                    "hopDestinationStoppageId", change.code, "hopDestinationStoppageName", change.name, "distance", 0.0,
                    "travelTime", String.valueOf(minutes(second.board - j.legs.get(0).alight())),
                    "startFromHopTime", clock(second.board), "hopSourceStoppageLat", change.lat,
                    "hopSourceStoppageLong", change.lon, "hopDestinationStoppageLat", change.lat,
                    "hopDestinationStoppageLong", change.lon));
        }
        route.putAll(obj("sourceStoppageId", j.origin.code, "sourceStoppageName", j.origin.name,
                "sourceStoppageLat", j.origin.lat, "sourceStoppageLong", j.origin.lon,
                "destinationStoppageLat", j.destination.lat, "destinationStoppageLong", j.destination.lon,
                "sourceRouteDisplayName", first.line.route.displayName, "journeyEndTime", clock(j.end)));
        return route;
    }

    /**
     * The stops and shape of a planned trip from its via points ({routeLatLon, routeName, hopSource,
     * hopDestination}, one per leg). A via point whose two stops are the same stop is the change
     * between legs, whatever its route name.
     */
    private Object routePoints(JsonObject req) {
        JsonElement viaElement = req.get("viaPoints");
        if (viaElement == null || !viaElement.isJsonArray() || viaElement.getAsJsonArray().size() == 0) {
            throw new ApiError(400, "viaPoints is required");
        }
        List<Leg> legs = new ArrayList<>();
        for (JsonElement e : viaElement.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                throw new ApiError(400, "viaPoints must hold objects");
            }
            JsonObject via = e.getAsJsonObject();
            Stop a = needStop(need(via, "hopSource")), b = needStop(need(via, "hopDestination"));
            if (a == b) {
                continue;
            }
            Line line = needLine(need(via, "routeName"));
            int i = line.indexOf(a), j = line.indexOf(b);
            if (i < 0 || j <= i) {
                throw new ApiError(404, "Route " + line.name + " does not run from " + a.name + " to " + b.name);
            }
            Leg leg = new Leg();
            leg.line = line;
            leg.i = i;
            leg.j = j;
            legs.add(leg);
        }
        if (legs.isEmpty()) {
            throw new ApiError(400, "viaPoints hold no bus leg");
        }
        List<Map<String, Object>> routePoints = new ArrayList<>();
        List<Map<String, Object>> tripStops = new ArrayList<>();
        for (int n = 0; n < legs.size(); n++) {
            Leg leg = legs.get(n);
            Route r = leg.line.route;
            routePoints.add(obj("routeId", leg.line.id, "routName", leg.line.name, "displayName", r.displayName,
                    "routeType", r.type, "routeSeqNumber", n + 1,
                    "pathSlotPointsList", points(leg.line.stops.subList(leg.i, leg.j + 1))));
            for (int k = leg.i; k <= leg.j; k++) {
                Stop s = leg.line.stops.get(k);
                boolean nextBoardsHere = k == leg.j && n + 1 < legs.size()
                        && legs.get(n + 1).line.stops.get(legs.get(n + 1).i) == s;
                if (nextBoardsHere) {
                    continue;
                }
                tripStops.add(obj("stopId", String.valueOf(s.id), "stoppageId", s.code, "stopName", s.name,
                        "stopLatitude", String.valueOf(s.lat), "stopLongitude", String.valueOf(s.lon),
                        "stopLocality", s.locality, "routeId", leg.line.id, "routeName", leg.line.name,
                        "routeStopId", leg.line.id + "-" + (k + 1), "displayName", r.displayName, "routeType", r.type,
                        "isChangePt", k == leg.i ? "1" : "0", "isRtChange", k == leg.i && n > 0 ? "1" : "0"));
            }
        }
        Stop start = legs.get(0).line.stops.get(legs.get(0).i);
        Leg lastLeg = legs.get(legs.size() - 1);
        Stop end = lastLeg.line.stops.get(lastLeg.j);
        double[] user = optPoint(req, "userLat", "userLon");
        double[] destination = optPoint(req, "destinationLat", "destinationLon");
        Map<String, Object> trip = obj("routePointsList", routePoints,
                "userToSourcePts", user == null ? points(List.of(start)) : path(user[0], user[1], start.lat, start.lon, " "),
                "busToDestPts", destination == null ? points(List.of(end)) : path(end.lat, end.lon, destination[0], destination[1], " "),
                "status", "SUCCESS", "errorMessage", "", "tripBusStopsList", tripStops,
                "isValidWalkinDist", user == null || km(user[0], user[1], start.lat, start.lon) <= net.settings.nearbyStopRadiusKm ? "1" : "0");
        return data("tripPlanedPath", trip);
    }

    // ---------------------------------------------------------------- endpoints: search

    /** Stops and localities whose name (or a stop's locality) holds the text; names starting with it first. */
    private Object suggestions(JsonObject req) {
        String text = need(req, "text").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map.Entry<String, List<Stop>> locality : localities.entrySet()) {
            if (locality.getKey().toLowerCase(Locale.ROOT).contains(text)) {
                double[] c = centre(locality.getValue());
                found.add(obj("locationName", locality.getKey(), "locationType", "Locality", "localityName", net.city.name,
                        "latitude", String.valueOf(round(c[0], 6)), "longitude", String.valueOf(round(c[1], 6)),
                        "displayName", locality.getKey()));
            }
        }
        for (Stop s : net.stops) {
            if (s.name.toLowerCase(Locale.ROOT).contains(text) || s.locality.toLowerCase(Locale.ROOT).contains(text)) {
                found.add(obj("locationName", s.name, "locationType", "Bus Stop", "localityName", s.locality,
                        "latitude", String.valueOf(s.lat), "longitude", String.valueOf(s.lon), "stoppageId", s.code,
                        "displayName", s.name));
            }
        }
        found.sort(Comparator.comparing((Map<String, Object> m) -> !((String) m.get("locationName")).toLowerCase(Locale.ROOT).startsWith(text))
                .thenComparing(m -> (String) m.get("locationName")));
        if (found.isEmpty()) {
            return noData("No place matches " + text);
        }
        return data("locationSuggestions", found.subList(0, Math.min(15, found.size())));
    }

    /** Both directions of the route with this number, else of the routes whose number starts with it. */
    private Object routeStartingPoints(JsonObject req) {
        String number = need(req, "routeNo");
        List<Line> found = new ArrayList<>();
        for (Line l : lines) {
            if (l.route.number.equals(number)) {
                found.add(l);
            }
        }
        String message = "";
        if (found.isEmpty()) {
            for (Line l : lines) {
                if (l.route.number.startsWith(number)) {
                    found.add(l);
                }
            }
            message = "No route " + number + "; showing routes starting with " + number;
        }
        if (found.isEmpty()) {
            return noData("No route " + number);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Line l : found) {
            out.add(obj("routeId", Integer.parseInt(l.id), "routeName", l.name, "displayName", l.route.displayName,
                    "originId", l.first().id, "originName", l.first().name, "destinationId", l.last().id,
                    "destinationName", l.last().name, "displayMsg", message));
        }
        return data("routeMasterDataList", out);
    }

    /** Localities nearest a point (up to 3, within 5 km) as "Locality, City". */
    private Object reverseGeocoding(JsonObject req) {
        double lat = needNumber(req, "latitude"), lon = needNumber(req, "longitude");
        List<String> names = new ArrayList<>(localities.keySet());
        names.sort(Comparator.comparingDouble(n -> {
            double[] c = centre(localities.get(n));
            return km(lat, lon, c[0], c[1]);
        }));
        List<Map<String, Object>> addresses = new ArrayList<>();
        for (String n : names.subList(0, Math.min(3, names.size()))) {
            double[] c = centre(localities.get(n));
            if (km(lat, lon, c[0], c[1]) <= 5) {
                addresses.add(obj("address", n + ", " + net.city.name));
            }
        }
        if (addresses.isEmpty()) {
            return noData("No address near this point");
        }
        return data("address", addresses);
    }

    /** A line's departures from its first stop, first to last every headway, one row per hour. */
    private Object staticSchedule(JsonObject req) {
        Line line = needLine(need(req, "routeName"));
        Route r = line.route;
        LocalTime t = LocalTime.parse(r.firstDeparture), last = LocalTime.parse(r.lastDeparture);
        Map<Integer, List<String>> byHour = new TreeMap<>();
        while (!t.isAfter(last)) {
            byHour.computeIfAbsent(t.getHour(), h -> new ArrayList<>()).add(HH_MM_A.format(t));
            LocalTime next = t.plusMinutes(r.headwayMin);
            if (next.isBefore(t)) {
                break;
            }
            t = next;
        }
        StringBuilder text = new StringBuilder("Departures from " + line.first().name + " to " + line.last().name
                + ", every " + r.headwayMin + " min");
        for (List<String> hour : byHour.values()) {
            text.append('\n').append(String.join("   ", hour));
        }
        return data("scheduleInfo", List.of(obj("routeId", line.id, "routeName", line.name,
                "displayName", r.displayName, "routeSchedule", text.toString())));
    }

    // ---------------------------------------------------------------- endpoints: city guide, lists

    private Object cityGuide(JsonObject req) {
        String name = need(req, "cityName");
        if (!name.equalsIgnoreCase(net.city.name) && net.city.aliases.stream().noneMatch(name::equalsIgnoreCase)) {
            throw new ApiError(404, "Unknown city: " + name);
        }
        List<Map<String, Object>> places = new ArrayList<>();
        for (Place p : net.cityGuide) {
            places.add(obj("name", p.name, "imageName", p.imageName, "description", p.description,
                    "latitude", p.lat, "longitude", p.lon));
        }
        return data("aboutCity", net.city.about, "cityGuideList", places, "totalRecords", places.size());
    }

    private Object image(JsonObject req) {
        String city = need(req, "cityId"), name = need(req, "imageName");
        if (!city.equals(net.city.id)) {
            throw new ApiError(404, "Unknown city: " + city);
        }
        for (Place p : net.cityGuide) {
            if (p.imageName.equals(name)) {
                return data("image", p.image);
            }
        }
        throw new ApiError(404, "Unknown image: " + name);
    }

    /** Notifications published by now, newest first. */
    private List<Notice> published() {
        List<Notice> out = new ArrayList<>();
        for (Notice n : net.notifications) {
            if (!LocalDateTime.parse(n.published).atZone(ZoneId.systemDefault()).toInstant().isAfter(Instant.ofEpochSecond((long) now))) {
                out.add(n);
            }
        }
        out.sort(Comparator.comparing((Notice n) -> n.published).reversed());
        return out;
    }

    private Object notifications(JsonObject req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Notice n : published()) {
            LocalDateTime at = LocalDateTime.parse(n.published);
            out.add(obj("notificationId", n.id, "notificationDescription", n.text,
                    "notificationDate", at.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)),
                    "notificationTime", at.format(HH_MM_A)));
        }
        if (out.isEmpty()) {
            return noData("No notifications");
        }
        return data("notifications", out);
    }

    private Object notificationsCount(JsonObject req) {
        return data("notificationsCount", published().size());
    }

    private Object itemTypes(JsonObject req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Named n : net.itemTypes) {
            out.add(obj("itemType", n.name, "typeId", n.id));
        }
        return data("itemTypesList", out);
    }

    private Object requestTypes(JsonObject req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Named n : net.requestTypes) {
            out.add(obj("requestType", n.name, "requestTypeId", n.id));
        }
        return data("requestDtlList", out);
    }

    // ---------------------------------------------------------------- endpoints: reports

    private Map<String, Object> keep(String kind, String id, JsonObject req) {
        reports.add(obj("kind", kind, "id", id, "receivedAt", now, "request", req.toString()));
        return data("id", id);
    }

    private Object registerToken(JsonObject req) {
        String token = need(req, "tokenId"), device = need(req, "deviceId");
        tokens.put(device, token);
        return keep("token", nextId("TOKEN"), req);
    }

    private Object informSos(JsonObject req) {
        needBus(need(req, "busRegNo"));
        needNumber(req, "busCurrentLat");
        needNumber(req, "busCurrentLong");
        needDate(need(req, "dateTime"), "dd-MM-yyyy hh:mm:ss", "dateTime");
        for (String key : new String[]{"sStoppageId", "dStoppageId"}) {
            String stop = opt(req, key);
            if (stop != null && !stop.isEmpty()) {
                needStop(stop);
            }
        }
        return keep("sos", nextId("SOS"), req);
    }

    private Object saveRating(JsonObject req) {
        needBus(need(req, "busRegNo"));
        for (String key : new String[]{"overAllRating", "driverBehaviourRating", "conducterBehaviourRating", "busQualityRating"}) {
            needRating(req, key);
        }
        return keep("rating", nextId("RT"), req);
    }

    private Object saveFeedback(JsonObject req) {
        need(req, "comments");
        return keep("feedback", nextId("FB"), req);
    }

    private Object saveMaintenanceRequest(JsonObject req) {
        needBus(need(req, "busRegNo"));
        needNamed(net.requestTypes, need(req, "requestTypeId"), "request type");
        return keep("maintenance", nextId("MR"), req);
    }

    private static String mobile(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    /** Stores a lost-property report; responseData is its case number, a plain string. */
    private Object saveLostProperty(JsonObject req) {
        need(req, "fullName");
        String mobileNo = mobile(need(req, "mobileNo"));
        String item = need(req, "lostItemName");
        needDate(need(req, "lostPropertyDate"), "yyyyMMddHHmmss", "lostPropertyDate");
        needNamed(net.itemTypes, need(req, "categoryId"), "item type");
        String description = opt(req, "description");
        String caseNo = "LP" + nowDate().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + "-"
                + String.format("%04d", counters.merge("LP", 1, Integer::sum));
        tickets.add(obj("mobile", mobileNo, "case_no", caseNo,
                "description", description == null || description.isEmpty() ? item : item + ": " + description,
                "route_name", opt(req, "routeName") == null ? "" : opt(req, "routeName"),
                "created_date", nowDate().format(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH))));
        reports.add(obj("kind", "lostProperty", "id", caseNo, "receivedAt", now, "request", req.toString()));
        return caseNo;
    }

    /** The lost-property tickets reported with this mobile number, newest first. */
    private Object lostPropertyTickets(JsonObject req) {
        String mobileNo = mobile(need(req, "mobileNo"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : tickets) {
            if (t.get("mobile").equals(mobileNo)) {
                Map<String, Object> row = new LinkedHashMap<>(t);
                row.remove("mobile");
                out.add(0, row);
            }
        }
        if (out.isEmpty()) {
            return noData("No tickets for " + mobileNo);
        }
        return data("report_Lost_PropertyList", out);
    }
}
