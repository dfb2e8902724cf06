/*
 * Full-screen activity that plays the first ad creative's video in a VideoPlayer view. setData
 * must run before launch, because onCreate reads the static creatives list and hands the static
 * listener, creatives and ad info to the player. A null or empty list makes initPlayer throw.
 * Lifecycle callbacks pass resume, pause and configuration changes on to the player. The back and
 * menu keys are consumed, so they do nothing here.
 */
package com.ly.adpoymer.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.ly.adpoymer.R;
import com.ly.adpoymer.interfaces.VideoListener;
import com.ly.adpoymer.model.f;
import com.ly.adpoymer.model.falcon.FalEntry.DataBean.AdspaceBean.CreativeBean;
import com.ly.adpoymer.view.lyvideoplayer.widget.VideoPlayer;

import java.util.List;

public class LyVideoActivity extends Activity {
    private VideoPlayer player;
    //监听
    public static VideoListener videoListener;
    //广告数据
    public static List<CreativeBean> creatives;
    //返回自己服务器参数bean
    public static f.a adInfo;
    //视频地址
    private String videoUrl;
    /**
     * Orientation string read from the creative and passed to the player unchanged.
     */
    private String screenOrientation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.ly_video_player);
        initPlayer();
        bindPlayer();
    }

    private void initPlayer() {
        // Only index 0 is read; any further creatives reach the player only through bindPlayer.
        videoUrl = creatives.get(0).getVideo().getCreative_url();
        screenOrientation = creatives.get(0).getVideo().getScreen_oriented();
        player = (VideoPlayer) findViewById(R.id.ly_video_player);
        player.setTitle("");
        player.b(LyVideoActivity.this, videoUrl);
        player.setIconPlay(R.drawable.play);
        player.setIconPause(R.drawable.pause);
        player.setIconExpand(R.drawable.expand);
        player.setIconShrink(R.drawable.shrink);
        //        横竖屏切换
        player.setToggleExpandable(false);
        player.setScreenOrientation(screenOrientation);
        player.setProgressThumbDrawable(R.drawable.progress_thumb);
        player.setProgressLayerDrawables(R.drawable.biz_video_progressbar);
        player.setControlFlag(2);
        player.setControlFlag(4);
        player.j();
        /**
         * 开始播放视频
         */
        player.i();
    }

    /**
     * Holds the data in static fields until the next call replaces it, so one launch uses whatever
     * was set last.
     */
    public static void setData(VideoListener listener, List<CreativeBean> creative, f.a id) {
        adInfo = id;
        videoListener = listener;
        creatives = creative;
    }

    private void bindPlayer() {
        player.a(videoListener, creatives, adInfo);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes both the down and up events of these keys, so the activity is
        // never finished by them.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        // Other keys take normal dispatch.
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.f();
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**
         * 暂停播放视频
         */
        player.g();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        player.e();
    }
}
