/*
 * Backs the travel screen with five independent service calls: nearby stations for a coordinate
 * string, a bus's status, an ad type, an ad list for an ad position, and a report push. Each
 * request reports back through a Success/Fail pair on the attached view, read from mView when the
 * reply arrives, so attachView must come first and detachView silences later replies. Most replies
 * go to the view as raw text. The ad type is parsed into an AdTypeBean first, and the ad list is
 * routed to one of two view pairs by its position index.
 */
package com.landario.zuogongjiao.app.presenter;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.bean.AdTypeBean;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.contract.TravelFragmentContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class TravelFragmentPresenterImp implements TravelFragmentContract.TravelFragmentPresenter {

    /**
     * Shared by every callback; it is null outside the attachView/detachView span, and that is how
     * late replies get dropped.
     */
    private TravelFragmentContract.TravelFragmentView mView;

    @Override
    public void attachView(TravelFragmentContract.TravelFragmentView view) {
        mView = view;
        // Registers this presenter with the view, so each holds the other while attached.
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void findAllStationsByCoordinate(String lonLat) {
        RetrofitManage.getInstance().getService("http://api.transit.example:10002/")
                .findAllStationsByCoordinate(lonLat)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.findAllStationsByCoordinateFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.findAllStationsByCoordinateSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void getBusStatus(String busCode) {
        // Bus status comes from a different host than the other calls in this class, so changing
        // one base address does not move the other.
        RetrofitManage.getInstance().getService("http://web.transit.example:11995/")
                .getBusStatus(busCode)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.getBusStatusFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.getBusStatusSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void getAdvertisementType(String index, final String cityCode, String adName) {
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/").getAdvertisementType(index, cityCode, adName)
                .map(new Function<String, AdTypeBean>() {
                    @Override
                    public AdTypeBean apply(String s) {
                        // Parse failures are swallowed, and the method returns null rather than
                        // throwing.
                        try {
                            return new Gson().fromJson(s, AdTypeBean.class);
                        } catch (Exception e) {
                        }
                        return null;
                    }
                })
                .compose(Transformer.<AdTypeBean>switchSchedulers())
                .subscribe(new CommonObserver<AdTypeBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.getAdvertisementTypeFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(AdTypeBean adTypeBean) {
                        // A parsed reply without a model counts as a failure and reaches the view
                        // as getAdvertisementTypeFail("no data").
                        if (adTypeBean != null && adTypeBean.model != null) {
                            if (mView != null) {
                                mView.getAdvertisementTypeSuccess(adTypeBean);
                            }
                        } else {
                            if (mView != null) {
                                mView.getAdvertisementTypeFail("no data");
                            }
                        }
                    }
                });
    }

    @Override
    public void getAdListByAdPosition(String cityCode, final String index) {
        // Builds the JSON body by hand: for cityCode "C" and index "104", the text holds index
        // "104", cityCode "C" and an always-empty adName, in whatever key order the HashMap
        // yields.
        Map<String, String> map = new HashMap<>();
        map.put("index", index);
        map.put("cityCode", cityCode);
        map.put("adName", "");
        JSONObject jsonObject = new JSONObject(map);
        // Wraps that text in a RequestBody typed as UTF-8 JSON, so it is sent as the raw request
        // body rather than as form fields.
        RequestBody requestBody = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        RetrofitManage.getInstance().getService("http://api.transit.example:10038/").getCustomerAdListByAdPosition(requestBody)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Logs every failure before the view sees it, including failures for
                        // position "104".
                        LogUtil.e(errorMsg);
                        if (mView != null) {
                            // index is declared final so these callbacks can capture it. Position
                            // "104" goes to the separate Fail2/Success2 pair, and any other index,
                            // null included, goes to the plain pair.
                            if ("104".equals(index)) {
                                mView.getAdListByAdPositionFail2(errorMsg);
                            } else {
                                mView.getAdListByAdPositionFail(errorMsg);
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            if ("104".equals(index)) {
                                mView.getAdListByAdPositionSuccess2(response);
                            } else {
                                mView.getAdListByAdPositionSuccess(response);
                            }
                        }
                    }
                });
    }

    @Override
    public void pushReport(String data, String customerNo) {
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/")
                .pushReport(data, customerNo)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.pushReportFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.pushReportSuccess(response);
                        }
                    }
                });
    }
}
