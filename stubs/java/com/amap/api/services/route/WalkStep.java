// Stand-in for AMap search SDK: one stretch of a walk (instruction, road, distance, duration, points).
// Screens hand a walk's steps to the walking navigation as a Serializable extra.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable here, whereas the SDK's WalkStep is Parcelable, so only with this stub can a list
 * of steps go into an Intent as a Serializable extra.
 */
public class WalkStep implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String instruction, road, orientation, action, assistantAction;
    private final float distance;
    private final float duration;
    private final List<LatLonPoint> polyline;

    WalkStep(JsonObject o) {
        instruction = ServiceClient.str(o, "instruction");
        road = ServiceClient.str(o, "road");
        orientation = ServiceClient.str(o, "orientation");
        action = ServiceClient.str(o, "action");
        assistantAction = ServiceClient.str(o, "assistant_action");
        distance = (float) ServiceClient.num(o, "distance");
        duration = (float) ServiceClient.num(o, "duration");
        polyline = RouteJson.points(o, "polyline");
    }

    public String getInstruction() { return instruction; }
    public String getRoad() { return road; }
    public String getOrientation() { return orientation; }
    public String getAction() { return action; }
    public String getAssistantAction() { return assistantAction; }
    public float getDistance() { return distance; }
    public float getDuration() { return duration; }
    public List<LatLonPoint> getPolyline() { return polyline; }
}
