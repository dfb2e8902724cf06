/*
 * Binds six views of a FeedbackSuggestionCommitActivity into its fields: the title, the message
 * and contact fields, the commit button, the picture grid and the type radio group. Unbind clears
 * them all. The one-argument constructor searches the window's decor view.
 */
package com.landario.zuogongjiao.app.module.personalcenter.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class FeedbackSuggestionCommitActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind then throws.
     */
    private FeedbackSuggestionCommitActivity target;

    public FeedbackSuggestionCommitActivity_ViewBinding(FeedbackSuggestionCommitActivity target) {
        // The decor view covers the whole window, so this must run after the activity has set its
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackSuggestionCommitActivity_ViewBinding(FeedbackSuggestionCommitActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has
        // another class.
        target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", GridView.class);
        target.mSuggestionEdtSugges = Utils.findRequiredViewAsType(source, R.id.suggestion_edt_sugges, "field 'mSuggestionEdtSugges'", EditText.class);
        target.mSuggestionEdtPhonenum = Utils.findRequiredViewAsType(source, R.id.suggestion_edt_phonenum, "field 'mSuggestionEdtPhonenum'", EditText.class);
        target.mSuggestionTvCommit = Utils.findRequiredViewAsType(source, R.id.suggestion_tv_commit, "field 'mSuggestionTvCommit'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'title'", TextView.class);
        target.mSuggestionRadioGroup=Utils.findRequiredViewAsType(source, R.id.suggestion_radio_Group, "field 'mSuggestionRadioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        FeedbackSuggestionCommitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the method runs only once per binding.
        this.target = null;

        target.mGridview = null;
        target.mSuggestionEdtSugges = null;
        target.mSuggestionEdtPhonenum = null;
        target.mSuggestionTvCommit = null;
        target.title = null;
        target.mSuggestionRadioGroup = null;
    }
}
