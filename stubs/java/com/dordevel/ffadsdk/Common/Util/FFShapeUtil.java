// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): colours from text and round-cornered shapes.
package com.dordevel.ffadsdk.Common.Util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class FFShapeUtil {
    public static int getColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    /** Fill and stroke colours, stroke width and corner radius in dp. */
    public static GradientDrawable createCycleRectangleShape(Context context, String fill, String stroke, float strokeDp, int radiusDp) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(getColor(fill));
        drawable.setStroke((int) (strokeDp * density + 0.5f), getColor(stroke));
        drawable.setCornerRadius(radiusDp * density);
        return drawable;
    }
}
