/*
 * Draws an ImageSpan's drawable centred vertically in the line box. It does not sit the drawable
 * on the text baseline.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class HotelListImageSpan extends ImageSpan{

    public HotelListImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();

        // The offset is the spare height split evenly above and below. For example, with top 10,
        // bottom 50 and a drawable bounds bottom of 20, transY is (40 - 20) / 2 + 10 = 20.
        int transY = ((bottom - top) - drawable.getBounds().bottom)/2 + top;

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
