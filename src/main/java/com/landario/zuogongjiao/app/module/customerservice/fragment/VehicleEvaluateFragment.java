/*
 * Builds a vehicle rating page that sends a star rating, tags picked from a server list, a short
 * comment and optional pictures as one multipart form. onAttach copies the bus details from an
 * EvaluateMoreActivity host. onCreateView binds the views, sets up both adapters and loads the
 * tags for star 1; each rating change reloads the tags for that star. The send button sets
 * clickFalg, has gzip compress every selected picture with Luban, and then posts message 1 so the
 * handler runs sendData. Every failure path and every server reply clears clickFalg so the user
 * can send again.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import top.zibin.luban.legacy.Luban;
import top.zibin.luban.legacy.OnCompressListener;

public class VehicleEvaluateFragment extends BaseFragment {

    /**
     * Grid adapter over allSelectedPicture; the same list object is passed in, so edits to that
     * list show after the grid's adapter is set again.
     */
    private EvaluatePicAdapter mAdapter;
    private EvaluateRecyclerAdapter mEvaluateRecyclerAdapter;
    /**
     * Tag labels shown in the recycler; sendData matches these indexes against the adapter's
     * selected positions, so the list and the selection must change together.
     */
    private ArrayList<String> mDatas;
    /**
     * The bus details start empty and stay empty when the host is not an EvaluateMoreActivity, so
     * the form still gets a value for each field.
     */
    private String mBusPlateNumber = "";
    private String mDirection = "";
    private String mDriver = "";
    private String mRouteName = "";
    private String mStationName = "";
    private String mVehicleid = "";
    /**
     * Created in the constructor with the no-argument Handler, so it runs on the looper of the
     * thread that builds the fragment; message 1 moves sendData off the compression callback's
     * thread.
     */
    Handler handler;
    /**
     * Paths picked so far, shown in the grid, compressed on send; duplicates are kept out in
     * onActivityResult.
     */
    private ArrayList<String> allSelectedPicture = new ArrayList<String>();
    private ArrayList<String> selectedPicture = new ArrayList<String>();
    /**
     * Used both as the permission request code and as the picker's request code checked in
     * onActivityResult.
     */
    private final int REQUEST_PICK = 100;
    /**
     * Absolute paths of the compressed files for the current send; cleared at the start of each
     * gzip run.
     */
    private ArrayList<String> fileMap = new ArrayList<>();
    /**
     * Number of pictures compressed in the current run; when it reaches allSelectedPicture.size()
     * the upload starts.
     */
    private int uploadedCount = 0;
    /**
     * True while a send is in progress, so repeated taps are ignored; each error branch and each
     * upload reply sets it back to false.
     */
    private boolean clickFalg = false;
    Unbinder unbinder;
    @BindView(R.id.evaluate_gridview)
    GridView mEvaluateGridview;
    @BindView(R.id.evaluate_recyclerView)
    RecyclerView mEvaluateRecyclerView;
    @BindView(R.id.trajectory_edt)
    EditText mTrajectoryEdt;
    @BindView(R.id.trajectory_tv_edtsize)
    TextView mTrajectoryTvEdtsize;
    @BindView(R.id.star)
    RatingBar mStar;


    public VehicleEvaluateFragment() {
        // Only what == 1 does work; it comes from onClick when there are no pictures, or from the
        // last successful compression.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        sendData();
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof EvaluateMoreActivity)) return; // TripTrajectoryActivity hosts the pages too, without a bus
        // Copies the host's bus, route, driver and station values once, so sendData can read them
        // later without the activity.
        mBusPlateNumber = ((EvaluateMoreActivity) context).getBusPlateNumber();
        mDirection = ((EvaluateMoreActivity) context).getDirection();
        mDriver = ((EvaluateMoreActivity) context).getDriver();
        mRouteName = ((EvaluateMoreActivity) context).getRouteName();
        mStationName = ((EvaluateMoreActivity) context).getStationName();
        mVehicleid = ((EvaluateMoreActivity) context).getVehicleid();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vehicle_evaluate, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        initListener();
        return rootView;
    }

    private void initData() {
        mAdapter = new EvaluatePicAdapter(getActivity(), allSelectedPicture);
        mEvaluateGridview.setAdapter(mAdapter);
        mDatas = new ArrayList<>();
        // Two columns; the decoration below adds a gap of 10 dp under every tag and between the
        // two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mEvaluateRecyclerView.setLayoutManager(gridLayoutManager);
        mEvaluateRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = DisplayUtil.dip2px(UIUtils.getContext(), 10);
                outRect.left = DisplayUtil.dip2px(UIUtils.getContext(), 10);
                // Even positions are the left column and get no left gap; for example position 3
                // gets 10 dp on its left and position 2 gets none.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = 0;
                }
            }
        });

        mEvaluateRecyclerAdapter = new EvaluateRecyclerAdapter(getActivity(), mDatas);
        mEvaluateRecyclerView.setAdapter(mEvaluateRecyclerAdapter);
        // Tags for one star are loaded before the user rates, so the list is never empty on first
        // show.
        requestType(1);
    }

    private void initListener() {
        mStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The float rating is cut to an int, so a rating of 3.5 asks for the tags of star
                // 3.
                requestType((int) ratingCount);
            }
        });
        mAdapter.setAddClickListener(new EvaluatePicAdapter.AddClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                selectClick();
            }
        });

        mAdapter.setRemoveClickListener(new EvaluatePicAdapter.RemoveClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // Removes by grid position, then sets the adapter again so the grid redraws from
                // the changed list.
                allSelectedPicture.remove(position);
                mEvaluateGridview.setAdapter(mAdapter);
            }
        });
        mTrajectoryEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().length();
                // Shows how many of 50 characters are left; for example 12 typed characters show
                // 38.
                mTrajectoryTvEdtsize.setText(50 - length + "");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 请求服务器评价标签
     *
     * @param star 星级
     */
    private void requestType(int star) {
        // A network type of "0" means no connection, so the six built-in tags are shown at once
        // and no request is made.
        if (PhoneInfoUtil.getNetworkType(getActivity()).equals("0")) {//没网
            mDatas.clear();
            mDatas.add("乘坐舒适");
            mDatas.add("车容整洁");
            mDatas.add("性能良好");
            mDatas.add("空调正常");
            mDatas.add("车厢不拥挤");
            mDatas.add("设施齐全");
            // Old selections are cleared so that indexes picked in the previous list do not carry
            // over to the new tags.
            mEvaluateRecyclerAdapter.setPositionClear();
            mEvaluateRecyclerAdapter.notifyDataSetChanged();
            ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.nonet_toast));//网络错误

        } else {

            showProgressDialog(getActivity(), true);
            // Path segment 2 matches the type "2" sent in sendData; for star 4 the path ends in
            // /evaluationGeneral/more/2/4.
            String url = Config.normlUrl + "/evaluationGeneral/more/" + 2 + "/" + star;
            HttpUtils.get(url, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A request error falls back to the same six built-in tags and shows a timeout
                    // toast.
                    mDatas.clear();
                    dismissProgressDialog();
                    mDatas.add("乘坐舒适");
                    mDatas.add("车容整洁");
                    mDatas.add("性能良好");
                    mDatas.add("空调正常");
                    mDatas.add("车厢不拥挤");
                    mDatas.add("设施齐全");
                    mEvaluateRecyclerAdapter.setPositionClear();
                    mEvaluateRecyclerAdapter.notifyDataSetChanged();
                    ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.timeout_net));//网络连接超时
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        dismissProgressDialog();
                        // Cleared before parsing so a new star's tags replace the old ones and are
                        // not added after them.
                        mDatas.clear();
                        JSONObject jsonObj = new JSONObject(response);
                        boolean success = jsonObj.getBoolean("success");
                        if (!success) {
                            mDatas.add("乘坐舒适");
                            mDatas.add("车容整洁");
                            mDatas.add("性能良好");
                            mDatas.add("空调正常");
                            mDatas.add("车厢不拥挤");
                            mDatas.add("设施齐全");
                            mEvaluateRecyclerAdapter.setPositionClear();
                            mEvaluateRecyclerAdapter.notifyDataSetChanged();
                            ShowDialogRelative.toastDialog(getActivity(), jsonObj.getString("msg"));//获取请求结果

                        } else {
                            JSONArray obj = jsonObj.getJSONArray("obj");
                            // A missing or empty "obj" array also falls back to the built-in tags.
                            if (obj != null && obj.length() > 0) {
                                for (int i = 0; i < obj.length(); i++) {
                                    // Each entry is split on '|' and its second part kept, so
                                    // "a|b" adds "b"; an entry with no '|' throws and ends up in
                                    // the catch below.
                                    String s1 = ((String) obj.get(i)).split("\\|")[1];
                                    mDatas.add(s1);
                                }
                            } else {
                                mDatas.add("乘坐舒适");
                                mDatas.add("车容整洁");
                                mDatas.add("性能良好");
                                mDatas.add("空调正常");
                                mDatas.add("车厢不拥挤");
                                mDatas.add("设施齐全");
                            }
                            mEvaluateRecyclerAdapter.setPositionClear();
                            mEvaluateRecyclerAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        mDatas.add("乘坐舒适");
                        mDatas.add("车容整洁");
                        mDatas.add("性能良好");
                        mDatas.add("空调正常");
                        mDatas.add("车厢不拥挤");
                        mDatas.add("设施齐全");
                        mEvaluateRecyclerAdapter.setPositionClear();
                        mEvaluateRecyclerAdapter.notifyDataSetChanged();
                        ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.service_nodata));//服务器异常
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
                // Only the first tap goes through; the flag stays set until compression fails or
                // the upload ends.
                if (!clickFalg) {
                    clickFalg = true;
                    showProgressDialog(getActivity(), true);
                    // With pictures, the upload waits until every picture is compressed; without
                    // pictures, message 1 starts sendData at once.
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
     * 选择图片的方法
     */
    private void selectClick() {
        // If storage permission is missing, this tap only asks for it (on API 23 and later) and
        // shows a toast; the picker opens on a later tap once the permission is granted.
        if (ContextCompat.checkSelfPermission(UIUtils.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 申请 WRITE_EXTERNAL_STORAGE 权限
                AndPermission.with(this)
                        .requestCode(REQUEST_PICK)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .send();
            }
            ShowDialogRelative.toastDialog(UIUtils.getContext(), "请开启存储权限");
        } else {

            Intent intent = new Intent();
            intent.setClass(UIUtils.getContext(), SelectPictureActivity.class);
            Bundle bundle = new Bundle();
            //已经选择的图片---->选不重复
            bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
            //最大图片选择数
            bundle.putInt("intent_max_num", 2);
            intent.putExtras(bundle);
            // The current list is passed in so the picker can avoid picking the same picture
            // twice; the result comes back to onActivityResult with REQUEST_PICK.
            startActivityForResult(intent, REQUEST_PICK);                     //打开相册
        }

    }

    /**
     * 选择图片回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        Activity activity = getActivity();
        // Only a successful result for REQUEST_PICK is handled; a cancelled pick leaves the grid
        // as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK) {

            selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");

            // Paths already in the grid are skipped; if the grid holds A and the picker returns A
            // and B, only B is added, and the grid is refreshed after each add.
            for (String path : selectedPicture) {
                if (!allSelectedPicture.contains(path)) {
                    allSelectedPicture.add(path);
                    mEvaluateGridview.setAdapter(mAdapter);
                }

            }
        }
    }

    /**
     * Compresses each selected picture on its own with Luban and stores the output paths in
     * fileMap; the last success posts message 1, which runs sendData.
     */
    private void gzip() {
        //监测网络
        if (PhoneInfoUtil.getNetworkType(UIUtils.getContext()).equals("0")) {//没网
            // With no connection nothing is compressed, and the flag and progress dialog are reset
            // so the user can try again.
            clickFalg = false;
            dismissProgressDialog();
            ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.nonet_toast));//网络错误
        } else {
            // Reset for every run so that files and counts from an earlier failed attempt do not
            // carry over.
            fileMap.clear();
            uploadedCount = 0;
            for (int j = 0; j < allSelectedPicture.size(); j++) {
                try {
                    Luban.get(getActivity()).load(new File(allSelectedPicture.get(j))).putGear(3)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    // Compression callbacks may run off the main thread, so each
                                    // toast is posted to the UI thread.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ShowDialogRelative.toastLongDialog(getActivity(), "正在上传图片，请稍后...");
                                        }
                                    });
                                }

                                @Override
                                public void onSuccess(File file) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ShowDialogRelative.toastLongDialog(getActivity(), "正在上传图片，请稍后...");
                                        }
                                    });
                                    // Paths are added in the order compression finishes, which can
                                    // differ from the order in the grid.
                                    fileMap.add(file.getAbsolutePath());

                                    uploadedCount++;
                                    // With two pictures the first success makes the count 1 and
                                    // the second makes it 2, which equals the size and starts the
                                    // upload.
                                    if (uploadedCount == allSelectedPicture.size()) {
                                        Message msg = Message.obtain();
                                        msg.what = 1;
                                        handler.sendMessage(msg);

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            clickFalg = false;
                                            dismissProgressDialog();
                                            ShowDialogRelative.toastDialog(getActivity(), "图片解析失败");
                                        }
                                    });

                                }
                            }).launch();
                } catch (Exception e) {
                    // Catches errors thrown while a compression is being set up, before any
                    // callback runs.
                    dismissProgressDialog();
                    clickFalg = false;
                    ShowDialogRelative.toastDialog(getActivity(), "图片解析失败");
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 上传服务器具体操作方法
     */
    private void sendData() {

        //获取返回值 通过SparseBooleanArray  getSelectedPositions（）；   获取选择的item条目值
        SparseBooleanArray selectedPositions = mEvaluateRecyclerAdapter.getSelectedPositions();
        // Joins the selected tags with commas; if tags 0 and 2 of [x, y, z] are selected the
        // result is "x,z", and with none selected it is empty.
        String tagSelected = "";
        for (int i = 0; i < mDatas.size(); i++) {
            if (selectedPositions.get(i)) {
                String s = mDatas.get(i);
                if (TextUtils.isEmpty(tagSelected)) {
                    tagSelected = s;
                } else {
                    tagSelected += "," + s;
                }
            }
        }

        Date dt = new Date();
        // Records the send time in the device's local time zone as the evaluation time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  // 实例化模板对象
        String format = sdf.format(dt); // 格式化时间


        // Every picture part is labelled image/png, whatever format the compressed file has.
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // Each compressed file is added as a repeated "mFile" part; with no pictures the form has
        // only the text fields.
        for (int i = 0; i < fileMap.size(); i++) {
            File f = new File(fileMap.get(i));
            if (f != null) {
                builder.addFormDataPart("mFile", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
            }
        }

        String comment = mTrajectoryEdt.getText().toString().trim();
        // The star value is cut to an int as in requestType, and type "2" matches the path used to
        // load the tags.
        builder.addFormDataPart("busPlateNumber", mBusPlateNumber)
                .addFormDataPart("cityCode", SPUtils.getString("CityCode", ""))
                .addFormDataPart("comment", comment)
                .addFormDataPart("direction", mDirection)
                .addFormDataPart("driver", mDriver)
                .addFormDataPart("evaTime", format)
                .addFormDataPart("position", SPUtils.getString("CurrentPosition", ""))
                .addFormDataPart("routeName", mRouteName)
                .addFormDataPart("star", "" + (int) mStar.getStar())
                .addFormDataPart("stationName", mStationName)
                .addFormDataPart("tagSelected", tagSelected)
                .addFormDataPart("type", "2")
                .addFormDataPart("userId", Config.getUserId())
                .addFormDataPart("userName", Config.getUserName())
                .addFormDataPart("vehicleId", mVehicleid)
                .addFormDataPart("v", PhoneInfoUtil.getVersionName(UIUtils.getContext()));

        MultipartBody formBody = builder.build();
        String url = Config.normlUrl + "/evaluationGeneral/more/addition";

        try {
            // The activity is taken before the async call, because the callbacks may run after the
            // fragment has detached, when getActivity() would return null.
            final Activity activity = getActivity();
            HttpUtils.post_pic(url, formBody, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clickFalg = false;
                            dismissProgressDialog();
                            ShowDialogRelative.toastDialog(activity, activity.getResources().getString(R.string.timeout_net));//网络连接超时
                        }
                    });
                    //加载失败
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read on the background thread; a send counts as a success only
                    // when the HTTP status is 2xx and the JSON "success" field is true.
                    String body = response.body().string();
                    boolean ok = false;
                    try {
                        // Any parse error leaves ok false, so a reply that is not JSON counts as a
                        // failure.
                        ok = response.isSuccessful() && new JSONObject(body).getBoolean("success");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final boolean success = ok;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                dismissProgressDialog();
                                clickFalg = false;
                                if (!success) {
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
            clickFalg = false;
            dismissProgressDialog();
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is destroyed; a later onCreateView binds them
        // again.
        unbinder.unbind();
    }
}
