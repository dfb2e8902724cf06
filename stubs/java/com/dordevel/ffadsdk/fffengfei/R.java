/* Stand-in for the FF ad SDK's library R (com.dordevel.ffadsdk.fffengfei): the brand splash's layout and views, kept in the app's resources (aapt makes only the app's R). */
package com.dordevel.ffadsdk.fffengfei;

public final class R {
    public static final class layout {
        public static final int ff_splashview_layout = com.landario.zuogongjiao.app.R.layout.ff_splashview_layout;
    }

    public static final class id {
        public static final int splash_view = com.landario.zuogongjiao.app.R.id.splash_view;
        public static final int splash_close_btn = com.landario.zuogongjiao.app.R.id.splash_close_btn;
        public static final int splash_imag_view = com.landario.zuogongjiao.app.R.id.splash_imag_view;
        public static final int splash_ad_lbl = com.landario.zuogongjiao.app.R.id.splash_ad_lbl;
    }
}
