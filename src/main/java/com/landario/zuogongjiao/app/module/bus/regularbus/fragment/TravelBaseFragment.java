/*
 * Connects a RecyclerView list to a height range kept in static fields of TravelFragment, so that
 * vertical drags on the list can change TravelFragment.isUp. A touch listener records where the
 * press starts, then on each move and on release measures the raw-Y drag against mBottomEndHeight
 * - mBottomStartHeight and a 40-pixel threshold, and posts TravelScrollBean events on the default
 * EventBus. The same bus delivers TravelScrollBean events back to onEvent, which returns the list
 * to its first row. initData registers with the bus and onDestroy unregisters, so onEvent only
 * runs between those two calls.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.TravelScrollBean;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class TravelBaseFragment<P extends BasePresenter> extends MvpFragment<P> {

    /**
     * Bound from the layout returned by getLayoutId, so that layout must contain
     * R.id.recycler_view; initData and setListener use it without null checks.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Per-gesture state: the raw values are screen Y, used for the range and 40-pixel tests, and
     * the plain ones are Y inside the list, used for the offset posted while moving. Zero means
     * not yet recorded.
     */
    protected float mDownRawY, mMoveRawY, mDownY, mMoveY;

    /**
     * Both lazy-load hooks are empty, so becoming visible or hidden starts no loading at this
     * level.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void stopLoad() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws when an already registered subscriber registers again, so the check lets
        // initData run twice on one instance.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
    }

    @Override
    public void setListener() {
        super.setListener();

        // Returning true consumes the event so the RecyclerView does not scroll, and returning
        // false lets the list handle it; the choice depends on the shared TravelFragment.isUp and
        // on whether the list is at its top.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        mDownRawY = event.getRawY();
                        mDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveRawY = event.getRawY();
                        // A zero start means no press was recorded, so the first move becomes the
                        // start point and the drag on this event is zero.
                        if (mDownRawY == 0)
                        {
                            mDownRawY = moveRawY;
                        }
                        float moveY = event.getY();
                        if (mDownY == 0)
                        {
                            mDownY = moveY;
                        }
                        if (TravelFragment.isUp)
                        {
                            if (TravelFragment.isUp) {
                                // canScrollVertically(-1) is true while rows are hidden above, so
                                // the list scrolls itself and only the position is kept for
                                // ACTION_UP.
                                if (mRecyclerView.canScrollVertically(-1)) {
                                    // true 可以向上滚动.
                                    mMoveRawY = moveRawY;
                                    return false;
                                } else {
                                    // false 不可以向上滚动
                                    if (mDownRawY - moveRawY <= 0 && moveRawY - mDownRawY <= (TravelFragment.mBottomEndHeight - TravelFragment.mBottomStartHeight)) {
                                        // Reached at the top of the list on a downward drag within
                                        // the range; the posted offset is zero or negative, e.g. a
                                        // press at 100 moved to 160 posts -60.
                                        mMoveRawY = moveRawY;
                                        mMoveY = moveY;
                                        EventBus.getDefault().post(new TravelScrollBean(true, 0, 0, (int) (mDownY - mMoveY)));
                                        return true;
                                    } else {
                                        mMoveRawY = moveRawY;
                                        return false;
                                    }
                                }
                            }
                        }
                        else
                        {
                            // While not up, every move is consumed, so the list never scrolls. A
                            // downward drag, or an upward one longer than the range, posts
                            // nothing: with start 200 and end 800 the range is 600, so a press at
                            // 900 moved to 250 (drag 650) is swallowed.
                            if (mDownRawY - moveRawY < 0 || mDownRawY - moveRawY > (TravelFragment.mBottomEndHeight - TravelFragment.mBottomStartHeight)) {
                                //往上滑动（且没到顶部）或往下滑动（且没到底部）-> 不处理
                                mMoveRawY = moveRawY;
                                return true;
                            }
                            mMoveRawY = moveRawY;
                            mMoveY = moveY;
                            EventBus.getDefault().post(new TravelScrollBean(true, 0, 0, (int) (mDownY - mMoveY)));
                            return true;
                        }
                    // Release and cancel use the last recorded move position, not this event's Y,
                    // so a gesture with no move leaves mMoveRawY at zero.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (!TravelFragment.isUp)
                        {
                            // An upward drag of at least 40 switches to up. With start 200, end
                            // 800, press 900 and last move 700 the drag is 200, so the event
                            // carries min(200 + 200, 800) = 400, then 800. mMoveRawY > 0 excludes
                            // gestures with no recorded move.
                            if (mDownRawY - mMoveRawY >= 4 * 10 && mMoveRawY > 0)
                            {
                                TravelFragment.isUp = true;
                                EventBus.getDefault().post(new TravelScrollBean(true,
                                        (int) (mDownRawY - mMoveRawY) + TravelFragment.mBottomStartHeight > TravelFragment.mBottomEndHeight ? TravelFragment.mBottomEndHeight :
                                                (int) (mDownRawY - mMoveRawY) + TravelFragment.mBottomStartHeight,
                                        TravelFragment.mBottomEndHeight, 0));
                                mRecyclerView.scrollToPosition(0);
                            }
                            else if (mDownRawY - mMoveRawY < 4 * 10 && mDownRawY - mMoveRawY > 0)
                            {
                                // An upward drag under 40 stays down: with start 200, a drag of 30
                                // posts 230, then 200. A zero or downward drag posts nothing but
                                // still resets the fields.
                                TravelFragment.isUp = false;
                                EventBus.getDefault().post(new TravelScrollBean(true,
                                        (int) (mDownRawY - mMoveRawY) + TravelFragment.mBottomStartHeight,
                                        TravelFragment.mBottomStartHeight, 0));

                            }
                        }
                        else if (TravelFragment.isUp)
                        {
                            boolean canVertically = mRecyclerView.canScrollVertically(-1);

                            // Up with the list at its top: a downward drag of 40 or more switches
                            // to down. With end 800, press 300 and last move 500 the drag is -200,
                            // giving max(600, 200) = 600, then 200.
                            if (mDownRawY - mMoveRawY <= -4 * 10 && !canVertically)
                            {
                                TravelFragment.isUp = false;
                                EventBus.getDefault().post(new TravelScrollBean(true,
                                        (int) (mDownRawY - mMoveRawY) + TravelFragment.mBottomEndHeight < TravelFragment.mBottomStartHeight ? TravelFragment.mBottomStartHeight :
                                                (int) (mDownRawY - mMoveRawY) + TravelFragment.mBottomEndHeight,
                                        TravelFragment.mBottomStartHeight, 0));
                                mRecyclerView.scrollToPosition(0);
                            }
                            else if(mDownRawY - mMoveRawY > -4 * 10 && mDownRawY - mMoveRawY < 0 && !canVertically)
                            {
                                // A downward drag under 40 stays up; a drag of -30 with end 800
                                // posts 770, then 800.
                                TravelFragment.isUp = true;
                                EventBus.getDefault().post(new TravelScrollBean(true,
                                        (int) (mDownRawY - mMoveRawY) + TravelFragment.mBottomEndHeight,
                                        TravelFragment.mBottomEndHeight, 0));
                            }
                            else
                            {
                                // Any other release is left to the list and skips the reset below,
                                // so mMoveRawY and mMoveY carry into the next gesture, whose
                                // ACTION_DOWN overwrites only the press values.
                                return false;
                            }
                        }
                        mDownRawY = 0;
                        mMoveRawY = 0;
                        mDownY = 0;
                        mMoveY = 0;
                        break;
                }
                // ACTION_DOWN and unhandled actions end here and are consumed.
                return true;
            }
        });
    }

    /**
     * Delivered on the main thread, which scrollToPosition needs because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TravelScrollBean bean)
    {
        // Events with isFrom() true are ignored; every event posted in this class is built with
        // true as its first argument.
        if (bean.isFrom())
        {
            return;
        }
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_line;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from calling onEvent on a destroyed
        // fragment; the check skips a fragment that never registered.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
