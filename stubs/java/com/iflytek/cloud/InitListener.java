// Stand-in for iFlytek speech (com.iflytek.cloud): told when an engine has been set up.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
