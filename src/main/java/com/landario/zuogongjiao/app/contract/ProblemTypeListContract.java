/*
 * Declares the paired view and presenter for listing the questions under one problem type, page by
 * page.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface ProblemTypeListContract {

    interface ProblemTypeListView extends BaseView<ProblemTypeListPresenter>{

        void  getQuestionsSuccess(String msg);
        void getQuestionsFail(String failMsg);

    }

    interface ProblemTypeListPresenter extends BasePresenter<ProblemTypeListView>{

        /**
         * The page size comes before the page number here, which is the reverse of the paging
         * order in the message contracts.
         */
        void getQuestions(String pageSize,String pageNum,String id);

    }

}
