/*
 * Shows live bus positions for one route direction and lets the user pick the station they wait
 * at. The route id and direction from the Intent lead to a routes request. Its first route
 * triggers a route-detail request, and the detail reply fills the header and the station strip and
 * starts a five-second polling timer. Each poll reply rebuilds the bus markers in the horizontal
 * station list and fills up to three coming-bus rows. A chain of driving-route searches, run one
 * bus at a time through carStack and the Handler, then measures each bus's road distance to the
 * chosen station. Favourite toggling, direction switching, links to other screens and an ad area
 * fed either by the app's own server or by the ADSuyi SDK share the same state, chiefly
 * mCurrentStationNo, isFirstRealTime, stationBean1s, mStations and carStack.
 */
package com.landario.zuogongjiao.app.module.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.admobiletop.adsuyi.ad.ADSuyiNativeAd;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdSize;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.admobiletop.adsuyi.util.ADSuyiAdUtil;
import cn.admobiletop.adsuyi.util.ADSuyiViewUtil;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.hubcloud.adhubsdk.AdView;
import com.hubcloud.adhubsdk.NativeAd;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.AdTypeBean;
import com.landario.zuogongjiao.app.bean.AdvSearchBean;
import com.landario.zuogongjiao.app.bean.BusListBean;
import com.landario.zuogongjiao.app.bean.Collectionbean;
import com.landario.zuogongjiao.app.bean.GaodeDriveAsynBean;
import com.landario.zuogongjiao.app.bean.GetThirdPartyAdByCity;
import com.landario.zuogongjiao.app.bean.LineBean;
import com.landario.zuogongjiao.app.bean.LineDetailDataBean;
import com.landario.zuogongjiao.app.bean.LineDetailsBean;
import com.landario.zuogongjiao.app.bean.QueryBusParam;
import com.landario.zuogongjiao.app.bean.RoutesBean;
import com.landario.zuogongjiao.app.bean.StationBean;
import com.landario.zuogongjiao.app.common.adapter.BusInfoMainAdapter;
import com.landario.zuogongjiao.app.common.utils.GsonUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.MapUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.TravelUtil;
import com.landario.zuogongjiao.app.common.view.banner.bean.BannerEntity;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.RealTimeBusActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.ByBusActivity;
import com.landario.zuogongjiao.app.module.bus.util.NewBannerLoader;
import com.landario.zuogongjiao.app.module.find.NewsDetialActivity;
import com.landario.zuogongjiao.app.module.mine.activity.NewEvaluateActivity;
import com.landario.zuogongjiao.app.module.mine.activity.ProblemFeedbackActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.presenter.RealTimeBusPresenterImpl;
import com.landario.zuogongjiao.app.module.bus.util.Banner;
import com.landario.zuogongjiao.app.module.bus.util.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Implements the view side of the contract. The presenter from createPresenter is attached in
 * initData, and each server reply comes back as a raw JSON string through a paired Success or Fail
 * callback, which parses it with Gson or JSONObject and updates the views.
 */
public class RealTimeBusActivity extends MvpActivity<RealTimeBusActivityContract.RealTimeBusPresenter> implements RealTimeBusActivityContract.RealTimeBusView {

    /**
     * The views below are bound by ButterKnife from activity_real_time_bus, the layout that
     * getLayoutId returns.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_bus_info)
    RecyclerView mHorizontalRecyclerView;
    @BindView(R.id.line_tv_start_site)
    TextView lineTvStartSite;
    @BindView(R.id.line_tv_end_site)
    TextView lineTvEndSite;
    @BindView(R.id.line_tv_ticket_price)
    TextView lineTvTicketPrice;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    /**
     * First coming-bus row: its label, the row itself, an arrived-state layout shown in its place
     * when the bus has no stations left, and an evaluation area. The two and three groups repeat
     * this pattern for the second and third bus.
     */
    @BindView(R.id.line_tv_one)
    TextView mLineTvOne;
    @BindView(R.id.line_ll_one)
    LinearLayout mLineLlOne;
    @BindView(R.id.line_ll_one_dengdai)
    LinearLayout mLineLlOneDengdai;
    @BindView(R.id.line_ll_one_evaluation)
    LinearLayout lineLlOneEvaluation;
    @BindView(R.id.line_tv_two)
    TextView mLineTvTwo;
    @BindView(R.id.line_ll_two)
    LinearLayout mLineLlTwo;
    @BindView(R.id.line_ll_two_dengdai)
    LinearLayout mLineLlTwoDengdai;
    @BindView(R.id.line_ll_two_evaluation)
    LinearLayout mLineLlTwoEvaluation;
    @BindView(R.id.line_tv_three)
    TextView mLineTvThree;
    @BindView(R.id.line_ll_three)
    LinearLayout mLineLlThree;
    @BindView(R.id.line_ll_three_dengdai)
    LinearLayout mLineLlThreeDengdai;
    @BindView(R.id.line_ll_three_evaluation)
    LinearLayout mLineLlThreeEvaluation;

    /**
     * Stop count, distance, time and plate texts for each row. showCar writes the count and the
     * plate, and the last route-search result hides the distance and time texts.
     */
    @BindView(R.id.line_tv_one_station_num)
    TextView mLineTvOneStationNum;
    @BindView(R.id.line_tv_one_station_distance)
    TextView mLineTvOneStationDistance;
    @BindView(R.id.line_tv_one_station_time)
    TextView mLineTvOneStationTime;
    @BindView(R.id.line_tv_one_station_license)
    TextView mLineTvOneStationLicense;
    @BindView(R.id.line_tv_two_station_num)
    TextView mLineTvTwoStationNum;
    @BindView(R.id.line_tv_two_station_distance)
    TextView mLineTvTwoStationDistance;
    @BindView(R.id.line_tv_two_station_time)
    TextView mLineTvTwoStationTime;
    @BindView(R.id.line_tv_two_station_license)
    TextView mLineTvTwoStationLicense;
    @BindView(R.id.line_tv_three_station_num)
    TextView mLineTvThreeStationNum;
    @BindView(R.id.line_tv_three_station_distance)
    TextView mLineTvThreeStationDistance;
    @BindView(R.id.line_tv_three_station_time)
    TextView mLineTvThreeStationTime;
    @BindView(R.id.line_tv_three_station_license)
    TextView mLineTvThreeStationLicense;
    @BindView(R.id.line_ll)
    LinearLayout mLineLl;
    /**
     * Waiting panel shown instead of the three rows when no bus is reported or a poll reply is
     * unusable; realBusFaile and setCarInfo fill its text and icon.
     */
    @BindView(R.id.line_ll_dengdai)
    LinearLayout mLineLlDengdai;
    /**
     * These rows are visible only when the poll reply has isRecommended equal to 1.
     */
    @BindView(R.id.ll_three_time_distance)
    LinearLayout ll_three_time_distance;
    @BindView(R.id.ll_two_time_distance)
    LinearLayout ll_two_time_distance;
    @BindView(R.id.ll_one_time_distance)
    LinearLayout ll_one_time_distance;

    /**
     * The icon and the text colour mirror the favourite state kept in type.
     */
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.start_end_state)
    ImageView startEndState;
    @BindView(R.id.dengdai_details)
    TextView mDengdaiDetails;
    @BindView(R.id.line_ll_businfo)
    LinearLayout lineLlBusinfo;
    /**
     * Carousel for ads from the app's own server. It sits inside banner_lay, which its close
     * button hides.
     */
    @BindView(R.id.fra_platform_adv_banner)
    Banner fraPlatformBanner;
    @BindView(R.id.nested_scrollView)
    NestedScrollView nested_scrollView;
    /**
     * ll_has holds the line content and ll_no the empty state; getRequestRoutesSuccess switches
     * between them.
     */
    @BindView(R.id.ll_has)
    LinearLayout ll_has;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    @BindView(R.id.my_service_map)
    ImageView myServiceMap;

    @BindView(R.id.fra_platform_adv_banner_lay)
    RelativeLayout banner_lay;
    @BindView(R.id.fra_platform_adv_banner_close)
    ImageView banner_close;


    /**
     * Adapter of the horizontal station strip; it keeps the index of the chosen station through
     * setCurrentStationNo.
     */
    private BusInfoMainAdapter mHorizontalBusAdapter;
    /**
     * Reused query list, cleared and refilled with one entry on each polling tick.
     */
    private ArrayList<QueryBusParam> queryBusParams = new ArrayList<>();
    /**
     * Station the user waits at. The route detail's upStation sets it, and a tap on a strip item
     * replaces it with that item's location. Polling and the route searches compare it with both
     * location and stationNo values.
     */
    private int mCurrentStationNo = 1;
    /**
     * The composite holds the polling subscription, and mDisposable is the current one, so
     * setTimerTask can replace it.
     */
    private CompositeDisposable mMCompositeDisposable;
    private Disposable mDisposable;
    /**
     * Stations shown in the strip; each poll reply writes bus markers onto them.
     */
    private ArrayList<StationBean> stationBean1s = new ArrayList<>();
    /**
     * False until the strip has been filled. While it is true, poll replies only reset and rewrite
     * the markers on the existing beans instead of rebuilding the list. The value is also sent
     * with each bus query.
     */
    private boolean isFirstRealTime = false;
    private String mRouteid = "";
    private String mDirection = "";
    private String mSearchSiteStartLat;
    private String mSearchSiteStartLng;
    /**
     * First route of the routes reply. Polling, the map link and direction switching all need it,
     * and while it is null setTimerTask does nothing but close the dialog.
     */
    private LineBean mMCurrentSelectBean;
    /**
     * Route header from the detail reply; its start and end times decide the waiting text.
     */
    private LineDetailDataBean.RouteBean mRoute;
    private int mIsRecommended;
    /**
     * True from resume or restart until pause or stop. Polling ticks keep firing in the background
     * but send no request while it is false.
     */
    private boolean isFront;
    /**
     * Coming buses from the latest poll reply, in server order. carStack is a working copy that
     * the route-search chain empties one bus at a time.
     */
    private List<BusListBean.Obj.ReachStationBuses> mTravelCar;
    private List<BusListBean.Obj.ReachStationBuses> carStack = new ArrayList<>();
    /**
     * Road distances of the searched buses after sorting, with the shortest in mFirstDistances.
     */
    private float mFirstDistances;
    private float mSecondDistances;
    private float mThirdDistances;
    private List<? extends View> mAdViewList = new ArrayList<>();
    /**
     * Stations from the route detail with their stationNo values; the route searches take their
     * end point and waypoints from here.
     */
    private List<StationBean> mStations;
    private List<BannerEntity> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_time_bus;
    }

    private int dataAdCount = 3;
    public List<String> dataAdList = new ArrayList<>();

    /**
     * Message 3 starts a route search for the bus at the head of carStack. Each search result
     * removes that head and posts another 3 while buses remain, so the searches run one after
     * another. Built with the no-argument constructor, the handler uses the looper of the thread
     * that creates the activity.
     */
    private Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    if (carStack.size() > 0) {
                        changerDistance(carStack.get(0));
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Favourite state: 1 when the route is collected, 0 otherwise. The collection button adds the
     * route when it is 0 and cancels when it is 1.
     */
    private int type = 0;
    /**
     * Tallest strip item height measured so far. The strip keeps this height, so it can grow but
     * never shrinks.
     */
    private int showHeight = 0;
    /**
     * Distance and duration results gathered during one route-search chain. They are cleared at
     * the chain's first result and after its last one.
     */
    private ArrayList<GaodeDriveAsynBean> mGaodeDriveAsyns = new ArrayList<>();
    /**
     * Indices into mStations of the stations the bus still has to pass before the chosen station,
     * at most 16 after thinning.
     */
    private ArrayList<Integer> subList = new ArrayList<>();
    /**
     * Coordinates of those stations, passed to the driving search as waypoints.
     */
    private ArrayList<LatLonPoint> passedByPoints = new ArrayList<>();
    /**
     * Station numbers between the bus and the chosen station, collected before they are mapped to
     * indices.
     */
    private ArrayList<Integer> stations = new ArrayList<>();
    /**
     * Third-party ad view from the layout; onDestroy cancels it.
     */
    AdView adView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view is attached first so that presenter callbacks find it. The routes request then
        // starts the chain of routes, detail and polling, whose replies fill the strip that
        // initRecycleView sets up.
        mvpPresenter.attachView(this);
        mMCompositeDisposable = new CompositeDisposable();
        mRouteid = getIntent().getStringExtra("routeid");
        mDirection = getIntent().getStringExtra("direction");
        // The stored location falls back to empty strings when none is saved, and both route
        // requests send it.
        mSearchSiteStartLat = SPUtils.getString("CurrentLatitude", "");
        mSearchSiteStartLng = SPUtils.getString("CurrentLongitude", "");
        mvpPresenter.requestRoutes(mRouteid, mDirection, mSearchSiteStartLat, mSearchSiteStartLng);
        initRecycleView();

        adView = findViewById(R.id.adView);
        adView.setResizeAdToFitContainer(true);

        // fra_ad must be assigned before the ad-kind request below, because both of that request's
        // callbacks change its visibility.
        fra_ad = findViewById(R.id.fra_ad);

        fraPlatformBanner.setBannerStyle(5);
        // The reply arrives in getAdvertisementTypeSuccess or getAdvertisementTypeFail.
        mvpPresenter.getAdvertisementType(SPUtils.getString("CityCode", ""), "3", "2");

        // Closing only hides the banner container.
        banner_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                banner_lay.setVisibility(View.GONE);
            }
        });
    }

    /** No ad kind known: no ad is shown. */
    @Override
    public void getAdvertisementTypeFail(String failMsg) {
        fra_ad.setVisibility(View.GONE);
        banner_lay.setVisibility(View.GONE);
    }

    @Override
    public void getAdvertisementTypeSuccess(AdTypeBean getAdverttisementType) {
        // The parsed argument is not read; the ad source comes from the stored
        // ADV_CONTROL_SEARCH_BUS value. "0" shows the third-party ad through loadAndShowAd, "1"
        // hides it and fetches own-server ads for the banner, and any other value leaves both
        // areas as they are. The local variable type hides the favourite-state field of the same
        // name, so nothing here changes that field.
        try {
            String cityCodes = SPUtils.getString("CityCode", "");
            String type = SPUtils.getString("ADV_CONTROL_SEARCH_BUS", "");
            if ("0".equals(type)) {
                //第三方
                fra_ad.setVisibility(View.VISIBLE);
                loadAndShowAd();
            } else if ("1".equals(type)) {
                //自己
                fra_ad.setVisibility(View.GONE);
                banner_lay.setVisibility(View.GONE);
                // The request names ad position "103" for the current city, with an empty adName.
                Map<String, Object> param = new HashMap<>();
                param.put("index", "103");
                param.put("cityCode", cityCodes);
                param.put("adName", "");
                JSONObject jsonObject = new JSONObject(param);
                // FormBody.create is RequestBody's inherited static create, so the body is the
                // JSON text, sent with the JSON media type.
                RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

                // Failures are only logged, and the banner stays hidden as set above.
                RetrofitManage.getInstance().getService("http://ads.transit.example:10038/").getCustomerAdListByAdPosition(body)
                        .compose(Transformer.<String>switchSchedulers()).subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtil.e(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String t) {
                        LogUtil.e("okhttp:getAdListByAdPosition" + t);
                        try {
                            final AdvSearchBean companionBean = new Gson().fromJson(t, AdvSearchBean.class);
                            // The banner appears only for a non-empty model list. A null or empty
                            // list keeps it hidden, and parse errors are caught and printed below.
                            if (companionBean.model != null && !companionBean.model.isEmpty()) {
                                banner_lay.setVisibility(View.VISIBLE);
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < companionBean.model.size(); i++) {
                                    list.add(companionBean.model.get(i).adName);
                                }
                                // The images are the ModelBean objects themselves; the loader
                                // below casts each path back to a ModelBean, and the titles line
                                // up with them by index.
                                fraPlatformBanner.setImages(companionBean.model);
                                fraPlatformBanner.setBannerTitles(list);
                                fraPlatformBanner.setImageLoader(new NewBannerLoader() {
                                    @Override
                                    public void displayImage(Context context, Object path, View view) {
                                        AdvSearchBean.ModelBean ModelBean = (AdvSearchBean.ModelBean) path;
                                        ImageView imageView = view.findViewById(R.id.banner_iv);
                                        // The picture is stretched to fill the view. A null
                                        // adPicture becomes an empty string, and the default
                                        // drawable serves as both placeholder and error image.
                                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                        //Glide 加载图片
                                        Glide.with(context).load(ModelBean.adPicture == null ? "" : ModelBean.adPicture).placeholder(R.drawable.pic_bg_default1).error(R.drawable.pic_bg_default1).into(imageView);
                                    }
                                });
                                fraPlatformBanner.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        // position indexes the same model list handed to
                                        // setImages. A click is reported to the presenter before
                                        // the detail screen opens with the ad's link and name.
                                        AdvSearchBean.ModelBean model = companionBean.model.get(position);
                                        Intent intent = new Intent(RealTimeBusActivity.this, NewsDetialActivity.class);
                                        String url = model.linkUrl;
                                        mvpPresenter.pushReport(model.id, "click");
                                        intent.putExtra("url", url);
                                        intent.putExtra("id", "");
                                        intent.putExtra("title", model.adName);
                                        startActivity(intent);
                                    }
                                });
                                // Started only after the images, titles, loader and listener are
                                // all set.
                                fraPlatformBanner.start();
                                fraPlatformBanner.startAutoPlay();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pushReportSuccess(String success) {
        LogUtil.e("pushReportSuccess===" + success);
    }

    @Override
    public void pushReportFail(String success) {
        LogUtil.e("pushReportFail===" + success);
    }

    /**
     * Sets up the horizontal station strip and its tap handling; initData calls it once.
     */
    private void initRecycleView() {

        // With items present, the height comes from item 0 measured against the given specs and is
        // held at the largest value seen in showHeight, while the width argument is widthSpec
        // itself. With no items, the default measuring applies. Example: heights 120 and then 100
        // keep the strip at 120. Each measure pass also refreshes the adapter.
        mHorizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                if (state.getItemCount() > 0) {
                    View view = recycler.getViewForPosition(0);
                    if (mHorizontalBusAdapter != null) {
                        mHorizontalBusAdapter.notifyDataSetChanged();
                    }
                    if (view != null) {
                        measureChild(view, widthSpec, heightSpec);
                        int measuredHeight = view.getMeasuredHeight();
                        if (measuredHeight > showHeight) {
                            showHeight = measuredHeight;
                        }
                        setMeasuredDimension(widthSpec, showHeight);
                    }
                } else {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }
        });
        mHorizontalBusAdapter = new BusInfoMainAdapter(mHorizontalRecyclerView);
        mHorizontalRecyclerView.setAdapter(mHorizontalBusAdapter);
        mHorizontalRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so every item is redrawn once
                // scrolling stops.
                if (newState == 0) {
                    if (mHorizontalBusAdapter != null) {
                        mHorizontalBusAdapter.notifyDataSetChanged();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        mHorizontalBusAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A negative position, such as RecyclerView.NO_POSITION, is ignored.
                if (position < 0) {
                    return;
                }
                // Choosing a new station drops the waypoints of the previous search, takes the
                // tapped item's location as the chosen station and restarts polling. The progress
                // dialog shown here is closed by setCarInfo or by the last route-search result.
                passedByPoints.clear();
                StationBean carBean1 = mHorizontalBusAdapter.getData().get(position);
                mCurrentStationNo = carBean1.location;
                showProgressDialog(true, RealTimeBusActivity.this);
                setTimerTask();
            }
        });
    }

    @Override
    protected void onresume() {
        // The favourite state is reloaded each time the screen returns, but only for a logged-in
        // user; for guests type stays as it was.
        if (!TextUtils.isEmpty(Config.getUserId())) {
            mvpPresenter.getCollectionStatue(SPUtils.getString("CityCode", ""), Config.getUserId(), mRouteid);
        }
        // Polling sends requests again from the next tick.
        isFront = true;
        super.onresume();
    }

    @Override
    protected void onPause() {
        // Here and in onStop, polling ticks stop sending requests. The subscription itself keeps
        // running until onDestroy or the next setTimerTask.
        isFront = false;
        super.onPause();
    }

    @Override
    protected void onRestart() {
        isFront = true;
        super.onRestart();
    }

    @Override
    protected void onStop() {
        isFront = false;
        super.onStop();
    }


    private void setTimerTask() {
        // Starts or restarts polling for the selected route. Without a selected route it only
        // closes the progress dialog that its callers may have opened.
        if (null != mMCurrentSelectBean) {
            // CompositeDisposable.remove also disposes the old subscription, so only one timer
            // polls at a time.
            if (null != mDisposable) {
                mMCompositeDisposable.remove(mDisposable);
            }
            // The first tick fires at once, then one every five seconds. Each tick that runs while
            // the screen is in front sends one query for the current city, route, direction and
            // chosen station. These fields are read at tick time, so a tap or a direction switch
            // takes effect on the next tick.
            mDisposable = Observable.interval(0, 5, TimeUnit.SECONDS)
                    .compose(Transformer.<Long>switchSchedulers())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (isFront) {
                                queryBusParams.clear();
                                String cityCode = SPUtils.getString("CityCode", "");
                                queryBusParams.add(new QueryBusParam(cityCode, mMCurrentSelectBean.firstRouteId, mMCurrentSelectBean.direction, "" + mCurrentStationNo, true, isFirstRealTime));
                                mvpPresenter.getBusList(queryBusParams);
                            }
                        }
                    });
            mMCompositeDisposable.add(mDisposable);
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void getBusListSuccess(String response) {
        // Turns one poll reply into strip markers and coming-bus rows. Each segment carries a
        // location value: a whole number is a station, and a fractional value lies between a
        // station and the next one, so 3.0 marks station 3 and 3.5 the stretch from 3 to 4.
        LogUtils.dTag(TAG, "getBusListSuccess");
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Any code other than 200 shows the waiting panel and keeps the previous markers and
            // rows.
            int code = jsonObject.getInt("code");
            if (code != 200) {
                realBusFaile();
                return;
            }
            // Any missing nested object makes the field chain below throw, which the catch at the
            // end turns into the waiting panel.
            BusListBean busListBean = new Gson().fromJson(response, BusListBean.class);

            mIsRecommended = busListBean.obj.isRecommended;
            List<BusListBean.Obj.Current.LineResult.RouteSegments> segments = busListBean.obj.current.lineResult.routeSegments;
            // An empty segment list shows the waiting panel. Processing then goes on with whatever
            // strip is already held.
            if (segments.isEmpty()) {
                realBusFaile();
            }
            // On the first reply, or after a direction switch has cleared isFirstRealTime, the
            // strip is rebuilt from the whole-number segments only. Otherwise the existing beans
            // keep their names and positions, and their markers are reset to the empty state.
            if (!isFirstRealTime) {
                stationBean1s.clear();
                int size = segments == null ? 0 : segments.size();
                for (int i = 0; i < size; i++) {
                    BusListBean.Obj.Current.LineResult.RouteSegments bean = segments.get(i);
                    double location = bean.location;
                    // (location * 10) % 10 == 0 tests for a whole number at one decimal of
                    // precision: 4.0 gives 40 % 10 = 0 and is kept, while 4.5 gives 45 % 10 = 5
                    // and is skipped.
                    if ((location * 10) % 10 == 0) {
                        StationBean carBean = new StationBean();
                        carBean.latitude = bean.center.latitude;
                        carBean.longitude = bean.center.longitude;
                        carBean.name = bean.showName;
                        carBean.type = "";
                        carBean.busType = false;
                        carBean.carNumBetween = 0;
                        carBean.carNumOn = 0;
                        carBean.left = "0";
                        carBean.right = "0";
                        carBean.all = "0";
                        // The whole-number location becomes the bean's key, and later lookups
                        // match stations by it.
                        carBean.location = ((int) location);
                        stationBean1s.add(carBean);
                    }
                }
            } else {
                for (StationBean stationBean : stationBean1s) {
                    stationBean.type = "";
                    stationBean.busType = false;
                    stationBean.carNumBetween = 0;
                    stationBean.carNumOn = 0;
                    stationBean.left = "0";
                    stationBean.right = "0";
                    stationBean.all = "0";
                }
            }
            // Finds the strip index of the chosen station for the adapter; if no bean matches, the
            // last bean's location value is used instead. Example: locations 1 to 10 with
            // mCurrentStationNo 4 give index 3, and with mCurrentStationNo 12 they give 10.
            int location = stationBean1s.get(stationBean1s.size() - 1).location;
            for (int j = 0; j < stationBean1s.size(); j++) {
                if (stationBean1s.get(j).location == mCurrentStationNo) {
                    location = j;
                }
            }
            // Each segment is matched to the strip bean with the same whole-number location. When
            // none matches, position keeps the value from the previous segment, starting at 0.
            int position = 0;
            for (int i = 0; i < segments.size(); i++) {
                int no = (int) segments.get(i).location;
                for (int j = 0; j < stationBean1s.size(); j++) {
                    if (stationBean1s.get(j).location == no) {
                        position = j;
                    }
                }
                // Only segments with buses change the markers, and only the first bus's busType is
                // shown.
                if (segments.get(i).busDataList.size() > 0) {
                    if (position < stationBean1s.size() && position >= 0) {

                        // A bus at a station sets type "2", its bus count in carNumOn and all to
                        // "1".
                        if ((segments.get(i).location * 10) % 10 == 0) {
                            stationBean1s.get(position).type = "2";
                            stationBean1s.get(position).busType = segments.get(i).busDataList.get(0).busType;
                            stationBean1s.get(position).carNumOn = segments.get(i).busDataList.size();
                            stationBean1s.get(position).all = "1";
                        } else {
                            // A bus between stations sets type "1", carNumBetween and right on the
                            // station it left, and left on the next station. Example: two buses at
                            // 3.5 give station 3 carNumBetween 2 and right "1", and station 4 left
                            // "1".
                            stationBean1s.get(position).type = "1";
                            stationBean1s.get(position).busType = segments.get(i).busDataList.get(0).busType;
                            stationBean1s.get(position).carNumBetween = segments.get(i).busDataList.size();
                            stationBean1s.get(position).right = "1";
                            stationBean1s.get(position + 1).left = "1";
                        }
                    }
                }
            }
            // The chosen index is set on the adapter before the data is handed over.
            mHorizontalBusAdapter.setCurrentStationNo(location);
            mHorizontalBusAdapter.updateData(stationBean1s);
            // Only the first rebuild scrolls to the chosen station and marks the strip as built.
            if (!isFirstRealTime) {
                mHorizontalRecyclerView.smoothScrollToPosition(mHorizontalBusAdapter.getCurrentStationNo());
                mHorizontalBusAdapter.updateData(stationBean1s);
                isFirstRealTime = true;
            }
            // mTravelCar keeps the full reply list for setCarInfo and the evaluation links, and
            // carStack is the copy that the search chain consumes.
            mTravelCar = busListBean.obj.current.reachStationBuses;
            carStack.clear();
            carStack.addAll(mTravelCar);
            if (mIsRecommended == 1) {
                ll_one_time_distance.setVisibility(View.VISIBLE);
                ll_two_time_distance.setVisibility(View.VISIBLE);
                ll_three_time_distance.setVisibility(View.VISIBLE);
            } else {
                ll_one_time_distance.setVisibility(View.GONE);
                ll_two_time_distance.setVisibility(View.GONE);
                ll_three_time_distance.setVisibility(View.GONE);
            }
            // Coming buses start the route searches, whose last result closes the dialog. With an
            // empty stack, setCarInfo shows the waiting panel and closes it.
            if (carStack.size() > 0) {
                // sendEmptyMessage only queues the message, so setCarInfo below fills the rows
                // first and the first route search starts after this callback returns.
                handler.sendEmptyMessage(3);
                setCarInfo(carStack);
            } else {
                setCarInfo(carStack);
            }
        } catch (Exception e) {
            // Any parse or index error also falls back to the waiting panel.
            realBusFaile();
            e.printStackTrace();
        }
    }

    private void realBusFaile() {
        // Shows the waiting panel in place of the three rows. Text and icon come from the two
        // numbers that TravelUtil.getTime returns for the route's times. time[0] of -1, or 1 with
        // time[1] up to 30, gives the start icon. 1 with time[1] above 30, or 2 with time[1] of 30
        // or more, gives the service-time icon with one text. 2 with time[1] below 30 gives the
        // same icon with another text. Example: {1, 45} takes the third branch. Any other value
        // leaves the previous text.
        mLineLlDengdai.setVisibility(View.VISIBLE);
        mLineLlOne.setVisibility(View.GONE);
        mLineLlTwo.setVisibility(View.GONE);
        mLineLlThree.setVisibility(View.GONE);
        // mRoute must already be set by the route detail, since its times are read here.
        int[] time = TravelUtil.getTime(mRoute.startTime, mRoute.endTime);
        if (time[0] == -1) {
            mDengdaiDetails.setText("待发车");
            startEndState.setImageResource(R.drawable.icon_start1);

        } else if (time[0] == 1 && time[1] <= 30) {
            mDengdaiDetails.setText("待发车");
            startEndState.setImageResource(R.drawable.icon_start1);
        } else if (time[0] == 1 && time[1] > 30) {
            mDengdaiDetails.setText("不在运营时间内");
            startEndState.setImageResource(R.drawable.icon_service_time);
        } else if (time[0] == 2 && time[1] >= 30) {
            mDengdaiDetails.setText("不在运营时间内");
            startEndState.setImageResource(R.drawable.icon_service_time);
        } else if (time[0] == 2 && time[1] < 30) {
            mDengdaiDetails.setText("末班时间已过");
            startEndState.setImageResource(R.drawable.icon_service_time);
        }
    }

    private void setCarInfo(List<BusListBean.Obj.ReachStationBuses> busLocationBeans) {
        LogUtils.dTag(TAG, "setCarInfo:" + busLocationBeans.size());
        // An empty list shows the same waiting panel as realBusFaile and closes the progress
        // dialog. One to three buses show that many rows through showCar. A longer list matches no
        // branch and leaves the rows as they were.
        if (busLocationBeans == null || busLocationBeans.size() == 0) {
            dismissProgressDialog();
            mLineLlDengdai.setVisibility(View.VISIBLE);
            mLineLlOne.setVisibility(View.GONE);
            mLineLlTwo.setVisibility(View.GONE);
            mLineLlThree.setVisibility(View.GONE);
            int[] time = TravelUtil.getTime(mRoute.startTime, mRoute.endTime);
            if (time[0] == -1) {
                mDengdaiDetails.setText("待发车");
                startEndState.setImageResource(R.drawable.icon_start1);

            } else if (time[0] == 1 && time[1] <= 30) {
                mDengdaiDetails.setText("待发车");
                startEndState.setImageResource(R.drawable.icon_start1);
            } else if (time[0] == 1 && time[1] > 30) {
                mDengdaiDetails.setText("不在运营时间内");
                startEndState.setImageResource(R.drawable.icon_service_time);
            } else if (time[0] == 2 && time[1] >= 30) {
                mDengdaiDetails.setText("不在运营时间内");
                startEndState.setImageResource(R.drawable.icon_service_time);
            } else if (time[0] == 2 && time[1] < 30) {
                startEndState.setImageResource(R.drawable.icon_service_time);
                mDengdaiDetails.setText("末班时间已过");
            }
            return;
        }
        if (busLocationBeans.size() == 1) {
            //显示实时公交
            mLineLlOne.setVisibility(View.VISIBLE);
            mLineLlTwo.setVisibility(View.GONE);
            mLineLlThree.setVisibility(View.GONE);
            mLineLlDengdai.setVisibility(View.GONE);
            showCar(busLocationBeans, 0, mLineTvOneStationNum, mLineTvOneStationLicense, mLineTvOneStationDistance, mLineTvOneStationTime, mLineLlOne, mLineLlOneDengdai, mLineTvOne, mFirstDistances);

        } else if (busLocationBeans.size() == 2) {
            //显示实时公交
            mLineLlOne.setVisibility(View.VISIBLE);
            mLineLlTwo.setVisibility(View.VISIBLE);
            mLineLlThree.setVisibility(View.GONE);
            mLineLlDengdai.setVisibility(View.GONE);
            //一号车的站数
            showCar(busLocationBeans, 0, mLineTvOneStationNum, mLineTvOneStationLicense, mLineTvOneStationDistance, mLineTvOneStationTime, mLineLlOne, mLineLlOneDengdai, mLineTvOne, mFirstDistances);
            //二号车的站数
            showCar(busLocationBeans, 1, mLineTvTwoStationNum, mLineTvTwoStationLicense, mLineTvTwoStationDistance, mLineTvTwoStationTime, mLineLlTwo, mLineLlTwoDengdai, mLineTvTwo, mSecondDistances);
        } else if (busLocationBeans.size() == 3) {
            //显示实时公交
            mLineLlOne.setVisibility(View.VISIBLE);
            mLineLlTwo.setVisibility(View.VISIBLE);
            mLineLlThree.setVisibility(View.VISIBLE);
            mLineLlDengdai.setVisibility(View.GONE);
            //一号车的站数
            showCar(busLocationBeans, 0, mLineTvOneStationNum, mLineTvOneStationLicense, mLineTvOneStationDistance, mLineTvOneStationTime, mLineLlOne, mLineLlOneDengdai, mLineTvOne, mFirstDistances);
            //二号车的站数
            showCar(busLocationBeans, 1, mLineTvTwoStationNum, mLineTvTwoStationLicense, mLineTvTwoStationDistance, mLineTvTwoStationTime, mLineLlTwo, mLineLlTwoDengdai, mLineTvTwo, mSecondDistances);
            //三号车的站数
            showCar(busLocationBeans, 2, mLineTvThreeStationNum, mLineTvThreeStationLicense, mLineTvThreeStationDistance, mLineTvThreeStationTime, mLineLlThree, mLineLlThreeDengdai, mLineTvThree, mThirdDistances);
        }
    }

    private void showCar(List<BusListBean.Obj.ReachStationBuses> busLocationBeans, int k, TextView mLineTvThreeStationNum, TextView mLineTvThreeStationLicense, TextView mLineTvThreeStationDistance, TextView mLineTvThreeStationTime, LinearLayout mLineLlThree, LinearLayout mLineLlThreeDengdai, TextView mLineTvThree, float mThirdDistances) {
        // Fills one coming-bus row for bus k, and 0, 1 and 2 are the only values that write texts.
        // The view parameters belong to whichever row the caller passes, whatever their names. A
        // bus with stations left gets its count with the station suffix and its plate, and the
        // arrived layout is hidden. A bus with zero or fewer stations left has its row hidden and
        // the arrived layout shown with the arrived text. Example: leftStation 0 for k 1 hides
        // mLineLlTwo and shows mLineLlTwoDengdai.
        if (busLocationBeans.get(k).leftStation > 0) {
            if (k == 0) {
                mLineTvThreeStationNum.setText(busLocationBeans.get(0).leftStation + "站");
                mLineTvThreeStationLicense.setText(busLocationBeans.get(0).busPlate);
            } else if (k == 1) {
                mLineTvThreeStationNum.setText(busLocationBeans.get(1).leftStation + "站");
                mLineTvThreeStationLicense.setText(busLocationBeans.get(1).busPlate);
            } else if (k == 2) {
                mLineTvThreeStationNum.setText(busLocationBeans.get(2).leftStation + "站");
                mLineTvThreeStationLicense.setText(busLocationBeans.get(2).busPlate);
            }
        }
        if (busLocationBeans.get(k).leftStation <= 0) {
            mLineLlThree.setVisibility(View.GONE);
            mLineLlThreeDengdai.setVisibility(View.VISIBLE);
            mLineTvThree.setText("已到站");
        } else {
            mLineLlThreeDengdai.setVisibility(View.GONE);
        }
    }

    private void changerDistance(BusListBean.Obj.ReachStationBuses bean) {
        // Starts one route search for a bus. Only a point with positive latitude and longitude is
        // used, after conversion through MapUtil.googleConvert, and a null conversion starts
        // nothing. Any exception, including one from the search setup, shows a toast asking the
        // user to choose again.
        try {
            if (bean.point != null) {
                if (bean.point.latitude > 0 && bean.point.longitude > 0) {
                    LatLng latLng = MapUtil.googleConvert(this, bean.point.latitude, bean.point.longitude);
                    int leftStation = bean.leftStation;
                    if (latLng != null) {
                        setCarDistanceTime(latLng.latitude, latLng.longitude, leftStation);
                    }
                }
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(this, "车辆信息错误,请重新选择");
            e.printStackTrace();
        }
    }

    /***
     *
     * @param latitude 车辆纬度
     * @param longitude 车辆经度
     * @param leftStation 车辆剩余站数
     */
    private void setCarDistanceTime(double latitude, double longitude, int leftStation) throws AMapException {
        // The three working lists are shared fields, so they are cleared before each search.
        subList.clear();
        passedByPoints.clear();
        stations.clear();
        // Index in mStations of the chosen station, which is the search's end point; it stays 0
        // when no stationNo matches.
        int position = 0;
        for (int j = 0; j < mStations.size(); j++) {
            if (mStations.get(j).stationNo == mCurrentStationNo) {
                position = j;
            }
        }
        // Collects the station numbers strictly between the bus and the chosen station. Example:
        // chosen station 10 with 4 stations left gives 7, 8 and 9, each added once for every
        // mStations entry carrying that number.
        for (int j = mCurrentStationNo - leftStation + 1; j < mCurrentStationNo; j++) {
            int size = mStations == null ? 0 : mStations.size();
            for (int k = 0; k < size; k++) {
                if (mStations.get(k).stationNo == j) {
                    stations.add(j);
                }
            }
        }
        //将对应站的下标加入到数组中
        for (int j = 0; j < stations.size(); j++) {
            // Maps each of those station numbers to every mStations index that carries it.
            for (int k = 0; k < mStations.size(); k++) {
                if (mStations.get(k).stationNo == stations.get(j)) {
                    subList.add(k);
                }
            }
        }
        //如果经过途径点超过16个 则进行以下操作
        while (subList.size() > 16) {
            // While more than 16 indices remain, entries at odd positions are dropped, working
            // backwards from the end and stopping as soon as the count reaches 16. Example: 20
            // entries lose positions 19, 17, 15 and 13.
            for (int j = subList.size() - 1; j > 0; j--) {
                // get returns an Integer, so remove(Object) deletes the first entry equal to that
                // value, which is the one at j when the indices are distinct.
                if ((j % 2 != 0) & ((subList.size() > 16))) {
                    //开始移除较多循环中 奇数位上的点
                    subList.remove(subList.get(j));
                }
            }
        }
        // With no stations there is no end point, so the dialog closes and no search starts.
        if (mStations.size() == 0) {
            dismissProgressDialog();
            return;
        }
        //将经过途径点添加到集合中
        for (int j = 0; j < subList.size(); j++) {
            int adds = subList.get(j);
            // Indices outside mStations are skipped.
            if (adds < mStations.size()) {
                double mStationLatitude = mStations.get(adds).latitude;
                double mStationLongitude = mStations.get(adds).longitude;
                passedByPoints.add(new LatLonPoint(mStationLatitude, mStationLongitude));
            }
        }

        // Only driving results are handled; the other callbacks are left empty.
        RouteSearch.OnRouteSearchListener listener = new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                // A null result, or one without paths, is recorded as distance 0 and duration 0,
                // so the chain still advances.
                List<DrivePath> paths = driveRouteResult != null ? driveRouteResult.getPaths() : null;
                float distance = 0;
                long duration = 0;
                if (null != paths && paths.size() > 0) {
                    distance = paths.get(0).getDistance();
                    duration = paths.get(0).getDuration();
                }
                // Equal sizes mean nothing has been consumed yet, so this is the first result of a
                // chain and old results are dropped. Example: three buses give sizes 3 and 3 on
                // the first result and 3 and 2 on the second.
                if (mTravelCar.size() - carStack.size() == 0) {
                    mGaodeDriveAsyns.clear();
                }
                mGaodeDriveAsyns.add(new GaodeDriveAsynBean(distance, duration));

                // Removing the head marks this bus as done, and the next message 3 then searches
                // the following bus.
                if (carStack.size() > 0) {
                    carStack.remove(0);
                }
                // The last result closes the dialog and sorts all results by distance, shortest
                // first. Distances are then stored by rank rather than by bus, so mFirstDistances
                // holds the shortest one even when it belongs to the second bus.
                if (carStack.size() == 0) {
                    dismissProgressDialog();
                    Collections.sort(mGaodeDriveAsyns, new Comparator<GaodeDriveAsynBean>() {
                        @Override
                        public int compare(GaodeDriveAsynBean gaodeDriveAsynBean, GaodeDriveAsynBean t1) {
                            return gaodeDriveAsynBean.getDistance().compareTo(t1.getDistance());
                        }
                    });
                    for (int j = 0; j < mGaodeDriveAsyns.size(); j++) {
                        float distances = mGaodeDriveAsyns.get(j).getDistance();
                        long durations = mGaodeDriveAsyns.get(j).getDuration();
                        // Ranks 0 and 1 go to the first and second rows and every later rank to
                        // the third, and each row's distance and time texts are hidden.
                        if (j == 0) {
                            mFirstDistances = mGaodeDriveAsyns.get(j).getDistance();
                            mLineTvOneStationDistance.setVisibility(View.GONE);
                            mLineTvOneStationTime.setVisibility(View.GONE);
                        } else if (j == 1) {
                            mSecondDistances = mGaodeDriveAsyns.get(j).getDistance();
                            mLineTvTwoStationDistance.setVisibility(View.GONE);
                            mLineTvTwoStationTime.setVisibility(View.GONE);
                        } else {
                            mThirdDistances = mGaodeDriveAsyns.get(j).getDistance();
                            mLineTvThreeStationDistance.setVisibility(View.GONE);
                            mLineTvThreeStationTime.setVisibility(View.GONE);

                        }
                    }

                    // The rows are redrawn from the full bus list, and the results are cleared for
                    // the next chain.
                    setCarInfo(mTravelCar);
                    mGaodeDriveAsyns.clear();
                }
                // While buses are left, the search for the new head is queued.
                if (carStack.size() > 0) {
                    handler.sendEmptyMessage(3);
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

            }
        };


        // A new RouteSearch is made for each bus, running from the converted bus position to the
        // chosen station.
        RouteSearch routeSearch = new RouteSearch(this);
        LatLonPoint startPoint = new LatLonPoint(latitude, longitude);
        LatLonPoint endPoint = new LatLonPoint(mStations.get(position).latitude, mStations.get(position).longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        /**
         * drivingMode - 设置算路的策略
         */
        RouteSearch.DriveRouteQuery query;
        // Waypoints go into the query only when there are any. The mode is 0 either way, and the
        // result arrives later in the listener above.
        if (passedByPoints.size() == 0) {
            query = new RouteSearch.DriveRouteQuery(fromAndTo, 0,
                    null, null, "");
        } else {
            query = new RouteSearch.DriveRouteQuery(fromAndTo, 0,
                    passedByPoints, null, "");
        }
        //开始算路
        routeSearch.setRouteSearchListener(listener);
        //计算驾车算路
        routeSearch.calculateDriveRouteAsyn(query);
    }


    @Override
    public void getBusListFail(String error) {
        // Only logs; the rows keep the previous poll's content and the timer keeps polling.
        LogUtil.e(error);
    }

    @Override
    public void getRequestRoutesSuccess(String response) {
        // With success true, the first route becomes the selection and its details are requested;
        // with success false nothing changes. A parse error, or an empty route list that makes
        // get(0) throw, shows the empty state instead of the line content.
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                RoutesBean busRoutesBean = new Gson().fromJson(response, RoutesBean.class);
                List<LineBean> lineBeans = busRoutesBean.obj.routeList;
                mMCurrentSelectBean = lineBeans.get(0);
                String cityCode = SPUtils.getString("CityCode", "");
                // Sends the selected route, its direction and first station with the stored
                // location; the remaining arguments are empty.
                mvpPresenter.getRequestRouteDetail(cityCode, mMCurrentSelectBean.direction,
                        mSearchSiteStartLat, mSearchSiteStartLng,
                        "", "",
                        mMCurrentSelectBean.firstRouteId, mMCurrentSelectBean.firstStationId, "", "", "", "", "");

                ll_no.setVisibility(View.GONE);
                ll_has.setVisibility(View.VISIBLE);
                return;
            }
        } catch (Exception e) {
            ll_no.setVisibility(View.VISIBLE);
            ll_has.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @Override
    public void getRequestRoutesFail(String error) {
        LogUtil.e(error);
    }

    @Override
    public void getRequestRouteDetailSuccess(String response) {

        // Stores the stations and the route, sets the chosen station, fills the header and
        // restarts polling. On the first detail, isFirstRealTime is false: the strip is filled
        // from the stations and the flag becomes true. On a later detail, such as after a
        // direction switch, the flag becomes false without filling, so the next poll rebuilds the
        // strip from its segments.
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                LineDetailsBean detailsBean = new Gson().fromJson(response, LineDetailsBean.class);
                LineDetailDataBean data = detailsBean.obj;

                mStations = data.firstDetail.station;
                // upStation decides the first chosen station, and 0 is replaced by the station
                // count minus 1. Example: twelve stations with upStation 0 give 11.
                mCurrentStationNo = data.firstDetail.upStation.getStationNo();
                if (mCurrentStationNo == 0) {
                    mCurrentStationNo = mStations.size() - 1;
                }
                mRoute = data.firstDetail.route;
                tvTitle.setText(mRoute.routeName);
                lineTvStartSite.setText(mRoute.startStation);
                lineTvEndSite.setText(mRoute.endStation);
                lineTvTicketPrice.setText(mRoute.price + "元");
                start_time_tv.setText("首" + mRoute.startTime);
                end_time_tv.setText("末" + mRoute.endTime);
                if (!isFirstRealTime) {
                    if (mStations != null && !mStations.isEmpty()) {
                        stationBean1s.clear();
                        for (int i = 0; i < mStations.size(); i++) {
                            // Locations are numbered from 1 in list order, so the third station
                            // gets 3.
                            mStations.get(i).location = i + 1;
                            stationBean1s.add(mStations.get(i));
                        }
                        // Scrolls to the index the adapter already holds, then hands over the
                        // stations.
                        mHorizontalRecyclerView.smoothScrollToPosition(mHorizontalBusAdapter.getCurrentStationNo());
                        mHorizontalBusAdapter.updateData(stationBean1s);
                        isFirstRealTime = true;
                    }
                } else {
                    isFirstRealTime = false;
                }
                // Polling restarts after every successful detail, so the new route or direction is
                // used from the first tick.
                setTimerTask();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getRequestRouteDetailFail(String error) {
        // Closes any open progress dialog; the previous route state stays.
        dismissProgressDialog();
        LogUtil.e(error);
    }

    @Override
    public void getCollectionStatueSuccess(String response) {
        try {
            dismissProgressDialog();
            Collectionbean collectionbean = new Gson().fromJson(response, Collectionbean.class);
            // A true obj marks the route as collected, and a parse error counts as not collected.
            if (collectionbean.obj) {
                type = 1;
                ivCollection.setImageResource(R.drawable.btn_collection_selected);
                tvCollection.setTextColor(Color.parseColor("#FF9433"));
            } else {
                type = 0;
                tvCollection.setTextColor(Color.parseColor("#666666"));
                ivCollection.setImageResource(R.drawable.btn_collection_default);
            }
        } catch (Exception e) {
            type = 0;
            tvCollection.setTextColor(Color.parseColor("#666666"));
            ivCollection.setImageResource(R.drawable.btn_collection_default);
            e.printStackTrace();
        }

    }

    @Override
    public void getCollectionStatueFail(String error) {
        dismissProgressDialog();
        type = 0;
        tvCollection.setTextColor(Color.parseColor("#666666"));
        ivCollection.setImageResource(R.drawable.btn_collection_default);
    }

    @Override
    public void addCollectionStatueSuccess(String response) {
        dismissProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            // Code "200" marks the route as collected and any other code as not collected. The
            // success toast shows whenever the reply parses; only an exception shows the failure
            // toast.
            if ("200".equals(code)) {
                type = 1;
                tvCollection.setTextColor(Color.parseColor("#FF9433"));
                ivCollection.setImageResource(R.drawable.btn_collection_selected);
            } else {
                tvCollection.setTextColor(Color.parseColor("#666666"));
                type = 0;
                ivCollection.setImageResource(R.drawable.btn_collection_default);
            }
            ToastUtils.showShortToast(this, "收藏成功");
        } catch (Exception e) {
            type = 0;
            ToastUtils.showShortToast(this, "收藏失败");
            tvCollection.setTextColor(Color.parseColor("#666666"));
            ivCollection.setImageResource(R.drawable.btn_collection_default);
            e.printStackTrace();
        }
    }

    @Override
    public void addCollectionStatueFail(String error) {
        dismissProgressDialog();
        ToastUtils.showShortToast(this, "收藏失败");
        type = 0;
        tvCollection.setTextColor(Color.parseColor("#666666"));
        ivCollection.setImageResource(R.drawable.btn_collection_default);
    }

    @Override
    public void cancelCollectionStatueSuccess(String response) {

        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            // Code "200" marks the route as not collected. Any other code, a parse error or a
            // failed request keeps it collected and shows a failure toast.
            if ("200".equals(code)) {
                type = 0;
                tvCollection.setTextColor(Color.parseColor("#666666"));
                ivCollection.setImageResource(R.drawable.btn_collection_default);
                ToastUtils.showShortToast(this, "取消收藏成功");
            } else {
                ToastUtils.showShortToast(this, "取消收藏失败");
                tvCollection.setTextColor(Color.parseColor("#FF9433"));
                type = 1;
                ivCollection.setImageResource(R.drawable.btn_collection_selected);
            }
        } catch (Exception e) {
            type = 1;
            ToastUtils.showShortToast(this, "取消收藏失败");
            tvCollection.setTextColor(Color.parseColor("#FF9433"));
            ivCollection.setImageResource(R.drawable.btn_collection_selected);
            e.printStackTrace();
        }
    }

    @Override
    public void cancelCollectionStatueFail(String error) {
        dismissProgressDialog();
        type = 1;
        ToastUtils.showShortToast(this, "取消收藏失败");
        tvCollection.setTextColor(Color.parseColor("#FF9433"));
        ivCollection.setImageResource(R.drawable.btn_collection_selected);
    }

    @OnClick({R.id.my_service_map, R.id.suggestion_tv_commit, R.id.my_service_back, R.id.line_ll_three, R.id.line_ll_two, R.id.line_ll_one, R.id.ll_feedback, R.id.ll_commutation, R.id.ll_refresh, R.id.ll_collection})
    public void onViewClicked(View view) {
        // Routes the taps of the bound buttons and rows.
        switch (view.getId()) {
            case R.id.my_service_map:
                // The map screen needs the selected route, its direction and its first station;
                // without a selection the tap does nothing.
                if (this.mMCurrentSelectBean != null) {
                    Intent intent = new Intent(this, RealTimeBusMapActivity.class);
                    intent.putExtra("routeID", mMCurrentSelectBean.firstRouteId);
                    intent.putExtra("direction", mMCurrentSelectBean.direction);
                    intent.putExtra("firstStationId", mMCurrentSelectBean.firstStationId);
                    startActivity(intent);
                }
                break;
            case R.id.line_ll_three:
                // Evaluating the third coming bus needs a logged-in user, the route, the selection
                // and a bus list. When any of them is missing the login screen opens, even for a
                // logged-in user whose data has not arrived yet. The boarding station is the strip
                // item at the adapter's chosen index.
                if (!TextUtils.isEmpty(Config.getUserId()) && mRoute != null && mMCurrentSelectBean != null
                        && mTravelCar != null) {
                    Intent intent1 = new Intent(this, NewEvaluateActivity.class);
                    intent1.putExtra("routeId", mRoute.routeId);
                    intent1.putExtra("routeName", mRoute.routeName);
                    intent1.putExtra("endStation", mRoute.endStation);
                    intent1.putExtra("upStationName", mHorizontalBusAdapter.getData().get(mHorizontalBusAdapter.getCurrentStationNo()).name);
                    intent1.putExtra("upStationId", mHorizontalBusAdapter.getData().get(mHorizontalBusAdapter.getCurrentStationNo()).stationId);
                    intent1.putExtra("direction", mMCurrentSelectBean.direction);
                    // Index 2 is the third bus in server order, the same one showCar placed in
                    // this row.
                    intent1.putExtra("busplatenumber", mTravelCar.get(2).busPlate);
                    intent1.putExtra("vehicleid", mTravelCar.get(2).busCode);
                    intent1.putExtra("stationNo", "" + mCurrentStationNo);
                    intent1.putExtra("busType", "0");
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.line_ll_two:
                // Same as the third row, for the second bus at index 1.
                if (!TextUtils.isEmpty(Config.getUserId()) && mRoute != null && mMCurrentSelectBean != null
                        && mTravelCar != null) {
                    Intent intent1 = new Intent(this, NewEvaluateActivity.class);
                    intent1.putExtra("routeId", mRoute.routeId);
                    intent1.putExtra("routeName", mRoute.routeName);
                    intent1.putExtra("endStation", mRoute.endStation);
                    intent1.putExtra("upStationName", mHorizontalBusAdapter.getData().get(mHorizontalBusAdapter.getCurrentStationNo()).name);
                    intent1.putExtra("upStationId", mHorizontalBusAdapter.getData().get(mHorizontalBusAdapter.getCurrentStationNo()).stationId);
                    intent1.putExtra("direction", mMCurrentSelectBean.direction);
                    intent1.putExtra("busplatenumber", mTravelCar.get(1).busPlate);
                    intent1.putExtra("vehicleid", mTravelCar.get(1).busCode);
                    intent1.putExtra("stationNo", "" + mCurrentStationNo);
                    intent1.putExtra("busType", "0");
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.line_ll_one:
                // Same again, for the first bus at index 0.
                if (!TextUtils.isEmpty(Config.getUserId()) && mRoute != null && mMCurrentSelectBean != null
                        && mTravelCar != null) {
                    Intent intent1 = new Intent(this, NewEvaluateActivity.class);
                    intent1.putExtra("routeId", mRoute.routeId);
                    intent1.putExtra("routeName", mRoute.routeName);
                    intent1.putExtra("endStation", mRoute.endStation);
                    intent1.putExtra("upStationName", mHorizontalBusAdapter.getData().get(mHorizontalBusAdapter.getCurrentStationNo()).name);
                    intent1.putExtra("upStationId", mHorizontalBusAdapter.getData().get(mHorizontalBusAdapter.getCurrentStationNo()).stationId);
                    intent1.putExtra("direction", mMCurrentSelectBean.direction);
                    intent1.putExtra("busplatenumber", mTravelCar.get(0).busPlate);
                    intent1.putExtra("vehicleid", mTravelCar.get(0).busCode);
                    intent1.putExtra("stationNo", "" + mCurrentStationNo);
                    intent1.putExtra("busType", "0");
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_feedback:
                // Feedback needs a logged-in user.
                if (TextUtils.isEmpty(Config.getUserId())) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(this, ProblemFeedbackActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_service_back:
                finish();
                break;
            case R.id.ll_commutation:
                // Switching direction needs a selection and is refused when reversal is 1. The
                // direction is changed in place on the selection, "0" to "1" and anything else to
                // "0". The detail is then requested again, and its reply restarts polling with the
                // new direction.
                if (mMCurrentSelectBean == null) {
                    return;
                }
                if (mMCurrentSelectBean.reversal == 1) {
                    ToastUtils.showShortToast(this, "该线路不能换向");
                    return;
                } else {
                    if (mMCurrentSelectBean.direction.equals("0")) {
                        mMCurrentSelectBean.direction = "1";
                    } else {
                        mMCurrentSelectBean.direction = "0";
                    }
                }
                String cityCode = SPUtils.getString("CityCode", "");
                mvpPresenter.getRequestRouteDetail(cityCode, mMCurrentSelectBean.direction,
                        mSearchSiteStartLat, mSearchSiteStartLng,
                        "", "",
                        mMCurrentSelectBean.firstRouteId, mMCurrentSelectBean.firstStationId, "", "", "", "", "");
                break;
            case R.id.ll_refresh:
                // The immediate first tick makes this a refresh; setCarInfo or the last
                // route-search result closes the dialog.
                showProgressDialog(true, this);
                setTimerTask();
                break;
            case R.id.suggestion_tv_commit:
                // Riding needs a logged-in user and the stored isCirtualCardExist flag. A
                // logged-in user without the flag only gets a toast, and a guest goes to login.
                boolean flagRide = SPUtils.getBoolean("isCirtualCardExist", false);
                if (!TextUtils.isEmpty(Config.getUserId()) && flagRide) {
                    Intent intent1 = new Intent(context, ByBusActivity.class);
                    startActivity(intent1);
                } else if (!TextUtils.isEmpty(Config.getUserId()) && !flagRide) {
                    ToastUtils.showShortToast(RealTimeBusActivity.this, "该城市暂未开通乘车功能");
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_collection:
                // A guest goes to login. Otherwise, once the route detail has arrived, type
                // chooses between adding and cancelling, and the result callbacks close the dialog
                // and update type.
                if (TextUtils.isEmpty(Config.getUserId())) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (mRoute != null) {
                        showProgressDialog(true, context);
                        if (type == 0) {
                            mvpPresenter.addCollectionStatue(SPUtils.getString("CityCode", ""), Config.getUserId(), "2", "" + mRoute.routeId, "" + mRoute.routeName, "" + mRoute.startStation, "" + mRoute.endStation, "" + mRoute.startTime, "" + mRoute.endTime, mMCurrentSelectBean.direction);
                        } else {
                            mvpPresenter.cancelCollectionStatue(SPUtils.getString("CityCode", ""), Config.getUserId(), 0, "" + mRoute.routeId, "2");
                        }
                    }
                }
                break;
        }
    }


    @Override
    protected RealTimeBusActivityContract.RealTimeBusPresenter createPresenter() {
        // Supplies the presenter that the base activity keeps as mvpPresenter.
        return new RealTimeBusPresenterImpl();
    }

    @Override
    public void setPresenter(RealTimeBusActivityContract.RealTimeBusPresenter presenter) {
        // Replaces the presenter reference with the one given.
        mvpPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        // Releases the third-party view and ad and stops polling before the base class tears down.
        if (adView != null) {
            adView.cancel();
        }
        // Removing from the composite disposes the polling subscription, so no tick runs after the
        // screen is gone.
        if (null != mMCompositeDisposable && null != mDisposable) {
            mMCompositeDisposable.remove(mDisposable);
        }
        releaseAd();
        super.onDestroy();
    }

    private NativeAd nativeAd;
    /**
     * Container for the ADSuyi native ad, found in initData rather than bound by ButterKnife.
     */
    FrameLayout fra_ad;

    private void loadAndShowAd() {
        // Fetches the city's third-party ad settings. Each entry with advertisementType 1 and
        // onOff 1 calls loadAd, and a later call releases the ad of an earlier one. Request errors
        // are ignored, so nothing is shown.
        String cityCode = SPUtils.getString("CityCode", "");
        RetrofitManage.getInstance().getService("http://ads.transit.example:10038/").
                getThirdPartyAdByCity(cityCode).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String s) {

            }

            @Override
            protected void onSuccess(String s) {
                GetThirdPartyAdByCity thirdPartyAdInfo = GsonUtils.simpleJsonToObj(s, GetThirdPartyAdByCity.class);
                if (thirdPartyAdInfo != null) {
                    thirdPartyAdInfo.model.forEach(item -> {
                        if (item.advertisementType == 1) {
                            if (item.onOff == 1) {
                                loadAd();

                            }
                        }
                    });
                }
            }
        });
    }


    private ADSuyiNativeAd adSuyiNativeAd;

    private void loadAd() {
        // Loads one native ADSuyi ad sized to the screen width, after releasing any previous one.
        // A received ad is kept in adSuyiNativeAdInfo and passed to showAd, and a closed ad is
        // removed by closeAd. Render and load failures are only logged.
        releaseAd();
        // The width is in pixels; the media view is 24 dp narrower, converted with the screen
        // density. Example: 1080 px at density 3 gives 1008 px.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        adSuyiNativeAd = new ADSuyiNativeAd(this);
        // 设置额外参数
        ADSuyiExtraParams nativeAdExtraParams = new ADSuyiExtraParams.Builder()
                // 宽度为屏幕宽度,单位px
                .adSize(new ADSuyiAdSize(screenWidth, 0))
                // 设置广告渲染时，视频自动播放时是否有声音
                .nativeAdPlayWithMute(true)
                .nativeAdMediaViewSize(new ADSuyiAdSize((int) (screenWidth - 24 * getResources().getDisplayMetrics().density)))
                .build();
        adSuyiNativeAd.setLocalExtraParams(nativeAdExtraParams);
        adSuyiNativeAd.setOnlySupportPlatform(null);
        adSuyiNativeAd.setListener(new ADSuyiNativeAdListener() {
            @Override
            public void onRenderFailed(ADSuyiNativeAdInfo mADSuyiNativeAdInfo, ADSuyiError mError) {
                Log.d(TAG, "onRenderFailed: " + mError.toString());
            }

            @Override
            public void onAdReceive(List<ADSuyiNativeAdInfo> nativeAdInfoList) {
                Log.d(TAG, "onAdReceive: " + nativeAdInfoList.size());
                if (nativeAdInfoList != null && nativeAdInfoList.size() > 0) {
                    // Only the first ad of the list is used.
                    adSuyiNativeAdInfo = nativeAdInfoList.get(0);
                    showAd();
                }
            }

            @Override
            public void onAdExpose(ADSuyiNativeAdInfo mADSuyiNativeAdInfo) {
                Log.d(TAG, "onAdExpose: " + mADSuyiNativeAdInfo.hashCode());
            }

            @Override
            public void onAdClick(ADSuyiNativeAdInfo mADSuyiNativeAdInfo) {
                Log.d(TAG, "onAdClick: " + mADSuyiNativeAdInfo.hashCode());
            }

            @Override
            public void onAdClose(ADSuyiNativeAdInfo mADSuyiNativeAdInfo) {
                Log.d(TAG, "onAdClose: " + mADSuyiNativeAdInfo.hashCode());
                closeAd();
            }

            @Override
            public void onAdFailed(ADSuyiError mError) {
                if (mError != null) {
                    Log.d(TAG, "onAdFailed: " + mError.toString());
                }
            }

        });
        adSuyiNativeAd.loadAd("YOUR_ADSUYI_NATIVE_POS_ID", 1);
    }

    private ADSuyiNativeAdInfo adSuyiNativeAdInfo;

    private void showAd() {
        // Asks for the ad settings again and renders the received ad only when an entry with
        // advertisementType 2 has onOff 1. Both the type 1 and the type 2 switches must therefore
        // be on for an ad to appear.
        String cityCode = SPUtils.getString("CityCode", "");
        RetrofitManage.getInstance().getService("http://ads.transit.example:10038/").
                getThirdPartyAdByCity(cityCode).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String s) {

            }

            @Override
            protected void onSuccess(String s) {
                GetThirdPartyAdByCity thirdPartyAdInfo = GsonUtils.simpleJsonToObj(s, GetThirdPartyAdByCity.class);
                if (thirdPartyAdInfo != null) {
                    thirdPartyAdInfo.model.forEach(item -> {
                        if (item.advertisementType == 2) {
                            if (item.onOff == 1) {
                                showPartAd();

                            }
                        }
                    });
                }
            }
        });
    }

    private void showPartAd() {
        // 若广告已被释放掉，则显示提示
        if (ADSuyiAdUtil.adInfoIsRelease(adSuyiNativeAdInfo)) {
            // Renders the held ad into fra_ad. It stops with a toast when the ad was released,
            // when none was received, or when it is not a native express template; only after
            // these checks is the cast below valid.
            Toast.makeText(this, "广告已被释放", Toast.LENGTH_SHORT).show();
            Log.d(TAG, "广告已被释放");
            return;
        }
        if (adSuyiNativeAdInfo == null) {
            Toast.makeText(this, "未获取到广告，请先请求广告", Toast.LENGTH_SHORT).show();
            Log.d(TAG, "未获取到广告，请先请求广告");
            return;
        }
        if (!adSuyiNativeAdInfo.isNativeExpress()) {
            Toast.makeText(this, "当前请求到广告非信息流模版广告，请使用信息流模版广告位", Toast.LENGTH_SHORT).show();
            Log.d(TAG, "当前请求到广告非信息流模版广告，请使用信息流模版广告位");
            return;
        }
        ADSuyiNativeExpressAdInfo nativeExpressAdInfo = (ADSuyiNativeExpressAdInfo) adSuyiNativeAdInfo;

        // The express view is created for fra_ad, added to it and rendered there.
        View adView = nativeExpressAdInfo.getNativeExpressAdView(fra_ad);
        ADSuyiViewUtil.addAdViewToAdContainer(fra_ad, adView);
        nativeExpressAdInfo.render(fra_ad);
    }

    private void closeAd() {
        // The container is emptied before the release, so no view of the released ad stays on
        // screen.
        if (fra_ad != null) {
            fra_ad.removeAllViews();
        }
        releaseAd();
    }

    private void releaseAd() {
        // Shared by loadAd, closeAd and onDestroy; a null ad is skipped.
        if (adSuyiNativeAd != null) {
            adSuyiNativeAd.release();
        }
    }

}
