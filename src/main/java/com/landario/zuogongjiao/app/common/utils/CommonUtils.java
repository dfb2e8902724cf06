package com.landario.zuogongjiao.app.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Small helpers of the older screens: rounded backgrounds, a drop-down choice, number parsing. */
public class CommonUtils {

    /** Answer of initPopViewBgHasId: the chosen item's text and the id written before it. */
    public interface ResultCallback {
        void callback(String text, int position);
    }

    /** A rounded rectangle (radius in dp) with a 1 dp border, colours given as resources. */
    public static GradientDrawable setBackgroundShap(Context context, int radiusDp, int strokeColorRes, int fillColorRes) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setCornerRadius(radiusDp * density);
        d.setColor(ContextCompat.getColor(context, fillColorRes));
        d.setStroke(Math.max(1, (int) density), ContextCompat.getColor(context, strokeColorRes));
        return d;
    }

    /** Shows the items ("id,text": their text) in a drop-down of the given width under the anchor; a tap answers and closes it. */
    public static void initPopViewBgHasId(Activity activity, final String[] items, View anchor,
                                          final ResultCallback callback, int widthPx) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        final PopupWindow pop = new PopupWindow(list, widthPx, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        int pad = UIUtils.dip2Px(10);
        for (int i = 0; i < items.length; i++) {
            final String[] idText = items[i].split(",", 2);
            TextView tv = new TextView(activity);
            tv.setText(idText[1]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                    if (callback != null) {
                        callback.callback(idText[1], Integer.parseInt(idText[0]));
                    }
                }
            });
            list.addView(tv);
        }
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(anchor);
    }

    /** The number in the text, 0 when empty or not a number. */
    public static double paserDouble(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The whole number in the text, 0 when empty or not a number. */
    public static int paserInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
