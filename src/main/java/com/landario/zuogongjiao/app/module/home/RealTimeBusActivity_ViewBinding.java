/*
 * Connects RealTimeBusActivity to its layout through ButterKnife. It looks up each required view
 * by id, casts it, and stores it in a field of the activity. Ten of those views get a debounced
 * click listener that forwards every click to the single target.onViewClicked(View) method. The
 * listened views are also kept in this object's own fields. unbind then reverses all of this: it
 * nulls the activity fields and detaches every listener. It may run only once per binding.
 */
package com.landario.zuogongjiao.app.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.bus.util.Banner;

/**
 * One instance binds one activity. The constructor does all lookups eagerly, and unbind is the
 * only other entry point.
 */
public class RealTimeBusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses the null value to detect a second call.
   */
  private RealTimeBusActivity target;

  /**
   * These fields hold only the views that received a click listener. unbind needs them to set each
   * listener back to null without looking the views up again.
   */
  private View view1140;

  private View view1141;

  private View view1142;

  private View view1109;

  private View view1068;

  private View view1016;

  private View view1059;

  private View view1032;

  private View view1065;

  private View view1090;

  /**
   * This form uses the activity window's decor view as the root, so every id is searched across
   * the whole window hierarchy.
   */
  public RealTimeBusActivity_ViewBinding(RealTimeBusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id or a view of the wrong class throws, so the layout
   * and these field types must change together.
   */
  public RealTimeBusActivity_ViewBinding(final RealTimeBusActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a field and a listener. Each
    // assignment overwrites the previous one.
    View view;
    // The quoted string names the field in the exception message when the lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This lookup happens first and the cast second, so the same view object can serve both as the
    // field value and as the click source.
    view = Utils.findRequiredView(source, R.id.my_service_map, "field 'myServiceMap' and method 'onViewClicked'");
    target.myServiceMap = Utils.castView(view, R.id.my_service_map, "field 'myServiceMap'", ImageView.class);
    // Kept so unbind can detach the listener; the field on the target is cleared separately.
    view1140 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier click has finished
    // being dispatched. This stops a double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view as p0. onViewClicked must tell the sources
        // apart by their ids.
        target.onViewClicked(p0);
      }
    });
    // These plain field bindings add no listener, so unbind only has to null them.
    target.lineTvStartSite = Utils.findRequiredViewAsType(source, R.id.line_tv_start_site, "field 'lineTvStartSite'", TextView.class);
    target.lineTvEndSite = Utils.findRequiredViewAsType(source, R.id.line_tv_end_site, "field 'lineTvEndSite'", TextView.class);
    target.lineTvTicketPrice = Utils.findRequiredViewAsType(source, R.id.line_tv_ticket_price, "field 'lineTvTicketPrice'", TextView.class);
    target.lineLlBusinfo = Utils.findRequiredViewAsType(source, R.id.line_ll_businfo, "field 'lineLlBusinfo'", LinearLayout.class);
    target.startEndState = Utils.findRequiredViewAsType(source, R.id.start_end_state, "field 'startEndState'", ImageView.class);
    target.mDengdaiDetails = Utils.findRequiredViewAsType(source, R.id.dengdai_details, "field 'mDengdaiDetails'", TextView.class);
    target.mLineLlDengdai = Utils.findRequiredViewAsType(source, R.id.line_ll_dengdai, "field 'mLineLlDengdai'", LinearLayout.class);
    target.mLineTvOneStationNum = Utils.findRequiredViewAsType(source, R.id.line_tv_one_station_num, "field 'mLineTvOneStationNum'", TextView.class);
    target.lineLlOneEvaluation = Utils.findRequiredViewAsType(source, R.id.line_ll_one_evaluation, "field 'lineLlOneEvaluation'", LinearLayout.class);
    target.mLineTvOneStationTime = Utils.findRequiredViewAsType(source, R.id.line_tv_one_station_time, "field 'mLineTvOneStationTime'", TextView.class);
    target.mLineTvOneStationDistance = Utils.findRequiredViewAsType(source, R.id.line_tv_one_station_distance, "field 'mLineTvOneStationDistance'", TextView.class);
    target.mLineTvOneStationLicense = Utils.findRequiredViewAsType(source, R.id.line_tv_one_station_license, "field 'mLineTvOneStationLicense'", TextView.class);
    // The first of three clickable row containers. The rows for two and three follow the same
    // pattern with their own fields and listeners.
    view = Utils.findRequiredView(source, R.id.line_ll_one, "field 'mLineLlOne' and method 'onViewClicked'");
    target.mLineLlOne = Utils.castView(view, R.id.line_ll_one, "field 'mLineLlOne'", LinearLayout.class);
    view1141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineTvOne = Utils.findRequiredViewAsType(source, R.id.line_tv_one, "field 'mLineTvOne'", TextView.class);
    target.mLineLlOneDengdai = Utils.findRequiredViewAsType(source, R.id.line_ll_one_dengdai, "field 'mLineLlOneDengdai'", LinearLayout.class);
    target.mLineTvTwoStationNum = Utils.findRequiredViewAsType(source, R.id.line_tv_two_station_num, "field 'mLineTvTwoStationNum'", TextView.class);
    target.mLineLlTwoEvaluation = Utils.findRequiredViewAsType(source, R.id.line_ll_two_evaluation, "field 'mLineLlTwoEvaluation'", LinearLayout.class);
    target.mLineTvTwoStationTime = Utils.findRequiredViewAsType(source, R.id.line_tv_two_station_time, "field 'mLineTvTwoStationTime'", TextView.class);
    target.mLineTvTwoStationDistance = Utils.findRequiredViewAsType(source, R.id.line_tv_two_station_distance, "field 'mLineTvTwoStationDistance'", TextView.class);
    target.mLineTvTwoStationLicense = Utils.findRequiredViewAsType(source, R.id.line_tv_two_station_license, "field 'mLineTvTwoStationLicense'", TextView.class);
    // The second row container is bound and given a listener the same way as the first, and its
    // view is kept in view1142.
    view = Utils.findRequiredView(source, R.id.line_ll_two, "field 'mLineLlTwo' and method 'onViewClicked'");
    target.mLineLlTwo = Utils.castView(view, R.id.line_ll_two, "field 'mLineLlTwo'", LinearLayout.class);
    view1142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineTvTwo = Utils.findRequiredViewAsType(source, R.id.line_tv_two, "field 'mLineTvTwo'", TextView.class);
    target.mLineLlTwoDengdai = Utils.findRequiredViewAsType(source, R.id.line_ll_two_dengdai, "field 'mLineLlTwoDengdai'", LinearLayout.class);
    target.mLineTvThreeStationNum = Utils.findRequiredViewAsType(source, R.id.line_tv_three_station_num, "field 'mLineTvThreeStationNum'", TextView.class);
    target.mLineLlThreeEvaluation = Utils.findRequiredViewAsType(source, R.id.line_ll_three_evaluation, "field 'mLineLlThreeEvaluation'", LinearLayout.class);
    target.mLineTvThreeStationTime = Utils.findRequiredViewAsType(source, R.id.line_tv_three_station_time, "field 'mLineTvThreeStationTime'", TextView.class);
    target.mLineTvThreeStationDistance = Utils.findRequiredViewAsType(source, R.id.line_tv_three_station_distance, "field 'mLineTvThreeStationDistance'", TextView.class);
    target.mLineTvThreeStationLicense = Utils.findRequiredViewAsType(source, R.id.line_tv_three_station_license, "field 'mLineTvThreeStationLicense'", TextView.class);
    // The third row container is stored in view1109, even though its name does not follow the
    // numbering of the first two. Its listener is detached along with the others in unbind.
    view = Utils.findRequiredView(source, R.id.line_ll_three, "field 'mLineLlThree' and method 'onViewClicked'");
    target.mLineLlThree = Utils.castView(view, R.id.line_ll_three, "field 'mLineLlThree'", LinearLayout.class);
    view1109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineTvThree = Utils.findRequiredViewAsType(source, R.id.line_tv_three, "field 'mLineTvThree'", TextView.class);
    target.mLineLlThreeDengdai = Utils.findRequiredViewAsType(source, R.id.line_ll_three_dengdai, "field 'mLineLlThreeDengdai'", LinearLayout.class);
    target.mLineLl = Utils.findRequiredViewAsType(source, R.id.line_ll, "field 'mLineLl'", LinearLayout.class);
    // The horizontal list is typed as RecyclerView here. A layout element of another class would
    // fail the cast at bind time.
    target.mHorizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bus_info, "field 'mHorizontalRecyclerView'", RecyclerView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.ll_no = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'll_no'", LinearLayout.class);
    target.ll_has = Utils.findRequiredViewAsType(source, R.id.ll_has, "field 'll_has'", LinearLayout.class);
    target.ll_one_time_distance = Utils.findRequiredViewAsType(source, R.id.ll_one_time_distance, "field 'll_one_time_distance'", LinearLayout.class);
    target.ll_two_time_distance = Utils.findRequiredViewAsType(source, R.id.ll_two_time_distance, "field 'll_two_time_distance'", LinearLayout.class);
    target.ll_three_time_distance = Utils.findRequiredViewAsType(source, R.id.ll_three_time_distance, "field 'll_three_time_distance'", LinearLayout.class);
    target.nested_scrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollView, "field 'nested_scrollView'", NestedScrollView.class);
    // The banner container, the Banner itself and its close icon are bound as fields only, so no
    // click on them reaches onViewClicked through this binding.
    target.banner_lay = Utils.findRequiredViewAsType(source, R.id.fra_platform_adv_banner_lay, "field 'banner_lay'", RelativeLayout.class);
    target.fraPlatformBanner = Utils.findRequiredViewAsType(source, R.id.fra_platform_adv_banner, "field 'fraPlatformBanner'", Banner.class);
    target.banner_close = Utils.findRequiredViewAsType(source, R.id.fra_platform_adv_banner_close, "field 'banner_close'", ImageView.class);
    // From here on, views are bound for clicks only. No field on the target receives them, so the
    // activity can react to them only inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.my_service_back, "method 'onViewClicked'");
    view1016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestion_tv_commit, "method 'onViewClicked'");
    view1059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commutation, "method 'onViewClicked'");
    view1032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    view1065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    view1090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This refresh view is bound last but stored in view1068. The numbers in the view field names
    // do not follow binding order.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "method 'onViewClicked'");
    view1068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind clears the activity's references so it cannot keep views alive after the layout is
   * gone. Calling it a second time throws.
   */
  @Override
  public void unbind() {
    RealTimeBusActivity target = this.target;
    // The target is read into a local before the field is nulled, so the remaining steps still
    // reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled up front, so a repeat call fails at the check above instead of running
    // the clearing again.
    this.target = null;

    // Every field set in the constructor is cleared here, in the same order. A field added to the
    // constructor also needs a line here.
    target.tvTitle = null;
    target.myServiceMap = null;
    target.lineTvStartSite = null;
    target.lineTvEndSite = null;
    target.lineTvTicketPrice = null;
    target.lineLlBusinfo = null;
    target.startEndState = null;
    target.mDengdaiDetails = null;
    target.mLineLlDengdai = null;
    target.mLineTvOneStationNum = null;
    target.lineLlOneEvaluation = null;
    target.mLineTvOneStationTime = null;
    target.mLineTvOneStationDistance = null;
    target.mLineTvOneStationLicense = null;
    target.mLineLlOne = null;
    target.mLineTvOne = null;
    target.mLineLlOneDengdai = null;
    target.mLineTvTwoStationNum = null;
    target.mLineLlTwoEvaluation = null;
    target.mLineTvTwoStationTime = null;
    target.mLineTvTwoStationDistance = null;
    target.mLineTvTwoStationLicense = null;
    target.mLineLlTwo = null;
    target.mLineTvTwo = null;
    target.mLineLlTwoDengdai = null;
    target.mLineTvThreeStationNum = null;
    target.mLineLlThreeEvaluation = null;
    target.mLineTvThreeStationTime = null;
    target.mLineTvThreeStationDistance = null;
    target.mLineTvThreeStationLicense = null;
    target.mLineLlThree = null;
    target.mLineTvThree = null;
    target.mLineLlThreeDengdai = null;
    target.mLineLl = null;
    target.mHorizontalRecyclerView = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.ll_no = null;
    target.ll_has = null;
    target.ll_one_time_distance = null;
    target.ll_two_time_distance = null;
    target.ll_three_time_distance = null;
    target.nested_scrollView = null;
    target.banner_lay = null;
    target.fraPlatformBanner = null;
    target.banner_close = null;

    // Each listened view has its listener removed before the reference is dropped, so a late click
    // cannot call into a cleared activity.
    view1140.setOnClickListener(null);
    view1140 = null;
    view1141.setOnClickListener(null);
    view1141 = null;
    view1142.setOnClickListener(null);
    view1142 = null;
    view1109.setOnClickListener(null);
    view1109 = null;
    view1016.setOnClickListener(null);
    view1016 = null;
    view1059.setOnClickListener(null);
    view1059 = null;
    view1032.setOnClickListener(null);
    view1032 = null;
    view1065.setOnClickListener(null);
    view1065 = null;
    view1090.setOnClickListener(null);
    view1090 = null;
    view1068.setOnClickListener(null);
    view1068 = null;
  }
}
