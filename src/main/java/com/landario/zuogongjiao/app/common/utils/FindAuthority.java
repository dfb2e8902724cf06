/*
 * Checks a city code against a remote authority endpoint, then sets up the home screen type and
 * the service phone number for that city. An empty code, a failed request or a response whose
 * "success" is false posts HandlerTypeBean(0) on EventBus and stops there. Otherwise the "model"
 * flag is stored, and the home type is either fetched (when a user id is set) or read from
 * preferences. When the caller is CityChangeActivity, it starts HomeActivity or MainActivity and
 * finishes the other tracked activities. Each step runs in asynchronous callbacks, so results
 * reach callers only through EventBus events and SPUtils preferences.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.landario.zuogongjiao.app.bean.HandlerTypeBean;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.HomeActivity;
import com.landario.zuogongjiao.app.module.firstinto.MainActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.CityChangeActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FindAuthority {

	/**
	 * Returns at once. Context must be an Activity, because the callbacks start activities from it
	 * and check its type to choose the city-change path.
	 */
	public static void getFindAuthority(final String citycode, final Activity context) {

		// A null or empty code posts event 0 without sending any request.
		if (TextUtils.isEmpty(citycode)) {
			EventBus.getDefault().post(new HandlerTypeBean(0));
			return;
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("cityCode", citycode);
		params.put("v", PhoneInfoUtil.getVersionName(context));

		// The query string comes from GetParamsUrl with the city code and app version, appended
		// straight onto the path.
		HttpUtils.get("http://api.busapp.example:10001//api/virtualCard/authority" + GetParamsUrl.getUrl(params), new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				EventBus.getDefault().post(new HandlerTypeBean(0));
			}

			@Override
			public void onResponse(String response, int id) {
				try {
					LogUtil.e(response);
					JSONObject jsonObject = new JSONObject(response);

					// When "success" is false, nothing is stored and neither follow-up request is
					// sent, including the service phone lookup.
					if (!jsonObject.getBoolean("success")) {
						EventBus.getDefault().post(new HandlerTypeBean(0));
						return;
					}

					// 虚拟卡是否存在
					boolean model = jsonObject.getBoolean("model");
					// Saved before the login check, so both branches below see the same stored
					// flag.
					SPUtils.putBoolean("isCirtualCardExist", model);

					if (!TextUtils.isEmpty(Config.getUserId())) {
						// 登陆获取服务
						HashMap<String, String> paramsServiceIp = new HashMap<>();
						// Takes the stored "CityCode" preference, not the citycode argument, so
						// this request can target a different city than the authority check.
						paramsServiceIp.put("cityCode", SPUtils.getString("CityCode", ""));
						paramsServiceIp.put("userId", Config.getUserId());
						HttpUtils.get("http://api.busapp.example:10038//api/serviceIp/getHomeType", paramsServiceIp, new StringCallback() {

							@Override
							public void onError(Call call, Exception e, int id) {
								EventBus.getDefault().post(new HandlerTypeBean(0));
							}

							@Override
							public void onResponse(String response, int id) {
								try {
									LogUtil.e(response);
									JSONObject jsonObject = new JSONObject(response);
									int ret = jsonObject.getInt("resultCode");
									// A resultCode of 4007 opens LoginActivity and posts no event.
									if (ret == 4007) {
										context.startActivity(new Intent(context, LoginActivity.class));
									} else if (ret == 1001) {
										// Event 10 is posted before "model" is read, so a missing
										// homeType still sends 10 but then throws into the catch
										// below and leaves home_type unchanged.
										EventBus.getDefault().post(new HandlerTypeBean(10));
										JSONObject model = jsonObject.getJSONObject("model");
										String homeType = model.getString("homeType");

										// 切换城市
										if (context instanceof CityChangeActivity) {
											// On the city-change path an empty or "-1" homeType
											// does nothing: no navigation and no home_type write.
											if (!TextUtils.isEmpty(homeType) && !("-1").equals(homeType)) {
												if ("1".equals(homeType)) // 定制公交
												{
													// 跳定制公交
													Intent intent = new Intent(context, HomeActivity.class);
													SPUtils.putString("home_type", "1");
													context.startActivity(intent);
													// Finishes every tracked activity except those of
													// the target class; for example, from
													// CityChangeActivity only a HomeActivity already on
													// the stack survives.
													for (int i = 0; i < BaseActivity.activitys.size(); i++) {
														Activity activity = BaseActivity.activitys.get(i);
														if (activity != null && !activity.isFinishing()
																&& !(activity instanceof HomeActivity)) {
															activity.finish();
														}
													}
												} else {
													// 跳普通公交
													Intent intent = new Intent(context, MainActivity.class);
													SPUtils.putString("home_type", "0");
													LogUtil.e("FindAuthority---Config.home_type 0");
													context.startActivity(intent);
													for (int i = 0; i < BaseActivity.activitys.size(); i++) {
														Activity activity = BaseActivity.activitys.get(i);
														if (activity != null && !activity.isFinishing()
																&& !(activity instanceof MainActivity)) {
															activity.finish();
														}
													}
												}
											}
										} else
										{
											// Off the city-change path any value other than "1" is
											// saved as "0"; for example, "-1" gives "0".
											if (!TextUtils.isEmpty(homeType) && "1".equals(homeType)) {

												SPUtils.putString("home_type", "1");

											} else {
												SPUtils.putString("home_type", "0");
												LogUtil.e("FindAuthority---Config.home_type 0");
											}
										}
									} else {
										EventBus.getDefault().post(new HandlerTypeBean(0));
									}

								} catch (Exception e) {
									// Errors here are only printed, so no event 0 is posted for
									// bad JSON in this response.
									e.printStackTrace();
								}
							}
						});
					} else {
						// When no user is logged in, event 10 is posted without a network call.
						EventBus.getDefault().post(new HandlerTypeBean(10));
						// 切换城市
						if (context instanceof CityChangeActivity) {
							// The default "-1" means a fresh install with no stored type never
							// navigates here.
							String homeType = SPUtils.getString("home_type", "-1");
							if (!TextUtils.isEmpty(homeType) && !("-1").equals(homeType)) {
								if ("1".equals(homeType)) // 定制公交
								{
									// 跳定制公交
									Intent intent = new Intent(context, HomeActivity.class);
									context.startActivity(intent);
									for (int i = 0; i < BaseActivity.activitys.size(); i++) {
										Activity activity = BaseActivity.activitys.get(i);
										if (activity != null && !activity.isFinishing()
												&& !(activity instanceof HomeActivity)) {
											activity.finish();
										}
									}
								} else {
									// 跳普通公交
									Intent intent = new Intent(context, MainActivity.class);
									context.startActivity(intent);
									for (int i = 0; i < BaseActivity.activitys.size(); i++) {
										Activity activity = BaseActivity.activitys.get(i);
										if (activity != null && !activity.isFinishing()
												&& !(activity instanceof MainActivity)) {
											activity.finish();
										}
									}
								}
							}

						}
					}

					// 获取客服电话
					HttpUtils.get("http://api.busapp.example:10038//api/customApp/customer/service" + "?cityCode=" + citycode, new StringCallback() {


						// This request is sent whether or not a user is logged in, and it runs
						// alongside the home-type request, so the two responses can arrive in
						// either order.
						@Override
						public void onResponse(String response, int id) {
							try {
								LogUtil.e(response);
								JSONObject jsonObject = new JSONObject(response);
								int ret = jsonObject.getInt("resultCode");
								if (ret == 4007) {
									ToastUtils.showLongToast(context, jsonObject.getString("errMsg"));
									context.startActivity(new Intent(context, LoginActivity.class));
								} else if (ret == 1001) {
									String serverPhone = jsonObject.getString("model");

									SPUtils.putString("serverPhone", serverPhone);
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						// Failures are ignored, so "serverPhone" keeps its earlier value.
						@Override
						public void onError(Call call, Exception e, int id) {
						}
					});

				} catch (Exception e) {
					// Covers malformed JSON or missing keys in the authority response, including
					// anything thrown before the follow-up requests are sent.
					EventBus.getDefault().post(new HandlerTypeBean(0));
					e.printStackTrace();
				}
			}
		});

	}

}
