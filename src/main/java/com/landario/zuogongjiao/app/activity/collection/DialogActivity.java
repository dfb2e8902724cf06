/*
 * Shows a dialog pinned to the bottom of the screen where the user tags a bus route stop as a
 * favorite. The tag is either one of three fixed tags in a list or a custom tag typed into a
 * field. initView reads the route and station details from intent extras, initDatas fills the
 * list, and initEvent wires focus changes, row taps and the submit button. The field
 * selectPosition links these parts: focus changes and row taps set it, MyAdapter reads it to draw
 * the radio buttons, and submit reads it to pick the tag. Once a tag is chosen, submit inserts the
 * favorite into the local database, also sends it to the server when a user id is set, and closes
 * the dialog.
 */
package com.landario.zuogongjiao.app.activity.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.collection.CollectionAddFeedBackBean;
import com.landario.zuogongjiao.app.bean.collection.CollectionDialogItemBean;
import com.landario.zuogongjiao.app.bean.collection.CollectionLineBean;
import com.landario.zuogongjiao.app.bean.collection.CollectionTagDataBean;
import com.landario.zuogongjiao.app.conf.Config;
import com.landario.zuogongjiao.app.db.LiteOrmManager;
import com.landario.zuogongjiao.app.db.dao.CollectionLineDao;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class DialogActivity extends AppCompatActivity {

	/**
	 * Radio button beside the custom tag field. It is checked while the field has focus and
	 * unchecked when the field loses focus.
	 */
	private RadioButton mRbLastCheck;
	private EditText mEtName;//输入自定义标签
	private Button mBtnSubmit;
	private TextView mTvTitle;
	private ListView mListView;
	private String mStationName;//站点名称
	private  String mRouteId;  //路线号
	private  String mRouteName;
	private  String mDirection;
	private  String mEndStation;
	private  int mSelectedStation;
	private  String mStationId;
	private CollectionLineDao mDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, because Android rejects
		// feature requests once content has been added.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		// Tapping outside the dialog window finishes the activity without saving anything.
		setFinishOnTouchOutside(true);
		setContentView(R.layout.activity_dialog);
		Window win = this.getWindow();
		// Zero decor padding, MATCH_PARENT width and BOTTOM gravity make the window span the full
		// screen width at the bottom, with a height that fits its content.
		win.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		win.setAttributes(lp);
		mDao = new CollectionLineDao(this);
		initView();
		initDatas();
		initEvent();
	}

	private  List<CollectionDialogItemBean> namesList;
	private  MyAdapter mAdapter;

	/**
	 * Starts at -1, so nothing counts as chosen until a row is tapped or the field gains focus.
	 */
	private int selectPosition = -1;

	private void initView() {
		Intent intent = getIntent();
		mStationName = intent.getStringExtra("stationName");
		mRouteId = intent.getStringExtra("routeId");
		mRouteName = intent.getStringExtra("routeName");
		mDirection = intent.getStringExtra("direction");
		mEndStation = intent.getStringExtra("endStation");
		mStationId = intent.getStringExtra("stationId");
		mSelectedStation = intent.getIntExtra("selectedStation",-1);
		LogUtil.e("===================收藏页面接收的数据=mStationName=="+mStationName
		+" ==mRouteId=="+mRouteId+"====mRouteName====="+mRouteName+"====mDirection=="+mDirection);
		mListView = (ListView)findViewById(R.id.id_myList);
		mEtName = (EditText)findViewById(R.id.id_input);
		mRbLastCheck = (RadioButton)findViewById(R.id.id_select_last);
		mBtnSubmit = (Button)findViewById(R.id.btn_submit);
		mTvTitle = (TextView)findViewById(R.id.tv_title);
	}

	private void initDatas() {
		// Starts unchecked because the custom field has no focus yet.
		mRbLastCheck.setChecked(false);
		namesList = new ArrayList<CollectionDialogItemBean>();
		mAdapter = new MyAdapter(this,namesList);

		String userId = Config.getUserId();
		// The three fixed tags sit at indices 0, 1 and 2. A row tap stores one of these indices in
		// selectPosition, and submit reads the tag back with it.
		CollectionDialogItemBean collectionDialogItemBean0=new CollectionDialogItemBean("上班");
		CollectionDialogItemBean collectionDialogItemBean1=new CollectionDialogItemBean("回家");
		CollectionDialogItemBean collectionDialogItemBean2=new CollectionDialogItemBean("其它");
		namesList.add(collectionDialogItemBean0);
		namesList.add(collectionDialogItemBean1);
		namesList.add(collectionDialogItemBean2);
		mAdapter.notifyDataSetChanged();
		if(!TextUtils.isEmpty(userId)){
		}
		// The adapter holds the same namesList reference, so the three items added above are what
		// the list shows.
		mListView.setAdapter(mAdapter);
		setTitle(mStationName);
	}


	private void initEvent() {
		mEtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				// On focus gain, -2 matches no row, so notifyDataSetChanged unchecks every list
				// radio button and only the field's radio button stays checked.
				if (b){
					selectPosition = -2;
					mAdapter.notifyDataSetChanged();
					mRbLastCheck.setChecked(true);
				}else {
					// Losing focus only unchecks this radio button. selectPosition keeps -2 until
					// a row is tapped, so submit still takes the typed text.
					mRbLastCheck.setChecked(false);
				}

			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A row tap replaces either -1 or -2 with the row index. The redraw then checks
				// only that row.
				selectPosition = position;
				mAdapter.notifyDataSetChanged();
			}
		});
		mBtnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//1.查看选中的条目

				CollectionLineBean collectionLineBean = null;
				// selectPosition is -1 when nothing is chosen, -2 while the custom tag field has
				// focus, and otherwise an index into namesList (0..2 for the three fixed tags).
				// The bean takes the row's tag, or at -2 the tag typed in the field.
				if (selectPosition != -2  ){
					// With nothing chosen the dialog shows a toast and stays open, and nothing is
					// saved.
					if(selectPosition == -1 ){
						Toast.makeText(DialogActivity.this,"你没有选中任何标签",Toast.LENGTH_SHORT).show();
						return;
					}
					CollectionDialogItemBean collectionDialogItemBean = namesList.get(selectPosition);
					Toast.makeText(DialogActivity.this,"你的标签为"+collectionDialogItemBean.getBandname(),Toast.LENGTH_SHORT).show();
				}

					collectionLineBean = new CollectionLineBean();
					collectionLineBean.setRouteId(mRouteId);
					collectionLineBean.setRouteName(mRouteName);
					collectionLineBean.setDirection(mDirection);
					collectionLineBean.setEndStation(mEndStation);
					collectionLineBean.setSelectedStationID(mSelectedStation+"");
					collectionLineBean.setStationId(mStationId);
					collectionLineBean.setStartStation(mStationName);
					collectionLineBean.setStationName(mStationName);
					// At -2 the field's text is used exactly as typed, even if it is empty.
					// Otherwise the row's fixed tag is used, so selectPosition 1 gives the second
					// tag.
					String bandname = selectPosition == -2 ? mEtName.getText().toString() : mAdapter.getItem(selectPosition).getBandname();
					collectionLineBean.setTag(bandname);


				String userId = Config.getUserId();
				// With a user id the request is only started here. The local insert and finish()
				// run right away, without waiting for the server's reply.
				if(!TextUtils.isEmpty(userId)){
					saveDataToServer(userId,collectionLineBean);

					//同步到数据库
					LiteOrmManager.getInstance().insert(collectionLineBean);
				}else{
					LiteOrmManager.getInstance().insert(collectionLineBean);
				}


				finish();
			}
		});
	}

	/**
	 * Sends the favorite's user id, station, route, tag and direction to the server as a JSON
	 * string in the query. The result is reported only through toasts.
	 */
	private void saveDataToServer(String userId, CollectionLineBean collectionLineBean) {
		JSONObject param = new JSONObject();
		try {
			param.put("userId", userId);
			param.put("cityCode", "610300");
			param.put("stationName",collectionLineBean.getStationName());
			param.put("routeID",collectionLineBean.getRouteId());
			param.put("stationID",collectionLineBean.getStationId());
			param.put("collectionTag",collectionLineBean.getTag());
			param.put("direction",collectionLineBean.getDirection());
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showToast(this,"收藏出错了");
			// If the parameters can't be built, the method returns without sending any request.
			return ;
		}
		String paramStr = param.toString();
		// The JSON text is appended directly as the jsonStr query parameter.
		String url = "http://203.0.113.10:82/ebus/favorite/save?jsonStr=" +paramStr;
		try {
		HttpUtils.get(url, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				ToastUtils.showToast(DialogActivity.this,"收藏出错了");
			}

			@Override
			public void onResponse(String response, int id) {
				LogUtil.d("#################onResponse############" + response);
				Gson gson = new Gson();
				CollectionAddFeedBackBean collectionAddFeedBackBean = gson.fromJson(response, CollectionAddFeedBackBean.class);
				// Only status 200 shows the success toast. Any other status gives no message.
				if(collectionAddFeedBackBean.getStatus()==200){
					ToastUtils.showToast(DialogActivity.this,"收藏成功");
                  }
			}
		});
		} catch (Exception e) {
			ToastUtils.showToast(this,"收藏出错了");
		}
	}

	private void setTitle(String string) {
		// The station name is wrapped in a green font tag, and Html.fromHtml renders that markup
		// in the title view.
		String newString = "选择<font color='#2ab650'>"+string+"</font>所属标签";
		mTvTitle.setText(Html.fromHtml(newString));
	}

	//从网络初始化数据
	private boolean initDataFromNet(String userId) {
		// Asks the server for the user's tag list. The return value is true only when building the
		// parameters fails, and false once the request has been started, whatever its outcome.
		JSONObject param = new JSONObject();
		try {
			param.put("userId", userId);
			param.put("cityCode", "610300");
		} catch (JSONException e) {
			e.printStackTrace();
			return true;
		}
		String paramStr = param.toString();

		String url = "http://203.0.113.10:82/ebus/favorite/tags?jsonStr=" +paramStr;
		HttpUtils.get(url,new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int i) {

			}

			@Override
			public void onResponse(String response, int id) {
				LogUtil.d("#################onResponse############" + response);
				Gson gson = new Gson();
				CollectionTagDataBean collectionTagDataBean = gson.fromJson(response, CollectionTagDataBean.class);
				// The response is parsed into CollectionTagDataBean before its type list is read.
				// A response without a data object would make getData() return null here.
				collectionTagDataBean.getData().getCollectionTypeList();
			}
		});
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only the initial ACTION_DOWN of a gesture is checked. Moves and ups pass through
		// unchanged.
		if(ev.getAction() == MotionEvent.ACTION_DOWN) {
			//点击输入框以外的位置时清除输入框焦点
			View view = getCurrentFocus();
			// The instanceof test also rejects null, so the null check and the type check together
			// limit this to a focused EditText.
			if (view != null && view instanceof EditText) {
				Rect r = new Rect();
				view.getGlobalVisibleRect(r);
				int rawX = (int) ev.getRawX();
				int rawY = (int) ev.getRawY();
				// Both the rect and the point are in screen coordinates. For example, if the field
				// occupies (0,100)-(1080,200), a touch at (500,50) falls outside it, which clears
				// focus and triggers the focus listener that unchecks the field's radio button.
				if (!r.contains(rawX, rawY)) {
					view.clearFocus();
				}
			}
		}
		// The event is always passed on, so the touch still reaches whatever view was tapped.
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Draws each tag row and reads the enclosing activity's selectPosition. Calling
	 * notifyDataSetChanged after changing that field is what moves the checked radio button.
	 */
	public class MyAdapter extends BaseAdapter{

		Context context;
		List<CollectionDialogItemBean> brandsList;
		LayoutInflater mInflater;

		public  MyAdapter(Context context, List<CollectionDialogItemBean> mList){
			this.context = context;
			brandsList = mList;
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return brandsList.size();
		}

		@Override
		public CollectionDialogItemBean getItem(int position) {
			return brandsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// New row views are inflated only when ListView has none to recycle. Recycled views
			// get their holder back from the view tag.
			if(convertView == null){
				convertView = mInflater.inflate(R.layout.adapter_item,parent,false);
				viewHolder = new ViewHolder();
				viewHolder.name = (TextView)convertView.findViewById(R.id.id_name);
				viewHolder.select = (RadioButton)convertView.findViewById(R.id.id_select);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder)convertView.getTag();
			}
			viewHolder.name.setText(brandsList.get(position).getBandname()) ;
			// The checked state is set in both branches because a recycled view keeps whatever
			// state it had before. At -1 or -2 no row matches, so every row is unchecked.
			if (selectPosition == position){
				viewHolder.select.setChecked(true);
			}else {
				viewHolder.select.setChecked(false);
			}
			return convertView;
		}
	}

	public class ViewHolder{
		TextView name;
		RadioButton select;

	}
}
