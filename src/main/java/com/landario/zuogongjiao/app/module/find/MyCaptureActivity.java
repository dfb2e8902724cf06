/*
 * Hosts a zxing CaptureFragment with a custom camera layout and acts on the decoded text according
 * to the "type" intent extra. With type "1", a result whose host is riding.example gets the stored
 * phone number, city code, address and current coordinates appended and opens
 * RidingWebViewActivity. With any other non-empty type, a result containing either of two known
 * addresses is returned to the caller in a bundle. Without a type, a result that passes
 * isTrustedUrl opens NewsDetialActivity. A result matching none of these leaves the activity open,
 * while a decode failure shows a toast and closes it.
 */
package com.landario.zuogongjiao.app.module.find;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.module.mine.activity.RidingWebViewActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.view.ViewfinderView;

public class MyCaptureActivity extends AppCompatActivity implements CodeUtils.AnalyzeCallback {

    @BindView(R.id.back_btn)
    ImageView backBtn;

    private CaptureFragment mCaptureFragment;
    private ViewfinderView mViewById;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycapture);
        ButterKnife.bind(this);

        // Read once; a null or empty value selects the NewsDetialActivity branch.
        type = getIntent().getStringExtra("type");

        /**
         * 执行扫面Fragment的初始化操作
         */
        mCaptureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(mCaptureFragment, R.layout.my_camera);
        mCaptureFragment.setAnalyzeCallback(this);
        // The fragment fills the fl_my_container view, and results arrive through this activity's
        // AnalyzeCallback methods.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, mCaptureFragment).commit();

    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {

        try {
            if (!TextUtils.isEmpty(type)) {

                if (type.equals("1")) {
                    String phoneNumber = LoginSpUtils.getString("phoneNo", "");
                    String cityCode = SPUtils.getString("CityCode", "");
                    String startLat = SPUtils.getString("CurrentLatitude", "");
                    String startLon = SPUtils.getString("CurrentLongitude", "");

                    String address = SPUtils.getString("address", "");

                    // The host comparison ignores case; a result with no host fails it and is
                    // dropped.
                    if (!"riding.example".equalsIgnoreCase(Uri.parse(result).getHost())) {
                        return;
                    }

                    // Parameters are added with a leading '&', so they follow a query string
                    // already present in the scanned result.
                    String url = result + "&type=1&phoneNumber=" + phoneNumber + "&cityCode=" + cityCode
                            + "&upName=" + address + "&upLongitude=" + startLon + "&upLatitude=" + startLat;

                    Intent intent = new Intent(this, RidingWebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    finish();
                } else {
                    // Plain substring matching, unlike the parsed-host checks in the other two
                    // branches.
                    if (result.contains("http://bus.transit.example") || result.contains("shop.store.example")) {
                        Intent resultIntent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("result_type", 1);
                        bundle.putString("result_string", result);
                        resultIntent.putExtras(bundle);
                        this.setResult(RESULT_CANCELED, resultIntent);
                        finish();
                    }
                }
            } else {
                if (isTrustedUrl(result)) {
                    Intent intent = new Intent();
                    intent.putExtra("url", result);
                    intent.putExtra("title", "");
                    intent.setClass(this, NewsDetialActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(this, "二维码识别失败");
            e.printStackTrace();
        }
    }

    /**
     * Accepts http on exactly bus.transit.example, or http or https on shop.store.example or any
     * subdomain of it; scheme and host are lowercased first, and a missing scheme or host is
     * rejected. For example, https on m.shop.store.example passes, while https on
     * bus.transit.example fails.
     */
    private static boolean isTrustedUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || scheme == null) {
            return false;
        }
        host = host.toLowerCase();
        scheme = scheme.toLowerCase();
        if ("http".equals(scheme) && "bus.transit.example".equals(host)) {
            return true;
        }
        // The leading dot keeps a host such as xshop.store.example from matching the subdomain
        // test.
        return ("http".equals(scheme) || "https".equals(scheme))
                && ("shop.store.example".equals(host) || host.endsWith(".shop.store.example"));
    }

    @Override
    public void onAnalyzeFailed() {
        ToastUtils.showShortToast(this, "二维码识别失败");
        finish();
    }
}
