/*
 * Shows one feedback thread, chosen by the "problemId" intent extra, and lets the user reply to
 * it. initData asks the presenter for the details and builds a list. That list's header, made in
 * initHeadView, holds the avatar, time, text, up to three images behind an expand toggle, and a
 * flow of problem tags. getFeedBackDetailsSuccess fills the header and gives model.list to the
 * list adapter. A reply goes out through sendFeedBack, and on success the input is cleared and the
 * details are fetched again so the new reply appears.
 */
package com.landario.zuogongjiao.app.module.message;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.FeedBackDetailsBean;
import com.landario.zuogongjiao.app.common.adapter.FeedbackDetailsAdapter;
import com.landario.zuogongjiao.app.common.adapter.MessageEvaluateListDetailAdapter;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.CircleImageView;
import com.landario.zuogongjiao.app.common.view.FlowLayoutManager;
import com.landario.zuogongjiao.app.common.view.SpaceItemDecoration;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.FeedbackDetailsActivityContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.FeedbackDetailsActivityPresenterImp;

import java.util.LinkedList;
import java.util.List;

/**
 * @description: 意见反馈详情
 **/
public class FeedbackDetailsActivity extends MvpActivity<FeedbackDetailsActivityContract.FeedbackDetailsActivityPresenter>
        implements FeedbackDetailsActivityContract.FeedbackDetailsActivityView {


    @BindView(R.id.my_service_back)
    ImageView myServiceBack;
    @BindView(R.id.feedback_details_rv)
    LuRecyclerView feedbackDetailsRv;
    @BindView(R.id.rl_send)
    RelativeLayout rl_send;
    @BindView(R.id.suggestion_edt_content)
    EditText suggestion_edt_content;
    @BindView(R.id.suggestion_tv_commit)
    TextView suggestionTvCommit;

    /**
     * Id of the shown thread. It is used both to fetch details and to send replies; when it is
     * empty, no details request is made.
     */
    private String mProblemId;
    private FeedbackDetailsAdapter mAdapter;

    //头布局
    private CircleImageView mUser_icon_iv;
    private TextView mItem_user_time, mFeedback_tv_cont, mTv_an;
    private ImageView mFeedback_iv1, mFeedback_iv2, mFeedback_iv3;
    private LinearLayout mFeedback_ll;
    private RecyclerView mItem_recyclerView;
    private MessageEvaluateListDetailAdapter mMAdapter;
    private FeedBackDetailsBean mFeedBackDetailsBean;
    /**
     * Tracks whether the image block is expanded. It starts false, so the first tap on the toggle
     * expands it.
     */
    private boolean isAn = false;

    /**
     * The header views written by getFeedBackDetailsSuccess are the ones created in
     * initRecycleView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mvpPresenter.attachView(this);
        mProblemId = getIntent().getStringExtra("problemId");
        if (!TextUtils.isEmpty(mProblemId)) {
            mvpPresenter.getFeedBackDetails(mProblemId);
        }
        initRecycleView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycleView() {
        // Wrapping the adapter in LuRecyclerViewAdapter makes a header view possible. Load-more is
        // off, so the list shows exactly what one details call returns.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        feedbackDetailsRv.setLayoutManager(manager);
        mAdapter = new FeedbackDetailsAdapter(feedbackDetailsRv, R.layout.item_feedback_details);
        LuRecyclerViewAdapter adapter = new LuRecyclerViewAdapter(mAdapter);
        View view = initHeadView();
        adapter.addHeaderView(view);
        feedbackDetailsRv.setAdapter(adapter);
        feedbackDetailsRv.setLoadMoreEnabled(false);
    }

    @Override
    protected FeedbackDetailsActivityContract.FeedbackDetailsActivityPresenter createPresenter() {
        return new FeedbackDetailsActivityPresenterImp();
    }

    @Override
    public void setPresenter(FeedbackDetailsActivityContract.FeedbackDetailsActivityPresenter persenter) {
        mvpPresenter = persenter;
    }

    @OnClick({R.id.my_service_back,R.id.suggestion_tv_commit,R.id.suggestion_tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_service_back:
                finish();
                break;
            // Commit only reveals the send bar and hides itself. The actual request is made by
            // suggestion_tv_send.
            case R.id.suggestion_tv_commit:
                rl_send.setVisibility(View.VISIBLE);
                suggestionTvCommit.setVisibility(View.GONE);
                break;
            case R.id.suggestion_tv_send:
                // Empty input sends nothing. A reply carries the user id, the stored screen_name
                // and the stored CityCode.
                String cont = suggestion_edt_content.getText().toString();
                if (!TextUtils.isEmpty(cont)) {
                    mvpPresenter.sendFeedBack(mProblemId, Config.getUserId(), cont, LoginSpUtils.getString("screen_name", ""),SPUtils.getString("CityCode",""));
                }
                break;
            default:
                break;
        }
    }

    private View initHeadView() {
        // Inflating with the list as parent but not attached gives the header its layout params;
        // the header adapter adds it later.
        View inflate = LayoutInflater.from(this).inflate(R.layout.feedback_details_head, feedbackDetailsRv, false);
        mUser_icon_iv = inflate.findViewById(R.id.user_icon_iv);
        mItem_user_time = inflate.findViewById(R.id.item_user_time);
        mFeedback_tv_cont = inflate.findViewById(R.id.feedback_tv_cont);
        mFeedback_iv1 = inflate.findViewById(R.id.feedback_iv1);
        mFeedback_iv2 = inflate.findViewById(R.id.feedback_iv2);
        mFeedback_iv3 = inflate.findViewById(R.id.feedback_iv3);
        mItem_recyclerView = inflate.findViewById(R.id.item_recyclerView);
        mFeedback_ll = inflate.findViewById(R.id.feedback_ll);
        mTv_an = inflate.findViewById(R.id.tv_an);
        mTv_an.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips isAn, swaps the label and arrow icon, and shows or hides the
                // image block mFeedback_ll.
                if (isAn) {//是true,说明当前是展开状态,点击后收起
                    isAn = false;
                    mTv_an.setText("展开");
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_an);
                    ///这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTv_an.setCompoundDrawables(null, null, drawable, null);//设置到控件中
                    mFeedback_ll.setVisibility(View.GONE);
                } else {//是false,说明当前是收起状态,点击后展开
                    isAn = true;
                    mTv_an.setText("收起");
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_pack_up);
                    ///这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTv_an.setCompoundDrawables(null, null, drawable, null);//设置到控件中
                    mFeedback_ll.setVisibility(View.VISIBLE);
                }
            }
        });
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(this, true);
        // Problem tags flow across rows with 5dp spacing, converted to pixels for this screen.
        mItem_recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5)));//添加每条Item的间距Decoration
        mItem_recyclerView.setLayoutManager(flowLayoutManager);
        mMAdapter = new MessageEvaluateListDetailAdapter(mItem_recyclerView, R.layout.messageevaluate);
        mItem_recyclerView.setAdapter(mMAdapter);
        return inflate;
    }

    @Override
    public void getFeedBackDetailsSuccess(String data) {
        try {
            Gson gson = new Gson();
            mFeedBackDetailsBean = gson.fromJson(data, FeedBackDetailsBean.class);
            FeedBackDetailsBean.ModelBean model = mFeedBackDetailsBean.model;

            // The avatar comes from the logged-in user's stored profile_image_url, not from the
            // response. An empty value or the literal "image" falls back to the default head icon.
            String url = LoginSpUtils.getString("profile_image_url", "");
            if (!TextUtils.isEmpty(url) && !url.equals("image")) {
                Glide.with(this)
                        .load(url)
                        .into(mUser_icon_iv);

            } else {
                mUser_icon_iv.setImageResource(R.drawable.icon_head);
            }
            mItem_user_time.setText(DateUtils.formatDate2(model.createTime));
            mFeedback_tv_cont.setText(model.comment);
            // imageUrl is a comma-separated list of up to three URLs. With no comma, the whole
            // string is one URL. Otherwise split sets the count: "a,b" gives 2 and shows iv1 and
            // iv2. "a," gives 1, because split drops trailing empty strings. INVISIBLE rather than
            // GONE keeps the unused slots' space, so the shown images keep their positions. More
            // than three parts matches no branch and leaves the images as they were.
            if (!TextUtils.isEmpty(model.imageUrl)) {
                mTv_an.setVisibility(View.VISIBLE);
                if (model.imageUrl.lastIndexOf(",") == -1) {
                    mFeedback_iv1.setVisibility(View.VISIBLE);
                    mFeedback_iv2.setVisibility(View.INVISIBLE);
                    mFeedback_iv3.setVisibility(View.INVISIBLE);
                    Glide.with(this)
                            .load(model.imageUrl)
                            .into(mFeedback_iv1);
                } else if (model.imageUrl.split(",").length == 1) {
                    mFeedback_iv1.setVisibility(View.VISIBLE);
                    mFeedback_iv2.setVisibility(View.INVISIBLE);
                    mFeedback_iv3.setVisibility(View.INVISIBLE);
                    Glide.with(this)
                            .load(model.imageUrl.split(",")[0])
                            .into(mFeedback_iv1);
                } else if (model.imageUrl.split(",").length == 2) {
                    mFeedback_iv1.setVisibility(View.VISIBLE);
                    mFeedback_iv2.setVisibility(View.VISIBLE);
                    mFeedback_iv3.setVisibility(View.INVISIBLE);
                    Glide.with(this)
                            .load(model.imageUrl.split(",")[0])
                            .into(mFeedback_iv1);
                    Glide.with(this)
                            .load(model.imageUrl.split(",")[1])
                            .into(mFeedback_iv2);
                } else if (model.imageUrl.split(",").length == 3) {
                    mFeedback_iv1.setVisibility(View.VISIBLE);
                    mFeedback_iv2.setVisibility(View.VISIBLE);
                    mFeedback_iv3.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(model.imageUrl.split(",")[0])
                            .into(mFeedback_iv1);
                    Glide.with(this)
                            .load(model.imageUrl.split(",")[1])
                            .into(mFeedback_iv2);
                    Glide.with(this)
                            .load(model.imageUrl.split(",")[2])
                            .into(mFeedback_iv3);
                }
            } else {
                // With no images, the expand toggle is hidden.
                mTv_an.setVisibility(View.GONE);
            }
            mAdapter.updateData(model.list);
            String problems = model.problems;
            // problems is also comma separated: "a,b" becomes two tags. An empty value hides the
            // tag list.
            if (!TextUtils.isEmpty(problems)) {
                List<String> list = new LinkedList<>();
                String[] split = problems.split(",");
                for (int i = 0; i < split.length; i++) {
                    list.add(split[i]);
                }
                mMAdapter.updateData(list);
                mItem_recyclerView.setVisibility(View.VISIBLE);
            } else {
                mItem_recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getFeedBackDetailsFail(String message) {
        LogUtil.e(message);
    }

    @Override
    public void sendFeedBackSuccess(String data) {
        try {
            // The send bar stays open. Refetching by mProblemId brings the new reply into the
            // list.
            suggestion_edt_content.setText("");
            mvpPresenter.getFeedBackDetails(mProblemId);
            ToastUtils.showShortToast(this, "提交成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendFeedBackFail(String message) {
        // The typed text is kept, so the user can resend it.
        ToastUtils.showShortToast(this, "提交失败,请重试");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_details;
    }
}
