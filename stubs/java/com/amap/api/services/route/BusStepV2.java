// Stand-in for AMap search SDK: one step of a bus route — a walk, then the line(s) to ride.
package com.amap.api.services.route;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class BusStepV2 {
    private final RouteBusWalkItem walk;
    private final List<RouteBusLineItem> busLines = new ArrayList<>();

    BusStepV2(JsonObject o) {
        walk = o.has("walking") && o.get("walking").isJsonObject() ? new RouteBusWalkItem(o.getAsJsonObject("walking")) : null;
        for (JsonElement e : RouteJson.array(o, "bus")) busLines.add(new RouteBusLineItem(e.getAsJsonObject()));
    }

    public RouteBusWalkItem getWalk() { return walk; }
    public List<RouteBusLineItem> getBusLines() { return busLines; }
}
