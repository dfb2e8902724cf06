/*
 * Shows a paged list of evaluations in a pull-to-refresh RecyclerView, fetching pages through the
 * presenter and keeping a count of loaded entries whose readState is "0". initData(Bundle) wires
 * the views and requests page 1. The presenter answers through getEvaluateListSuccess or
 * getEvaluateListFail, which fill mDatas, track the current and total page, and switch between the
 * list and a placeholder layout. Refresh, a tap on the placeholder and a posted MsgTypeBean of
 * type EVALUATION each request page 1 again, while load-more asks for the next page as long as one
 * remains. setPoint pushes the count to the hosting MessageActivity's evaluate marker and stores
 * it under evaluation_status after each non-empty or empty successful response and after each item
 * click.
 */
package com.landario.zuogongjiao.app.module.message;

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
import com.landario.zuogongjiao.app.bean.MesssageEvaluateBean;
import com.landario.zuogongjiao.app.bean.MsgTypeBean;
import com.landario.zuogongjiao.app.common.adapter.MessageEvaluateAdapter;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.MessageEvaluateFragmentContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpFragment;
import com.landario.zuogongjiao.app.presenter.MessageEvaluateFragmentPresenterImp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MessageEvaluateFragment extends MvpFragment<MessageEvaluateFragmentContract.MessageEvaluateFragmentPresenter> implements MessageEvaluateFragmentContract.MessageEvaluateFragmentView, OnRefreshListener, OnLoadMoreListener,  BGAOnRVItemClickListener {

    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;
    @BindView(R.id.message_null)
    LinearLayout mMessageNull;
    /**
     * Time in milliseconds of the last accepted placeholder tap; starting at 0 lets the first tap
     * through.
     */
    private long mPreClickTime;
    private MessageEvaluateAdapter mDataAdapter;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Accumulates every page received since the last clear; the adapter is handed this whole list
     * after each page.
     */
    private List<MesssageEvaluateBean.ModelBean.EvaluationListBean> mDatas = new ArrayList<>();
    /**
     * Page numbers as reported by the response's current and pages fields, 0 when missing;
     * onLoadMore compares them to decide whether to ask for another page.
     */
    private int mNowPage = 0;
    private int mTotalPage = 0;
    /**
     * Number of loaded entries whose readState is "0", seeded from the evaluation_status
     * preference so the marker has a value before the first response.
     */
    private int mEvaluationStatus = 0;

    @Override
    public void initData(Bundle bundle) {
        // The presenter is attached before the first request below, since its results come back
        // through getEvaluateListSuccess or getEvaluateListFail.
        mvpPresenter.attachView(this);
        // Registration lets MsgTypeBeanThread receive posted events on the main thread.
        EventBus.getDefault().register(this);
        initView();

        // The placeholder stays up with a loading message until a response with entries hides it.
        setMessageLayoutInfo(R.drawable.icon_error_server, "正在努力为您加载中...");

        initData("1");
    }

    /**
     * Shows the placeholder with the given icon and text and hides the whole list; used for the
     * loading, empty, offline and error states.
     */
    private void setMessageLayoutInfo(int icon, String info) {
        mMessageNull.setVisibility(View.VISIBLE);
        mSwipeToLoadLayout.setVisibility(View.GONE);
        mNullIvIcon.setImageResource(icon);
        mNullTvInfo.setText(info);
    }

    /**
     * Reloads from page 1 when an EVALUATION type is posted; clearing mDatas first makes the
     * response rebuild the list and reset the count instead of appending. Other types and a null
     * type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgTypeBeanThread(MsgTypeBean typeBean) {
        String type = typeBean.getMsgType();
        if (type == null) {
            return;
        }

        switch (type) {
            case "EVALUATION":
                mDatas.clear();
                initData("1");
                break;
        }
    }


    private void initView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataAdapter = new MessageEvaluateAdapter(swipeTarget);
        swipeTarget.setAdapter(mDataAdapter);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mDataAdapter.setOnRVItemClickListener(this);

        // Restores the count saved by setPoint on a previous run.
        mEvaluationStatus = SPUtils.getInt("evaluation_status", 0);
    }

    /**
     * Requests one page of ten entries for the current user and the stored CityCode, with the page
     * passed as text such as "1". A network type of "0" shows the no-network placeholder and sends
     * no request.
     */
    private void initData(String page) {

        if (PhoneInfoUtil.getNetworkType(activity).equals("0")) {
            setMessageLayoutInfo(R.drawable.icon_no_network, getString(R.string.nonet_toast));
            return;
        }

        mvpPresenter.getEvaluateList(Config.getUserId(), SPUtils.getString("CityCode", ""), page, "10");

    }


    /**
     * Turns the activity's evaluate marker on when the count is nonzero and off at zero, then
     * saves the count so initView can restore it. The cast requires the fragment to sit in
     * MessageActivity.
     */
    private void setPoint() {
        if (mEvaluationStatus == 0) {
            ((MessageActivity) activity).setEvaluatePoint(false);
        } else {
            ((MessageActivity) activity).setEvaluatePoint(true);
        }

        SPUtils.putInt("evaluation_status", mEvaluationStatus);
    }

    @Override
    public void getEvaluateListSuccess(String json) {
        try {
            // The success flag is read straight from the JSON first; false shows the server-error
            // placeholder.
            if (new JSONObject(json).getBoolean("success")) {

                MesssageEvaluateBean messsageEvaluateBean = new Gson().fromJson(json, MesssageEvaluateBean.class);

                if (messsageEvaluateBean != null && messsageEvaluateBean.success) {
                    MesssageEvaluateBean.ModelBean model = messsageEvaluateBean.model;

                    // A non-numeric page value throws here and ends in the catch block's error
                    // placeholder.
                    mNowPage = TextUtils.isEmpty(messsageEvaluateBean.model.current) ? 0 : Integer.valueOf(messsageEvaluateBean.model.current);
                    mTotalPage = TextUtils.isEmpty(messsageEvaluateBean.model.pages) ? 0 : Integer.valueOf(messsageEvaluateBean.model.pages);

                    List<MesssageEvaluateBean.ModelBean.EvaluationListBean> evaluationList = model.evaluationList;
                    if (evaluationList != null && evaluationList.size() > 0) {
                        mMessageNull.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setVisibility(View.VISIBLE);

                        // Only a response that starts a fresh list resets the count; later pages
                        // add to it, e.g. 3 entries with readState "0" on page 1 and 2 on page 2
                        // give 5.
                        if (mDatas.size() == 0) {
                            mEvaluationStatus = 0;
                        }

                        for (int i = 0; i < evaluationList.size(); i++) {
                            MesssageEvaluateBean.ModelBean.EvaluationListBean evaluationListBean = evaluationList.get(i);
                            MesssageEvaluateBean.ModelBean.EvaluationListBean.UserEvaluationResponseBean userEvaluationResponse = evaluationListBean.userEvaluationResponse;
                            if (userEvaluationResponse != null) {
                                String readState = userEvaluationResponse.readState;
                                if (!TextUtils.isEmpty(readState)) {
                                    if (readState.equals("0")) {
                                        mEvaluationStatus++;
                                    }
                                }
                            }
                        }


                        // With current 1 and pages 3 the footer offers more; on page 3 of 3 it
                        // shows the end.
                        if (mNowPage < mTotalPage) {
                            swipeLoadMoreFooter.setIsMore(true);
                        } else {
                            swipeLoadMoreFooter.setIsMore(false);
                        }
                        mDatas.addAll(evaluationList);
                        mDataAdapter.updateData(mDatas);

                        // Stops both spinners, whichever gesture started the request.
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        // A page with no entries shows the empty placeholder and clears the
                        // marker, even if earlier pages had been loaded.
                        mEvaluationStatus = 0;
                        setMessageLayoutInfo(R.drawable.icon_evaluation, "暂无评价");
                    }

                    setPoint();

                }
            } else {
                setMessageLayoutInfo(R.drawable.icon_error_server, getString(R.string.service_nodata));
            }
        } catch (Exception e) {
            setMessageLayoutInfo(R.drawable.icon_error_server, getString(R.string.service_nodata));
            e.printStackTrace();
        }
    }

    @Override
    public void getEvaluateListFail(String end) {
        // Any failure replaces the list with the timeout placeholder, a failed load-more included.
        setMessageLayoutInfo(R.drawable.icon_no_network, getString(R.string.timeout_net));
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Empties the visible list before page 1 is requested again.
        mDataAdapter.clear();
        initData("1");
    }

    @Override
    public void onLoadMore() {
        // With mNowPage 2 and mTotalPage 3 this asks for "3"; once they are equal the load-more
        // spinner is just stopped.
        if (mNowPage < mTotalPage) {
            initData((mNowPage + 1) + "");
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Position indexes the adapter's current data, which updateData filled from mDatas.
        MesssageEvaluateBean.ModelBean.EvaluationListBean evaluationListBean = mDataAdapter.getData().get(position);

        Intent intent = new Intent(activity, MessageEvaluateListDetailActivity.class);
        MesssageEvaluateBean.ModelBean.EvaluationListBean.UserEvaluationResponseBean userEvaluationResponse = evaluationListBean.userEvaluationResponse;

        if (userEvaluationResponse != null) {
            String readState = userEvaluationResponse.readState;
            if (!TextUtils.isEmpty(readState)) {
                // Opening an entry whose readState is "0" marks it "1" locally and lowers the
                // count by one, so the marker updates at once while the detail screen reports the
                // read state to the server.
                if (readState.equals("0")) {
                    mEvaluationStatus--;

                    userEvaluationResponse.readState = "1";
                    mDataAdapter.notifyDataSetChanged();
                }
            }
        }

        intent.putExtra("position", position);
        // The detail activity reads these back as the position and a Parcelable item.
        intent.putExtra("item", evaluationListBean);
        startActivity(intent);

        setPoint();
    }

    @Override
    protected MessageEvaluateFragmentContract.MessageEvaluateFragmentPresenter createPresenter() {
        return new MessageEvaluateFragmentPresenterImp();
    }

    /**
     * Tapping the placeholder retries page 1 at most once per 2000 ms: after an accepted tap at
     * 10000, a tap at 11500 is ignored and one at 12100 reloads.
     */
    @OnClick({R.id.message_null})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_null:
                long nowTime = System.currentTimeMillis();
                if (nowTime - mPreClickTime > 2000) {
                    initData("1");
                    mPreClickTime = System.currentTimeMillis();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests under the "message" tag as the views are torn down.
        HttpUtils.cancelTag("message");

    }

    @Override
    public void setPresenter(MessageEvaluateFragmentContract.MessageEvaluateFragmentPresenter presenter) {
        mvpPresenter = presenter;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void stopLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_evaluate;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

}
