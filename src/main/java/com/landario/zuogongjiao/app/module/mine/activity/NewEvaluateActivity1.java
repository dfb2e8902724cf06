/*
 * Opens the evaluation screen read-only from the start, hiding the input and record views and
 * loading the saved evaluation for the "recordId" extra.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.os.Bundle;
import android.view.View;

/**
 * 评价详情：按乘车记录 id（"recordId"）显示已提交的评价，只读。
 */
public class NewEvaluateActivity1 extends NewEvaluateActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        mStar.setClickable(false);
        noEvaluateLl.setVisibility(View.GONE);
        calendar_iv.setVisibility(View.GONE);
        loadEvaluation(extra("recordId"));
    }
}
