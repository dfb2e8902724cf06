/*
 * Adds the stored access token to each outgoing request, then reads each response body as JSON. An
 * alert code in the body opens a dialog screen, and an expired-token code opens the login screen.
 * Reading the body consumes it, so the response handed on is rebuilt from the buffered bytes.
 * Headers are logged with the token masked.
 */
package com.landario.zuogongjiao.app.http.net.Interceptor;

import android.content.Intent;

import com.landario.zuogongjiao.app.BaseApplication;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.module.DialogActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class HttpCommonInterceptor implements Interceptor {

    private final String TAG = "respond";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Order matters: the header is added before the request leaves, and the body check runs on
        // whatever the rest of the chain returns.
        return checkToken(chain.proceed(addParam(chain.request())));
    }

    private Response checkToken(Response response) {
        Response res = null;
        byte[] data = null;
        try {
            // bytes() reads and closes the body, so later paths must build a fresh response from
            // data.
            data = response.body().bytes();
            String result = new String(data, "UTF-8");
            LogUtil.e("OkHttp:===============" + result);
            JSONObject object = new JSONObject(result);
            /**
             * 出现异常，弹框提示
             */
            if (object.has("alertCode") && object.optInt("alertCode") == 500000) {

                // Alert code 500000 opens the dialog with alertMessage's title and content; if any
                // of these is missing, getJSONObject/getString throws and control goes to the
                // catch.
                Intent intent = new Intent(
                        BaseApplication.getMyContext(),
                        DialogActivity.class);
                // Required because the activity is started from the application context rather
                // than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JSONObject messageObject = object.getJSONObject("alertMessage");
                String content = messageObject.getString("content");
                String title = messageObject.getString("title");

                intent.putExtra("content", content);
                intent.putExtra("title", title);
                BaseApplication.getMyContext().startActivity(intent);
            }
            // token 失效,页面跳转
            if (object.has("resultCode")) {
                // Result code 4007 opens the login screen and passes errMsg in the "token" extra;
                // the response is still passed on below.
                if (object.optInt("resultCode") == 4007) {
                    Intent intent = new Intent(BaseApplication.getMyContext(),
                            LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("token", object.getString("errMsg"));
                    BaseApplication.getMyContext().startActivity(intent);

                }
                // A null media type means the rebuilt body has no content type of its own.
                res = response.newBuilder()
                        .body(ResponseBody.create(null, data)).build();
            } else {
                res = response.newBuilder()
                        .body(ResponseBody.create(null, data)).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure after reading rebuilds the response from the bytes; a failure while
            // reading returns the original response.
            if (data != null) {
                res = response.newBuilder()
                        .body(ResponseBody.create(null, data)).build();
            } else {
                res = response;
            }
        }

        return res;
    }

    private Request addParam(Request originalRequest) {
        Request newRequest = null;
        HttpUrl.Builder builder = originalRequest.url().newBuilder();
        HttpUrl url = builder.build();
        // addHeader appends rather than replaces, so a request that already has accessToken ends
        // up with two.
        newRequest = originalRequest
                .newBuilder()
                .method(originalRequest.method(),
                        originalRequest.body())
                .addHeader("accessToken", BaseApplication.accessToken)
                .url(url).build();
        for (String name : newRequest.headers().names()) {
            // 不在日志中输出 token 的值
            String value = "accessToken".equalsIgnoreCase(name)
                    ? "***" : newRequest.headers().get(name);
            LogUtil.e("OkHttp:===============Header:" + name + "---"
                    + value);
        }
        return newRequest;
    }

}
