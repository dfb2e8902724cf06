// Stand-in for iFlytek speech (com.iflytek.cloud): there is no speech recognizer here (the engine is a remote
// service that is not rebuilt). What the microphone hears is a test's own input (hear(text)): a session then
// answers that text as the recognised text (no semantic slots); with nothing heard it ends at once with an error.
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

    /** What the microphone hears next: a test's own input; null = nothing. */
    private static String heard;

    public static void hear(String text) {
        heard = text;
    }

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
        String text = heard;
        heard = null;
        if (listener == null) return text != null ? 0 : ERROR_ENGINE_NOT_SUPPORTED;
        if (text != null) {
            main.post(() -> {
                listener.onBeginOfSpeech();
                listener.onEndOfSpeech();
                listener.onResult(new UnderstanderResult("{\"text\":" + org.json.JSONObject.quote(text) + "}"));
            });
            return 0;
        }
        main.post(() -> listener.onError(new SpeechError(ERROR_ENGINE_NOT_SUPPORTED, "语音识别服务不可用")));
        return ERROR_ENGINE_NOT_SUPPORTED;
    }

    public boolean isUnderstanding() {
        return false;
    }

    public void stopUnderstanding() {
    }
}
