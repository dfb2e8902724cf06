/* Stand-in for the Lanmevik media SDK's library R: the marketing list's layouts, views, colour and images, kept in the app's resources (aapt makes only the app's R). */
package com.lanmevik.media;

public final class R {
    public static final class layout {
        public static final int media_activity_marketing_list = com.landario.zuogongjiao.app.R.layout.media_activity_marketing_list;
        public static final int media_item_activity_list = com.landario.zuogongjiao.app.R.layout.media_item_activity_list;
    }

    public static final class id {
        public static final int fl_container = com.landario.zuogongjiao.app.R.id.fl_container;
        public static final int title_tv = com.landario.zuogongjiao.app.R.id.title_tv;
        public static final int title_bg = com.landario.zuogongjiao.app.R.id.title_bg;
        public static final int image_btn = com.landario.zuogongjiao.app.R.id.image_btn;
        public static final int mark_back = com.landario.zuogongjiao.app.R.id.mark_back;
        public static final int lv_marketing = com.landario.zuogongjiao.app.R.id.lv_marketing;
        public static final int rl_empty = com.landario.zuogongjiao.app.R.id.rl_empty;
        public static final int my_jiangpin = com.landario.zuogongjiao.app.R.id.my_jiangpin;
        public static final int iv_refresh = com.landario.zuogongjiao.app.R.id.iv_refresh;
        public static final int iv_img = com.landario.zuogongjiao.app.R.id.iv_img;
        public static final int tv_title = com.landario.zuogongjiao.app.R.id.tv_title;
        public static final int tv_desc = com.landario.zuogongjiao.app.R.id.tv_desc;
        public static final int tv_time = com.landario.zuogongjiao.app.R.id.tv_time;
    }

    public static final class color {
        public static final int yt_white = com.landario.zuogongjiao.app.R.color.yt_white;
    }

    public static final class drawable {
        public static final int ic_no_activity = com.landario.zuogongjiao.app.R.drawable.ic_no_activity;
        public static final int ic_no_network = com.landario.zuogongjiao.app.R.drawable.ic_no_network;
        public static final int ic_back = com.landario.zuogongjiao.app.R.drawable.ic_back;
        public static final int ic_ad_banner = com.landario.zuogongjiao.app.R.drawable.ic_ad_banner;
    }
}
