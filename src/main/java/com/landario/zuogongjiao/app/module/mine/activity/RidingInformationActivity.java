/*
 * Offers two ways to record a ride: scanning a code with the camera, or filling in a web form by
 * hand. Scanning needs the camera permission. If it is already held, the scanner opens at once;
 * otherwise a rationale popup is shown while AndPermission asks, and both the grant and deny
 * callbacks close that popup. The manual path reads the stored phone number, city code, position
 * and address and passes them as query parameters of a form page opened in RidingWebViewActivity.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.find.MyCaptureActivity;
import com.landario.zuogongjiao.app.module.firstinto.PermissionDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

public class RidingInformationActivity extends BaseActivity {

    private final static String[] permissionList =
            new String[]{Manifest.permission.CAMERA};
    /**
     * Request code under which the scanner is started for a result.
     */
    private final int REQUEST_CODE = 1000;
    private PermissionDialog permissionDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rading_information;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // Built once and reused for every denied scan attempt; the texts ask for the camera and
        // point the user at the system prompt.
        permissionDialog = new PermissionDialog(this, "坐公交请求获取相机权限", "点击下面弹窗中的授权可以打开相机!");

    }

    @OnClick({R.id.my_service_back, R.id.tv_scan, R.id.tv_manua})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_service_back:
                finish();
                break;
            case R.id.tv_scan:

                if (AndPermission.hasPermission(RidingInformationActivity.this, permissionList)) {
                    Intent intent = new Intent(RidingInformationActivity.this, MyCaptureActivity.class);
                    // Type "1" is passed on both paths that open the scanner, here and after a
                    // grant.
                    intent.putExtra("type", "1");
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    new XPopup.Builder(RidingInformationActivity.this)
                            .popupAnimation(PopupAnimation.TranslateFromTop)
                            .asCustom(permissionDialog).show();
                    // Request code 100 routes the answer to the @PermissionNo(100) and
                    // @PermissionYes(100) methods below.
                    AndPermission.with(this)
                            .requestCode(100)
                            .permission(permissionList)
                            .send();
                }


                break;
            case R.id.tv_manua:
                String phoneNo = LoginSpUtils.getString("phoneNo", "");//用户手机号
                String destCode = SPUtils.getString("CityCode", "");

                String lat = SPUtils.getString("CurrentLatitude", "");
                String lng = SPUtils.getString("CurrentLongitude", "");
                String address = SPUtils.getString("address", "");
                // Phone number and city code are required, and nothing happens without them;
                // position and address may be empty and are still sent. With phone p, city c and
                // the rest empty, the page gets
                // ...&phoneNumber=p&cityCode=c&upName=&upLongitude=&upLatitude=.
                if (TextUtils.isEmpty(phoneNo) || TextUtils.isEmpty(destCode)) {
                    return;
                }

                String url = "https://riding.example:2020/epidemic/view/submit.html?type=2&phoneNumber=" + phoneNo + "&cityCode=" + destCode
                        + "&upName=" + address + "&upLongitude=" + lng + "&upLatitude=" + lat;

                Intent intent = new Intent(RidingInformationActivity.this, RidingWebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);

                break;
        }
    }

    @PermissionNo(100)
    public void sayNo() {
        permissionDialog.dismiss();
    }

    @PermissionYes(100)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionDialog.dismiss();
        if (requestCode == 100) {
            // Only the first result is checked, since the list holds the one camera permission; an
            // empty array, as after a cancelled request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(RidingInformationActivity.this, MyCaptureActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                sayNo();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the @OnClick handler; without it none of the three buttons respond.
        ButterKnife.bind(this);
    }


}
