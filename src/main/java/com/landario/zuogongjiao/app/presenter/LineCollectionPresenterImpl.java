/*
 * Implements the line-collection presenter contract with empty bodies: attaching keeps no view and
 * does not call setPresenter, and submitData sends nothing.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.LineCollectionContract;

public class LineCollectionPresenterImpl implements LineCollectionContract.LineCollectionPresenter {
    @Override
    public void attachView(LineCollectionContract.LineCollectionView view) {

    }

    @Override
    public void detachView() {

    }

    @Override
    public void submitData(String data) {

    }
}
