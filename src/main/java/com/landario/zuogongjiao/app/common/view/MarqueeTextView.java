/*
 * TextView preset for an endlessly repeating marquee; scrolling begins when startScroll marks it
 * selected.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** One line of text that scrolls sideways (notices) once startScroll is called. */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without limit; TextView scrolls only with both single line and
        // MARQUEE ellipsize set.
        setMarqueeRepeatLimit(-1);
    }

    public void startScroll() {
        // A TextView marquee runs only while the view is selected or focused, so this starts it
        // without taking focus.
        setSelected(true);
    }
}
