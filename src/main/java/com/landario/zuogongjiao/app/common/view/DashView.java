/*
 * Draws one dashed horizontal line through the vertical centre of the view, using a density-scaled
 * paint that the constructor sets up once.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal dashed line across the view's width (a ticket's tear line).
 */
public class DashView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes scale with density: at density 2 the stroke is 2 px and the pattern is 8 px drawn
        // and 6 px skipped; the stroke never drops below 1 px.
        float d = getResources().getDisplayMetrics().density;
        paint.setColor(0xFFCCCCCC);
        paint.setStrokeWidth(Math.max(1f, d));
        paint.setPathEffect(new DashPathEffect(new float[]{4 * d, 3 * d}, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minHeight = (int) Math.max(1f, getResources().getDisplayMetrics().density);
        // The width takes whatever the parent offers; the height defaults to the stroke thickness,
        // so wrap_content gives a view one line tall while an exact height is kept.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(minHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centring the line vertically keeps it visible inside a view taller than the stroke.
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
