/*
 * Collects a problem report in which the user picks a top-level problem type, toggles tags loaded
 * for that type, writes a description, and can attach up to three pictures and a phone number
 * before submitting. On start the presenter loads the type list, the first type becomes the
 * default, and its tags are requested. Later type choices arrive as EventBus ModelBean events.
 * Pictures are added through a storage-permission check and SelectPictureActivity, whose result is
 * merged into allSelectedPicture. Submit validates the tag selection and description, then either
 * sends at once or compresses every picture with Tiny and sends multipart parts after all
 * compressions succeed.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.ProblemtypeListBean;
import com.landario.zuogongjiao.app.common.adapter.EvaluatePicAdapter1;
import com.landario.zuogongjiao.app.common.adapter.FlowAdapter;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.MyAddTextChangedListener;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.view.FlowLayoutManager;
import com.landario.zuogongjiao.app.common.view.SpaceItemDecoration;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.ProblemFeedbackContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.module.firstinto.PermissionDialog;
import com.landario.zuogongjiao.app.module.personalcenter.feedback.SelectPictureActivity;
import com.landario.zuogongjiao.app.presenter.ProblemFeedbackPresenterImp;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the MVP view that the presenter calls back with load and submit results, and as the
 * EasyPermissions callback target for the storage request made in selectClick.
 */
public class ProblemFeedbackActivity extends MvpActivity<ProblemFeedbackContract.ProblemFeedbackPresenter> implements ProblemFeedbackContract.ProblemFeedbackView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.my_service_back)
    ImageView myServiceBack;
    @BindView(R.id.et_problem)
    EditText etProblem;
    @BindView(R.id.tv_number_words)
    TextView tvNumberWords;
    @BindView(R.id.tv_number_photo)
    TextView tvNumberPhoto;
    @BindView(R.id.gridview)
    GridView mGridview;
    @BindView(R.id.suggestion_tv_commit)
    TextView suggestionTvCommit;
    @BindView(R.id.flow_recycleview)
    RecyclerView flow_recycleview;
    @BindView(R.id.tv_problem_type)
    TextView tv_problem_type;
    @BindView(R.id.tv_xing)
    TextView tv_xing;
    @BindView(R.id.problem_type)
    LinearLayout problemType;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.ll_tag)
    LinearLayout ll_tag;

    /**
     * The grid adapter is built on the allSelectedPicture list itself, so changes to that list
     * show once the adapter is set on the grid again.
     */
    private EvaluatePicAdapter1 mAdapter;
    private List<String> mFlowLayoutStrings = new ArrayList<>();
    private FlowAdapter mFlowAdapter;
    /**
     * Holds the top-level problem types; only this bean is handed to ProblemFeedbackListActivity.
     */
    private ProblemtypeListBean mProblemtypeListBean;
    /**
     * Holds the tags of the current type; their isSelect flags are changed in place by the flow
     * click handler and read by sendProblem to build the joined tag text.
     */
    private ProblemtypeListBean mProblemtypeListBean1;
    private ArrayList<String> allSelectedPicture = new ArrayList<>();//所有已经选中的图片
    private ArrayList<String> selectedPicture = new ArrayList<>();//本次选中的图片
    private boolean mIsPhoto;
    private static final int REQUEST_PICK = 0;
    private PermissionDialog mDialog;
    /**
     * Both storage permissions are checked before opening the picker and requested together with
     * request code 100.
     */
    private String[] mPermissioins = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Id of the current top-level type, taken from the first loaded type and then from each
     * ModelBean event.
     */
    private int secectId;
    /**
     * Text of the current top-level type, which differs from the local description in sendProblem
     * that joins the selected tags.
     */
    private String desciption;
    /**
     * Paths of compressed pictures, added in the order the Tiny callbacks finish.
     */
    private ArrayList<String> fileMap = new ArrayList<>();
    /**
     * Blocks a second submit while one is in progress. It is set before the upload starts and
     * cleared on network or compression failure and when the submission returns.
     */
    private boolean clickFalg = false;//点击提交的标记

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_feedback;
    }

    int i = 0;
    /**
     * Counts successful compressions in the current gzip run and is reset at its start.
     */
    private int j = 0;
    @Override
    public void initData(Bundle savedInstanceState) {
        mDialog = new PermissionDialog(ProblemFeedbackActivity.this,"坐公交请求获取存储权限","选择授权可以打开相册");
        // Registration lets getSelectProblem receive type choices; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mvpPresenter.attachView(this);
        // The success callback picks the first type and chains a request for its tags.
        mvpPresenter.getSelectProblemTypeList();
        initRecycleView();
        initGridView();
        initEvent();
    }

    private void initRecycleView() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(ProblemFeedbackActivity.this, true);
        flow_recycleview.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(ProblemFeedbackActivity.this, 10)));
        flow_recycleview.setLayoutManager(flowLayoutManager);
        mFlowAdapter = new FlowAdapter(flow_recycleview, R.layout.flowrecycleview_tv);
        flow_recycleview.setAdapter(mFlowAdapter);

        // Keeps "其他" exclusive: it can be the only selected tag, while the other tags toggle
        // freely among themselves.
        mFlowAdapter.setOnItemClickListeer(new FlowAdapter.ItemClickListeer() {
            @Override
            public void onItemViewClick(int position) {
                // Tapping an already selected "其他" clears it and hides the tv_xing marker.
                if("其他".equals(mProblemtypeListBean1.model.get(position).desciption) && mProblemtypeListBean1.model.get(position).isSelect==true){
                    mProblemtypeListBean1.model.get(position).isSelect=false;
                    tv_xing.setVisibility(View.GONE);
                }else if("其他".equals(mProblemtypeListBean1.model.get(position).desciption) && mProblemtypeListBean1.model.get(position).isSelect!=true){
                    tv_xing.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mProblemtypeListBean1.model.size(); i++) {
                        if(i==position){
                            mProblemtypeListBean1.model.get(i).isSelect=true;
                        }else{
                            mProblemtypeListBean1.model.get(i).isSelect=false;
                        }
                    }
                } else{
                    tv_xing.setVisibility(View.GONE);
                    if(mProblemtypeListBean1.model.get(position).isSelect==true){
                        mProblemtypeListBean1.model.get(position).isSelect=false;
                    }else{
                        mProblemtypeListBean1.model.get(position).isSelect=true;
                    }
                    for (ProblemtypeListBean.ModelBean modelBean : mProblemtypeListBean1.model) {
                        if("其他".equals(modelBean.desciption)){
                            modelBean.isSelect=false;
                        }
                    }
                }
                //刷新适配器
                mFlowAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initEvent() {
        etProblem.addTextChangedListener(new MyAddTextChangedListener(){
            @Override
            protected void onTextChangeListener(String s) {
                String s1 = s.toString();
                // When the text is longer than 200 characters the counter is not updated and keeps
                // its last value.
                if (s1.length() > 200) {
                    return;
                }
                tvNumberWords.setText(s1.length() + "/200");
            }
        });
    }

    private void initGridView() {
        mAdapter = new EvaluatePicAdapter1(ProblemFeedbackActivity.this, allSelectedPicture);

        mGridview.setAdapter(mAdapter);

        mAdapter.setAddClickListener(new EvaluatePicAdapter1.AddClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                selectClick();
            }
        });

        mAdapter.setRemoveClickListener(new EvaluatePicAdapter1.RemoveClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // Removes the path at the tapped position from the shared list, then sets the
                // adapter again so the grid rebuilds from the shortened list.
                allSelectedPicture.remove(position);
                tvNumberPhoto.setText(allSelectedPicture.size() + "/3");
                mGridview.setAdapter(mAdapter);
            }
        });
    }

    private void selectClick() {
        //先判断有没有权限
        if (EasyPermissions.hasPermissions(this, mPermissioins)) {
            //有权限，弹出选图界面
            Intent intent = new Intent();
            intent.setClass(UIUtils.getContext(), SelectPictureActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
            bundle.putInt("intent_max_num",3);//可选的图片数量
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_PICK);
        } else {
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.TranslateFromTop)
                    .asCustom(mDialog)
                    .show();
            //无权限，申请权限
            EasyPermissions.requestPermissions(this, "坐公交请求获取存储权限",
                    100, mPermissioins);
        }
    }

    @OnClick({R.id.my_service_back, R.id.suggestion_tv_commit,R.id.problem_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_service_back:
                finish();
                break;
            case R.id.problem_type:
                // The list screen opens only after the types have loaded and at least one exists.
                if(mProblemtypeListBean!=null && mProblemtypeListBean.model.size()!=0){
                    Intent intent = new Intent(ProblemFeedbackActivity.this,ProblemFeedbackListActivity.class);
                    intent.putExtra("mProblemtypeListBean",mProblemtypeListBean);
                    startActivity(intent);
                }
                break;
            case R.id.suggestion_tv_commit:
                sendProblem();
                break;
        }
    }

    private void sendProblem() {
        String userId = Config.getUserId();
        // Submission goes ahead only when a user id exists and secectId is not negative; otherwise
        // the tap does nothing.
        if(secectId >= 0 && !TextUtils.isEmpty(userId)){
            String comment = etProblem.getText().toString().trim();
            // Manufacturer and model are joined with no separator.
            String version_model = Build.MANUFACTURER + Build.MODEL;
            String version_sdk = Build.VERSION.RELEASE;//版本号
            String mVersionStr = "";
            try {
                // If the package lookup fails, the version stays an empty string and the
                // submission still continues.
                mVersionStr = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String phoneNum = etPhoneNum.getText().toString().trim();
            // While a submission is in progress, another tap returns quietly after the fields are
            // read.
            if(clickFalg){
                return;
            }
            String description = "";

            // Joins the selected tag texts with commas and strips the trailing comma, so selected
            // tags "A" and "B" give "A,B," and then "A,B".
            if(mProblemtypeListBean1 != null && mProblemtypeListBean1.model!=null && mProblemtypeListBean1.model.size()>0){
                for (ProblemtypeListBean.ModelBean modelBean : mProblemtypeListBean1.model) {
                    if(modelBean.isSelect == true){
                        description += modelBean.desciption + ",";
                    }
                }
                if(!TextUtils.isEmpty(description)){
                    description = description.substring(0,description.length()-1);
                }
            }
            // At least one tag is required unless the top-level type is "其他", for which the tag
            // row is hidden.
            if(TextUtils.isEmpty(description) && !"其他".equals(desciption)){
                ToastUtils.showShortToast(this, "请选择遇到的问题");
                return;
            }

            // With type "其他", the trimmed description is required and must have at least 5
            // characters.
            if("其他".equals(desciption)){
                if(TextUtils.isEmpty(comment)){
                    ToastUtils.showShortToast(this, "请填写问题描述");
                    return;
                }else if (!TextUtils.isEmpty(comment) && comment.length() < 5){
                    ToastUtils.showShortToast(this, "问题描述至少5个字");
                    return;
                }
            }else{
                // For other types, the 5-character minimum applies only when "其他" is the single
                // selected tag, since it can't be combined with other tags.
                if("其他".equals(description)){
                    if(comment.length() < 5){
                        ToastUtils.showShortToast(this, "问题描述至少5个字");
                        return;
                    }
                }
            }
            // The flag and the progress dialog are set before the async work so that a second tap
            // is blocked.
            clickFalg = true;
            showProgressDialog(true,ProblemFeedbackActivity.this);
            // With pictures, the request goes through compression and sendProblemFeedback; without
            // pictures it goes straight to sendProblemFeedback1 with no files. The city code
            // defaults to empty in both cases.
            if(allSelectedPicture.size()>0){
                gzip(desciption,userId,version_model,version_sdk,mVersionStr,phoneNum,comment,description);
            }else if(allSelectedPicture.size() == 0){
                mvpPresenter.sendProblemFeedback1(secectId+"",desciption,userId,version_model,version_sdk, mVersionStr,LoginSpUtils.getString("screen_name",""),phoneNum+"",description,SPUtils.getString("CityCode", ""),comment);
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names, and the parameter values are what gets
     * sent.
     */
    private void gzip(String desciption,String userId,String version_model,String version_sdk,String mVersionStr,String phoneNum,String comment,String description) {
        // When the network-type check returns "0", it hides the progress dialog, clears the flag,
        // shows the no-network toast and sends nothing.
        if(PhoneInfoUtil.getNetworkType(UIUtils.getContext()).equals("0")){
            dismissProgressDialog();
            clickFalg = false;
            ToastUtils.showShortToast(context,getResources().getString(R.string.nonet_toast));
            return;
        }
        // Clearing the old output paths and the counter keeps a retry from sending files from an
        // earlier attempt.
        fileMap.clear();
        j = 0;
        // Starts one asynchronous compression per picture, and the callbacks may finish in any
        // order.
        for (int i = 0; i < allSelectedPicture.size(); i++) {
            try{
                Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
                //添加文件进行压缩
                Tiny.getInstance().source(Uri.parse("file://" + allSelectedPicture.get(i))).asFile().withOptions(fileCompressOptions).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess) {
                            fileMap.add(outfile);
                            j++;
                            // Only the callback that brings j up to the picture count builds the
                            // request. With three pictures, the third success makes j equal 3 and
                            // triggers the send.
                            if (j == allSelectedPicture.size()) {
                                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                                int size = allSelectedPicture.size();
                                if (size != 0) {
                                    for (String s : fileMap) {
                                        File file =new File(s);
                                        // Each compressed file becomes a form part named "files"
                                        // that uses the file's own name.
                                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                        builder.addFormDataPart("files",file.getName(),requestBody);
                                    }
                                }
                                MultipartBody requestBody = builder.build();
                                // The presenter receives the list of parts, not the built body.
                                List<MultipartBody.Part> parts = requestBody.parts();
                                mvpPresenter.sendProblemFeedback(parts,secectId+"",desciption,userId,version_model,version_sdk, mVersionStr,LoginSpUtils.getString("screen_name",""),phoneNum+"",description,SPUtils.getString("CityCode", ""),comment);
                            }
                            clickFalg = false;
                        }else {
                            clickFalg = false;
                            dismissProgressDialog();
                            ToastUtils.showShortToast(context,"图片解析失败");
                        }
                    }
                });
            }catch (Exception e){
                dismissProgressDialog();
                clickFalg = false;
                ToastUtils.showShortToast(context,"图片解析失败");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; returned paths are merged into the existing list,
        // and duplicates are skipped.
        if (resultCode == RESULT_OK) {
            selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            mIsPhoto = data.getBooleanExtra("isPhoto", false);
            for (String s : selectedPicture) {
                if (!allSelectedPicture.contains(s)) {
                    allSelectedPicture.add(s);
                    // The adapter is set again after each added path so the grid shows it.
                    mGridview.setAdapter(mAdapter);
                }
            }
            //显示图片数量
            tvNumberPhoto.setText(allSelectedPicture.size() + "/3");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptying the list passed to the adapter drops the selections along with the screen.
        allSelectedPicture.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ProblemFeedbackContract.ProblemFeedbackPresenter createPresenter() {
        return new ProblemFeedbackPresenterImp();
    }

    @Override
    public void setPresenter(ProblemFeedbackContract.ProblemFeedbackPresenter presenter) {
        mvpPresenter = presenter;
    }

    @Override
    public void getSelectProblemTypeListSuccess(String data) {
        try{
            // The first type becomes the default and its tags are requested. An empty or malformed
            // list throws, the error is only logged, and the defaults stay unset.
            mProblemtypeListBean = new Gson().fromJson(data,ProblemtypeListBean.class);
            secectId = mProblemtypeListBean.model.get(0).id;
            desciption = mProblemtypeListBean.model.get(0).desciption;
            tv_problem_type.setText(mProblemtypeListBean.model.get(0).desciption);
            mvpPresenter.getSelectByTagId(mProblemtypeListBean.model.get(0).id+"");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getSelectProblemTypeListFail(String msg) {
        LogUtil.e(msg);
    }

    @Override
    public void getSelectByTagIdSuccess(String data) {
        try{
            LogUtil.e(data);
            mFlowLayoutStrings.clear();
            // Replacing the tag bean discards earlier tag selections whenever the tags are
            // reloaded.
            mProblemtypeListBean1 = new Gson().fromJson(data,ProblemtypeListBean.class);
            final List<ProblemtypeListBean.ModelBean> model = mProblemtypeListBean1.model;
            LogUtil.e(model.size()+"");

            mFlowAdapter.updateData(model);
        }catch (Exception e){
            LogUtil.e("shibai");
            e.printStackTrace();
        }
    }

    @Override
    public void getSelectByTagIdFail(String msg) {
    }

    @Override
    public void sendProblemFeedbackSuccess(String str) {
        try{
            dismissProgressDialog();
            clickFalg = false;
            JSONObject jsonObj = new JSONObject(str);
            // A reply without errMsg or success throws, and the catch shows the resubmit toast.
            String string1 = jsonObj.getString("errMsg");
            boolean success = jsonObj.getBoolean("success");
            // A false success shows the server's errMsg and keeps the screen open; true shows a
            // success toast and closes it.
            if(success == false){
                ToastUtils.showShortToast(this, string1);
            }else{
                ToastUtils.showShortToast(this, "提交成功");
                finish();
            }
        }catch (Exception e){
            dismissProgressDialog();
            ToastUtils.showShortToast(this, "提交失败,请重新提交");
            e.printStackTrace();
        }
    }

    @Override
    public void sendProblemFeedbackFail(String msg) {
        dismissProgressDialog();
        clickFalg = false;
        ToastUtils.showShortToast(this, "提交失败,请重新提交");
    }

    /**
     * Runs on the main thread. Choosing "其他" hides the tag row and requests no tags, while any
     * other type shows the row and loads its tags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectProblem(ProblemtypeListBean.ModelBean event) {
        //event代表勾选的选项对象
        if("其他".equals(event.desciption)){
            ll_tag.setVisibility(View.GONE);
        }else{
            ll_tag.setVisibility(View.VISIBLE);
            mvpPresenter.getSelectByTagId(event.id+"");
        }
        //更新选择的内容
        secectId = event.id;
        desciption = event.desciption;
        tv_problem_type.setText(event.desciption);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // After the grant, the picker opens only while fewer than 3 pictures are selected.
        mDialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(ProblemFeedbackActivity.this, SelectPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
        intent.putExtras(bundle);
        if(allSelectedPicture.size() < 3){
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        mDialog.dismiss();
        // Only when a permission is permanently denied does it point the user to the system
        // settings; a plain denial just closes the rationale dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("坐公交需要获取你的存储权限")
                    .setRationale("你可以到设置页面授权存储权限!")
                    .build().show();
        }
    }
}
