/*
 * Edits a start and end clock time, seeded from a "time" extra that is split on "-" into the two
 * labels. Tapping either label opens a WheelDateUtils picker that writes the chosen time back into
 * that TextView. Leaving by the back button or the back key calls backSaveTime, which parses both
 * labels as HH:mm. Only when the end is later than the start are both stored in SPUtils under work
 * or home keys, and the screen finishes; otherwise a toast shows and the screen stays open.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.WheelDateUtils;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 设置时间段
 *
 */

public class TimeQuantumActivity extends BaseActivity{

    @BindView(R.id.tv_bus_title)
    TextView title;
    @BindView(R.id.time_start_tv)
    TextView mTimeStartTv;
    @BindView(R.id.time_end_tv)
    TextView mTimeEndTv;
    /**
     * "work" selects the work keys in backSaveTime and any other value selects the home keys; a
     * null extra makes equals throw inside the try, so nothing is saved.
     */
    private String mTimeQuantum;

    @Override
    protected void initView() {
          setContentView(R.layout.activity_time_quantum);
        ButterKnife.bind(this);
        title.setText("时间段");
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = this.getIntent();
         mTimeQuantum = intent.getStringExtra("TimeQuantum");
        String time = intent.getStringExtra("time");
        // The extra must contain a '-'; "08:00-17:30" puts "08:00" in the start label and "17:30"
        // in the end label.
        String[] split = time.split("-");
        mTimeStartTv.setText(split[0]);
        mTimeEndTv.setText(split[1]);

    }

    @OnClick({R.id.back_btn,R.id.time_start ,R.id.time_end})
     public void onClick(View view){
        switch (view.getId()){
            case R.id.back_btn:
                backSaveTime();
                break;
            case R.id.time_start:
                // The picker is given the TextView itself, so the chosen time lands directly in
                // the label that backSaveTime later reads.
                WheelDateUtils timeStart = new WheelDateUtils(this,mTimeStartTv);
                timeStart.showPopwindow(timeStart.getTimePick());
                break;
            case R.id.time_end:
                WheelDateUtils timeEnd = new WheelDateUtils(this,mTimeEndTv);
                timeEnd.showPopwindow(timeEnd.getTimePick());
                break;
            default:
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backSaveTime();
        }
        return false;
    }

    private void backSaveTime() {

        try {
            // Both times parse onto the same base day, so "23:00" to "01:00" compares as an end
            // before the start and is rejected.
            SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
            String startDate20 = mTimeStartTv.getText().toString().trim();
            Date start = hhmm.parse(startDate20);
            long start20 = start.getTime();
            String endDate20 =mTimeEndTv.getText().toString().trim();
            Date end = hhmm.parse(endDate20);
            long end20 = end.getTime();
            // Equal times are rejected too, because the check uses <=.
            if(end20 <= start20){
                ShowDialogRelative.toastDialog(context,"结束时间应大于开始时间");
            }else {
                if(mTimeQuantum.equals("work")){
                    SPUtils.putString("workStartTime",mTimeStartTv.getText().toString().trim());
                    SPUtils.putString("workEndTime",mTimeEndTv.getText().toString().trim());
                }else {
                    SPUtils.putString("homeStartTime",mTimeStartTv.getText().toString().trim());
                    SPUtils.putString("homeEndTime",mTimeEndTv.getText().toString().trim());
                }
                finish();
            }

        } catch (Exception e) {
            // Unparseable label text ends up here: nothing is saved and the activity stays open.
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
