/*
 * A bottom-aligned dialog that hands the destination coordinates, read from the endlat and endlng
 * extras, to one of two external map apps. Each option builds its own navigation intent. Cancel
 * only finishes the activity.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.landario.zuogongjiao.app.R;

import java.net.URISyntaxException;

/**
 * description: 选择地图
 */
public class DialogSelectMapActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout mCancel;
    private LinearLayout mSelectBaidu;
    private LinearLayout mSelectGaode;
    private double mEndlat;
    private double  mEndlng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题

        // Touching outside the dialog does not close it; only the cancel row does.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_dialog_selectmap); // 布局

        Window win = this.getWindow();
        // Full width, content height and bottom gravity make the window sit as a sheet along the
        // bottom edge.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);

        initView();
        initLinstener();
    }

    private void initView() {
        Intent intent = getIntent();
        // Both coordinates default to 0 when the caller leaves them out.
        mEndlat = intent.getDoubleExtra("endlat", 0);
        mEndlng = intent.getDoubleExtra("endlng", 0);
        mSelectBaidu = (LinearLayout) findViewById(R.id.selectmap_lin_baidu);
        mSelectGaode = (LinearLayout) findViewById(R.id.selectmap_lin_daode);
        mCancel = (RelativeLayout) findViewById(R.id.selectmap_re_cancel);

    }

    private void initLinstener() {
        mCancel.setOnClickListener(this);
        mSelectBaidu.setOnClickListener(this);
        mSelectGaode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.selectmap_lin_daode: // 高德地图
                try {
                    // Example: lat 30.5 and lng 114.3 give ...&lat=30.5&lon=114.3&dev=0&style=2;
                    // setPackage limits the intent to that one app.
                    Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://navi?sourceApplication=坐公交&lat="+ mEndlat +"&lon="+ mEndlng +"&dev=0&style=2"));
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                } catch (Exception e) {
                    // If that app is missing, startActivity throws, the exception is logged here
                    // and the dialog stays open.
                    e.printStackTrace();
                }

                break;
            case R.id.selectmap_lin_baidu: // 百度地图
                try {
                    // Intent.getIntent parses the intent: URI, including its scheme and package;
                    // the destination is written as latitude first, then longitude.
                    Intent intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:"+ mEndlat + "," +mEndlng+"|name:终点"+ // 坐标格式为：纬度，经度
                            "&mode=driving"+     //导航路线方式
                            "&coord_type=gcj02" +
                            "&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(intent); //启动调用
                } catch (URISyntaxException e) {
                    // Only a malformed URI is handled here; it is logged and the dialog stays
                    // open.
                    Log.e("intent", e.getMessage());
                }
                break;
            case R.id.selectmap_re_cancel: // 取消
                finish();
                break;
        }
    }

}
