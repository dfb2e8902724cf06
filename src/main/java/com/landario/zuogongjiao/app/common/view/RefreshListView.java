/*
 * A ListView with a pull-to-refresh header and a load-more footer. The header starts hidden by a
 * negative top padding equal to its measured height. On finger release, onTouchEvent reads
 * mCurState: it either expands the header to padding 0 and calls onRefresh, or animates it back to
 * hidden. Whenever the footer row comes into view as scrolling settles or flings,
 * onScrollStateChanged calls onLoadMore once. It does not call again until stopLoadMore clears the
 * flag. The item click listener and selector are cached by their overridden setters so a release
 * can re-apply them.
 */
package com.landario.zuogongjiao.app.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener  {

    public static final String TAG = RefreshListView.class.getSimpleName();

    /**
     * The three values of mCurState; refreshHeaderUiByState picks the arrow, progress bar and
     * header text from them.
     */
    public static final int STATE_PULL_REFRESH = 0;//下拉刷新
    public static final int STATE_RELEASE_REFRESH = 1;//松开刷新
    public static final int STATE_REFRESHING = 2;//正在刷新
    private View mHeaderView;
    private RelativeLayout mRefreshHeaderView;
    private ProgressBar mRefreshListViewHeaderViewPb;
    private ImageView mRefreshListViewHeaderViewArrow;
    private TextView mRefreshListViewHeaderViewState; // 下拉刷新,放开刷新,正在刷新
    private TextView mRefreshListViewHeaderViewUpdateTime; // 更新时间
    private FrameLayout mRefreshListViewHeaderViewCustom;
    /**
     * Natural header height, measured before layout; it sets how far the header is pushed off the
     * top.
     */
    private int mHeaderViewMeasuredHeight;
    /**
     * Read on ACTION_UP to decide whether the header opens into refreshing or collapses.
     */
    public int mCurState = STATE_PULL_REFRESH;// 当前状态

    OnRefreshListener mOnRefreshListener;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, reset to 0 on release.
     */
    private float mDownY;
    private float mDownX;

    /**
     * Copies kept by the overridden setSelector and setOnItemClickListener so a release can
     * re-apply them through super.
     */
    private Drawable mSel;
    private AdapterView.OnItemClickListener mListener;
    /**
     * Negative header height, e.g. a 120px header gives -120, which places the whole header above
     * the list's top edge; collapsing animates back to this value.
     */
    private int mInitPaddingTop;

    private boolean isRefreshHeaderViewHide = true;


    public RefreshListView(Context context) {
        this(context, null);
    }

    /**
     * The header is added before the footer. addFooterView also registers this view as its own
     * scroll listener, which load-more detection depends on.
     */
    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addHeaderView(context);
        addFooterView(context);
    }

    private View mFooterView;
    private TextView mMRefreshFooterViewState;

    /**
     * Overload taking a Context, distinct from ListView.addFooterView(View), which the next lines
     * call with the inflated footer.
     */
    public void addFooterView(Context context) {
        mFooterView = View.inflate(context, R.layout.inflate_refreshlistview_footerview, null);
        this.addFooterView(mFooterView);
        mMRefreshFooterViewState = mFooterView.findViewById(R.id.refreshlistview_footerView_state);
        mRefreshFooterViewPb = mFooterView.findViewById(R.id.refreshlistview_footerView_pb);
        // A later setOnScrollListener call from outside would replace this and stop onLoadMore
        // from firing.
        this.setOnScrollListener(this);
        mFooterView.setOnClickListener(new MyClickLoadMoreListener());
    }

    class MyClickLoadMoreListener implements OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Overload taking a Context; inflates the header, adds it with ListView.addHeaderView(View)
     * and looks up its child views.
     */
    public void addHeaderView(Context context) {
        mHeaderView = View.inflate(context, R.layout.inflate_refreslistview_headerview, null);
        this.addHeaderView(mHeaderView);
        mRefreshHeaderView = mHeaderView.findViewById(R.id.refreshlishview_headerview);
        mRefreshListViewHeaderViewPb = mHeaderView.findViewById(R.id.refreshlistview_headerview_pb);
        mRefreshListViewHeaderViewArrow = mHeaderView.findViewById(R.id.refreshlistview_headerview_arrow);
        mRefreshListViewHeaderViewState = mHeaderView.findViewById(R.id.refreshlistview_headerview_state);
        mRefreshListViewHeaderViewUpdateTime = mHeaderView.findViewById(R.id.refreshlistview_headerview_updatetime);
        mRefreshListViewHeaderViewCustom = mHeaderView.findViewById(R.id.refreshlistview_headerview_custom);
        // Passing 0 as both specs is MeasureSpec.UNSPECIFIED, so the header reports its natural
        // height before it has been laid out.
        mRefreshHeaderView.measure(0, 0);

        // 初始时把下拉头完全隐藏在顶部
        mHeaderViewMeasuredHeight = mRefreshHeaderView.getMeasuredHeight();
        mInitPaddingTop = -mHeaderViewMeasuredHeight;
        mHeaderView.setPadding(0, mInitPaddingTop, 0, 0);
    }


    /**
     * Adds into the header's custom frame; removeAllViews below empties that frame again.
     */
    public void addCustomHeaderView(View customView) {
        mRefreshListViewHeaderViewCustom.addView(customView);
    }

    /**
     * Clears only the custom header frame, not the list's rows; the frame is null if the header
     * layout lacks that id.
     */
    public void removeAllViews() {
        if (mRefreshListViewHeaderViewCustom != null) {
            mRefreshListViewHeaderViewCustom.removeAllViews();
        }
    }

    public boolean onTouchEvent(MotionEvent ev) {

        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.i(TAG, "MotionEvent.ACTION_DOWN");
                // Raw coordinates stay fixed to the screen even while the list scrolls under the
                // finger.
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.i(TAG, "MotionEvent.ACTION_UP|ACTION_CANCEL");
                // Re-applies the cached listener and selector through super, so the cached fields
                // stay unchanged.
                if (isRefreshHeaderViewHide) {
                    //松手后恢复点击监听和selector
                    super.setOnItemClickListener(mListener);
                    super.setSelector(mSel);
                }
                mDownX = 0;
                mDownY = 0;
                isRefreshHeaderViewHide = true;

                //进行状态值的判断
                if (mCurState == STATE_RELEASE_REFRESH) {
                    mCurState = STATE_REFRESHING;
                    refreshHeaderUiByState();

                    // Starting from the current padding continues the motion from wherever the
                    // header was dragged, e.g. -40 animating to 0.
                    int start = mHeaderView.getPaddingTop();
                    int end = 0;
                    //执行动画
                    changeRefreshHeaderViewPaddingTopAnimation(start, end);

                    if (mOnRefreshListener != null) {
                        // Called as the expand animation begins, not after it ends; the listener
                        // must call stopRefresh when its work is done.
                        mOnRefreshListener.onRefresh(this);
                    }
                } else if (mCurState != STATE_REFRESHING) {
                    mCurState = STATE_PULL_REFRESH;
                    refreshHeaderUiByState();
                    int start = mHeaderView.getPaddingTop();
                    int end = mInitPaddingTop;
                    //执行动画
                    changeRefreshHeaderViewPaddingTopAnimation(start, end);
                }

                break;
        }

        // Always delegated, so normal scrolling, flinging and item clicks still work.
        return super.onTouchEvent(ev);
    }

    private void refreshHeaderUiByState() {

        switch (mCurState) {
            case STATE_PULL_REFRESH:
                //1.进度条隐藏
                mRefreshListViewHeaderViewPb.setVisibility(View.INVISIBLE);
                //2.箭头显示
                mRefreshListViewHeaderViewArrow.setVisibility(View.VISIBLE);
                //3.箭头旋转
                RotateAnimation rotateAnimationDown = new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimationDown.setDuration(400);
                rotateAnimationDown.setFillAfter(true);
                mRefreshListViewHeaderViewArrow.startAnimation(rotateAnimationDown);
                mRefreshListViewHeaderViewState.setText("下拉刷新");
                break;
            case STATE_RELEASE_REFRESH:
                //1.进度条隐藏
                mRefreshListViewHeaderViewPb.setVisibility(View.INVISIBLE);
                //2.箭头显示
                mRefreshListViewHeaderViewArrow.setVisibility(View.VISIBLE);
                //3.箭头旋转
                RotateAnimation rotateAnimationUp = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimationUp.setDuration(400);
                rotateAnimationUp.setFillAfter(true);
                mRefreshListViewHeaderViewArrow.startAnimation(rotateAnimationUp);
                mRefreshListViewHeaderViewState.setText("松开刷新");
                break;
            case STATE_REFRESHING:
                //1.进度条显示
                mRefreshListViewHeaderViewPb.setVisibility(View.VISIBLE);
                //2.箭头隐藏
                mRefreshListViewHeaderViewArrow.clearAnimation();
                mRefreshListViewHeaderViewArrow.setVisibility(View.INVISIBLE);
                mRefreshListViewHeaderViewState.setText("正在刷新");
                // The header shows when this refresh started, not when it finished.
                mRefreshListViewHeaderViewUpdateTime.setText(getUpdateTime());
                break;
        }

    }

    private CharSequence getUpdateTime() {
        // A new formatter per call, using the device's default locale and time zone.
        SimpleDateFormat mdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return mdf.format(new Date());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mListener = listener;
        super.setOnItemClickListener(listener);
    }

    public void setSelector(Drawable drawable) {
        this.mSel = drawable;
        super.setSelector(drawable);
    }

    /**
     * Animates the header's top padding from start to end over 500 ms. Each frame sets the padding
     * to the current value, e.g. -120 to 0 slides a 120px header fully into view.
     */
    public void changeRefreshHeaderViewPaddingTopAnimation(int start, int end) {
        Log.i(TAG, "start:" + start + " end:" + end);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(500);
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                mHeaderView.setPadding(0, animatedValue, 0, 0);
            }
        });
    }

    /**
     * Opens the header in the refreshing state from code; unlike a release it does not call
     * onRefresh.
     */
    public void startRefresh() {
        mCurState = STATE_REFRESHING;
        refreshHeaderUiByState();
        int start = mHeaderView.getPaddingTop();
        int end = 0;
        //执行动画
        changeRefreshHeaderViewPaddingTopAnimation(start, end);
    }

    /**
     * Resets to pull state, which rotates the arrow back, and slides the header back to
     * mInitPaddingTop.
     */
    public void stopRefresh() {
        //隐藏下拉头
        mCurState = STATE_PULL_REFRESH;
        refreshHeaderUiByState();
        int start = mHeaderView.getPaddingTop();
        int end = mInitPaddingTop;
        //执行动画
        changeRefreshHeaderViewPaddingTopAnimation(start, end);

    }


    /**
     * onRefresh follows a release in release-to-refresh state; onLoadMore follows scrolling onto
     * the last row.
     */
    public interface OnRefreshListener {
        public void onRefresh(RefreshListView refreshListView);

        public void onLoadMore(RefreshListView refreshListView);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.mOnRefreshListener = onRefreshListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //要求状态：必须滑动到底部
        if (this.getLastVisiblePosition() == this.getAdapter().getCount() - 1
                && (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING) && mOnRefreshListener != null) {

            //如果正在加载，不处理
            if (!isLoadMoreing) {

                //通知调用者加载更多
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onLoadMore(RefreshListView.this);
                    isLoadMoreing = true;

                }
            }
        }
    }

    private boolean isLoadMoreing;
    private ProgressBar mRefreshFooterViewPb;
    private boolean isLoadMoreSuccess;

    /**
     * 停止加载更多，通知是否成功
     *
     * @param isLoadMoreSuccess 加载是否成功
     */
    public void stopLoadMore(boolean isLoadMoreSuccess) {
        // Clearing the flag lets the next scroll onto the footer trigger onLoadMore again.
        isLoadMoreing = false;
        this.isLoadMoreSuccess = isLoadMoreSuccess;
        // On success the footer shows the spinner and loading text for the next round; on failure
        // the spinner is removed and a retry message shown.
        if (isLoadMoreSuccess) {
            //加载成功
            mRefreshFooterViewPb.setVisibility(VISIBLE);
            mMRefreshFooterViewState.setText("正在加载更多");
        } else {
            //加载失败
            mRefreshFooterViewPb.setVisibility(GONE);
            mMRefreshFooterViewState.setText("加载更多失败,点击重试");
        }
    }

    /**
     * Changes only the footer's text and spinner; it does not touch the load-more flag.
     */
    public void setHasLoadMore(boolean hasMore) {

        if (hasMore) {
            //有更多数据
            mRefreshFooterViewPb.setVisibility(VISIBLE);
            mMRefreshFooterViewState.setText("正在加载更多");
        } else {
            //没有更多数据
            mRefreshFooterViewPb.setVisibility(GONE);
            mMRefreshFooterViewState.setText("没有加载更多");
        }
    }

    /**
     * Required by OnScrollListener; the bottom check is done in onScrollStateChanged instead.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
