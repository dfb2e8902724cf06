/*
 * Collects a traveller's name, ID card number and mobile number and validates them locally. It
 * then sends them as query parameters in a GET request that either adds a new traveller or edits
 * an existing one. The "id" extra decides which: when it is present, initData prefills the three
 * fields from the intent and the same id is sent back; when it is absent, an empty id is sent.
 * save runs the checks in order and stops at the first failure with a toast. A successful response
 * sets result code 0 and closes the activity.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.IdcardUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.RegexUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/*
 * 游客信息录入页面
 * */
public class AddTravellerActivity extends BaseActivity {
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    /**
     * Null means a new traveller is being added. It is set from the "id" extra in initData and
     * passed to addOrModify.
     */
    private String traveller_id = null;
    /*表单*/
    @BindView(R.id.activity_add_traveller_name_text)
    EditText name_text;

    @BindView(R.id.activity_add_traveller_id_card_text)
    EditText id_card_text;

    @BindView(R.id.activity_add_traveller_tel_text)
    EditText tel_text;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("旅客信息");
        Intent intent = getIntent();
        traveller_id = intent.getStringExtra("id");

        /*如果游客id不为空,为修改信息,给eidtText设置内容*/
        if (null != traveller_id) {
            String name = intent.getStringExtra("name");
            String id_card = intent.getStringExtra("id_card");
            String phone = intent.getStringExtra("phone_No");

            name_text.setText(name);
            id_card_text.setText(id_card);
            tel_text.setText(phone);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_traveller;
    }

    public void save(View view) throws Exception {
        //获取录入信息
        String name = name_text.getText().toString().trim();
        String id_card = id_card_text.getText().toString().trim();
        String tel = tel_text.getText().toString().trim();

        //校验游客信息
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(context, "姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(id_card)) {
            ToastUtils.showShortToast(context, "身份证号不能空");
            return;
        }

        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showShortToast(context, "联系电话不能为空");
            return;
        }

        //校验身份证号是否合法
        boolean validateCard = IdcardUtils.validateCard(id_card);
        if (!validateCard) {
            ToastUtils.showShortToast(context, "请填写规范的的身份证号码");
            return;
        }

        //校验手机号码,通过后新增或修改
        boolean used = RegexUtils.checkMobile(tel);
        if (!used) {
            ToastUtils.showShortToast(context, "请填写正确的手机号码");
            return;
        }
        addOrModify(name, id_card, tel, traveller_id);

    }

    //新增或者修改游客信息
    private void addOrModify(String name, String id_card, String tel, String id) {
        // The id parameter is always sent. For a new traveller it is an empty string, matching the
        // map comment below.
        if (id == null) {
            id = "";
        }
        /*判断网络*/
        String networkType = PhoneInfoUtil.getNetworkType(context);
        // A network type of "0" counts as offline. A toast is shown and no request is made, so the
        // progress dialog is never opened.
        if (networkType.equals("0")) {
            ToastUtils.showShortToast(context, this.getResources().getString(R.string.nonet_toast));
            return;
        }
        /**
         *  显示进度条*/
        showProgressDialog(true, this);
        /*请求地址*/
        String url = "https://api.example/ebus-custom//neighbouringTour/additionOrRevision";
        /*封装一个map*/
        Map<String, String> map = new HashMap<String, String>();
        map.put("cityCode", SPUtils.getString("CityCode", ""));
        map.put("id", id);//新增时为空
        map.put("name", name);//姓名
        map.put("phoneNo", tel);//手机号码
        map.put("idcardNo", id_card);//身份证号
        map.put("userId", Config.getUserId());
        map.put("v", PhoneInfoUtil.getVersionName(context));//版本

        // Built after every entry is in the map so the query string carries all of them. It is
        // appended directly to the base URL.
        String paramsUrl = GetParamsUrl.getUrl(map);//放到最后
        HttpUtils.get(url + paramsUrl, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                ToastUtils.showShortToast(context, getResources().getString(R.string.timeout_net));
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    dismissProgressDialog();
                    JSONObject object = new JSONObject(response);
                    // A response whose success flag is false shows the returned msg and keeps the
                    // screen open for correction. A body that is not JSON or lacks these keys
                    // lands in the catch and shows the generic no-data toast.
                    if (!object.getBoolean("success")) {
                        ToastUtils.showShortToast(context, object.getString("msg"));
                        return;
                    }
                    // Result code 0 is set only on this success path, just before the screen
                    // closes.
                    setResult(0);
                    finish();

                } catch (Exception e) {
                    ToastUtils.showShortToast(context, getResources().getString(R.string.service_nodata));
                    e.printStackTrace();
                }
            }
        });


    }

}
