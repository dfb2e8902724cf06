/*
 * Shows recommended bus routes near the user's stored location and refreshes them every ten
 * seconds. It follows the same flow as the nearby-stops list. initData attaches the presenter and,
 * when both stored coordinates exist, shows a loading row. It then starts a timer that calls
 * getRecommendLine while the fragment is in front. Results arrive through getRecommendLineSuccess,
 * which reads routeList from the same RoutesBean response, or through getRecommendLineFail; each
 * replaces mDatas with either the routes or one empty-marker row. Tapping a route opens a
 * real-time bus screen for it.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.bean.LineBean;
import com.landario.zuogongjiao.app.bean.RoutesBean;
import com.landario.zuogongjiao.app.common.adapter.RecommendLineAdapter;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.contract.RecommendLineFragmentContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.module.home.RealTimeBusActivity;
import com.landario.zuogongjiao.app.presenter.RecommendLineFragmentPresenterImp;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class RecommendLineFragment extends TravelBaseFragment<RecommendLineFragmentContract.RecommendLineFragmentPresenter> implements RecommendLineFragmentContract.RecommendLineFragmentView, BGAOnRVItemClickListener {

    private RecommendLineAdapter mAdapter;
    private Disposable mDisposable;

    /**
     * Holds the polling subscription; removing it in onDestroy disposes it and stops the timer.
     */
    private CompositeDisposable mMCompositeDisposable;
    private List<LineBean> mDatas = new ArrayList<>();
    /**
     * True between onResume and onPause; timer ticks are skipped while it is false.
     */
    public boolean isFront = true;
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        mMCompositeDisposable = new CompositeDisposable();
        mvpPresenter.attachView(this);
        mAdapter = new RecommendLineAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(this);
        initRecommendData(SPUtils.getString("CurrentLatitude", ""),
                SPUtils.getString("CurrentLongitude", ""));

        // The first tick comes after one second, then every ten seconds, so the loading row is
        // replaced soon after the screen opens.
        mDisposable = Observable.interval(1, 10, TimeUnit.SECONDS)
                .compose(Transformer.switchSchedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long integer) throws Exception {
                        if (!isFront) {
                            return;
                        }
                        // Coordinates and city code are reread on each tick; with either
                        // coordinate empty no request is made and the empty marker is shown.
                        if (!TextUtils.isEmpty(SPUtils.getString("CurrentLatitude", ""))
                                && !TextUtils.isEmpty(SPUtils.getString("CurrentLongitude", ""))) {
                            mvpPresenter.getRecommendLine(SPUtils.getString("CityCode", ""),
                                    SPUtils.getString("CurrentLatitude", "0"),
                                    SPUtils.getString("CurrentLongitude", "0"));
                        } else {
                            setNull(null);
                        }
                    }
                });
        mMCompositeDisposable.add(mDisposable);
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
        super.onDestroy();
        // Removal disposes the interval subscription; here it runs after super.onDestroy, while
        // the nearby-stops fragment removes it first.
        mMCompositeDisposable.remove(mDisposable);
    }

    private void initRecommendData(String CURRENT_LATITUDE, String CURRENT_LATITUDE2) {
        // Empty coordinates leave the list untouched, so without a stored location no loading row
        // appears and the first tick shows the empty marker.
        if (TextUtils.isEmpty(CURRENT_LATITUDE) || TextUtils.isEmpty(CURRENT_LATITUDE2)) {
            return;
        }
        mDatas.clear();
        LineBean bean = new LineBean();
        bean.isProgress = true;
        mDatas.add(bean);
        mAdapter.updateData(mDatas);
    }
    /**
     * Replaces the list with a single placeholder row that carries the failure, if any, in bean.e;
     * for a response with success false or no routes it is null.
     */
    private  void setNull(Throwable throwable) {
        mDatas.clear();
        LineBean bean = new LineBean();
        bean.isListNull = true;
        bean.e = throwable;
        mDatas.add(bean);
        mAdapter.updateData(mDatas);
    }

    @Override
    public void setPresenter(RecommendLineFragmentContract.RecommendLineFragmentPresenter presenter) {
        this.mvpPresenter = presenter;
    }

    @Override
    public void getRecommendLineSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A response with success false shows its msg as a toast before the empty marker.
            boolean success = jsonObject.getBoolean("success");
            if (!success) {
                ToastUtils.showShortToast(activity, jsonObject.getString("msg"));
                setNull(null);
                return;
            }

            // Gson rereads the full text; a missing obj makes the next line throw, which the catch
            // turns into the empty marker.
            RoutesBean routesBean = new Gson().fromJson(result, RoutesBean.class);
            List<LineBean> routeList = routesBean.obj.routeList;
            if (routeList == null || routeList.size() == 0) {
                setNull(null);
                return;
            }
            mDatas.clear();
            mDatas.addAll(routeList);
            mAdapter.updateData(mDatas);
        } catch (Exception e) {
            setNull(null);
            e.printStackTrace();
        }
    }

    @Override
    public void getRecommendLineFail(Throwable e) {
        // Unlike the other paths, the request error is passed on so the placeholder row keeps it
        // in bean.e.
        setNull(e);
    }
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        LineBean bean = (LineBean) mAdapter.getData().get(position);
        // Loading and empty-marker rows have no route, so taps on them do nothing.
        if (bean.isListNull) {
            return;
        }
        if (bean.isProgress) {
            return;
        }
        Intent intent = new Intent(getContext(), RealTimeBusActivity.class);
        // Opens the real-time screen with the route's firstRouteId under routeid and its direction
        // under direction.
        intent.putExtra("routeid", bean.firstRouteId);
        intent.putExtra("direction", bean.direction);
        startActivity(intent);
    }
    /**
     * Returns a new instance with no arguments; its data comes from SPUtils and the presenter.
     */
    public static RecommendLineFragment getInstance() {
        return new RecommendLineFragment();
    }

    @Override
    protected RecommendLineFragmentContract.RecommendLineFragmentPresenter createPresenter() {
        return new RecommendLineFragmentPresenterImp();
    }

}
