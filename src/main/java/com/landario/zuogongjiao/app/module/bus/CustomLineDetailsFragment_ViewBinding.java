/*
 * Looks up the fragment's views by resource id through a Finder and writes them straight into the
 * fragment's fields. It then gives eight clickable views debounced listeners that all forward to
 * the fragment's single onClick(View). The constructor does all of this in one pass. unbind
 * reverses it by nulling every field the constructor set, detaching each listener and dropping its
 * own references. The target must expose these fields to this package and provide onClick(View).
 * unbind works once per binding, and a second call throws.
 */
package com.landario.zuogongjiao.app.module.bus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class CustomLineDetailsFragment_ViewBinding<T extends CustomLineDetailsFragment> implements Unbinder {
    /**
     * Kept so unbind can clear the fragment's fields; it becomes null after unbind, and that null
     * is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * The eight clickable containers are held here rather than on the fragment, which has no
     * fields for them; unbind needs them to remove the listeners.
     */
    private View viewLlReverse;
    private View viewLlCollection;
    private View viewLlRefresh;
    private View viewLlRemind;
    private View viewLlShare;
    private View viewLineLlOneEvaluation;
    private View viewLineLlTwoEvaluation;
    private View viewLineLlThreeEvaluation;

    /**
     * source is what the Finder resolves ids against. Each lookup is a required one, so a missing
     * id or a view of another type stops binding with an error that includes the quoted
     * description.
     */
    public CustomLineDetailsFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // Assigned directly rather than through setters, which is why these fields on the fragment
        // cannot be private.
        target.mLineTvStartSite = finder.findRequiredViewAsType(source, R.id.line_tv_start_site, "field 'mLineTvStartSite'", TextView.class);
        target.mLineTvEndSite = finder.findRequiredViewAsType(source, R.id.line_tv_end_site, "field 'mLineTvEndSite'", TextView.class);
        target.mLineTvServeTime = finder.findRequiredViewAsType(source, R.id.line_tv_serve_time, "field 'mLineTvServeTime'", TextView.class);
        target.mLineTvTicketPrice = finder.findRequiredViewAsType(source, R.id.line_tv_ticket_price, "field 'mLineTvTicketPrice'", TextView.class);
        target.mLineTvOneStationNum = finder.findRequiredViewAsType(source, R.id.line_tv_one_station_num, "field 'mLineTvOneStationNum'", TextView.class);
        target.mLineTvOneStationTime = finder.findRequiredViewAsType(source, R.id.line_tv_one_station_time, "field 'mLineTvOneStationTime'", TextView.class);
        target.mLineTvOneStationDistance = finder.findRequiredViewAsType(source, R.id.line_tv_one_station_distance, "field 'mLineTvOneStationDistance'", TextView.class);
        target.mLineTvOneStationLicense = finder.findRequiredViewAsType(source, R.id.line_tv_one_station_license, "field 'mLineTvOneStationLicense'", TextView.class);
        target.mLineLlOne = finder.findRequiredViewAsType(source, R.id.line_ll_one, "field 'mLineLlOne'", LinearLayout.class);
        target.mLineTvTwoStationNum = finder.findRequiredViewAsType(source, R.id.line_tv_two_station_num, "field 'mLineTvTwoStationNum'", TextView.class);
        target.mLineTvTwoStationTime = finder.findRequiredViewAsType(source, R.id.line_tv_two_station_time, "field 'mLineTvTwoStationTime'", TextView.class);
        target.mLineTvTwoStationDistance = finder.findRequiredViewAsType(source, R.id.line_tv_two_station_distance, "field 'mLineTvTwoStationDistance'", TextView.class);
        target.mLineTvTwoStationLicense = finder.findRequiredViewAsType(source, R.id.line_tv_two_station_license, "field 'mLineTvTwoStationLicense'", TextView.class);
        target.mLineLlTwo = finder.findRequiredViewAsType(source, R.id.line_ll_two, "field 'mLineLlTwo'", LinearLayout.class);
        target.mLineTvThreeStationNum = finder.findRequiredViewAsType(source, R.id.line_tv_three_station_num, "field 'mLineTvThreeStationNum'", TextView.class);
        target.mLineTvThreeStationTime = finder.findRequiredViewAsType(source, R.id.line_tv_three_station_time, "field 'mLineTvThreeStationTime'", TextView.class);
        target.mLineTvThreeStationDistance = finder.findRequiredViewAsType(source, R.id.line_tv_three_station_distance, "field 'mLineTvThreeStationDistance'", TextView.class);
        target.mLineTvThreeStationLicense = finder.findRequiredViewAsType(source, R.id.line_tv_three_station_license, "field 'mLineTvThreeStationLicense'", TextView.class);
        target.mLineLlThree = finder.findRequiredViewAsType(source, R.id.line_ll_three, "field 'mLineLlThree'", LinearLayout.class);
        target.mLineLlDengdai = finder.findRequiredViewAsType(source, R.id.line_ll_dengdai, "field 'mLineLlDengdai'", LinearLayout.class);
        target.mLineLlOneDengdai = finder.findRequiredViewAsType(source, R.id.line_ll_one_dengdai, "field 'mLineLlOneDengdai'", LinearLayout.class);
        target.mLineLlTwoDengdai = finder.findRequiredViewAsType(source, R.id.line_ll_two_dengdai, "field 'mLineLlTwoDengdai'", LinearLayout.class);
        target.mLineLlThreeDengdai = finder.findRequiredViewAsType(source, R.id.line_ll_three_dengdai, "field 'mLineLlThreeDengdai'", LinearLayout.class);
        target.mLineLlBusinfo = finder.findRequiredViewAsType(source, R.id.line_ll_businfo, "field 'mLineLlBusinfo'", LinearLayout.class);
        target.mLineLl = finder.findRequiredViewAsType(source, R.id.line_ll, "field 'mLineLl'", LinearLayout.class);
        // These two views are only read and shown by the fragment; the tap target for reversing is
        // the ll_reverse container bound below.
        target.tv_reverse = finder.findRequiredViewAsType(source, R.id.tv_reverse, "field 'tv_reverse'", TextView.class);
        target.img_reverse = finder.findRequiredViewAsType(source, R.id.img_reverse, "field 'img_reverse'", ImageView.class);
        target.mLineLlBottom = finder.findRequiredViewAsType(source, R.id.line_ll_bottom, "field 'mLineLlBottom'", LinearLayout.class);
        target.mLineNull = finder.findRequiredViewAsType(source, R.id.line_null, "field 'mLineNull'", LinearLayout.class);
        target.mNullIvIcon = finder.findRequiredViewAsType(source, R.id.null_iv_icon, "field 'mNullIvIcon'", ImageView.class);
        target.mNullTvInfo = finder.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
        // One local is reused for each clickable view and is copied into its own field before
        // moving on.
        View view;
        view = finder.findRequiredView(source, R.id.ll_reverse, "method 'onClick'");
        viewLlReverse = view;
        // The debouncing listener stops a burst of rapid taps from each reaching onClick. doClick
        // passes on the view that was tapped, so one handler can serve all eight sources.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the constructor's final parameter, not this.target, so the
                // listener keeps its own hold on the fragment until unbind detaches it.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
        viewLlCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_refresh, "method 'onClick'");
        viewLlRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_remind, "method 'onClick'");
        viewLlRemind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_share, "method 'onClick'");
        viewLlShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three evaluation containers, one for each of the line one, two and three sections,
        // use the same handler as the toolbar-style buttons above.
        view = finder.findRequiredView(source, R.id.line_ll_one_evaluation, "method 'onClick'");
        viewLineLlOneEvaluation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.line_ll_two_evaluation, "method 'onClick'");
        viewLineLlTwoEvaluation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.line_ll_three_evaluation, "method 'onClick'");
        viewLineLlThreeEvaluation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local once, so the guard and the field clearing below act on the same
        // object.
        T target = this.target;
        // A second unbind finds target already null and fails here instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the fragment's references to the bound views; after this, fragment code reading
        // any of these fields gets null.
        target.mLineTvStartSite = null;
        target.mLineTvEndSite = null;
        target.mLineTvServeTime = null;
        target.mLineTvTicketPrice = null;
        target.mLineTvOneStationNum = null;
        target.mLineTvOneStationTime = null;
        target.mLineTvOneStationDistance = null;
        target.mLineTvOneStationLicense = null;
        target.mLineLlOne = null;
        target.mLineTvTwoStationNum = null;
        target.mLineTvTwoStationTime = null;
        target.mLineTvTwoStationDistance = null;
        target.mLineTvTwoStationLicense = null;
        target.mLineLlTwo = null;
        target.mLineTvThreeStationNum = null;
        target.mLineTvThreeStationTime = null;
        target.mLineTvThreeStationDistance = null;
        target.mLineTvThreeStationLicense = null;
        target.mLineLlThree = null;
        target.mLineLlDengdai = null;
        target.mLineLlOneDengdai = null;
        target.mLineLlTwoDengdai = null;
        target.mLineLlThreeDengdai = null;
        target.mLineLlBusinfo = null;
        target.mLineLl = null;
        target.tv_reverse = null;
        target.img_reverse = null;
        target.mLineLlBottom = null;
        target.mLineNull = null;
        target.mNullIvIcon = null;
        target.mNullTvInfo = null;

        // Each listener is removed before its field is nulled, because once the reference is gone
        // the view can no longer be reached to detach it.
        viewLlReverse.setOnClickListener(null);
        viewLlReverse = null;
        viewLlCollection.setOnClickListener(null);
        viewLlCollection = null;
        viewLlRefresh.setOnClickListener(null);
        viewLlRefresh = null;
        viewLlRemind.setOnClickListener(null);
        viewLlRemind = null;
        viewLlShare.setOnClickListener(null);
        viewLlShare = null;
        viewLineLlOneEvaluation.setOnClickListener(null);
        viewLineLlOneEvaluation = null;
        viewLineLlTwoEvaluation.setOnClickListener(null);
        viewLineLlTwoEvaluation = null;
        viewLineLlThreeEvaluation.setOnClickListener(null);
        viewLineLlThreeEvaluation = null;

        // Cleared last, so the guard above only trips after a full unbind has completed.
        this.target = null;
    }
}
