/*
 * Shows the stops near the user's stored location in a list and polls for them every ten seconds.
 * initData builds the adapter and attaches the presenter. When both stored coordinates are present
 * it also shows a single loading row. It then starts a timer whose ticks ask the presenter for
 * data only while the fragment is in front. The presenter answers through getRecommendLineSuccess
 * or getRecommendLineFail, and each path replaces mDatas with either the stop list or one
 * empty-marker row, and also posts the stop list, or an empty LinkedList, on the default EventBus.
 * Tapping a real stop opens a map screen for it.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.bean.RoutesBean;
import com.landario.zuogongjiao.app.bean.StationListBean;
import com.landario.zuogongjiao.app.common.adapter.NearSiteAdapter;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.contract.RecommendLineFragmentContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.module.home.SiteElectronicMapActivity;
import com.landario.zuogongjiao.app.presenter.RecommendLineFragmentPresenterImp;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Description ：附近站点
 */
public class NearSiteFragment extends TravelBaseFragment<RecommendLineFragmentContract.RecommendLineFragmentPresenter>
        implements RecommendLineFragmentContract.RecommendLineFragmentView,
        BGAOnRVItemClickListener {

    /**
     * Holds the polling subscription so onDestroy can remove it; the same Disposable is also kept
     * in mDisposable for that removal.
     */
    private CompositeDisposable mCompositeDisposable;
    private Disposable mDisposable;
    private NearSiteAdapter mAdapter;
    /**
     * Backing list for the adapter; it is cleared and refilled on every update, so it holds either
     * real stops or exactly one placeholder row.
     */
    private List<StationListBean> mDatas = new ArrayList<>();
    /**
     * Set by onResume and cleared by onPause and onDestroy; timer ticks that arrive while it is
     * false do nothing, so no request is sent for a hidden fragment.
     */
    public boolean isFront = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mAdapter = new NearSiteAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        mCompositeDisposable = new CompositeDisposable();
        mvpPresenter.attachView(this);

        // Only shows the loading row; no request is sent here, and the first request comes from
        // the timer.
        getNearSite(SPUtils.getString("CurrentLatitude", ""),
                SPUtils.getString("CurrentLongitude", ""));

        // interval with a single period argument waits the full period before its first tick, so
        // the first fetch happens about ten seconds after initData, then every ten seconds.
        mDisposable = Observable.interval(10, TimeUnit.SECONDS)
                .compose(Transformer.switchSchedulers()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long integer) throws Exception {
                        if (!isFront) {
                            return;
                        }
                        // Coordinates are reread from SPUtils on every tick, so a location saved
                        // later is picked up without restarting the timer; if either is empty the
                        // list shows the empty marker instead.
                        if (!TextUtils.isEmpty(SPUtils.getString("CurrentLatitude", ""))
                                && !TextUtils.isEmpty(SPUtils.getString("CurrentLongitude", ""))) {
                            mvpPresenter.getRecommendLine(SPUtils.getString("CityCode", ""),
                                    SPUtils.getString("CurrentLatitude", ""),
                                    SPUtils.getString("CurrentLongitude", ""));

                        } else {
                            setNull(null);
                        }
                    }
                });
        mCompositeDisposable.add(mDisposable);
        mAdapter.setOnRVItemClickListener(this);
    }

    @Override
    public void onResume() {
        isFront = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        isFront = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        isFront = false;
        // CompositeDisposable.remove also disposes the removed subscription, which stops the
        // timer.
        if (mDisposable != null) {
            mCompositeDisposable.remove(mDisposable);
        }
        super.onDestroy();
    }
    /**
     * 有定位时显示加载中
     *
     */
    private void getNearSite(String CURRENT_LATITUDE, String CURRENT_LATITUDE2) {
        // Both strings come from SPUtils and default to empty; if either is empty the list is left
        // as it was, so no loading row appears without a saved location.
        if (TextUtils.isEmpty(CURRENT_LATITUDE) || TextUtils.isEmpty(CURRENT_LATITUDE2)) {
            return;
        }
        mDatas.clear();
        StationListBean bean = new StationListBean();
        // isProgress marks this row as a placeholder, which onRVItemClick ignores.
        bean.isProgress = true;
        mDatas.add(bean);
        mAdapter.updateData(mDatas);
    }

    @Override
    protected RecommendLineFragmentContract.RecommendLineFragmentPresenter createPresenter() {
        return new RecommendLineFragmentPresenterImp();
    }

    @Override
    public void setPresenter(RecommendLineFragmentContract.RecommendLineFragmentPresenter presenter) {
        this.mvpPresenter = presenter;
    }

    @Override
    public void getRecommendLineSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getBoolean throws when the key is missing or not a boolean; that and any other parse
            // failure reach the catch and show the empty marker.
            boolean success = jsonObject.getBoolean("success");
            if (!success) {
                ToastUtils.showShortToast(activity, jsonObject.getString("msg"));
                setNull(null);
                return;
            }

            // The whole response is parsed again with Gson; if obj is absent, reading stationList
            // throws and the catch below shows the empty marker.
            RoutesBean routesBean = new Gson().fromJson(result, RoutesBean.class);
            List<StationListBean> stationList = routesBean.obj.stationList;
            if (stationList == null || stationList.size() == 0) {
                // Posts an empty LinkedList, the same event setNull sends, before the empty marker
                // is shown.
                LinkedList<StationListBean> stationlist = new LinkedList<>();
                EventBus.getDefault().post(stationlist);
                setNull(null);
                return;
            }
            // 存储附近站点数据
            EventBus.getDefault().post(stationList);
            // mDatas receives copies of the references via addAll, so clearing it later leaves the
            // posted stationList intact.
            mDatas.clear();
            mDatas.addAll(stationList);
            mAdapter.updateData(mDatas);
        } catch (Exception e) {
            setNull(null);
            e.printStackTrace();
        }

    }


    @Override
    public void getRecommendLineFail(Throwable e) {
        // Any request error shows the single empty-marker row and posts an empty stop list.
        setNull(null);
    }

    /**
     * Replaces the list with one row whose isListNull is set and tells EventBus subscribers there
     * are no nearby stops.
     */
    private  void setNull(Throwable throwable) {
        mDatas.clear();
        StationListBean bean = new StationListBean();
        bean.isListNull = true;
        // 存储附近站点数据
        EventBus.getDefault().post(new LinkedList<StationListBean>());
        mDatas.add(bean);
        mAdapter.updateData(mDatas);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The row is read back from the adapter and cast; placeholder rows carry no stop and are
        // ignored.
        StationListBean bean = (StationListBean) mAdapter.getData().get(position);
        if (bean.isProgress || bean.isListNull) {
            return;
        }
        Intent intent = new Intent(getContext(), SiteElectronicMapActivity.class);
        // Coordinates are sent as strings, built by concatenation with an empty string, under the
        // keys lat and log, together with the stop name.
        intent.putExtra("lat", bean.latitude + "");
        intent.putExtra("log", bean.longitude + "");
        intent.putExtra("name", bean.name);
        startActivity(intent);
    }

    /**
     * Returns a fresh fragment with no arguments; its input comes from SPUtils and the presenter.
     */
    public static NearSiteFragment getInstance() {
        return new NearSiteFragment();
    }
}
