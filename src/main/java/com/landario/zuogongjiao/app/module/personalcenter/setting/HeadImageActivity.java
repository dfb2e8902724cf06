/*
 * Shows the user's avatar and lets them replace it. The more button opens ChooseHeadDialog for a
 * result, and the returned "uri" extra becomes a File. Luban compresses that file and it is
 * uploaded as multipart. The URL returned by the server is kept in iconURL and then sent with the
 * user id to the user-update endpoint. On success the URL and the local uri are stored and the
 * image is shown. Each OkHttp callback switches to the UI thread before touching views, toasts or
 * the progress dialog.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import top.zibin.luban.legacy.Luban;
import top.zibin.luban.legacy.OnCompressListener;

public class HeadImageActivity extends BaseActivity {

	@BindView(R.id.img_head)
	ImageView imgHead;
	@BindView(R.id.tv_bus_title)
	TextView tvBusTitle;
	@BindView(R.id.map_btn)
	ImageView mapBtn;

	/**
	 * Content type used for the uploaded file part.
	 */
	private MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
	/**
	 * Picked image uri as a string; updateUserInfo reads it again after both requests to show the
	 * local file.
	 */
	private String mUri;

	/**
	 * Used as the request code for ChooseHeadDialog and checked again in onActivityResult.
	 */
	private static final int RESULT_CODE = 10;

	@Override
	public void initData(Bundle savedInstanceState) {

		tvBusTitle.setText("个人头像");
		mapBtn.setImageResource(R.drawable.icon_more);
		mapBtn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onresume() {
		super.onresume();
		try {
			String profile_image_url = LoginSpUtils.getString("profile_image_url", "");
			if (!TextUtils.isEmpty(profile_image_url)) {
				Picasso.with(context).load(profile_image_url)
						.error(R.drawable.thedefaultavatar).placeholder(R.drawable.thedefaultavatar).into(imgHead);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		
	}

	@OnClick({ R.id.back_btn, R.id.map_btn })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.map_btn:
			startActivityForResult(new Intent(getApplicationContext(), ChooseHeadDialog.class), RESULT_CODE);

			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only results for this request code that come back with RESULT_OK are handled. The extra
		// must parse as a URI; a syntax error shows the "no such picture" toast.
		if (resultCode == RESULT_OK && requestCode == RESULT_CODE) {
			mUri = data.getStringExtra("uri");
			try {
				if (!TextUtils.isEmpty(mUri)) {
					updateImage(new File(new URI(mUri)));
				}
			} catch (URISyntaxException e) {
				ToastUtils.showShortToast(context, "没有该图片");
				e.printStackTrace();
			}

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void updateImage(final File file) {
		
		String networkType = PhoneInfoUtil.getNetworkType(this);
		// Only a toast is shown here; compression and upload below still run.
		if (networkType.equals("0")) {
			ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
		}
		String s = "yyyyMMddHHmmss";
		SimpleDateFormat sdf = new SimpleDateFormat(s);
		// The upload name is "headImage", then a 14-digit timestamp from the pattern above, then
		// ".jpg".
		final String pictureName = "headImage" + sdf.format(new Date()) + ".jpg";
		// onStart shows the progress dialog, and onSuccess receives the compressed file, not the
		// original.
		Luban.get(this).load(file)
				.putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
					@Override
					public void onStart() {
						showProgressDialog(true, HeadImageActivity.this);
						ToastUtils.showLongToast(context, "正在上传，请稍后...");
					}

					@Override
					public void onSuccess(File photo) {
						// Builds a form with a single "file" part carrying the compressed image.
						MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
						requestBody.addFormDataPart("file", pictureName,
								RequestBody.create(MEDIA_TYPE_PNG, photo));
						MultipartBody build = requestBody.build();
						try {
							HttpUtils.post_pic("http://transit-app.example:10038/api/common/uploadFile", build,
									new Callback() {
										@Override
										public void onFailure(Call call, final IOException e) {
											runOnUiThread(new Runnable() {

												@Override
												public void run() {
													dismissProgressDialog();
													ToastUtils.showShortToast(context, "上传失败，请稍后再试");
												}
											});
										}

										@Override
										public void onResponse(Call call, Response response) throws IOException {
											// The body is read on the callback thread before
											// switching to the UI thread, so the UI thread does no
											// network reading.
											final String responseStr = response.body().string();
											runOnUiThread(new Runnable() {

												@Override
												public void run() {
													try {
														JSONObject jsonObject = new JSONObject(responseStr);
														int code = jsonObject.getInt("resultCode");
														if (code == 4007) {
															ToastUtils.showLongToast(HeadImageActivity.this, jsonObject.getString("errMsg"));
															startActivity(new Intent(HeadImageActivity.this, LoginActivity.class));
															
														}else {
															if (code != 1001) {
																dismissProgressDialog();
																ToastUtils.showShortToast(context,
																		jsonObject.getString("errMsg"));
															} else {

																// The "model" field holds the uploaded image's URL.
																// The progress dialog stays open through the second
																// request, whose callbacks dismiss it.
																iconURL = jsonObject.getString("model");
																ToastUtils.showLongToast(context, "正在上传，请稍后...");

																updateUserInfo();
															}
														}
														
													} catch (Exception e) {
														dismissProgressDialog();
														ToastUtils.showShortToast(getApplicationContext(),
																"上传失败，请稍后再试");
														e.printStackTrace();
													}
												}
											});
										}

									});
						} catch (Exception e) {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									dismissProgressDialog();
									ToastUtils.showShortToast(getApplicationContext(), "上传失败，请稍后再试");
								}
							});

							e.printStackTrace();
						}
					}

					@Override
					public void onError(Throwable e) {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								dismissProgressDialog();
								ToastUtils.showShortToast(getApplicationContext(), "压缩图片失败，请选择尺寸小的图片");
							}
						});
					}
				}).launch();

		
	}

	/**
	 * Holds "image" until an upload succeeds; updateUserInfo is only called after it has been
	 * overwritten with the server URL.
	 */
	String iconURL = "image";

	/**
	 * Sends iconURL and userId as form fields. The id is read from "userId_1" and defaults to "1"
	 * when it is absent.
	 */
	private void updateUserInfo() {

		final String userID = LoginSpUtils.getString("userId_1", "1");
		FormBody body = new FormBody.Builder().add("iconURL", iconURL).add("userId", userID).build();
		

		try {
			HttpUtils.post_k_v("http://transit-app.example:10038//api/baseUser/updateByUserId", body, new Callback() {

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					// As with the upload, the body is read before switching to the UI thread.
					final String responseStr = response.body().string();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								dismissProgressDialog();
								JSONObject jsonObject = new JSONObject(responseStr);
								int code = jsonObject.getInt("resultCode");
								if (code == 4007) {
									ToastUtils.showShortToast(HeadImageActivity.this, jsonObject.getString("errMsg"));
									startActivity(new Intent(HeadImageActivity.this, LoginActivity.class));
									
								}else {
									if (code != 1001) {
										ToastUtils.showShortToast(context, jsonObject.getString("errMsg"));
									} else {
										ToastUtils.showShortToast(context, "上传图片成功");
										// Storing the server URL lets onresume load the new avatar
										// through Picasso next time.
										LoginSpUtils.putString("profile_image_url", iconURL);
										// The local file is shown only if it still exists. A bad
										// URI here lands in the catch below, which shows a failure
										// toast after the server has already accepted the update.
										if (!TextUtils.isEmpty(mUri) && new File(new URI(mUri)).exists()) {
											SPUtils.putString(Config.headImageUri, mUri);
											imgHead.setImageURI(Uri.parse(mUri));
										}
									}
								}
								
							} catch (Exception e) {
								ToastUtils.showShortToast(context, "上传图片失败");
								e.printStackTrace();
							}
						}
					});
				}
				
				@Override
				public void onFailure(Call call, IOException e) {
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							dismissProgressDialog();
							ToastUtils.showShortToast(context, "上传失败，请稍后再试");
						}
					});
				}
			});
		} catch (Exception e) {
			// Covers exceptions thrown while starting the request; network failures arrive through
			// onFailure instead.
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					dismissProgressDialog();
					ToastUtils.showShortToast(context, "上传失败，请稍后再试");
				}
			});
			e.printStackTrace();
			e.printStackTrace();
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_head_image;
	}

}
