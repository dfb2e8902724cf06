/*
 * Extends BaseVO with result fields and one ModelBean notice: title, content, photo, city, publish
 * time and status, type, grade, range strings and routeStr.
 */
package com.landario.zuogongjiao.app.bean;

public class HomeNoticeBean extends BaseVO {
    public Object errMsg;
    public ModelBean model;
    public int resultCode;
    public String resultMsg;

    public static class ModelBean {
        public String photoUrl;
        public String createUser;
        public String title;
        public String cityCode;
        public String publishTime;
        public String cityName;
        public String noticeRange;
        public String routeStr;
        public String importantGrade;
        public String createTime;
        public String distanceRange;
        /**
         * publishStatus is a primitive boolean and noticeType a primitive int, so unset values
         * read false and 0.
         */
        public boolean publishStatus;
        public String content;
        public int noticeType;
        public String id;
    }
}
