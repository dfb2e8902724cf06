// Stand-in for Tiny (com.zxy.tiny): told on the main thread whether compression worked and where the file is.
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
