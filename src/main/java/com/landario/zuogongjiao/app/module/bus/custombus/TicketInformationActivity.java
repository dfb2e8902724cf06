/*
 * Shows the ticket purchase guide. initData sets the title and requests the guide for the city
 * code saved in SPUtils, passing "1" as the second argument. When the response's message is
 * "success", the data's content is shown as HTML. Any other message leaves the text as it was, and
 * both parse errors and request errors are only printed.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class TicketInformationActivity extends BaseActivity {

    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.info)
    TextView info;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("购票须知");
        // An unsaved city code falls back to an empty string, and the request is still sent with
        // it.
        RetrofitManage.getInstance().getService("http://transit-api.example:19081/")
                .getGuide( SPUtils.getString("CityCode", ""),"1")
                .compose(Transformer.switchSchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            String msg = jsonObject.getString("message");
                            if ("success".equals(msg)){
                                JSONObject data = jsonObject.getJSONObject("data");
                                String content = data.getString("content");
                                // getString turns a JSON null into the text "null", so this check
                                // shows empty text instead of that word.
                                if (!content.equals("null")){
                                    info.setText(Html.fromHtml(content));
                                }else {
                                    info.setText("");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
