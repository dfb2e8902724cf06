/*
 * Presenter that fetches one page of line-recruitment entries for a city and forwards the raw
 * String reply or error text to the attached view. Replies that arrive after detachView are
 * ignored.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.LineRecruitActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class LineRecruitActivityPresenterImp implements LineRecruitActivityContract.LineRecruitPresenter {

    private LineRecruitActivityContract.LineRecruitView mView;

    @Override
    public void recruitList(String cityCode, Integer pageNo) {
        // Both cityCode and pageNo come from the caller, unlike the ticket presenter, which reads
        // the city code from stored preferences. pageNo is a boxed Integer passed through
        // unchanged.
        RetrofitManage.getInstance().getService("http://api.transit.example:19081/").recruitList(cityCode,pageNo)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.recruitListFail(errorMsg);
                        }


                    }

                    @Override
                    protected void onSuccess(String response) {

                        if (mView != null) {
                            mView.recruitListSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void attachView(LineRecruitActivityContract.LineRecruitView view) {
        this.mView = view;
        // Links the view back to this presenter. This must happen before recruitList so the reply
        // has a view to reach.
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }
}
