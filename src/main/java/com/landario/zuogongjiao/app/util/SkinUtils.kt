/*
 * Loads resources from an external skin package at the path in outputDir and looks up colors,
 * drawables and mipmaps in it by name. getSkinResources builds a Resources object over that
 * archive, and the Resources extensions are then called on it. Each extension resolves the name
 * against the package name read from the archive, can fall back to the app's own resource of the
 * same name, and turns any failure into null. The app view model's styleState gates both steps.
 * The remaining functions copy a bundled skin out of assets, and check for or delete the file at
 * outputDir.
 */
package com.landario.zuogongjiao.app.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.ext.loge
import com.landario.zuogongjiao.app.base.getAppViewModel
import com.landario.zuogongjiao.app.content.AppState

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

object SkinUtils {

    //皮肤包路径
    var outputDir = ""

    /**
     * 获取皮肤包[Resources]
     */

    fun getSkinResources(context : Context): Resources? {
        // Only the LISTING state yields skin resources, while the getters below refuse only the
        // DELIST state.
        return if (getAppViewModel().styleState != AppState.LISTING){
            null
        }else{
            try {
                val assetManager  =  AssetManager::class.java.newInstance()
                // addAssetPath is not public API, so it is looked up by reflection and made
                // accessible; if it is missing or the call fails, the Throwable branch logs and
                // returns null.
                val addAssetPath = assetManager::class.java.getDeclaredMethod("addAssetPath", String ::class.java)
                addAssetPath.isAccessible = true
                addAssetPath.invoke(assetManager,outputDir)
                // Reusing the context's display metrics and configuration makes density and locale
                // qualifiers in the skin resolve as they do for the app.
                Resources(assetManager,context.resources.displayMetrics,context.resources.configuration)
            }catch (e: Throwable){
                loge("skinResources获取失败","skinResources")
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * 获取皮肤包内颜色资源
     */

    fun Resources.getSkinColor(context: Context, colorName: String, hasSystemResource: Boolean = false): Int? {
        // Meant to be called on the Resources from getSkinResources, so a name such as "main_bg"
        // is resolved as a color inside the skin's package.
        return if (getAppViewModel().styleState == AppState.DELIST){
            null
        }else{
            try {
                val identifier = getIdentifier(colorName, "color", getPackName(outputDir))
                // Zero means the skin has no such color; with hasSystemResource the app's own
                // color of that name is used, and if the app lacks it too, ContextCompat throws
                // and the catch returns null.
                if (identifier == 0){
                    if (hasSystemResource){
                        ContextCompat.getColor(context, getSystemResourceId( colorName, "color"))
                    }else{
                        null
                    }
                }else{
                    getColor(identifier, null)
                }
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * 获取皮肤包内Drawable资源
     */
    fun Resources.getSkinDrawable(context: Context, drawableName: String, hasSystemResource: Boolean = false): Drawable? {
        // Same lookup and fallback as getSkinColor, for the drawable type.
        return if (getAppViewModel().styleState == AppState.DELIST){
            null
        }else{
            try {
                val identifier = getIdentifier(drawableName, "drawable", getPackName(outputDir))
                if (identifier==0){
                    if (hasSystemResource){
                        ContextCompat.getDrawable(context, getSystemResourceId(drawableName, "drawable"))
                    }else{
                        null
                    }
                }else{
                    getDrawable(identifier, null)
                }
            } catch (e: Throwable) {
               null
            }
        }
    }

    /**
     * 获取皮肤包内Mipmap资源Drawable
     */
    fun Resources.getMipmap(context: Context, mipmapName: String, hasSystemResource: Boolean = false): Drawable? {
        // Same as getSkinDrawable, but looks in the mipmap type.
        return if (getAppViewModel().styleState == AppState.DELIST){
            null
        }else{
            try {
                val identifier = getIdentifier(mipmapName, "mipmap", getPackName(outputDir))
                if (identifier == 0){
                    if (hasSystemResource){
                        ContextCompat.getDrawable(context, getSystemResourceId(mipmapName, "mipmap"))
                    }else{
                        null
                    }
                }else{
                    getDrawable(identifier, null)
                }
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * 获取皮肤包内Mipmap资源id
     */
    fun Resources.getMipmapResource( mipmapName: String, hasSystemResource: Boolean = false): Int? {
        // Returns an id rather than a value: a skin id only resolves through this skin Resources,
        // while the fallback is an app id, which is 0 when the app has no such mipmap.
        return if (getAppViewModel().styleState == AppState.DELIST){
            null
        }else{
            try {
                val identifier = getIdentifier(mipmapName, "mipmap", getPackName(outputDir))
                if (identifier == 0){
                    if (hasSystemResource){
                        getSystemResourceId(mipmapName, "mipmap")
                    }else{
                        null
                    }
                }else{
                    identifier
                }
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * 获取同名原生资源ID
     */

    private fun getSystemResourceId(value: String, defType: String): Int {
        // Looks the name up in the application's own resources and package; getIdentifier returns
        // 0 when the name is absent rather than throwing.
        return BaseApplication.getInstance().resources.getIdentifier(value, defType, BaseApplication.getInstance().packageName)
    }

    /**
     * 获取包名
     */

    private fun getPackName(path: String):String{
        // Parses the archive at path on every call; if it cannot be read as a package, the app's
        // own package name is used, so lookups then search for the app's resource names.
        return BaseApplication.getInstance().packageManager.getPackageArchiveInfo(path,PackageManager.GET_ACTIVITIES)?.run {
            applicationInfo.packageName
        }?: BaseApplication.getInstance().packageName
    }


    /**
     * Copy skin file
     */
    fun copy(context: Context) {
        try {
            // Streams the bundled asset skins/national.skin into filesDir/national.skin,
            // overwriting any existing file; any error is swallowed, so the caller gets no signal
            // of failure.
            val inputStream: InputStream = context.assets.open("skins/national.skin")
            val fileOut = File(context.filesDir, "national.skin")
            val out: OutputStream = FileOutputStream(fileOut)
            val buffer = ByteArray(4096)
            var flag: Int
            // read returns -1 at end of stream, which ends the loop; only the bytes actually read
            // are written.
            while (inputStream.read(buffer).also { flag = it } >= 0) {
                out.write(buffer, 0, flag)
            }
            out.flush()
            out.close()
            inputStream.close()
        } catch (e: Throwable) {
            // Do nothing
        }
    }

    /**
     * 删除皮肤文件
     */

    fun deleteSkinFile() {
        try {
            val skinFile = File(outputDir)
            // A missing file is not an error, and any failure while deleting is only printed.
            if (skinFile.exists()) {
                skinFile.delete()
            }
        }catch (e:Throwable){
            e.printStackTrace()
        }
    }

    fun hasFile(): Boolean {
        // Any exception while checking counts as no file.
        return try {
            File(outputDir).exists()
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

}
