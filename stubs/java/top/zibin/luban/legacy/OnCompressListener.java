// Stand-in for Luban 1.x (top.zibin.luban, 1.x API): told on the main thread when compression starts,
// succeeds (with the compressed file) or fails. Lives in a sub-package because the served Luban 3
// (io.github.lucksiege:compress) owns top.zibin.luban with another OnCompressListener.
package top.zibin.luban.legacy;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
