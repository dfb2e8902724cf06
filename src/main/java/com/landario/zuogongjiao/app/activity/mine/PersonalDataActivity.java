/*
 * Shows the signed-in user's profile (name, avatar, sex, region) and links to the screens that
 * edit each field. initData fills the views once from the "user_login" preferences. onResume
 * re-reads those preferences each time the screen returns, so edits made in the child screens
 * appear here. Logging out sends a logout request, asks Umeng to remove the WEIXIN authorization,
 * clears every "user_login" entry and closes the screen. sp is assigned only in initData, and
 * onResume, onClick and loginOut all read it.
 */
package com.landario.zuogongjiao.app.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.common.utils.BitmapHelper;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import com.landario.zuogongjiao.app.module.personalcenter.setting.CityActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.HeadImageActivity;

/**
 * 个人资料设置
 */

public class PersonalDataActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    private static final String TAG = "PersonalDataActivity";
    private SharedPreferences sp;
    private String headPictureStr;
    UMShareAPI mShareAPI;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);
        findViewById(R.id.personal_module_block).setVisibility(View.GONE); // module PersonalDataActivity's block of the shared layout
    }

    @Override
    protected void initData() {
        super.initData();
        // Kept for the two Umeng calls: deleteOauth on logout and forwarding activity results in
        // onActivityResult.
        mShareAPI = UMShareAPI.get(this);
        tvBusTitle.setText("设置个人资料");
        sp = getSharedPreferences("user_login", Context.MODE_PRIVATE);
        // Each default works as an "absent" marker. A screen_name of "1" means no stored name, and
        // the checks below and in onResume test for it.
        String screen_name = sp.getString("screen_name", "1");
        String profile_image_url = sp.getString("profile_image_url", "2");
        String sex = sp.getString("sex", "1");
        // A missing key yields "1" and shows 男. Any value other than "1" or "0" leaves the label's
        // layout text unchanged.
        if (sex.equals("1")) {
            tvUserSex.setText("男");
        } else if (sex.equals("0")) {
            tvUserSex.setText("女");
        }
        // This reads the "cityname" key through SPUtils. onResume sets the same label from the
        // "city" key of "user_login" instead.
        String city = SPUtils.getString("cityname", "宝鸡");
        tvRegion.setText(city);
        // A missing URL defaults to "2", so this branch runs only when an empty URL was actually
        // stored.
        if (TextUtils.isEmpty(profile_image_url)) {
            tvUserName.setText(screen_name);
            imageHead.setImageResource(R.drawable.thedefaultavatar);
        } else {
            // A stored Base64 picture takes priority over profile_image_url. "5" marks that none
            // is stored.
            headPictureStr = sp.getString("headPictureStr", "5");
            if (headPictureStr.equals("5") || TextUtils.isEmpty(headPictureStr)) {
                // With no stored name (the "1" marker), neither the name nor the avatar is set,
                // and the layout's defaults stay.
                if (!screen_name.equals("1")) {
                    tvUserName.setText(screen_name);
                    BitmapHelper.display(imageHead, profile_image_url, R.drawable.thedefaultavatar);
                }
            } else {
                // Base64.decode throws IllegalArgumentException on malformed input.
                // decodeByteArray returns null for bytes that are not an image, which clears the
                // view.
                byte[] bytes = Base64.decode(headPictureStr, Base64.DEFAULT);
                imageHead.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                tvUserName.setText(screen_name);
            }
        }
    }

    /**
     * One handler serves all six views, and the view id picks the action.
     */
    @OnClick({R.id.back_btn, R.id.rl_head, R.id.rl_user_name, R.id.rl_user_sex,
            R.id.rl_region, R.id.tv_log_out})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_head:
                intent = new Intent(this, HeadImageActivity.class);
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case R.id.rl_user_name:
                intent = new Intent(this, UserNameActivity.class);
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case R.id.rl_user_sex:
                intent = new Intent(this, SexActivity.class);
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case R.id.rl_region:
                intent = new Intent(this, CityActivity.class);
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case R.id.tv_log_out:
                // loginOut must run before the clear below, because it reads type and userCode
                // from sp. After clearing, it would send the defaults "0" and "1".
                loginOut();
                SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                // umAuthListener's onComplete also calls finish. The finish two lines down runs
                // whether or not that callback has come.
                mShareAPI.deleteOauth(this, platform, umAuthListener);
                // commit writes synchronously. Its boolean result is ignored.
                sp.edit().clear().commit();
                finish();
                break;
        }
    }

    /**
     * Sends the stored type and userCode as a JSON query parameter. Example: type "0" and userCode
     * "1" give jsonStr={"type":"0","userCode":"1"}, appended as-is. The response is only logged,
     * and errors are dropped.
     */
    private void loginOut() {
        String type = sp.getString("type", "0");
        String userCode = sp.getString("userCode", "1");
        JSONObject param = new JSONObject();
        try {
            param.put("type", type);
            param.put("userCode", userCode);
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the JSON fails, no request is sent.
            return;
        }
        String paramStr = String.valueOf(param);
        String url = "http://203.0.113.10:82/ebus/user/logout?jsonStr=" + paramStr;
        Log.i(TAG, "======url=====" + url);
        HttpUtils.get(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, "===response===" + response);
            }
        });
    }

    /**
     * Only a successful removal of the authorization acts, by closing the screen. Failure and
     * cancel do nothing.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            //获取成功的回调
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {//失败的回调

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {//取消的回调

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Umeng needs these results passed on for its authorization flows to finish.
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same sex mapping as in initData, so a change saved by SexActivity shows on return.
        String sex1 = sp.getString("sex", "1");
        if (sex1.equals("1")) {
            tvUserSex.setText("男");
        } else if (sex1.equals("0")) {
            tvUserSex.setText("女");
        }
        // A missing "city" key shows 中国, overwriting whatever initData put in the label.
        String city = sp.getString("city", "中国");
        tvRegion.setText(city);
        String screen_name = sp.getString("screen_name", "1");
        // The name is replaced only when one is stored, so an absent name keeps the current text.
        if (!screen_name.equals("1")) {
            tvUserName.setText(screen_name);
        }
        headPictureStr = sp.getString("headPictureStr", "5");
        // The avatar is replaced only when a picture is stored, so the image set in initData stays
        // otherwise.
        if (!headPictureStr.equals("5") && !TextUtils.isEmpty(headPictureStr)) {
            byte[] bytes = Base64.decode(headPictureStr, Base64.DEFAULT);
            imageHead.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }
}
