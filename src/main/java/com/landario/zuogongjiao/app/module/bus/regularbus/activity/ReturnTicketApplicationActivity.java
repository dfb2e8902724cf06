/*
 * Refund application screen. It shows the card number passed in the launching intent and asks for
 * a contact phone number. On submit, it posts the phone and card number as JSON to the add-refund
 * endpoint. The click handler validates the phone first, and then addRefund sends the request
 * through HttpUtils. The response is read on the OkHttp thread, then parsed with Gson on the UI
 * thread. A 200 state code opens a confirmation dialog, and its confirm button closes the screen.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.AppBean;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.witget.RoundTextView;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.dialog.ReturnApplicationSubmitDialog;
import com.lxj.xpopup.XPopup;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 退款申请
 *
 */
public class ReturnTicketApplicationActivity extends BaseActivity {

    @BindView(R.id.tv_bus_title)
    TextView tvTitle;
    @BindView(R.id.tvSubmit)
    RoundTextView tvSubmit;
    @BindView(R.id.tvCardNo)
    TextView tvCardNo;
    @BindView(R.id.etPhone)
    EditText etPhone;
    private Activity mActivity ;
    @Override
    public int getLayoutId() {
        return R.layout.activity_return_ticket_application;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Stored for the network callbacks, where this refers to an anonymous inner class rather
        // than the activity.
        mActivity = this;
        initView();
        initData();

        // If the extra is absent, getStringExtra returns null. addRefund reads the same extra
        // again, and org.json's put drops a null value, so cardNo is then left out of the request
        // body.
        String cardNo = getIntent().getStringExtra("cardNo");
        tvCardNo.setText(cardNo);
    }

    protected void initView() {
        tvTitle.setText("退款申请单");

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only logs the trimmed text and has no effect on validation or on the submit
                // button.
                String text = etPhone.getEditableText().toString().trim();
                LogUtil.d(TAG,"text:"+text);
            }
        });
    }
    @Override
    protected void initListener() {
        super.initListener();

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getEditableText().toString().trim();
                // An empty value is reported first, then any value shorter than 11 characters
                // after trimming. For example, "13800" (5 characters) gets the format message. Any
                // trimmed value of 11 or more characters reaches addRefund.
                if(phone.isEmpty()){
                    toast("请输入联系方式!");
                    return;
                }
                if(phone.length()<11){
                    toast("手机号码格式不对!");
                    return;
                }
                addRefund();

            }
        });

    }

    private void toast(String content){
        ToastUtils.showShortToast(ReturnTicketApplicationActivity.this,content);
    }

    public void addRefund() {
        try {
            // Reads the field again instead of taking it from the click handler, so the value sent
            // is the same trimmed text that was just validated.
            String phone = etPhone.getEditableText().toString().trim();
            String cardNo = getIntent().getStringExtra("cardNo");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("contactNumber", phone);
            jsonObject.put("cardNo", cardNo);
            String json = jsonObject.toString();
            String url = "https://api.transit.example:10001/" + "virtualRefundRecord/addRefund";
            // OkHttp runs this callback on a worker thread, so views must not be touched directly
            // inside it.
            HttpUtils.postjson2(url, json, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure only dismisses the progress dialog. Nothing is shown to
                    // the user, and the screen stays open for another submit.
                    dismissProgressDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read before switching threads, because string() can block on network I/O and
                    // the body can be consumed only once.
                    final String responseStr = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            Gson gson = new Gson();
                            AppBean appBean;
                            try {
                                appBean = gson.fromJson(responseStr, AppBean.class);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                                return;
                            }
                            // Any state code other than 200 gets no feedback. Only success shows
                            // the dialog.
                            if (appBean != null && appBean.stateCode == 200) {
                                ReturnApplicationSubmitDialog dialog = new ReturnApplicationSubmitDialog(mActivity);
                                dialog.setOnConfirmClickListener(new ReturnApplicationSubmitDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onClick() {
                                        finish();
                                    }
                                });
                                new XPopup.Builder(mActivity)
                                        .asCustom(dialog)
                                        .show();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Catches the checked JSONException from put, as well as anything thrown while
            // building the request.
            e.printStackTrace();
        }
    }
    protected void initData() {

    }

    private void loadData() {

    }

}
