/*
 * Maps a response whose model is directly a list of ad entries, without the wrapping ModelBean,
 * image and count that GetAdvertisementTypeBean uses.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class GetThirdPartyAdByCity {

    /**
     * resultCode is a primitive int, so a missing code and a code of 0 look the same.
     */
    public int resultCode;
    public String resultMsg;
    public Object errMsg;
    public List<ModelBean> model;
    public boolean success;

    public static class ModelBean {
        /**
         * type : 1
         * gmtModified : 2021-07-30 17:37:37
         * advertisementTypeName : 等候区
         * cityCodeType : 1
         * remark : 微信中的第一个广告
         * phoneType : 1
         * advertisementName : 第三方广告
         * gmtCreate : 2021-07-30 17:37:37
         * id : 122
         * advertisementType : 8
         * onOff : 1
         * cityCode : 5101
         * appId : 等候区
         */

        public int type;
        public String gmtModified;
        public String advertisementTypeName;
        public int cityCodeType;
        public String remark;
        public String phoneType;
        public String advertisementName;
        public String gmtCreate;
        public int id;
        /**
         * advertisementType and onOff are primitive ints here, so an absent key reads 0, the same
         * as an explicit 0.
         */
        public int advertisementType;
        public int onOff;
        public String cityCode;
        public String appId;
        public String advertisementId;
    }
}
