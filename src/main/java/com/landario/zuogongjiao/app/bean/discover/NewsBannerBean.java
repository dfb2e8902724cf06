package com.landario.zuogongjiao.app.bean.discover;

import java.util.ArrayList;

/** The discovery tab's banner, read from a raw JSON file: a picture, a title and the page to open. */
public class NewsBannerBean {

    private String error_code;
    private ArrayList<NewsItemResult> result;

    public String getError_code() {
        return error_code;
    }

    public ArrayList<NewsItemResult> getResult() {
        return result;
    }

    public static class NewsItemResult {
        private String MESSAGE_ID;
        private String MESSAGE_TITLE;
        private String MESSAGE_THEME_IMAGE;
        private String MESSAGE_HTML_URL;

        public String getMESSAGE_ID() {
            return MESSAGE_ID;
        }

        public String getMESSAGE_TITLE() {
            return MESSAGE_TITLE;
        }

        public String getMESSAGE_THEME_IMAGE() {
            return MESSAGE_THEME_IMAGE;
        }

        public String getMESSAGE_HTML_URL() {
            return MESSAGE_HTML_URL;
        }
    }
}
