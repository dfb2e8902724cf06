/*
 * Shows a bottom-anchored screen for choosing a square avatar image from the camera or the
 * gallery. A button tap checks the runtime permission it needs. If the permission is missing, it
 * shows an explanatory PermissionDialog popup and asks through EasyPermissions; otherwise it
 * launches the camera or the system picker. The camera writes to a file whose Uri is kept in mUri.
 * onActivityResult passes the returned image to cropRawPhoto, which starts UCrop for a 1:1 crop of
 * at most 350 by 350 pixels. When the crop result comes back, the screen returns its Uri string
 * under "uri" with RESULT_OK and closes.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import static android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.BaseApplication;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.EnvironmentState;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.module.firstinto.PermissionDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ChooseHeadDialog extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request codes 0xa0 (160) and 0xa1 (161) tell onActivityResult whether the picker or the
     * camera returned.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    /**
     * Upper bound, in pixels, for the crop output width and height, passed to withMaxResultSize.
     */
    private static int output_X = 350;
    private static int output_Y = 350;
    /**
     * File Uri handed to the camera app. It is set just before the launch and read back when
     * CODE_CAMERA_REQUEST returns.
     */
    private Uri mUri;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside the window finishes the activity, so it behaves like a dialog.
        this.setFinishOnTouchOutside(true);
        setContentView(R.layout.dialog_choose_head);
        // Both popups are built before any click can reach requestCamera or requestAlbum, which
        // show them.
        mCameraPermissionDialog = new PermissionDialog(this,"坐公交需要获取你的相机权限","点击下面弹窗可以授权打开可以用相机进行拍照");
        mSDPermissionDialog = new PermissionDialog(this,"坐公交需要获取你的存储权限","点击下面弹窗可以授权打开相册");

        ButterKnife.bind(this);
        Window window = getWindow();
        //去掉Dialog的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Full width, content height and bottom gravity make the window sit along the bottom edge
        // of the screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Directory for camera and crop files. From Android Q (API 29) it is the app's external
     * Pictures directory; before that it is an images folder at the root of external storage.
     */
    public String getAbsoluteFilePath() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return BaseApplication.getMyContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else {
            return Environment.getExternalStorageDirectory() + "/images";
        }
    }

    @OnClick({R.id.camera_btn, R.id.cancel_btn, R.id.photo_btn})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.camera_btn:
                // The camera needs only CAMERA here, while the gallery branch below needs both
                // storage permissions.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                    choseHeadImageFromCameraCapture();
                } else {
                    requestCamera();
                }

                break;

            case R.id.cancel_btn:
                finish();
                break;

            case R.id.photo_btn:
                if (EasyPermissions.hasPermissions(this,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    openAlbum();
                }else {
                    // 没有获取
                    requestAlbum();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 打开相册的
     */
    private void openAlbum() {
        // The picked image comes back under CODE_GALLERY_REQUEST as data.getData().
        Intent intent = new Intent(Intent.ACTION_PICK, EXTERNAL_CONTENT_URI);
        intent.setDataAndType(EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }


    /**
     * 用拍照的方式获取
     */

    private void choseHeadImageFromCameraCapture() {
        // EnvironmentState is checked first; hasSdcard below then checks the external storage
        // state again.
        if (!EnvironmentState.isMediaMounted()) {
            ToastUtils.showShortToast(this, "请检查您的sd是否安装正常");
            return;
        }
        try {
            if (hasSdcard()) {
                // The millisecond timestamp gives each capture its own file name, such as
                // 1712345678901.jpg.
                File file = new File(getAbsoluteFilePath(), System.currentTimeMillis() + ".jpg");
                //检查文件的存在，如果不存就创建文件
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //Android 7.0+的权限问题，所以这里需要判断
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content类型的Uri
                    mUri = FileProvider.getUriForFile(this, "com.landario.zuogongjiao.app.fileprovider", file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    // Before Android N, a plain file Uri is handed to the camera app.
                    mUri = Uri.fromFile(file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                }
                try {
                    // ActivityNotFoundException means no app handles the capture intent, which is
                    // reported with a toast.
                    startActivityForResult(intent, CODE_CAMERA_REQUEST);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShortToast(this, "摄像头未准备好");
                }
            } else {
                ToastUtils.showShortToast(this, "没有SDCard");
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(this, "出现异常");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is RESULT_CANCELED, so a cancelled camera, picker or crop step returns with no action.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            // 相册返回的数据
            case CODE_GALLERY_REQUEST:
                if (null != data) {
                    cropRawPhoto(data.getData());
                }
                break;
            case CODE_CAMERA_REQUEST:
                // The image is read from mUri, the file given to the camera app, not from data.
                cropRawPhoto(mUri);
                break;
            case UCrop.REQUEST_CROP:
                if (null != data) {
                    Uri resultUri = UCrop.getOutput(data);
                    if (null != resultUri) {
                        // The cropped file's Uri goes back as a String extra "uri", so the caller
                        // has to parse it.
                        setResult(Activity.RESULT_OK, new Intent().putExtra("uri", resultUri.toString()));
                        finish();
                    } else {
                        ToastUtils.showShortToast(UIUtils.getContext(), "图片无法加载");
                    }
                }
                break;
            // 截图出现异常
            case UCrop.RESULT_ERROR:
                if (null != data) {
                    Throwable cropError = UCrop.getError(data);
                    ToastUtils.showShortToast(this, cropError + "");
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writes the crop to a new timestamped JPEG in getAbsoluteFilePath() at quality 100, with a
     * 1:1 aspect ratio, a free-style frame and hidden bottom controls. start() opens UCrop, and
     * its result returns here under UCrop.REQUEST_CROP.
     */
    public void cropRawPhoto(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.my_location));
        options.setStatusBarColor(getResources().getColor(R.color.my_location));
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(true);
        String destinationFileName = System.currentTimeMillis() + ".jpg";
        File file = new File(getAbsoluteFilePath(), destinationFileName);
        UCrop.of(uri, Uri.fromFile(file)).withAspectRatio(1, 1).withMaxResultSize(output_X, output_Y).withOptions(options).start(this);
    }

    /**
     * Returns true only when the external storage state equals MEDIA_MOUNTED, so a read-only mount
     * counts as no card.
     */
    public boolean hasSdcard() {

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng session call is paired with the one in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private boolean startPermission() {
        boolean permissionGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.TranslateFromTop)
                        .asCustom(mCameraPermissionDialog)
                        .show();
                AndPermission
                        .with(this)
                        .requestCode(100)
                        .permission(Manifest.permission.CAMERA)
                        .send();
            }
        }
        return !permissionGranted;
    }
    /**
     * Shows the explanatory popup and the system request together. Code 100 lets
     * onPermissionsGranted resume the camera flow.
     */
    private void requestCamera() {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(mCameraPermissionDialog)
                .show();
        EasyPermissions.requestPermissions(this, "坐公交需要获取相机权限", 100, Manifest.permission.CAMERA);
    }

    private void requestAlbum() {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(mSDPermissionDialog)
                .show();

        // Code 101 requests read and write storage together.
        EasyPermissions.requestPermissions(this, "坐公交需要获取存储权限", 101, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 100 resumes the camera flow. Any other code, such as 101, opens the album.
        if (requestCode==100){
            choseHeadImageFromCameraCapture();
        }else {
            openAlbum();
        }
    }

    /**
     * Denial leaves the screen open and takes no further action.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Created in onCreate and shown by requestCamera and requestAlbum.
     */
    private PermissionDialog mCameraPermissionDialog;
    private PermissionDialog mSDPermissionDialog;
}
