/*
 * Holds a response made of an error message, an error code and a list of ResultBean entries. Each
 * ResultBean carries ten string fields for one message, such as its title, type, publish date,
 * body, source, HTML URL, id, status and two image URLs. Every accessor only stores or returns its
 * field, with no checks or conversions.
 */
package com.landario.zuogongjiao.app.bean.discover;

import java.util.List;

public class NewsListBean {

    private String error_msg;
    /**
     * error_code is a String, so any numeric code is compared as text, not as a number.
     */
    private String error_code;
    /**
     * Stays null until setResult is called, so callers must handle a null list as well as an empty
     * one.
     */
    private List<ResultBean> result;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list also show through
     * getResult.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so entries can be created without an enclosing NewsListBean instance.
     */
    public static class ResultBean {

        /**
         * Field names are upper-case with underscores, and the accessors keep the same spelling,
         * for example getMESSAGE_TITLE and setMESSAGE_TITLE.
         */
        private String MESSAGE_TITLE;
        private String MESSAGE_TYPE;
        /**
         * PUBLISH_DATE is kept as a plain String and is never parsed, so its format is whatever
         * was stored.
         */
        private String PUBLISH_DATE;
        private String MESSAGE_SOURCE;
        private String MESSAGE_BODY;
        private String MESSAGE_HTML_URL;
        private String MESSAGE_ID;
        private String MESSAGE_STATUS;
        private String MESSAGE_THEME_IMAGE;
        /**
         * Every field of ResultBean starts as null and changes only through its setter.
         */
        private String BREVIARY_IMAGE_URL;

        public String getBREVIARY_IMAGE_URL() {
            return BREVIARY_IMAGE_URL;
        }

        public void setBREVIARY_IMAGE_URL(String BREVIARY_IMAGE_URL) {
            this.BREVIARY_IMAGE_URL = BREVIARY_IMAGE_URL;
        }

        public String getMESSAGE_BODY() {
            return MESSAGE_BODY;
        }

        public void setMESSAGE_BODY(String MESSAGE_BODY) {
            this.MESSAGE_BODY = MESSAGE_BODY;
        }

        public String getMESSAGE_HTML_URL() {
            return MESSAGE_HTML_URL;
        }

        public void setMESSAGE_HTML_URL(String MESSAGE_HTML_URL) {
            this.MESSAGE_HTML_URL = MESSAGE_HTML_URL;
        }

        public String getMESSAGE_ID() {
            return MESSAGE_ID;
        }

        public void setMESSAGE_ID(String MESSAGE_ID) {
            this.MESSAGE_ID = MESSAGE_ID;
        }

        public String getMESSAGE_SOURCE() {
            return MESSAGE_SOURCE;
        }

        public void setMESSAGE_SOURCE(String MESSAGE_SOURCE) {
            this.MESSAGE_SOURCE = MESSAGE_SOURCE;
        }

        public String getMESSAGE_STATUS() {
            return MESSAGE_STATUS;
        }

        public void setMESSAGE_STATUS(String MESSAGE_STATUS) {
            this.MESSAGE_STATUS = MESSAGE_STATUS;
        }

        public String getMESSAGE_THEME_IMAGE() {
            return MESSAGE_THEME_IMAGE;
        }

        public void setMESSAGE_THEME_IMAGE(String MESSAGE_THEME_IMAGE) {
            this.MESSAGE_THEME_IMAGE = MESSAGE_THEME_IMAGE;
        }

        public String getMESSAGE_TITLE() {
            return MESSAGE_TITLE;
        }

        public void setMESSAGE_TITLE(String MESSAGE_TITLE) {
            this.MESSAGE_TITLE = MESSAGE_TITLE;
        }

        public String getMESSAGE_TYPE() {
            return MESSAGE_TYPE;
        }

        public void setMESSAGE_TYPE(String MESSAGE_TYPE) {
            this.MESSAGE_TYPE = MESSAGE_TYPE;
        }

        public String getPUBLISH_DATE() {
            return PUBLISH_DATE;
        }

        public void setPUBLISH_DATE(String PUBLISH_DATE) {
            this.PUBLISH_DATE = PUBLISH_DATE;
        }
    }
}
