/* Stand-in for the Brarovik SDK's library R: the game screens' layouts, views and animations, kept in the app's resources (aapt makes only the app's R). */
package com.brarovik.adsdk;

public final class R {
    public static final class layout {
        public static final int brarovik_game_box_view = com.landario.zuogongjiao.app.R.layout.brarovik_game_box_view;
        public static final int brarovik_game_view_new = com.landario.zuogongjiao.app.R.layout.brarovik_game_view_new;
    }

    public static final class anim {
        public static final int brarovik_slide_in_left = com.landario.zuogongjiao.app.R.anim.brarovik_slide_in_left;
        public static final int brarovik_slide_out_right = com.landario.zuogongjiao.app.R.anim.brarovik_slide_out_right;
    }

    public static final class id {
        public static final int brarovik_webview = com.landario.zuogongjiao.app.R.id.brarovik_webview;
        public static final int flContainer = com.landario.zuogongjiao.app.R.id.flContainer;
        public static final int iv_close = com.landario.zuogongjiao.app.R.id.iv_close;
        public static final int iv_refresh = com.landario.zuogongjiao.app.R.id.iv_refresh;
        public static final int iv_splashLogo = com.landario.zuogongjiao.app.R.id.iv_splashLogo;
        public static final int ll_adView = com.landario.zuogongjiao.app.R.id.ll_adView;
        public static final int ll_existNav = com.landario.zuogongjiao.app.R.id.ll_existNav;
        public static final int ll_loading = com.landario.zuogongjiao.app.R.id.ll_loading;
        public static final int ll_native_adView = com.landario.zuogongjiao.app.R.id.ll_native_adView;
        public static final int ll_no_net = com.landario.zuogongjiao.app.R.id.ll_no_net;
        public static final int ll_no_open = com.landario.zuogongjiao.app.R.id.ll_no_open;
        public static final int tv_reload = com.landario.zuogongjiao.app.R.id.tv_reload;
        public static final int view_top = com.landario.zuogongjiao.app.R.id.view_top;
    }
}
