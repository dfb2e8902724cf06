/*
 * Shows a bottom-dialog share sheet that sends a web link through the Umeng share SDK to one of
 * four SHARE_MEDIA targets, or closes on cancel. The link URL is read from the starting intent in
 * initView, and the title is read from the intent each time share runs. Before sharing, each
 * target button checks that the matching client app is installed and shows a toast instead when it
 * is not. The share result comes back through mUmShareListener, and onActivityResult forwards
 * activity results to UMShareAPI.
 */
package com.landario.zuogongjiao.app.module.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.module.base.BaseBottomDialogActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享对话框      友盟分享
 **/
public class ShareDialogActivity extends BaseBottomDialogActivity {
    /**
     * Obtained in initView and used here only for the install checks. onActivityResult fetches the
     * instance again with UMShareAPI.get.
     */
    private UMShareAPI mShareAPI;
    private String mUrl;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        mShareAPI = UMShareAPI.get(this);
        mUrl = getIntent().getStringExtra("url");
    }

    @OnClick({R.id.share_qq, R.id.share_qqkj, R.id.share_wx, R.id.share_wxpyq, R.id.share_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_qq:
                // QQ and QZONE both require the same client, so both buttons test SHARE_MEDIA.QQ.
                // Likewise, WEIXIN and WEIXIN_CIRCLE both test SHARE_MEDIA.WEIXIN.
                if (!mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                    ToastUtils.showShortToast(getApplicationContext(), "请安装QQ客户端！");
                    return;
                }
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.share_qqkj:
                if (!mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                    ToastUtils.showShortToast(getApplicationContext(), "请安装QQ客户端！");
                    return;
                }
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.share_wx:
                if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.showShortToast(getApplicationContext(), "请安装微信客户端！");
                    return;
                }
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_wxpyq:
                if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.showShortToast(getApplicationContext(), "请安装微信客户端！");
                    return;
                }
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_cancle:
                finish();
                break;
        }
    }

    /**
     * 友盟分享
     */
    private void share(SHARE_MEDIA platform) {
        String title = getIntent().getStringExtra("title");
        UMImage image = new UMImage(this, R.drawable.app_logo);
        UMWeb web = new UMWeb(mUrl);
        // A missing or empty title extra falls back to the fixed default title. The description
        // and thumbnail are the same for every target.
        if (TextUtils.isEmpty(title)) {
            web.setTitle("坐公交");
        } else {
            web.setTitle(title);
        }
        web.setThumb(image);
        web.setDescription("公交动态实时查询。");
        ShareAction shareAction = new ShareAction(this);
        shareAction.setPlatform(platform);
        shareAction.withMedia(web);
        // The callback is what shows the success or failure toast. Without it the user gets no
        // feedback after sharing.
        shareAction.setCallback(mUmShareListener);
        shareAction.share();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to the share SDK so it can complete share flows that return
        // to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * onStart and onCancel do nothing. Only a completed or a failed share shows a toast, using the
     * context inherited from the base class.
     */
    private UMShareListener mUmShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShortToast(context, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShortToast(context, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
