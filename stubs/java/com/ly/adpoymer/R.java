/* Stand-in for the LY ad SDK's library R: the video screen's layout, view id and icons, kept in the app's resources (aapt makes only the app's R). */
package com.ly.adpoymer;

public final class R {
    public static final class layout {
        public static final int ly_video_player = com.landario.zuogongjiao.app.R.layout.ly_video_player;
    }

    public static final class id {
        public static final int ly_video_player = com.landario.zuogongjiao.app.R.id.ly_video_player;
    }

    public static final class drawable {
        public static final int play = com.landario.zuogongjiao.app.R.drawable.play;
        public static final int pause = com.landario.zuogongjiao.app.R.drawable.pause;
        public static final int expand = com.landario.zuogongjiao.app.R.drawable.expand;
        public static final int shrink = com.landario.zuogongjiao.app.R.drawable.shrink;
        public static final int progress_thumb = com.landario.zuogongjiao.app.R.drawable.progress_thumb;
        public static final int biz_video_progressbar = com.landario.zuogongjiao.app.R.drawable.biz_video_progressbar;
    }
}
