/*
 * Fills AddTravellerActivity's title text and three input fields by looking up their ids in the
 * given view tree. It fails if any view is missing or of the wrong type. unbind clears those
 * fields again. No click listeners are attached here.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class AddTravellerActivity_ViewBinding implements Unbinder {
    private AddTravellerActivity target;

    @UiThread
    public AddTravellerActivity_ViewBinding(AddTravellerActivity target) {
        // Uses the window's decor view as the root, so the whole content hierarchy is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddTravellerActivity_ViewBinding(AddTravellerActivity target, View source) {
        this.target = target;

        target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
        target.name_text = Utils.findRequiredViewAsType(source, R.id.activity_add_traveller_name_text, "field 'name_text'", EditText.class);
        target.id_card_text = Utils.findRequiredViewAsType(source, R.id.activity_add_traveller_id_card_text, "field 'id_card_text'", EditText.class);
        target.tel_text = Utils.findRequiredViewAsType(source, R.id.activity_add_traveller_tel_text, "field 'tel_text'", EditText.class);
    }

    @Override
    public void unbind() {
        AddTravellerActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBusTitle = null;
        target.name_text = null;
        target.id_card_text = null;
        target.tel_text = null;
    }
}
