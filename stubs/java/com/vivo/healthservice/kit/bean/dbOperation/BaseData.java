/* Stand-in for vivo Health Kit: data passed to or from the health service through a file descriptor. */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.vivo.healthservice.kit.utils.ParcelableUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class BaseData implements Parcelable {
    private ParcelFileDescriptor pfd;
    private int dataLength;
    private int paramsType;

    public BaseData() {
    }

    protected BaseData(Parcel in) {
        dataLength = in.readInt();
        paramsType = in.readInt();
        if (in.readInt() != 0) {
            pfd = ParcelFileDescriptor.CREATOR.createFromParcel(in);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dataLength);
        dest.writeInt(paramsType);
        if (pfd != null) {
            dest.writeInt(1);
            pfd.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
    }

    @Override
    public int describeContents() {
        return pfd != null ? CONTENTS_FILE_DESCRIPTOR : 0;
    }

    /** Writes the parcelled object to an unlinked temporary file and keeps its descriptor. */
    public void setMemoryData(Parcelable data) {
        setBytes(data == null ? null : ParcelableUtil.marshall(data));
    }

    /** Same as setMemoryData, for a typed list. */
    public <T extends Parcelable> void setMemoryDataList(List<T> list) {
        setBytes(list == null ? null : ParcelableUtil.marshallList(list));
    }

    private void setBytes(byte[] bytes) {
        close();
        if (bytes == null) {
            dataLength = 0;
            return;
        }
        try {
            File file = File.createTempFile("healthkit", ".data");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            file.delete();
            dataLength = bytes.length;
        } catch (IOException e) {
            pfd = null;
            dataLength = 0;
        }
    }

    public ParcelFileDescriptor getPfd() {
        return pfd;
    }

    public int getDataLength() {
        return dataLength;
    }

    public int getParamsType() {
        return paramsType;
    }

    public void setParamsType(int paramsType) {
        this.paramsType = paramsType;
    }

    public void close() {
        if (pfd != null) {
            try {
                pfd.close();
            } catch (IOException ignored) {
            }
            pfd = null;
        }
    }
}
