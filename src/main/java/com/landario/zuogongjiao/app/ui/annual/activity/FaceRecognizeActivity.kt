/*
 * Takes one front-camera photo and sends it for face verification against the card id passed in
 * the launching intent. initView opens the front camera, matches its preview rotation to the
 * display and wires the button to a capture; the picture callback rotates the image, writes it to
 * disk and starts compression on a worker thread. When compression reports all files done, the
 * first result is re-encoded to PNG bytes, turned into Base64 and passed to the view model. Its
 * success or failure callback stores a boolean result and finishes the activity. The camera is
 * released after the capture and on destroy.
 */
package com.landario.zuogongjiao.app.ui.annual.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Surface
import androidx.activity.viewModels
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.databinding.ActivityFaceRecongnizeBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.annual.viewmodel.FaceRecognizeViewModel
import com.landario.zuogongjiao.app.util.Base64
import com.landario.zuogongjiao.app.util.TimeUtils
import com.landario.zuogongjiao.app.widget.Preview
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.concurrent.thread
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class FaceRecognizeActivity : BaseDbActivity<ActivityFaceRecongnizeBinding>() {
    private val mViewModel: FaceRecognizeViewModel by viewModels()
    private var mCardId: String =""
    private var mCamera: Camera? = null

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.activity = this
        // When the extra is missing, calling toString on the nullable String yields the text
        // "null" rather than a null value.
        mCardId = intent.getStringExtra("cardId").toString()
        val preview = Preview(this, mDatabind.surfaceView)
        mDatabind.frameLayout.addView(preview)
        try {
            val cameraId = CameraManager.getFrontCameraId()
            mCamera = Camera.open(cameraId)
            mCamera?.let {
                setCameraDisplayOrientation(this, cameraId, it)
                preview.setCamera(mCamera)
            }


        } catch (e: RuntimeException) {
            // Camera.open throws RuntimeException when the camera cannot be opened; mCamera then
            // stays null and every later mCamera?. call does nothing.
            e.printStackTrace()
        }
        mDatabind.tvSuccess.setOnClickListener {
            takeFrontPhoto()
        }
    }

    override fun layoutId(): Int = R.layout.activity_face_recongnize

    override fun onResume() {
        super.onResume()
    }
    override fun onDestroy() {
        mCamera?.release()
        super.onDestroy()
    }

    override fun createObserver() {
        // One variable is shared by both observers, so dismiss closes the popup made by the most
        // recent show; each show builds a new popup.
        var dialog: LoadingPopupView? = null
        mViewModel.loadingChange.showDialog.observeInActivity(this) {
            dialog = XPopup.Builder(this)
                .asLoading()
            dialog?.show()
        }
        mViewModel.loadingChange.dismissDialog.observeInActivity(this) {
            dialog?.dismiss()
        }
    }

    override fun showLoading(message: String) {


    }

    override fun dismissLoading() {

    }

    /**
     * Converts the display rotation to degrees and combines it with the sensor mounting angle to
     * get the preview rotation.
     */
    private fun setCameraDisplayOrientation(
        activity: Activity, cameraId: Int, camera: Camera
    ) {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val rotation: Int = activity.windowManager.defaultDisplay.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
            Surface.ROTATION_0 -> degrees = 0
        }
        var result: Int
        //设置预览方向，使之与视频方向一致
        //前置
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // A front sensor mounted at 270 on a display at rotation 0 gives (270+0)%360 = 270,
            // then (360-270)%360 = 90; the second step undoes the mirroring of the front preview.
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360
        } else {  //后置
            // A back sensor at 90 with the display at 90 gives (90-90+360)%360 = 0.
            result = (info.orientation - degrees + 360) % 360
        }
        //为了正常显示预览画面，影像的方向使之与设备一致，
        camera.setDisplayOrientation(result)
    }


    private fun takeFrontPhoto() {
        try {
            // Only the fourth argument, the JPEG callback, is set, so onPictureTaken receives JPEG
            // bytes.
            mCamera?.takePicture(null, null, null, object : MyPicCallback() {})
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inner so the callback can reach mCamera and the activity's path and compression helpers.
     */
    open inner class MyPicCallback : Camera.PictureCallback {
        private val TAG = this.javaClass.simpleName

        /**
         * The image is always turned by 270 degrees, whatever the display rotation at capture
         * time.
         */
        override fun onPictureTaken(data: ByteArray, camera: Camera) {
            //根据拍照所得的数据创建位图
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            //创建一个位置矩阵对象
            val matrix = Matrix()
            //设置旋转角度
            matrix.preRotate(270f)
            //生成新的位图
            val rotatedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
            )

            // The fixed name means each capture overwrites the previous PNG.
            val saveFile = File(
                getLubanImagePath(),
                ("image" + ".png")
            )

            try {
                val fileOutputStream = FileOutputStream(saveFile)
                rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Compression and the later network call start on a new thread; only the PNG is handed
            // on.
            thread {
                compressPhotos(listOf(saveFile))
            }


            // A second copy, named by the current timestamp, is written as JPEG; nothing below
            // reads it.
            val myCaptureFile = File(
                getLubanImagePath(),
                (TimeUtils.getCurrentTimeStamp().toString() + ".jpg")
            )
            try {
                val fos = FileOutputStream(myCaptureFile)
                //压缩bitmap到输出流中
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                // Recycled only after both writes, since compressing a recycled bitmap fails.
                rotatedBitmap.recycle()
                fos.close()
                Log.i(TAG, "拍摄成功！")
            } catch (e: Exception) {
                Log.e(TAG, "拍摄失败")
                e.printStackTrace()
            } finally {
                // Ends the camera session after each capture, whether or not the JPEG write
                // succeeded.
                mCamera?.stopPreview()
                mCamera?.release()
            }
        }
    }

    private fun getLubanImagePath(): String {
        // From Android Q on, the app's own external Pictures folder is used and an empty string is
        // returned when it is unavailable; older versions use a luban/image folder on external
        // storage, created if missing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val pic = MyApplication.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
            pic ?: ""
        } else {
            val path =
                Environment.getExternalStorageDirectory().toString() + File.separator + "luban" + File.separator + "image/"
            val file = File(path)
            if (!file.exists()) {
                val drect = file.mkdirs()
                LogUtils.dTag("OK", "创建文件夹，$drect")
            }
            path
        }

    }

    private fun compressPhotos(files: List<File>) {
        // Collects compressed files as Luban reports them, so completion is known by count.
        val mFiles=ArrayList<File>()
        Luban.with(this@FaceRecognizeActivity)
            .load(files)
            .ignoreBy(100)
            .setTargetDir(getLubanImagePath())
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(index: Int, compressFile: File) {
                    mFiles.add(compressFile)
                    // Proceeds only once every input has succeeded; with the single file passed
                    // from onPictureTaken, the first success triggers it.
                    if(mFiles.size==files.size){
                        LogUtils.dTag(
                            "OK",
                            "压缩图片成功!," + files.map {
                                it.absolutePath
                            }
                        )
                        //将第一张图片转为base64传递给后台人脸识别
                        fileToBitmap(mFiles.first().absolutePath)?.let {
                            val bytes = getBytesFromBitmap(it)
                            val base64 = encodeToBase64(bytes)
                            mViewModel.verifyFace(mCardId,base64, "image/jpeg", {
                                val result = intent.putExtra("result", true)
                                // -1 is Activity.RESULT_OK, so the caller sees OK in both branches
                                // and must read the boolean "result" extra.
                                setResult(-1, result)
                                finish()
                            }, {
                                val x = intent.putExtra("result", false)
                                setResult(-1, x)
                                finish()
                            })

                        }

                    }
                }

                override fun onError(index: Int, e: Throwable?) {
                    // A failed compression shows a toast and never reaches verification.
                    Toaster.show("压缩图片失败")
                    e?.printStackTrace()
                }
            }).launch()
    }


    /**
     * Returns null instead of throwing when the file cannot be opened or decoded.
     */
    fun fileToBitmap(filePath: String): Bitmap? {
        return try {
            val fis: FileInputStream = FileInputStream(filePath)
            BitmapFactory.decodeStream(fis)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }




    /**

     *
     *bitmap转为字节数组
     * @param bitmap
     * @return
     *
     */
    private fun getBytesFromBitmap(bitmap: Bitmap): ByteArray {
        val byteArrayOS = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 10 has no effect on the output.
        bitmap.compress(
            Bitmap.CompressFormat.PNG, 10, byteArrayOS
        )
        return byteArrayOS.toByteArray()
    }


    /**

     * 功能：对byte[]进行BASE64编码

     * @param bytes 需要编码的数据，编码前的原始数据

     * @return 名称：编码后字符串
     */

    private fun encodeToBase64(bytes: ByteArray): String {
        var baseStr= Base64.encode(bytes)
        baseStr=baseStr.replace("[\\s*\t\n\r]", "");//去换行
        return  baseStr
    }

}
