/*
 * Collects five star ratings, a text comment and up to two pictures, then posts them as one
 * multipart form to the server. Pictures are chosen in SelectPictureActivity, and its results are
 * merged without duplicates into allSelectedPicture, the list the grid adapter shows. On send, the
 * star values are read and clickFalg blocks a second send. With pictures, each one is compressed
 * with Luban and handler message 1 fires when the last one finishes; with none, message 1 fires at
 * once. sendData then builds the form from fileMap and the fields, and the response callback
 * resets clickFalg and closes the activity on success.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.adapter.EvaluatePicAdapter;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.view.RatingBar;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.personalcenter.feedback.SelectPictureActivity;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import top.zibin.luban.legacy.Luban;
import top.zibin.luban.legacy.OnCompressListener;

public class ComprehensivewEvaluateFragment extends BaseFragment {
	@BindView(R.id.trajectory_edt)
	EditText mTrajectoryEdt;
	@BindView(R.id.trajectory_tv_edtsize)
	TextView mTrajectoryTvEdtsize;
	@BindView(R.id.star_1)
	RatingBar mStar1;
	@BindView(R.id.star_2)
	RatingBar mStar2;
	@BindView(R.id.star_3)
	RatingBar mStar3;
	@BindView(R.id.star_4)
	RatingBar mStar4;
	@BindView(R.id.star_5)
	RatingBar mStar5;
	@BindView(R.id.evaluate_gridview)
	GridView mEvaluateGridview;
	/**
	 * Given to EvaluatePicAdapter in initData; onActivityResult and the remove listener change
	 * this list in place and then reset the grid's adapter.
	 */
	private ArrayList<String> allSelectedPicture = new ArrayList<String>(); //当前显示的列表
	private ArrayList<String> selectedPicture = new ArrayList<String>(); //当前选中的图片列表
	/**
	 * Serves as both the AndPermission request code and the picker request code; onActivityResult
	 * acts only on this code with RESULT_OK.
	 */
	private final int REQUEST_PICK = 100;
	private EvaluatePicAdapter mAdapter;
	Unbinder unbinder;
	/**
	 * Star values captured when send is tapped; the int cast drops any fraction the RatingBar
	 * reports, so a reading of 3.5 would be sent as 3.
	 */
	private int mStar11, mStar21, mStar31, mStar41, mStar51;
	/**
	 * Absolute paths of the compressed files. sendData uploads these, not the original picks, and
	 * the list is cleared at the start of each compression run.
	 */
	private ArrayList<String> fileMap = new ArrayList<String>();
	/**
	 * Number of compressions finished in the current run; when it equals the number of pictures,
	 * the upload starts.
	 */
	private int uploadCount = 0;
	/**
	 * True while a send is in progress; the failure paths and the response handler set it back to
	 * false so the user can try again.
	 */
	private boolean clickFalg = false;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_comprehensivew_evaluate, container, false);
		// Binding must come before initData and initListener, because they use the bound grid and
		// text field.
		unbinder = ButterKnife.bind(this, view);
		initData();
		initListener();
		return view;
	}

	private void initData() {
		mAdapter = new EvaluatePicAdapter(getActivity(), allSelectedPicture);

		mEvaluateGridview.setAdapter(mAdapter);
	}

	private void initListener() {
		mAdapter.setAddClickListener(new EvaluatePicAdapter.AddClickListener() {
			@Override
			public void onItemViewClick(View v, int poi) {
				selectClick();
			}
		});
		mAdapter.setRemoveClickListener(new EvaluatePicAdapter.RemoveClickListener() {
			@Override
			public void onItemViewClick(View v, int poi) {
				// poi is an index into allSelectedPicture; resetting the adapter redraws the grid
				// with the shorter list.
				allSelectedPicture.remove(poi);
				mEvaluateGridview.setAdapter(mAdapter);
			}
		});
		mTrajectoryEdt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				int txtMax = s.toString().length();
				// Shows how many characters are left out of 50; with 12 characters typed, the
				// label reads 38.
				mTrajectoryTvEdtsize.setText((50 - txtMax) + "");
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@OnClick(R.id.send)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.send:
				// The star values are captured here, before the flag check, and sendData reads
				// them later.
				mStar11 = (int) mStar1.getStar();
				mStar21 = (int) mStar2.getStar();
				mStar31 = (int) mStar3.getStar();
				mStar41 = (int) mStar4.getStar();
				mStar51 = (int) mStar5.getStar();
				// clickFalg stops a second send until the current one finishes or fails.
				if (!clickFalg) {
					clickFalg = true;
					showProgressDialog(getActivity(), true);
					// Compression runs only when pictures are shown in the grid. Without them the
					// form is sent straight away.
					if (allSelectedPicture.size() > 0) {
						ShowDialogRelative.toastLongDialog(getActivity(), "正在压缩图片，请稍后...");
						gzip();
					} else {
						// Going through the handler, as the compression path does, means sendData
						// always runs from handleMessage.
						Message msg = Message.obtain();
						msg.what = 1;
						handler.sendMessage(msg);
					}
				}

				break;
		}
	}

	private void selectClick() {
		//判断是否具备存储权限
		if (ContextCompat.checkSelfPermission(UIUtils.getContext(),
				Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			// On Android 6.0 and later, permission is requested through AndPermission; on every
			// version the toast below is shown and the picker is not opened this time.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				AndPermission.with(this)
						.requestCode(REQUEST_PICK)
						.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						.send();
			}

			ShowDialogRelative.toastDialog(UIUtils.getContext(), "请开启存储权限");
		} else {
			Intent intent = new Intent();
			intent.setClass(UIUtils.getContext(), SelectPictureActivity.class);

			//最多选择图片张数为2
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
			bundle.putInt("intent_max_num", 2);

			intent.putExtras(bundle);
			// Starting from the fragment rather than the activity sends the result to this
			// fragment's onActivityResult.
			ComprehensivewEvaluateFragment.this.startActivityForResult(intent, REQUEST_PICK);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getActivity();
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_PICK:
					// The picker returns its selection as a serializable ArrayList of file paths.
					selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");

					//添加所选图片到列表
					for (String picture : selectedPicture) {
						if (!allSelectedPicture.contains(picture)) { //去重
							allSelectedPicture.add(picture);

							// The adapter is reset after each newly added path so the grid
							// redraws.
							mEvaluateGridview.setAdapter(mAdapter);
						}
					}
					break;
			}
		}
	}

	private void gzip() {
		String networkType = PhoneInfoUtil.getNetworkType(UIUtils.getContext());
		// A network type of "0" is treated as offline, as the no-network toast shows; the send is
		// abandoned and the flag is reset.
		if (networkType.equals("0")) {
			dismissProgressDialog();
			clickFalg = false;
			ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.nonet_toast));
		} else {
			// Both are reset so paths and counts from an earlier attempt don't mix into this run.
			fileMap.clear();
			uploadCount = 0;
			for (int i = 0; i < allSelectedPicture.size(); i++) {
				try {
					// One Luban compression job per picture, each with its own listener, which
					// reports back through the callbacks below.
					Luban.get(getContext())
							.load(new File(allSelectedPicture.get(i)))  //传入要压缩的图片
							.putGear(3)      //设定压缩档次为三档
							.setCompressListener(new OnCompressListener() { //设置回调

								@Override
								public void onStart() {
									// 压缩开始前调用，可以在方法内启动 loading UI
									getActivity().runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ShowDialogRelative.toastLongDialog(getActivity(), "正在上传图片，请稍后...");
										}
									});
								}

								@Override
								public void onSuccess(File file) {
									// 压缩成功后调用，返回压缩后的图片文件
									getActivity().runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ShowDialogRelative.toastLongDialog(getActivity(), "正在上传图片，请稍后...");
										}
									});
									// Paths are added in the order the callbacks arrive, not the
									// grid's order. With two pictures, the second success brings
									// uploadCount to 2 and message 1 starts the upload.
									fileMap.add(file.getAbsolutePath());
									uploadCount++;
									if (uploadCount == allSelectedPicture.size()) {
										Message msg = Message.obtain();
										msg.what = 1;
										handler.sendMessage(msg);
									}
								}

								@Override
								public void onError(Throwable e) {
									// 当压缩过程出现问题时调用
									e.printStackTrace();
									// Resets the send state and closes the dialog on the UI thread
									// so the user can tap send again.
									getActivity().runOnUiThread(new Runnable() {
										@Override
										public void run() {
											clickFalg = false;
											dismissProgressDialog();
											ShowDialogRelative.toastDialog(getActivity(), "图片解析失败");
										}
									});
								}
							}).launch();    //启动压缩
				} catch (Exception e) {
					// Handles errors thrown while setting up a job, as opposed to onError during
					// compression.
					dismissProgressDialog();
					clickFalg = false;
					ShowDialogRelative.toastDialog(getActivity(), "图片解析失败");
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The no-argument Handler constructor ties it to the Looper of the thread that creates the
	 * fragment, and handleMessage runs on that thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					sendData();
					break;
			}
			super.handleMessage(msg);
		}
	};

	private void sendData() {
		// Each picture part uses the field name mFile and is labelled image/png.
		final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		//添加压缩后的图片
		for (int i = 0; i < fileMap.size(); i++) {
			File f = new File(fileMap.get(i));
			if (f != null) {
				builder.addFormDataPart("mFile", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
			}
		}
		//评价内容
		String comment = mTrajectoryEdt.getText().toString().trim();

		//请求数据
		builder.addFormDataPart("busArriveSpeedStar", mStar11 + "").
				addFormDataPart("comfortInBusStar", mStar21 + "").
				addFormDataPart("serviceForDriverStar", mStar31 + "").
				addFormDataPart("stationFacilitiesStar", mStar41 + "").
				addFormDataPart("ridingPlaceReasonableStar", mStar51 + "").
				addFormDataPart("busPlateNumber", "1").
				addFormDataPart("cityCode", SPUtils.getString("CityCode", "")).
				addFormDataPart("comment", comment).
				addFormDataPart("direction", "0").
				addFormDataPart("driver", "1").
				addFormDataPart("kind", "1").
				addFormDataPart("routeName", "1").
				addFormDataPart("userId", Config.getUserId()).
				addFormDataPart("userName", Config.getUserName()).
				addFormDataPart("v", PhoneInfoUtil.getVersionName(UIUtils.getContext()));
		// The form holds the picture parts first, then the comment and the star and identity
		// fields.
		MultipartBody requestBody = builder.build();
		String requestUrl = Config.normlUrl + "/carPool/setting/addition";
		try {
			// OkHttp Callback methods may run off the main thread, which is why UI work below goes
			// through runOnUiThread.
			HttpUtils.post_pic(requestUrl, requestBody, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					// getActivity is null once the fragment is detached; the error is then only
					// logged and nothing on screen is touched.
					final Activity activity = getActivity();
					if (activity == null) {
						e.printStackTrace();
						return;
					}
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							//超时回调
							clickFalg = false;
							dismissProgressDialog();
							ShowDialogRelative.toastDialog(activity, activity.getResources().getString(R.string.timeout_net));
						}
					});

					e.printStackTrace();
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					// Reading the body consumes and closes it. Only a successful status whose body
					// reports success counts as posted.
					String body = response.body().string();
					boolean ok = false;
					try {
						// A body that isn't JSON, or one with no success key, throws into the
						// catch and leaves ok false; a 200 reply of plain text therefore counts as
						// a failure.
						ok = response.isSuccessful() && new JSONObject(body).getBoolean("success");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Copied into a final local so the Runnable can read it.
					final boolean success = ok;
					final Activity activity = getActivity();
					if (activity == null) {
						return;
					}
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							//吐司 关闭
							try {
								dismissProgressDialog();
								clickFalg = false;
								if (!success) {
									ShowDialogRelative.toastDialog(UIUtils.getContext(), "评价失败");
									return;
								}
								// Success finishes the host activity, and this fragment with it,
								// before the success toast is shown.
								activity.finish();
								ShowDialogRelative.toastDialog(UIUtils.getContext(), "评价成功");
							} catch (Exception e) {
								ShowDialogRelative.toastDialog(UIUtils.getContext(), "评价失败");
								clickFalg = false;
								e.printStackTrace();
							}
						}
					});
				}
			});
		} catch (Exception e) {
			// Reached only if post_pic itself throws before any callback runs.
			clickFalg = false;
			dismissProgressDialog();
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the view references set by ButterKnife.bind in onCreateView.
		unbinder.unbind();
	}
}
