// Stand-in for iFlytek speech (com.iflytek.cloud): there is no speech recognizer here (the engine is a remote
// service that is not rebuilt), so each understanding session ends at once with an error to its listener.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechUnderstander {
    /** iFlytek's code for "engine not available". */
    public static final int ERROR_ENGINE_NOT_SUPPORTED = 21001;

    private final Map<String, String> parameters = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private SpeechUnderstander() {
    }

    public static SpeechUnderstander createUnderstander(Context context, InitListener listener) {
        SpeechUnderstander understander = new SpeechUnderstander();
        if (listener != null) {
            understander.main.post(() -> listener.onInit(ERROR_ENGINE_NOT_SUPPORTED));
        }
        return understander;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startUnderstanding(SpeechUnderstanderListener listener) {
        if (listener != null) {
            main.post(() -> listener.onError(new SpeechError(ERROR_ENGINE_NOT_SUPPORTED, "语音识别服务不可用")));
        }
        return ERROR_ENGINE_NOT_SUPPORTED;
    }

    public boolean isUnderstanding() {
        return false;
    }

    public void stopUnderstanding() {
    }
}
