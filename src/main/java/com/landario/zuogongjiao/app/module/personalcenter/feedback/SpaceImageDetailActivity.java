/*
 * Shows one picture, given by the "attachpaths" extra, loaded with Glide using a placeholder and a
 * cross-fade. Tapping the picture closes the screen. When the screen is finishing, its exit
 * transition is turned off.
 */
package com.landario.zuogongjiao.app.module.personalcenter.feedback;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.SmoothImageView;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

/**
 * 图片详情界面
 */
public class SpaceImageDetailActivity extends BaseActivity {

    private SmoothImageView mImageView;
    private String attachpaths;

    @Override
    public int getLayoutId() {
        return R.layout.activity_space_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImageView = findViewById(R.id.space_image);
        // The extra is handed to Glide as it is, whether a file path or a URL.
        attachpaths = getIntent().getStringExtra("attachpaths");
        Glide.with(this)
                .load(attachpaths)
                .placeholder(R.drawable.pic0)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(mImageView);
    }

    @Override
    protected void initListener() {
        super.initListener();
        //  点击图片关闭界面
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onpause() {
        super.onpause();
        // Checked so that only leaving the screen loses the exit animation; pausing for other
        // reasons keeps the default transition.
        if (isFinishing()) {
            //移除退出时的切换效果
            overridePendingTransition(0, 0);
        }
    }
}
