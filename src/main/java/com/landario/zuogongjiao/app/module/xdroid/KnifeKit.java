/*
 * Wraps ButterKnife binding so callers can pass an untyped target. Each bind overload picks the
 * ButterKnife call by the runtime type Activity, Dialog or View, and returns Unbinder.EMPTY for
 * anything else. unbind then skips that placeholder.
 */
package com.landario.zuogongjiao.app.module.xdroid;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class KnifeKit {
    /**
     * Binds the object to its own views. An object of any other type binds nothing and gets EMPTY
     * back.
     */
    public static Unbinder bind(Object obj) {
        if (obj instanceof Activity) {
            return ButterKnife.bind((Activity) obj);
        }
        if (obj instanceof Dialog) {
            return ButterKnife.bind((Dialog) obj);
        }
        if (obj instanceof View) {
            return ButterKnife.bind((View) obj);
        }
        return Unbinder.EMPTY;
    }

    public static Unbinder bind(Object obj, Object source) {
        if (source instanceof Activity) {
            return ButterKnife.bind(obj, (Activity) source);
        }
        if (source instanceof Dialog) {
            return ButterKnife.bind(obj, (Dialog) source);
        }
        if (source instanceof View) {
            return ButterKnife.bind(obj, (View) source);
        }
        return Unbinder.EMPTY;
    }

    /**
     * Expects a non-null Unbinder, such as one returned by bind. The EMPTY check keeps unbind from
     * being called on the placeholder.
     */
    public static void unbind(Unbinder unbinder) {
        if (unbinder != Unbinder.EMPTY)
            unbinder.unbind();
    }
}
