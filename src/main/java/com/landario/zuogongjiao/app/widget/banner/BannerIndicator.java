/*
 * A banner page indicator that draws one bitmap per page instead of shapes: the selected image at
 * the current position and the normal image everywhere else. The image constructor decodes both
 * resources, downsampling them through computeScale. onMeasure sizes the view to fit the row of
 * images, and onDraw lays them out left to right with the configured spacing. The attribute
 * constructors load no bitmaps, so those instances keep the base indicator's size and draw nothing
 * extra.
 */
package com.landario.zuogongjiao.app.widget.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class BannerIndicator extends BaseIndicator {
    private Bitmap normalBitmap;
    private Bitmap selectedBitmap;

    /**
     * @param context        上下文参数
     * @param normalResId    未选中的资源图片ID
     * @param selectedResId  选中的资源图片ID
     */
    public BannerIndicator(Context context, int normalResId, int selectedResId) {
        // Each resource is decoded once to fill outWidth and outHeight. It is then decoded again
        // with inSampleSize computed from those dimensions against a 4 by 4 target.
        super(context);
        //获取预览
        BitmapFactory.Options options = new BitmapFactory.Options();
        //预览指定图片Id
        BitmapFactory.decodeResource(getResources(),normalResId,options);
        options.inJustDecodeBounds = true;
        //auto 自动算出来的
        int options_auto = computeScale(options,4,4);
        options.inSampleSize = options_auto;
        options.inJustDecodeBounds = false;
        normalBitmap = BitmapFactory.decodeResource(getResources(),normalResId, options);

        //选中的预览
        BitmapFactory.Options options02 = new BitmapFactory.Options();
        //预览指定图片Id
        BitmapFactory.decodeResource(getResources(),selectedResId,options02);
        options02.inJustDecodeBounds = true;
        //auto 自动算出来的
        options02.inSampleSize = computeScale(options02,4,4);
        options02.inJustDecodeBounds = false;
        selectedBitmap = BitmapFactory.decodeResource(getResources(), selectedResId, options02);
    }

    /**
     * Returns 1 when the image already fits; otherwise it returns the smaller of the rounded width
     * and height ratios. A 40 by 20 image against the 4 by 4 target gives widthScale 10 and
     * heightScale 5. The sample size is then 5, and the decoded image is about 8 by 4.
     */
    private int computeScale(BitmapFactory.Options options, int viewWidth, int viewHeight) {
        int inSampleSize = 1;
        if (viewWidth == 0 || viewWidth == 0) {
            return inSampleSize;
        }
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;

        // 假如Bitmap的宽度或高度大于我们设定图片的View的宽高，则计算缩放比例
        if (bitmapWidth > viewWidth || bitmapHeight > viewWidth) {
            int widthScale = Math.round((float) bitmapWidth / (float) viewWidth);
            int heightScale = Math.round((float) bitmapHeight / (float) viewWidth);

            // 为了保证图片不缩放变形，我们取宽高比例最小的那个
            inSampleSize = widthScale < heightScale ? widthScale : heightScale;
        }
        return inSampleSize;
    }

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //修改指示器的大小
        int indicatorSize = config.getIndicatorSize();
        // With one page or fewer, the measurement from the base class stands.
        if (indicatorSize <= 1) return;
        // Without bitmaps (attribute constructors), the size from super is kept.
        if (normalBitmap == null || selectedBitmap == null) return;
        //宽度
        int width = selectedBitmap.getWidth() + selectedBitmap.getWidth() * (indicatorSize - 1) + config.getIndicatorSpace() * (indicatorSize - 1);
        //高度
        int height = Math.max(normalBitmap.getHeight(),selectedBitmap.getHeight());
        //设置 最终大小
        setMeasuredDimension(width,height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int indicatorSize = config.getIndicatorSize();
        if (indicatorSize <= 1) return;
        if (normalBitmap == null || selectedBitmap == null) return;
        float left = 0;
        for (int i = 0; i < indicatorSize; i++) {
            if (config.getCurrentPosition() == i) {
                //选中
                canvas.drawBitmap(selectedBitmap,left,0,mPaint);
                // Every slot advances by the normal image width plus the spacing, whichever image
                // was drawn there.
                left += normalBitmap.getWidth() + config.getIndicatorSpace();
            } else {
                //正常
                canvas.drawBitmap(normalBitmap,left, 0,mPaint);
                left += normalBitmap.getWidth() + config.getIndicatorSpace();
            }
        }
    }

}
