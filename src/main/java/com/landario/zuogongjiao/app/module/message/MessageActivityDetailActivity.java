/*
 * Shows one message row passed in the intent: its title, formatted publish time, optional photo
 * and HTML content. It then sends a GET to the getNoticeDetailAndSetUserReadStat endpoint with the
 * row id and user id. The reply is checked only for resultCode 4007, which shows the server's
 * errMsg and opens LoginActivity. Everything displayed comes from the intent, not the reply. HTML
 * content is converted in an RxJava chain, with image downloads done inside the conversion.
 */
package com.landario.zuogongjiao.app.module.message;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MesssageBean;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 消息详情
 */

public class MessageActivityDetailActivity extends BaseActivity {


    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.message_title)
    TextView mMessageTitle;
    @BindView(R.id.message_image)
    ImageView mMessageImage;
    @BindView(R.id.message_content)
    TextView mMessageContent;
    @BindView(R.id.message_time)
    TextView mMessageTime;


    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("消息详情");
        initData();

    }

    protected void initData() {
        Intent intent = getIntent();
        // Without a data extra the method shows nothing and sends no request.
        MesssageBean.Obj.Rows data = (MesssageBean.Obj.Rows) intent.getSerializableExtra("data");


        // 发布时间转换
        if (data != null) {
            mMessageTitle.setText(data.title);
            String name = data.name;

            String publishTime = data.publishTime;
            // An empty or missing time leaves the time view as laid out.
            if (!TextUtils.isEmpty(publishTime)) {
                mMessageTime.setText(DateUtils.formatDate3(publishTime));
            }
            setContent(data);

            String photoUrl = data.photoUrl;

            // With no photo URL the image view is set GONE, so it takes no space. Otherwise
            // Picasso's fit() sizes the image to the view, and the placeholder shows until it
            // loads.
            if (!TextUtils.isEmpty(photoUrl)) {
                mMessageImage.setVisibility(View.VISIBLE);
                Picasso.with(context).load(photoUrl)
                        .fit()
                        .placeholder(R.drawable.news_banner_k_logo2)
                        .into(mMessageImage);
            } else {
                mMessageImage.setVisibility(View.GONE);
            }
            String id = data.id;

            // GetParamsUrl.getUrl turns this map into the query string appended to the endpoint; v
            // carries the app's version name.
            Map<String, String> map = new HashMap();
            map.put("v", PhoneInfoUtil.getVersionName(UIUtils.getContext()));
            map.put("id", id);
            map.put("userId", Config.getUserId());
            String params = GetParamsUrl.getUrl(map);
            String url = "http://api.bus-service.example:10038//api/notice/getNoticeDetailAndSetUserReadStat"
                    + params;
            HttpUtils.get(url, new StringCallback() {


                @Override
                public void onError(Call call, Exception e, int id) {


                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // Replies without resultCode, or with any other code, change nothing;
                        // malformed JSON is caught and only logged.
                        if (jsonObject.has("resultCode")) {
                            int resultCode = jsonObject.getInt("resultCode");
                            if (resultCode == 4007) {
                                ToastUtils.showLongToast(MessageActivityDetailActivity.this, jsonObject.getString("errMsg"));
                                Intent intent = new Intent(MessageActivityDetailActivity.this, LoginActivity.class);
                                startActivity(intent);
                                return;
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });
        }


    }

    private void setContent(MesssageBean.Obj.Rows data) {

        // Html.fromHtml runs inside the map step, so the conversion happens in the chain;
        // switchSchedulers sets the threads, and the subscriber puts the result on the content
        // view.
        Observable.just(data.content)
                .map(new Function<String, Spanned>() {
                    @Override
                    public Spanned apply(String content) {
                        return Html.fromHtml(content, new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                // Each img source is fetched synchronously through url.openStream,
                                // so conversion blocks until every image has loaded or failed; a
                                // failed image yields null.
                                Drawable drawable = null;
                                URL url;
                                try {
                                    url = new URL(source);
                                    drawable = Drawable.createFromStream(url.openStream(), "img");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (drawable != null) {
                                    // A drawable needs bounds to take up space in the text; here
                                    // each image is sized to its intrinsic width and height.
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                }
                                return drawable;
                            }
                        }, null);
                    }
                })
                .compose(Transformer.<Spanned>switchSchedulers())
                .subscribe(new Consumer<Spanned>() {
                    @Override
                    public void accept(Spanned spanned) throws Exception {
                        mMessageContent.setText(spanned);
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are assigned here, after super.onCreate; they stay null until this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_remind_detail;
    }

}
