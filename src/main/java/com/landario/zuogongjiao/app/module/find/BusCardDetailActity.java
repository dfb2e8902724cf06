/*
 * Shows a bus card's transaction records and lets the user filter them by type (all, deposit,
 * consume, refund, cash). The no-argument initData requests the virtual-card data once, parses it,
 * caches five lists and shows the combined history. Tapping the title area opens a popup of the
 * other types. The popup's mCallback then swaps the adapter's contents from those cached lists
 * without a new request. Every branch toggles between the list and the mMessageNull empty-state
 * panel, so exactly one of them is visible.
 */
package com.landario.zuogongjiao.app.module.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BusCardDetailBean;
import com.landario.zuogongjiao.app.common.adapter.BusCardDetailAdapter;
import com.landario.zuogongjiao.app.common.utils.CommonUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能描述：交易记录
 */
public class BusCardDetailActity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.detail_listview)
    ListView mDetailListview;
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.card_detail_his_title)
    TextView mCardDetailHisTitle;
    /**
     * These five lists hold the sections of the last successful response. They stay null until a
     * response passes the authentication check, and each filter branch in mCallback tests them for
     * that reason.
     */
    private List<BusCardDetailBean.Obj.AccountHistory> mAccountHistory;
    private List<BusCardDetailBean.Obj.AccountDepositHistory> mAccountDepositHistory;
    private List<BusCardDetailBean.Obj.AccountConsumeHistory> mAccountConsumeHistory;
    private List<BusCardDetailBean.Obj.AccountRefundHistory> mAccountRefundHistory;
    private List<BusCardDetailBean.Obj.AccountCashHistory> mAccountCashHistory;
    private BusCardDetailAdapter mAdapter;
    @BindView(R.id.title_tv_right)
    TextView mTitleTvRight;
    @BindView(R.id.message_null)
    LinearLayout mMessageNull;
    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;
    /**
     * Holds the code of the active filter, "0" to "4", matching the leading number of the entries
     * in mAllTypeList.
     */
    private String mType = "0";
    /**
     * Each entry is "code,label", and its index equals its code, so onClick can drop a type by
     * index.
     */
    private List<String> mAllTypeList = Arrays.asList("0,全部", "1,充值", "2,消费", "3,退款","4,提现");
    /**
     * Rebuilt on every popup open, because the Arrays.asList list above is fixed-size and cannot
     * have entries removed.
     */
    private List<String> mCurrentTypeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_detail;
    }

    /**
     * The adapter is attached before the request starts so the success handler only has to fill
     * it. The right-hand label starts as "全部", matching the initial mType of "0".
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new BusCardDetailAdapter(this);
        mDetailListview.setAdapter(mAdapter);
        mTvBusTitle.setText("交易记录");
        mTitleTvRight.setVisibility(View.VISIBLE);
        mTitleTvRight.setText("全部");
        initData();
    }

    /**
     * Sends the city code saved in SPUtils (empty if none), the Config key and the user id.
     * Transformer.switchSchedulers is applied to the request, and the progress dialog is dismissed
     * on both the error path and the success path.
     */
    protected void initData() {
        showProgressDialog(true, context);
        RetrofitManage.getInstance().getService("https://transit-api.example:10001/")
                .virtualCard(SPUtils.getString("CityCode", ""),Config.getKey(),Config.getUserId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        dismissProgressDialog();
                    }

                    @Override
                    protected void onSuccess(String result) {
                        try {
                            dismissProgressDialog();
                            // The response is read twice: a JSONObject for the success flag and
                            // message, then Gson for the typed bean. When success is false, the
                            // server's msg is toasted and the views are left as they were.
                            JSONObject jsonObject = new JSONObject(result);
                            boolean success = jsonObject.getBoolean("success");
                            if (!success) {
                                ToastUtils.showShortToast(context, jsonObject.getString("msg"));
                                return;
                            }
                            BusCardDetailBean busCardDetailBean = new Gson().fromJson(result, BusCardDetailBean.class);
                            BusCardDetailBean.Obj obj = busCardDetailBean.model;

                            // Only a status of exactly "1" passes. Null, empty or any other value
                            // shows the authentication-failed panel and returns before the lists
                            // are cached, so later filter choices fall to their empty states.
                            String accountHistoryStatus = obj.accountHistoryStatus;
                            if (TextUtils.isEmpty(accountHistoryStatus) || !accountHistoryStatus.equals("1")) {
                                ToastUtils.showShortToast(context, "身份验证失败");
                                mMessageNull.setVisibility(View.VISIBLE);
                                mDetailListview.setVisibility(View.GONE);
                                mNullIvIcon.setImageResource(R.drawable.icon_authentication_failed);
                                mNullTvInfo.setText("身份验证失败");
                                return;
                            }

                            // All five sections are cached at once so that switching filters needs
                            // no further request. Only the combined history is shown at first.
                            mAccountHistory = obj.accountHistory;
                            mAccountDepositHistory = obj.accountDepositHistory;
                            mAccountConsumeHistory = obj.accountConsumeHistory;
                            mAccountRefundHistory = obj.accountRefundHistory;
                            mAccountCashHistory = obj.accountCashHistory;
                            if (mAccountHistory != null && mAccountHistory.size() > 0) {
                                mAdapter.setAccountHistory(mAccountHistory, "0");
                                mAdapter.notifyDataSetChanged();
                                mMessageNull.setVisibility(View.GONE);
                                mDetailListview.setVisibility(View.VISIBLE);
                            } else {
                                mMessageNull.setVisibility(View.VISIBLE);
                                mDetailListview.setVisibility(View.GONE);
                                mNullIvIcon.setImageResource(R.drawable.icon_message_record);
                                mNullTvInfo.setText("暂无公交卡明细!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Copies the full type list, drops the entry for the label currently shown, and opens the
     * popup anchored to mTitleTvRight. A 90dp value, converted by UIUtils.dip2Px, is passed along
     * with mCallback to handle the choice.
     */
    @Override
    @OnClick(R.id.rl_title_map)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_map:
                mCurrentTypeList.clear();
                mCurrentTypeList.addAll(mAllTypeList);
                String desc = mTitleTvRight.getText().toString();
                // Hide the currently selected type from the popup
                switch (desc) {
                    case "充值":
                        // For example, with "消费" shown, remove(2) drops "2,消费", leaving 全部, 充值, 退款
                        // and 提现. Any unmatched label, including "全部", removes index 0.
                        mCurrentTypeList.remove(1);
                        break;
                    case "消费":
                        mCurrentTypeList.remove(2);
                        break;
                    case "退款":
                        mCurrentTypeList.remove(3);
                        break;
                    case "提现":
                        mCurrentTypeList.remove(4);
                        break;
                    case "全部":
                    default:
                        mCurrentTypeList.remove(0);
                        break;
                }
                CommonUtils.initPopViewBgHasId(this, mCurrentTypeList.toArray(new String[mCurrentTypeList.size()]), mTitleTvRight, mCallback, UIUtils.dip2Px(90));
                break;
            default:
                break;
        }
    }

    /**
     * Receives the popup choice. The position picks which cached list the adapter shows, and each
     * branch sets the right-hand label and mType. That label then decides which entry onClick
     * hides the next time the popup opens.
     */
    CommonUtils.ResultCallback mCallback = new CommonUtils.ResultCallback() {

        @Override
        public void callback(String text, int position) {
            switch (position) {
                case 1:
                    // A deposit list with three entries is handed to the adapter with code "1",
                    // and the history header is hidden. A null or empty list, or no successful
                    // load yet (mAccountHistory null), shows "暂无充值明细!" instead.
                    if (mAccountHistory != null && mAccountDepositHistory != null && mAccountDepositHistory.size() > 0) {
                        mAdapter.setAccountDepositHistory(mAccountDepositHistory, "1");
                        mCardDetailHisTitle.setVisibility(View.GONE);
                        mMessageNull.setVisibility(View.GONE);
                        mDetailListview.setVisibility(View.VISIBLE);
                    } else {
                        mMessageNull.setVisibility(View.VISIBLE);
                        mDetailListview.setVisibility(View.GONE);
                        mNullIvIcon.setImageResource(R.drawable.icon_message_record);
                        mNullTvInfo.setText("暂无充值明细!");
                    }
                    mTitleTvRight.setText("充值");
                    mType = "1";
                    break;
                case 2:
                    if (mAccountHistory != null && mAccountConsumeHistory != null && mAccountConsumeHistory.size() > 0) {
                        mAdapter.setAccountConsumeHistory(mAccountConsumeHistory, "2");
                        mCardDetailHisTitle.setVisibility(View.GONE);
                        mMessageNull.setVisibility(View.GONE);
                        mDetailListview.setVisibility(View.VISIBLE);
                    } else {
                        mMessageNull.setVisibility(View.VISIBLE);
                        mDetailListview.setVisibility(View.GONE);
                        mNullIvIcon.setImageResource(R.drawable.icon_message_record);
                        mNullTvInfo.setText("暂无消费明细!");
                    }
                    mTitleTvRight.setText("消费");
                    mType = "2";
                    break;
                case 3:
                    if (mAccountHistory != null && mAccountRefundHistory != null && mAccountRefundHistory.size() > 0) {
                        mAdapter.setAccountRefundHistory(mAccountRefundHistory, "3");
                        mCardDetailHisTitle.setVisibility(View.GONE);
                        mMessageNull.setVisibility(View.GONE);
                        mDetailListview.setVisibility(View.VISIBLE);
                    } else {
                        mMessageNull.setVisibility(View.VISIBLE);
                        mDetailListview.setVisibility(View.GONE);
                        mNullIvIcon.setImageResource(R.drawable.icon_message_record);
                        mNullTvInfo.setText("暂无退款明细!");
                    }
                    mTitleTvRight.setText("退款");
                    mType = "3";
                    break;
                case 4:
                    if (mAccountHistory != null && mAccountCashHistory != null && mAccountCashHistory.size() > 0) {
                        mAdapter.setAccountCashHistory(mAccountCashHistory, "4");
                        mCardDetailHisTitle.setVisibility(View.GONE);
                        mMessageNull.setVisibility(View.GONE);
                        mDetailListview.setVisibility(View.VISIBLE);
                    } else {
                        mMessageNull.setVisibility(View.VISIBLE);
                        mDetailListview.setVisibility(View.GONE);
                        mNullIvIcon.setImageResource(R.drawable.icon_message_record);
                        mNullTvInfo.setText("暂无提现明细!");
                    }
                    mTitleTvRight.setText("提现");
                    mType = "4";
                    break;
                // Position 0 and any unexpected value restore the combined history and the "全部"
                // label.
                case 0:
                default:
                    if (mAccountHistory != null && mAccountHistory.size() > 0) {
                        mAdapter.setAccountHistory(mAccountHistory, "0");
                        mMessageNull.setVisibility(View.GONE);
                        mDetailListview.setVisibility(View.VISIBLE);
                    } else {
                        mMessageNull.setVisibility(View.VISIBLE);
                        mDetailListview.setVisibility(View.GONE);
                        mNullIvIcon.setImageResource(R.drawable.icon_message_record);
                        mNullTvInfo.setText("暂无明细!");
                    }
                    mTitleTvRight.setText("全部");
                    mType = "0";
                    break;
            }
        }
    };
}
