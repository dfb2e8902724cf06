/*
 * Shows and edits the signed-in user's profile screen, filling name, sex, region, signature,
 * avatar and background image from values read through LoginSpUtils each time onresume runs.
 * Leaving through the back button or the back key stores the signature locally and posts it to the
 * user update endpoint. Changing the background runs as a chain: a storage permission check, a
 * picker limited to one image, Luban compression, a multipart upload, and then a second update
 * call that records the returned URL. The fields backurl, allSelectedPicture and mIsPhoto carry
 * state between these steps. In every reply handler, resultCode 4007 opens LoginActivity; in the
 * image chain, only 1001 counts as success.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.StringUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.firstinto.PermissionDialog;
import com.landario.zuogongjiao.app.module.personalcenter.feedback.SelectPictureActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.legacy.Luban;
import top.zibin.luban.legacy.OnCompressListener;

/**
 * Implements EasyPermissions.PermissionCallbacks so that the storage permission result reaches
 * onPermissionsGranted or onPermissionsDenied.
 */
public class PersonalDataActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = PersonalDataActivity.class.getSimpleName();
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_sign)
    EditText tvSign;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_region)
    TextView tvRegion;

    /**
     * Holds the URL returned by the upload. The no-argument updateUserInfo sends it and then
     * stores it; it stays empty until an upload succeeds.
     */
    String backurl = "";
    /**
     * Content type attached to the single file part of the upload request.
     */
    private final static MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    @BindView(R.id.image_background)
    ImageView bgPicture;

    /**
     * Request code given to the picker and matched again in onActivityResult.
     */
    private static final int REQUEST_PICK = 0;

    /**
     * Explanation popup shown next to the system permission prompt. It is created once in initData
     * and dismissed on either permission outcome.
     */
    private PermissionDialog mDialog;
    /**
     * goAlbum clears this list before every pick, so index 0 is the picked path. That path is read
     * both when uploading and after the server update succeeds.
     */
    private ArrayList<String> allSelectedPicture = new ArrayList<>();
    private ArrayList<String> selectedPicture = new ArrayList<>();
    private boolean mIsPhoto;

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.personal_oldest_block).setVisibility(View.GONE); // the oldest PersonalDataActivity's 退出登录
        // Built once here and reused by every later permission request.
        mDialog = new PermissionDialog(PersonalDataActivity.this, "坐公交请求获取存储权限", "点击弹窗中的授权后可以打开相册选择图片");
    }

    @Override
    protected void onresume(){
        super.onresume();


        // Sex mapping: "0" shows the female label, any other non-empty value (for example "1")
        // shows the male label, and an empty value shows the unknown label. The first setText is
        // always overwritten by one of these branches.
        String sex_data = LoginSpUtils.getString("sex", "");
        tvUserSex.setText(sex_data);
        if (!TextUtils.isEmpty(sex_data)) {
            if (sex_data.equals("0")) {
                tvUserSex.setText("女");
            } else {
                tvUserSex.setText("男");
            }
        } else {
            tvUserSex.setText("未知");
        }

        // Falls back to "中国" when no city is stored.
        String city = LoginSpUtils.getString("city", "中国");
        tvRegion.setText(city);


        String name = LoginSpUtils.getString("screen_name", "");
        // An empty stored name leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(name)) {
            tvUserName.setText(name);
        }


        String sign_data = LoginSpUtils.getString("sign", "");

        if (!TextUtils.isEmpty(sign_data)) {
            // A stored "0" is treated the same as no signature.
            if (sign_data.equals("0")){
                tvSign.setText("");
            }else {
                tvSign.setText(sign_data);
                // Puts the cursor at the end of the text, capped at 30. A 12-character signature
                // puts it at 12; a 45-character one puts it at 30.
                if (sign_data.length()>=30){
                    tvSign.setSelection(30);
                }else {
                    tvSign.setSelection(sign_data.length());
                }

            }

        } else {
            tvSign.setText("");
        }

        // Picasso shows the default avatar while loading and on error. The try/catch keeps an
        // exception here from skipping the background load below. An empty URL skips loading.
        try {
            String imageUrl = LoginSpUtils.getString("profile_image_url", "");
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso.with(this.context).load(imageUrl)
                        .error(R.drawable.thedefaultavatar)
                        .placeholder(R.drawable.thedefaultavatar)
                        .into(imageHead);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Reads the key that the no-argument updateUserInfo writes after a successful
            // background update.
            String imageUrl = LoginSpUtils.getString("backurl", "");
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso.with(this.context).load(imageUrl)
                        .error(R.drawable.login_bg)
                        .placeholder(R.drawable.login_bg)
                        .into(bgPicture);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key press goes through the save, send and finish sequence. The method
        // returns false for every key, including after finishing.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {
            // Same save-and-send sequence as the back button in onClick.
            String s = (tvSign.getText().toString() == null) ? "" : tvSign.getText().toString();
            LoginSpUtils.putString("sign", s);
            updateUserInfo(s);
            finish();
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }


    /**
     * Rows rl_user_sex, rl_user_name and rl_region open their own editing screens. rl_head starts
     * the background picture flow. Tapping the avatar opens HeadImageActivity.
     */
    @OnClick({R.id.back_btn, R.id.rl_user_sex, R.id.rl_user_name, R.id.rl_region, R.id.rl_head, R.id.image_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // The signature is written locally before the request is sent, so it is kept even
                // if the request fails. The request is not awaited: finish follows right away.
                String s = (tvSign.getText().toString() == null) ? "" : tvSign.getText().toString();
                LoginSpUtils.putString("sign", s);
                updateUserInfo(s);
                finish();
                break;
            case R.id.rl_user_sex:
                startActivity(new Intent(PersonalDataActivity.this, SexActivity.class));
                break;
            case R.id.rl_user_name:
                startActivity(new Intent(PersonalDataActivity.this, UserNameActivity.class));
                break;
            case R.id.rl_region:
                startActivity(new Intent(PersonalDataActivity.this, CityActivity.class));
                break;
            case R.id.rl_head:
                selectClick();
                break;
            case R.id.image_head:
                startActivity(new Intent(PersonalDataActivity.this, HeadImageActivity.class));
                break;
            default:
                break;
        }
    }



    /**
     * Posts the signature together with the stored userId, which defaults to "1" when none is
     * stored. Network failures are ignored, and the reply is only checked for resultCode 4007.
     */
    private void updateUserInfo(String s) {
        String Id = LoginSpUtils.getString("userId_1", "1");
        RequestBody body = new FormBody.Builder()
                .add("sign", s)
                .add("userId", Id).build();
        try {
            HttpUtils.post_k_v("http://app-server.example:10038//api/baseUser/updateByUserId", body, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // A body that is not JSON, or that has no resultCode, is only printed.
                        JSONObject ob = new JSONObject(response.body().string());
                        int resultCode = ob.getInt("resultCode");
                        if (resultCode == 4007) {
                            ToastUtils.showLongToast(PersonalDataActivity.this, ob.getString("errMsg"));
                            startActivity(new Intent(PersonalDataActivity.this, LoginActivity.class));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK) {
            // The picker returns its selection as a serializable list under
            // "intent_selected_picture".
            selectedPicture = (ArrayList<String>) data
                    .getSerializableExtra("intent_selected_picture");

            // An empty selection does nothing. Because goAlbum cleared allSelectedPicture, the
            // added path lands at index 0.
            if (!allSelectedPicture.contains(selectedPicture) && selectedPicture.size() > 0) {
                allSelectedPicture.add(selectedPicture.get(0));
                try {
                    mIsPhoto = data.getBooleanExtra("isPhoto", false);
                    if (mIsPhoto)
                        updateBackgroundPicture(new File(new URI("file://" + allSelectedPicture.get(0))));
                    else
                        updateBackgroundPicture(new File(new URI(allSelectedPicture.get(0))));
                } catch (Exception e) {
                    dismissProgressDialog();
                    ToastUtils.showShortToast(context, "无法加载此图片，请换一张图片");
                    e.printStackTrace();
                }


            }
        }

        // The base class also receives every result after this handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateBackgroundPicture(File file) {

        // When PhoneInfoUtil reports network type "0", a toast is shown and nothing is compressed
        // or uploaded.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
            return;
        }
        Log.i(TAG, "=====Luban====" + StringUtils.formatFileSize(file.length()));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = sdf.format(new Date());

        // The upload file name is "backurl" followed by the 14-digit yyyyMMddHHmmss timestamp and
        // ".jpg".
        String respath = "backurl" + date + ".jpg";
        // Effectively final copy so the anonymous listener can capture it.
        String finalRespath = respath;

        // Luban compresses with gear 3. launch() starts the work, and results come back through
        // the listener methods below.
        Luban.get(this)
                .load(file)
                .putGear(3)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The progress dialog opened here stays up until a failure path or the
                        // final update response dismisses it.
                        showProgressDialog(true, PersonalDataActivity.this);
                        ToastUtils.showLongToast(context, "正在上传图片，请稍后...");
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        Log.i(TAG, "=====Lubanfile压缩====" + StringUtils.formatFileSize(file.length()));
                        // A form with one part named "file" that carries the compressed image.
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM);

                        builder.addFormDataPart("file", finalRespath,
                                RequestBody.create(MEDIA_TYPE_PNG, file));
                        // Network callbacks switch to the UI thread with runOnUiThread before
                        // touching views, dialogs or toasts.
                        HttpUtils.post_pic("http://app-server.example:10038/api/common/uploadFile", builder.build(), new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        ToastUtils.showShortToast(context, "上传图片失败");
                                    }
                                });

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The body is read once, before the switch, and the string is
                                // captured for the UI thread.
                                final String responseStr = response.body().string();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            JSONObject ob = new JSONObject(responseStr);
                                            int resultCode = ob.getInt("resultCode");
                                            // This branch opens LoginActivity without dismissing
                                            // the progress dialog.
                                            if (resultCode == 4007) {
                                                ToastUtils.showLongToast(PersonalDataActivity.this, ob.getString("errMsg"));
                                                startActivity(new Intent(PersonalDataActivity.this, LoginActivity.class));
                                                return;
                                            }

                                            if (resultCode != 1001) {
                                                dismissProgressDialog();
                                                ToastUtils.showShortToast(context, ob.getString("errMsg"));
                                                return;
                                            }

                                            // The "model" field is taken as the uploaded file's
                                            // URL. The dialog stays open while the second request
                                            // stores it on the user record.
                                            backurl = ob.getString("model");
                                            ToastUtils.showLongToast(context, "正在上传图片，请稍后...");
                                            updateUserInfo();

                                        } catch (Exception e) {
                                            ToastUtils.showShortToast(context, "上传图片失败");
                                            dismissProgressDialog();
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                ToastUtils.showShortToast(context, "上传图片失败");
                            }
                        });

                    }
                }).launch();
    }


    /**
     * Second step of the background change: it posts backURL with the userId. Every response path
     * dismisses the progress dialog first.
     */
    private void updateUserInfo() {
        String Id = LoginSpUtils.getString("userId_1", "1");
        RequestBody body = new FormBody.Builder()
                .add("backURL", backurl)
                .add("userId", Id).build();
        try {
            HttpUtils.post_k_v("http://app-server.example:10038//api/baseUser/updateByUserId", body, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast(context, "上传图片失败");
                            dismissProgressDialog();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String responseStr = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                dismissProgressDialog();
                                JSONObject ob = new JSONObject(responseStr);
                                int resultCode = ob.getInt("resultCode");
                                if (resultCode == 4007) {
                                    ToastUtils.showShortToast(PersonalDataActivity.this, ob.getString("errMsg"));
                                    startActivity(new Intent(PersonalDataActivity.this, LoginActivity.class));
                                    return;
                                }
                                if (resultCode != 1001) {
                                    ToastUtils.showShortToast(context, ob.getString("errMsg"));
                                    return;
                                }
                                ToastUtils.showShortToast(context, "上传图片成功");
                                // Saves the server URL where onresume loads it through Picasso,
                                // while the local file is shown right away below.
                                LoginSpUtils.putString("backurl", backurl);
                                // Rebuilds the same URI that onActivityResult built, using
                                // mIsPhoto.
                                String uri = mIsPhoto
                                        ? "file://" + allSelectedPicture.get(0)
                                        : allSelectedPicture.get(0);
                                if (!TextUtils.isEmpty(uri)) {
                                    File file = new File(new URI(uri));
                                    // The local URI is saved under Config.backImageUri and
                                    // displayed only when the file exists. Otherwise the view
                                    // keeps its previous image, even though the server update
                                    // succeeded.
                                    if (file.exists()) {
                                        SPUtils.putString(Config.backImageUri, uri);
                                        bgPicture.setImageURI(Uri.parse(uri));
                                    }
                                }


                            } catch (Exception e) {
                                ToastUtils.showShortToast(context, "上传图片失败");
                                e.printStackTrace();
                            }
                        }
                    });

                }
            });
        } catch (Exception e) {
            // Handles an exception thrown by post_k_v itself, before any callback runs.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShortToast(context, "上传图片失败");
                    dismissProgressDialog();
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * directly go to album
     */
    private void goAlbum() {
        // Clearing the list before each pick makes index 0 the new selection. The picker receives
        // this empty list and a maximum of 1.
        allSelectedPicture.clear();
        Intent intent = new Intent();
        intent.setClass(this, SelectPictureActivity.class);
        Bundle b = new Bundle();
        b.putStringArrayList("allSelectedPicture", allSelectedPicture);

        b.putInt("intent_max_num", 1);

        intent.putExtras(b);


        // The list was just cleared, so this check holds and the picker opens.
        if (allSelectedPicture.size() < 2) {
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    private void selectClick() {
        // Both storage permissions must be granted before the picker opens.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            goAlbum();
        } else {
            requestPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void requestPermissions() {
        // The explanation popup is shown on top, and the system request follows with request code
        // 100.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(mDialog)
                .show();
        EasyPermissions.requestPermissions(this, "坐公交请求获取存储权限", 100, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    // EasyPermission的回调

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant closes the popup and opens the picker directly, with no second tap.
        mDialog.dismiss();
        goAlbum();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only closes the popup and opens nothing.
        mDialog.dismiss();
    }
}
