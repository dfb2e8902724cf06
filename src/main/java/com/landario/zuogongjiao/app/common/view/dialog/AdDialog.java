/*
 * Shows a centered dialog holding a banner of native ads, with one request per id in the list it
 * is given. initView inflates the layout and calls initAdView, which starts every request. Each
 * result arrives in a listener that either appends an entry to the shared list and pushes the list
 * to the banner, or closes the dialog. Image ads become normal banner entries, and failures add an
 * error entry until every request has failed. The close icon dismisses the dialog at any time.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.hubcloud.adhubsdk.NativeAd;
import com.hubcloud.adhubsdk.NativeAdListener;
import com.hubcloud.adhubsdk.NativeAdResponse;
import com.hubcloud.adhubsdk.internal.network.ServerResponse;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.banner.RecyclerBanner1;
import com.landario.zuogongjiao.app.common.view.banner.bean.BannerEntity;
import com.landario.zuogongjiao.app.common.view.banner.bean.BannerType;
import com.landario.zuogongjiao.app.common.view.banner.bean.NormalData;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：广告弹窗
 */
public class AdDialog extends BaseDialog
{
    private Context context;
    private ImageView mClose;
    RecyclerBanner1 mBanner;
    /**
     * Shared by all request listeners; the banner is handed this same list on each refresh.
     */
    private List<BannerEntity> list = new ArrayList<>();
    /**
     * The default 3 is replaced in the constructor by the size of the id list, so that list must
     * not be null.
     */
    private int dataAdCount = 3;
    /**
     * Counts failed requests across all listeners, so the dialog closes only once each request has
     * failed.
     */
    private int adLoseNum;
    public List<String> dataAdList;

    public AdDialog(Context context, int width,List<String> dataAdList)
    {
        super(context, Gravity.CENTER, width);
        this.dataAdList = dataAdList;
        this.context = context;
        dataAdCount = dataAdList.size();
    }

    @Override
    public void initView()
    {
        setContentView(R.layout.item_ad);
        mBanner = (RecyclerBanner1) findViewById(R.id.banner);
        mClose = (ImageView) findViewById(R.id.iv_count_down);
        initAdView();
        mClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    private void initAdView()
    {

        for (int i = 0; i < dataAdCount; i++)
        {
            // Each request gets one id, and the size of the whole list is passed as the count
            // argument.
            NativeAd nativeAd = new NativeAd(context, dataAdList.get(i), dataAdList.size(), new NativeAdListener()
            {
                @Override
                public void onAdLoaded(NativeAdResponse adResponse)
                {
                    //判断图片返回是否为空
                    if (adResponse.getNativeInfoListView() != null)
                    {
                        dismiss();
                    } else if (adResponse.getImageUrls() != null)
                    {
                        ServerResponse.AdLogoInfo adUrl = adResponse.getAdUrl();
                        ServerResponse.AdLogoInfo logoUrl = adResponse.getlogoUrl();
                        int imageSize = adResponse.getImageUrls().size();
                        BannerEntity entity = new BannerEntity();

                        // The first image URL becomes the banner picture; the click and logo URLs
                        // come from the ad and logo info objects.
                        if (imageSize > 0)
                        {
                            NormalData data = new NormalData();
                            data.picUrl = (String) adResponse.getImageUrls().get(0);
                            data.adUrl = adUrl.getAdurl();
                            data.logoUrl = logoUrl.getAdurl();

                            entity.type = BannerType.NORMAL_BANNER;
                            entity.data = data;
                            entity.response = adResponse;
                            addData(entity);
                        } else
                            dismiss();
                    }
                }

                @Override
                public void onAdFailed(int errorCode)
                {
                    adLoseNum++;

                    // With three ids, the first two failures each add an error entry and the third
                    // closes the dialog.
                    if (adLoseNum == dataAdList.size())
                    {
                        dismiss();
                    } else
                    {
                        loadDefaultView();
                    }
                }

                @Override
                public void onAdClick()
                {
                }
            });

            nativeAd.loadAd();

        }

    }
    /**
     * 添加广告数据
     */
    private void addData(BannerEntity bannerEntity)
    {
        list.add(bannerEntity);

        // The banner is refreshed only while the list holds no more entries than there are
        // requests; error entries count toward that size.
        if (list.size() <= dataAdCount)
        {
            mBanner.setDatas(list);
        }
    }
    private void loadDefaultView() {

        BannerEntity errorBannerEntity = new BannerEntity();
        errorBannerEntity.type = BannerType.BANNER_ERROR;
        list.add(errorBannerEntity);
        // Error entries skip the size check and refresh the banner immediately.
        mBanner.setDatas(list);

    }

}
