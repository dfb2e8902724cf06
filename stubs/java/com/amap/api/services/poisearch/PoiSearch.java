// Stand-in for AMap search SDK: keyword POI search, answered by the stub server ("amap/poi") from its
// places and stations.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, category, city;
        private int pageNum, pageSize = 20;
        private boolean cityLimit;

        public Query(String query, String category) { this(query, category, ""); }

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() { return query; }
        public String getCategory() { return category; }
        public String getCity() { return city; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int n) { pageNum = n; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int n) { pageSize = n; }
        public boolean getCityLimit() { return cityLimit; }
        public void setCityLimit(boolean b) { cityLimit = b; }

        @Override public boolean equals(Object o) {
            if (!(o instanceof Query)) return false;
            Query q = (Query) o;
            return Objects.equals(query, q.query) && Objects.equals(category, q.category) && Objects.equals(city, q.city)
                    && pageNum == q.pageNum && pageSize == q.pageSize && cityLimit == q.cityLimit;
        }

        @Override public int hashCode() { return Objects.hash(query, category, city, pageNum, pageSize, cityLimit); }
    }

    private Query query;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored in this stub, while the SDK reads the app's key through it.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query q) { query = q; }
    public Query getQuery() { return query; }
    public void setOnPoiSearchListener(OnPoiSearchListener l) { listener = l; }

    public void searchPOIAsyn() {
        Query q = query;
        ServiceClient.getAsync("amap/poi", params(q), (body, code) -> {
            if (listener != null) listener.onPoiSearched(code == AMapException.CODE_AMAP_SUCCESS ? result(q, body) : null, code);
        });
    }

    public PoiResult searchPOI() throws AMapException {
        return result(query, ServiceClient.get("amap/poi", params(query)));
    }

    private static Map<String, String> params(Query q) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("keywords", q.getQueryString());
        m.put("types", q.getCategory());
        m.put("city", q.getCity());
        m.put("citylimit", String.valueOf(q.getCityLimit()));
        m.put("page", String.valueOf(q.getPageNum()));
        m.put("offset", String.valueOf(q.getPageSize()));
        return m;
    }

    private static PoiResult result(Query q, JsonObject body) {
        ArrayList<PoiItem> out = new ArrayList<>();
        int count = 0;
        if (body != null && body.has("pois")) {
            for (JsonElement e : body.getAsJsonArray("pois")) {
                JsonObject o = e.getAsJsonObject();
                PoiItem p = new PoiItem(ServiceClient.str(o, "id"), ServiceClient.point(o.getAsJsonObject("location")),
                        ServiceClient.str(o, "name"), ServiceClient.str(o, "address"));
                p.setAdCode(ServiceClient.str(o, "adcode"));
                p.setCityCode(ServiceClient.str(o, "adcode"));
                p.setCityName(ServiceClient.str(o, "cityname"));
                p.setTypeDes(ServiceClient.str(o, "type"));
                out.add(p);
            }
            count = (int) ServiceClient.num(body, "pageCount");
        }
        return new PoiResult(q, out, count);
    }
}
