// Stand-in for AMap search SDK (first route API): one walk (distance in metres, duration in seconds, steps).
package com.amap.api.services.route;

import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class WalkPath {
    private final float distance;
    private final long duration;
    private final List<WalkStep> steps = new ArrayList<>();

    WalkPath(JsonObject o) {
        distance = (float) ServiceClient.num(o, "distance");
        duration = (long) ServiceClient.num(o, "duration");
        for (JsonElement e : RouteJson.array(o, "steps")) steps.add(new WalkStep(e.getAsJsonObject()));
    }

    public float getDistance() { return distance; }
    public long getDuration() { return duration; }
    public List<WalkStep> getSteps() { return steps; }
}
