/*
 * Shows a list of stop reminders, each with alarm and switch icons chosen by its on/off state plus
 * station, date, line and next-station text. Rows are recycled through a holder stored in each
 * row's tag. A tap on the switch icon is passed on to an optional OnButtonClickListener as the row
 * position.
 */
package com.landario.zuogongjiao.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.remind.RemindItemBean;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.UIUtils;

import java.util.ArrayList;

public class RemindAdapter extends BaseAdapter {
    ArrayList<RemindItemBean> mDatas;
    OnButtonClickListener onButtonClickListener;
    /**
     * One field shared by all rows: each getView call points it at the holder of the row being
     * bound, so after a pass it refers to the last row drawn.
     */
    ViewHolder viewHolder = null;

    public RemindAdapter(ArrayList<RemindItemBean> datas) {
        mDatas = datas;
    }

    public void setOnButtonClickListener(OnButtonClickListener ButtonClickListener) {
        onButtonClickListener = ButtonClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem returns null for it as well.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public RemindItemBean getItem(int position) {
        return mDatas != null ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogUtil.d("getView start");

        // A new row inflates the layout and caches its views in a holder kept in the tag. A
        // recycled row reads that holder back, so its views are found only once.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(UIUtils.getContext(), R.layout.remind_item_layout, null);
            viewHolder.remindAlarm = (ImageView) convertView.findViewById(R.id.iv_remind_alarm);
            viewHolder.remindButton = (ImageView) convertView.findViewById(R.id.iv_remind_button);
            viewHolder.remindStationName = (TextView) convertView.findViewById(R.id.tv_remind_station_name);
            viewHolder.remindDate = (TextView) convertView.findViewById(R.id.tv_remind_date);
            viewHolder.remindLineNumber = (TextView) convertView.findViewById(R.id.tv_remind_line_number);
            viewHolder.remindNextStation = (TextView) convertView.findViewById(R.id.tv_remind_next_station);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RemindItemBean remindItemBean = mDatas.get(position);
        // Each state sets both icons so that a recycled row never keeps the images of the reminder
        // it showed before.
        if (remindItemBean.isRemind()) {
            viewHolder.remindAlarm.setImageResource(R.drawable.remindof);
            viewHolder.remindButton.setImageResource(R.drawable.button_open);
        } else {
            viewHolder.remindAlarm.setImageResource(R.drawable.noremind);
            viewHolder.remindButton.setImageResource(R.drawable.button_shutdown);
        }
        viewHolder.remindStationName.setText(remindItemBean.getStationName());
        viewHolder.remindDate.setText(remindItemBean.getRemindDate());
        viewHolder.remindLineNumber.setText(remindItemBean.getLineNumber());
        viewHolder.remindNextStation.setText(remindItemBean.getNextStation());
        // A fresh listener is attached on every bind so that a recycled row reports its current
        // position and not the old one.
        viewHolder.remindButton.setOnClickListener(new ItemButtonClickListener(position));
        return convertView;
    }

    class ViewHolder {
        ImageView remindAlarm;
        ImageView remindButton;
        TextView remindStationName;
        TextView remindDate;
        TextView remindLineNumber;
        TextView remindNextStation;
    }

    class ItemButtonClickListener implements View.OnClickListener {
        /**
         * The position is fixed when the row is bound and does not follow later changes to the
         * list.
         */
        private int positionL;

        public ItemButtonClickListener(int pos) {
            positionL = pos;
        }

        @Override
        public void onClick(View v) {
            int vid = v.getId();
            Toast.makeText(UIUtils.getContext(), "vid = v.getId()" + positionL, Toast.LENGTH_SHORT).show();
            // Compares against the button id of whichever holder getView bound last; every row is
            // inflated from the same layout, so the ids match.
            if (vid == viewHolder.remindButton.getId()) {
                Toast.makeText(UIUtils.getContext(), "if (vid == viewHolder.remindButton.getId()) " + positionL, Toast.LENGTH_SHORT).show();
            }
            if (onButtonClickListener != null) {
                // The listener is optional; with none set, a tap only shows the toasts above.
                onButtonClickListener.onClick(positionL);
            }
        }
    }

    public interface OnButtonClickListener {
        void onClick(int position);
    }
}
