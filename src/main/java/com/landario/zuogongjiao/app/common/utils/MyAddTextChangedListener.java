/*
 * A TextWatcher that ignores the before and during events and passes the finished text as a
 * String. Subclasses implement only onTextChangeListener.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that hands the whole new text to onTextChangeListener after each change.
 */
public abstract class MyAddTextChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable is reported as an empty string.
        onTextChangeListener(s == null ? "" : s.toString());
    }

    protected abstract void onTextChangeListener(String text);
}
