/*
 * Presenter for the real-time bus screen. Each request method builds one call on RetrofitManage's
 * service and composes it with Transformer.switchSchedulers. It then hands the reply, or an error
 * message, to the matching success or fail method on the attached view. attachView stores the view
 * and detachView nulls it, and every callback checks it first, so replies that arrive after
 * detaching are dropped. Only getBusList keeps its Disposable in the shared CompositeDisposable,
 * so only that request is cancelled by a newer getBusList call or by detachView.
 * getAdvertisementType and pushReport use a second service root.
 */
package com.landario.zuogongjiao.app.presenter;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.bean.AdTypeBean;
import com.landario.zuogongjiao.app.bean.QueryBusParam;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.contract.RealTimeBusActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.http.net.Subscriber.RCommonObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class RealTimeBusPresenterImpl implements RealTimeBusActivityContract.RealTimeBusPresenter {

    /**
     * Set by attachView and cleared by detachView. Callbacks read it when they run, not when the
     * request starts, so null at that moment means the result is ignored.
     */
    private RealTimeBusActivityContract.RealTimeBusView mView;
    /**
     * Holds only the getBusList subscription. clear() is used instead of dispose() so the
     * container stays usable for requests made after a later attachView.
     */
    private CompositeDisposable mCompositeDisposable=new CompositeDisposable();


    @Override
    public void attachView(RealTimeBusActivityContract.RealTimeBusView realTimeBusView) {
        mView=realTimeBusView;
        // Links view and presenter both ways. realTimeBusView must not be null, or this call
        // throws NullPointerException.
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        // Cancels an in-flight getBusList request so neither of its Consumers runs. Requests from
        // the other methods are not in the container; they still complete, but find mView null.
        if (mCompositeDisposable!=null&&!mCompositeDisposable.isDisposed()){
            mCompositeDisposable.clear();
        }
        if (mView!=null){
            // With the reference gone, every pending callback in this class becomes a no-op.
            mView=null;
        }

    }

    @Override
    public void getBusList(List<QueryBusParam> params) {
        // Clearing first cancels any earlier bus list request, so an older reply cannot reach the
        // view after a newer query was sent. Rapid repeated calls show only the last result.
        if (mCompositeDisposable!=null){
            mCompositeDisposable.clear();
        }

        try {
            Gson gson = new Gson();
            // The whole list is sent as one JSON array string. For example, two QueryBusParam
            // objects become [{...},{...}], and an empty list becomes [].
            String json = gson.toJson(params);
            // Plain Consumers are used here instead of the project's observers, so the view
            // receives throwable.getMessage(), which can be null.
            Disposable disposable = RetrofitManage.getInstance().getService("http://transit.example:10002/")
                    .getQueryBus(json)
                    .compose(Transformer.<String>switchSchedulers())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            if (null != mView) {
                                mView.getBusListSuccess(s);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (null != mView) {
                                mView.getBusListFail(throwable.getMessage());
                            }
                        }
                    });

            // Registering the Disposable is what lets the next getBusList call or detachView
            // cancel this request.
            mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            // Only catches exceptions thrown while building the request, such as during
            // serialization. Network errors arrive in the error Consumer instead, and this path
            // sends no callback to the view.
            e.printStackTrace();
        }


    }

    @Override
    public void requestRoutes(String lineNo, String routeId, String curstationId, String nextstationId) {
        // Sends the stored CityCode preference, read at call time with "" as the fallback, ahead
        // of the line and station ids. This subscription is not tracked, so detachView does not
        // cancel it.
        RetrofitManage.getInstance().getService("http://transit.example:10002/")
                .findRouteById(SPUtils.getString("CityCode", ""), lineNo, routeId, curstationId, nextstationId)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new RCommonObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null != mView) {
                            // RCommonObserver supplies the Throwable, but it is not passed on; the
                            // view only learns that the request failed.
                            mView.getRequestRoutesFail("");
                        }
                    }

                    @Override
                    protected void onSuccess(String result) {
                        if (null != mView) {
                            mView.getRequestRoutesSuccess(result);
                        }
                    }
                });
    }

    @Override
    public void getRequestRouteDetail(String lineNo, String direction, String from_name, String to_name, String from_lon, String from_lat, String to_lon, String to_lat, String create_time, String end_time, String order_flag, String sdk_version, String hashMac) {
        // All thirteen arguments go to the service unchanged and in the same order. CommonObserver
        // reports a failure as a message string, which is forwarded as is.
        RetrofitManage.getInstance().getService("http://transit.example:10002/")
                .getRequestRouteDetail(lineNo,direction,from_name,to_name,from_lon,from_lat,to_lon,to_lat,create_time,end_time,order_flag,sdk_version,hashMac)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onError(String message) {
                        if (null != mView) {
                            mView.getRequestRouteDetailFail(message);
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        if (null != mView) {
                            mView.getRequestRouteDetailSuccess(s);
                        }
                    }
                });

    }

    @Override
    public void getCollectionStatue(String customerId, String type, String keyword) {
        // Reports whether the keyword is collected for this customer and type. As in the add and
        // cancel calls, the fail callback gets no error detail.
        RetrofitManage.getInstance().getService("http://transit.example:10002/")
                .getCollectionStatue(customerId,type,keyword)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new RCommonObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null != mView) {
                            mView.getCollectionStatueFail("");
                        }
                    }

                    @Override
                    protected void onSuccess(String result) {
                        if (null != mView) {
                            mView.getCollectionStatueSuccess(result);
                        }
                    }


                });
    }

    @Override
    public void addCollectionStatue(String customerid, String keyword, String route_name, String from_station_name, String to_station_name, String from_station_id, String to_station_id, String type, String route_longitude, String route_latitude) {
        // Every parameter is a String, so the compiler cannot catch two of them being swapped. The
        // order here must match the service method's parameter order.
        RetrofitManage.getInstance().getService("http://transit.example:10002/").addCollectionStatue(
                customerid, keyword, route_name, from_station_name, to_station_name, from_station_id, to_station_id, type, route_longitude, route_latitude)
                .compose(Transformer.<String>switchSchedulers()).subscribe(new RCommonObserver<String>() {
            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.addCollectionStatueFail("");
                }
            }

            @Override
            protected void onSuccess(String result) {
                if (null != mView) {
                    mView.addCollectionStatueSuccess(result);
                }
            }
        });
    }

    @Override
    public void cancelCollectionStatue(String customerId, String keyword, int type, String from_station_name, String to_station_name) {
        // type is an int here, while getCollectionStatue and addCollectionStatue take it as a
        // String.
        RetrofitManage.getInstance().getService("http://transit.example:10002/")
                .cancelCollectionStatue(customerId,keyword,type,from_station_name,to_station_name)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new RCommonObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null != mView) {
                            mView.cancelCollectionStatueFail("");
                        }
                    }

                    @Override
                    protected void onSuccess(String result) {
                        if (null != mView) {
                            mView.cancelCollectionStatueSuccess(result);
                        }
                    }


                });
    }

    @Override
    public void getAdvertisementType(String address_code, String type, String version) {
        // The raw body is parsed into AdTypeBean before it reaches the observer, so the view gets
        // a bean rather than a string.
        RetrofitManage.getInstance().getService("http://transit.example:10038/")
                .getAdvertisementType(address_code, type, version)
                .map(new Function<String, AdTypeBean>() {

                    @Override
                    public AdTypeBean apply(String response) {
                        // If Gson throws while parsing, null is returned. RxJava 2 turns a null
                        // result from map into an error, so that reply ends in onError.
                        try {
                            Gson gson = new Gson();
                            return gson.fromJson(response, AdTypeBean.class);
                        } catch (Exception e) {
                            return null;
                        }

                    }
                })
                .compose(Transformer.<AdTypeBean>switchSchedulers())
                .subscribe(new CommonObserver<AdTypeBean>() {
                    @Override
                    protected void onError(String message) {
                        if (null != mView) {
                            mView.getAdvertisementTypeFail(message);
                        }
                    }

                    @Override
                    protected void onSuccess(AdTypeBean adTypeBean) {
                        // Success requires a bean whose model is not null. A reply without model
                        // is reported as a failure with the fixed message "no data".
                        if (adTypeBean != null && adTypeBean.model != null) {
                            if (null != mView) {
                                mView.getAdvertisementTypeSuccess(adTypeBean);
                            }
                        } else {
                            if (null != mView) {
                                mView.getAdvertisementTypeFail("no data");
                            }
                        }

                    }


                });
    }

    @Override
    public void pushReport(String deviceCode, String version) {
        // Sends the device code and version to the same service root as getAdvertisementType, and
        // forwards either the raw reply or the failure message.
        RetrofitManage.getInstance().getService("http://transit.example:10038/")
                .pushReport(deviceCode, version)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String message) {
                        if (null != mView) {
                            mView.pushReportFail(message);
                        }
                    }

                    @Override
                    protected void onSuccess(String result) {
                        if (null != mView) {
                            mView.pushReportSuccess(result);
                        }
                    }


                });
    }

}
