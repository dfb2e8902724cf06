// Stub server: the bus-remind service's pusher (arrival notices on /zgj-bus-remind/ws), which cannot be had.
package stubserver;

import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Once a second: for each collected stop whose reminder is on ("busRemind"), when a moving bus comes within the
 * user's stops-ahead setting ("remindSettings" remindNo) inside one of the user's time spans on one of the chosen
 * weekdays (remindDate "1,2,…,0", Sunday 0, as the app counts), the user's websockets get
 * {"msg": "1路即将到达丛台公园", "leaveNo": stops left} once for that bus's approach. A user with no settings gets none
 * (the app keeps its own copy of them and shows nothing without it). Times are the machine's, as the app reads them.
 */
final class BusRemind {
    private final Store db;
    /** collection id + bus plate of the approaches already told. */
    private final Set<String> told = new HashSet<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-server-remind");
        t.setDaemon(true);
        return t;
    });

    private BusRemind(Store db) {
        this.db = db;
    }

    static BusRemind start(Store db) {
        BusRemind b = new BusRemind(db);
        b.timer.scheduleAtFixedRate(() -> {
            try {
                synchronized (db) {
                    b.tick();
                }
            } catch (RuntimeException e) {
                StubServer.log("remind: " + e);
            }
        }, 1, 1, TimeUnit.SECONDS);
        return b;
    }

    void stop() {
        timer.shutdownNow();
    }

    private void tick() {
        Set<String> near = new HashSet<>();
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject c : db.where("collections", c -> Store.b(c, "busRemind"))) {
            JsonObject set = db.find("remindSettings", "userId", s(c, "userId"));
            if (set == null || !within(set, now) || !WsFront.open(db, s(c, "userId"))) continue; // told once connected
            JsonObject a = db.arrival(s(c, "routeId"), i(c, "direction"), i(c, "stationNo"));
            if (!"1".equals(s(a, "statusName")) || i(a, "leftStation") > i(set, "remindNo")) continue;
            String key = s(c, "id") + "/" + s(a, "plate");
            near.add(key);
            if (told.contains(key)) continue;
            WsFront.push(db, s(c, "userId"), Store.GSON.toJson(obj("msg", s(c, "routeName") + "即将到达" + s(c, "stationName"),
                    "leaveNo", i(a, "leftStation"), "routeId", s(c, "routeId"), "stationNo", i(c, "stationNo"))));
        }
        told.clear();
        told.addAll(near);
    }

    private static boolean within(JsonObject set, LocalDateTime now) {
        String day = String.valueOf(now.getDayOfWeek().getValue() % 7);
        if (!java.util.Arrays.asList(String.valueOf(s(set, "remindDate")).split(",")).contains(day)) return false;
        LocalTime t = now.toLocalTime().withSecond(0).withNano(0);
        if (!set.has("timeList") || !set.get("timeList").isJsonArray()) return false;
        for (JsonElement e : set.getAsJsonArray("timeList")) {
            JsonObject span = e.getAsJsonObject();
            if (!t.isBefore(LocalTime.parse(s(span, "startTime"))) && !t.isAfter(LocalTime.parse(s(span, "endTime")))) return true;
        }
        return false;
    }
}
