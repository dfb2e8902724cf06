/*
 * Feeds a ListView with the transaction rows of a bus card account, showing one of five lists at a
 * time: all records, top-ups, consumption, refunds or withdrawals. Each setter stores its list
 * together with a type string and refreshes the list. getCount and getView then use that type to
 * pick which list to read. Every row shows a title, a formatted time and a signed, coloured
 * amount. Tapping a row opens BusCardRecordActivity with that record's opt type, transaction id
 * and type. The five lists are kept independently, so switching type shows a list set earlier
 * without reloading it.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BusCardDetailBean;
import com.landario.zuogongjiao.app.common.utils.CommonUtils;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.module.find.BusCardRecordActivity;

import java.util.List;

public class BusCardDetailAdapter extends BaseAdapter {
    private Context mContext;
    private final LayoutInflater mInflater;

    private List<BusCardDetailBean.Obj.AccountHistory> accountHistorys;//全部
    private List<BusCardDetailBean.Obj.AccountDepositHistory> accountDepositHistorys;//充值
    private List<BusCardDetailBean.Obj.AccountConsumeHistory> accountConsumeHistory;//消费
    private List<BusCardDetailBean.Obj.AccountRefundHistory> accountRefundHistory;//退款
    private List<BusCardDetailBean.Obj.AccountCashHistory> accountCashHistory;//提现
    private boolean isTopUpDetail;

    /**
     * Selects the list in use: "1" top-up, "2" consumption, "3" refund, "4" withdrawal, and any
     * other value, including the initial "0", the all-records list.
     */
    private String mType = "0";

    private final String mCityName = SPUtils.getString("SelectCityName", "");

    public BusCardDetailAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Each setter replaces only its own list, but all of them overwrite mType, so the last setter
     * called decides what is displayed.
     */
    public void setAccountHistory(List<BusCardDetailBean.Obj.AccountHistory> accountHistorys, String type) {
        this.accountHistorys = accountHistorys;
        mType = type;
        notifyDataSetChanged();
    }

    //充值
    public void setAccountDepositHistory(List<BusCardDetailBean.Obj.AccountDepositHistory> accountDepositHistorys, String type) {
        this.accountDepositHistorys = accountDepositHistorys;
        mType = type;
        notifyDataSetChanged();
    }

    //消费
    public void setAccountConsumeHistory(List<BusCardDetailBean.Obj.AccountConsumeHistory> accountConsumeHistory, String type) {
        this.accountConsumeHistory = accountConsumeHistory;
        mType = type;
        notifyDataSetChanged();
    }

    //退款
    public void setAccountRefundHistory(List<BusCardDetailBean.Obj.AccountRefundHistory> accountRefundHistory, String type) {
        this.accountRefundHistory = accountRefundHistory;
        mType = type;
        notifyDataSetChanged();
    }

    //提现
    public void setAccountCashHistory(List<BusCardDetailBean.Obj.AccountCashHistory> accountCashHistory, String type) {
        this.accountCashHistory = accountCashHistory;
        mType = type;
        notifyDataSetChanged();
    }



    /**
     * Maps mType to an index in the first switch, then reads the size of the matching list in the
     * second. A list that was never set counts as 0 rows. For example, after
     * setAccountRefundHistory with 5 items and type "3", mType "3" gives index 2 and the count is
     * 5. A type such as "0" or "9" gives index -1, which falls to the all-records list.
     */
    @Override
    public int getCount() {
        int size = 0;
        int i =-1;
        switch (mType) {
            case "1":
                i = 0;
                break;
            case "2":
                i =1;
                break;
            case "3":
                i =2;
                break;
            case "4":
                i = 3;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                if (null != accountDepositHistorys) {
                    size = accountDepositHistorys.size();
                }
                break;
            case 1:
                if (null != accountConsumeHistory) {
                    size = accountConsumeHistory.size();
                }
                break;
            case 2:
                if (null != accountRefundHistory) {
                    size = accountRefundHistory.size();
                }
                break;
            case 3:
                if (null != accountCashHistory) {
                    size = accountCashHistory.size();
                }
                break;
            default:
                if (null != accountHistorys) {
                    size = accountHistorys.size();
                }
                break;
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Builds one row, reusing a recycled row and its ViewHolder from the view's tag where
     * available. The list it reads follows the same mType choice as getCount, so position stays
     * within the size that getCount reported.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder ho;
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_bus_card_detail, null);
            ho = new ViewHolder(convertView);
            convertView.setTag(ho);
        } else {
            ho = (ViewHolder) convertView.getTag();
        }
        view = convertView;
        // Recycled rows can come from any branch, so the amount view is made visible again here.
        // Every branch below also sets the status tag's visibility, so no row keeps the previous
        // row's state.
        ho.mDetailItemTopupMoney.setVisibility(View.VISIBLE);
        if ("1".equals(mType)) {
            BusCardDetailBean.Obj.AccountDepositHistory accountHistory = accountDepositHistorys.get(position);

            String pay_time = accountHistory.payTime;
            ho.mDetailItemTime.setText(DateUtils.formatDate3(pay_time));
            // Top-ups and refunds add money to the card, so they are shown in green with a leading
            // "+". Consumption and withdrawals are shown in dark grey with no sign.
            ho.mDetailItemTopupMoney.setTextColor(Color.parseColor("#2ab650"));
            ho.mDetailItemTopupMoney.setText("+" + DecimalUtils.getDouble(accountHistory.amount));
            ho.mDetailItemTitle.setText("充值");
            ho.mStatusTv.setVisibility(View.GONE);

            
        } else if ("2".equals(mType)) {
            BusCardDetailBean.Obj.AccountConsumeHistory accountHistory = accountConsumeHistory.get(position);
          
            String pay_time = accountHistory.payTime;
            ho.mDetailItemTime.setText(DateUtils.formatDate3(pay_time));
            ho.mDetailItemTopupMoney.setTextColor(Color.parseColor("#333333"));
            ho.mDetailItemTopupMoney.setText(DecimalUtils.getDouble(accountHistory.amount));
            // A field1 value of "1" shows the status tag with a shape background built by
            // CommonUtils. Any other value, including null, hides it.
            if ("1".equals(accountHistory.field1)) {
                ho.mStatusTv.setVisibility(View.VISIBLE);
                ho.mStatusTv.setBackground(CommonUtils.setBackgroundShap(mContext, 3, R.color.my_location, R.color.white));
            } else {
                ho.mStatusTv.setVisibility(View.GONE);
            }
            ho.mDetailItemTitle.setText("消费");
            
        } else if ("3".equals(mType)) {
            BusCardDetailBean.Obj.AccountRefundHistory accountHistory = accountRefundHistory.get(position);
            
            String pay_time = accountHistory.refundTime;
            ho.mDetailItemTime.setText(DateUtils.formatDate3(pay_time));
            ho.mDetailItemTopupMoney.setTextColor(Color.parseColor("#2ab650"));
            ho.mDetailItemTopupMoney.setText("+" + DecimalUtils.getDouble(accountHistory.refundAmount));
            ho.mDetailItemTitle.setText("退款");
            ho.mStatusTv.setVisibility(View.GONE);

        }  else if ("4".equals(mType)) {
            BusCardDetailBean.Obj.AccountCashHistory accountHistory = accountCashHistory.get(position);
            
            String pay_time = accountHistory.cashTime;
            ho.mDetailItemTime.setText(DateUtils.formatDate3(pay_time));
            ho.mDetailItemTopupMoney.setTextColor(Color.parseColor("#333333"));
            ho.mDetailItemTopupMoney.setText(DecimalUtils.getDouble(accountHistory.cashAmount));
            ho.mDetailItemTitle.setText("提现");
            ho.mStatusTv.setVisibility(View.GONE);

        } else {
            // In the all-records view each row carries its own optType, and that decides which
            // amount and time fields are read. Refunds use refundAmount and refundTime,
            // withdrawals use cashAmount and cashTime, and the other two types use amount and
            // payTime.
            BusCardDetailBean.Obj.AccountHistory accountHistory = accountHistorys.get(position);
            String mOptType = accountHistory.optType;//1是充值 2是消费 3是退款 4是提现
            if (mOptType.equals("1")) {
                ho.mDetailItemTitle.setText("充值");
                ho.mDetailItemTopupMoney.setTextColor(Color.parseColor("#2ab650"));
                ho.mDetailItemTopupMoney.setText("+" + DecimalUtils.getDouble(accountHistory.amount));
                ho.mDetailItemTime.setText(DateUtils.formatDate3(accountHistory.payTime));
            } else if (mOptType.equals("2")) {
                
                ho.mDetailItemTitle.setText("消费");
                ho.mDetailItemTopupMoney.setTextColor(Color.parseColor("#333333"));
                ho.mDetailItemTopupMoney.setText(DecimalUtils.getDouble(accountHistory.amount));
                ho.mDetailItemTime.setText(DateUtils.formatDate3(accountHistory.payTime));
                
            } else if (mOptType.equals("3")) {
                ho.mDetailItemTitle.setText("退款");
                ho.mDetailItemTopupMoney.setTextColor(Color.parseColor("#2ab650"));
                ho.mDetailItemTopupMoney.setText("+" + DecimalUtils.getDouble(accountHistory.refundAmount));
                ho.mDetailItemTime.setText(DateUtils.formatDate3(accountHistory.refundTime));
                
            } else if (mOptType.equals("4")) {
                ho.mDetailItemTitle.setText("提现");
                ho.mDetailItemTopupMoney.setTextColor(Color.parseColor("#333333"));
                ho.mDetailItemTopupMoney.setText(DecimalUtils.getDouble(accountHistory.cashAmount));
                ho.mDetailItemTime.setText(DateUtils.formatDate3(accountHistory.cashTime));
            }
            // The status tag check runs after the optType branches, so it applies to every record
            // type in the all-records view.
            if ("1".equals(accountHistory.field1)) {
                ho.mStatusTv.setVisibility(View.VISIBLE);
                ho.mStatusTv.setBackground(CommonUtils.setBackgroundShap(mContext, 3, R.color.my_location, R.color.white));
            } else {
                ho.mStatusTv.setVisibility(View.GONE);
            }  
        }

        // A new listener is set on each bind so that a recycled row opens the record at its
        // current position. The listener reads mType and the lists when the row is tapped, not
        // when it is bound.
        ho.mItemLayout.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, BusCardRecordActivity.class);
                if ("1".equals(mType)) {
                    // The three extras "opt_type", "transactionId" and "type" are read under these
                    // keys by the record screen and are set the same way for every list.
                    intent.putExtra("opt_type", accountDepositHistorys.get(position).optType);
                    intent.putExtra("transactionId", accountDepositHistorys.get(position).transactionId);
                    intent.putExtra("type", accountDepositHistorys.get(position).type);
                } else if ("2".equals(mType)) {
                    intent.putExtra("opt_type", accountConsumeHistory.get(position).optType);
                    intent.putExtra("transactionId", accountConsumeHistory.get(position).transactionId);
                    intent.putExtra("type", accountConsumeHistory.get(position).type);
                } else if ("3".equals(mType)){
                    intent.putExtra("opt_type", accountRefundHistory.get(position).optType);
                    intent.putExtra("transactionId", accountRefundHistory.get(position).transactionId);
                    intent.putExtra("type", accountRefundHistory.get(position).type);
                } else if ("4".equals(mType)){
                    intent.putExtra("opt_type", accountCashHistory.get(position).optType);
                    intent.putExtra("transactionId", accountCashHistory.get(position).transactionId);
                    intent.putExtra("type", accountCashHistory.get(position).type);
                } else {
                    intent.putExtra("opt_type", accountHistorys.get(position).optType);
                    intent.putExtra("transactionId", accountHistorys.get(position).transactionId);
                    intent.putExtra("type", accountHistorys.get(position).type);
                }
                mContext.startActivity(intent);
            }
        });
        return view;
    }   

    /**
     * Holds the views of one row layout. Butter Knife fills the annotated fields when the holder
     * is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.detail_item_title)
        TextView mDetailItemTitle;
        @BindView(R.id.detail_item_time)
        TextView mDetailItemTime;
        @BindView(R.id.detail_item_topup_money)
        TextView mDetailItemTopupMoney;
        @BindView(R.id.status_tv)
        TextView mStatusTv;
        @BindView(R.id.item_layout)
        LinearLayout mItemLayout;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
