/* Stand-in for the Tanx SDK's library R: its one drawable, kept in the app's resources (aapt makes only the app's R). */
package com.alimm.tanx.core;

public final class R {
    public static final class drawable {
        public static final int shake_phone = com.landario.zuogongjiao.app.R.drawable.shake_phone;
    }
}
