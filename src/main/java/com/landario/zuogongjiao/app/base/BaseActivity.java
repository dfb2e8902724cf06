/*
 * Base for the app's activities. onCreate applies a black translucent status bar on KitKat and
 * later, stores the application context, then calls initView, initData and initListener in that
 * order. Each resume records the activity as mTopActivity and adds it to activitys, which exit()
 * walks to finish every entry. Resume and pause are also reported to MobclickAgent. The class also
 * offers a shared loading dialog and, in MainActivity only, a press-back-twice exit.
 */
package com.landario.zuogongjiao.app.base;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.activity.MainActivity;
import com.landario.zuogongjiao.app.utils.DialogUtils;
import com.landario.zuogongjiao.app.utils.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

	public Context context;
	public Bundle savedInstanceState;
	
	/**
	 * onResume adds this activity on every resume, so an entry can repeat; onDestroy removes only
	 * the first occurrence.
	 */
	private List<BaseActivity> activitys = new LinkedList<BaseActivity>();
	BaseActivity mTopActivity;
	
	public BaseActivity getTopActivity() {
		return mTopActivity;
	}
	private long mPreClickTime;

	protected Dialog pd;

	@TargetApi(21)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.savedInstanceState = savedInstanceState;
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager2 = new SystemBarTintManager(this);
            tintManager2.setStatusBarTintColor(getResources().getColor(R.color.black));//通知栏所需颜色  
            tintManager2.setStatusBarTintEnabled(true);
			
        }
		// Assigned before the init hooks run, so subclasses can use context inside them.
		context = getApplicationContext();
		initView();
		initData();
		initListener();
	}
	/**
	 * 初始化控件
	 */
	protected abstract void initView();
	
	 @TargetApi(19)  
	    private void setTranslucentStatus(boolean on) {  
	        Window win = getWindow();  
	        WindowManager.LayoutParams winParams = win.getAttributes();  
	        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;  
	        // Only the translucent-status bit is set or cleared; other window flags are kept.
	        if (on) {  
	            winParams.flags |= bits;  
	        } else {  
	            winParams.flags &= ~bits;  
	        }  
	        win.setAttributes(winParams);  
	    } 

	/**
	 * 初始化数据
	 */
	protected void initData() {
	};

	/**
	 * 初始化事件监听
	 */
	protected void initListener() {
	};

	@Override
	protected void onResume() {
		mTopActivity = this;
		activitys.add(this);
		super.onResume();
		MobclickAgent.onResume(context);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(context);
	}
	
	@Override
	protected void onDestroy() {
		activitys.remove(this);
		super.onDestroy();
	}

	public void showProgressDialog(boolean cancelable) {

		// The dialog is built once and reused until dismissProgressDialog clears it, while
		// cancelable is reapplied on every call.
		if (pd == null) {
			pd = DialogUtils.createLoadingDialog(this);
			pd.setCanceledOnTouchOutside(false);
			pd.getWindow().setGravity(Gravity.CENTER);
		}
		pd.setCancelable(cancelable);
		pd.show();
	}

	public void dismissProgressDialog() {
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
			// Dropping the reference makes the next showProgressDialog build a fresh dialog.
			pd = null;
		}
	}

	
	public void exit() {
		for (BaseActivity activity : activitys) {
			activity.finish();
		}
	}

	/**
	 * 返回键
	 * 
	 * @param view
	 */
	public void back(View view) {
		finish();
	}

	@Override
	public void onBackPressed() {
		if (this instanceof MainActivity) {
			// mPreClickTime starts at 0, so the first press always shows the toast. A second press
			// within 2000 ms, e.g. 1.5 s later, reports the kill to MobclickAgent and calls
			// exit().
			if (System.currentTimeMillis() - mPreClickTime > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次,退出应用", Toast.LENGTH_SHORT).show();
				mPreClickTime = System.currentTimeMillis();
			} else {
				MobclickAgent.onKillProcess(context);
				exit();
			}
		} else {
			super.onBackPressed();
		}
	}

}
