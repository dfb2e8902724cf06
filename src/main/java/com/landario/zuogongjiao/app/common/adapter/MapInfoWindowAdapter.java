/*
 * Supplies the AMap info window for a vehicle marker. A single inflated car_info_window view is
 * reused and refilled from the marker's title each time a window is requested.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.landario.zuogongjiao.app.R;

public class MapInfoWindowAdapter implements AMap.InfoWindowAdapter{

    private Context context;
    /**
     * Inflated on the first request and then shared by every marker, so each render overwrites
     * what the last one set.
     */
    private View carInfoWindow;

    public MapInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (carInfoWindow == null) {
            carInfoWindow = LayoutInflater.from(context).inflate(R.layout.car_info_window, null);
        }
        // The view is rendered before it is returned, because the same instance may still hold
        // another marker's text.
        render(marker, carInfoWindow);
        return carInfoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow always returns the whole window, so no separate contents view is supplied.
        return null;
    }

    private void render(Marker marker, View view) {
        TextView windowStationNo = (TextView) view.findViewById(R.id.window_station_no);
        TextView windowUnit = (TextView) view.findViewById(R.id.window_unit_1);
        // A title of "0" shows the arrived-at-station text and hides the unit label. Any other
        // title is shown as-is with the unit visible. A null title leaves both views as the
        // previous marker left them.
        String title = marker.getTitle();
        if (title != null) {
            if (title.equals("0")) {
                windowStationNo.setText("已到站");
                windowUnit.setVisibility(View.GONE);
                return;
            } else {
                windowUnit.setVisibility(View.VISIBLE);
                windowStationNo.setText(title);
            }
        }
    }
}
