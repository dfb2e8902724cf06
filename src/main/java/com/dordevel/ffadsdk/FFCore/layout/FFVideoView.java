/*
 * A frame layout for video ads that stacks a black, center-cropped cover ImageView, a TextureView
 * for video frames, and a hidden 70dp loading spinner centered on top. They are added in that
 * order, so later children draw over earlier ones. Callers take the surface from the TextureView
 * through a SurfaceTextureListener and, once the video size is known, call one of the two
 * transform methods to fit or crop the frames. In portrait, a ratio given to setWH makes onMeasure
 * derive the height from the width.
 */
package com.dordevel.ffadsdk.FFCore.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dordevel.ffadsdk.Common.Util.FFDensityUtil;
import com.dordevel.ffadsdk.FFCore.R;

public class FFVideoView extends FFFrameLayout {
    private TextureView textureView;
    private ImageView background;
    private boolean canInterrupt;
    private ProgressBar loadingView;
    private View.OnClickListener onClickListener;
    /**
     * Only the ratio of w and h matters; either being 0 turns the custom measuring off.
     */
    private int w = 0;
    private int h = 0;

    public FFVideoView(Context context) {
        this(context, null);
    }

    public FFVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FFVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setOnChildClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setWH(int w, int h) {
        this.w = w;
        this.h = h;
    }

    public void setCanInterrupt(boolean canInterrupt) {
        this.canInterrupt = canInterrupt;
        if (this.canInterrupt) {
            // The listener field is read at click time, so setOnChildClickListener can be called
            // after this.
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null)
                        onClickListener.onClick(v);
                }
            });
        } else {
            setOnClickListener(null);
        }
    }

    private void init(Context context) {
        background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background.setBackgroundColor(Color.BLACK);
        addView(background, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        textureView = new TextureView(context);
        addView(textureView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        loadingView.setIndeterminateDrawable(getResources().getDrawable(R.drawable.ff_progress));
        int progressSize = FFDensityUtil.dip2px(context, 70.0F);
        FrameLayout.LayoutParams progressViewLp = new FrameLayout.LayoutParams(progressSize, progressSize);
        progressViewLp.gravity = Gravity.CENTER;
        loadingView.setVisibility(GONE);
        loadingView.setIndeterminate(true);
        addView(loadingView, progressViewLp);
    }

    public ImageView getBackgroundImageView() {
        return background;
    }

    /**
     * The TextureView stretches frames to fill itself. The pre steps undo that stretch back to the
     * video's own pixel size and center it, and postScale then shrinks it by the smaller ratio so
     * the whole frame fits. For example, a 1080x1920 view and a 1920x1080 video give sx 0.5625 and
     * sy 1.78, so the video is shown at 1080x607.5 with bars above and below.
     */
    public void updateTextureViewSizeCenter(int mVideoWidth, int mVideoHeight) {
        int screenWidth = textureView.getWidth();
        int screenHeight = textureView.getHeight();

        float sx = (float) screenWidth / (float) mVideoWidth;
        float sy = (float) screenHeight / (float) mVideoHeight;

        Matrix matrix = new Matrix();
        matrix.preTranslate((screenWidth - mVideoWidth) / 2, (screenHeight - mVideoHeight) / 2);
        matrix.preScale(mVideoWidth / (float) screenWidth, mVideoHeight / (float) screenHeight);
        if (sx >= sy) {
            matrix.postScale(sy, sy, screenWidth / 2, screenHeight / 2);
        } else {
            matrix.postScale(sx, sx, screenWidth / 2, screenHeight / 2);
        }
        textureView.setTransform(matrix);
        textureView.postInvalidate();
    }

    public void updateTextureViewSizeCenterCrop(int mVideoWidth, int mVideoHeight) {
        int screenWidth = textureView.getWidth();
        int screenHeight = textureView.getHeight();

        float sx = (float) screenWidth / (float) mVideoWidth;
        float sy = (float) screenHeight / (float) mVideoHeight;

        Matrix matrix = new Matrix();

        // The larger ratio fills the view and crops the overflow. In the 1080x1920 view with a
        // 1920x1080 video, a scale of 1.78 gives about 3413x1920 with the sides cut off.
        float maxScale = Math.max(sx, sy);

        matrix.preTranslate((screenWidth - mVideoWidth) / 2, (screenHeight - mVideoHeight) / 2);
        matrix.preScale(mVideoWidth / (float) screenWidth, mVideoHeight / (float) screenHeight);
        matrix.postScale(maxScale, maxScale, screenWidth / 2, screenHeight / 2);
        textureView.setTransform(matrix);
        textureView.postInvalidate();
    }

    public void hideVideoView() {
        textureView.setVisibility(GONE);
    }

    public void showVideoView() {
        textureView.setVisibility(VISIBLE);
    }

    public View getLoadingView() {
        return loadingView;
    }

    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener surfaceTextureListener) {
        textureView.setSurfaceTextureListener(surfaceTextureListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Landscape, or no ratio set, falls back to normal FrameLayout measuring.
        if (w == 0 || h == 0 || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            //竖屏时按设定的宽高比计算高度
            int modeHeight = View.MeasureSpec.getMode(heightMeasureSpec);
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Integer arithmetic truncates: a ratio of 16:9 at width 1080 gives 9720/16, so the
            // height is 607.
            int height = h * width/ w;
            if (modeHeight == View.MeasureSpec.AT_MOST) {
                // Only AT_MOST caps the height; with an EXACTLY spec the ratio height is still
                // used.
                height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(width, height);
            // Children get the computed height as an exact size, so the MATCH_PARENT children fill
            // the view.
            measureChildren(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
    }
}
