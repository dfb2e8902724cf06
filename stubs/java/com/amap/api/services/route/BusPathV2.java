// Stand-in for AMap search SDK: one bus route plan (steps, cost, time, distance, walking distance).
// It parcels itself as the server's JSON for the plan.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class BusPathV2 implements Parcelable {
    private final String json;
    private final List<BusStepV2> steps = new ArrayList<>();
    private final float cost, distance, walkDistance;
    private final long duration;
    private final boolean nightBus;

    BusPathV2(JsonObject o) {
        json = o.toString();
        cost = (float) ServiceClient.num(o, "cost");
        distance = (float) ServiceClient.num(o, "distance");
        walkDistance = (float) ServiceClient.num(o, "walking_distance");
        duration = (long) ServiceClient.num(o, "duration");
        nightBus = "1".equals(ServiceClient.str(o, "nightflag"));
        for (JsonElement e : RouteJson.array(o, "segments")) steps.add(new BusStepV2(e.getAsJsonObject()));
    }

    public List<BusStepV2> getSteps() { return steps; }
    public float getCost() { return cost; }
    public float getDistance() { return distance; }
    public float getWalkDistance() { return walkDistance; }
    public long getDuration() { return duration; }
    public boolean isNightBus() { return nightBus; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) { out.writeString(json); }

    public static final Creator<BusPathV2> CREATOR = new Creator<BusPathV2>() {
        @Override public BusPathV2 createFromParcel(Parcel in) { return new BusPathV2(JsonParser.parseString(in.readString()).getAsJsonObject()); }
        @Override public BusPathV2[] newArray(int size) { return new BusPathV2[size]; }
    };
}
