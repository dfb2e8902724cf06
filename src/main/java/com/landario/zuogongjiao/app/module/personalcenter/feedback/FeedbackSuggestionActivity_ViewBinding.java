/*
 * Binds nine views of a FeedbackSuggestionActivity, from the title bar, the photo and send
 * controls, the chat list, the message box and an enclosing layout, into that activity's fields,
 * and clears them again on unbind. The one-argument constructor searches the whole window. The
 * two-argument one searches any given root view.
 */
package com.landario.zuogongjiao.app.module.personalcenter.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

/**
 * 意见反馈
 * 视图
 */
public class FeedbackSuggestionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private FeedbackSuggestionActivity target;

    public FeedbackSuggestionActivity_ViewBinding(FeedbackSuggestionActivity target) {
        // Using the window's decor view as root lets every view in the activity's content be
        // found, so this must run after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackSuggestionActivity_ViewBinding(FeedbackSuggestionActivity target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in the message, if the id is absent under
        // the source or the view is not of the given class, so one wrong id stops the whole
        // binding.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
        target.mMapBtn = Utils.findRequiredViewAsType(source, R.id.map_btn, "field 'mMapBtn'", ImageView.class);
        target.mRlTitleMap = Utils.findRequiredViewAsType(source, R.id.rl_title_map, "field 'mRlTitleMap'", RelativeLayout.class);
        target.mSuggestionIvPhoto = Utils.findRequiredViewAsType(source, R.id.suggestion_iv_photo, "field 'mSuggestionIvPhoto'", ImageView.class);
        target.mSuggestionTvSend = Utils.findRequiredViewAsType(source, R.id.suggestion_tv_send, "field 'mSuggestionTvSend'", TextView.class);
        target.mSuggestionChatList = Utils.findRequiredViewAsType(source, R.id.suggestion_chat_list, "field 'mSuggestionChatList'", RecyclerView.class);
        target.mSuggestionEditContent = Utils.findRequiredViewAsType(source, R.id.suggestion_edt_content, "field 'mSuggestionEditContent'", EditText.class);
        target.mSuggestionLl = Utils.findRequiredViewAsType(source, R.id.suggestion_ll, "field 'mSuggestionLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FeedbackSuggestionActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference keeps the activity from holding on to the views after
        // unbinding.
        target.mTitle = null;
        target.mBackBtn = null;
        target.mMapBtn = null;
        target.mRlTitleMap = null;
        target.mSuggestionIvPhoto = null;
        target.mSuggestionTvSend = null;
        target.mSuggestionChatList = null;
        target.mSuggestionEditContent = null;
        target.mSuggestionLl = null;
    }
}
