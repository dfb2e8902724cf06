/*
 * Confirmation dialog for refunding a ticket: cancel closes it, and confirm shows a non-cancelable
 * progress dialog and sends the supplied params to the refund service. On a stateCode of 200 it
 * closes, notifies the optional callback, posts an EventBean with refundTicket "1" on the default
 * EventBus and finishes the hosting activity. Other codes only close the dialog and show the
 * server message, while request errors and unparseable replies finish the activity. The context
 * must be a CompleteTicketDetailsActivity, because it is cast to that type in order to finish it.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.EventBean;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.bus.custombus.CompleteTicketDetailsActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @Description: 退票
 */
public class ToRefundTicketDialog extends BaseDialog implements View.OnClickListener {
    private TextView mCancleOrder;
    private TextView mContiunePay;
    private Context mContext;
    private ToRefundTickerCallback callback;
    protected AppProgressDialog dialog;
    /**
     * Built by the caller and sent to the service unchanged.
     */
    private Map<String,Object> params;

    public ToRefundTicketDialog(Context context, Map<String,Object> params, ToRefundTickerCallback callback) {
        super(context, Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mContext = context;
        this.params = params;
        this.callback = callback;
        // Built up front so onClick can show it at once. Neither back nor outside taps can cancel
        // it, so only the request outcome closes it.
        dialog = new AppProgressDialog(context, R.style.loading_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);//防止转圈时点击返回键关闭转圈
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_cancel_order_remind1);
        mCancleOrder = (TextView) findViewById(R.id.cancle);
        mContiunePay = (TextView) findViewById(R.id.ok);
        mCancleOrder.setOnClickListener(this);
        mContiunePay.setOnClickListener(this);
    }

    /**
     * The null check lets both onError and the finally block call this. After the first dismissal
     * the field is null, and later calls do nothing.
     */
    public void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.ok:
                // The spinner appears before the request starts and stays up until onError or the
                // finally block in onSuccess removes it.
                dialog.show();
                refundTicket();
                break;
        }
    }

    /**
     * 订单退票
     */
    private void refundTicket() {
        RetrofitManage.getInstance().getService("http://ebus.example:19081/")
                .toRefundTicket(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // This dialog is not dismissed before the activity is finished.
                        dismissProgressDialog();
                        ToastUtils.showShortToast(mContext, "退票失败");
                        ((CompleteTicketDetailsActivity)mContext).finish();
                    }

                    @Override
                    protected void onSuccess(String value) {
                        try {
                            JSONObject object = new JSONObject(value);
                            // getInt also accepts a numeric string such as "200"; a missing or
                            // non-numeric stateCode throws into the catch.
                            int code = object.getInt("stateCode");
                            if (code == 200) {
                                dismiss();
                                ToastUtils.showShortToast(mContext, "退票成功");
                                // The callback is optional. The event is posted after it, and the
                                // activity is finished last.
                                if (callback != null) callback.onRefundSuccess();
                                EventBean bean = new EventBean();
                                bean.setRefundTicket("1");
                                EventBus.getDefault().post(bean);
                                ((CompleteTicketDetailsActivity)mContext).finish();
                            } else {
                                // On any other code the dialog closes but the activity stays, so
                                // the user remains on the ticket screen.
                                String message = object.getString("message");
                                dismiss();
                                ToastUtils.showShortToast(mContext, message);
                            }
                        } catch (Exception e) {
                            ((CompleteTicketDetailsActivity)mContext).finish();
                            e.printStackTrace();
                        } finally {
                            // Runs on every path, including a parse failure, so the spinner never
                            // outlives the reply.
                            dismissProgressDialog();
                        }
                    }
                });
    }

    public interface ToRefundTickerCallback {
        void onRefundSuccess();
    }
}
