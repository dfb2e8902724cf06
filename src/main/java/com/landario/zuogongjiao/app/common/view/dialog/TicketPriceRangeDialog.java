/*
 * Bottom-sheet style dialog for choosing one of three options, shown as low, high and no rows. The
 * choice is kept as an int in SPUtils under ticketPriceRangeSetting: 1 for low, 2 for high, 0 for
 * no. onCreate inflates the layout, then initData reads the stored value (default 1) into
 * mTicketPriceRangeSetting and marks the matching row. Tapping a row only restyles the rows and
 * changes that field; confirm writes it to storage, passes it to the PriorityListener and
 * dismisses. The cancel icon dismisses without saving, and the next onCreate reads storage again,
 * so unconfirmed taps are lost.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;

public class TicketPriceRangeDialog extends Dialog implements View.OnClickListener {

    /**
     * Pending choice shown in the rows: 0 for no, 1 for low, 2 for high. It starts at 0, but
     * initData overwrites it from storage before any click can happen.
     */
    private int mTicketPriceRangeSetting = 0;
    private Context context;
    ImageView mWolkRangeIvCancle;
    ImageView mWolkRangeIvLow;
    TextView mWolkRangeTvLow;
    LinearLayout mWolkRangeLlLow;
    ImageView mWolkRangeIvHigh;
    TextView mWolkRangeTvHigh;
    LinearLayout mWolkRangeLlHigh;
    ImageView mWolkRangeIvNo;
    TextView mWolkRangeTvNo;
    LinearLayout mWolkRangeLlNo;
    TextView mWolkRangeTvSure;
    TextView mDialogMsgTvContent;
    /**
     * Message text held until onCreate can put it into mDialogMsgTvContent.
     */
    private String mContent;

    private PriorityListener listener;

    public TicketPriceRangeDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Sets up the window as a full-width sheet anchored to the bottom, with no title, no decor
     * padding and the ActionSheetDialogAnimation style. The one-argument constructor leaves the
     * default window.
     */
    public TicketPriceRangeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        //这行一定要写在前面
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        //设置弹窗动画
        win.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);

    }

    /**
     * Registers the callback, which only the confirm case uses.
     */
    public void setOnWolkRangeClickListener(PriorityListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finds every view before initData and initListener, since both of them use these fields.
        setContentView(R.layout.dialog_ticket_price_range);
        mWolkRangeIvCancle = (ImageView) findViewById(R.id.wolk_range_iv_cancle);
        mWolkRangeIvLow = (ImageView) findViewById(R.id.wolk_range_iv_low);
        mWolkRangeTvLow = (TextView) findViewById(R.id.wolk_range_tv_low);
        mWolkRangeLlLow = (LinearLayout) findViewById(R.id.wolk_range_ll_low);
        mWolkRangeIvHigh = (ImageView) findViewById(R.id.wolk_range_iv_high);
        mWolkRangeTvHigh = (TextView) findViewById(R.id.wolk_range_tv_high);
        mWolkRangeLlHigh = (LinearLayout) findViewById(R.id.wolk_range_ll_high);
        mWolkRangeIvNo = (ImageView) findViewById(R.id.wolk_range_iv_no);
        mWolkRangeTvNo = (TextView) findViewById(R.id.wolk_range_tv_no);
        mWolkRangeLlNo = (LinearLayout) findViewById(R.id.wolk_range_ll_no);
        mWolkRangeTvSure = (TextView) findViewById(R.id.wolk_range_tv_sure);
        mDialogMsgTvContent = (TextView) findViewById(R.id.dialog_msg_tv_content);
        // Applies any text given to setContent before the dialog was created.
        mDialogMsgTvContent.setText(mContent);
        initData();
        initListener();
    }

    private void initData() {
        // The default of 1 means a first run shows the low row as selected.
        mTicketPriceRangeSetting = SPUtils.getInt("ticketPriceRangeSetting", 1);
        // A stored value other than 0, 1 or 2 matches no case. The rows then keep their layout
        // styling while the field keeps that value, and confirming without a tap writes it back
        // unchanged.
        switch (mTicketPriceRangeSetting) {
            case 0:
                mWolkRangeIvLow.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeIvHigh.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeIvNo.setImageResource(R.drawable.button_set_theselected);
                // The chosen row gets the selected drawable and black_gray text; the other two get
                // the unselected drawable and gray_text. onClick repeats the same styling for each
                // row.
                mWolkRangeTvLow.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                mWolkRangeTvHigh.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                mWolkRangeTvNo.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.black_gray));
                break;
            case 1:
                mWolkRangeIvLow.setImageResource(R.drawable.button_set_theselected);
                mWolkRangeIvHigh.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeIvNo.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeTvLow.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.black_gray));
                mWolkRangeTvHigh.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                mWolkRangeTvNo.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                break;
            case 2:
                mWolkRangeIvLow.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeIvHigh.setImageResource(R.drawable.button_set_theselected);
                mWolkRangeIvNo.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeTvLow.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                mWolkRangeTvHigh.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.black_gray));
                mWolkRangeTvNo.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                break;
        }
    }

    private void initListener() {
        // The whole row layouts are the click targets for the options, not the icons.
        mWolkRangeLlLow.setOnClickListener(this);
        mWolkRangeLlHigh.setOnClickListener(this);
        mWolkRangeLlNo.setOnClickListener(this);
        mWolkRangeIvCancle.setOnClickListener(this);
        mWolkRangeTvSure.setOnClickListener(this);
    }

    public void setContent(String str) {
        mContent = str;
        if (mDialogMsgTvContent != null) {
            mDialogMsgTvContent.setText(str);
        }
    }

    @Override
    public void onClick(View view) {
        // Row cases restyle the rows and change mTicketPriceRangeSetting only; storage and the
        // listener are touched only by the confirm case.
        switch (view.getId()) {
            case R.id.wolk_range_iv_cancle:
                dismiss();
                break;
            case R.id.wolk_range_ll_low:
                mWolkRangeIvLow.setImageResource(R.drawable.button_set_theselected);
                mWolkRangeIvHigh.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeIvNo.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeTvLow.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.black_gray));
                mWolkRangeTvHigh.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                mWolkRangeTvNo.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                // Low maps to 1. For example, tapping low and then confirm stores 1 and calls
                // refreshPriorityUI(1).
                mTicketPriceRangeSetting = 1;
                break;
            case R.id.wolk_range_ll_high:
                mWolkRangeIvLow.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeIvHigh.setImageResource(R.drawable.button_set_theselected);
                mWolkRangeIvNo.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeTvLow.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                mWolkRangeTvHigh.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.black_gray));
                mWolkRangeTvNo.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                // High maps to 2, the value initData's case 2 marks as high.
                mTicketPriceRangeSetting = 2;
                break;
            case R.id.wolk_range_ll_no:
                mWolkRangeIvLow.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeIvHigh.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeIvNo.setImageResource(R.drawable.button_set_theselected);
                mWolkRangeTvLow.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                mWolkRangeTvHigh.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                mWolkRangeTvNo.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.black_gray));
                // The no row maps to 0, the same value initData treats as no.
                mTicketPriceRangeSetting = 0;
                break;
            case R.id.wolk_range_tv_sure:
                // Saves the pending choice, then reports the same int to the listener, then
                // closes. This is the only path that saves.
                SPUtils.putInt("ticketPriceRangeSetting", mTicketPriceRangeSetting);
                listener.refreshPriorityUI(mTicketPriceRangeSetting);
                dismiss();
                break;
        }
    }

    /**
     * Callback that receives the confirmed code 0, 1 or 2, or an unmatched stored value passed
     * through unchanged.
     */
    public interface PriorityListener {
        void refreshPriorityUI(int num);
    }
}
