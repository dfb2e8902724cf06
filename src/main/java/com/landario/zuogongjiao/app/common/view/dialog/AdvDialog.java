/*
 * Shows a non-cancelable dialog with one advertising image loaded by Glide, plus a close button.
 * When the ad's picture value is not "ad", tapping the image opens its link in NewsDetialActivity,
 * sends a click report to the server and closes the dialog. showAdv swaps in another ad and shows
 * the dialog again. show and dismiss keep the application-wide dialog flag in step, and dismiss
 * also resets the shared ad counter to 3.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.landario.zuogongjiao.app.BaseApplication;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.AdvSearchBean;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.find.NewsDetialActivity;

/**
 * 广告图dialog
 */

public class AdvDialog extends BaseDialog
{

    ImageView dialog_adv_img;
    /**
     * The image listener reads this at click time, so replacing it in showAdv changes which link
     * and title a tap opens.
     */
    AdvSearchBean.ModelBean bannerVO;
    Activity mContext;

    public AdvDialog(Activity context, AdvSearchBean.ModelBean bannerVO)
    {
        super(context, Gravity.CENTER, -1);
        this.bannerVO = bannerVO;
        mContext = context;
    }

    @Override
    public void initView()
    {

        // Outside taps and the back key cannot close the dialog; only the close view, an image tap
        // or a dismiss call from code can.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.custom_dialog_adv);

        dialog_adv_img = (ImageView)findViewById(R.id.dialog_adv_img);

        dialog_adv_img.setScaleType(ImageView.ScaleType.FIT_XY);
        View dialog_adv_close = (View)findViewById(R.id.dialog_adv_close);

        dialog_adv_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        if (bannerVO != null)
        {
            // Loads with a crossfade and caches the decoded resource; the default drawable is
            // shown if the load fails.
            Glide.with(getContext()).load(bannerVO.adPicture).error(R.drawable.pic_bg_default1)
                    .transition(new DrawableTransitionOptions()
                            .crossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(dialog_adv_img);
            // The value "ad" leaves the image without a click action.
            if (!bannerVO.adPicture.equals("ad"))
            {
                dialog_adv_img.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent aiteract = new Intent(getContext(), NewsDetialActivity.class);
                        aiteract.putExtra("url", bannerVO.linkUrl);
                        aiteract.putExtra("id", "");
                        aiteract.putExtra("title", bannerVO.adName);
                        getContext().startActivity(aiteract);
                        // The report is sent after the activity starts, and its result is only
                        // logged.
                        pushReport(bannerVO.id, "click");
                        dismiss();
                    }
                });
            }

        }
    }

    /**
     * Relies on initView having assigned dialog_adv_img. Only the image changes here, so whether
     * the image is clickable still depends on the ad that was present when initView ran.
     */
    public void showAdv(AdvSearchBean.ModelBean modelBean)
    {
        bannerVO = modelBean;
        Glide.with(getContext()).load(modelBean.adPicture).error(R.drawable.pic_bg_default1)
                .transition(new DrawableTransitionOptions()
                        .crossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(dialog_adv_img);
        show();

    }

    /**
     * 点击上报
     */
    void pushReport(String infoId, String pushType)
    {
        RetrofitManage.getInstance().getService("http://api.example:10038/")
                .pushReport(infoId, pushType)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>()
                {
                    @Override
                    protected void onSuccess(String o)
                    {
                        LogUtil.e("=========pushReport=======" + o);
                    }

                    @Override
                    protected void onError(String msg)
                    {

                    }
                });


    }

    @Override
    public void show()
    {
        // The flag is raised before the base show, so other code sees it while the dialog is
        // opening.
        BaseApplication.isDialogShow = true;
        super.show();
    }

    @Override
    public void dismiss()
    {
        // Every dismissal path, including the image tap, resets these shared values.
        BaseApplication.advCount = 3;
        BaseApplication.isDialogShow = false;
        super.dismiss();

    }
}
