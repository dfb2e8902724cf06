/*
 * Presenter for the recruit line details screen. getRecruitLineDetails fetches one line's details
 * for a user and passes the raw reply, or CommonObserver's failure message, to the view. The view
 * is linked in attachView and dropped in detachView. Replies that arrive after that are ignored,
 * because the request itself is not cancelled.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.RecruitLineDetailsActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class RecruitLineDetailsActivityPresenterImpl implements RecruitLineDetailsActivityContract.RecruitLineDetailsActivityPresenter {

    private RecruitLineDetailsActivityContract.RecruitLineDetailsActivityView mView;

    @Override
    public void attachView(RecruitLineDetailsActivityContract.RecruitLineDetailsActivityView mView) {
        this.mView=mView;
        mView.setPresenter(this);
    }

    @Override
    public void getRecruitLineDetails(String user_id, String route__no) {
        // Uses the same service root as RouteTripsDetailsPersenterImpl. route__no and user_id are
        // forwarded unchanged, with no city code attached.
        RetrofitManage.getInstance().getService("http://transit.example:19081/")
                .getCustomizeRecruitDetail(user_id,route__no)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String message) {
                        if (null != mView) {
                            mView.getRecruitLineDetailsFail(message);
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        if (null != mView) {
                            mView.getRecruitLineDetailsSuccess(s);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        // Only drops the reference; the pending request still runs, and its callbacks see null.
        if (mView!=null){
            mView=null;
        }
    }
}
