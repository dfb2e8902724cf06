/*
 * Bottom-sheet style dialog with the same three-row pattern as the ticket price dialog. It stores
 * its choice in SPUtils under wolkRangeSetting, using different codes: 5 for low, 4 for high, 3
 * for no. onCreate inflates dialog_wolk_range, then initData loads the stored code (default 0)
 * into mWolkRangeSetting and marks the matching row; row taps only restyle the rows and update
 * that field. Confirm saves the field, passes it to the PriorityListener and dismisses. Cancel
 * just dismisses, and unconfirmed taps are dropped because the next onCreate reads storage again.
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

public class WolkRangeDialog extends Dialog implements View.OnClickListener {

    /**
     * Pending code: 3 for no, 4 for high, 5 for low, or whatever initData loaded, including the
     * default 0.
     */
    private int mWolkRangeSetting = 0;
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
     * Text from setContent, kept until onCreate can show it.
     */
    private String mContent;

    private PriorityListener listener;

    public WolkRangeDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds the bottom-anchored, full-width, untitled window with the ActionSheetDialogAnimation
     * style. With the one-argument constructor the window keeps its default style.
     */
    public WolkRangeDialog(Context context, int themeResId) {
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
     * Registers the listener that the confirm case calls.
     */
    public void setOnWolkRangeClickListener(PriorityListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All views are looked up here, before initData and initListener use them.
        setContentView(R.layout.dialog_wolk_range);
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
        // Shows any text set through setContent before the dialog was created.
        mDialogMsgTvContent.setText(mContent);
        initData();
        initListener();
    }

    private void initData() {
        // Unlike in the ticket dialog, the default of 0 is not one of the handled codes.
        mWolkRangeSetting = SPUtils.getInt("wolkRangeSetting", 0);
        // With 0 or any other unhandled code nothing is restyled, so the rows show the layout's
        // own styling. Confirming without a tap then saves 0 back and reports 0.
        switch (mWolkRangeSetting) {
            // Cases are ordered by code, not by row position: 3 is no, 4 is high, 5 is low.
            case 3:
                mWolkRangeIvLow.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeIvHigh.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeIvNo.setImageResource(R.drawable.button_set_theselected);
                mWolkRangeTvLow.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                mWolkRangeTvHigh.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                mWolkRangeTvNo.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.black_gray));
                break;
            case 4:
                mWolkRangeIvLow.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeIvHigh.setImageResource(R.drawable.button_set_theselected);
                mWolkRangeIvNo.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeTvLow.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                mWolkRangeTvHigh.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.black_gray));
                mWolkRangeTvNo.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                break;
            case 5:
                mWolkRangeIvLow.setImageResource(R.drawable.button_set_theselected);
                mWolkRangeIvHigh.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeIvNo.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeTvLow.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.black_gray));
                mWolkRangeTvHigh.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                mWolkRangeTvNo.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                break;
        }
    }

    private void initListener() {
        // Clicks are taken on the row layouts for the options, and on the icon and the text for
        // cancel and confirm.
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
        // Row taps only change the pending code and the styling; nothing is stored until the
        // confirm case.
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
                // Low is 5. For example, tapping low and then confirm stores 5 and runs
                // refreshPriorityUI(5), and the next initData hits case 5 and marks low again.
                mWolkRangeSetting = 5;
                break;
            case R.id.wolk_range_ll_high:
                mWolkRangeIvLow.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeIvHigh.setImageResource(R.drawable.button_set_theselected);
                mWolkRangeIvNo.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeTvLow.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                mWolkRangeTvHigh.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.black_gray));
                mWolkRangeTvNo.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                // High is 4, matching case 4 in initData.
                mWolkRangeSetting = 4;
                break;
            case R.id.wolk_range_ll_no:
                mWolkRangeIvLow.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeIvHigh.setImageResource(R.drawable.button_set_nochoose);
                mWolkRangeIvNo.setImageResource(R.drawable.button_set_theselected);
                mWolkRangeTvLow.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                mWolkRangeTvHigh.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.gray_text));
                mWolkRangeTvNo.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.black_gray));
                // No is 3, matching case 3 in initData.
                mWolkRangeSetting = 3;
                break;
            case R.id.wolk_range_tv_sure:
                // Only confirm saves; cancel leaves the stored code as it was.
                SPUtils.putInt("wolkRangeSetting", mWolkRangeSetting);
                listener.refreshPriorityUI(mWolkRangeSetting);
                dismiss();
                break;
        }
    }

    /**
     * A separate nested type from TicketPriceRangeDialog.PriorityListener, despite having the same
     * shape. Callers implement this one to receive 3, 4, 5 or an unhandled stored code.
     */
    public interface PriorityListener {
        void refreshPriorityUI(int num);
    }
}
