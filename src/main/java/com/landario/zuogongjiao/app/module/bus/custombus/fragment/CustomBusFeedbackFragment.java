/*
 * Lets a user report a custom-bus problem: pick a type, write a description, attach up to three
 * pictures, give a phone number and submit through the presenter. initData attaches the presenter
 * and requests the problem types, whose callback fills two index-aligned lists used by the type
 * picker and by sendProblem. Pictures come from SelectPictureActivity, opened after a
 * storage-permission check, and are merged in onActivityResult. sendProblem validates the input,
 * sets the clickFalg guard and a progress dialog, then either submits directly or goes through
 * gzip, which compresses each picture before one multipart upload.
 */
package com.landario.zuogongjiao.app.module.bus.custombus.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.ProblemtypeListBean;
import com.landario.zuogongjiao.app.common.adapter.EvaluatePicAdapter1;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.view.dialog.SelectStationDialog;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.CustomBusFeedbackFragmentContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpFragment;
import com.landario.zuogongjiao.app.module.firstinto.PermissionDialog;
import com.landario.zuogongjiao.app.module.personalcenter.feedback.SelectPictureActivity;
import com.landario.zuogongjiao.app.presenter.CustomBusFeedbackFragmentPresenterImpl;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class CustomBusFeedbackFragment extends MvpFragment<CustomBusFeedbackFragmentContract.CustomBusFeedbackFragmentPresenter> implements CustomBusFeedbackFragmentContract.CustomBusFeedbackFragmentView, EasyPermissions.PermissionCallbacks {
    /**
     * 多图选择
     */
    private static final int REQUEST_PICK = 0;
    @BindView(R.id.frag_custom_bus_feedback_type)
    TextView feedback_type;//问题类型
    @BindView(R.id.frag_custom_bus_feedback_inp)
    EditText feedback_inp;//输入框
    @BindView(R.id.frag_custom_bus_feedback_inp_number)
    TextView feedback_inp_number;//输入框字数
    @BindView(R.id.frag_custom_bus_feedback_photo_gridview)
    GridView feedback_photo_gridview;//图片框
    @BindView(R.id.frag_custom_bus_feedback_photo_number)
    TextView feedback_photo_number;//图片框个数
    @BindView(R.id.frag_custom_bus_feedback_phone)
    EditText feedback_phone;//反馈手机号
    /**
     * Absolute file paths of the chosen pictures, shared by the grid adapter, the picker intent
     * and gzip; the count labels measure it against 3.
     */
    private ArrayList<String> allSelectedPicture = new ArrayList<>();
    private EvaluatePicAdapter1 mAdapter;
    /**
     * Blocks repeat submissions while one is in progress. It is set in sendProblem and cleared on
     * the offline check, on compression callbacks, on compression errors and on submission results.
     */
    private boolean clickFalg = false;
    /**
     * typeList holds the descriptions shown in the picker dialog and typeModelList the matching
     * beans; both are filled in step, so one index refers to the same type in each.
     */
    private ArrayList<String> typeList = new ArrayList<>();
    private List<ProblemtypeListBean.ModelBean> typeModelList = new ArrayList<>();
    /**
     * Index into both type lists. It starts at 0, so a submission made without opening the picker
     * uses the first loaded type.
     */
    int chooseTypeIndex = 0;
    private PermissionDialog mDialog;
    private boolean mIsPhoto;

    /**
     * 压缩图片
     */
    private int compressedCount = 0; // 已压缩数量
    /**
     * compressedCount and fileMap collect the asynchronous compression results. gzip resets both
     * before each run and uploads once the count reaches the number of selected pictures.
     */
    private ArrayList<String> fileMap = new ArrayList<>(); // 压缩后的图片文件


    public CustomBusFeedbackFragment() {
    }

    public static CustomBusFeedbackFragment newInstance() {
        return new CustomBusFeedbackFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_bus_feedback;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDialog = new PermissionDialog(activity, "坐公交需要获取存储权限", "同意授权要以读取读取相册和拍照。");
        // The presenter is attached before the problem-type request so the result callback can
        // reach this view.
        mvpPresenter.attachView(this);
        mvpPresenter.getSelectProblemTypeList();
        initView();
        initGridView();
        initListener();
    }

    private void initView() {

    }

    private void initListener() {
        feedback_inp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Past 200 characters the counter stops updating and keeps its last value; below
                // that it shows the current length, so 12 characters give "12/200".
                if (str.length() > 200) {
                    return;
                }
                feedback_inp_number.setText(str.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initGridView() {
        mAdapter = new EvaluatePicAdapter1(getActivity(), allSelectedPicture);
        feedback_photo_gridview.setAdapter(mAdapter);
        mAdapter.setAddClickListener(new EvaluatePicAdapter1.AddClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                selectClick();
            }
        });
        mAdapter.setRemoveClickListener(new EvaluatePicAdapter1.RemoveClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // The adapter is set again after the removal so the grid redraws from the
                // shortened list, and the label shows the new count, so removing one of three
                // pictures gives "2/3".
                allSelectedPicture.remove(position);
                feedback_photo_number.setText(allSelectedPicture.size() + "/3");
                feedback_photo_gridview.setAdapter(mAdapter);
            }
        });
    }

    private void selectClick() {
        // Without storage permission the explanation popup is shown and a request with code 100 is
        // made; the picker then opens from onPermissionsGranted instead of here.
        if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new XPopup.Builder(activity).
                    popupAnimation(PopupAnimation.TranslateFromTop)
                    .asCustom(mDialog)
                    .show();
            EasyPermissions.requestPermissions(this, "坐公交请求获取存储权限", 100, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        } else {
            Intent intent = new Intent();
            intent.setClass(UIUtils.getContext(), SelectPictureActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
            // The picker receives the current selection and a maximum of 3.
            bundle.putInt("intent_max_num", 3);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @OnClick({R.id.frag_custom_bus_feedback_commit, R.id.frag_custom_bus_feedback_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frag_custom_bus_feedback_commit:
                sendProblem();
                break;
            case R.id.frag_custom_bus_feedback_type:
                // The dialog lists typeList with chooseTypeIndex preselected; confirming stores
                // the chosen index and shows its text.
                SelectStationDialog dialog = new SelectStationDialog(getActivity(), "请选择问题类型", typeList, chooseTypeIndex, 0, 2);
                dialog.show();
                dialog.setOnSureListener(new SelectStationDialog.OnClickListener() {
                    @Override
                    public void onClick(String stati, int index) {
                        chooseTypeIndex = index;
                        feedback_type.setText(stati);
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Closes the explanation popup shown by selectClick before the picker opens.
        mDialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(getActivity(), SelectPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
        intent.putExtras(bundle);
        //已选图片不足3张时才打开选择
        if (allSelectedPicture.size() < 3) {
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        mDialog.dismiss();

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void stopLoad() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so RESULT_OK from any request merges pictures. Paths
        // already selected are skipped: [a, b] plus a returned [b, c] gives [a, b, c] and "3/3".
        switch (resultCode) {
            case Activity.RESULT_OK:
                ArrayList<String> listArray = (ArrayList<String>) data
                        .getSerializableExtra("intent_selected_picture");
                mIsPhoto = data.getBooleanExtra("isPhoto", false);
                for (String s : listArray) {
                    if (!allSelectedPicture.contains(s)) {
                        allSelectedPicture.add(s);
                        feedback_photo_gridview.setAdapter(mAdapter);
                    }
                }
                feedback_photo_number.setText(allSelectedPicture.size() + "/3");
                break;
        }
    }

    private void sendProblem() {
        String userId = Config.getUserId();
        // Without a logged-in user id the submit does nothing and shows no message.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String inp = feedback_inp.getText().toString().trim();
        String phone = feedback_phone.getText().toString().trim();
        // The in-progress flag is tested before validation, so a second tap during an upload shows
        // no toast.
        if (clickFalg) {
            return;
        }
        String tagId = "";
        String tagDesciption = "";
        if (TextUtils.isEmpty(inp)) {
            ToastUtils.showShortToast(getActivity(), "请填写问题描述");
            return;
        }
        // Descriptions shorter than 5 characters after trimming are rejected, so "abcd" shows the
        // minimum-length toast.
        if (!TextUtils.isEmpty(inp) && inp.length() < 5) {
            ToastUtils.showShortToast(getActivity(), "问题描述至少5个字");
            return;
        }
        // The bounds check covers a type list that is still empty or failed to load; in that case
        // tagId and tagDesciption are sent as empty strings.
        if (chooseTypeIndex < typeModelList.size() && typeModelList.get(chooseTypeIndex) != null) {
            ProblemtypeListBean.ModelBean bean = typeModelList.get(chooseTypeIndex);
            tagId = bean.id + "";
            tagDesciption = bean.desciption;
        }
        // The flag and progress dialog are set only after every check passes. They are cleared
        // later by gzip's error branches or by the presenter result callbacks.
        clickFalg = true;
        showProgressDialog(getActivity(), true);
        if (allSelectedPicture.size() > 0) {
            gzip(userId, phone, inp, tagId, tagDesciption);
        } else if (allSelectedPicture.size() == 0) {
            // With no pictures the feedback goes straight to the presenter with null parts, the
            // constant "1" and the saved CityCode, which defaults to empty.
            mvpPresenter.sendProblemFeedback(null, userId, inp, tagId, tagDesciption, "1", phone, SPUtils.getString("CityCode", ""));
        }
    }

    /**
     * 压缩图片后上传反馈
     */
    private void gzip(String userId, String phone, String inp, String tagId, String tagDesciption) {
        // A network type of "0" undoes the flag and progress dialog set by sendProblem before any
        // compression starts.
        if (PhoneInfoUtil.getNetworkType(UIUtils.getContext()).equals("0")) {
            dismissProgressDialog();
            clickFalg = false;
            ToastUtils.showShortToast(getActivity(), getResources().getString(R.string.nonet_toast));
            return;
        }
        // Both accumulators are reset so that results from an earlier attempt are not uploaded
        // again.
        fileMap.clear();
        compressedCount = 0;
        for (int i = 0; i < allSelectedPicture.size(); i++) {
            try {
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // Each stored path is turned into a file URI and compressed with default options,
                // and each picture reports through its own callback.
                Uri uri = Uri.parse("file://" + allSelectedPicture.get(i));
                Tiny.getInstance().source(uri).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess) {
                            fileMap.add(outfile);
                            compressedCount++;
                            // The upload runs when the count of successful compressions equals the
                            // number of selected pictures. With three pictures, the third success
                            // builds a form with three "files" parts named after the compressed
                            // files.
                            if (compressedCount == allSelectedPicture.size()) {
                                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                                if (allSelectedPicture.size() != 0) {
                                    for (String item : fileMap) {
                                        File file = new File(item);
                                        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                        builder.addFormDataPart("files", file.getName(), imageBody);
                                    }
                                }
                                List<MultipartBody.Part> parts = builder.build().parts();
                                mvpPresenter.sendProblemFeedback(parts, userId, inp, tagId, tagDesciption, "1", phone, SPUtils.getString("CityCode", ""));
                            }
                            clickFalg = false;
                        } else {
                            // A failed compression leaves the count short of the total, so this
                            // attempt uploads nothing.
                            clickFalg = false;
                            dismissProgressDialog();
                            ToastUtils.showShortToast(getContext(), "图片解析失败");
                        }
                    }
                });
            } catch (Exception e) {
                // An exception for one picture is reported, but the loop goes on with the
                // remaining pictures.
                dismissProgressDialog();
                clickFalg = false;
                ToastUtils.showShortToast(getActivity(), "图片解析失败");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getSelectProblemTypeListSuccess(String result) {
        // Parsed types are appended to both lists. A null or empty model list leaves them
        // unchanged, and parse errors are only printed.
        try {
            ProblemtypeListBean tmp = new Gson().fromJson(result, ProblemtypeListBean.class);
            if (tmp != null && tmp.model != null && !tmp.model.isEmpty()) {
                for (ProblemtypeListBean.ModelBean bean : tmp.model) {
                    typeModelList.add(bean);
                    typeList.add(bean.desciption);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSelectProblemTypeListFail(String errorString) {
    }

    @Override
    public void sendProblemFeedbackSuccess(String result) {
        try {
            dismissProgressDialog();
            clickFalg = false;
            // The flag and dialog are cleared first, so they are reset even when parsing fails
            // below. A missing errMsg or success key throws and leads to the failure toast.
            JSONObject jsonObject = new JSONObject(result);
            String errMsg = jsonObject.getString("errMsg");
            if (jsonObject.getBoolean("success")) {
                ToastUtils.showShortToast(getActivity(), "提交成功");
                // On success the host activity is finished, which closes this fragment with it.
                getActivity().finish();
            } else {
                ToastUtils.showShortToast(getActivity(), errMsg);
            }
        } catch (Exception e) {
            dismissProgressDialog();
            ToastUtils.showShortToast(getActivity(), "提交失败,请重新提交");
            e.printStackTrace();
        }

    }

    @Override
    public void sendProblemFeedbackFail(String errorString) {
        // Clears the same state as the success path so the user can submit again.
        dismissProgressDialog();
        clickFalg = false;
        ToastUtils.showShortToast(getActivity(), "提交失败,请重新提交");
    }

    @Override
    public void setPresenter(CustomBusFeedbackFragmentContract.CustomBusFeedbackFragmentPresenter presenter) {
        // Stores the given presenter in the field that every presenter call in this fragment uses.
        this.mvpPresenter = presenter;
    }

    @Override
    protected CustomBusFeedbackFragmentContract.CustomBusFeedbackFragmentPresenter createPresenter() {
        return new CustomBusFeedbackFragmentPresenterImpl();
    }
}
