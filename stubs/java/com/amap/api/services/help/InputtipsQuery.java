// Stand-in for AMap search SDK: what input tips are asked for (keyword, city, city limit).
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword;
    private final String city;
    private boolean cityLimit;
    private String type = "";

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() { return keyword; }
    public String getCity() { return city; }
    public boolean getCityLimit() { return cityLimit; }
    public void setCityLimit(boolean b) { cityLimit = b; }
    public String getType() { return type; }
    public void setType(String t) { type = t; }
}
