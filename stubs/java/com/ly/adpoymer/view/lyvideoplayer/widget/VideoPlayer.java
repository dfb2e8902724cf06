// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the SDK's video player view. Video decoding is a device engine, absent here: the view
// holds its settings and its play state, with a play/pause button and a title; it plays nothing.
package com.ly.adpoymer.view.lyvideoplayer.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.adpoymer.interfaces.VideoListener;
import com.ly.adpoymer.model.f;

import java.util.List;

public class VideoPlayer extends LinearLayout {
    private final TextView titleView;
    private final ImageView playButton;
    private String videoUrl;
    private String screenOrientation;
    private boolean toggleExpandable;
    private int iconPlay;
    private int iconPause;
    private int iconExpand;
    private int iconShrink;
    private int progressThumb;
    private int progressLayer;
    private int controlFlags;
    private boolean playing;
    private VideoListener listener;
    private List creatives;
    private f.a adInfo;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        playButton = new ImageView(context);
        addView(titleView);
        addView(playButton);
        playButton.setOnClickListener(v -> {
            if (playing) g(); else i();
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Sets the video to play. */
    public void b(Activity activity, String url) {
        this.videoUrl = url;
    }

    public void setIconPlay(int res) {
        iconPlay = res;
        updateButton();
    }

    public void setIconPause(int res) {
        iconPause = res;
        updateButton();
    }

    public void setIconExpand(int res) {
        iconExpand = res;
    }

    public void setIconShrink(int res) {
        iconShrink = res;
    }

    public void setToggleExpandable(boolean expandable) {
        toggleExpandable = expandable;
    }

    public void setScreenOrientation(String orientation) {
        screenOrientation = orientation;
    }

    public void setProgressThumbDrawable(int res) {
        progressThumb = res;
    }

    public void setProgressLayerDrawables(int res) {
        progressLayer = res;
    }

    public void setControlFlag(int flag) {
        controlFlags |= flag;
    }

    /** Shows the controls. */
    public void j() {
        playButton.setVisibility(VISIBLE);
    }

    /** Starts playing. */
    public void i() {
        playing = true;
        updateButton();
    }

    /** Binds the ad's listener and data. */
    public void a(VideoListener listener, List creatives, f.a adInfo) {
        this.listener = listener;
        this.creatives = creatives;
        this.adInfo = adInfo;
    }

    /** Resumes playing. */
    public void f() {
        if (videoUrl != null) i();
    }

    /** Pauses. */
    public void g() {
        playing = false;
        updateButton();
    }

    /** Re-lays the view after a configuration change. */
    public void e() {
        requestLayout();
    }

    private void updateButton() {
        int res = playing ? iconPause : iconPlay;
        if (res != 0) playButton.setImageResource(res);
    }
}
