/*
 * Shows a pinyin-sorted list of cities to switch to, with a side letter bar for jumping through
 * it. The list comes from the server when the network type allows, and otherwise from the bundled
 * raw resource city_code, which is also the fallback when the request fails. Tapping a city stores
 * it in mData and passes its code to FindAuthority. The answer arrives later as a HandlerTypeBean
 * on EventBus, and handlerType then saves the city, notifies other parts of the app, retags push
 * and closes the screen. Because of that hand-off, mData must be set by a tap before a type 10
 * event is handled.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CityCodeBean;
import com.landario.zuogongjiao.app.bean.EBMessageBean;
import com.landario.zuogongjiao.app.bean.HandlerTypeBean;
import com.landario.zuogongjiao.app.common.adapter.CityCodeAdapter;
import com.landario.zuogongjiao.app.common.utils.FindAuthority;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.PinyinComparator;
import com.landario.zuogongjiao.app.util.PinyinUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.TxtReaderUtils;
import com.landario.zuogongjiao.app.common.view.SideBar;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CityChangeActivity extends BaseActivity {

    @BindView(R.id.change_lv)
    ListView mListView;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.tv_bus_title)
    TextView title;
    @BindView(R.id.tv_currentCity)
    TextView currentCity;

    /**
     * Saved city name read once from "SelectCityName" and used to drop that city from whichever
     * list is loaded; it is an empty string when nothing is saved.
     */
    private String mCity;
    private CityCodeBean mCityCodeBean;
    /**
     * Item tapped most recently; it stays null until the first tap and is read by handlerType case
     * 10.
     */
    private CityCodeBean.CityCodeDataBean mData;
    /**
     * Null until a list has been loaded, which is why the sidebar listener checks it before
     * scrolling.
     */
    private CityCodeAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy, so handlerType can receive the
        // result of FindAuthority while this screen exists.
        EventBus.getDefault().register(this);
        mCity = SPUtils.getString("SelectCityName","");
        title.setText("选择地区");
        currentCity.setText(mCity);
        sidebar.setTextView(dialog);
        // Calls the no-argument overload, which chooses between the server list and the bundled
        // list.
        initData();
        
    }

	protected void initData() {
		String networkType = PhoneInfoUtil.getNetworkType(context);
		// Network types "0" and "1" skip the request entirely and show the bundled list straight
		// away.
		if (networkType.equals("0") || networkType.equals("1")) {
			loadLocal();
			return;
		}
		// Every branch of the callbacks below dismisses this dialog, including the 4007 branch,
		// which dismisses it at the top of onResponse.
		showProgressDialog(true, CityChangeActivity.this);
		try {
			
			HttpUtils.get("http://transit-app.example:10038//api/serviceIp/cities", new StringCallback() {
					
					@Override
					public void onError(Call call, Exception e, int id) {
						dismissProgressDialog();
						loadLocal();
					}
					
					@Override
					public void onResponse(String response, int id) {
						
						try {
							dismissProgressDialog();
							JSONObject jsonObject = new JSONObject(response);
							// getInt throws if resultCode is absent, and the catch below then
							// falls back to the bundled list.
							int code = jsonObject.getInt("resultCode");
							// On 4007 the server's errMsg is shown and LoginActivity opens; no
							// list is loaded in this branch.
							if (code == 4007) {
								ToastUtils.showShortToast(CityChangeActivity.this, jsonObject.getString("errMsg"));
								startActivity(new Intent(CityChangeActivity.this, LoginActivity.class));
								
							}else {
								if (code != 1001) {
									loadLocal();
								}else {
									parsingData(response);
									// The flag is set only after parsingData has finished without
									// throwing.
									Config.isRequestCity = true;
								}
							}
						} catch (Exception e) {
							dismissProgressDialog();
							loadLocal();
							e.printStackTrace();
						}
					}
				});
			
		} catch (Exception e) {
			// Covers exceptions thrown while starting the request, as opposed to failures reported
			// through onError.
			dismissProgressDialog();
			loadLocal();
			e.printStackTrace();
		}
		
	}

    /**
     * Maps the whole response onto CityCodeBean with Gson, removes the saved city, rebuilds the
     * entries through getData and sorts them with PinyinComparator. It sets the adapter directly,
     * whereas loadLocal posts that step to the UI thread.
     */
    private void parsingData(String json) {
        Gson gson = new Gson();
        mCityCodeBean = gson.fromJson(json, CityCodeBean.class);
        List<CityCodeBean.CityCodeDataBean> data = mCityCodeBean.model;

        // Leave the currently selected city out of the list
        for (int i=0;i<data.size();i++) {
            if (mCity.equals(data.get(i).getCityname())) {
                data.remove(i);
            }
        }
        List<CityCodeBean.CityCodeDataBean> data2 = getData(data);

        Collections.sort(data2, new PinyinComparator());
        mAdapter = new CityCodeAdapter(context, data2);
        mListView.setAdapter(mAdapter);
    }
    /**
     * Runs the same pipeline as parsingData, but on the bundled JSON. The adapter is set through
     * runOnUiThread so this method can be called from request callbacks. Any exception is only
     * printed, which leaves the list without an adapter.
     */
    private void loadLocal() {
		try {
			InputStream json_is = getResources().openRawResource(R.raw.city_code);
	        String json_data = TxtReaderUtils.getString(json_is);
	        Gson json_gson = new Gson();
	        mCityCodeBean = json_gson.fromJson(json_data, CityCodeBean.class);
	        List<CityCodeBean.CityCodeDataBean> json_data2 = mCityCodeBean.model;
	        for (int i=0;i<json_data2.size();i++) {
	            if (mCity.equals(json_data2.get(i).getCityname())) {
	                json_data2.remove(i);
	            }
	        }
			final List<CityCodeBean.CityCodeDataBean> data3 = getData(json_data2);

	        Collections.sort(data3, new PinyinComparator());
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					mAdapter = new CityCodeAdapter(context, data3);
			        mListView.setAdapter(mAdapter);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			
		}
        
	}
    /**
     * Builds new beans that copy the name, code, select flag and image URL, and adds the full
     * pinyin and an index letter. For example, a pinyin starting with "b" gets "B", and one
     * starting with a digit gets "#". An empty pinyin would make substring throw, and both callers
     * run inside a try block.
     */
    private List<CityCodeBean.CityCodeDataBean> getData(List<CityCodeBean.CityCodeDataBean> data) {
        List<CityCodeBean.CityCodeDataBean> beanList = new ArrayList<>();
        for (int i=0; i<data.size(); i++){
            String pinyin = PinyinUtils.getPingYin(data.get(i).getCityname());
            String Fpinyin = pinyin.substring(0, 1).toUpperCase();
            CityCodeBean cityCodeBean = new CityCodeBean();
            CityCodeBean.CityCodeDataBean cityCodeDataBean = cityCodeBean.new CityCodeDataBean();

            cityCodeDataBean.setCityname(data.get(i).getCityname());
            cityCodeDataBean.setPinYin(pinyin);
            cityCodeDataBean.setCitycode(data.get(i).getCitycode());
            cityCodeDataBean.setSelect(data.get(i).isSelect());
            cityCodeDataBean.setImgurl(data.get(i).getImgurl());
            // The pattern matches exactly one uppercase ASCII letter.
            if (Fpinyin.matches("[A-Z]")) {
                cityCodeDataBean.setFirstPinYin(Fpinyin);
            }else {
                cityCodeDataBean.setFirstPinYin("#");
            }
            beanList.add(cityCodeDataBean);
        }

        return beanList;
    }

    /**
     * ThreadMode.MAIN delivers this on the UI thread. Only types 0 and 10 are handled; any other
     * type is ignored and leaves the progress dialog showing.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void handlerType(HandlerTypeBean type) {
        int what = type.getType();

        switch (what) {
            case 0:
                dismissProgressDialog();
                ToastUtils.showShortToast(this, "选择城市失败");
                break;
            case 10:
                dismissProgressDialog();
                // Name and code come from mData, the item the user tapped before FindAuthority was
                // called.
                SPUtils.putString("SelectCityName", mData.getCityname());
                SPUtils.putString("CityCode", mData.getCitycode());
                Config.isPackBus = true;
                SPUtils.putBoolean("isFrash", true);
                // Posts "city_change" to the other EventBus subscribers.
                EventBus.getDefault().post(new EBMessageBean("city_change"));
                Set<String> set = new HashSet<>();
                set.add(mData.getCitycode());
                Intent intent2 = new Intent("com.landario.zuogongjiao.app.module.customerservice.OrderFragment");
                sendBroadcast(intent2);
                // Passes a null alias and a tag set holding only the new city code; the callback's
                // result is ignored.
                JPushInterface.setAliasAndTags(getApplicationContext(),
                        null,
                        set,
                        new TagAliasCallback() {
                            
                            @Override
                            public void gotResult(int code, String arg1, Set<String> arg2) {
                            }
                        });
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        super.initListener();
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                if (mAdapter == null) {
                    return;
                }
                // Looks up the first position of the touched letter; -1 means no city has it, so
                // the list is not moved.
                int position = mAdapter.getPositionForSelection(s.charAt(0));// 该字母首次出现的位置
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only type "0" blocks a switch here, while initData also treats "1" as a reason
                // to use the bundled list.
                if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
                    ToastUtils.showShortToast(CityChangeActivity.this,
                                    "没有网络，俺没办法为您切换城市");
                    return;
                }
                // The item is read from the adapter, so it matches the filtered and sorted list
                // rather than the raw server data.
                mData = (CityCodeBean.CityCodeDataBean) parent.getAdapter().getItem(position);
                showProgressDialog(true, CityChangeActivity.this);
                // The result comes back as an event to handlerType, which is where this progress
                // dialog is dismissed.
                FindAuthority.getFindAuthority(mData.getCitycode(), CityChangeActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_change;
    }
}
