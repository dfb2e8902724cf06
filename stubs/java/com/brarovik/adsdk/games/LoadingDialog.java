// Stand-in for the Brarovik ad and game-box SDK: a small loading dialog (spinner).
package com.brarovik.adsdk.games;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(true);
    }
}
