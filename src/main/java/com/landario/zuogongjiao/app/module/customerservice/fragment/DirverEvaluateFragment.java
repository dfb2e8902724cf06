/*
 * Lets a rider rate a bus driver: a star rating, selectable tag phrases, a free-text comment and
 * pictures picked through a picker screen are collected and posted as one multipart form. The tag
 * list is reloaded from the server whenever the star count changes, and six built-in phrases are
 * used instead when there is no network, the request fails, the reply says it was unsuccessful, or
 * the reply cannot be read. Pressing send either compresses each picked picture first or goes
 * straight on; in both cases message 1 is posted to the handler, which calls sendData. The
 * clickFalg flag blocks repeat sends while one is in flight and is cleared when a send fails or
 * finishes. Trip fields copied from the host activity in onAttach are sent with the form.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import android.Manifest;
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
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import top.zibin.luban.legacy.Luban;
import top.zibin.luban.legacy.OnCompressListener;

/**
 * @Description: (司机评价)
 */
public class DirverEvaluateFragment extends BaseFragment {
    @BindView(R.id.trajectory_edt)
    EditText mTrajectoryEdt;
    /**
     * Shows how many of 50 characters are left in the comment box; the text watcher below keeps it
     * current.
     */
    @BindView(R.id.trajectory_tv_edtsize)
    TextView mTrajectoryTvEdtsize;
    @BindView(R.id.evaluate_recyclerView)
    RecyclerView mEvaluateRecyclerView;
    @BindView(R.id.evaluate_gridview)
    GridView mEvaluateGridview;
    @BindView(R.id.star)
    RatingBar mStar;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private EvaluatePicAdapter mAdapter;
    /**
     * Tag phrases shown in the recycler; sendData reads them by the same indexes the adapter uses
     * for its selected positions.
     */
    private ArrayList<String> mDatas;
    private EvaluateRecyclerAdapter mEvaluateRecyclerAdapter;
    /**
     * Original paths of all pictures picked so far; the grid adapter wraps this same list, so
     * adding or removing here changes what the grid shows once the adapter is set again.
     */
    private ArrayList<String> allSelectedPicture = new ArrayList<>();
    private ArrayList<String> selectedPicture = new ArrayList<>();
    /**
     * Used both as the permission request code and as the picker's activity request code.
     */
    private final int REQUEST_PICK = 100;
    /**
     * These trip fields start empty and stay empty when onAttach returns early, so they are sent
     * as empty form values in that case.
     */
    private String mBusPlateNumber = "";
    private String mDirection = "";
    private String mDriver = "";
    private String mRouteName = "";
    private String mStationName = "";
    private String mVehicleid = "";
    /**
     * Paths of the compressed copies, filled by the compression callbacks and read by sendData.
     */
    private ArrayList<String> fileMap = new ArrayList<>();
    /**
     * Counts successful compressions in the current send; the form goes out only when it reaches
     * the number of picked pictures.
     */
    private int uploadCount = 0;
    /**
     * True from the first tap on send until that send fails or finishes; onClick ignores taps
     * while it is set.
     */
    private boolean clickFalg = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof EvaluateMoreActivity)) return; // TripTrajectoryActivity hosts the pages too, without a bus
        // The values are copied once, at attach time; later changes in the activity are not seen
        // by this fragment.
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
        View rootView = inflater.inflate(R.layout.fragment_dirver_evaluate, container, false);
        // Binding must come first, because initData and initListener use the bound views, and
        // initListener also needs mAdapter, which initData creates.
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        initListener();
        return rootView;
    }

    /**
     * Sets up the picture grid and the two-column tag list, then loads the tags for one star
     * before the user has touched the rating.
     */
    private void initData() {
        mAdapter = new EvaluatePicAdapter(getActivity(), allSelectedPicture);
        mEvaluateGridview.setAdapter(mAdapter);

        mDatas = new ArrayList<>();
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mEvaluateRecyclerView.setLayoutManager(gridLayoutManager);
        mEvaluateRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets a 10dp bottom gap and a 10dp left gap, except items at even
                // positions: positions 0 and 2 get left 0, positions 1 and 3 get 10dp, so a gap
                // appears only between the two columns.
                outRect.bottom = DisplayUtil.dip2px(UIUtils.getContext(), 10);
                outRect.left = DisplayUtil.dip2px(UIUtils.getContext(), 10);
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = 0;
                }
            }
        });
        mEvaluateRecyclerAdapter = new EvaluateRecyclerAdapter(getActivity(), mDatas);
        mEvaluateRecyclerView.setAdapter(mEvaluateRecyclerAdapter);
        requestType(1);
    }

    private void initListener() {
        mStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast drops any fraction, so a rating of 3.5 asks for the tags of 3 stars.
                int starCunt =(int)ratingCount;
                requestType(starCunt);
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
                allSelectedPicture.remove(position);
                // Setting the same adapter again makes the grid redraw after the shared list
                // changed.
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
                // Appending "" turns the number into text, so setText takes it as characters and
                // not as a resource id; 12 typed characters show "38".
                mTrajectoryTvEdtsize.setText(50 - length + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * A network type of "0" is treated as no network: the fallback phrases are shown at once
     * without a request.
     */
    private void requestType(int star) {
        if(PhoneInfoUtil.getNetworkType(getActivity()).equals("0")) {
            mDatas.clear();
            mDatas.add("着装整齐");
            mDatas.add("态度好");
            mDatas.add("热心服务");
            mDatas.add("驾驶平稳");
            mDatas.add("文明行车");
            mDatas.add("按站停靠");
            // The selection is cleared whenever the list is replaced, because old positions would
            // point at different phrases.
            mEvaluateRecyclerAdapter.setPositionClear();
            mEvaluateRecyclerAdapter.notifyDataSetChanged();
            ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.nonet_toast));
        }else {
            showProgressDialog(getActivity(), true);
            // The star count is the last path segment, so star 4 asks for
            // ".../evaluationGeneral/more/1/4".
            String url = Config.normlUrl + "/evaluationGeneral/more/1/" + star;
            HttpUtils.get(url, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissProgressDialog();
                    mDatas.clear();
                    mDatas.add("着装整齐");
                    mDatas.add("态度好");
                    mDatas.add("热心服务");
                    mDatas.add("驾驶平稳");
                    mDatas.add("文明行车");
                    mDatas.add("按站停靠");
                    mEvaluateRecyclerAdapter.setPositionClear();
                    mEvaluateRecyclerAdapter.notifyDataSetChanged();
                    ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.timeout_net));
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        dismissProgressDialog();
                        // Clearing first means every path below fills an empty list.
                        mDatas.clear();
                        JSONObject jsonObj = new JSONObject(response);
                        boolean success = jsonObj.getBoolean("success");
                        if (!success) {
                            mDatas.add("着装整齐");
                            mDatas.add("态度好");
                            mDatas.add("热心服务");
                            mDatas.add("驾驶平稳");
                            mDatas.add("文明行车");
                            mDatas.add("按站停靠");
                            ShowDialogRelative.toastDialog(getActivity(), jsonObj.getString("msg"));
                        } else {
                            JSONArray obj = jsonObj.getJSONArray("obj");
                            if (obj != null && obj.length() > 0) {
                                for (int i = 0; i < obj.length(); i++) {
                                    // Each entry is a '|'-separated string and only its second
                                    // field is shown, e.g. "a|b|c" gives "b"; an entry that is not
                                    // a string or has no '|' throws and is handled by the catch
                                    // block.
                                    String name = ((String) obj.get(i)).split("\\|")[1];
                                    mDatas.add(name);
                                }
                            } else {
                                mDatas.add("着装整齐");
                                mDatas.add("态度好");
                                mDatas.add("热心服务");
                                mDatas.add("驾驶平稳");
                                mDatas.add("文明行车");
                                mDatas.add("按站停靠");
                            }
                            mEvaluateRecyclerAdapter.setPositionClear();
                            mEvaluateRecyclerAdapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        // Also reached when the reply is not JSON or lacks the "success" or "obj"
                        // keys.
                        mDatas.add("着装整齐");
                        mDatas.add("态度好");
                        mDatas.add("热心服务");
                        mDatas.add("驾驶平稳");
                        mDatas.add("文明行车");
                        mDatas.add("按站停靠");
                        mEvaluateRecyclerAdapter.setPositionClear();
                        mEvaluateRecyclerAdapter.notifyDataSetChanged();
                        ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.service_nodata));
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds the fragment; message 1
     * runs sendData there, which is how both the compression path and the no-picture path reach
     * the upload.
     */
    Handler handler = new Handler()
    {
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

    @OnClick(R.id.send)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                if(!clickFalg) {
                    // The flag and the progress dialog are set before any work, so a second tap
                    // during compression or upload does nothing.
                    clickFalg = true;
                    showProgressDialog(getActivity(), true);
                    // With pictures, compression runs first and its last success posts message 1;
                    // without pictures message 1 is posted here.
                    if(allSelectedPicture.size()>0) {
                        ShowDialogRelative.toastLongDialog(getActivity(), "正在压缩图片，请稍后...");
                        gzip();
                    }else {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void selectClick() {
        // Without storage permission the user is asked (on API 23 and up) and told to enable it;
        // this branch opens no picker.
        if (ContextCompat.checkSelfPermission(UIUtils.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23)
                AndPermission.with(this)
                        .requestCode(REQUEST_PICK)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .send();
            ShowDialogRelative.toastDialog(UIUtils.getContext(), "请开启存储权限");
        } else {
            Intent intent = new Intent();
            intent.setClass(UIUtils.getContext(), SelectPictureActivity.class);
            Bundle bundle = new Bundle();
            // The picker receives the current selection and a maximum of 2.
            bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
            bundle.putInt("intent_max_num", 2);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // -1 is Activity.RESULT_OK, so a cancelled picker changes nothing.
        if (resultCode == -1 && requestCode == REQUEST_PICK) {
            selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            // Returned paths are appended only if not already present: a current list [a] and a
            // result [a, b] give [a, b].
            for (String picture : selectedPicture) {
                if (!allSelectedPicture.contains(picture)) {
                    allSelectedPicture.add(picture);
                    mEvaluateGridview.setAdapter(mAdapter);
                }
            }
        }
    }

    /**
     * Compresses every picked picture with Luban's third gear; with no network it clears the flag
     * and dialog and stops.
     */
    private void gzip() {
        if(PhoneInfoUtil.getNetworkType(UIUtils.getContext()).equals("0")) {
            clickFalg = false;
            dismissProgressDialog();
            ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.nonet_toast));
        }else {
            // Both are reset so a retry after a failed send starts from empty.
            fileMap.clear();
            uploadCount = 0;

            // Finished compressions are counted rather than tracked by index, so the send waits
            // for all of them.
            for (int i = 0; i < allSelectedPicture.size(); i++) {
                try {
                    Luban.get(getActivity())
                            .load(new File(allSelectedPicture.get(i)))
                            .putGear(Luban.THIRD_GEAR)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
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
                                    fileMap.add(file.getAbsolutePath());
                                    uploadCount++;
                                    // With two pictures, the second success posts message 1;
                                    // onError never increments the count, so a failed picture
                                    // stops the send.
                                    if(uploadCount == allSelectedPicture.size()){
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
                    // Reached if starting a compression throws; the flag is cleared so the user
                    // can tap send again.
                    dismissProgressDialog();
                    clickFalg = false;
                    ShowDialogRelative.toastDialog(getActivity(), "图片解析失败");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Joins the selected phrases with commas: positions 0 and 2 of the fallback list give
     * "着装整齐,热心服务"; with nothing selected tagSelected stays empty.
     */
    private void sendData() {
        String tagSelected = new String();
        SparseBooleanArray selectedPositions = mEvaluateRecyclerAdapter.getSelectedPositions();
        for(int i = 0; i < mDatas.size(); i++) {
            if(selectedPositions.get(i) == true) {

                if(TextUtils.isEmpty(tagSelected)) {
                    tagSelected = mDatas.get(i);
                }else {
                    tagSelected = tagSelected + "," + mDatas.get(i);
                }
            }
        }



        //获取当前系统时间
        Date dt = new Date();
        // The time uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = sdf.format(dt);

        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for(int i=0; i<fileMap.size(); i++) {
            File f = new File(fileMap.get(i));
            if (f != null){
                // Every compressed file goes under the same part name "mFile" with the image/png
                // type.
                builder.addFormDataPart("mFile", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
            }
        }
        String comment = mTrajectoryEdt.getText().toString().trim();
        // The star is sent as a whole number, so 4.0 becomes "4".
        builder.addFormDataPart("busPlateNumber", mBusPlateNumber)
                .addFormDataPart("cityCode", SPUtils.getString("CityCode", ""))
                .addFormDataPart("comment", comment)
                .addFormDataPart("direction", mDirection)
                .addFormDataPart("driver", mDriver)
                .addFormDataPart("evaTime", format)
                .addFormDataPart("position", SPUtils.getString("CurrentPosition",""))
                .addFormDataPart("routeName", mRouteName)
                .addFormDataPart("star", (int)mStar.getStar()+"")
                .addFormDataPart("stationName", mStationName)
                .addFormDataPart("tagSelected", tagSelected)
                .addFormDataPart("type", "1")
                .addFormDataPart("userId", Config.getUserId())
                .addFormDataPart("userName", Config.getUserName())
                .addFormDataPart("vehicleId", mVehicleid)
                .addFormDataPart("v", PhoneInfoUtil.getVersionName(UIUtils.getContext()));
        MultipartBody formBody = builder.build();
        String url = Config.normlUrl + "/evaluationGeneral/more/addition";
        try {
            // OkHttp runs these callbacks off the main thread, so all UI changes below go through
            // runOnUiThread.
            HttpUtils.post_pic(url, formBody, new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clickFalg = false;
                            dismissProgressDialog();
                            ShowDialogRelative.toastDialog(getActivity(), getResources().getString(R.string.timeout_net));
                        }
                    });
                    e.printStackTrace();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    // The body is read fully, which also closes it. The activity is finished only
                    // when the server reports success.
                    String body = response.body().string();
                    boolean ok = false;
                    if (response.isSuccessful()) {
                        try {
                            // ok stays false for a non-2xx status, a body that is not JSON, or a
                            // missing "success" key, since optBoolean returns false then.
                            ok = new JSONObject(body).optBoolean("success");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A final copy is needed to use the result inside the Runnable.
                    final boolean saved = ok;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!saved) {
                                clickFalg = false;
                                dismissProgressDialog();
                                ShowDialogRelative.toastDialog(UIUtils.getContext(), "评价失败");
                                return;
                            }
                            try {
                                dismissProgressDialog();
                                clickFalg = false;
                                // On success the host activity is closed and the toast is shown
                                // through the application context.
                                getActivity().finish();
                                ShowDialogRelative.toastDialog(UIUtils.getContext(), "评价成功");
                            }  catch (Exception e) {
                                ShowDialogRelative.toastDialog(UIUtils.getContext(), "评价失败");
                                clickFalg = false;
                                e.printStackTrace();
                            }
                        }
                    });

                }
            });
        }catch (Exception e){
            // Reached if post_pic itself throws before any callback; the flag is cleared so send
            // works again.
            clickFalg = false;
            dismissProgressDialog();
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and detaches the send listener.
        unbinder.unbind();
    }

}
