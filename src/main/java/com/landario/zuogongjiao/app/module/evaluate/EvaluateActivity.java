/*
 * Screen where a rider rates a bus trip on five star bars, writes a comment with a counter of
 * characters left out of 50, attaches pictures, and submits everything as one multipart form.
 * initView sets the layout and binds views, initData fills the header from the intent extras and
 * attaches the picture adapter, and initListener wires the grid and the counter. A send click
 * snapshots the stars and, guarded by clickFalg, either compresses every picked picture (gzip) or
 * goes straight on. Both paths post message 1 to handler, whose sendData uploads fileMap's files
 * with the form fields.
 */
package com.landario.zuogongjiao.app.module.evaluate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.adapter.EvaluatePicAdapter;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.view.RatingBar;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseDialogActivity;
import com.landario.zuogongjiao.app.module.personalcenter.feedback.SelectPictureActivity;
import com.yanzhenjie.permission.AndPermission;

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

import top.zibin.luban.legacy.Luban;
import top.zibin.luban.legacy.OnCompressListener;

/**
 * 程序的描述：提交评价的页面
 */

public class EvaluateActivity extends BaseDialogActivity {

    /**
     * These view fields are filled by EvaluateActivity_ViewBinding and nulled again when it
     * unbinds.
     */
    @BindView(R.id.evaluata_name)
    TextView mEvaluataName;
    @BindView(R.id.evaluata_towhere)
    TextView mEvaluataTowhere;
    @BindView(R.id.evaluata_time)
    TextView mEvaluataTime;
    @BindView(R.id.evaluata_current_station)
    TextView mEvaluataCurrentStation;
    @BindView(R.id.evaluata_title)
    TextView mEvaluataTitle;
    @BindView(R.id.trajectory_edt)
    EditText mTrajectoryEdt;
    @BindView(R.id.trajectory_tv_edtsize)
    TextView mTrajectoryTvEdtsize;
    @BindView(R.id.evaluate_gridview)
    GridView mEvaluateGridview;

    /**
     * Paths of the pictures picked so far; it is the adapter's backing list, and its size is the
     * count gzip waits for before uploading.
     */
    private ArrayList<String> allSelectedPicture = new ArrayList<>();

    // 返回成功的图片地址
    private ArrayList<String> selectedPicture = new ArrayList<>();
    /**
     * Used both as the permission request code and as the picker's request code checked in
     * onActivityResult.
     */
    private final int REQUEST_PICK = 100;
    private EvaluatePicAdapter mAdapter;
    /**
     * Paths of the compressed files that sendData uploads; cleared before each send attempt so
     * files from an earlier attempt are not resent.
     */
    private ArrayList<String> fileMap = new ArrayList<>();
    /**
     * Number of compressions that succeeded in the current gzip run.
     */
    private int j = 0;
    /**
     * Always set to "1" in initData; sent as the driver field and passed on to the more-evaluation
     * screen.
     */
    private String mDriver;
    /**
     * True while a send is in flight, so repeated send clicks are ignored; every failure path and
     * the final response set it back to false.
     */
    private boolean clickFalg = false;
    /**
     * These defaults are replaced in initData by the intent extras, which are null when the caller
     * did not supply them.
     */
    private String mRouteName = "";
    private String mDirection = "";
    private String mBusplatenumber = "";
    private String mCurrentStationName;
    private String mVehicleid;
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
    /**
     * Integer snapshots of the five bars, taken on each send click; if a bar reports a fractional
     * value the cast drops the fraction, so 3.5 is sent as 3.
     */
    private int mStar11;
    private int mStar21;
    private int mStar31;
    private int mStar41;
    private int mStar51;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Binding has to follow setContentView, because the view lookups need the inflated layout.
        setContentView(R.layout.activity_evaluate);
        // 界面注解
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // initListener calls methods on mAdapter, so it relies on this method having run first.
        super.initData();
        // 拿到传过来的数据
        Intent intent = getIntent();
        mDriver = "1";
        mRouteName = intent.getStringExtra("routeName");
        mDirection = intent.getStringExtra("direction");
        mBusplatenumber = intent.getStringExtra("busplatenumber");
        String endStation = intent.getStringExtra("endStation");
        mCurrentStationName = intent.getStringExtra("currentStationName");
        mVehicleid = intent.getStringExtra("vehicleid");

        // The city part comes from the saved "SelectCityName" and is empty when none was saved.
        mEvaluataTitle.setText("您想告诉" + SPUtils.getString("SelectCityName", "") + "公交");
        mEvaluataTowhere.setText("开往" + endStation);
        mEvaluataCurrentStation.setText(mCurrentStationName);
        mEvaluataName.setText(mRouteName);

        Date dt = new Date();
        // Renders two-digit month and day and a 24-hour time in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");// 设置显示格式
        String format = sdf.format(dt);

        mEvaluataTime.setText(format);
        // The adapter shares allSelectedPicture, so changes to the list show once the grid's
        // adapter is set again.
        mAdapter = new EvaluatePicAdapter(context, allSelectedPicture);
        mEvaluateGridview.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping the add cell goes through the permission check in selectClick.
        mAdapter.setAddClickListener(new EvaluatePicAdapter.AddClickListener() {
            @Override
            public void onItemViewClick(View view, int postion) {
                selectClick();
            }
        });

        mAdapter.setRemoveClickListener(new EvaluatePicAdapter.RemoveClickListener() {
            @Override
            public void onItemViewClick(View view, int postion) {
                // The position indexes allSelectedPicture directly; setting the adapter again
                // redraws the grid without the removed picture.
                allSelectedPicture.remove(postion);
                mEvaluateGridview.setAdapter(mAdapter);
            }
        });

        // 编辑框添加事件
        mTrajectoryEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label shows 50 minus the current length, e.g. 12 characters typed shows
                // "38".
                int length = s.toString().length();
                mTrajectoryTvEdtsize.setText(50 - length + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.evaluata_return, R.id.evaluata_send, R.id.evaluata_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evaluata_return:
                finish();
                break;
            case R.id.evaluata_send:
                // 开始发送
                mStar11 = (int) mStar1.getStar();
                mStar21 = (int) mStar2.getStar();
                mStar31 = (int) mStar3.getStar();
                mStar41 = (int) mStar4.getStar();
                mStar51 = (int) mStar5.getStar();
                if (!clickFalg) {
                    clickFalg = true;
                    showProgressDialog(true, this);
                    // With no pictures, fileMap is cleared and message 1 is posted directly, so
                    // sendData is reached through the same handler path as after compression.
                    if (allSelectedPicture.size() > 0) {
                        ShowDialogRelative.toastLongDialog(context, "正在压缩图片，请稍后...");
                        gzip();
                    } else {
                        fileMap.clear();
                        Message msg = Message.obtain();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                }
                break;
            case R.id.evaluata_more:
                // Hands the same route data to the more-evaluation screen, flagged isTravel, and
                // finishes this screen so back does not return to it.
                Intent intent4 = new Intent(UIUtils.getContext(), EvaluateMoreActivity.class);
                intent4.putExtra("isTravel", true);
                intent4.putExtra("busPlateNumber", mBusplatenumber);
                intent4.putExtra("direction", mDirection);
                intent4.putExtra("driver", mDriver);
                intent4.putExtra("routeName", mRouteName);
                intent4.putExtra("stationName", mCurrentStationName);
                intent4.putExtra("vehicleid", mVehicleid);
                startActivity(intent4);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 图片选择方法
     */
    private void selectClick() {
        // Without storage permission, no picker is opened: on Android 6.0 and later the permission
        // is requested, and in every case a toast asks for it, so the rider must tap add again
        // after granting.
        if (ContextCompat.checkSelfPermission(UIUtils.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请WRITE_EXTERNAL_STORAGE权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AndPermission.with(this).requestCode(REQUEST_PICK)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .send();
            }
            ShowDialogRelative.toastDialog(UIUtils.getContext(), "请开启存储权限");
        } else {
            // The picker receives the current selection, so it can show which pictures are already
            // picked.
            Intent intent = new Intent();
            intent.setClass(UIUtils.getContext(), SelectPictureActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
            bundle.putInt("intent_max_num", 2);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_PICK);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled; cancelled results and other request codes
        // leave the selection unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK) {
                selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                // Merges the returned paths into the selection, skipping ones already present,
                // e.g. [a] merged with [a, b] gives [a, b].
                for (String bean : selectedPicture) {
                    if (!allSelectedPicture.contains(bean)) {
                        allSelectedPicture.add(bean);
                        mEvaluateGridview.setAdapter(mAdapter);
                    }
                }
            }

        }
    }

    /**
     * Created while the activity is built, so handleMessage runs on that thread's looper; message
     * 1 means the files are ready to upload.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 做数据发送
                    sendData();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void gzip() {
        // With no network, the attempt ends at once, with the dialog dismissed and clickFalg reset
        // so the rider can retry.
        if (PhoneInfoUtil.getNetworkType(UIUtils.getContext()).equals("0")) {
            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.nonet_toast));
            dismissProgressDialog();
            clickFalg = false;
        } else {
            fileMap.clear();
            // Resetting the counter and list before launching means only this run's results count
            // toward the upload.
            j = 0;
            for (int i = 0; i < allSelectedPicture.size(); i++) {
                try {
                    // Each picture is compressed asynchronously by Luban; results arrive through
                    // the listener, not in loop order.
                    Luban.get(context)
                            .load(new File(allSelectedPicture.get(i)))
                            .putGear(Luban.THIRD_GEAR)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用，可以在方法内启动 loading UI
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ShowDialogRelative.toastLongDialog(context, "正在上传图片，请稍后...");
                                        }
                                    });
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ShowDialogRelative.toastLongDialog(context, "正在上传图片，请稍后...");
                                        }
                                    });

                                    // Paths are appended in the order compressions finish, so
                                    // fileMap's order can differ from the selection's.
                                    fileMap.add(file.getAbsolutePath());
                                    j++;
                                    // With two pictures, the message is posted after the second
                                    // success; a single failed compression keeps j below the
                                    // total, so that attempt never uploads.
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
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The flag and dialog are reset on the UI thread so
                                            // the rider can try sending again.
                                            clickFalg = false;
                                            dismissProgressDialog();
                                            ShowDialogRelative.toastDialog(context, "图片解析失败");
                                        }
                                    });
                                }
                            }).launch();
                } catch (Exception e) {
                    // Handles failures thrown while setting up a compression, before any callback
                    // runs.
                    dismissProgressDialog();
                    clickFalg = false;
                    ShowDialogRelative.toastDialog(context, "图片解析失败");
                    e.printStackTrace();
                }

            }
        }
    }

    private void sendData() {
        // 设置上传的图片格式
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // 文件添加
        for (int i = 0; i < fileMap.size(); i++) {
            File f = new File(fileMap.get(i));
            if (f != null) {
                builder.addFormDataPart("mFile", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
            }
        }
        // The comment is trimmed, so text of only spaces is sent as an empty string.
        String comment = mTrajectoryEdt.getText().toString().trim();
        builder.addFormDataPart("busArriveSpeedStar", mStar11 + "")
                .addFormDataPart("comfortInBusStar", mStar21 + "")
                .addFormDataPart("serviceForDriverStar", mStar31 + "")
                .addFormDataPart("stationFacilitiesStar", mStar41 + "")
                .addFormDataPart("ridingPlaceReasonableStar", mStar51 + "")
                .addFormDataPart("busPlateNumber", mBusplatenumber)
                .addFormDataPart("cityCode", SPUtils.getString("CityCode", ""))
                .addFormDataPart("comment", comment)
                .addFormDataPart("direction", mDirection)
                .addFormDataPart("driver", mDriver)
                .addFormDataPart("kind", 0 + "")
                .addFormDataPart("routeName", mRouteName)
                .addFormDataPart("userId", Config.getUserId())
                .addFormDataPart("userName", Config.getUserName())
                .addFormDataPart("v", PhoneInfoUtil.getVersionName(UIUtils.getContext()));

        MultipartBody formBody = builder.build();
        // Config.normlUrl is the base address; the request goes to its evaluationGeneral/create
        // path.
        String url = Config.normlUrl + "/evaluationGeneral/create";

        try {
            HttpUtils.post_pic(url, formBody, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Callbacks may run off the UI thread, so dialog and flag changes are posted
                    // with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clickFalg = false;
                            dismissProgressDialog();
                            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));
                        }
                    });
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The response body is read but not inspected. Only a successful HTTP status
                    // closes the screen and reports success.
                    final boolean success = response.isSuccessful();
                    response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A non-successful status keeps the screen open with the rider's
                            // input, so sending can be retried.
                            if (!success) {
                                dismissProgressDialog();
                                clickFalg = false;
                                ShowDialogRelative.toastDialog(UIUtils.getContext(), "评价失败");
                                return;
                            }
                            try {
                                dismissProgressDialog();
                                clickFalg = false;
                                // The dialog is dismissed before finish, and the success toast is
                                // shown only after finish returns.
                                finish();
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
            // Handles exceptions thrown by post_pic itself; unlike the callback paths, no toast is
            // shown here.
            clickFalg = false;
            dismissProgressDialog();
            e.printStackTrace();
        }
    }
}
