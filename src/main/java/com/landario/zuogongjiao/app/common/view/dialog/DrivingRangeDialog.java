/*
 * Bottom-sheet style dialog that edits two whole-number settings, a delay and an ahead value, kept
 * in SPUtils as strings under driverRangeDelay and driverRangeAhead. onCreate inflates the layout,
 * fills both fields from storage with a default of "30" each, and wires the cancel icon and the
 * confirm text. On confirm, an empty or zero field brings up a toast and the dialog stays open.
 * Otherwise it writes both values back, hands them to the PriorityListener and dismisses. Text
 * passed to setContent is held in mContent until the view exists.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;

public class DrivingRangeDialog extends Dialog implements View.OnClickListener {

    private Context context;
    ImageView mDriverRangeIvCancle;
    TextView mDriverRangeTvSure;
    EditText mDriverRangeEdtDelay;
    EditText mDriverRangeEdtAhead;
    TextView mDialogMsgTvContent;
    /**
     * Buffered message text, so setContent can be called before show, while the TextView is still
     * null.
     */
    private String mContent;

    private PriorityListener listener;

    public DrivingRangeDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor styles the window: no title, zero decor padding, the
     * ActionSheetDialogAnimation style, full width, content height and bottom gravity. That makes
     * the dialog sit across the bottom edge. The one-argument constructor keeps the default dialog
     * window.
     */
    public DrivingRangeDialog(Context context, int themeResId) {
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

    public void setOnDrivingRangeClickListener(PriorityListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dtiving_range);
        mDriverRangeIvCancle = (ImageView) findViewById(R.id.driver_range_iv_cancle);
        mDriverRangeTvSure = (TextView) findViewById(R.id.driver_range_tv_sure);
        mDriverRangeEdtDelay = (EditText) findViewById(R.id.driver_range_edt_delay);
        mDriverRangeEdtAhead = (EditText) findViewById(R.id.driver_range_edt_ahead);
        mDialogMsgTvContent = (TextView) findViewById(R.id.dialog_msg_tv_content);
        mDialogMsgTvContent.setText(mContent);
        initData();
        initListener();
    }

    private void initData() {
        String delay = SPUtils.getString("driverRangeDelay", "30");
        String ahead = SPUtils.getString("driverRangeAhead", "30");
        mDriverRangeEdtDelay.setText(delay);
        mDriverRangeEdtAhead.setText(ahead);
        // Puts the cursor after the prefilled digits, so typing after "30" appends to it.
        mDriverRangeEdtDelay.setSelection(mDriverRangeEdtDelay.length());
        mDriverRangeEdtAhead.setSelection(mDriverRangeEdtAhead.length());
    }

    private void initListener() {
        mDriverRangeIvCancle.setOnClickListener(this);
        mDriverRangeTvSure.setOnClickListener(this);
    }

    public void setContent(String str) {
        mContent = str;
        // Before onCreate the view is null, so only mContent is kept, and onCreate applies it.
        if (mDialogMsgTvContent != null) {
            mDialogMsgTvContent.setText(str);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.driver_range_iv_cancle:
                dismiss();
                break;
            case R.id.driver_range_tv_sure:
                String delayStr = mDriverRangeEdtDelay.getText().toString().trim();
                String aheadStr = mDriverRangeEdtAhead.getText().toString().trim();
                // Empty text, or a value that parses to zero such as "0" or "00", shows the toast
                // and returns. Nothing is stored and the listener is not notified.
                if (TextUtils.isEmpty(delayStr) || Integer.valueOf(delayStr) == 0) {
                    ShowDialogRelative.toastDialog(context, "请输入正确的延迟时间");
                    return;
                }
                if (TextUtils.isEmpty(aheadStr) || Integer.valueOf(aheadStr) == 0) {
                    ShowDialogRelative.toastDialog(context, "请输入正确的提前时间");
                    return;
                }
                int delay = Integer.valueOf(delayStr);
                int ahead = Integer.valueOf(aheadStr);
                // Values are saved as the parsed int turned back into text, so leading zeros drop.
                // For example, "045" is stored and reported as "45", and initData shows "45" next
                // time.
                SPUtils.putString("driverRangeDelay", delay + "");
                SPUtils.putString("driverRangeAhead", ahead + "");
                listener.refreshPriorityUI(delay + "", ahead + "");
                dismiss();
                break;
        }
    }

    public interface PriorityListener {
        void refreshPriorityUI(String delay, String ahead);
    }

}
