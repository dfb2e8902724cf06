/*
 * Hosts a video ad detail page with a player surface and overlay controls on top, a web fragment
 * below, and, for one click type, a download button at the bottom. The ad fields come from a JSON
 * string in the launching intent. A new FFMediaPlayer is built whenever the TextureView surface
 * becomes available, and its callbacks become numbered handler messages that onHandleMessage turns
 * into progress, completion, error and resize handling. countDown holds the video length for
 * progress math and, when set to PLAY_COMPLETED, marks the finished state that replay, resume and
 * pause check. Results reach the hosting view as local broadcasts tagged with the ad uuid.
 */
package com.dordevel.ffadsdk.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordevel.ffadsdk.Common.Downloader.FFAdBitmap;
import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.Common.Util.FFDensityUtil;
import com.dordevel.ffadsdk.Common.Util.FFShapeUtil;
import com.dordevel.ffadsdk.Common.Util.FileDownloadUtils;
import com.dordevel.ffadsdk.Common.network.NetWorkUtil;
import com.dordevel.ffadsdk.FFCore.R;
import com.dordevel.ffadsdk.FFCore.layout.FFMediaPlayer;
import com.dordevel.ffadsdk.FFCore.layout.FFMediaPlayerListener;
import com.dordevel.ffadsdk.FFCore.layout.FFVideoView;

import org.json.JSONException;
import org.json.JSONObject;

public class FFVideoDetailFragment extends FFAdBaseFragment implements View.OnClickListener {

    /**
     * Sentinel stored in countDown once playback has finished or failed. Every check that tells
     * "done" from "live" compares countDown against this value.
     */
    protected static final int PLAY_COMPLETED = -1;

    protected String videoPath;
    protected String vTitle;
    protected String vDesc;
    protected String cover;
    protected String btn;
    /**
     * Used as the divisor for progress percentages and as the finished flag. It stays 0 if the
     * JSON fails to parse, which is why the progress update guards against zero.
     */
    protected int countDown;
    protected boolean enableVolume;
    protected String uuid;

    /**
     * Highest playback position reported so far. The progress case only accepts larger values, so
     * it is reset to 0 whenever a new player is created or the old one is released.
     */
    private int currentPosition = 0;
    private FFMediaPlayer mediaPlayer;//视频播放器
    private FFVideoView videoView;//视频播放器容器
    private ProgressBar progressBar;//进度条
    private FrameLayout controller;//控制器
    private TextView zoomBtn;//横竖屏切换按钮
    private ImageView playBtn;
    private ImageView volume;
    private ImageView close;
    /**
     * Last known video width and height from a size-changed message. The surface size callback
     * falls back to the raw surface size while these are still 0.
     */
    private int mVideoW;
    private int mVideoH;
    /**
     * Only the value 2 adds the bottom download button. A missing extra defaults to 0.
     */
    private int clickType;

    private OrientationEventListener oListener;

    @Override
    protected void initData(Intent intent) {
        if (intent != null) {
            String data = intent.getStringExtra("data");
            try {
                JSONObject jsonObject = new JSONObject(data);
                //视频地址
                videoPath = jsonObject.optString("videourl");
                //广告标题
                vTitle = jsonObject.optString("title");
                //广告描述
                vDesc = jsonObject.optString("desc");
                //按钮文案
                btn = jsonObject.optString("btn","点击下载");
                //视频时长
                countDown = jsonObject.optInt("duration",15);
                //视频封面
                cover = jsonObject.optString("cover");
            } catch (JSONException e) {
                FFAdLogger.e(e.getMessage());
            }
            // These are read outside the try block, so they are set even when the JSON is
            // malformed.
            clickType = intent.getIntExtra("clickType",0);
            uuid = intent.getStringExtra("uuid");
        }
    }

    /**
     * 发送广播通知外层view
     *
     * @param callback
     */
    protected void sendCallback(int callback) {
        // Passing 0 means no errCode extra is attached.
        sendCallback(callback, 0);
    }

    /**
     * 发送广播通知外层view
     *
     * @param callback
     * @param error
     */
    protected void sendCallback(int callback, int error) {
        //发送广播
        Intent intent = new Intent("FFNativeVideoAd");
        intent.putExtra("uuid",uuid);
        intent.putExtra("callback", callback);
        if (error != 0) {
            intent.putExtra("errCode", error);
        }
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
    }

    @Override
    protected View setupDataView() {
        // Builds a vertical stack: the video view first, then a weighted container that takes all
        // remaining height, then the optional divider and button.
        LinearLayout linearLayout = new LinearLayout(mActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        //构造携带视频的上层布局View
        linearLayout.addView(createVideoView());

        FrameLayout webFrame = new FrameLayout(mActivity);
        // initDetailPage later replaces this container's contents with the web fragment, so this
        // id must already be in the view hierarchy by then.
        webFrame.setId(R.id.video_bottom);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        //构造下层Web View//
        linearLayout.addView(webFrame, layoutParams);
        addBottomLayout(linearLayout);

        return linearLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Maps raw sensor degrees to a requested orientation. The listener is enabled in onResume
        // and disabled in onPause.
        oListener = new OrientationEventListener(mActivity) {

            // Previous sensor reading. A band only fires when the reading enters it from outside,
            // so holding the device still does not re-request the same orientation every tick.
            int lastconfig = 0;

            private void change(int ori) {
                int r = -1;
                // Example: a reading of 270 after a previous reading of 0 falls in 250–290 with
                // the previous value outside it, so landscape is requested. A following reading of
                // 268 does nothing, because the previous reading was inside the band.
                if ((ori < 290 && ori > 250) && (lastconfig >= 290 || lastconfig <= 250)) {
                    r = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

                } else if ((ori < 20 || ori > 340) && (lastconfig >= 20 && lastconfig <= 340)) {
                    r = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

                } else if ((ori < 200 && ori > 160) && (lastconfig <= 160 || lastconfig >= 200)) {
                    r = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

                } else if ((ori < 110 && ori > 70) && (lastconfig >= 110 || lastconfig <= 70)) {
                    r = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                }

                // Updated on every reading, including readings that fall in no band, so a later
                // entry into a band is detected correctly.
                lastconfig = ori;
                if (-1 == r) return;
                // Skips the call when the activity already requests that orientation.
                if (r != mActivity.getRequestedOrientation()) {
                    mActivity.setRequestedOrientation(r);
                }
            }

            @Override
            public void onOrientationChanged(int orientation) {
                // -1 is the listener's unknown-orientation value, sent for example when the device
                // lies flat. Skipping it keeps lastconfig from being overwritten with a
                // meaningless value.
                if (orientation == -1) {
                    return;
                }
                synchronized (oListener) {
                    change(orientation);
                }
            }
        };

        // Runs after the activity exists, so the fragment manager and the video_bottom container
        // are available.
        initDetailPage();
    }


    /**
     * Only clickType 2 gets the 1px divider and the 48dp download button. Clicking the button is
     * routed to onClick through the video_download id.
     */
    private void addBottomLayout(LinearLayout parentView) {
        if (clickType != 2) return;
        View divider = new View(mActivity);
        divider.setBackgroundColor(FFShapeUtil.getColor("#dddddd"));
        parentView.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        TextView downloadBtn = new TextView(mActivity);
        downloadBtn.setText(btn);
        downloadBtn.setGravity(Gravity.CENTER);
        downloadBtn.setTextColor(FFShapeUtil.getColor("#4169E1"));
        downloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        downloadBtn.setTypeface(Typeface.DEFAULT_BOLD);
        downloadBtn.setBackgroundColor(Color.WHITE);
        downloadBtn.setId(R.id.video_download);
        downloadBtn.setOnClickListener(this);
        int height = FFDensityUtil.dip2px(mActivity, 48f);
        parentView.addView(downloadBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }

    private View createVideoView() {
        // Sound starts on each time the view is built. The value is then copied into every player
        // created later, so a recreated surface keeps the user's mute choice.
        enableVolume = true;
        videoView = new FFVideoView(mActivity);
        videoView.setCanInterrupt(true);

        LinearLayout.LayoutParams textureParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(textureParams);
        videoView.setWH(16, 9);
        // A tap on the video content shows the overlay controller and restarts its auto-hide
        // timer.
        videoView.setOnChildClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showController();
            }
        });

        //Surface可用时创建播放器并开始播放
        videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Any previous player is released first, so at most one player is tied to this
                // view. The loading indicator stays visible until rendering starts.
                Surface mSurface = new Surface(surface);

                if (mediaPlayer != null) {
                    mediaPlayer.stopAndRelease();
                    mediaPlayer.destroy();
                    mediaPlayer = null;
                }
                currentPosition = 0;
                mediaPlayer = new FFMediaPlayer();
                final View loading = videoView.getLoadingView();
                loading.setVisibility(View.VISIBLE);
                mediaPlayer.setEnableVolume(enableVolume);
                mediaPlayer.init(videoPath, mSurface);
                mediaPlayer.setMediaPlayerListener(new FFMediaPlayerListener() {
                    @Override
                    public void onPrepared(int duration) {
                        // Durations of 5 or less are ignored, which leaves countDown at the JSON
                        // value (15 by default). Message 1 is always sent and starts the
                        // once-per-second polling loop.
                        if (duration > 5) {
                            Message message = getDefaultHandler().obtainMessage(5);
                            message.arg1 = duration;
                            message.sendToTarget();
                        }
                        getDefaultHandler().sendEmptyMessage(1);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // The message codes sent here match the cases in onHandleMessage. The
                        // error text goes in obj and the code in arg1.
                        Message message = getDefaultHandler().obtainMessage(4);
                        message.obj = msg;
                        message.arg1 = errorCode;
                        message.sendToTarget();
                    }

                    @Override
                    public void onRenderingStart() {
                        // View changes from these callbacks are posted through the handler instead
                        // of being made directly on the view.
                        getDefaultHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                loading.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onBufferingStart() {
                        getDefaultHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                loading.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onBufferingEnd() {
                        getDefaultHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                loading.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void notifyPosition(int position) {
                        Message message = getDefaultHandler().obtainMessage(2);
                        message.arg1 = position;
                        message.sendToTarget();
                    }

                    @Override
                    public void onVideoSizeChanged(int w, int h) {
                        Message message = getDefaultHandler().obtainMessage(9);
                        message.arg1 = w;
                        message.arg2 = h;
                        message.sendToTarget();
                    }

                    @Override
                    public void onCompletion() {
                        getDefaultHandler().sendEmptyMessage(3);
                    }

                });
                // The listener is attached before start, so the prepared and error callbacks are
                // not missed.
                mediaPlayer.start();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                // Reuses the known video size when the surface changes size. Otherwise the
                // surface's own size is used, and the view is re-centred through case 9.
                Message message = getDefaultHandler().obtainMessage(9);
                message.arg1 = mVideoW != 0 ? mVideoW : width;
                message.arg2 = mVideoH != 0 ? mVideoH : height;
                message.sendToTarget();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

                // Releases the player with the surface. Returning false follows the TextureView
                // contract that the app, not the view, releases the SurfaceTexture.
                if (mediaPlayer != null) {
                    mediaPlayer.stopAndRelease();
                    mediaPlayer.destroy();
                    mediaPlayer = null;
                }
                currentPosition = 0;
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });

        // A thin 3dp bar along the bottom of the video, holding a percentage from 0 to 100.
        progressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setBackgroundColor(Color.TRANSPARENT);
        progressBar.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.parseColor("#aa4488")), Gravity.LEFT, ClipDrawable.HORIZONTAL));
        progressBar.setMax(100);
        progressBar.setProgress(0);
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FFDensityUtil.dip2px(mActivity, 3f));
        barParams.gravity = Gravity.BOTTOM;
        videoView.addView(progressBar, barParams);

        addController();
        return videoView;
    }

    private void hideController() {
        // Removes any pending auto-hide message so a stale one cannot fire after the controller is
        // shown again.
        getDefaultHandler().removeMessages(10);
        controller.setVisibility(View.GONE);
    }

    private void showController() {
        // Each show restarts a 4000 ms auto-hide timer. Repeated taps keep the controller up
        // instead of stacking timers.
        controller.setVisibility(View.VISIBLE);
        getDefaultHandler().removeMessages(10);
        getDefaultHandler().sendEmptyMessageDelayed(10, 4000);
    }

    private void addController() {
        controller = new FrameLayout(mActivity);
        FrameLayout.LayoutParams controllerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        videoView.addView(controller, controllerParams);
        controller.setVisibility(View.GONE);
        controller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an empty area of the controller hides it right away, through the same
                // message 10 that the timer uses.
                getDefaultHandler().removeMessages(10);
                getDefaultHandler().sendEmptyMessage(10);
            }
        });

        // Add order sets z-order within the FrameLayout. The zoom button, added last, draws on
        // top.
        addCloseBtn(controller);
        addVolumeBtn(controller);
        addPlayBtn(controller);
        addZoomBtn(controller);
    }

    private void addZoomBtn(FrameLayout controller) {
        zoomBtn = new TextView(mActivity);
        zoomBtn.setBackgroundResource(R.drawable.ff_zoom);
        zoomBtn.setId(R.id.video_zoom);
        zoomBtn.setOnClickListener(this);
        int size = FFDensityUtil.dip2px(mActivity, 24f);
        FrameLayout.LayoutParams zoomParams = new FrameLayout.LayoutParams(size, size);
        zoomParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // Margins are half the 24dp size, which inset the button 12dp from the bottom-right
        // corner.
        zoomParams.bottomMargin = size / 2;
        zoomParams.rightMargin = size / 2;
        controller.addView(zoomBtn, zoomParams);
    }

    private void addPlayBtn(FrameLayout controller) {
        playBtn = new ImageView(mActivity);
        // The one ImageView toggles between pause, play and replay. Its icon reflects what a click
        // will do in the current state.
        GradientDrawable drawable = FFShapeUtil.createCycleRectangleShape(mActivity, "#00000000", "#7fffffff", 2, 60);
        playBtn.setBackgroundDrawable(drawable);
        playBtn.setId(R.id.video_replay);
        playBtn.setOnClickListener(this);
        playBtn.setImageResource(R.drawable.ff_pause);
        int size = FFDensityUtil.dip2px(mActivity, 60f);
        int padding = size / 4;
        playBtn.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams ctParams = new FrameLayout.LayoutParams(size, size);
        ctParams.gravity = Gravity.CENTER;
        controller.addView(playBtn, ctParams);
    }

    private void addVolumeBtn(FrameLayout controller) {
        int size = FFDensityUtil.dip2px(mActivity, 31f);
        GradientDrawable infoDrawable = FFShapeUtil.createCycleRectangleShape(mActivity, "#7f444444", "#7fffffff", 1.5f, 31);
        volume = new ImageView(mActivity);
        volume.setId(R.id.video_volume);
        int padding = size / 4;
        volume.setPadding(padding, padding, padding, padding);
        volume.setBackgroundDrawable(infoDrawable);
        volume.setImageResource(R.drawable.btn_sound);
        volume.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams volParams = new FrameLayout.LayoutParams(size, size);
        // Margins are a third of the button size and place it at the top-right. The close button
        // mirrors it at the top-left.
        volParams.topMargin = size / 3;
        volParams.rightMargin = size / 3;
        volParams.gravity = Gravity.RIGHT;
        controller.addView(volume, volParams);
        volume.setOnClickListener(this);
    }

    private void addCloseBtn(FrameLayout controller) {
        // If a close button already exists with a parent, it is moved into this controller instead
        // of being rebuilt. On the first call close is null, so a new one is created.
        if (close != null && close.getParent() != null) {
            ((ViewGroup) close.getParent()).removeView(close);
            controller.addView(close);
            return;
        }
        close = new ImageView(mActivity);
        GradientDrawable infoDrawable = FFShapeUtil.createCycleRectangleShape(mActivity, "#7f444444", "#7fffffff", 1.5f, 31);
        close.setBackgroundDrawable(infoDrawable);
        close.setId(R.id.video_close);
        close.setImageResource(R.drawable.ff_close);
        int size = FFDensityUtil.dip2px(mActivity, 31f);
        int padding = size / 4;
        close.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(size, size);
        closeParams.topMargin = size / 3;
        closeParams.leftMargin = size / 3;
        close.setLayoutParams(closeParams);
        controller.addView(close);
        close.setOnClickListener(this);
    }

    /**
     * 非竖屏时切回竖屏，返回是否已处理
     */
    private boolean doBack() {
        if (mActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.video_download) {
            // On a non-Wi-Fi network the download callback is sent only if the user confirms the
            // dialog with dialog_ok. Other buttons send nothing.
            if (NetWorkUtil.isNetworkNotOnWifiType(mActivity)) {
                FileDownloadUtils.showNetWorkNotWifiDialog(mActivity, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        if (button == R.id.dialog_ok) {
                            sendCallback(2);
                        }
                    }
                });
            } else {
                sendCallback(2);
            }
        } else if (id == R.id.video_replay) {
            if (mediaPlayer != null) {
                // A finished or failed video restarts from the beginning. countDown is set back to
                // 15 so a later completion runs case 3 again, and resume and pause treat the
                // player as live.
                if (countDown == PLAY_COMPLETED) {
                    mediaPlayer.rePlay();
                    videoView.getLoadingView().setVisibility(View.VISIBLE);
                    videoView.showVideoView();
                    videoView.getBackgroundImageView().setImageBitmap(null);
                    hideController();
                    countDown = 15;
                    currentPosition = 0;
                    playBtn.setImageResource(R.drawable.ff_pause);
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    // Pausing during buffering hides the loading indicator, which would otherwise
                    // keep spinning over a paused frame.
                    if (videoView.getLoadingView().isShown()) {
                        videoView.getLoadingView().setVisibility(View.GONE);
                    }
                    playBtn.setImageResource(R.drawable.ff_play);
                } else {
                    mediaPlayer.start();
                    playBtn.setImageResource(R.drawable.ff_pause);
                }
            }
        } else if (id == R.id.video_volume) {
            // Clicks are ignored until a player exists. The flag is then flipped and pushed to the
            // player, and the icon follows it.
            if (mediaPlayer != null) {
                enableVolume = !enableVolume;
                mediaPlayer.setEnableVolume(enableVolume);
                if (enableVolume) {
                    volume.setImageResource(R.drawable.btn_sound);
                } else {
                    volume.setImageResource(R.drawable.btn_nosound);
                }
            }
        } else if (id == R.id.video_close) {
            // In landscape the close button acts as back and returns to portrait. Only in portrait
            // does it report callback 4 and finish the activity.
            if (!doBack()) {
                sendCallback(4);
                mActivity.finish();
            }
        } else if (id == R.id.video_zoom) {
            // Forces landscape. onConfigurationChanged then hides this button and switches the
            // close icon to back.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            // Re-arms itself every 1000 ms while countDown is above PLAY_COMPLETED. The loop stops
            // after completion or error and is restarted by onResume.
            case 1: // 播放中，每秒轮询
                if (mediaPlayer != null) {
                    mediaPlayer.getCurrentPosition();
                    if (countDown > PLAY_COMPLETED) {
                        getDefaultHandler().sendEmptyMessageDelayed(1, 1000);
                    }
                }
                break;
            case 2: // 播放进度
                int nextPosition = msg.arg1;
                // Ignores positions that do not advance, so out-of-order or repeated reports
                // cannot move the bar backwards. Example: position 6 with countDown 15 gives
                // 6*100/15 = 40.
                if (nextPosition > currentPosition) {
                    if (videoView.getLoadingView().isShown()) {
                        videoView.getLoadingView().setVisibility(View.GONE);
                    }
                    currentPosition = nextPosition;
                    if (progressBar != null && countDown != 0) {
                        progressBar.setProgress(currentPosition * 100 / countDown);
                    }
                }
                break;
            case 3: // 播放完成
                // The guard makes completion act only once, even if the player reports it again.
                // It sends callback 3, shows the replay state and pauses a player that is still
                // running.
                if (countDown != PLAY_COMPLETED) {
                    countDown = PLAY_COMPLETED;
                    sendCallback(3);
                    showNext();
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                }
                break;
            case 4: // 播放出错
                // Marks playback as over so polling, resume and pause stop acting. It then reports
                // callback 5 with the player's error code and shows the cover screen.
                countDown = PLAY_COMPLETED;
                videoView.getLoadingView().setVisibility(View.GONE);
                msg.obj.toString();
                sendCallback(5, msg.arg1);
                showNext();
                break;
            case 5: // 视频时长
                countDown = msg.arg1;
                break;
            case 9: // 视频尺寸变化
                // Stores the size for later surface-size callbacks and re-centres the texture for
                // the new dimensions.
                mVideoH = msg.arg2;
                mVideoW = msg.arg1;
                videoView.updateTextureViewSizeCenter(msg.arg1, msg.arg2);
                break;
            case 10: // 隐藏控制器
                hideController();
                break;
        }
    }

    /**
     * The shared end screen after completion or error. It clears progress, shows the controller
     * with the play icon, hands the cover URL to FFAdBitmap for the background image and hides the
     * video view.
     */
    protected void showNext() {
        progressBar.setProgress(0);
        videoView.getLoadingView().setVisibility(View.GONE);
        playBtn.setImageResource(R.drawable.ff_play);
        controller.setVisibility(View.VISIBLE);
        FFAdBitmap ffAdBitmap = new FFAdBitmap(videoView.getBackgroundImageView());
        ffAdBitmap.execute(cover);
        videoView.hideVideoView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sensor rotation is only active while the fragment is resumed. Playback and polling
        // restart only when the video has not finished.
        oListener.enable();
        if (mediaPlayer != null && countDown != PLAY_COMPLETED) {
            mediaPlayer.resume();
            getDefaultHandler().sendEmptyMessage(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disables the sensor listener and, for a live video, pauses playback and removes the
        // pending poll message, so nothing runs in the background.
        oListener.disable();
        if (mediaPlayer != null && countDown != PLAY_COMPLETED) {
            mediaPlayer.pause();
            getDefaultHandler().removeMessages(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player with the view. The same release in onDestroy then finds null and
        // does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stopAndRelease();
            mediaPlayer.destroy();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the release in case the player was recreated after onDestroyView or that
        // callback did not run.
        if (mediaPlayer != null) {
            mediaPlayer.stopAndRelease();
            mediaPlayer.destroy();
            mediaPlayer = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 横屏切换的时候改变
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the window may lay out past system bar limits, and the close icon
            // switches to back, which matches doBack's behaviour.
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            zoomBtn.setVisibility(View.GONE);
            close.setImageResource(R.drawable.ff_back);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            zoomBtn.setVisibility(View.VISIBLE);
            close.setImageResource(R.drawable.ff_close);
        }
    }

    /**
     * 初始化落地页
     */
    private void initDetailPage() {
        // Puts a new FFWebFragment into the video_bottom container that setupDataView created,
        // filling the weighted area below the video.
        FragmentManager fragmentManager = this.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = Fragment.instantiate(mActivity, FFWebFragment.class.getName());
        transaction.replace(R.id.video_bottom, fragment);
        transaction.commit();
    }
}
