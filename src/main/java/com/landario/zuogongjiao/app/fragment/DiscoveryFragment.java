/*
 * Shows a news screen: a looping banner pager with a circle indicator sits as a header above a
 * list of news items. Both are filled from JSON files bundled as raw resources and parsed with
 * Gson. onCreateView runs initView, initDatas and initListener in that order, because loading data
 * and attaching listeners need the views found first. Tapping a news item opens NewsDetialActivity
 * with the item's title and its page URL, rewritten by ServerSetting.redirect.
 */
package com.landario.zuogongjiao.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hejunlin.superindicatorlibray.CircleIndicator;
import com.hejunlin.superindicatorlibray.LoopViewPager;
import com.landario.baselibrary.net.ServerSetting;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.find.NewsDetialActivity;
import com.landario.zuogongjiao.app.adapter.BannerAdapter;
import com.landario.zuogongjiao.app.adapter.NewsAdapter;
import com.landario.zuogongjiao.app.base.BaseFragment;
import com.landario.zuogongjiao.app.bean.discover.NewsBannerBean;
import com.landario.zuogongjiao.app.bean.discover.NewsListBean;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.TxtReaderUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

public class DiscoveryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The pager and indicator belong to the header layout, not the fragment's root view.
     */
    private LoopViewPager mLoopViewPager;
    private CircleIndicator mIndicator;

    private ImageView mIvBackBtn;
    private TextView mTvAppTitle;
    private RelativeLayout mRlRightBtn;

    private ListView mNewsList;

    //头布局
    private View mHeader;

    /**
     * News items parsed from the bundled list JSON and handed to NewsAdapter.
     */
    private List<NewsListBean.ResultBean> mNewsDatas;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_news_layout, container, false);

        //初始化View
        initView(inflater, rootView);

        initDatas();

        initListener();

        return rootView;
    }

    private void initDatas() {

        mTvAppTitle.setText("公交动态");

        //Banner数据
        initBannerDatas();

        //新闻列表数据
        mNewsList.addHeaderView(mHeader);

        // The header is added just above, before this call sets the adapter; older ListView
        // versions require that order. From then on, list positions count the header as position
        // 0.
        initNewsListDatas();
    }

    /**
     * 新闻列表的数据加载
     */
    private void initNewsListDatas() {
        InputStream inputStream = null;
        // Both literals are equal, so the baoji_newslist resource is the one opened.
        if ("610300".equals("610300")) {
            inputStream = getResources().openRawResource(R.raw.baoji_newslist);
        } else {
            inputStream = getResources().openRawResource(R.raw.newslist);
        }

        String newListJson = TxtReaderUtils.getString(inputStream);

        LogUtil.d(newListJson);

        Gson gson = new Gson();

        NewsListBean newsListBean = gson.fromJson(newListJson, NewsListBean.class);
        // Gson returns null for empty input. In that case no adapter is set and the list shows
        // nothing but the header.
        if (newsListBean != null) {
            mNewsDatas = newsListBean.getResult();


            NewsAdapter newsAdapter = new NewsAdapter(mNewsDatas, getContext());
            mNewsList.setAdapter(newsAdapter);
        }
    }

    private void initBannerDatas() {
        //从本地json文件中读取数据
        InputStream inputStream = null;

        // Both literals are equal, so the baoji_banner resource is the one opened.
        if ("610300".equals("610300")) {
            inputStream = getResources().openRawResource(R.raw.baoji_banner);
        } else {
            inputStream = getResources().openRawResource(R.raw.banner);
        }

        String bannerJson = TxtReaderUtils.getString(inputStream);

        LogUtil.d(bannerJson);

        //2.需要解析
        Gson gson = new Gson();

        NewsBannerBean newsBannerBean = gson.fromJson(bannerJson, NewsBannerBean.class);

        if (newsBannerBean != null) {
            //有可能为空
            ArrayList<NewsBannerBean.NewsItemResult> result = newsBannerBean.getResult();
            BannerAdapter bannerAdapter = new BannerAdapter(result, getContext());
            mLoopViewPager.setAdapter(bannerAdapter);
            mLoopViewPager.setLooperPic(true);

            // The indicator is attached only after the pager has its adapter.
            mIndicator.setViewPager(mLoopViewPager);


        }
    }

    /**
     * The header is inflated with mNewsList as parent but not attached, so it gets list layout
     * parameters. initDatas adds it to the list later.
     */
    private void initView(LayoutInflater inflater, View rootView) {

        mIvBackBtn = (ImageView) rootView.findViewById(R.id.back_btn);
        mTvAppTitle = (TextView) rootView.findViewById(R.id.tv_bus_title);
        mRlRightBtn = (RelativeLayout) rootView.findViewById(R.id.rl_title_map);

        //新闻列表
        mNewsList = (ListView) rootView.findViewById(R.id.lv_news_list);

        //头布局
        mHeader = inflater.inflate(R.layout.banner_header_layout, mNewsList, false);

        mLoopViewPager = (LoopViewPager) mHeader.findViewById(R.id.viewpager);
        mIndicator = (CircleIndicator) mHeader.findViewById(R.id.indicator);

        // INVISIBLE hides the back button but keeps its space in the title bar.
        mIvBackBtn.setVisibility(View.INVISIBLE);
    }

    protected void initListener() {

        mIvBackBtn.setOnClickListener(this);

        //列表条目的点击事件监听
        mNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //获取Adapter
                Adapter adapter = parent.getAdapter();
                //通过位置获取每一个新闻条目从而获取url
                NewsListBean.ResultBean resultItem = (NewsListBean.ResultBean) adapter.getItem(position);
                // parent.getAdapter() is the header-wrapping adapter. For the banner header at
                // position 0 it returns the header's data, which is null here, so that tap does
                // nothing.
                if (resultItem == null) {
                    return;
                }

                //需要一个新闻的详情页面
                Intent it = new Intent(getActivity(), NewsDetialActivity.class);

                // HttpUrl.get throws IllegalArgumentException if the stored URL is not a valid
                // http or https URL.
                it.putExtra("url", ServerSetting.redirect(HttpUrl.get(resultItem.getMESSAGE_HTML_URL())).toString());
                it.putExtra("title", resultItem.getMESSAGE_TITLE());

                LogUtil.d(resultItem.getMESSAGE_HTML_URL());

                //跳转
                startActivity(it);
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
