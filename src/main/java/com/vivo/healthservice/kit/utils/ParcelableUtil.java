/*
 * Converts Parcelable objects and typed lists to and from raw Parcel bytes, and reads such bytes
 * back from a file descriptor carried by BaseData. marshall pairs with unmarshall, and
 * marshallList pairs with unmarshallList. getData and getDataList read the whole descriptor into
 * memory before decoding.
 */
package com.vivo.healthservice.kit.utils;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.dbOperation.BaseData;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public final class ParcelableUtil {
    private static final String TAG = "ParcelableUtil";
    public static byte[] marshall(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    public static <T extends Parcelable> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
        return creator.createFromParcel(unmarshall(bytes));
    }

    public static Parcel unmarshall(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // Parcel.unmarshall leaves the position at the end of the data, so without rewinding the
        // creator would read nothing valid.
        parcel.setDataPosition(0); // This is extremely important!
        return parcel;
    }

    public static <T extends Parcelable> byte[] marshallList(List<T> list) {
        Parcel parcel = Parcel.obtain();
        // writeTypedList writes the list in the layout that createTypedArrayList expects in
        // unmarshallList.
        parcel.writeTypedList(list);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    public static <T> ArrayList<T> unmarshallList(byte[] bytes, Parcelable.Creator<T> creator) {
        return unmarshall(bytes).createTypedArrayList(creator);
    }

    public static <T extends Parcelable> T getData(BaseData baseData, Parcelable.Creator<T> creator) {
        VLog.d(TAG, "getData,baseData:" + baseData);
        T result = null;
        try {
            // len only sizes the read buffer; reading continues to the end of the stream
            // regardless of it.
            int len = baseData.getDataLength();
            ParcelFileDescriptor pfd = baseData.getPfd();
            if (pfd == null) {
                return null;
            }
            FileDescriptor fileDescriptor = pfd.getFileDescriptor();
            FileInputStream fis = new FileInputStream(fileDescriptor);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The buffer is len bytes when 0 < len < 1024, otherwise 1024. For example, len 300
            // gives 300, while len 5000 or 0 gives 1024. A negative len throws here and, like any
            // failure, is caught and yields null.
            byte[] gb = new byte[len >= 1024 || len == 0 ? 1024 : len];
            int hasread = 0;
            while ((hasread = fis.read(gb)) != -1) {
                bos.write(gb, 0, hasread);
            }
            fis.close();
            result = ParcelableUtil.unmarshall(bos.toByteArray(), (Parcelable.Creator<T>) creator);
        } catch (Exception e) {
            VLog.e(TAG, "getData error", e);
        }
        // Reached after success or a caught failure, but not after the early null-pfd return.
        baseData.close();
        return result;
    }

    /**
     * Performs the same read as getData, then decodes a list written by marshallList; unlike
     * getData, it does not close baseData.
     */
    public static <T extends Parcelable> ArrayList<T> getDataList(BaseData baseData, Parcelable.Creator<T> creator) {
        VLog.d(TAG, "getDataList,baseData:" + baseData);
        ArrayList<T> result = null;
        try {
            int len = baseData.getDataLength();
            ParcelFileDescriptor pfd = baseData.getPfd();
            if (pfd == null) {
                return null;
            }
            FileDescriptor fileDescriptor = pfd.getFileDescriptor();
            FileInputStream fis = new FileInputStream(fileDescriptor);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] gb = new byte[len >= 1024 || len == 0 ? 1024 : len];
            int hasread = 0;
            while ((hasread = fis.read(gb)) != -1) {
                bos.write(gb, 0, hasread);
            }
            fis.close();
            result = ParcelableUtil.unmarshallList(bos.toByteArray(), creator);
        } catch (Exception e) {
            VLog.e(TAG, "getDataList error", e);
        }
        return result;
    }
}
