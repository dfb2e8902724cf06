/*
 * Bottom wheel picker for choosing one station name from a list: a start station (type 0), an end
 * station (type 1) or any station (type 2). initView builds the wheel and places it on the current
 * start or end index. On 确定 the choice is checked against the other end of the trip. A valid
 * choice goes to the listener from setOnSureListener with its index; an invalid one shows a toast
 * and keeps the picker open.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.adapter.SelectStationAdapter;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.witget.WheelView;

import java.util.List;

public class SelectStationDialog extends BaseDialog implements View.OnClickListener {
    private WheelView mWheelView;
    private Context context;
    private List<String> datas;
    private String mTitle;
    private int onStationPosition;
    /**
     * Indexes into datas of the currently chosen start and end stations. Type 0 checks against
     * underStationPosition, and type 1 against onStationPosition.
     */
    private int underStationPosition;
    /**
     * Inside this class the bare name OnClickListener means the nested interface below, not
     * View.OnClickListener. It must be set before the user confirms a valid choice, since onClick
     * calls it without a check.
     */
    private OnClickListener onClickListener;
    private int type = -1;// 是否屏蔽滑动到终点站不能作为起始站,起始站不能作为终点站
    // 类型 0：起始站选择 1：终点站选择 2：默认全部选

    public SelectStationDialog(Context context, String title, List<String> datas, int onStationPosition, int underStationPosition, int type) {
        super(context, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.mTitle = title;
        this.datas = datas;
        this.onStationPosition = onStationPosition;
        this.underStationPosition = underStationPosition;
        this.type = type;
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_select_station);
        // dialog_select_station is shared with the current station picker (ui.bus.dialog): this picker shows its own
        // block old_select_station_views in place of that picker's list and 确定.
        ViewGroup root = findViewById(R.id.select_station_root);
        for (int k = 0; k < root.getChildCount(); k++) root.getChildAt(k).setVisibility(View.GONE);
        root.findViewById(R.id.old_select_station_views).setVisibility(View.VISIBLE);
        mWheelView = (WheelView) findViewById(R.id.wheelView);
        TextView title = (TextView) findViewById(R.id.title);
        TextView sure = (TextView) findViewById(R.id.sure);
        TextView cancle = (TextView) findViewById(R.id.cancle);

        title.setText(mTitle);
        sure.setOnClickListener(this);
        cancle.setOnClickListener(this);
        initWheelView();
    }

    private void initWheelView() {
        SelectStationAdapter adapter = new SelectStationAdapter(context, datas);
        adapter.setTextSize(15);
        mWheelView.setViewAdapter(adapter);
        // 设置是否循环滚动
        mWheelView.setCyclic(false);
        // The wheel opens on the start index for types 0 and 2 and on the end index for type 1.
        // Any other type leaves the wheel on its own default item.
        switch (type) {
            case 0:
                mWheelView.setCurrentItem(onStationPosition);
                break;
            case 1:
                mWheelView.setCurrentItem(underStationPosition);
                break;
            case 2:
                mWheelView.setCurrentItem(onStationPosition);
                break;
            default:
                break;
        }
        // Three rows are visible, and with cyclic scrolling off the wheel stops at the first and
        // last station.
        mWheelView.setVisibleItems(3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.sure:
                int currentItem = mWheelView.getCurrentItem();
                // datas.get relies on the list being non-empty and on the wheel index staying
                // inside it.
                String s = datas.get(currentItem);
                switch (type) {
                    case 0:// 起始站选择
                        // Example with five stations and underStationPosition 3: index 4 is the
                        // last item and is refused outright, and index 3 fails currentItem < 3.
                        // Indexes 0 to 2 are accepted.
                        if (currentItem == datas.size() - 1) {
                            ToastUtils.showShortToast(context, "起始站不能选择终点站");
                        } else {
                            // 判断选中的站点是否过大
                            if (currentItem < underStationPosition) {
                                onClickListener.onClick(s, mWheelView.getCurrentItem());
                                dismiss();
                            } else {
                                ToastUtils.showShortToast(context, "请选择正确的起始站");
                            }
                        }
                        break;
                    case 1:// 终点站选择
                        // The end-station rule mirrors this. With onStationPosition 1, index 0 is
                        // refused as the first station and index 1 fails the strict comparison; 2
                        // or higher is accepted.
                        if (currentItem == 0) {
                            ToastUtils.showShortToast(context, "终点站不能选择起始站");
                        } else {
                            // 判断选中的站点是否过小
                            if (onStationPosition < currentItem) {
                                onClickListener.onClick(s, mWheelView.getCurrentItem());
                                dismiss();
                            } else {
                                ToastUtils.showShortToast(context, "请选择正确的终点站");
                            }
                        }
                        break;
                    case 2:
                        // Type 2 accepts any index without checks. For any other type, including
                        // the default -1, confirming does nothing and the picker stays open.
                        onClickListener.onClick(s, mWheelView.getCurrentItem());
                        dismiss();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;

        }
    }

    /**
     * Receives the chosen station name and its index in datas.
     */
    public interface OnClickListener {
        void onClick(String s, int position);
    }

    public void setOnSureListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
