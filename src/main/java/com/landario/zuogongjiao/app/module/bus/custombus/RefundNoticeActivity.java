/*
 * Fetches the refund notes for the stored city code and shows them as HTML under the title "退票须知",
 * in the ticket-information layout. Only an answer whose "message" is "success" changes the text;
 * other answers, parse errors and network errors are printed, and the layout's text stays.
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

/**
 * Shows the refund notes fetched for the city stored under "CityCode" (guide type "2"; the
 * purchase notes of TicketInformationActivity are type "1"). Same two views as that screen.
 */
public class RefundNoticeActivity extends BaseActivity {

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
        mTvBusTitle.setText("退票须知");
        RetrofitManage.getInstance().getService("http://transit-api.example:19081/")
                .getGuide(SPUtils.getString("CityCode", ""), "2")
                .compose(Transformer.switchSchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            if ("success".equals(jsonObject.getString("message"))) {
                                String content = jsonObject.getJSONObject("data").getString("content");
                                // The server can send the text "null" as content, which is shown
                                // as an empty view rather than as the word itself.
                                info.setText(content.equals("null") ? "" : Html.fromHtml(content));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request leaves the title set and the body as the layout had it.
                        throwable.printStackTrace();
                    }
                });
    }
}
