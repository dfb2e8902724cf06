/*
 * Downloads an image through Glide on a new thread, copies the file to a given path and records
 * that path in preferences.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class GlideUtils {
    /**
     * 功 能: 保存图片到本地
     */
    public static void saveImgToLocal(final Context context,
                                      final String photoUrl, final String savePath) {
        // Returns as soon as the thread starts, and callers get no completion callback.
        LogUtil.e("----------saveImgToLocal-------"+savePath);
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    final FutureTarget<File> mIntoBitmap = Glide.with(context)
                            .load(photoUrl)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    // Blocks until Glide finishes downloading, which is why this runs off the
                    // calling thread.
                    File file = mIntoBitmap.get();
                    FileUtils.copy(file, savePath, true);
                    LogUtil.e("----------saveImgToLocal---success----");

                    // Written only after the copy call returns. On ExecutionException or
                    // InterruptedException the stored path stays as it was.
                    SPUtils.putString("ADV_DATE_SPLASH_IMG_LOC",savePath);

                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
}
