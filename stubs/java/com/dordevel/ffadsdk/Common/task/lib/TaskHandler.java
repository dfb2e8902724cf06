// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): hands a task's messages to it on the main thread (502 start, 503 success, 504 error, 506 cancelled, others custom).
package com.dordevel.ffadsdk.Common.task.lib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TaskHandler extends Handler {
    public TaskHandler(Looper looper) {
        super(looper);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        TaskResult r = (TaskResult) msg.obj;
        switch (msg.what) {
            case 502:
                r.task.onStart();
                break;
            case 503:
                r.task.onSuccess(r.task.getResult());
                break;
            case 504:
                r.task.onError("", r.task.getError());
                break;
            case 506:
                r.task.onCancelled();
                break;
            default:
                r.task.onCustomMainLooperMessage(msg.what, r.obj);
                break;
        }
    }
}
