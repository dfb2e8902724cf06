/*
 * Draws a drawable behind the span's text, sized to fit that text, then redraws the text over it
 * in its own color and scale, with a margin on each side. getSize measures the unscaled text and
 * stores the box in rect, and draw sizes the drawable from that box, so getSize has to run before
 * draw.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.util.Log;

public class CustomSpan extends ImageSpan {
    int resourceId;
    Drawable drawable;
    Rect rect; // 坐标
    /**
     * Multiplier for the text size while drawing; 0.8 draws the text at 80% of the line's size.
     */
    float textRadio; //文字缩放比例
    int textColor;
    int marginH; // 水平边距

    public CustomSpan(Context context, int drawableRes, int color, float scale, int margin) {
        super(context, drawableRes);
        resourceId = drawableRes;
        drawable = context.getResources().getDrawable(drawableRes);
        textRadio = scale;
        textColor = color;
        marginH = margin;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence spaceString = text.subSequence(start, end); // 获取空字符串 来测量
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt(); // 获取画笔的尺寸
        int textWidth = (int) Math.ceil(paint.measureText(spaceString.toString()));
        int textHeight = fmPaint.descent - fmPaint.ascent;
        rect = new Rect(0, 0, textWidth, textHeight); // 设置文字空白填充图片的尺寸

        // The width reserved in the line is the text width plus one margin on each side, e.g. 40
        // px of text with margin 6 takes 52 px.
        return rect.right + marginH * 2; // 留出 左右边距
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence spaceString = text.subSequence(start, end); // 获取空字符串 来测量

        // Color and size are saved and put back at the end, because the same paint goes on to draw
        // the rest of the line.
        int oldColor = paint.getColor();
        float oldSize = paint.getTextSize();
        int ascent = paint.getFontMetricsInt().ascent;

        paint.setColor(textColor);
        paint.setTextSize(oldSize * textRadio);  // 文字尺寸缩放 * radio

        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt(); // 获取画笔的尺寸
        int textWidth = (int) Math.ceil(paint.measureText(spaceString.toString()));
        int textHeight = fmPaint.descent - fmPaint.ascent;

        canvas.save();
        // ascent is negative, so y + ascent is the top of the unscaled text above its baseline.
        canvas.translate(marginH + x, y + ascent);// 从左边距之后、原文字顶部开始绘制
        drawable.setBounds(rect); // 图片尺寸与文字区域一致
        drawable.draw(canvas);
        Log.e("尺寸", rect.bottom - (rect.bottom - textHeight) + "," + (0  - ascent * textRadio));
        // Centers the scaled text in the box: a 40 px box and 30 px of scaled text shift it right
        // by 5, and the vertical shift places the baseline so the scaled text's height sits in the
        // middle of the box.
        canvas.translate((rect.right - textWidth) / 2f, rect.bottom / 2f + textHeight / 2 - fmPaint.descent); // 文字在图片中居中
        canvas.drawText(spaceString.toString(), 0, 0, paint);

        paint.setColor(oldColor);
        paint.setTextSize(oldSize);
        canvas.restore();
    }


}
