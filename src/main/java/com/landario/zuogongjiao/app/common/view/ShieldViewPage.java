/*
 * A ViewPager that judges gesture direction itself in dispatchTouchEvent. While moving, it returns
 * whether horizontal travel exceeds vertical, without passing the event to super. On release, a
 * mainly horizontal gesture turns the page by one through setCurrentItem. A mainly vertical
 * release is passed to super.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ShieldViewPage extends ViewPager {

    /**
     * Positions in this view's own coordinates, taken on down, move and up.
     */
    private float mDownX;
    private float mDownY;
    private float mMoveY;
    private float mMoveX;
    private float mUpY;
    private float mUpX;
    /**
     * Reset on each down.
     */
    private int moveDistance;

    public ShieldViewPage(Context context) {
        super(context);
    }

    public ShieldViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveDistance = 0;
                mDownY = ev.getY();
                mDownX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveY = ev.getY();
                mMoveX = ev.getX();
                //x轴滑动的距离大于y轴滑动的距离时消费事件

                float y = mMoveY - mDownY;
                float x = mMoveX - mDownX;
                // ViewPager never sees move events here; returning true reports the move consumed
                // when horizontal dominates, e.g. dx 30 and dy 10 gives true.
                return Math.abs(x) > Math.abs(y);

            case MotionEvent.ACTION_UP:
                mUpY = ev.getY();
                mUpX = ev.getX();
                float upY = mUpY - mDownY;
                float upX = mUpX - mDownX;
                // Compares total travel from down to up, not the last move.
                if (Math.abs(upX) > Math.abs(upY)) {

                    //ViewPager页面切换
                    //获取ViewPager当前的下标
                    int currentItem = getCurrentItem();
                    //获取ViewPager总共的页数
                    PagerAdapter adapter = getAdapter();
                    int count = adapter.getCount();

                    // Middle pages: a leftward release (negative dx) goes forward, otherwise back.
                    // E.g. page 2 of 5 with dx -80 goes to page 3.
                    if (currentItem > 0 && currentItem < count) {
                        if (upX < 0) {
                            //下一页
                            setCurrentItem(currentItem + 1);
                        } else {
                            //上一页
                            setCurrentItem(currentItem - 1);
                        }
                        return true;

                    } else if (currentItem == 0) {
                        if (upX < 0) {
                            //下一页
                            setCurrentItem(currentItem + 1);
                            return true;
                        }

                    } else if (currentItem == count) {

                        // Only a rightward release (positive dx) is handled here, stepping back
                        // one page.
                        if (upX > 0) {
                            //上一页
                            setCurrentItem(currentItem - 1);
                            return true;
                        }

                    }
                } else {
                    // A mostly vertical release is passed to super, so child views receive this
                    // UP.
                    return super.dispatchTouchEvent(ev);
                }
                break;
        }
        // Down events, and releases not handled above, reach ViewPager normally.
        return super.dispatchTouchEvent(ev);
    }
}
