/*
 * Lets a user rate a bus stop with a star rating, tag labels, a short comment and pictures, then
 * posts everything as one multipart form. Each star change reloads the tag list from the server
 * into mDatas. When the server is unreachable or returns nothing usable, a fixed list of six
 * labels is shown instead. Pressing send sets clickFalg and either posts message 1 to the handler
 * at once, or first compresses every selected picture with Luban. The compression callbacks fill
 * fileMap and count successes in j, and the last success posts the same message. The handler then
 * calls sendData, which reads the adapters' state and the bus and stop details copied from the
 * host in onAttach. Each failure path clears clickFalg so send can be pressed again.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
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
import com.landario.zuogongjiao.app.common.adapter.EvaluateRecyclerAdapter;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.view.RatingBar;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.evaluate.EvaluateMoreActivity;
import com.landario.zuogongjiao.app.module.personalcenter.feedback.SelectPictureActivity;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import top.zibin.luban.legacy.Luban;
import top.zibin.luban.legacy.OnCompressListener;

/**
 * Holds the form state between the picture picker, the compression run and the upload, so its
 * fields must be read in the order send, compress, sendData.
 */
public class SiteEvaluateFragment extends BaseFragment {
    private EvaluatePicAdapter mAdapter;
    /**
     * Same list instance handed to mAdapter, so adding or removing paths here changes what the
     * grid shows once the adapter is set again; onActivityResult keeps it free of duplicates.
     */
    private ArrayList<String> allSelectedPicture = new ArrayList<String>();
    /**
     * Replaced by the picker's result list each time it returns; only used to merge new paths into
     * allSelectedPicture.
     */
    private ArrayList<String> selectedPicture = new ArrayList<String>();
    /**
     * Used both as the picker's activity request code and as the permission request code, and
     * onActivityResult checks it.
     */
    private final int REQUEST_PICK = 100;
    private EvaluateRecyclerAdapter mEvaluateRecyclerAdapter;
    @BindView(R.id.star)
    RatingBar mStar;
    @BindView(R.id.trajectory_edt)
    EditText mTrajectoryEdt;
    @BindView(R.id.trajectory_tv_edtsize)
    TextView mTrajectoryTvEdtsize;
    @BindView(R.id.evaluate_gridview)
    GridView mEvaluateGridview;
    @BindView(R.id.evaluate_recyclerView)
    RecyclerView mEvaluateRecyclerView;
    Unbinder unbinder;
    /**
     * Paths of compressed files, added in the order compressions finish, which need not match the
     * selection order; cleared at the start of each compression run.
     */
    private ArrayList<String> fileMap = new ArrayList<String>();
    /**
     * Number of successful compressions in the current run; sendData is triggered only when it
     * equals allSelectedPicture.size(), so one failed picture stops the upload.
     */
    private int j = 0;
    /**
     * Tag labels shared with mEvaluateRecyclerAdapter; the adapter's selected positions index into
     * this list, so both must change together.
     */
    private ArrayList<String> mDatas;
    /**
     * True from the send tap until a failure or a response, so repeated taps do not start a second
     * compression or upload.
     */
    private boolean clickFalg = false;
    /**
     * These bus and stop fields stay empty when the host is not EvaluateMoreActivity and are then
     * sent as empty form fields.
     */
    private String mBusPlateNumber = "";
    private String mDirection = "";
    private String mDriver = "";
    private String mRouteName = "";
    private String mStationName = "";
    private String mVehicleid = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof EvaluateMoreActivity)) return; // TripTrajectoryActivity hosts the pages too, without a bus
        // The values are copied once at attach time; later changes in the host are not seen here.
        EvaluateMoreActivity mEvaluateMoreActivity = (EvaluateMoreActivity) context;
        mBusPlateNumber = mEvaluateMoreActivity.getBusPlateNumber();
        mDirection = mEvaluateMoreActivity.getDirection();
        mDriver = mEvaluateMoreActivity.getDriver();
        mRouteName = mEvaluateMoreActivity.getRouteName();
        mStationName = mEvaluateMoreActivity.getStationName();
        mVehicleid = mEvaluateMoreActivity.getVehicleid();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_site_evaluate, container, false);
        // Views must be bound before initData and initListener, which use the bound fields
        // straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        initListener();
        return rootView;
    }

    private void initData() {
        // The adapter gets the live allSelectedPicture list, not a copy.
        mAdapter = new EvaluatePicAdapter(getActivity(), allSelectedPicture);
        mEvaluateGridview.setAdapter(mAdapter);

        // Must exist before the recycler adapter is built and before requestType fills it.
        mDatas = new ArrayList<String>();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mEvaluateRecyclerView.setLayoutManager(gridLayoutManager);
        mEvaluateRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every cell gets a 10dp bottom gap, and only odd positions (the right column)
                // keep the 10dp left gap; for example position 0 gets left 0 and position 1 gets
                // left 10dp.
                outRect.bottom = DisplayUtil.dip2px(UIUtils.getContext(), 10);
                outRect.left = DisplayUtil.dip2px(UIUtils.getContext(), 10);
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = 0;
                }
            }
        });

        mEvaluateRecyclerAdapter = new EvaluateRecyclerAdapter(getActivity(), mDatas);
        mEvaluateRecyclerView.setAdapter(mEvaluateRecyclerAdapter);

        // The first load always asks for the one-star tag list, whatever the RatingBar shows at
        // first.
        requestType(1);
    }

    private void initListener() {
        mStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The rating is truncated, so 3.5 stars requests the list for 3; each change
                // reloads the tags and clears any tag selection.
                requestType((int) ratingCount);
            }
        });
        /**
         * 添加图片
         */
        mAdapter.setAddClickListener(new EvaluatePicAdapter.AddClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                selectClick();
            }
        });
        /**
         * 删除图片
         */
        mAdapter.setRemoveClickListener(new EvaluatePicAdapter.RemoveClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // The removed index comes from the grid adapter and must match allSelectedPicture;
                // setting the adapter again redraws the grid.
                allSelectedPicture.remove(position);
                mEvaluateGridview.setAdapter(mAdapter);
            }
        });
        /**
         * 反馈内容
         */
        mTrajectoryEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                int length = charSequence.toString().length();
                // Shows how many of 50 characters are left; for example 12 typed characters show
                // "38".
                mTrajectoryTvEdtsize.setText(50 - length + "");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 请求评价类型列表
     *
     * @param star 几星评价
     */
    private void requestType(int star) {
        /**
         * 判断是否有网络
         */
        if (PhoneInfoUtil.getNetworkType(getActivity()).equals("0")) {
            // A network type of "0" is handled as offline, so the fixed labels are shown and no
            // request is made.
            mDatas.clear();
            mDatas.add("站台整洁");
            mDatas.add("设施正常");
            mDatas.add("标识清楚");
            mDatas.add("站点合理");
            mDatas.add("留站人少");
            mDatas.add("乘车便捷");
            // Selections are cleared before the refresh so old selected indices are not applied to
            // the new labels.
            mEvaluateRecyclerAdapter.setPositionClear();
            mEvaluateRecyclerAdapter.notifyDataSetChanged();
            ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.nonet_toast));
        } else {
            showProgressDialog(getActivity(), true);
            // The path carries type 3 and the star count, for example star 4 gives
            // ".../evaluationGeneral/more/3/4"; type 3 matches the type field that sendData sends.
            String url = Config.normlUrl + "/evaluationGeneral/more/3/" + star;
            HttpUtils.get(url, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request also closes the progress dialog and falls back to the fixed
                    // labels.
                    dismissProgressDialog();
                    mDatas.clear();
                    mDatas.add("站台整洁");
                    mDatas.add("设施正常");
                    mDatas.add("标识清楚");
                    mDatas.add("站点合理");
                    mDatas.add("留站人少");
                    mDatas.add("乘车便捷");
                    mEvaluateRecyclerAdapter.setPositionClear();
                    mEvaluateRecyclerAdapter.notifyDataSetChanged();
                    ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.timeout_net));
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        dismissProgressDialog();
                        // The list is emptied before parsing, so a response with success false
                        // leaves no labels and only shows the server's msg.
                        mDatas.clear();
                        JSONObject jsonObj = new JSONObject(response);
                        boolean success = jsonObj.getBoolean("success");
                        if (!success) {
                            ShowDialogRelative.toastDialog(getActivity(), jsonObj.getString("msg"));
                        } else {
                            JSONArray obj = jsonObj.getJSONArray("obj");
                            if (obj != null && obj.length() > 0) {
                                for (int i = 0; i < obj.length(); i++) {
                                    // Each entry is split on "|" and only the second part is kept,
                                    // so "a|标识清楚" becomes "标识清楚"; an entry without "|" throws and
                                    // goes to the catch below.
                                    String s1 = ((String) obj.get(i)).split("\\|")[1];
                                    mDatas.add(s1);
                                }
                            } else {
                                // An empty array from the server also falls back to the six fixed
                                // labels.
                                mDatas.add("站台整洁");
                                mDatas.add("设施正常");
                                mDatas.add("标识清楚");
                                mDatas.add("站点合理");
                                mDatas.add("留站人少");
                                mDatas.add("乘车便捷");
                            }
                            mEvaluateRecyclerAdapter.setPositionClear();
                            mEvaluateRecyclerAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // Any parsing error ends here; the fixed labels are appended and a no-data
                        // toast is shown.
                        mDatas.add("站台整洁");
                        mDatas.add("设施正常");
                        mDatas.add("标识清楚");
                        mDatas.add("站点合理");
                        mDatas.add("留站人少");
                        mDatas.add("乘车便捷");
                        mEvaluateRecyclerAdapter.setPositionClear();
                        mEvaluateRecyclerAdapter.notifyDataSetChanged();
                        ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.service_nodata));
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @OnClick({R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                // Only the first tap runs; later taps are ignored until a failure or a response
                // clears clickFalg.
                if (!clickFalg) {
                    clickFalg = true;
                    showProgressDialog(getActivity(), true);
                    // With pictures, sendData waits for compression; without them, message 1 is
                    // posted at once so sendData still runs through the handler.
                    if (allSelectedPicture.size() > 0) {
                        ShowDialogRelative.toastLongDialog(getActivity(), "正在压缩图片，请稍后...");
                        gzip();
                    } else {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                }
                break;
        }
    }

    /**
     * 跳去图片选择页面
     */
    private void selectClick() {
        // 0 equals PackageManager.PERMISSION_GRANTED, so the picker opens only when storage write
        // access is already granted.
        if (ContextCompat.checkSelfPermission(UIUtils.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
            Intent intent = new Intent();
            intent.setClass(UIUtils.getContext(), SelectPictureActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
            // Passes the current selection and a limit of two to the picker.
            bundle.putInt("intent_max_num", 2);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_PICK);
        } else {
            // Without the permission the picker is not opened; on API 23 and up the permission is
            // requested with REQUEST_PICK, and the toast is shown either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AndPermission.with(this)
                        .requestCode(REQUEST_PICK)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .send();
            }
            ShowDialogRelative.toastDialog(UIUtils.getContext(), "请开启存储权限");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK) {
                // With RESULT_OK the intent is expected to carry the selected list; the value is
                // cast without a check.
                selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                for (String picturePath : selectedPicture) {
                    // Paths already shown are skipped, and the grid is refreshed after each new
                    // path is added.
                    if (!allSelectedPicture.contains(picturePath)) {
                        allSelectedPicture.add(picturePath);
                        mEvaluateGridview.setAdapter(mAdapter);
                    }
                }
            }
        }
    }

    /**
     * Created along with the fragment, so it runs on the creating thread's looper; message 1
     * brings both the no-picture path and the last compression callback into sendData.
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

    /**
     * 图片压缩
     */
    private void gzip() {
        // When offline, nothing is compressed and the send state is reset so the user can try
        // again.
        if (PhoneInfoUtil.getNetworkType(UIUtils.getContext()).equals("0")) {
            dismissProgressDialog();
            clickFalg = false;
            ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.nonet_toast));
        } else {
            // Both accumulators are reset so an earlier run's files or count cannot end the new
            // run early.
            fileMap.clear();
            j = 0;
            for (int i = 0; i < allSelectedPicture.size(); i++) {
                try {
                    // Each picture is compressed separately at THIRD_GEAR; the callbacks may run
                    // off the main thread, so UI work is posted with runOnUiThread.
                    Luban.get(getActivity())
                            .load(new File(allSelectedPicture.get(i)))
                            .putGear(Luban.THIRD_GEAR)
                            .setCompressListener(new OnCompressListener() {

                                @Override
                                public void onStart() {
                                    // 压缩开始前调用
                                    final Activity activity = getActivity();
                                    // If the fragment is no longer attached, no toast is shown.
                                    if (activity == null) return;
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ShowDialogRelative.toastLongDialog(activity, "正在上传图片，请稍后...");
                                        }
                                    });
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    final Activity activity = getActivity();
                                    if (activity == null) return;
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ShowDialogRelative.toastLongDialog(activity, "正在上传图片，请稍后...");
                                        }
                                    });
                                    // With two pictures, the second onSuccess raises j to 2, which
                                    // equals the list size and posts message 1.
                                    fileMap.add(file.getAbsolutePath());
                                    j++;
                                    if (j == allSelectedPicture.size()) {
                                        Message msg = Message.obtain();
                                        msg.what = 1;
                                        handler.sendMessage(msg);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                    e.printStackTrace();
                                    // On a compression error j can no longer reach the picture
                                    // count, so the send state is reset here instead.
                                    final Activity activity = getActivity();
                                    if (activity == null) return;
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            clickFalg = false;
                                            dismissProgressDialog();
                                            ShowDialogRelative.toastDialog(activity, "图片解析失败");
                                        }
                                    });
                                }
                            }).launch();
                } catch (Exception e) {
                    // Catches errors thrown while setting up a compression, as opposed to errors
                    // reported through onError.
                    dismissProgressDialog();
                    clickFalg = false;
                    ShowDialogRelative.toastDialog(getActivity(), "图片解析失败");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 发送评价
     */
    private void sendData() {
        //1.封装tagSelected
        String tagSelected = "";
        // Selected labels are joined with commas in list order; for example positions 0 and 2 of
        // the fixed list give "站台整洁,标识清楚", and no selection gives an empty string.
        SparseBooleanArray selectedPositions = mEvaluateRecyclerAdapter.getSelectedPositions();
        for (int i = 0; i < mDatas.size(); ++i) {
            if (selectedPositions.get(i)) {
                String s = mDatas.get(i);
                if (TextUtils.isEmpty(tagSelected)) {
                    tagSelected = s;
                } else {
                    tagSelected = tagSelected + "," + s;
                }
            }
        }

        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Local device time, formatted to the second.
        String evaTime = sdf.format(dt);

        // Every compressed file is sent as image/png under the same part name "mFile".
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fileMap.size(); i++) {
            File f = new File(fileMap.get(i));
            if (f != null) {
                builder.addFormDataPart("mFile", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
            }
        }
        String comment = mTrajectoryEdt.getText().toString().trim();
        // The star is sent truncated to a whole number, and city code and position come from
        // stored preferences with empty defaults.
        builder.addFormDataPart("busPlateNumber", mBusPlateNumber)
                .addFormDataPart("cityCode", SPUtils.getString("CityCode", ""))
                .addFormDataPart("comment", comment)
                .addFormDataPart("direction", mDirection)
                .addFormDataPart("driver", mDriver)
                .addFormDataPart("evaTime", evaTime)
                .addFormDataPart("position", SPUtils.getString("CurrentPosition", ""))
                .addFormDataPart("routeName", mRouteName)
                .addFormDataPart("star", (int) mStar.getStar() + "")
                .addFormDataPart("stationName", mStationName)
                .addFormDataPart("tagSelected", tagSelected)
                .addFormDataPart("type", "3")
                .addFormDataPart("userId", Config.getUserId())
                .addFormDataPart("userName", Config.getUserName())
                .addFormDataPart("vehicleId", mVehicleid)
                .addFormDataPart("v", PhoneInfoUtil.getVersionName(UIUtils.getContext()));
        MultipartBody requestBody = builder.build();
        String url = Config.normlUrl + "/evaluationGeneral/more/addition";

        try {
            // The callback may run off the main thread, so every UI change in it goes through
            // runOnUiThread.
            HttpUtils.post_pic(url, requestBody, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    final Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clickFalg = false;
                            dismissProgressDialog();
                            ShowDialogRelative.toastDialog(activity, activity.getResources().getString(R.string.timeout_net));
                        }
                    });
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read and checked; only a successful status whose body does not
                    // report failure is treated as success and closes the activity.
                    String body = response.body().string();
                    // Success needs both an HTTP success code and a body not reporting failure;
                    // for example HTTP 200 with {"success":false} counts as a failure.
                    final boolean ok = response.isSuccessful() && isSuccessBody(body);
                    final Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                dismissProgressDialog();
                                clickFalg = false;
                                if (!ok) {
                                    ShowDialogRelative.toastDialog(UIUtils.getContext(), "评价失败");
                                    return;
                                }
                                // On success the host activity is closed.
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
            // Handles errors thrown while starting the upload, before any callback runs.
            clickFalg = false;
            dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Only an explicit false rejects the body: "{}" and text that is not JSON both count as
     * success, while {"success":false} does not.
     */
    private static boolean isSuccessBody(String body) {
        try {
            return new JSONObject(body).optBoolean("success", true);
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the send listener; the views must not be used after
        // this.
        unbinder.unbind();
    }
}
