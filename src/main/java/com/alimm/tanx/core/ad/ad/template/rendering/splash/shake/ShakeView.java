/*
 * Draws a shake-phone icon that wobbles over a bold centered title, and turns accelerometer
 * readings into throttled shake callbacks. A repeating ValueAnimator writes the icon angle into
 * `rotation` and requests a redraw; onDraw reads the rects that onMeasure lays out. Each
 * accelerometer event's vector length is compared with the threshold, and notifyShake lets at most
 * one callback through per second while the view is visible. init registers the sensor at
 * construction and attaching starts the animation; with `fullRelease` true, detaching calls
 * release, which also recycles the bitmap, so a later draw shows only text.
 */
package com.alimm.tanx.core.ad.ad.template.rendering.splash.shake;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.view.View;

import com.alimm.tanx.core.R;
import com.alimm.tanx.core.utils.DimenUtil;
import com.alimm.tanx.core.utils.LogUtils;

public class ShakeView extends View implements SensorEventListener, IShakeView {
    /**
     * Used when load gets a threshold of 1 or less; at rest gravity alone gives a length near 9.8,
     * which stays under 13.
     */
    private final float defaultThreshold = 13;
    private float shakeThreshold = defaultThreshold;
    private Context context;
    private SensorManager sensorManager;
    private ValueAnimator animator;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    /**
     * Current icon angle in degrees, written by the animator and read by onDraw.
     */
    private float rotation;
    /**
     * Set only by onVisibilityChanged; its initial 0 equals VISIBLE, so sensor events pass the
     * check in onSensorChanged until the first change.
     */
    private int visibility;

    private int circleSize;
    private int[] bitmapSizes;
    private float textSize;
    private float lineHeight;
    private Paint bitmapPaint;
    private Paint textPaint;

    private int textColor;
    private int hintColor;

    private Rect drawRect;
    private Rect textRect;
    private Rect bitmapRect;
    private Rect circleRect;
    private Bitmap shakeBitmap;
    private Rect spareRect;

    private String title;
    private String tipText;
    private InteractiveCallback callback;
    /**
     * Starts at 0, so the first shake always clears the one-second gap.
     */
    private long lastShakeTime = 0;
    private int viewHeight;
    private int offsetY;

    /**
     * Chooses whether detaching only pauses sensor and animation (false) or frees them for good
     * (true).
     */
    private boolean fullRelease = true;

    public ShakeView(Context context) {
        super(context);
        init(context);
    }

    public ShakeView(Context context, String text) {
        super(context);
        this.title = text;
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);

        shakeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.shake_phone);
        circleSize = DimenUtil.dp2px(context, 112);
        // Default height, replaced by 190dp or 160dp once load runs.
        viewHeight = DimenUtil.dp2px(context, 220);

        bitmapSizes = new int[]{DimenUtil.dp2px(context, 79), DimenUtil.dp2px(context, 71)};

        textSize = DimenUtil.dp2px(context, 20);
        lineHeight = DimenUtil.dp2px(context, 2);

        bitmapPaint = new Paint();
        bitmapRect = new Rect();
        drawRect = new Rect();
        circleRect = new Rect();
        textRect = new Rect();
        spareRect = new Rect();
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);

        if (TextUtils.isEmpty(title)) {
            title = "摇一摇";
        }
        tipText = "互动跳转详情页面或第三方应用";
        textColor = Color.parseColor("#ffffff");
        hintColor = Color.parseColor("#ffffff");

        // Angles in degrees swept over one second; RESTART makes each cycle jump from -5 back to
        // 0.
        animator = ValueAnimator.ofFloat(0, 15, -5, 15, -5, 10, -5);
        animator.setDuration(1000);
        animator.setStartDelay(333);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (float) animation.getAnimatedValue();
                // postInvalidate rather than invalidate, so the redraw request does not depend on
                // the calling thread.
                postInvalidate();
            }
        };
        animator.addUpdateListener(updateListener);
    }

    @Override
    public void load(InteractiveCallback callback, float threshold, boolean full) {
        this.callback = callback;
        // For example, a threshold of 0.5 becomes 13, while 15 is kept as is.
        shakeThreshold = threshold <= 1 ? defaultThreshold : threshold;
        viewHeight = full ? DimenUtil.dp2px(getContext(), 190) : DimenUtil.dp2px(getContext(), 160);
        // Applies the new height at once; the next onMeasure also forces viewHeight.
        setMeasuredDimension(getMeasuredWidth(), viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (shakeBitmap != null && !shakeBitmap.isRecycled()) {
                canvas.save();
                // drawRect is centered on the origin, so after this translate the rotation pivots
                // about the icon's center.
                canvas.translate(bitmapRect.centerX(), bitmapRect.centerY());
                canvas.rotate(rotation);
                canvas.drawBitmap(shakeBitmap, null, drawRect, bitmapPaint);
                canvas.restore();
            }
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setShadowLayer(3, 2, 2, 0x66000000);
            drawText(canvas, textPaint, title, textRect, textSize, textColor, true);
        } catch (Exception e) {
            LogUtils.e("ShakeView", e);
        }
    }

    private void drawText(Canvas canvas, Paint paint, String text, Rect rect, float size, int color, boolean bold) {
        if (bold) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            paint.setTypeface(Typeface.DEFAULT);
        }
        paint.setTextSize(size);
        paint.setColor(color);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Offset from the rect's center to a baseline that centers the glyph box; with top -24 and
        // bottom 6 it is 30/2 - 6 = 9 px below center.
        float baseline = (metrics.bottom - metrics.top) / 2 - metrics.bottom;
        canvas.drawText(text, rect.centerX(), rect.centerY() + baseline, paint);
    }

    private void startAnimation() {
        if (animator != null) {
            animator.start();
        }
    }

    private void notifyShake() {
        long current = System.currentTimeMillis();
        // Reads the view's own getVisibility(), not the `visibility` field that onSensorChanged
        // tests.
        if (getVisibility() == VISIBLE && callback != null && current - lastShakeTime > 1000) {
            lastShakeTime = current;
            callback.onShake();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int top = DimenUtil.dp2px(getContext(), 10);
        if (circleRect != null) {
            // Circle of circleSize placed 10dp below the top; at density 2 and width 1080 this
            // gives 428..652 by 20..244.
            circleRect.set(width / 2 - circleSize / 2, top, width / 2 + circleSize / 2, top + circleSize);
        }
        // Centers the icon vertically in the circle; in the same example 20 + 112 - 71 = 61, so
        // bitmapRect spans 61..203.
        int bitmapTop = top + circleSize / 2 - bitmapSizes[1] / 2;
        if (bitmapRect != null) {
            bitmapRect.set(width / 2 - bitmapSizes[0] / 2, bitmapTop, width / 2 + bitmapSizes[0] / 2, bitmapTop + bitmapSizes[1]);
        }
        if (drawRect != null) {
            drawRect.set(-bitmapSizes[0] / 2, -bitmapSizes[1] / 2, bitmapSizes[0] / 2, bitmapSizes[1] / 2);
        }
        // Text strip begins below the circle, moved down by offsetY.
        top = DimenUtil.dp2px(getContext(), 10) + circleSize + offsetY;
        // The strip is only lineHeight tall; drawText centers the title on its midline, so the
        // glyphs extend past it.
        textRect.set(getPaddingLeft(), top, width - getPaddingRight(), top + (int) lineHeight);
        // Height ignores the parent's height spec and always uses viewHeight.
        setMeasuredDimension(widthMeasureSpec, viewHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animation that unregisterSensor cancels; it does nothing once release has
        // set the animator to null.
        startAnimation();
        if (!fullRelease && context != null) {
            registerSensor(context);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!fullRelease) {
            unregisterSensor();
        } else {
            release();
        }
    }

    public void registerSensor(Context context) {
        // release sets sensorManager to null, so it is fetched again before re-registering.
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Pauses input and animation but keeps the bitmap and animator for a later attach.
     */
    public void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * After this the animator is gone and the bitmap is recycled; onDraw's null and isRecycled
     * checks keep drawing from touching the freed bitmap.
     */
    public void release() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        if (animator != null) {
            animator.cancel();
            if (updateListener != null) {
                animator.removeUpdateListener(updateListener);
            }
            animator = null;
        }
        if (shakeBitmap != null) {
            shakeBitmap.recycle();
            shakeBitmap = null;
        }
    }

    public final int shakeDelay = 50;
    public final int modeNone = -1;
    public final int modeIdle = 0;
    public final int modeActive = 1;
    public final int modeDone = 2;
    public final int modeShake = 1;

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        if (visibility == VISIBLE && sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Vector length of acceleration including gravity; a shake counts once it reaches
            // shakeThreshold.
            float sqrt = (float) Math.sqrt(x * x + y * y + z * z);
            if (sqrt >= shakeThreshold) {
                notifyShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Saved for onSensorChanged, so shakes are ignored while this view or an ancestor is
        // hidden.
        this.visibility = visibility;
    }

}
