/*
 * Extension functions that load an image from a resource id, Uri, File or string path into an
 * ImageView. Most of them build a Glide chain of asDrawable, load, optional RequestOptions and
 * into. Most variants attach an error drawable through RequestOptions.error. Others add a
 * rounded-corner transform sized from dp_10 or a circle crop. The String load overload is the only
 * one that can switch to Coil, and it builds a fresh ImageLoader with its own OkHttp client and
 * disk cache on every call. The loadBig functions defer the request with post, skip the memory
 * cache and decode as RGB_565.
 */
package com.landario.zuogongjiao.app.ext

import android.net.Uri
import android.widget.ImageView

import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.util.CoilUtils

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.util.NetUtils

import java.io.File

fun ImageView.load(resId: Int, err: Int = R.drawable.ic_product_replace1) {
    // Glide.with(context) ties the request to the lifecycle of the view's context.
    Glide.with(context)
        .asDrawable()
        .load(resId)
        .into(this)
}
fun ImageView.load(uri: Uri, err: Int = R.drawable.ic_product_replace1) {
    Glide.with(context)
        .asDrawable()
        .load(uri)
        .into(this)
}
fun ImageView.loadWithGlide(resId: String? = "", err: Int = R.drawable.ic_product_replace1) {
    var option = RequestOptions().error(err)
    Glide.with(context)
        .asDrawable()
        .load(resId)
        .apply(option)
        .into(this)
}

// https addresses are loaded with Coil, everything else with Glide
fun ImageView.load(resId: String? = "", err: Int = R.drawable.ic_product_replace) {
    if (resId?.startsWith("https") == true) {
        // The client is built from NetUtils' client plus CoilUtils' default disk cache under the
        // application context, so responses cached by one call can serve later calls.
        val client =
            NetUtils.getUnsafeOkHttpClient().newBuilder().cache(CoilUtils.createDefaultCache(MyApplication.mContext)).build()
        // availableMemoryPercentage(0.2) gives the memory cache a fifth of the memory available to
        // the app, and all three cache policies are switched on.
        val loader = ImageLoader.Builder(MyApplication.mContext)
            .availableMemoryPercentage(0.2)
            .memoryCachePolicy(CachePolicy.ENABLED)//内存
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .okHttpClient { client }//自定义OkHttpClient
            .build()

        // Targeting this view means Coil sets the view's drawable itself when the request
        // finishes.
        val request = ImageRequest.Builder(context)
            .data(resId)
            .target(this)
            .also {
                it.crossfade(true)
                it.error(err)
                it.listener(object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {
                    }
                    // Failures are only logged with the URL and the message, because Coil already
                    // shows the err drawable that was set through it.error.
                    override fun onError(request: ImageRequest, throwable: Throwable) {
                        LogUtils.eTag("Coil", "下载图片出错!$resId , ${throwable.message}")
                        throwable.printStackTrace()
                    }
                    override fun onStart(request: ImageRequest) {
                    }
                    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
                    }
                })
            }.build()
        // enqueue returns at once, so the view is updated later rather than during this call.
        loader.enqueue(request)
    } else {
        // Glide.with here uses the application context, so this request is not tied to any
        // Activity lifecycle, unlike the other functions.
        val option = RequestOptions().error(err)
        Glide.with(MyApplication.mContext)
            .load(resId)
            .apply(option)
            .into(this)
    }
}

/**
 * No RequestOptions are applied, so no error drawable is set on failure.
 */
fun ImageView.loadNullErr(resId: String? = "") {
    Glide.with(context)
        .asDrawable()
        .load(resId)
        .into(this)
}

fun ImageView.loadNullErrRounded(file: String? = "", err: Int = R.mipmap.banner) {
    // getDimension returns pixels and toInt truncates them, so a radius of 27.5f becomes 27.
    var option = RequestOptions.bitmapTransform(
        RoundedCorners(
            resources.getDimension(R.dimen.dp_10).toInt()
        )
    ).error(err)
    Glide.with(context)
        .asDrawable()
        .load(file)
        .apply(option)
        .into(this)
}

fun ImageView.loadCircleCrop(uri: Uri, err: Int = R.mipmap.iv_search_address) {
    // circleCrop center-crops the loaded image and masks it to a circle.
    var option = RequestOptions().error(err).circleCrop()
    Glide.with(context)
        .asDrawable()
        .load(uri)
        .apply(option)
        .into(this)
}

fun ImageView.loadCircleCrop(path: String, err: Int = R.drawable.ic_product_replace1) {
    var option = RequestOptions().error(err).circleCrop()
    Glide.with(context)
        .asDrawable()
        .load(path)
        .apply(option)
        .into(this)
}

fun ImageView.loadCircleCrop(file: File, err: Int = R.mipmap.iv_search_address) {
    var option = RequestOptions().error(err).circleCrop()
    Glide.with(context)
        .asDrawable()
        .load(file)
        .apply(option)
        .into(this)
}

/**
 * file may be null, and it is handed to Glide as a null model.
 */
fun ImageView.load(file: File?, err: Int = R.drawable.ic_product_replace1) {
    var option = RequestOptions().error(err)
    Glide.with(context)
        .asDrawable()
        .load(file)
        .apply(option)
        .into(this)
}

fun ImageView.loadRounded(file: String, err: Int = R.drawable.ic_product_replace1) {
    var option = RequestOptions.bitmapTransform(
        RoundedCorners(
            resources.getDimension(R.dimen.dp_10).toInt()
        )
    ).error(err)
    Glide.with(context)
        .asDrawable()
        .load(file)
        .apply(option)
        .into(this)
}

/**
 * Same as loadRounded, except that err has no default and callers must pass it.
 */
fun ImageView.loadRoundedAddErr(file: String, err: Int) {
    var option = RequestOptions.bitmapTransform(
        RoundedCorners(
            resources.getDimension(R.dimen.dp_10).toInt()
        )
    ).error(err)
    Glide.with(context)
        .asDrawable()
        .load(file)
        .apply(option)
        .into(this)
}

fun ImageView.loadBig(imageUrl: String?) {
    // post queues the request on the view's message queue, so it starts after work that is already
    // pending there.
    post {
        // Inside apply, this is the RequestBuilder, so this@loadBig is needed to reach the
        // ImageView.
        Glide.with(context).load(imageUrl).apply {
            // RGB_565 uses 2 bytes per pixel instead of 4, and skipping the memory cache lowers
            // memory use for large images. AUTOMATIC still lets Glide decide what to keep on disk.
            val requestOptions =
                RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            apply(requestOptions).into(this@loadBig)
        }
    }
}

fun ImageView.loadBigAndErr(imageUrl: String?, err: Int) {
    post {
        // Same as loadBig, with an error drawable added to the options.
        Glide.with(context).load(imageUrl).apply {
            val requestOptions =
                RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(err)
            apply(requestOptions).into(this@loadBigAndErr)
        }
    }
}

fun ImageView.loadBigAndErr(imageUrl: Int, err: Int) {
    post {
        // Same as the String overload, but it loads a resource id.
        Glide.with(context).load(imageUrl).apply {
            val requestOptions =
                RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(err)
            apply(requestOptions).into(this@loadBigAndErr)
        }
    }
}
