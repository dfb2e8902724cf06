/*
 * Wraps a list of city entries under model. Besides its name, code, phone and picture, each entry
 * has two pinyin fields and a select flag, all with setters for callers to fill.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The city table of raw/city_code: each city's name, code, customer-service phone and picture.
 */
public class CityCodeBean implements Serializable {
    public List<CityCodeDataBean> model;

    /**
     * An inner, non-static class, so code outside needs an existing CityCodeBean to create one, as
     * in outer.new CityCodeDataBean().
     */
    public class CityCodeDataBean implements Serializable {
        private String cityname;
        private String citycode;
        /**
         * serverphone has a getter but no setter, so code outside this class can only read it.
         */
        private String serverphone;
        private String imgurl;
        private String pinYin;
        private String firstPinYin;
        /**
         * False on a new entry until setSelect is called.
         */
        private boolean select;

        public String getCityname() { return cityname; }
        public void setCityname(String cityname) { this.cityname = cityname; }
        public String getCitycode() { return citycode; }
        public void setCitycode(String citycode) { this.citycode = citycode; }
        public String getServerphone() { return serverphone; }
        public String getImgurl() { return imgurl; }
        public void setImgurl(String imgurl) { this.imgurl = imgurl; }
        public String getPinYin() { return pinYin; }
        public void setPinYin(String pinYin) { this.pinYin = pinYin; }
        public String getFirstPinYin() { return firstPinYin; }
        public void setFirstPinYin(String firstPinYin) { this.firstPinYin = firstPinYin; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
