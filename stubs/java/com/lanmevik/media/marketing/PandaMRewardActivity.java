// Stand-in for the Lanmevik media SDK (Panda): the user's prizes screen. The SDK's marketing server is not rebuilt, so it lists
// no prize.
package com.lanmevik.media.marketing;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class PandaMRewardActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无奖品");
        setContentView(empty);
    }
}
