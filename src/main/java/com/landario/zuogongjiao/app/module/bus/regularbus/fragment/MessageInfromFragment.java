package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MesssageBean;
import com.landario.zuogongjiao.app.bean.MsgTypeBean;
import com.landario.zuogongjiao.app.common.adapter.MessageAdapter;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.MessageInfromFragmentContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpFragment;
import com.landario.zuogongjiao.app.module.message.MessageActivity;
import com.landario.zuogongjiao.app.module.message.MessageActivityDetailActivity;
import com.landario.zuogongjiao.app.presenter.MessageInfromFragmentPresenterImp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息通知
 */
public class MessageInfromFragment extends
        MvpFragment<MessageInfromFragmentContract.MessageInfromFragmentPresenter> implements
        MessageInfromFragmentContract.MessageInfromFragmentView,
        OnRefreshListener, OnLoadMoreListener, BGAOnRVItemClickListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;
    @BindView(R.id.message_null)
    LinearLayout mMessageNull;
    private MessageAdapter mDataAdapter;
    private List<MesssageBean.Obj.Rows> mDatas = new ArrayList<>();
    private int mTotalPage, mNowPage;

    private long mPreClickTime;// 按钮上次点击的时间
    private int mNewsStatus = 0;

    /**
     * Attaches the view and registers for events before the first request, then shows the loading
     * placeholder until a page of notices arrives.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mvpPresenter.attachView(this);
        EventBus.getDefault().register(this);
        initView();
        setMessageLayoutInfo(R.drawable.icon_error_server, "正在努力为您加载中...");
        initData("1");
    }

    private void setMessageLayoutInfo(int icon, String info) {
        mMessageNull.setVisibility(View.VISIBLE);
        mSwipeToLoadLayout.setVisibility(View.GONE);
        mNullIvIcon.setImageResource(icon);
        mNullTvInfo.setText( info);
    }

    /**
     * Only "NOTICE" reloads. It clears both the backing list and the adapter, because a successful
     * load appends rows and page 1 would otherwise follow the old ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgTypeBeanThread(MsgTypeBean msg) {
        String entity = msg.getMsgType();
        // Switching on a null string throws, so a message without a type is ignored.
        if (entity == null) {
            return;
        }
        switch (entity) {
            case "NOTICE":// 刷新通知
                mDatas.clear();
                mDataAdapter.clear();
                initData("1");
                break;
        }
    }

    private void initView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataAdapter = new MessageAdapter(swipeTarget);
        swipeTarget.setAdapter(mDataAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mDataAdapter.setOnRVItemClickListener(this);
        // Restores the stored unread count, so the dot state is known before the first response.
        mNewsStatus = SPUtils.getInt("news_status",0);
    }

    /**
     * Page numbers are 1-based strings. A network type of "0" shows the no-network placeholder and
     * sends no request.
     */
    private void initData(String page) {

        String NetworkType = PhoneInfoUtil.getNetworkType(activity);
        if (NetworkType.equals ("0")) {
            setMessageLayoutInfo(R.drawable.icon_no_network, getString(R.string.nonet_toast));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("v", PhoneInfoUtil.getVersionName(activity));
        params.put("cityCode", SPUtils.getString("CityCode", ""));
        params.put("page", page);
        // Ten notices per page, which sets how many pages the server reports.
        params.put("rows", "10");// 每页显示的消息数量
        params.put("userId", Config.getUserId());
        mvpPresenter.getAppNoticeList(params);

    }


    /**
     * Shows the dot for any nonzero unread count and stores the count for the next start.
     */
    private void setPoint() {
        if (mNewsStatus == 0) {
            ((MessageActivity) activity).setNoticePoint(false);
        } else {
            ((MessageActivity) activity).setNoticePoint(true);
        }
        SPUtils.putInt("news_status", mNewsStatus);
    }

    @OnClick({R.id.message_null})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_null:
                // Taps on the placeholder within 2000 ms of the last request are ignored. The time
                // is only updated when a request is sent.
                if (System.currentTimeMillis() - mPreClickTime > 2000) {
                    initData("1");
                    mPreClickTime = System.currentTimeMillis();
                }
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        MesssageBean.Obj.Rows rows = mDataAdapter.getData().get(position);
        String status = rows.news_status;
        // Only unread rows ("1") decrement the count. The row is set to "0" in place, so a second
        // tap does not count it again.
        if (!TextUtils.isEmpty (status) && status.equals ("1")) {
            mNewsStatus--;
            rows.news_status = "0";
            mDataAdapter.notifyDataSetChanged();
            setPoint();
        }
        Intent intent = new Intent(activity, MessageActivityDetailActivity.class);
        intent.putExtra("data", rows);
        startActivity(intent);
    }

    @Override
    public void getAppNoticeListSuccess(String result) {
        try {
            MesssageBean bean = new Gson().fromJson(result, MesssageBean.class);
            // An empty page field counts as 0. A non-numeric one throws, and the catch shows the
            // server error placeholder.
            mNowPage = TextUtils.isEmpty (bean.model.nowPage) ? 0 : Integer.valueOf(bean.model.nowPage);
            mTotalPage = TextUtils.isEmpty (bean.model.totalPage) ? 0 : Integer.valueOf(bean.model.totalPage);
            List<MesssageBean.Obj.Rows> rows = bean.model.rows;
            if (rows != null && rows.size() > 0) {
                mMessageNull.setVisibility(View.GONE);
                mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                // The count restarts only when the adapter is empty, that is on the first page.
                // Later pages add to it. For example, 3 unread on page 1 and 2 on page 2 give 5.
                if (mDataAdapter.getData().size() == 0) {
                    mNewsStatus = 0;
                }
                for (MesssageBean.Obj.Rows rs : rows) {
                    if (TextUtils.isEmpty(rs.news_status))continue;
                    if (rs.news_status.equals("1")) {// 为1表示未读消息
                        mNewsStatus++;
                    }
                }
                // More pages exist while nowPage is below totalPage. For example, 2 of 3 shows
                // more, and 3 of 3 does not.
                if (mNowPage < mTotalPage) {
                    swipeLoadMoreFooter.setIsMore(true);
                } else {
                    swipeLoadMoreFooter.setIsMore(false);
                }
                // Rows are appended, so callers must clear the list before reloading page 1.
                mDatas.addAll(rows);
                mDataAdapter.updateData(mDatas);
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);

            } else {
                // A response with no rows sets the count to 0 and replaces the list with the "no
                // notices" placeholder.
                mNewsStatus = 0;
                setMessageLayoutInfo(R.drawable.icon_notice, "暂无通知");
            }
            setPoint();
        } catch (Exception e) {
            setMessageLayoutInfo(R.drawable.icon_error_server, getString(R.string.service_nodata));
            e.printStackTrace();
        }
    }

    @Override
    public void getAppNoticeListFail(String response) {
        setMessageLayoutInfo(R.drawable.icon_error_server, getString(R.string.service_nodata));
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_infrom;
    }

    @Override
    protected MessageInfromFragmentContract.MessageInfromFragmentPresenter createPresenter() {
        return new MessageInfromFragmentPresenterImp();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void stopLoad() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setPresenter(MessageInfromFragmentContract.MessageInfromFragmentPresenter presenter) {
        this.mvpPresenter = presenter;
    }

    @Override
    public void onLoadMore() {
        // Requests nowPage + 1; for example, after page 2 it asks for "3". On the last page it
        // only stops the footer spinner.
        if (mNowPage < mTotalPage) {
            initData(mNowPage + 1 + "");
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // An empty adapter makes the next success recount unread notices from zero.
        mDataAdapter.clear();
        initData("1");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests tagged "message" once the views are destroyed.
        HttpUtils.cancelTag("message");
    }
}
