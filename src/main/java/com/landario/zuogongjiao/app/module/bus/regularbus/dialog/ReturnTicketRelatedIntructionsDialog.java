/*
 * A centered popup that reuses the full refund dialog's layout to show a short note. It retitles
 * the layout, relabels OK, hides the second button and replaces the body with one styled sentence
 * about refunding through the application form. Tapping the body opens the refund application
 * screen with the card number, then calls the apply listener and dismisses. Tapping OK calls the
 * confirm listener and dismisses.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.ReturnTicketApplicationActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class ReturnTicketRelatedIntructionsDialog extends CenterPopupView {
    private Context mContext;

    private String mCardNo;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvOK;
    private TextView tvNotOK;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    public void setOnApplyClickListener(OnApplyClickListener onApplyClickListener) {
        mOnApplyClickListener = onApplyClickListener;
    }

    private OnConfirmClickListener mOnConfirmClickListener;
    private OnApplyClickListener mOnApplyClickListener;

    public ReturnTicketRelatedIntructionsDialog(Context context, String cardNo) {
        super(context);
        mContext = context;
        mCardNo = cardNo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        tvOK = findViewById(R.id.tvOK);
        tvNotOK = findViewById(R.id.tvNotOK);
        tvOK.setText("我知道了!");
        tvTitle.setText("相关说明");
        // INVISIBLE hides the button but keeps its space in the layout. No click listener is
        // attached to it here.
        tvNotOK.setVisibility(View.INVISIBLE);
        String text = "<font color='#333333'>用户近3个月内存在联系客服进行补余额时，仅能通过填写并提交</font>"+
                "<font color='#c43a3a'>《退款申请单》</font>"+
                "<font color='#333333'>进行退款!</font>";
        tvContent.setText(Html.fromHtml(text));
        tvContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor's card number travels as the "cardNo" extra, and the activity
                // starts before the apply listener runs. setOnApplyClickListener must be called
                // before the body can be tapped, because the listener is invoked with no null
                // check.
                Intent intent = new Intent(mContext, ReturnTicketApplicationActivity.class);
                intent.putExtra("cardNo",mCardNo);
                mContext.startActivity(intent);
                mOnApplyClickListener.onClick();
                dismiss();
            }
        });
        findViewById(R.id.tvOK).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnConfirmClickListener must likewise be called before OK can be tapped. The
                // listener is invoked directly, then the popup is dismissed.
                mOnConfirmClickListener.onClick();
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // This is the same layout as the full refund dialog. That is why onCreate overrides the
        // title, button text and body.
        return R.layout.dialog_return_ticket;
    }

    public interface OnConfirmClickListener {
        void onClick();
    }

    public interface  OnApplyClickListener{
        void onClick();
    }
}
