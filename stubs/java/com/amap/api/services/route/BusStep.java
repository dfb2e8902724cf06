// Stand-in for AMap search SDK (first route API): one step of a bus route plan — a walk, then the
// line to ride (with the lines that could be ridden instead).
package com.amap.api.services.route;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class BusStep {
    private final RouteBusWalkItem walk;
    private final List<RouteBusLineItem> busLines = new ArrayList<>();

    BusStep(JsonObject o) {
        walk = o.has("walking") && o.get("walking").isJsonObject() ? new RouteBusWalkItem(o.getAsJsonObject("walking")) : null;
        for (JsonElement e : RouteJson.array(o, "bus")) busLines.add(new RouteBusLineItem(e.getAsJsonObject()));
    }

    public RouteBusWalkItem getWalk() { return walk; }
    /** The line this step rides; null for the walk at the end. */
    public RouteBusLineItem getBusLine() { return busLines.isEmpty() ? null : busLines.get(0); }
    public List<RouteBusLineItem> getBusLines() { return busLines; }
}
