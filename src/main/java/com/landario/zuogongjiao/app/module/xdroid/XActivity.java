package com.landario.zuogongjiao.app.module.xdroid;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity of the XDroid generation: keeps the list of its open activities, which a screen may finish at once.
 */
public abstract class XActivity extends AppCompatActivity {
    public static List<Activity> activitys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitys.add(this);
    }

    @Override
    protected void onDestroy() {
        activitys.remove(this);
        super.onDestroy();
    }
}
