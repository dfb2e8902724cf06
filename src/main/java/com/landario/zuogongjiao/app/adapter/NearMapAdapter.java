/*
 * A RecyclerView adapter that shows stations from a list of string maps. The "name" entry gives
 * the station name, and the "lines" entry is a JSON array text whose objects carry LINE_NAME.
 * onCreateViewHolder finds the row's views once and stores them in the holder. onBindViewHolder
 * then sets only the station name and the joined line names.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class NearMapAdapter extends RecyclerView.Adapter<NearMapAdapter.ViewHolder> {

    private LayoutInflater inflater;
    ArrayList<HashMap<String, String>> datas;

    public NearMapAdapter(Context context, ArrayList<HashMap<String, String>> datas) {
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public NearMapAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params. RecyclerView adds the row to the list itself.
        View view = inflater.inflate(R.layout.item_nearmap, viewGroup, false);
        ViewHolder mViewHolder=new ViewHolder(view);
        mViewHolder.mNearmapIvNext = (ImageView) view.findViewById(R.id.nearmap_iv_next);
        mViewHolder.mNearmapTvStationname = (TextView) view.findViewById(R.id.nearmap_tv_stationname);
        mViewHolder.mNearmapTvDistance = (TextView) view.findViewById(R.id.nearmap_tv_distance);
        mViewHolder.mNearmapTvNavigation = (TextView) view.findViewById(R.id.nearmap_tv_navigation);
        mViewHolder.mNearmapTvChange = (TextView) view.findViewById(R.id.nearmap_tv_change);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HashMap<String,String> map = datas.get(position);
        holder.mNearmapTvStationname.setText(map.get("name"));

        // Names are joined with ";" and no separator is added after the last one. For example,
        // names "1", "2" and "3" give "1;2;3". optString gives "" for an object without LINE_NAME.
        String strLineName = "";
        try {
            JSONArray array = new JSONArray(map.get("lines"));
            for (int i = 0; i < array.length(); i++) {
                String line_name = array.getJSONObject(i).optString("LINE_NAME");
                if (i == array.length() - 1){
                    strLineName = strLineName + line_name;
                }else{
                    strLineName = strLineName + line_name + ";";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        holder.mNearmapTvChange.setText("可乘线路:" + strLineName);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mNearmapIvNext;
        TextView mNearmapTvStationname;
        TextView mNearmapTvDistance;
        TextView mNearmapTvNavigation;
        TextView mNearmapTvChange;
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
