/*
 * Presenter for the home screen. It fires several independent HTTP requests (advertising data,
 * notices, menu, a select list, bus status, a report push and position-based ad lists) and
 * forwards each raw String reply to its own Success or Fail method on the view. Most calls use one
 * base URL, but getBusStatus goes to another host. getAdListByAdPosition is the only method that
 * builds its own JSON request body and the only one that logs. The single piece of state is the
 * view reference: requests fired before attachView, or answered after detachView, reach no view,
 * and replies can come back in any order.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.contract.HomeActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HomeActivityPresenterImp implements HomeActivityContract.HomeActivityPresenter {

    /**
     * Each anonymous observer reads this when its reply arrives, so clearing it in detachView
     * silences every request still in flight.
     */
    private HomeActivityContract.HomeActivityView mView;

    @Override
    public void attachView(HomeActivityContract.HomeActivityView view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    /**
     * cityCode and time are forwarded unchanged. This presenter never reads the stored city code,
     * unlike the custom-line and ticket presenters.
     */
    @Override
    public void getHomeAvdData(String cityCode, String time) {
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/").getHomeAvdData(cityCode,time)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null){
                            mView.getHomeAvdDataFail(errorMsg);
                        }

                    }

                    @Override
                    protected void onSuccess(String response){
                        if (mView != null){
                            mView.getHomeAvdDataSuccess(response);
                        }

                    }
                });
    }

    /**
     * userId and jsonString go to pushReport unchanged; the string is not parsed or checked here.
     */
    @Override
    public void pushReport(String userId, String jsonString) {
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/").pushReport(userId,jsonString)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null){
                            mView.pushReportFail(errorMsg);
                        }

                    }

                    @Override
                    protected void onSuccess(String response){
                        if (mView != null){
                            mView.pushReportSuccess(response);
                        }

                    }
                });
    }

    @Override
    public void getHomeNoticeData(String cityCode) {
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/").getHomeNoticeData(cityCode)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null){
                            mView.getHomeNoticeDataFail(errorMsg);
                        }

                    }

                    @Override
                    protected void onSuccess(String response){
                        if (mView != null){
                            mView.getHomeNoticeDataSuccess(response);
                        }

                    }
                });
    }

    @Override
    public void getHomeMenuData(String cityCode) {
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/").getHomeMenuData(cityCode)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null){
                            mView.getHomeMenuDataFail(errorMsg);
                        }

                    }

                    @Override
                    protected void onSuccess(String response){
                        if (mView != null){
                            mView.getHomeMenuDataSuccess(response);
                        }

                    }
                });
    }

    @Override
    public void getBusStatus(String lineId) {
        // Unlike the other requests here, this one goes to a different host and port, so it can
        // fail on its own while the rest of the home data loads.
        RetrofitManage.getInstance().getService("http://mobile.transit.example:11995/").getBusStatus(lineId)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null){
                            mView.getBusStatusFail(errorMsg);
                        }

                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null){
                            mView.getBusStatusSuccess(response);
                        }


                    }
                });
    }

    @Override
    public void getSelectList(String cityCode) {
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/").getSelectList(cityCode)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null){
                            mView.getSelectListFail(errorMsg);
                        }

                    }

                    @Override
                    protected void onSuccess(String response){
                        if (mView != null){
                            mView.getSelectListSuccess(response);
                        }

                    }
                });
    }

  /**
   * index is final because the anonymous observer reads it later to choose the callback. cityCode
   * is used only while building the body.
   */
  @Override
    public void getAdListByAdPosition(String cityCode, final String index) {

        // The three entries become a JSON object in which adName is always an empty string. For
        // example, index "103" and city code "C" give {"index":"103","cityCode":"C","adName":""},
        // with key order not fixed because the source is a HashMap.
        Map<String,String> parmas = new HashMap<String,String>();
        parmas.put("index",index);
        parmas.put("cityCode",cityCode);
        parmas.put("adName","");
        JSONObject jsonObj = new JSONObject(parmas);
        // This media type labels the body as application/json with UTF-8 encoding.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        okhttp3.RequestBody body = okhttp3.RequestBody.create(JSON, jsonObj.toString());
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/").getCustomerAdListByAdPosition(body)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The error is logged before the view check, so it is recorded even when
                        // no view is attached.
                        LogUtil.e(errorMsg);
                        if (mView != null){
                            mView.getAdListByAdPositionFail(errorMsg);
                        }

                    }

                    @Override
                    protected void onSuccess(String response){
                        // Every successful body is logged in the same way, whether or not a view
                        // is still attached.
                        LogUtil.e("getAdListByAdPosition:"+response);
                        if (mView != null){
                            // ad position 104 is delivered through its own callback
                            if ("104".equals(index)) {
                                // Reached only when index equals "104". A null index cannot throw
                                // here because equals is called on the literal, and values such as
                                // "103" or null take the else branch.
                                mView.getAdListByAdPositionSuccess2(response);
                            }else {
                                mView.getAdListByAdPositionSuccess(response);
                            }
                        }

                    }
                });
    }
}
