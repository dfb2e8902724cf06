/*
 * Starts the system camera or an image picker with startActivityForResult, using
 * CAMERA_REQUEST_CODE (200) and CHOOSE_PHOTO (100), and turns a returned image Uri into a file
 * path. For the camera, Android 10 and later get a new MediaStore row as the output Uri; older
 * versions get a file in the app's external pictures folder, shared through FileProvider with the
 * authority packageName plus ".fileprovider". mCameraUri and mCameraImagePath keep that target so
 * the caller's onActivityResult can find the photo. Picked images go through handleImageOnKitKat
 * or handleImageBeforeKitKat, which both end in getImagePath.
 */
package com.landario.zuogongjiao.app.util

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 *    desc   : 拍照、相册、相机
 */
class ShootPhotoUtils(val activity: Activity) {
    /**
     * 适配安卓Q
     */
    val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * 拍照后的路径File
     */
    var mCameraImagePath: String? = null

    /**
     * 拍照后的路径Uri
     */
    var mCameraUri: Uri? = null

    /**
     * 拍照请求码
     */
    val CAMERA_REQUEST_CODE = 200

    /**
     * 相册请求码
     */
    val CHOOSE_PHOTO = 100

    /**
     * 打开系统相机
     */
    fun openCamera() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        //判断是否有相机
        if (captureIntent.resolveActivity(activity.packageManager) != null) {
            var photoUri: Uri? = null
            // On Android 10 and later only mCameraUri is set; mCameraImagePath keeps whatever
            // value it had before.
            if (isAndroidQ) {
                // 适配 android 10
                photoUri = createImageUri()
            } else {
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                if (photoFile != null) {
                    mCameraImagePath = photoFile.absolutePath
                    photoUri = FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".fileprovider",
                        photoFile
                    )
                }
            }
            // mCameraUri is overwritten even with null; in that case no intent is started, so no
            // camera result comes back.
            mCameraUri = photoUri
            if (photoUri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                activity.startActivityForResult(captureIntent, CAMERA_REQUEST_CODE)
            }
        }
    }

    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
     */
    private fun createImageUri(): Uri? {
        val status = Environment.getExternalStorageState()
        return if (status == Environment.MEDIA_MOUNTED) {
            // Inserting empty values creates a new image row, in the internal collection when
            // external storage is not mounted; a null result means the camera is not started.
            activity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues()
            )
        } else {
            activity.contentResolver.insert(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                ContentValues()
            )
        }
    }

    /**
     * 创建保存图片的文件
     */
    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // Names are timestamps to the second with no extension, so two shots within the same
        // second get the same file name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!pictures.exists()) pictures.mkdir()
        // Only a path is built here; nothing is written until the camera app saves into it.
        val tempFile = File(pictures, timeStamp)
        // 存储不一定可用，需要检查挂载状态
        return if (Environment.MEDIA_MOUNTED == EnvironmentCompat.getStorageState(tempFile)) {
            tempFile
        } else {
            null
        }
    }

    /**
     * 打开系统相册
     */
    fun openAlbum() {
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.type = "image/*"
        activity.startActivityForResult(intent, CHOOSE_PHOTO)
    }

    /**
     * 获取图片路径
     */
    fun handleImageOnKitKat(data: Intent?): String? {
        // Stays null when there is no Uri or its kind is not handled below.
        var imagePath: String? = null
        val uri = data?.data
        if (uri != null) {
            if (DocumentsContract.isDocumentUri(activity, uri)) {
                //如果是document类型的uri，则通过document id处理
                val docId = DocumentsContract.getDocumentId(uri)
                if ("com.android.providers.media.documents" == uri.authority) {
                    // For a media document id such as "image:42", the part after the colon, 42,
                    // gives the selection "_id=42" on the external images table.
                    val id = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1]
                    // 解析出数字格式的id
                    val selection = MediaStore.Images.Media._ID + "=" + id
                    imagePath =
                        getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    // A "raw:" id carries the file path. Other non-numeric ids leave the path null.
                    val downloadId = docId.toLongOrNull()
                    if (docId.startsWith("raw:")) {
                        imagePath = docId.substring(4)
                    } else if (downloadId != null) {
                        // A numeric id such as 1234 is appended to the public downloads Uri, which
                        // is then queried without a selection.
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads//public_downloads"),
                            downloadId
                        )
                        imagePath = getImagePath(contentUri, null)
                    }
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                //如果是content类型的uri，则使用普通方式处理
                imagePath = getImagePath(uri, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                //如果是file类型的uri，直接获取图片路径即可
                imagePath = uri.path
            }
        }
        return imagePath
    }

    fun handleImageBeforeKitKat(data: Intent?): String? {
        // Queries the returned Uri directly, without the document-id handling of
        // handleImageOnKitKat.
        return getImagePath(data?.data, null)
    }

    /**
     * Returns the DATA column of the first row only, or null when the Uri or cursor is null or
     * there are no rows; the cursor is closed whenever one was returned.
     */
    private fun getImagePath(externalContentUri: Uri?, selection: String?): String? {
        var path: String? = null
        if (externalContentUri != null) {
            val cursor = activity.contentResolver.query(externalContentUri, null, selection, null, null)
            if (cursor != null) {
                val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (cursor.moveToFirst()) {
                    path = cursor.getString(columnIndex)
                }
                cursor.close()
            }
        }
        return path
    }
}
