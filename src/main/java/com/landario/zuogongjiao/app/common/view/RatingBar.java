/*
 * Builds five star-glyph TextViews in the constructor, each with a click listener for its own
 * rating; star holds the rating, and refresh recolours the glyphs from it. Clicks go through
 * setStar and then the listener, and setClickable controls a separate flag that the star listeners
 * check.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars. Tapping the n-th star (while the bar is clickable) sets the rating to n
 * and tells the OnRatingChangeListener; getStar reads the rating.
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = 0xFFFFB300;
    private static final int COLOR_EMPTY = 0xFFCCCCCC;

    /**
     * setStar keeps this between 0 and 5; it may hold a fraction, which refresh rounds for
     * display.
     */
    private float star = 0f;
    /**
     * Kept apart from View's clickable state because the star children handle their own clicks,
     * and the bar's flag alone would not stop them.
     */
    private boolean mClickable = true;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Copied into a final local so each listener keeps its own 1-based rating, n for the
            // n-th star.
            final int rating = i + 1;
            TextView starView = new TextView(context);
            starView.setText("★");
            starView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            // The padding is in raw pixels, 4 on each side.
            starView.setPadding(4, 0, 4, 0);
            starView.setContentDescription(rating + "星");
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        // The bar updates before the listener runs, so a listener that calls
                        // getStar reads the new rating.
                        setStar(rating);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChange(rating);
                        }
                    }
                }
            });
            addView(starView);
        }
        // Colours the new stars for the initial rating of 0, which leaves all of them empty.
        refresh();
    }

    public float getStar() {
        return star;
    }

    /** Shows rating stars filled (0 to 5). */
    public void setStar(float rating) {
        // Out-of-range input is clamped: -2 gives 0 and 7 gives 5.
        star = Math.max(0f, Math.min(STAR_COUNT, rating));
        refresh();
    }

    /** A bar that is not clickable only shows its rating. */
    @Override
    public void setClickable(boolean clickable) {
        mClickable = clickable;
        // Also passes the value to View, so the bar's own clickable state matches.
        super.setClickable(clickable);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    private void refresh() {
        // Star i is filled when i is below the rounded rating: 3.5 rounds to 4 and fills four
        // stars, and 2.4 rounds to 2 and fills two.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < Math.round(star) ? COLOR_FILLED : COLOR_EMPTY);
        }
    }

    public interface OnRatingChangeListener {
        /**
         * Receives the whole-number rating of the tapped star, as a float.
         */
        void onRatingChange(float ratingCount);
    }
}
