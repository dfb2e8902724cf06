/*
 * Custom view that draws the LETTERS index in equal-height cells and turns the y position of a
 * touch into a cell index. Drawing and touch handling share the chosen index: a touch sets it and
 * invalidates, drawing highlights it, and lifting the finger clears it.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A–Z index bar: touching a letter tells the listener that letter (and shows it in the
 * optional TextView while the finger is down).
 */
public class SideBar extends View {

    /**
     * Twenty-six letters plus "#", so the view is divided into 27 cells.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Optional label that shows the touched letter; it is hidden when the finger lifts.
     */
    private TextView textDialog;
    /**
     * -1 means no letter is touched; any other value is the index of the highlighted letter.
     */
    private int chosen = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The text size is 12 sp, using scaledDensity so it follows the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing before the view has a height, which would give zero-height cells.
        if (getHeight() == 0) {
            return;
        }
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? 0xFF2196F3 : 0xFF666666);
            // Each letter is centred horizontally, with its baseline three quarters of the way
            // down its cell; at a height of 540 px each cell is 20 px and B's baseline sits at 35.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a height of 540 and y at 100, 100 / 540 × 27 = 5, which is F; the cast truncates
        // toward zero, so y slightly above the top also gives 0 (A), while y past the bottom gives
        // 27 or more and is ignored.
        int index = getHeight() == 0 ? -1 : (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling clears the highlight and hides the label, but does not
                // notify the listener.
                chosen = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                return true;
            default:
                // The listener hears a letter only when the index changes, so sliding within one
                // cell reports it once.
                if (index >= 0 && index < LETTERS.length && index != chosen) {
                    chosen = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(LETTERS[index]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                // Returning true for every event keeps the rest of the gesture coming to this
                // view.
                return true;
        }
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
