// Stand-in for the Brarovik ad and game-box SDK: the SDK's small callbacks (alert choices, desktop shortcut, ask dialog, game info).
package com.brarovik.adsdk.commonsdk;

import android.app.Dialog;

public interface BrarovikInterface {
    interface OnAlertClickListener {
        void cancel();

        void item1(Dialog dialog);

        void item2(Dialog dialog);
    }

    interface onAddDesk {
        void onSuccess();
    }

    interface onDialogAsk {
        void setDetails();
    }

    interface onGameInfoListener {
        void success();

        void failed();
    }
}
