/*
 * Builds a bottom-anchored dialog with three wheels, for hour, minute and boarding station, preset
 * to the next hour, the current minute and the first station. On commit it packs the chosen time
 * into a four-digit string and takes the station name and station id from the same index of two
 * parallel lists. It sends these with the route id, user id, stored phone number, screen name and
 * city code through a remote addRecUser call. A reply stateCode of 200 shows a toast, notifies the
 * AddClickListener and closes the dialog; any other code closes it and shows the server's message.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.ScheduleTripBean;
import com.landario.zuogongjiao.app.common.adapter.CustomBackWheelAdapter;
import com.landario.zuogongjiao.app.common.adapter.SelectStationAdapter;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.witget.WheelView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class ChooseTravelTimeDialog extends BaseDialog implements View.OnClickListener {

    private WheelView hour;
    private WheelView min;
    private Activity activity;
    /**
     * Display names for the station wheel; index-aligned with stations.
     */
    private List<String> stationsStr;
    private WheelView station;
    /**
     * Station records read by the same wheel index as stationsStr to get the station id, so both
     * lists must share order and length.
     */
    private List<ScheduleTripBean.Data.Stations> stations;
    private AddClickListener listener;
    private String routeId;

    public ChooseTravelTimeDialog(Activity context, List<String> stationsStr, List<ScheduleTripBean.Data.Stations> stations, String routeId) {
        super(context, Gravity.BOTTOM, -1);
        this.activity = context;
        this.stations = stations;
        this.stationsStr = stationsStr;
        this.routeId = routeId;
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_choose_travel_time);

        hour = findViewById(R.id.hour);
        min = findViewById(R.id.min);
        station = findViewById(R.id.station);
        TextView commit = findViewById(R.id.commit);


        Calendar calendar = Calendar.getInstance();

        // Starts one hour ahead; at 14:37 the hour wheel opens on 15 and the minute wheel on 37.
        int hours = calendar.get(Calendar.HOUR_OF_DAY) + 1;
        int mins = calendar.get(Calendar.MINUTE);
        //初始化时
        initHour(hours);
        initMins(mins);
        initStation();

        commit.setOnClickListener(this);

    }


    private void initHour(int mHours) {
        // Items 0..23 are shown zero-padded, so 7 reads "07"; the wheel index equals the hour
        // value, which onClick relies on.
        CustomBackWheelAdapter customWheelAdapter = new CustomBackWheelAdapter(activity, 0, 23, "%02d");
        customWheelAdapter.setLabel("");
        customWheelAdapter.setTextSize(15);
        hour.setViewAdapter(customWheelAdapter);
        hour.setCyclic(true);
        hour.setCurrentItem(mHours);
        hour.setVisibleItems(3);
    }

    private void initMins(int mMins) {
        // Items 0..59, so the wheel index equals the minute value.
        CustomBackWheelAdapter customWheelAdapter = new CustomBackWheelAdapter(activity, 0, 59, "%02d");
        customWheelAdapter.setLabel("");
        customWheelAdapter.setTextSize(15);
        min.setViewAdapter(customWheelAdapter);
        min.setCyclic(true);
        min.setCurrentItem(mMins);
        min.setVisibleItems(3);
    }

    private void initStation() {
        SelectStationAdapter customWheelAdapter = new SelectStationAdapter(activity, stationsStr);
        customWheelAdapter.setTextSize(15);
        station.setViewAdapter(customWheelAdapter);
        // Non-cyclic, so the list stops at the first and last station instead of wrapping.
        station.setCyclic(false);
        station.setCurrentItem(0);
        station.setVisibleItems(3);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // With no stations the tap does nothing and the dialog stays open.
                if (stationsStr != null && stationsStr.size() > 0) {
                    // Hour 8 and minute 5 give "0805".
                    String time = String.format("%02d", hour.getCurrentItem()) + String.format("%02d", min.getCurrentItem());
                    String stationName = stationsStr.get(station.getCurrentItem());
                    addRecUser(routeId, Config.getUserId(), LoginSpUtils.getString("phoneNo", ""), stations.get(station.getCurrentItem()).stationId, stationName, time, LoginSpUtils.getString("screen_name", ""));
                }

                break;
            default:
                break;
        }
    }


    /**
     * Reads the city code from SPUtils, using an empty string when none is stored.
     */
    private void addRecUser(String lineId, String uid, String phoneNo, String stationsId, String boardingSiteName, String boardingSiteTime, String name) {
        String cityCode = SPUtils.getString("CityCode", "");

        RetrofitManage.getInstance().getService("http://bus-api.example:19081/").addRecUser(lineId, uid, phoneNo, stationsId, boardingSiteName, boardingSiteTime, name, cityCode)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShortToast(activity, "加入失败");
                    }

                    @Override
                    protected void onSuccess(String jsonObject) {

                        try {
                            JSONObject jsonObjects = new JSONObject(jsonObject);
                            // getInt throws when stateCode is missing or not numeric; the catch
                            // below only logs it, so no toast appears and the dialog stays open.
                            String stateCode = jsonObjects.getInt("stateCode") + "";
                            if (Integer.valueOf(stateCode) == 200) {
                                ToastUtils.showShortToast(activity, "加入成功");
                                // Called without a null check, so setAddClickListener must run
                                // before a successful commit.
                                listener.onItemViewClick();
                                dismiss();
                            } else {
                                // Server-supplied text for a rejected request, shown after the
                                // dialog closes.
                                String message = jsonObjects.getString("message");
                                dismiss();
                                ToastUtils.showShortToast(activity, message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    /**
     * Registers the callback run after the server accepts the join.
     */
    public void setAddClickListener(AddClickListener listener) {
        this.listener = listener;
    }

    public interface AddClickListener {
        void onItemViewClick();
    }
}
