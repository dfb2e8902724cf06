/*
 * A bottom dialog with two cyclic wheels for picking a year and a month, both preset to the
 * current date. Wheel positions are offsets from each wheel's first value: initYear and initMonth
 * subtract that value, and onClick adds it back before passing the pair to the listener and
 * closing the dialog.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.adapter.CustomBackWheelAdapter;
import com.landario.zuogongjiao.app.common.view.witget.WheelView;

import java.util.Calendar;

public class ByBusChooseDataDialog extends BaseDialog implements View.OnClickListener {

    private ClickListener listener;
    private Activity activity;
    private WheelView chooseDataYear;
    private WheelView chooseDataMonth;

    public ByBusChooseDataDialog(Activity activity) {
        super(activity, Gravity.BOTTOM, -1);
        this.activity = activity;
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_by_bus_choose_data);

        TextView choose_data_sure = (TextView) findViewById(R.id.choose_data_sure);
        chooseDataYear = (WheelView) findViewById(R.id.choose_data_year);
        chooseDataMonth = (WheelView) findViewById(R.id.choose_data_month);
        choose_data_sure.setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-to-12 value shown on the wheel.
        int month = calendar.get(Calendar.MONTH )+1;
        initYear(year);
        initMonth(month);
    }

    private void initYear(int year) {

        // The wheel runs from 2010 to the current year; the year parameter only sets the initial
        // selection.
        int minYear = Calendar.getInstance().get(Calendar.YEAR);

        CustomBackWheelAdapter adapter = new CustomBackWheelAdapter(activity, 2010, minYear, "%02d");

        adapter.setLabel("");
        adapter.setTextSize(15);
        chooseDataYear.setViewAdapter(adapter);
        chooseDataYear.setCyclic(true);
        // Positions count from 2010, so year 2010 + k is item k.
        chooseDataYear.setCurrentItem(year - 2010);
        chooseDataYear.setVisibleItems(3);

    }

    private void initMonth(int month) {

        CustomBackWheelAdapter adapter = new CustomBackWheelAdapter(activity, 1, 12, "%02d");

        adapter.setLabel("");
        adapter.setTextSize(15);
        chooseDataMonth.setViewAdapter(adapter);
        chooseDataMonth.setCyclic(true);
        // Month m sits at item m - 1 on the 1-to-12 wheel.
        chooseDataMonth.setCurrentItem(month -1);
        chooseDataMonth.setVisibleItems(3);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.choose_data_sure:

                int currentItem = chooseDataYear.getCurrentItem();
                // Reverses the offsets: item k on the year wheel is 2010 + k, and item k on the
                // month wheel is month k + 1.
                int year = currentItem + 2010;
                int currentItem1 = chooseDataMonth.getCurrentItem();
                int month = currentItem1 + 1;
                // setClickListener must be called before the confirm button is tapped, because the
                // listener is used here without a null check.
                listener.onItemViewClick(year,month);
                dismiss();

                break;
        }
    }

    public interface ClickListener {
        void onItemViewClick(int year,int month);
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

}
