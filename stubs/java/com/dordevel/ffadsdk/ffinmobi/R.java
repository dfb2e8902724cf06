/* Stand-in for the FF ad SDK's library R (com.dordevel.ffadsdk.ffinmobi): the InMobi template's feedback icon and label background, kept in the app's resources (aapt makes only the app's R). */
package com.dordevel.ffadsdk.ffinmobi;

public final class R {
    public static final class drawable {
        public static final int inmobi_feedback = com.landario.zuogongjiao.app.R.drawable.inmobi_feedback;
        public static final int textview_style_inmobi = com.landario.zuogongjiao.app.R.drawable.textview_style_inmobi;
    }
}
