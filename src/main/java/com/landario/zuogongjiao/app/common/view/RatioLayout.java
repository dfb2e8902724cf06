/*
 * A FrameLayout that derives one side from the other using a width-to-height ratio. When the width
 * is exact and relative is RELATIVE_WIDTH, height becomes width / ratio; when the height is exact
 * and relative is RELATIVE_HEIGHT, width becomes height * ratio. Any other case falls back to
 * normal FrameLayout measuring, and the ratio and base side come from XML attributes or the
 * setters.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.landario.zuogongjiao.app.R;

public class RatioLayout extends FrameLayout {

	private float mPicRatio=0;
	private int relative=RELATIVE_WIDTH;//基于宽或者高
	public RatioLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
		// Reads the styleable attributes by index, 0 for the ratio and 1 for the base side,
		// defaulting to 0 and RELATIVE_WIDTH.
		mPicRatio = typedArray.getFloat(0,0);
		relative=typedArray.getInt(1,RELATIVE_WIDTH);
		typedArray.recycle();


	}

	public void setPicRatio(float ratio){
		this.mPicRatio=ratio;
	}
	public void setRelative(int relative){
		this.relative=relative;
	}

	public RatioLayout(Context context) {
		this(context,null);
	}
	public static final int RELATIVE_WIDTH=0;
	public static final int RELATIVE_HEIGHT=1;
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

		if (widthMode == View.MeasureSpec.EXACTLY&&relative==RELATIVE_WIDTH) {
			int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
			// Adding 0.5 before the int cast rounds the result: width 1000 and ratio 1.5 give
			// 666.67 + 0.5, which is stored as 667.
			int heightSize =(int)( widthSize/mPicRatio+0.5f);

			// Children get the size inside the padding as exact specs; with 10 px padding on every
			// side, 1000 x 667 leaves 980 x 647.
			int widthSpec=widthSize-getPaddingLeft()-getPaddingRight();
			int heightSpec=heightSize-getPaddingBottom()-getPaddingTop();

			setMeasuredDimension(widthSize, heightSize);

			//重新测量子布局
			measureChildren(View.MeasureSpec.makeMeasureSpec(widthSpec, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(heightSpec, View.MeasureSpec.EXACTLY));

		}else if(heightMode==View.MeasureSpec.EXACTLY&&relative==RELATIVE_HEIGHT){

			int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
			int widthSize = (int) (heightSize*mPicRatio+0.5f);

			int widthSpec=widthSize-getPaddingLeft()-getPaddingRight();
			int heightSpec=heightSize-getPaddingBottom()-getPaddingTop();

			setMeasuredDimension(widthSize, heightSize);

			//重新测量子布局
			measureChildren(View.MeasureSpec.makeMeasureSpec(widthSpec, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(heightSpec, View.MeasureSpec.EXACTLY));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

	}
}
