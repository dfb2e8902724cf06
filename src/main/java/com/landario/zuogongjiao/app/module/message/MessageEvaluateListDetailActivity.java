/*
 * Shows one evaluation passed in through the intent: its star rating and matching caption, the
 * route and station, the user's comment and time, the chosen labels in a flowing list, and any
 * response with its time. onCreate binds the views, and initData reads the position and Parcelable
 * item extras and fills the views only when an item is present. When the item carries a response,
 * its id is posted with read state "1" through the Retrofit service, with empty success and error
 * callbacks.
 */
package com.landario.zuogongjiao.app.module.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MesssageEvaluateBean;
import com.landario.zuogongjiao.app.common.adapter.MessageEvaluateListDetailAdapter;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.view.CircleImageView;
import com.landario.zuogongjiao.app.common.view.FlowLayoutManager;
import com.landario.zuogongjiao.app.common.view.RatingBar;
import com.landario.zuogongjiao.app.common.view.SpaceItemDecoration;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;

import java.util.LinkedList;
import java.util.List;

public class MessageEvaluateListDetailActivity extends MvpActivity {

    @BindView(R.id.my_service_back)
    ImageView myServiceBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.bus_go_to)
    TextView busGoTo;
    @BindView(R.id.up_station_name)
    TextView upStationName;
    @BindView(R.id.star)
    RatingBar star;
    @BindView(R.id.star_tv_num)
    TextView starTvNum;
    @BindView(R.id.user_icon_iv)
    CircleImageView userIconIv;
    @BindView(R.id.user_tv_time)
    TextView userTvTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.user_content_tv)
    TextView userContentTv;
    @BindView(R.id.bus_tv_name)
    TextView busTvName;
    @BindView(R.id.bus_tv_time)
    TextView busTvTime;
    @BindView(R.id.bus_tv_content)
    TextView busTvContent;
    @BindView(R.id.message_re_bgicon)
    RelativeLayout mMessageReBgicon;
    @BindView(R.id.message_tv_icon_name)
    TextView mMessageTvIconName;
    /**
     * Five circle backgrounds chosen by list position for entries whose city is not 坐公交.
     */
    private Integer[] mIcons;
    /**
     * Position of the item in the fragment's list; 0 when the extra is absent.
     */
    private int mPosition;
    private MesssageEvaluateBean.ModelBean.EvaluationListBean mEvaluationListBean;
    private MessageEvaluateListDetailAdapter mAdapter;

    /**
     * No presenter; the one network call goes straight through RetrofitManage.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIcons = new Integer[]{R.drawable.shape_message_circle_1,
                R.drawable.shape_message_circle_2,
                R.drawable.shape_message_circle_3,
                R.drawable.shape_message_circle_4,
                R.drawable.shape_message_circle_5};

        // The adapter has to exist before the label list is handed to it further down.
        initRecycleView();
        mPosition = getIntent().getIntExtra("position", 0);
        mEvaluationListBean = getIntent().getParcelableExtra("item");
        if (mEvaluationListBean != null) {

            // The rating is shown read-only.
            star.setClickable(false);
            star.setStar(mEvaluationListBean.star);
            // Star values outside 1 to 5 leave the caption as the layout set it.
            switch (mEvaluationListBean.star) {
                case 1:
                    starTvNum.setText("非常不满意，各方面都很差");
                    break;
                case 2:
                    starTvNum.setText("不满意，比较差");
                    break;
                case 3:
                    starTvNum.setText("一般，还需改善");
                    break;
                case 4:
                    starTvNum.setText("比较满意，仍可改善");
                    break;
                case 5:
                    starTvNum.setText("非常满意，无可挑剔");
                    break;
            }

            // The city name picks the badge: 坐公交 gets the app icon and no badge text, any other
            // city a rotating circle with the city name, and no city the app icon with both names
            // cleared.
            if (!TextUtils.isEmpty(mEvaluationListBean.cityName)) {
                if (mEvaluationListBean.cityName.equals("坐公交")) {
                    mMessageReBgicon.setBackgroundResource(R.drawable.icon_news_app);
                    mMessageTvIconName.setText("");
                    busTvName.setText("坐公交");

                } else {
                    // Position modulo 5 keeps the index inside mIcons, e.g. position 7 picks
                    // shape_message_circle_3.
                    mMessageReBgicon.setBackgroundResource(mIcons[mPosition % 5]);
                    mMessageTvIconName.setText(mEvaluationListBean.cityName);
                    busTvName.setText(mEvaluationListBean.cityName + "公交");
                }
            } else {
                mMessageReBgicon.setBackgroundResource(R.drawable.icon_news_app);
                mMessageTvIconName.setText("");
                busTvName.setText("");
            }


            if (mEvaluationListBean.userEvaluationResponse != null) {
                String responseTime = mEvaluationListBean.userEvaluationResponse.responseTime;

                if (!TextUtils.isEmpty(responseTime)) {
                    String s = DateUtils.formatDate2(responseTime);
                    busTvTime.setText(s);
                }
                busTvContent.setText(mEvaluationListBean.userEvaluationResponse.responseContent);

                // Only entries with a response report a read state, and the call is made on every
                // opening whatever the current state.
                String id = mEvaluationListBean.userEvaluationResponse.id;
                sendReadStatue(id, "1");
            }

            busGoTo.setText(mEvaluationListBean.routeName + "  开往" + mEvaluationListBean.endStation);
            upStationName.setText(mEvaluationListBean.station);
            userContentTv.setText(mEvaluationListBean.comment);

            // The avatar comes from the saved login profile, not from the evaluation; the value
            // image or an empty string falls back to the default head icon.
            String icon = LoginSpUtils.getString("profile_image_url", "");
            if (!TextUtils.isEmpty(icon)) {
                if (icon.equals("image")) {
                    userIconIv.setImageResource(R.drawable.icon_head);
                } else {
                    Glide.with(this).load(icon).into(userIconIv);
                }
            } else {
                userIconIv.setImageResource(R.drawable.icon_head);
            }

            String evaluationTime = mEvaluationListBean.evaluationTime;
            if (!TextUtils.isEmpty(evaluationTime)) {
                String s1 = DateUtils.formatDate2(evaluationTime);
                userTvTime.setText(s1);
            }

            // Each label's selectLabelName is collected in order and shown in the flow list.
            if (mEvaluationListBean.userEvaluationLabelList != null) {
                List<String> stringList = new LinkedList<>();
                List<MesssageEvaluateBean.ModelBean.EvaluationListBean.UserEvaluationLabelListBean> userEvaluationLabelList = mEvaluationListBean.userEvaluationLabelList;
                for (MesssageEvaluateBean.ModelBean.EvaluationListBean.UserEvaluationLabelListBean userEvaluationLabelListBean : userEvaluationLabelList) {
                    stringList.add(userEvaluationLabelListBean.selectLabelName);
                }

                mAdapter.updateData(stringList);
            }
        }

    }

    /**
     * FlowLayoutManager wraps the labels across lines, with 5 dp of spacing converted to pixels.
     */
    private void initRecycleView() {
        FlowLayoutManager layoutManager = new FlowLayoutManager(this, true);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5)));

        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MessageEvaluateListDetailAdapter(recyclerView, R.layout.messageevaluate);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the back-button click to this activity's content
        // view.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_messageevaluatelist;
    }

    @OnClick(R.id.my_service_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_service_back:
                finish();
                break;
        }
    }

    /**
     * Posts the read state for the given response id; compose switches schedulers, and both
     * results are ignored, so a failure leaves the screen unchanged.
     */
    private void sendReadStatue(String id, String readState) {
        RetrofitManage.getInstance().getService("http://api.example:10002/")
                .sendReadStatue(id, readState)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {

                    }

                    @Override
                    protected void onSuccess(String json) {

                    }
                });
    }
}
