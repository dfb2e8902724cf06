/*
 * A full-screen-width popup from the XPopup library that shows a title and body text using the
 * dialog_permission layout. The text comes from the three-argument constructor and is applied in
 * onCreate, once the layout's tvTitle and tvContent views have been found. With the one-argument
 * constructor both texts stay null.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.landario.zuogongjiao.app.R;
import com.lxj.xpopup.core.PositionPopupView;

public class PermissionDialog extends PositionPopupView {

    private String mTitle;
    private String mContent;

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }

    public PermissionDialog(@NonNull Context context, String title, String content) {
        super(context);
        this.mTitle = title;
        this.mContent = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        tvTitle.setText(mTitle);
        tvContent.setText(mContent);
    }

    private TextView tvTitle,tvContent;

    @Override
    protected int getPopupWidth() {
        // Returning the screen width makes the popup span the whole screen horizontally.
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_permission;
    }
}
