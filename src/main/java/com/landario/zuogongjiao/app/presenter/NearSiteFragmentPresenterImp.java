/*
 * Holds only the link to its view: attachView stores the view and calls setPresenter on it, and
 * detachView clears it; no requests are made.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.NearSiteFragmentContract;

public class NearSiteFragmentPresenterImp implements NearSiteFragmentContract.NearSiteFragmentPresenter {

    private NearSiteFragmentContract.NearSiteFragmentView mView;
    @Override
    public void attachView(NearSiteFragmentContract.NearSiteFragmentView view) {
        mView= view;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if(mView!=null){
            mView=null;
        }
    }
}
