/*
 * Maps an advertisement lookup: result code, messages and a success flag wrap one ModelBean
 * holding an image, a count, a type and a list of AdvertisementIdBean entries. Each entry
 * describes one ad's names, type, on/off switch, city, phone type and timestamps.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class GetAdvertisementTypeBean {
    public String resultMsg;
    /**
     * errMsg is typed Object, so whatever value arrives is untyped and must be checked before
     * casting.
     */
    public Object errMsg;
    public int resultCode;
    public ModelBean model;
    public boolean success;

    public static class ModelBean {

        /**
         * image :
         * count : 1
         * advertisementId : [{"type":1,"gmtModified":"2021-07-30 17:46:01","advertisementTypeName":"我的主页","cityCodeType":1,"remark":"开屏广告","phoneType":"1","advertisementName":"1.6.4开屏广告","gmtCreate":"2021-07-30 17:46:01","id":123,"advertisementType":"18","onOff":"1","cityCode":null,"appId":"我的主页","adverstisementId":"18"}]
         * type : 1
         */

        public String image;
        public int count;
        public int type;
        public List<AdvertisementIdBean> advertisementId;

        public static class AdvertisementIdBean {
            /**
             * type : 1
             * gmtModified : 2021-07-30 17:46:01
             * advertisementTypeName : 我的主页
             * cityCodeType : 1
             * remark : 开屏广告
             * phoneType : 1
             * advertisementName : 1.6.4开屏广告
             * gmtCreate : 2021-07-30 17:46:01
             * id : 123
             * advertisementType : 18
             * onOff : 1
             * cityCode : null
             * appId : 我的主页
             */

            public String remark;
            public String phoneType;
            public String gmtCreate;
            public String advertisementTypeName;
            public int type;
            public int id;
            public String gmtModified;
            public String advertisementName;
            /**
             * advertisementType and onOff are Strings here but ints in
             * GetThirdPartyAdByCity.ModelBean; in this bean compare them as text, e.g.
             * "1".equals(onOff).
             */
            public String advertisementType;
            public String onOff;
            /**
             * An Object, matching the sample where it is null, while GetThirdPartyAdByCity types
             * cityCode as a String.
             */
            public Object cityCode;
            public String appId;
            public String advertisementId;
            public int cityCodeType;
        }
    }
}
