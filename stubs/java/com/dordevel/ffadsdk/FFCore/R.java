/* Stand-in for the FF ad SDK's library R (com.dordevel.ffadsdk.FFCore): the player's and web page's views, icons and layout, kept in the app's resources (aapt makes only the app's R). */
package com.dordevel.ffadsdk.FFCore;

public final class R {
    public static final class id {
        public static final int video_bottom = com.landario.zuogongjiao.app.R.id.video_bottom;
        public static final int video_download = com.landario.zuogongjiao.app.R.id.video_download;
        public static final int video_zoom = com.landario.zuogongjiao.app.R.id.video_zoom;
        public static final int video_replay = com.landario.zuogongjiao.app.R.id.video_replay;
        public static final int video_volume = com.landario.zuogongjiao.app.R.id.video_volume;
        public static final int video_close = com.landario.zuogongjiao.app.R.id.video_close;
        public static final int dialog_ok = com.landario.zuogongjiao.app.R.id.dialog_ok;
        public static final int navi_title_view = com.landario.zuogongjiao.app.R.id.navi_title_view;
        public static final int web_title = com.landario.zuogongjiao.app.R.id.web_title;
        public static final int btn_navi_back_view = com.landario.zuogongjiao.app.R.id.btn_navi_back_view;
        public static final int ff_ad_webview = com.landario.zuogongjiao.app.R.id.ff_ad_webview;
    }

    public static final class drawable {
        public static final int ff_progress = com.landario.zuogongjiao.app.R.drawable.ff_progress;
        public static final int ff_zoom = com.landario.zuogongjiao.app.R.drawable.ff_zoom;
        public static final int ff_pause = com.landario.zuogongjiao.app.R.drawable.ff_pause;
        public static final int ff_play = com.landario.zuogongjiao.app.R.drawable.ff_play;
        public static final int btn_sound = com.landario.zuogongjiao.app.R.drawable.btn_sound;
        public static final int btn_nosound = com.landario.zuogongjiao.app.R.drawable.btn_nosound;
        public static final int ff_close = com.landario.zuogongjiao.app.R.drawable.ff_close;
        public static final int ff_back = com.landario.zuogongjiao.app.R.drawable.ff_back;
    }

    public static final class layout {
        public static final int activity_ffweb = com.landario.zuogongjiao.app.R.layout.activity_ffweb;
    }
}
