// Stand-in for lib_zxing (com.uuzuche.lib_zxing): draws the scan frame (a square with corner marks over a
// dimmed surround) in the middle of the view.
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint mask = new Paint();
    private final Paint corner = new Paint();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(0x60000000);
        corner.setColor(0xFF1FB3E2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int side = Math.min(w, h) * 2 / 3;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        int right = left + side;
        int bottom = top + side;
        canvas.drawRect(0, 0, w, top, mask);
        canvas.drawRect(0, top, left, bottom, mask);
        canvas.drawRect(right, top, w, bottom, mask);
        canvas.drawRect(0, bottom, w, h, mask);
        float len = side / 10f;
        float t = 4 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, top, left + len, top + t, corner);
        canvas.drawRect(left, top, left + t, top + len, corner);
        canvas.drawRect(right - len, top, right, top + t, corner);
        canvas.drawRect(right - t, top, right, top + len, corner);
        canvas.drawRect(left, bottom - t, left + len, bottom, corner);
        canvas.drawRect(left, bottom - len, left + t, bottom, corner);
        canvas.drawRect(right - len, bottom - t, right, bottom, corner);
        canvas.drawRect(right - t, bottom - len, right, bottom, corner);
    }
}
