/*
 * Shows one custom-bus message. initData reads the "id" extra, and getData fetches that message's
 * detail and fills the title, push time and content views. The response is a JSON object whose
 * "data" entry is parsed again as a second JSON object that carries those three fields.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;

import org.json.JSONObject;

public class CustomMessageDetailActivity extends MvpActivity {

    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_cont)
    TextView tvCont;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_message_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the request is made directly in getData.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvBusTitle.setText("消息详情");

        // When the intent has no "id" extra, -1 is passed to the request unchanged.
        getData(getIntent().getIntExtra("id",-1));
    }

    private void getData(int id) {
        RetrofitManage.getInstance().getService("http://bus-api.example:19081/")
                .getCustomMessageDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String json) {
                        try {
                            // A missing "data", "title", "pushTime" or "content" key throws
                            // JSONException, which is caught below, so the views keep their layout
                            // text.
                            JSONObject jsonObject = new JSONObject(json);
                            String data = jsonObject.getString("data");
                            // The data value has to be the text of a JSON object, because it is
                            // parsed a second time here.
                            JSONObject jsonObject1 = new JSONObject(data);

                            String title = jsonObject1.getString("title");
                            String pushTime = jsonObject1.getString("pushTime");
                            String content = jsonObject1.getString("content");

                            tvTitle.setText(title);
                            tvTime.setText(pushTime);
                            // The two leading spaces indent the first line of the message body.
                            tvCont.setText("  "+content);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMessage) {

                    }
                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding comes after super.onCreate.
        ButterKnife.bind(this);
    }
}
