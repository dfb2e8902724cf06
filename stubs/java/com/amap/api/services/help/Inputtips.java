// Stand-in for AMap search SDK: input tips, answered by the stub server ("amap/inputtips") from its
// places and stations.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private InputtipsQuery query;
    private InputtipsListener listener;

    /**
     * The context is ignored in this stub, while the SDK reads the app's key through it.
     */
    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public InputtipsQuery getQuery() { return query; }
    public void setQuery(InputtipsQuery q) { query = q; }
    public void setInputtipsListener(InputtipsListener l) { listener = l; }

    public void requestInputtipsAsyn() {
        InputtipsQuery q = query;
        ServiceClient.getAsync("amap/inputtips", params(q), (body, code) -> {
            if (listener != null) listener.onGetInputtips(code == AMapException.CODE_AMAP_SUCCESS ? tips(body) : new ArrayList<>(), code);
        });
    }

    public List<Tip> requestInputtips() throws AMapException {
        return tips(ServiceClient.get("amap/inputtips", params(query)));
    }

    /**
     * The query's type is never sent here, so tips are not narrowed by type as they are in the
     * SDK.
     */
    private static Map<String, String> params(InputtipsQuery q) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("keywords", q.getKeyword());
        m.put("city", q.getCity());
        m.put("citylimit", String.valueOf(q.getCityLimit()));
        return m;
    }

    private static List<Tip> tips(JsonObject body) {
        List<Tip> out = new ArrayList<>();
        if (body == null || !body.has("tips")) return out;
        for (JsonElement e : body.getAsJsonArray("tips")) {
            JsonObject o = e.getAsJsonObject();
            Tip t = new Tip();
            t.setID(ServiceClient.str(o, "id"));
            t.setName(ServiceClient.str(o, "name"));
            t.setDistrict(ServiceClient.str(o, "district"));
            t.setAdcode(ServiceClient.str(o, "adcode"));
            t.setAddress(ServiceClient.str(o, "address"));
            t.setTypeCode(ServiceClient.str(o, "typecode"));
            if (o.has("location")) t.setPostion(ServiceClient.point(o.getAsJsonObject("location")));
            out.add(t);
        }
        return out;
    }
}
