// Stand-in for Tiny (com.zxy.tiny): compresses a picture (file or content Uri) off the main thread: decodes
// it no larger than 1280 px on its long side and writes it as JPEG (quality 76) into the application's cache
// directory ("tiny"); the FileCallback is called on the main thread.
package com.zxy.tiny;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final int MAX_SIDE = 1280;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /**
     * Tiny's source also accepts file paths, files, bitmaps, byte arrays, streams and resource
     * ids. This stub takes only a Uri.
     */
    public Source source(Uri uri) {
        return new Source(uri);
    }

    public static class FileCompressOptions {
        public int quality = 76;
    }

    public final class Source {
        private final Uri uri;

        Source(Uri uri) {
            this.uri = uri;
        }

        public FileJob asFile() {
            return new FileJob(uri);
        }
    }

    public final class FileJob {
        private final Uri uri;
        private FileCompressOptions options = new FileCompressOptions();

        FileJob(Uri uri) {
            this.uri = uri;
        }

        public FileJob withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        public void compress(final FileCallback callback) {
            final FileCompressOptions opts = options;
            executor.execute(() -> {
                try {
                    final String out = compressNow(uri, opts);
                    main.post(() -> callback.callback(true, out, null));
                } catch (final Exception e) {
                    main.post(() -> callback.callback(false, null, e));
                }
            });
        }
    }

    /**
     * The Tiny library gets the Application from Tiny.getInstance().init(application). This stub
     * has no init and instead finds the current Application by reflection on ActivityThread
     * whenever it compresses.
     */
    private static Context application() throws ReflectiveOperationException {
        return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new java.io.FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private static String compressNow(Uri uri, FileCompressOptions options) throws Exception {
        Context context = application();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(context, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            throw new IOException("not a picture: " + uri);
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_SIDE) {
            float scale = MAX_SIDE / (float) longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File dir = new File(context.getCacheDir(), "tiny");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() % 100000 + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, os)) {
                throw new IOException("compression failed");
            }
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
