/*
 * Supplies rows for a list of bus lines, each showing a line name and "开往" plus its terminus. Two
 * constructors pick the data source. The route constructor leaves falg at 0 and reads search
 * results, while the history constructor stores falg. Only the value 1 makes getCount, getItem and
 * getView read the history beans instead. getView reuses recycled rows through a ViewHolder kept
 * in the view tag.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.HistoreSearchLineBean;
import com.landario.zuogongjiao.app.bean.SearchLineStationBean;

import java.util.List;

public class SearchlineAdapter extends BaseAdapter {
	private List<SearchLineStationBean.SearchDataBean.SearchDataRoute> route;
	@SuppressWarnings("unused")
	private Context context;
	private LayoutInflater inflater;
	List<HistoreSearchLineBean> histore_LineBeans;
	/**
	 * Selects the data source: only 1 means history, and any other value reads route.
	 */
	private int falg=0;

	public SearchlineAdapter(Context context,
			List<SearchLineStationBean.SearchDataBean.SearchDataRoute> route) {
		this.context = context;
		this.route = route;
		inflater = LayoutInflater.from(context);
	}
	/**
	 * Passing any falg other than 1 makes the adapter read route, which this constructor leaves
	 * null, so getCount returns 0.
	 */
	public SearchlineAdapter(Context context, List<HistoreSearchLineBean> histore_LineBeans,int falg) {
		this.histore_LineBeans = histore_LineBeans;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.falg=falg;
	}
	
	@Override
	public int getCount() {
		int count=0;
		if(falg==1){
			if (histore_LineBeans != null) {
				count=histore_LineBeans.size();
			}
		}else{
			if (route != null) {
				// Search results are capped at 100 rows: 250 routes give a count of 100, and 40
				// routes give 40.
				count=(route.size()>100) ? 100 : route.size();
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		
		Object object=null;
		if(falg==1){
			if (histore_LineBeans != null) {
				object=histore_LineBeans.get(position);
			}
		}else{
			if (route != null) {
				object=route.get(position);
			}
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		long id =0;
		if (route != null) {
			id=position;
		}
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		// A new row is inflated only when no recycled view is passed; its two TextViews are looked
		// up once and cached in the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_search_line_layout,
					null);
			viewHolder.lineGoto = (TextView) convertView
					.findViewById(R.id.search_line_goto);
			viewHolder.lineName = (TextView) convertView
					.findViewById(R.id.search_line_route);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if(falg==1){
			viewHolder.lineName.setText(histore_LineBeans.get(position).getRouteName());
			viewHolder.lineGoto.setText("开往"+histore_LineBeans.get(position).getDestination());
		}else{
			viewHolder.lineName.setText(route.get(position).routeName);
			viewHolder.lineGoto.setText("开往"+route.get(position).endStation);
		}
		return convertView;
	}

	class ViewHolder {

		private TextView lineName;
		private TextView lineGoto;

	}
}
