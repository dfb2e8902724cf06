/*
 * Turns a list of AMap bus transfer plans into list rows showing the chain of bus lines, the
 * number of stops passed, bus distance, walking distance and total time. getView walks each step's
 * bus line alternatives, joining the alternatives of one step with "/" and successive steps with "
 * 转 ". It builds the line text in the field s1, which keeps its value between rows and is
 * overwritten once a row reaches its first bus step. Rows are recycled through a ViewHolder stored
 * in the view tag.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.landario.zuogongjiao.app.R;

import java.text.DecimalFormat;
import java.util.List;

public class TransferPlanAdapter extends BaseAdapter {

	private List<BusPath> paths;
	private Context context;
	/**
	 * Two decimals for kilometre values; no decimals for metres and minutes.
	 */
	DecimalFormat df=new DecimalFormat("#.00");
	DecimalFormat df0=new DecimalFormat("#");
	private LayoutInflater mInflater;
	private String s1="";
	public TransferPlanAdapter(Context context, List<BusPath> paths) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.paths = paths;
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_transfer_plan, null);
			viewHolder.lineName = (TextView) convertView
					.findViewById(R.id.plan_lineName);
			viewHolder.stationNum=(TextView) convertView.findViewById(R.id.plan_sitenum);
			viewHolder.time=(TextView) convertView.findViewById(R.id.plan_numtime);
			viewHolder.distance=(TextView) convertView.findViewById(R.id.plan_buskm);
			viewHolder.walk=(TextView) convertView.findViewById(R.id.plan_wolkm);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		
	// Sum over the steps that have bus lines of the first line's passed-stop count plus one; steps
	// with 5 and 3 passed stops give "途径10站".
	int passStationNumSum = 0;
	BusPath buspath = paths.get(position);
	List<BusStep> buspaths = buspath.getSteps();
	float distance_walk = buspath.getWalkDistance();
	float distance_bus = buspath.getBusDistance();
	long time_bus = buspath.getDuration();
	int busLineCount2=0;
	
	String strbusline="";
	String endbusline = "";
	// Steps without bus lines add nothing to the stop count or the line text.
	for(int i=0;i<buspaths.size();i++ ){

		List<RouteBusLineItem> buslines = buspaths.get(i).getBusLines();
		if(buslines==null||(buslines.equals(null))||(buslines.size()<=0)){
			
		
		}else{
			for (int j = 0; j < buslines.size(); j++) {

			int 	passStationNums = buslines.get(0).getPassStationNum();
			if(j==0){
			passStationNumSum=passStationNumSum+passStationNums+1;
			}
			
				BusStationItem busStationItem = buslines.get(j).getArrivalBusStation();
				BusStationItem busStationItemstart = buslines.get(j).getDepartureBusStation();
			busStationItem.getBusStationName();
			busStationItemstart.getBusStationName();
				if (j == buslines.size() - 1) {
					
				}

			// A step with a single bus line increments busLineCount2. The first such step starts
			// s1 and later ones append " 转 " and the line name, taken as the toString text before
			// its first "(".
			if(buslines.size()==1){
			busLineCount2++;

			if(busLineCount2==1){
				String	strBusLineName=buslines.get(j).toString();
				String strbus[]=strBusLineName.split("\\(");
				s1=strbus[0];
				viewHolder.stationNum.setText("途径"+passStationNumSum+"站");
				viewHolder.lineName.setText(s1);
			}else{
				String	strBusLineName=buslines.get(j).toString();
				String strbus[]=strBusLineName.split("\\(");
				s1=s1+" 转 "+strbus[0];
				viewHolder.stationNum.setText("途径"+passStationNumSum+"站");
				viewHolder.lineName.setText(s1);
			}
			
			}else{
			
				// For a step offering several lines, the names are joined with "/". If no step has
				// been counted yet, they go into strbusline and are copied to s1; otherwise they
				// gather in endbusline and are appended after " 转 " at the last alternative.
				// Example: step one offering 1路 and 2路, then step two with 5路, gives "1路/2路 转 5路".
				if(busLineCount2 == 0){
					if(j==0){
						String	strBusLineName=buslines.get(j).toString();
						 strbusline=strBusLineName.split("\\(")[0];
					}else{
						String	strBusLineName=buslines.get(j).toString();
						String strbus[]=strBusLineName.split("\\(");
						strbusline=strbusline+"/"+strbus[0];
					
						s1=strbusline;
						viewHolder.stationNum.setText("途径"+passStationNumSum+"站");
						viewHolder.lineName.setText(s1);
					}
				}else{
				
					if(j==0){
						String	strBusLineName=buslines.get(j).toString();
						endbusline=strBusLineName.split("\\(")[0];
					}else{
						String	strBusLineName=buslines.get(j).toString();
						String strbus[]=strBusLineName.split("\\(");
						endbusline=endbusline+"/"+strbus[0];
						if(j==buslines.size() - 1){
						
							
							s1=s1+" 转 "+endbusline;
							viewHolder.stationNum.setText("途径"+passStationNumSum+"站");
							viewHolder.lineName.setText(s1);
						}
					}
					
				}
				
				// The multi-line step is counted only after its last alternative, so the branch
				// above stays fixed for the whole step.
				if(buslines.size() - 1==j){
					
				busLineCount2++;
				}
			}


			}

		
		}
		
	}
	      // Bus distance below 1000 m is shown as the raw float, e.g. "车程850.0m"; 2340 m becomes
	      // "车程2.34km".
	      if(distance_bus<1000){
	    	  viewHolder.distance.setText("车程"+distance_bus+"m");  
	      }else{
	    	  viewHolder.distance.setText("车程"+(df.format(distance_bus/1000)+"km"));
	      }
	      // Walking distance below 1000 m is rounded to whole metres, e.g. 420 gives "420m".
	      if(distance_walk<1000){
	    	  
	    	  viewHolder.walk.setText(df0.format(distance_walk)+"m");
	      }else{
	    	  viewHolder.walk.setText((df.format(distance_walk/1000)+"km"));
	      }
		// Duration is treated as seconds and divided with long arithmetic: 1500 gives "25分钟", and
		// 5400 gives 90 minutes, shown as "1小时30分钟".
		if(time_bus/60<60){
			viewHolder.time.setText("总用时："+df0.format(time_bus/60)+"分钟");
		}else{
			viewHolder.time.setText("总用时："+(int)(time_bus/60/60)+"小时"+df0.format((time_bus/60 -(int)(time_bus/60/60)*60))+"分钟");
		}
		
		return convertView;
	}

	class ViewHolder {

		private TextView lineName;
		private TextView stationNum;
		private TextView time;
		private TextView distance;
		private TextView walk;
	

	}
}
