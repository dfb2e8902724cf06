// Stand-in for AMap search SDK (first route API): one bus route plan (steps, cost, time, distances).
// Screens hand lists of plans to each other as Serializable extras: a plan serializes as the
// server's JSON for it and reads its steps again from that JSON.
package com.amap.api.services.route;

import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusPath implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String json;
    private transient List<BusStep> steps;
    private final float cost, distance, walkDistance, busDistance;
    private final long duration;
    private final boolean nightBus;

    BusPath(JsonObject o) {
        json = o.toString();
        cost = (float) ServiceClient.num(o, "cost");
        distance = (float) ServiceClient.num(o, "distance");
        walkDistance = (float) ServiceClient.num(o, "walking_distance");
        busDistance = distance - walkDistance;
        duration = (long) ServiceClient.num(o, "duration");
        nightBus = "1".equals(ServiceClient.str(o, "nightflag"));
    }

    public List<BusStep> getSteps() {
        if (steps == null) {
            steps = new ArrayList<>();
            for (JsonElement e : RouteJson.array(JsonParser.parseString(json).getAsJsonObject(), "segments"))
                steps.add(new BusStep(e.getAsJsonObject()));
        }
        return steps;
    }

    public float getCost() { return cost; }
    public float getDistance() { return distance; }
    public float getWalkDistance() { return walkDistance; }
    public float getBusDistance() { return busDistance; }
    /** Seconds. */
    public long getDuration() { return duration; }
    public boolean isNightBus() { return nightBus; }
}
