/*
 * Opens a screen that takes a route-detail JSON string from the launching intent, parses it with
 * Gson into TourAroundDetailBean and keeps its route list in a field. onCreate sets the layout,
 * then finds the views, then reads the data, so the views exist before anything else touches them.
 * The return button ends the screen with RESULT_CANCELED. The resume and pause hooks report to
 * MobclickAgent.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.TourAroundDetailBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TourAroundMoreLinesActivity extends Activity {


    private ListView listView;
    /**
     * Stays null when the "result" extra is missing or when any level of the parsed bean is null.
     */
    private List<TourAroundDetailBean.Obj.TravelAroundRouteList> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_around_more_lines);
        initView();
        initData();

    }

    /**
     * 初始化控件
     */
    private void initView() {
        listView = (ListView) findViewById(R.id.activity_tour_around_more_lines_list_view);
        ImageButton im= (ImageButton) findViewById(R.id.activity_tour_around_more_lines_navigation_bar_return);
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TourAroundMoreLinesActivity.this, TourAroundDetailActivity.class);
                TourAroundMoreLinesActivity.this.setResult(RESULT_CANCELED);
                TourAroundMoreLinesActivity.this.finish();

            }
        });


    }

    /**
     * 初始化数据
     */
    private void initData() {
            Intent intent = getIntent();
            String result = intent.getStringExtra("result");
            TourAroundDetailBean tourAroundDetailBean = new Gson().fromJson(result, TourAroundDetailBean.class);
            // Gson returns null for a null or empty string, so each level is checked before the
            // list is taken.
            if(tourAroundDetailBean!=null&&tourAroundDetailBean.obj!=null&&tourAroundDetailBean.obj.travelAroundRouteList!=null){
                datas = tourAroundDetailBean.obj.travelAroundRouteList;
            }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent expects onResume and onPause to be called in pairs for each screen, which
        // is why both hooks are overridden.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
