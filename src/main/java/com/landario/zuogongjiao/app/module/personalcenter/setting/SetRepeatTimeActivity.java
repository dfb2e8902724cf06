/*
 * Runs as a bottom-anchored dialog-style activity where the user picks one of three repeat
 * options, stored as 1, 2 or 3, for either the work or the home trip setting. onCreate sets up the
 * window and binds the views, then initData uses the "SetRepeatTime" extra to choose the title and
 * preference key and highlights the stored choice. Tapping an option only changes repeatTime and
 * the highlight. The value is saved only when the sure button is pressed, under the same key the
 * extra chose.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

public class SetRepeatTimeActivity extends Activity {

    @BindView(R.id.repeat_time_title)
    TextView mRepeatTimeTitle;
    @BindView(R.id.repeat_time_onlyone_iv)
    ImageView mRepeatTimeOnlyoneIv;
    @BindView(R.id.repeat_time_onlyone_tv)
    TextView mRepeatTimeOnlyoneTv;
    @BindView(R.id.repeat_time_working_iv)
    ImageView mRepeatTimeWorkingIv;
    @BindView(R.id.repeat_time_working_tv)
    TextView mRepeatTimeWorkingTv;
    @BindView(R.id.repeat_time_every_iv)
    ImageView mRepeatTimeEveryIv;
    @BindView(R.id.repeat_time_every_tv)
    TextView mRepeatTimeEveryTv;

    /**
     * Holds the "SetRepeatTime" intent extra. "work" selects the setRepeatTimeWork key; any other
     * value selects setRepeatTimeHome.
     */
    private String mSetRepeatTime;
    /**
     * Holds the current choice. Options map to 1, 2 and 3, and 1 is also the fallback passed when
     * reading preferences.
     */
    private int repeatTime = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐去标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击外部关闭当前Activity
        setFinishOnTouchOutside(true);
        //设置布局
        setContentView(R.layout.activity_set_repeat_time);
        //绑定当前的activity
        ButterKnife.bind(this);

        Window win = this.getWindow();
        // Removing the decor view's padding lets the content reach the screen edges once the width
        // is set to match parent.
        win.getDecorView().setPadding(0, 0, 0, 0);

        // Sets full width, content height and bottom gravity, so the window sits along the bottom
        // of the screen like a sheet.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);

        // Runs after ButterKnife.bind, because initData writes to the bound views.
        initData();
    }

    private void initData() {
        // The caller must supply this extra; if it is absent the value is null and the equals call
        // below throws.
        mSetRepeatTime = getIntent().getStringExtra("SetRepeatTime");
        if (mSetRepeatTime.equals("work")) {
            mRepeatTimeTitle.setText("上班重复");
            repeatTime = SPUtils.getInt("setRepeatTimeWork", 1);
        } else {
            mRepeatTimeTitle.setText("回家重复");
            repeatTime = SPUtils.getInt("setRepeatTimeHome", 1);
        }

        LogUtil.e("sssss====", String.valueOf(repeatTime));

        // Only 1, 2 and 3 are handled. Any other stored value leaves every option looking as the
        // layout draws it, while repeatTime keeps that value.
        switch (repeatTime){
            case 1:
                selectOnlyone();
                break;
            case 2:
                selectWorking();
                break;
            case 3:
                selectEvery();
                break;
        }

    }

    @OnClick({R.id.repeat_time_close, R.id.repeat_time_onlyone, R.id.repeat_time_working, R.id.repeat_time_every, R.id.repeat_time_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            //关闭
            case R.id.repeat_time_close:
                finish();
                break;
            case R.id.repeat_time_onlyone:
                selectOnlyone();
                repeatTime = 1;
                break;
            case R.id.repeat_time_working:
                selectWorking();
                repeatTime = 2;
                break;
            case R.id.repeat_time_every:
                selectEvery();
                repeatTime = 3;
                break;
            // The only place the choice is saved. Closing via repeat_time_close or a touch outside
            // the window finishes the activity without writing repeatTime.
            case R.id.repeat_time_sure:
                if(mSetRepeatTime.equals("work")){
                    SPUtils.putInt("setRepeatTimeWork", repeatTime);
                }else {
                    SPUtils.putInt("setRepeatTimeHome", repeatTime);
                }
                finish();
                break;
        }

    }

    /**
     * Marks the first option as selected and the other two as unselected. The three select methods
     * each set all six views, so exactly one option stays highlighted.
     */
    private void selectOnlyone() {
        mRepeatTimeOnlyoneIv.setImageResource(R.drawable.button_theselected);
        mRepeatTimeOnlyoneTv.setTextColor(ContextCompat.getColor(SetRepeatTimeActivity.this, R.color.black_gray));
        mRepeatTimeWorkingIv.setImageResource(R.drawable.nochoose);
        mRepeatTimeWorkingTv.setTextColor(ContextCompat.getColor(SetRepeatTimeActivity.this, R.color.gray_text));
        mRepeatTimeEveryIv.setImageResource(R.drawable.nochoose);
        mRepeatTimeEveryTv.setTextColor(ContextCompat.getColor(SetRepeatTimeActivity.this, R.color.gray_text));
    }

    private void selectWorking() {
        mRepeatTimeOnlyoneIv.setImageResource(R.drawable.nochoose);
        mRepeatTimeOnlyoneTv.setTextColor(ContextCompat.getColor(SetRepeatTimeActivity.this, R.color.gray_text));
        mRepeatTimeWorkingIv.setImageResource(R.drawable.button_theselected);
        mRepeatTimeWorkingTv.setTextColor(ContextCompat.getColor(SetRepeatTimeActivity.this, R.color.black_gray));
        mRepeatTimeEveryIv.setImageResource(R.drawable.nochoose);
        mRepeatTimeEveryTv.setTextColor(ContextCompat.getColor(SetRepeatTimeActivity.this, R.color.gray_text));
    }

    private void selectEvery() {
        mRepeatTimeOnlyoneIv.setImageResource(R.drawable.nochoose);
        mRepeatTimeOnlyoneTv.setTextColor(ContextCompat.getColor(SetRepeatTimeActivity.this, R.color.gray_text));
        mRepeatTimeWorkingIv.setImageResource(R.drawable.nochoose);
        mRepeatTimeWorkingTv.setTextColor(ContextCompat.getColor(SetRepeatTimeActivity.this, R.color.gray_text));
        mRepeatTimeEveryIv.setImageResource(R.drawable.button_theselected);
        mRepeatTimeEveryTv.setTextColor(ContextCompat.getColor(SetRepeatTimeActivity.this, R.color.black_gray));
    }

    /**
     * 点击输入框外部时清除焦点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On a touch down, clears focus from a focused EditText when the raw touch point falls
        // outside the field's global visible rectangle.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && (v instanceof EditText)) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                int rawX = (int) ev.getRawX();
                int rawY = (int) ev.getRawY();
                if (!r.contains(rawX, rawY)) {
                    v.clearFocus();
                }
            }
        }
        // The event is always passed on, so the click handlers still receive touches after focus
        // is cleared.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPause(this);
    }

}
