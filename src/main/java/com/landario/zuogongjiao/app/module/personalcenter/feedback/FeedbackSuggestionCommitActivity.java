/*
 * A feedback form for the user: a feedback type chosen by radio button, a required message, an
 * optional contact and up to two pictures picked in SelectPictureActivity. Submitting checks the
 * message and the network, sets clickFalg to block repeat taps, and shows a progress dialog. With
 * no pictures it goes straight to commitInfo. Otherwise gzip compresses each picture with Tiny
 * into fileMap, and the last successful compression triggers commitInfo. Both paths reach
 * commitInfo through a handler message with what == 1. commitInfo posts a multipart form and
 * finishes the screen only on a parsed success flag. Picking pictures needs storage permission,
 * requested with code 100 behind an explanatory popup.
 */
package com.landario.zuogongjiao.app.module.personalcenter.feedback;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CommitInfoBean;
import com.landario.zuogongjiao.app.common.adapter.EvaluatePicAdapter;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.firstinto.PermissionDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FeedbackSuggestionCommitActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_bus_title)
    TextView title;
    /**
     * Content type given to every attached file part, whatever format the compressed output
     * actually has.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    @BindView(R.id.suggestion_edt_phonenum)
    EditText mSuggestionEdtPhonenum;
    @BindView(R.id.suggestion_tv_commit)
    TextView mSuggestionTvCommit;
    @BindView(R.id.suggestion_edt_sugges)
    EditText mSuggestionEdtSugges;
    @BindView(R.id.gridview)
    GridView mGridview;
    @BindView(R.id.suggestion_radio_Group)
    RadioGroup mSuggestionRadioGroup;
    private PermissionDialog permissionDialog;
    /**
     * Request code for the picture picker; onActivityResult acts on any RESULT_OK without
     * comparing against it.
     */
    private static final int REQUEST_PICK = 0;
    private int position = -1;
    /**
     * Passed to the adapter's constructor in initData, so adding to or removing from this list
     * changes what the grid shows once the adapter is set again.
     */
    private ArrayList<String> allSelectedPicture = new ArrayList<String>();      //最后需要提交的文件名数组，根据这个数组拼接所图片名称
    private ArrayList<String> selectedPicture = new ArrayList<String>();         //选择图片返回的文件名数组
    private HashMap<String, File> map = new HashMap<>();
    private EvaluatePicAdapter mAdapter;
    /**
     * Paths of the compressed files from the current submit round. gzip and onClick clear it
     * before each round, and commitInfo uploads exactly what it holds.
     */
    private ArrayList<String> fileMap = new ArrayList<>();
    private boolean mIsPhoto;

    /**
     * Runs on the main thread from the handler. It reads the form, builds the multipart body and
     * starts the upload; every failure path clears clickFalg and dismisses the progress dialog so
     * the user can submit again.
     */
    private void commitInfo() {
        try {
            int type = 1;
            int id = mSuggestionRadioGroup.getCheckedRadioButtonId();

            // If no radio button is checked, the id is -1 and type keeps its default of 1. For
            // example, checking suggestion_error sends feedback_type "2".
            switch (id) {
                case R.id.suggestion_commend:
                    type = 1;
                    break;
                case R.id.suggestion_error:
                    type = 2;
                    break;
                case R.id.suggestion_other:
                    type = 3;
                    break;
            }
            String contents = mSuggestionEdtSugges.getText().toString().trim();
            String phone = mSuggestionEdtPhonenum.getText().toString().trim();
            // When the login store lacks these keys, both the user name and the user id are sent
            // as "1".
            String screenName = LoginSpUtils.getString("screen_name", "1");
            String userId = LoginSpUtils.getString("userId_1", "1");
            MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Every attachment goes under the same field name "mFile", one part per file, so two
            // pictures give two "mFile" parts.
            for (int i = 0; i < fileMap.size(); i++) {
                File file = new File(fileMap.get(i));
                requestBody.addFormDataPart("mFile", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            }
            requestBody
                    .addFormDataPart("userid", userId)
                    .addFormDataPart("username", screenName)
                    .addFormDataPart("contactinfo", phone).addFormDataPart("content", contents)
                    .addFormDataPart("feedback_type", "" + type).addFormDataPart("v", PhoneInfoUtil.getVersionName(context))
                    .addFormDataPart("citycode", SPUtils.getString("CityCode", ""));


            HttpUtils.post_pic("https://ebus.transit.example/ebus-custom//suggestion/addSuggest", requestBody.build(), new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    dismissProgressDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clickFalg = false;
                            ToastUtils.showShortToast(context, getResources().getString(R.string.timeout_net));
                        }
                    });
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Cleared as soon as any response arrives, before parsing, so a rejected
                    // submission can be retried.
                    clickFalg = false;
                    CommitInfoBean parsed = null;
                    try {
                        // An unreadable body or JSON that does not fit leaves parsed null, and the
                        // UI branch below treats that the same as a reply with success false.
                        final String result = response.body().string();
                        parsed = new Gson().fromJson(result, CommitInfoBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final CommitInfoBean mCommitInfoBean = parsed;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only an explicit success closes the screen; otherwise the form stays
                            // filled in for another attempt.
                            if (mCommitInfoBean != null && mCommitInfoBean.success) {
                                ToastUtils.showShortToast(UIUtils.getContext(), "反馈成功");
                                dismissProgressDialog();
                                finish();
                            } else {
                                dismissProgressDialog();
                                ToastUtils.showShortToast(UIUtils.getContext(), "反馈失败");
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            clickFalg = false;
            dismissProgressDialog();
            ToastUtils.showShortToast(this, "反馈失败");
            e.printStackTrace();
        }
    }

    /**
     * Created during activity construction, so it runs on the main looper. Message 1 is the single
     * entry to commitInfo, used both by the no-picture path and by the last compression callback.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    commitInfo();
                    Log.i("111111111111", "=====2222222222222222222====");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * True from the moment a submit starts until a failure path or a response clears it; while
     * true, further taps on the commit button do nothing.
     */
    private boolean clickFalg = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        permissionDialog = new PermissionDialog(this, "坐公交请求获取存储权限", "点击下面弹窗中的授权可以读取相册");
        title.setText("反馈建议");
        mAdapter = new EvaluatePicAdapter(context, allSelectedPicture);
        mGridview.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mSuggestionTvCommit.setOnClickListener(this);
        mAdapter.setAddClickListener(new EvaluatePicAdapter.AddClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // The add cell always goes through the permission check before the picker can
                // open.
                selectClick();
            }
        });
        mAdapter.setRemoveClickListener(new EvaluatePicAdapter.RemoveClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // Removes by the grid position the adapter reports, then sets the adapter again so
                // the grid rebuilds from the shortened list.
                allSelectedPicture.remove(position);
                mGridview.setAdapter(mAdapter);
            }
        });
    }

    /**
     * Without storage permission on API 23 and above, it shows the explanation popup and requests
     * the permission with code 100, then returns. The picker then opens from
     * onRequestPermissionsResult. Below API 23 without the permission it does nothing.
     */
    private void selectClick() {
        int checkPermission = ContextCompat.checkSelfPermission(UIUtils.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.TranslateFromTop)
                        .asCustom(permissionDialog).show();
                AndPermission.with(this)
                        .requestCode(100)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .send();
            }
            return;
        } else {
            Intent intent = new Intent();
            intent.setClass(UIUtils.getContext(), SelectPictureActivity.class);
            Bundle bundle = new Bundle();
            // The current selection goes to the picker so it can show what is already chosen.
            bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
            bundle.putInt("intent_max_num", 2);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.suggestion_tv_commit:
                // A message that is empty after trimming blocks the submit; the contact field may
                // stay empty.
                if (!mSuggestionEdtSugges.getText().toString().trim().isEmpty()) {
                    String networkType = PhoneInfoUtil.getNetworkType(context);
                    // Network types "0" and "1" both stop the submit, with a no-network toast and
                    // a poor-network toast respectively.
                    if (networkType.equals("0")) {
                        ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
                        return;
                    } else if (networkType.equals("1")) {
                        ToastUtils.showShortToast(context, "您的网络环境较差，请换个网络环境");
                        return;
                    }
                    if (!clickFalg) {
                        clickFalg = true;
                        showProgressDialog(false, this);
                        // Without pictures, fileMap is cleared so compressed paths from an earlier
                        // failed round are not uploaded.
                        if (0 >= allSelectedPicture.size()) {
                            fileMap.clear();
                            Message message = Message.obtain();
                            message.what = 1;
                            handler.sendMessage(message);
                        } else {
                            ToastUtils.showLongToast(context, "正在压缩图片，请稍后...");
                            gzip();
                        }
                    }
                } else {
                    ToastUtils.showShortToast(context, "请填写想法或建议");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Successful compressions in the current round. A failed picture never increments it, so the
     * count never reaches the selection size and no upload starts from that round.
     */
    int compressedCount = 0;

    private void gzip() {
        String networkType = PhoneInfoUtil.getNetworkType(this.context);
        if (networkType.equals("0")) {
            ToastUtils.showShortToast(this.context, this.getResources().getString(R.string.nonet_toast));
            return;
        }
        fileMap.clear();
        // Both are reset so a retry after a failed round starts from zero.
        compressedCount = 0;
        for (int i = 0; i < allSelectedPicture.size(); i++) {
            try {
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // The list holds plain file paths, turned into file URIs for Tiny.
                final Uri uri = Uri.parse("file://" + allSelectedPicture.get(i));
                Tiny.getInstance().source(uri).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        // With two pictures, the first success makes the count 1 and the second
                        // makes it 2, which equals the list size and sends message 1 to start the
                        // upload.
                        if (isSuccess) {
                            fileMap.add(outfile);
                            compressedCount++;
                            if (compressedCount == allSelectedPicture.size()) {
                                Message message = Message.obtain();
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        } else {
                            // Clears the submit guard so the user can try again.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    clickFalg = false;
                                    dismissProgressDialog();
                                    ToastUtils.showShortToast(context, "图片解析失败");
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                clickFalg=false;
                dismissProgressDialog();
                ToastUtils.showShortToast(this, "图片解析失败");
                e.printStackTrace();
            }
        }
    }


    /**
     * A denied request only closes the explanation popup; the picker does not open.
     */
    @PermissionNo(100)
    public void sayNo() {
        permissionDialog.dismiss();
    }

    @Override
    @PermissionYes(100)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionDialog.dismiss();
        if (grantResults.length > 0) {
            if (requestCode == 100 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setClass(this, SelectPictureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
                intent.putExtras(bundle);
                if (allSelectedPicture.size() < 2) {
                    startActivityForResult(intent, REQUEST_PICK);
                }
            } else {
                //用户没有读取相册的权限
                ToastUtils.showShortToast(context, "请开启存储权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Merges the returned paths into the selection and skips any already present. For example,
        // [a] plus a returned [a, b] gives [a, b].
        if (resultCode == RESULT_OK) {
            selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            mIsPhoto = data.getBooleanExtra("isPhoto", false);
            for (String selectedPic : selectedPicture) {
                if (!allSelectedPicture.contains(selectedPic)) {
                    allSelectedPicture.add(selectedPic);
                    mGridview.setAdapter(mAdapter);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the list shared with the adapter when the screen goes away.
        allSelectedPicture.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_suggestion_commit;
    }
}
