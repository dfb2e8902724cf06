/*
 * Builds the QR bitmap once in initData from the running package name, so each build encodes its
 * own package id, and puts it into mIvQrCode; back_btn is the only click it handles.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.util.QRCodeUtil;

/**
 * "扫码下载" from the settings: a QR code of the app's store page, for another phone to scan.
 */
public class QRCodeDownloadActivity extends BaseActivity {

    TextView mTvBusTitle;
    ImageView mIvQrCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_download;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("扫码下载");
        Bitmap qr = QRCodeUtil.INSTANCE.createQRCodeBitmap("market://details?id=" + getPackageName(), 480, null);
        mIvQrCode.setImageBitmap(qr);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }
}
