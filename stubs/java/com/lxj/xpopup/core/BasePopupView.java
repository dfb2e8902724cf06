// Stand-in for XPopup (com.lxj.xpopup): base of every popup. The popup is a full-window view (shadow
// background, content placed by its kind) shown in its own transparent Dialog. On the first show the content
// (getImplLayoutId()) is inflated and onCreate() runs; then onShow(); dismiss() closes it and runs onDismiss()
// (and onDestroy() when isDestroyOnDismiss, or when its Activity is destroyed). A touch outside the content and
// the back key dismiss it unless the builder said otherwise. Popups appear in place, without animation.
// A popup is a LifecycleOwner of its own: created with its content, resumed while shown, destroyed with it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;

    private FrameLayout container;
    private Dialog dialog;
    private boolean created;
    private boolean showing;
    private Lifecycle lifecycle;
    private LifecycleRegistry popupLifecycle = new LifecycleRegistry(this);

    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismiss();
                destroyNow();
            }
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return popupLifecycle;
    }

    /** Layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getPopupWidth() {
        return popupInfo != null ? popupInfo.popupWidth : 0;
    }

    protected int getMaxWidth() {
        return popupInfo != null ? popupInfo.maxWidth : 0;
    }

    protected int getMaxHeight() {
        return popupInfo != null ? popupInfo.maxHeight : 0;
    }

    /** Runs once after the content is inflated (again after a destroy). */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** Makes the content view; by default inflates getImplLayoutId(). */
    protected View createImplView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
    }

    // ---- placement by kind (overridden by the popup kinds of this package) ----

    /** Gravity of the content in the window. */
    int contentGravity() {
        return Gravity.CENTER;
    }

    /** Width of the content box when no popup width is given. */
    int contentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    int contentHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Moves the content after layout (attached popups). */
    void placeContent(View content) {
    }

    // ---- showing ----

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return this;
        }
        if (showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            buildContent();
            created = true;
            if (popupLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                popupLifecycle = new LifecycleRegistry(this);
            }
            popupLifecycle.setCurrentState(Lifecycle.State.CREATED);
            onCreate();
        }
        if (dialog == null) {
            dialog = makeDialog();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        if (lifecycle == null && activity instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) activity).getLifecycle();
            lifecycle.addObserver(lifecycleObserver);
        }
        showing = true;
        dialog.show();
        popupLifecycle.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        // Only onShow is called, right after the dialog is shown. XPopup's callback also gets
        // onCreated and beforeShow, and it gets onShow only once the show animation has ended.
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Here onDismiss and the callback's onDismiss run at once, inside dismiss(). XPopup runs
        // them only after its dismiss animation ends.
        afterDismiss();
    }

    private void afterDismiss() {
        popupLifecycle.setCurrentState(Lifecycle.State.CREATED);
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            destroyNow();
        }
    }

    private void destroyNow() {
        if (!created) {
            return;
        }
        onDestroy();
        popupLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        created = false;
        removeAllViews();
        container = null;
        if (dialog != null) {
            dialog.setContentView(new View(getContext()));
            dialog = null;
        }
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
            lifecycle = null;
        }
    }

    private void buildContent() {
        removeAllViews();
        container = new MaxSizeFrame(getContext(), getMaxWidth(), getMaxHeight());
        View impl = createImplView(container);
        container.addView(impl);
        int width = getPopupWidth() > 0 ? getPopupWidth() : contentWidth();
        addView(container, new LayoutParams(width, contentHeight(), contentGravity()));
    }

    private Dialog makeDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (popupInfo.dismissOnBackPressed) {
                    BasePopupView.this.dismiss();
                }
            }
        };
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = d.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Keyboard handling is left to the window's soft-input mode. XPopup instead moves the
            // popup up itself when the keyboard opens.
            window.setSoftInputMode(popupInfo.moveUpToKeyboard
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        final Dialog self = d;
        d.setOnDismissListener(dialogInterface -> {
            // Closed by the system (not through dismiss()).
            if (showing && dialog == self) {
                showing = false;
                afterDismiss();
            }
        });
        return d;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (container != null) {
            placeContent(container);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && container != null) {
            float x = event.getX();
            float y = event.getY();
            boolean inside = x >= container.getX() && x < container.getX() + container.getWidth()
                    && y >= container.getY() && y < container.getY() + container.getHeight();
            if (!inside && popupInfo != null && popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        }
        return true;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Holds the content, no wider/taller than the given maximum (0 = no maximum). */
    static final class MaxSizeFrame extends FrameLayout {
        private final int maxWidth;
        private final int maxHeight;

        MaxSizeFrame(Context context, int maxWidth, int maxHeight) {
            super(context);
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
        }

        private static int limit(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
