/*
 * Shows the user's feedback records as a paged pull-to-refresh list, fetched through the
 * presenter, and keeps a count of unread records that drives a marker on the hosting
 * MessageActivity. initData(Bundle) wires up the list, shows a loading placeholder and asks for
 * page 1. The presenter answers through getFeedBackListSuccess or getFeedBackListFail. A refresh
 * or a "SUGGESTION" event clears the list and reloads page 1, while load-more asks for the next
 * page as long as pages remain. mDatas collects every loaded page and is passed whole to the
 * adapter. Tapping an unread row lowers the count, marks the row read locally and opens
 * FeedbackDetailsActivity.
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
import com.landario.zuogongjiao.app.bean.MsgTypeBean;
import com.landario.zuogongjiao.app.bean.ProblemFeedBackListBean;
import com.landario.zuogongjiao.app.common.adapter.OpinionAdapter1;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.MessageFeedbackFragmentContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpFragment;
import com.landario.zuogongjiao.app.presenter.MessageFeedbackFragmentPresenterImp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFeedbackFragment extends MvpFragment<MessageFeedbackFragmentContract.MessageFeedbackFragmentPresenter> implements MessageFeedbackFragmentContract.MessageFeedbackFragmentView ,OnRefreshListener, OnLoadMoreListener, BGAOnRVItemClickListener {
    @BindView(R.id.message_null)
    LinearLayout mMessageNull;
    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Set from the response's current and pages fields, or 0 when either is blank; load-more asks
     * for another page only while mNowPage < mTotalPage.
     */
    private int mNowPage;
    private int mTotalPage;
    private OpinionAdapter1 mDataAdapter;
    /**
     * Holds the records of every page loaded since the last reset, in arrival order. It is cleared
     * before page 1 is requested again, so reloads do not duplicate rows.
     */
    private List<ProblemFeedBackListBean.ModelBean.RecordsBean> mDatas = new ArrayList<>();
    /**
     * Time of the last accepted placeholder tap; taps within 2000 ms of it are ignored.
     */
    private long mPreClickTime;
    private boolean falg = true;
    private boolean clickFalg = false;
    /**
     * Number of records with readState "1" across the loaded pages. initView restores it from
     * "suggestion_status", and setPoint writes it back.
     */
    private int mSuggestionStatus = 0;

   @Override
    public void initData(Bundle savedInstanceState) {
       // The view is attached before any request so the presenter has somewhere to deliver its
       // callbacks.
       mvpPresenter.attachView(this);
       EventBus.getDefault().register(this);
       initView();
       // Keeps the list hidden behind the loading placeholder until a non-empty response reveals
       // it.
       setMessageLayoutInfo(R.drawable.icon_error_server,"正在努力为您加载中...");
       initData("1");
    }

    /**
     *设置加载情况
     */
    private void setMessageLayoutInfo(int resource,String info){
        mMessageNull.setVisibility(View.VISIBLE);
        mSwipeToLoadLayout.setVisibility(View.GONE);
        mNullIvIcon.setImageResource(resource);
        mNullTvInfo.setText(info);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgTypeBeanThread(MsgTypeBean msgTypeBean) {
        String type = msgTypeBean.getMsgType();
        if (type != null) {
            switch (type) {
                case "SUGGESTION":
                    mDatas.clear();
                    mDataAdapter.clear();
                    initData("1");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Must run before any request, because the response callbacks and the click handler use
     * mDataAdapter.
     */
    private void initView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataAdapter = new OpinionAdapter1(swipeTarget);
        swipeTarget.setAdapter(mDataAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mDataAdapter.setOnRVItemClickListener(this);
        mSuggestionStatus = SPUtils.getInt("suggestion_status",0);
    }
    /**
     * pageNumber is a page number passed as a string, with a fixed page size of "10". When the
     * network type is "0", only the no-network placeholder is shown and no request is sent.
     */
    private void initData(String pageNumber) {
        String type = PhoneInfoUtil.getNetworkType(activity);
        if(type.equals("0")){
            setMessageLayoutInfo(R.drawable.icon_no_network,getString(R.string.nonet_toast));
            return;
        }
        String userId = Config.getUserId();
        String cityCode = SPUtils.getString("CityCode", "");

        mvpPresenter.getFeedBackList(pageNumber,"10",userId,cityCode);
    }
    /**
     * The marker shows whenever the count is nonzero, and the count is then persisted. The cast
     * means this fragment must be hosted by MessageActivity.
     */
    private void setPoint(){
        if(mSuggestionStatus == 0){
            ((MessageActivity)activity).setSuggestionPoint(false);
        }else{
            ((MessageActivity)activity).setSuggestionPoint(true);
        }
        SPUtils.putInt("suggestion_status",mSuggestionStatus);
    }

    @OnClick({R.id.message_null})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_null:
                // Example: a previous tap at 4000 ms and a new one at 5000 ms differ by 1000,
                // which is not over 2000, so the new tap is ignored.
                if (System.currentTimeMillis() - mPreClickTime > 2000) {
                    String s = mNullTvInfo.getText().toString();
                    mNullTvInfo.setText("暂未反馈消息记录!");
                    // The text is read before it is overwritten, so a reload happens only when the
                    // placeholder showed something other than the no-record message, such as
                    // loading, error or no network.
                    if(!s.equals("暂未反馈消息记录!")){
                        initData("1");
                    }
                    mPreClickTime = System.currentTimeMillis();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
       return R.layout.fragment_message_feedback;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected MessageFeedbackFragmentContract.MessageFeedbackFragmentPresenter createPresenter() {
        return new MessageFeedbackFragmentPresenterImp();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending HTTP requests tagged "message" once the view is gone.
        HttpUtils.cancelTag("message");
    }

    @Override
    public void setPresenter(MessageFeedbackFragmentContract.MessageFeedbackFragmentPresenter presenter) {
        this.mvpPresenter=presenter;
    }

    @Override
    public void getFeedBackListSuccess(String result) {
        try{
            // Any exception in this block, such as malformed JSON, a null model or records, or a
            // non-numeric page field, falls to the catch and shows the server-error placeholder.
            ProblemFeedBackListBean problemFeedBackListBean = new Gson().fromJson(result, ProblemFeedBackListBean.class);
            if(problemFeedBackListBean!=null){
                List<ProblemFeedBackListBean.ModelBean.RecordsBean> records = problemFeedBackListBean.model.records;
                if(records.size() >= 0){
                    //当前页
                    mNowPage = TextUtils.isEmpty(problemFeedBackListBean.model.current) ? 0 : Integer.valueOf(problemFeedBackListBean.model.current);
                    //总页数
                    mTotalPage = TextUtils.isEmpty(problemFeedBackListBean.model.pages) ? 0 : Integer.valueOf(problemFeedBackListBean.model.pages);
                    // A non-empty page hides the placeholder and reveals the list.
                    if (records != null && records.size() > 0) {
                        mMessageNull.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setVisibility(View.VISIBLE);

                        // The count restarts only when no rows are held yet, which is the first
                        // page after a reset. Later pages add to it: for example, 3 unread on page
                        // 1 plus 2 on page 2 gives 5.
                        if(mDatas.size() == 0){
                            mSuggestionStatus = 0;
                        }
                        for(int i = 0;i<records.size();i++){
                            String readState = records.get(i).readState;
                            if(!TextUtils.isEmpty(readState)){
                                if(readState.equals("1")){
                                    mSuggestionStatus++;
                                }
                            }
                        }
                        // For example, current "2" of pages "3" leaves more to load, while "3" of
                        // "3" does not.
                        if (mNowPage < mTotalPage) {
                            swipeLoadMoreFooter.setIsMore(true);
                        }else {
                            swipeLoadMoreFooter.setIsMore(false);
                        }
                        // New rows are appended, and the whole accumulated list is handed to the
                        // adapter.
                        mDatas.addAll(records);

                        mDataAdapter.updateData(mDatas);

                        // Stops both spinners, because either refresh or load-more could have
                        // issued the request.
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        // An empty page sets the count to 0 and shows the "暂无反馈!" placeholder in
                        // place of the list.
                        mSuggestionStatus = 0;
                        setMessageLayoutInfo(R.drawable.icon_feedback,"暂无反馈!");
                    }
                    // Runs for both empty and non-empty pages, so the marker and the saved count
                    // always follow the latest response.
                    setPoint();
                }
            }
        }catch (Exception e){
            setMessageLayoutInfo(R.drawable.icon_error_server,getString(R.string.service_nodata));
            e.printStackTrace();
        }
    }

    @Override
    public void getFeedBackListFail(String result) {
        // On failure the timeout placeholder replaces the list, and both spinners are stopped.
        setMessageLayoutInfo(R.drawable.icon_no_network,getString(R.string.timeout_net));

        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Does nothing; loading starts from initData(Bundle) instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void stopLoad() {

    }

    @Override
    public void onRefresh() {
        // Clears both lists before page 1 is fetched, so the first-page rule in
        // getFeedBackListSuccess resets the unread count.
        mDatas.clear();
        mDataAdapter.clear();
        initData("1");
    }

    @Override
    public void onLoadMore() {
        // For example, with mNowPage 1 and mTotalPage 3 this requests "2". On the last page the
        // spinner is stopped at once.
        if (mNowPage < mTotalPage) {
            initData((mNowPage + 1)+"");
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Reads the row from the adapter, which updateData filled from mDatas.
        List<ProblemFeedBackListBean.ModelBean.RecordsBean> data = mDataAdapter.getData();
        ProblemFeedBackListBean.ModelBean.RecordsBean recordsBean = data.get(position);
        String readState = recordsBean.readState;
        // Only readState "1" counts as unread. The row is marked "0" locally, the count drops by
        // one and the marker is updated. No server call is made here.
        if(!TextUtils.isEmpty(readState)){
            if(readState.equals("1")){
                mSuggestionStatus--;
                recordsBean.readState = "0";
                mDataAdapter.notifyDataSetChanged();
                setPoint();
            }
        }
        Intent intent = new Intent(activity, FeedbackDetailsActivity.class);
        // The detail screen receives only the record's problemId.
        intent.putExtra("problemId",recordsBean.problemId);
        startActivity(intent);
    }
}
