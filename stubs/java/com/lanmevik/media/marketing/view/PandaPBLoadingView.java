// Stand-in for the Lanmevik media SDK (Panda): a loading overlay (spinner and message) over the activity's content.
package com.lanmevik.media.marketing.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PandaPBLoadingView extends FrameLayout {
    private final Activity activity;
    private final TextView messageView;

    public PandaPBLoadingView(Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(0x66000000);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(activity));
        messageView = new TextView(activity);
        messageView.setTextColor(Color.WHITE);
        box.addView(messageView);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showLoading(String message, final boolean cancelEnable) {
        messageView.setText(message);
        setClickable(true);
        setOnClickListener(cancelEnable ? v -> hideLoading() : null);
        if (getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void hideLoading() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
