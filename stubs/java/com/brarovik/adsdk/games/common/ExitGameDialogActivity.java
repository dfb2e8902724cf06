// Stand-in for the Brarovik ad and game-box SDK: asks whether to leave the game: "退出" answers RESULT_OK, "继续游戏" RESULT_CANCELED.
package com.brarovik.adsdk.games.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExitGameDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView ask = new TextView(this);
        ask.setText("确定退出游戏吗？");
        Button exit = new Button(this);
        exit.setText("退出");
        exit.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        Button stay = new Button(this);
        stay.setText("继续游戏");
        stay.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        root.addView(ask);
        root.addView(exit);
        root.addView(stay);
        setContentView(root);
    }
}
