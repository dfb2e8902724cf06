/*
 * Declares an empty view and presenter pair for the nearby-site screen. It only binds the two
 * types to each other through the base generics and adds no calls of its own.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface NearSiteFragmentContract {

    interface NearSiteFragmentView extends BaseView<NearSiteFragmentPresenter>{

    }

    interface NearSiteFragmentPresenter extends BasePresenter<NearSiteFragmentView>{

    }

}
