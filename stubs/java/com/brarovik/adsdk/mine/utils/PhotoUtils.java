// Stand-in for the Brarovik ad and game-box SDK: picks a photo from the camera (35091) or the gallery (35092) and reads the answer.
package com.brarovik.adsdk.mine.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class PhotoUtils {
    public static final int REQUEST_CAMERA = 35091;
    public static final int REQUEST_FILE = 35092;

    public static void openCameraPhoto(Activity activity, boolean video) {
        activity.startActivityForResult(new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public static void openFilePhoto(Activity activity, boolean video) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(video ? "video/*" : "image/*");
        activity.startActivityForResult(pick, REQUEST_FILE);
    }

    /** The picked files, or null when nothing was picked. */
    public static List<Uri> onFileResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_FILE)) {
            return null;
        }
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris.isEmpty() ? null : uris;
    }
}
