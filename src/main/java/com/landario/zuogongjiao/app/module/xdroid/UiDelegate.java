/*
 * Helpers a screen delegates to for view visibility, short and long toasts, and its resume, pause
 * and destroy steps.
 */
package com.landario.zuogongjiao.app.module.xdroid;

import android.view.View;

public interface UiDelegate {
    void visible(boolean visible, View view);
    
    void inVisible(View view);
    
    void gone(boolean gone, View view);
    
    void toastShort(String msg);
    
    void toastLong(String msg);
    
    void resume();
    
    void pause();
    
    void destory();
}
