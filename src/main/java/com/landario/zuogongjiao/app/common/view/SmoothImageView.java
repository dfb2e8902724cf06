/*
 * Image view preset to fit-centre scaling in every constructor.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen picture of the image viewer, shown whole (fit centre).
 */
public class SmoothImageView extends AppCompatImageView {

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after the superclass constructor has applied the layout attributes, so this replaces
        // any scaleType given in XML.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
