/*
 * Shows the step-by-step detail of one transit route picked from a list of bus paths passed in the
 * launching intent, with a pager of route summaries above it. initView reads the paths, the chosen
 * index and both addresses, then initData rebuilds a vertical list: a start row, then walk,
 * boarding, line-info and alighting rows for each step, then an end row. Swiping the pager or
 * tapping the adapter's arrows calls initData again with the new index. Line-info rows can expand
 * to list intermediate stops. The title is assembled across several setTitle calls through the
 * s1–s4 fields, which keep their values between rebuilds.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkStep;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.adapter.SchemeAdapter;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.common.utils.UnitUtil;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 路线详情
 */
public class TransferDetailsActivity extends BaseActivity {
	private TextView mTitle;
	private ViewPager no_viewpager;
	LinearLayout transfer_lin;
	private List<BusPath> mPaths;
	/**
	 * Index into mPaths of the route shown first; it defaults to 0 when the intent has no such
	 * extra.
	 */
	private int selectNum;
	private String startAddress;
	private String endAddress;
	/**
	 * The pattern "#" prints no fractional digits, so a value such as 12.6 is rounded and prints
	 * as "13".
	 */
	DecimalFormat df0 = new DecimalFormat("#");
	private String s1="";
	private String s2="";
	private String s3="";
	private String s4="";
	private String LineNameTo="";
	private ImageView mRightshare;
	PopupWindow popupWindow;
	private Rect mRect = new Rect();
	/**
	 * Screen coordinates of the share button, filled by getLocationOnScreen on each tap.
	 */
	private final int[] mLocation = new int[2];
	
	/**
	 * One entry is added for each line-info row built, pairing its clickable header with its
	 * expanded state.
	 */
	ArrayList<ViewGroupWrap> expanableViews=new ArrayList<ViewGroupWrap>();
	private int flag=0;
	private String s = "";
	
	/**
	 * Reads the route data before calling initData(selectNum), so the list is already filled
	 * before any pager listener exists.
	 */
	@Override
	protected void initView() {
		setContentView(R.layout.activity_transfer_details);
		// Any exception while reading the extras is only printed, so the fields keep whatever
		// values they already held.
		try {
			Intent intent = getIntent();
			mPaths = (List<BusPath>) intent.getSerializableExtra("paths");
			selectNum = intent.getIntExtra("selectNum", 0);
			
			startAddress = intent.getStringExtra("startAddress");
			endAddress = intent.getStringExtra("endAddress");
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		transfer_lin = (LinearLayout) findViewById(R.id.transfer_lin);
		no_viewpager = (ViewPager) findViewById(R.id.no_viewpager);
		//公交路线标题
		mTitle=(TextView) findViewById(R.id.tv_bus_title);
		
		//分享
		mRightshare=(ImageView) findViewById(R.id.map_btn);
		// The share button stays hidden, but it still gets its image and its click listener.
		mRightshare.setVisibility(View.GONE);
		mRightshare.setImageResource(R.drawable.share_detailsonline);
		
		// 初始化页面
		initData(selectNum);
	}
	
	@Override
	protected void initListener() {
		super.initListener();
		
		final SchemeAdapter schemeAdapter = new SchemeAdapter(context, mPaths);
		no_viewpager.setAdapter(schemeAdapter);
		// The page listener is added after this call, so jumping to selectNum does not run
		// initData a second time.
		no_viewpager.setCurrentItem(selectNum);
		no_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				initData(position);
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		
		//向左滑动的箭头事件
		schemeAdapter.setLeftOnClickListener(new SchemeAdapter.LeftOnClickListener() {
			
			@Override
			public void onItemViewClick(View v, int position) {
				// setCurrentItem also fires onPageSelected when the page changes, which calls
				// initData with the same index. Because initData clears the list first, building
				// it twice gives the same rows.
				no_viewpager.setCurrentItem(position-1);
				initData(position-1);
			}
		});
		
		//向右滑动的箭头事件
		schemeAdapter.setRightOnClickListener(new SchemeAdapter.RightOnClickListener() {
			
			@Override
			public void onItemViewClick(View v, int position) {
				no_viewpager.setCurrentItem(position+1);
				initData(position+1);
			}
		});
		
		//分享按钮
		mRightshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_share, null);
				popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				popupWindow.setFocusable(true);
				popupWindow.setOutsideTouchable(true);
				popupWindow.update();
				// Giving the popup a background lets outside touches dismiss it together with
				// setOutsideTouchable.
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				
				//在指定位置显示弹出框
				v.getLocationOnScreen(mLocation);
				// The popup's left edge is the screen width minus 80 dp, and its top is the
				// button's bottom edge. For example, on a 1080 px screen where 80 dp is 240 px,
				// the popup's left edge is at 840.
				mRect.set(mLocation[0], mLocation[1], mLocation[0] + v.getWidth(), mLocation[1] + v.getHeight());
				popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 
						UnitUtil.getScreenWidth(context)-DisplayUtil.dip2px(context, 80), mRect.bottom);
				
				LinearLayout shareQQ = (LinearLayout) view.findViewById(R.id.share_qq);
				LinearLayout shareWeixin = (LinearLayout) view.findViewById(R.id.share_weixin);
				
				// Both share entries only close the popup.
				shareQQ.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
				
				shareWeixin.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View paramView) {
						popupWindow.dismiss();
					}
				});
			}
		});
	}

	/**
	 * index must be a valid position in mPaths. Rows are appended in route order, so every helper
	 * call below depends on this sequence.
	 */
	void initData(int index) {

		// Clears the rows of the previously shown route before rebuilding.
		transfer_lin.removeAllViews();
		startLayout(startAddress);

		
		BusPath item = mPaths.get(index);
		List<BusStep> busSegments = item.getSteps();//包含步行公交步行
		item.getWalkDistance();//步行距离
		item.getBusDistance();//公交距离
		for (int i = 0; i < busSegments.size(); i++) {
			BusStep bus=busSegments.get(i);
			RouteBusWalkItem mPathbusWalk = bus.getWalk();
			float wolkdistance = 0;
			long wolkTime = 0;
			List<WalkStep> walksteps = null;
			if (mPathbusWalk != null) {
				wolkTime=mPathbusWalk.getDuration();
				wolkdistance = mPathbusWalk.getDistance();
				wolkTime=mPathbusWalk.getDuration();
				walksteps = mPathbusWalk.getSteps();
			}
			RouteBusLineItem busline = bus.getBusLine();
			
			// A step whose walk segment has zero time or zero distance gets no walk row.
			if (wolkTime != 0 && wolkdistance != 0) {//步行线路显示步行图标
				goCarLayout(wolkdistance,wolkTime,walksteps);
			}
			
			if(busline!=null&&!busline.equals(null)){//公交线路显示公交图标
				
				BusStationItem arrivalBusStation = busline.getArrivalBusStation();//下车站
				BusStationItem departureBusStation = busline.getDepartureBusStation();//上车站
				String endbusStationName = arrivalBusStation.getBusStationName();//下车站名
				String startbusStationName = departureBusStation.getBusStationName();//上车站名
				upCarLayout(startbusStationName);
				carInfoLayout(busline);//路线详细信息
				downCarLayout(endbusStationName);
				// Runs only for bus steps, with i as the step's position, so walk-only steps never
				// fill a title slot.
				setTitle(busSegments,i,busline);
			}
					
		}
		endLayout(endAddress);
	}

	/**
	 * The step count decides how many line names appear in the title: n steps show n-1 names, each
	 * taken from the text before the first "(" of busline.toString(). For example, with 3 steps
	 * and buses at i=0 and i=1 the title reads "A 转 B". A slot that no bus step fills keeps its
	 * value from an earlier route. Step counts outside 2–5 leave LineNameTo unchanged.
	 */
	private void setTitle(List<BusStep> busSegments, int i, RouteBusLineItem busline) {
		if(busSegments.size()==2){
			String[] split = busline.toString().split("\\(");
			s1= split[0];
			LineNameTo=s1;
		}else if(busSegments.size()==3){
			if (i == 0) {
				String[] split = busline.toString().split("\\(");
				s1= split[0];
			}else if(i == 1){
				String[] split2 = busline.toString().split("\\(");
				s2= split2[0];
			}
			LineNameTo=s1+" 转 "+s2;
		}else if(busSegments.size()==4){
			if (i == 0) {
				String[] split = busline.toString().split("\\(");
				s1= split[0];
			}else if(i == 1){
				String[] split2 = busline.toString().split("\\(");
				s2= split2[0];
			}else if(i == 2){
				String[] split2 = busline.toString().split("\\(");
				s3= split2[0];
			}
			LineNameTo=s1+" 转 "+s2+" 转 "+s3;
		}else if(busSegments.size()==5){
			if (i == 0) {
				String[] split = busline.toString().split("\\(");
				s1= split[0];
			}else if(i == 1){
				String[] split2 = busline.toString().split("\\(");
				s2= split2[0];
			}else if(i == 2){
				String[] split2 = busline.toString().split("\\(");
				s3= split2[0];
			}else if(i == 3){
				String[] split2 = busline.toString().split("\\(");
				s4= split2[0];
			}
			LineNameTo=s1+" 转 "+s2+" 转 "+s3+" 转 "+s4;
		
		}
		mTitle.setText(LineNameTo);
	}
	
	//起点
	private void startLayout(String startAddress) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(
						this, 35));
		// Inflating with a null parent drops the root's layout attributes, so the height is set
		// here through params.
		View view = LayoutInflater.from(this).inflate(
				R.layout.item_transfer_start, null);
		view.setLayoutParams(params);
		transfer_lin.addView(view);

		TextView startsta = (TextView) view
				.findViewById(R.id.transfer_detail_start);
		startsta.setText(startAddress);
	}
	// 步行
	private void goCarLayout(float wolkdistance,float wolkTime, final List<WalkStep> walksteps) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 20));
		View view = LayoutInflater.from(this).inflate(
				R.layout.item_transfer_wolk, null);
		view.setLayoutParams(params);
		transfer_lin.addView(view);
		
		TextView detailBx = (TextView) view.findViewById(R.id.transfer_detail_bx);
		ImageView transferIvWolk=(ImageView) view.findViewById(R.id.transfer_iv_wolk);
		
		String dis;
		if (wolkdistance < 1000) {
			 dis = (int)wolkdistance + "m";
		} else {
			 dis = (int)(wolkdistance / 1000) + "km";
		}
		int duration=0;
		if (wolkTime / 60 < 60) {
			duration = (int) (wolkTime / 60);
			detailBx.setText(getResources().getString(R.string.plan_wolk)+"" + dis+"  "+getResources().getString(R.string.plan_about) + duration+getResources().getString(R.string.plan_min));
		} else {
			duration = (int) (wolkTime / 60 / 60);
			detailBx.setText(getResources().getString(R.string.plan_wolk)+"" + dis+"  "+getResources().getString(R.string.plan_about) + duration+getResources().getString(R.string.plan_hour) + ""
					+ df0.format(wolkTime / 60- duration * 60)+getResources().getString(R.string.plan_min));
		}

		// The icon opens walking navigation with this segment's steps. walksteps here comes from a
		// non-null walk object, because this row is only built in that case.
		transferIvWolk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TransferDetailsActivity.this, WolkNavigationActivity.class);
				intent.putExtra("walksteps",(Serializable)walksteps);
				startActivity(intent);
			}
		});
	}
	
	//上车站
	private void upCarLayout(String startbusStationName) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(
						this, 45));
		View view = LayoutInflater.from(this).inflate(
				R.layout.item_transfer_upsite, null);
		view.setLayoutParams(params);
		transfer_lin.addView(view);
		
		TextView detailupsite = (TextView) view
				.findViewById(R.id.transfer_detail_upsite);
		detailupsite.setText(startbusStationName);
	}
	//下车站
	private void downCarLayout(String endbusStationName) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(
						this, 45));
		View view = LayoutInflater.from(this).inflate(
				R.layout.item_transfer_downsite, null);
		view.setLayoutParams(params);
		transfer_lin.addView(view);
		
		TextView detaildownsite = (TextView) view
				.findViewById(R.id.transfer_detail_downsite);
		detaildownsite.setText(endbusStationName);
	}
	//终点
	private void endLayout(String endAddress) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(
						this, 35));
		View view = LayoutInflater.from(this).inflate(
				R.layout.item_transfer_end, null);
		view.setLayoutParams(params);
		transfer_lin.addView(view);

		TextView detailend = (TextView) view
				.findViewById(R.id.transfer_detail_end);
		detailend.setText(endAddress);

	}
	
	//路线详细信息
	private void carInfoLayout(final RouteBusLineItem busline) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		View view = LayoutInflater.from(this).inflate(
				R.layout.item_transfer_goon, null);
		view.setLayoutParams(params);
		transfer_lin.addView(view);
		
		final LinearLayout goonLinPassSite = (LinearLayout) view.findViewById(R.id.goon_lin_passsite);//途径站点点击事件
		final ImageView goomImg = (ImageView) view.findViewById(R.id.goon_img);//途径站点拉下图标
		final LinearLayout goonList = (LinearLayout) view.findViewById(R.id.goon_list);//途径站点的列表
		
		// The header starts collapsed, and the click handler below looks up its state in this
		// wrapper.
		ViewGroupWrap viewGroupWrap=new ViewGroupWrap(goonLinPassSite,false);
		expanableViews.add(viewGroupWrap);
	
		TextView goonTvPassInfo = (TextView) view.findViewById(R.id.goon_tv_passinfo);//途经几站信息
		TextView goonLineNameTo = (TextView) view.findViewById(R.id.goon_linename);//乘某线路到达某站下
		
		 // s is overwritten by each call and only used inside this method.
		 s = busline.toString();
		String[] split = s.split("\\(");
		String lineName = split[0];
		String[] split2 = s.split("--");
		String toSite = split2[1].split("\\)")[0];
		goonLineNameTo.setText(lineName+"  "+getResources().getString(R.string.plan_leavefor)+toSite);
		
		float duration = busline.getDuration();
		int time=0;
		if (duration / 60 < 60) {
			// The stop count shown is getPassStationNum() plus one. Duration is in seconds, and
			// minutes are rounded by df0, unlike the walk row. For example, 1500 s shows 25
			// minutes, and 4000 s shows 1 hour and 7 minutes.
			goonTvPassInfo.setText(busline.getPassStationNum() +1+ getResources().getString(R.string.plan_station) + "  "+getResources().getString(R.string.plan_about) + df0.format(duration / 60)+getResources().getString(R.string.plan_min));
		} else {
			time = (int) (duration / 60 / 60);
			goonTvPassInfo.setText(busline.getPassStationNum() +1+ getResources().getString(R.string.plan_station) + "  "+getResources().getString(R.string.plan_about) + time+getResources().getString(R.string.plan_hour)
					+ df0.format(duration / 60 - time * 60)+getResources().getString(R.string.plan_min));
		}
		
		goonLinPassSite.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Scans every wrapper for the one whose header is the clicked view and flips its
				// state. Expanding rebuilds the stop rows from getPassStations on each open, and
				// collapsing hides and empties the list.
				for(int i=0;i<expanableViews.size();i++){
					ViewGroupWrap view = expanableViews.get(i);
					ViewGroup expanableView = view.getExpanableView();
					if(v==expanableView){
						if(!view.isFlag()){
							goomImg.setImageResource(R.drawable.packup);
							view.setFlag(true);
							goonList.setVisibility(View.VISIBLE);
							goonList.removeAllViews();
							List<BusStationItem> passStations = busline.getPassStations();
							for(int j=0;j<passStations.size();j++){
								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								View inflate = LayoutInflater.from(TransferDetailsActivity.this).inflate(
										R.layout.item_pass_site, null);
								inflate.setLayoutParams(params);
								goonList.addView(inflate);
								TextView passSiet=(TextView)inflate.findViewById(R.id.tv_pass_site);
								passSiet.setText(passStations.get(j).getBusStationName());
							}
						}else{
							goomImg.setImageResource(R.drawable.an);
							view.setFlag(false);
							goonList.setVisibility(View.GONE);
							goonList.removeAllViews();
						}
					}
				}
				
				
			}
		});
	}
	
	/**
	 * Holds an expandable header view together with its expanded flag. The flag is true while the
	 * stop list is shown.
	 */
	class ViewGroupWrap{ 
		ViewGroup expanableView;
		boolean flag;
		
		public ViewGroupWrap(ViewGroup expanableView, boolean flag) {
			super();
			this.expanableView = expanableView;
			this.flag = flag;
		}
		public ViewGroup getExpanableView() {
			return expanableView;
		}
		public void setExpanableView(ViewGroup expanableView) {
			this.expanableView = expanableView;
		}
		public boolean isFlag() {
			return flag;
		}
		public void setFlag(boolean flag) {
			this.flag = flag;
		}
		
	}
	
}
