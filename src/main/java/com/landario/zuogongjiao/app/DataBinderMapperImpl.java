/*
 * Turns an Android layout resource id plus an inflated root view into the binding object for one
 * of this module's 147 layouts. It also answers two reverse lookups for the data-binding library:
 * tag string to layout id, and local variable id to name. A static table maps each R.layout id to
 * a dense number from 1 to 147. getDataBinder switches on that number, checks the root view's tag
 * against the one accepted string, and constructs the binding. Layouts not owned here yield null
 * or 0, and collectDependencies lists three other mappers. All tables are filled once in static
 * initializers and are only read afterward.
 */
package com.landario.zuogongjiao.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.databinding.ActivityAboutBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityAdDetailsBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityAddAddressBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityAddressListBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityAmendForgetPasswordBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityAmendPasswordBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityAmendPhoneBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityAnnouncementDetailsBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityAnnualReviewInputCardNoBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityAnnualReviewRecordBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityAnnualReviewRecordDetailBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityApplyRefundBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityBindIcCardBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityBindPhoneBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityBusCodeBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityBusLineCollectBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityBuyTicketBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityBuyTicketMapBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityCardRechargeDetailBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityChatBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityCheckStyleBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityCitysBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityCodeBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityCommuteSettingBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityConsumptionListBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityCouponListBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityCouponListHistoryBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityCustomerServiceBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityCustomizBusBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityCustomizeBusMyOrderBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityEvaluateListBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityFaceAgreementBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityFaceRecongnizeBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityFeedDetailsBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityForgetPasswordBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityGaoLinePlanBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityGaoLinePlanDetailsBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityGaoLinePlanSearchBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityGreenRideBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityGreenRideTraceBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityGreenTravelBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityGreenWalkBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityIcCardListBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityIcCardLossDetailBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityIcCardLossListBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityIcCardOrderStatusBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityIcCardPrepareOrderBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityIcCardRechargeBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityIcCardShopBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityIcCardShopTwoBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityIcCardWaitPayBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityInfoCheckBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityLineBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityLinkBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityLoginBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityLogisticsRecordBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityMainBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityMineOrderBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityMyIcCardOrderBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityOnboardReminderBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityOnlineServiceBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityOpinionFeedbackBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityOrderDetailBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityOrderEvaluateBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityOrderEvaluateDetailsBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityPassengerNoticeBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityPendingOrderBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityPermissionBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityPermissionCityCheckBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityPersonalInformationBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityProductDetailsBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityProductPayBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityProductWaitPayBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityPublicityShopBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityRechargeDetailsBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityRechargeRecordBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityRefundApplyBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityRefundApplyDetailBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityRefundApplyRecordsBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityRefundDetailBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityRefundProgressBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityRefundRecordBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityRefundRequestFormBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityRegistBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityReportIcCardLossBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityRideRecordListBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityScanBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivitySearchBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivitySelectCardTypeBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivitySelectPayTypeBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivitySetPasswordBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityShopPointRuleBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityShopPointsRecordsBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityShopePointsBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivitySignCenterBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivitySignOutBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivitySignOutTipBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivitySkinDetailBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivitySkinShopBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivitySoftwareSupportBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivitySplashBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivitySplashGuideBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityStationLinePlanBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivitySubmitAnnualReviewBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityTravelRecordBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityTravelRecordHistoryBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityTravelRecordTypeBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityUserTipBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityViewCheckMessageBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityWaitPayBindingImpl;
import com.landario.zuogongjiao.app.databinding.ActivityWalkRecordListBindingImpl;
import com.landario.zuogongjiao.app.databinding.BaseTopLayoutBindingImpl;
import com.landario.zuogongjiao.app.databinding.DialogChangeCityBindingImpl;
import com.landario.zuogongjiao.app.databinding.DialogCollectionViewBindingImpl;
import com.landario.zuogongjiao.app.databinding.DialogCommonBindingImpl;
import com.landario.zuogongjiao.app.databinding.DialogHistoryDeleteBindingImpl;
import com.landario.zuogongjiao.app.databinding.DialogLoginTipsBindingImpl;
import com.landario.zuogongjiao.app.databinding.DialogSearchBottomViewBindingImpl;
import com.landario.zuogongjiao.app.databinding.DialogSelectDateBindingImpl;
import com.landario.zuogongjiao.app.databinding.DialogSelectStationBindingImpl;
import com.landario.zuogongjiao.app.databinding.FragmentCodeBindingImpl;
import com.landario.zuogongjiao.app.databinding.FragmentCustomizBusBindingImpl;
import com.landario.zuogongjiao.app.databinding.FragmentGaoLineDetailBindingImpl;
import com.landario.zuogongjiao.app.databinding.FragmentLiveBindingImpl;
import com.landario.zuogongjiao.app.databinding.FragmentMessageBindingImpl;
import com.landario.zuogongjiao.app.databinding.FragmentMineOrderBindingImpl;
import com.landario.zuogongjiao.app.databinding.FragmentRefundTicketBindingImpl;
import com.landario.zuogongjiao.app.databinding.FragmentUnusedBindingImpl;
import com.landario.zuogongjiao.app.databinding.FragmentUsedBindingImpl;
import com.landario.zuogongjiao.app.databinding.FragmentWaitPayBindingImpl;
import com.landario.zuogongjiao.app.databinding.FragmentWaitPayOrderBindingImpl;
import com.landario.zuogongjiao.app.databinding.HomeFragmentBindingImpl;
import com.landario.zuogongjiao.app.databinding.HomeLineEmptyBindingImpl;
import com.landario.zuogongjiao.app.databinding.HomeNearStationHeadViewBindingImpl;
import com.landario.zuogongjiao.app.databinding.IemEvaluateBindingImpl;
import com.landario.zuogongjiao.app.databinding.ItemFloatWindowBindingImpl;
import com.landario.zuogongjiao.app.databinding.ItemLineEmptyBindingImpl;
import com.landario.zuogongjiao.app.databinding.LineRecommendationFragmentBindingImpl;
import com.landario.zuogongjiao.app.databinding.MineFragmentBindingImpl;
import com.landario.zuogongjiao.app.databinding.RecordBusEmptyBindingImpl;
import com.landario.zuogongjiao.app.databinding.SelectCityBottomTipViewBindingImpl;
import com.landario.zuogongjiao.app.databinding.ViewItemNoticeBindingImpl;
import com.landario.zuogongjiao.app.databinding.WidegetHomeStationTabViewBindingImpl;
import com.landario.zuogongjiao.app.databinding.WidgetHomeBottomViewBindingImpl;
import com.landario.zuogongjiao.app.databinding.WidgetHomeSearchViewBindingImpl;
import com.landario.zuogongjiao.app.databinding.WidgetOrderRatingBarBindingImpl;
import com.landario.zuogongjiao.app.databinding.WidgetOrderRatingBarOneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, and every public method here overrides a library method.
 * Three tables back it: INTERNAL_LAYOUT_ID_LOOKUP maps resource id to local number,
 * InnerLayoutIdLookup maps tag to resource id, and InnerBrLookup maps variable id to name. The
 * first two must list the same layouts. If a layout were in one table and missing from the other,
 * getLayoutId could find an id that getDataBinder answers with null, or the reverse.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, never 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on this and treats a lookup result of 0 as "not one of this module's
   * layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * The numbers follow the alphabetical order of the layout file names, not of these constant
   * names. "activity_ad_details" sorts before "activity_add_address" because '_' comes before 'd',
   * so ADDADDRESS gets 3 while ADDETAILS, declared after it, gets 2. Each value must stay unique
   * across all 147 constants: two layouts sharing a number would give the switch duplicate case
   * labels, and the class would not compile.
   */
  private static final int LAYOUT_ACTIVITYADDADDRESS = 3;

  /**
   * Selects the ActivityAdDetailsBindingImpl case. The table entry for
   * R.layout.activity_ad_details is the only entry that yields 2.
   */
  private static final int LAYOUT_ACTIVITYADDETAILS = 2;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 4;

  /**
   * Layouts whose names share a prefix stay separate: amend_forget_password (5) and amend_password
   * (6) each have their own number, tag and binding class. Tags are compared whole, so a view
   * tagged for one is rejected by the other's case.
   */
  private static final int LAYOUT_ACTIVITYAMENDFORGETPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYAMENDPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYAMENDPHONE = 7;

  private static final int LAYOUT_ACTIVITYANNOUNCEMENTDETAILS = 8;

  private static final int LAYOUT_ACTIVITYANNUALREVIEWINPUTCARDNO = 9;

  private static final int LAYOUT_ACTIVITYANNUALREVIEWRECORD = 10;

  private static final int LAYOUT_ACTIVITYANNUALREVIEWRECORDDETAIL = 11;

  private static final int LAYOUT_ACTIVITYAPPLYREFUND = 12;

  private static final int LAYOUT_ACTIVITYBINDICCARD = 13;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 14;

  private static final int LAYOUT_ACTIVITYBUSCODE = 15;

  private static final int LAYOUT_ACTIVITYBUSLINECOLLECT = 16;

  private static final int LAYOUT_ACTIVITYBUYTICKET = 17;

  private static final int LAYOUT_ACTIVITYBUYTICKETMAP = 18;

  private static final int LAYOUT_ACTIVITYCARDRECHARGEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYCHAT = 20;

  private static final int LAYOUT_ACTIVITYCHECKSTYLE = 21;

  private static final int LAYOUT_ACTIVITYCITYS = 22;

  /**
   * Distinct from LAYOUT_FRAGMENTCODE (121). The two code layouts have separate resource ids, tags
   * and binding classes, and only the resource id passed in decides which case runs.
   */
  private static final int LAYOUT_ACTIVITYCODE = 23;

  private static final int LAYOUT_ACTIVITYCOMMUTESETTING = 24;

  private static final int LAYOUT_ACTIVITYCONSUMPTIONLIST = 25;

  private static final int LAYOUT_ACTIVITYCOUPONLIST = 26;

  private static final int LAYOUT_ACTIVITYCOUPONLISTHISTORY = 27;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 28;

  private static final int LAYOUT_ACTIVITYCUSTOMIZBUS = 29;

  private static final int LAYOUT_ACTIVITYCUSTOMIZEBUSMYORDER = 30;

  private static final int LAYOUT_ACTIVITYEVALUATELIST = 31;

  private static final int LAYOUT_ACTIVITYFACEAGREEMENT = 32;

  private static final int LAYOUT_ACTIVITYFACERECONGNIZE = 33;

  private static final int LAYOUT_ACTIVITYFEEDDETAILS = 34;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 35;

  private static final int LAYOUT_ACTIVITYGAOLINEPLAN = 36;

  private static final int LAYOUT_ACTIVITYGAOLINEPLANDETAILS = 37;

  private static final int LAYOUT_ACTIVITYGAOLINEPLANSEARCH = 38;

  private static final int LAYOUT_ACTIVITYGREENRIDE = 39;

  private static final int LAYOUT_ACTIVITYGREENRIDETRACE = 40;

  private static final int LAYOUT_ACTIVITYGREENTRAVEL = 41;

  private static final int LAYOUT_ACTIVITYGREENWALK = 42;

  private static final int LAYOUT_ACTIVITYICCARDLIST = 43;

  private static final int LAYOUT_ACTIVITYICCARDLOSSDETAIL = 44;

  private static final int LAYOUT_ACTIVITYICCARDLOSSLIST = 45;

  private static final int LAYOUT_ACTIVITYICCARDORDERSTATUS = 46;

  private static final int LAYOUT_ACTIVITYICCARDPREPAREORDER = 47;

  private static final int LAYOUT_ACTIVITYICCARDRECHARGE = 48;

  private static final int LAYOUT_ACTIVITYICCARDSHOP = 49;

  private static final int LAYOUT_ACTIVITYICCARDSHOPTWO = 50;

  private static final int LAYOUT_ACTIVITYICCARDWAITPAY = 51;

  private static final int LAYOUT_ACTIVITYINFOCHECK = 52;

  private static final int LAYOUT_ACTIVITYLINE = 53;

  private static final int LAYOUT_ACTIVITYLINK = 54;

  private static final int LAYOUT_ACTIVITYLOGIN = 55;

  private static final int LAYOUT_ACTIVITYLOGISTICSRECORD = 56;

  /**
   * getDataBinder reaches the case for this value only when called with R.layout.activity_main,
   * after the table turns that id into 57.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 57;

  private static final int LAYOUT_ACTIVITYMINEORDER = 58;

  private static final int LAYOUT_ACTIVITYMYICCARDORDER = 59;

  private static final int LAYOUT_ACTIVITYONBOARDREMINDER = 60;

  private static final int LAYOUT_ACTIVITYONLINESERVICE = 61;

  private static final int LAYOUT_ACTIVITYOPINIONFEEDBACK = 62;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 63;

  private static final int LAYOUT_ACTIVITYORDEREVALUATE = 64;

  private static final int LAYOUT_ACTIVITYORDEREVALUATEDETAILS = 65;

  private static final int LAYOUT_ACTIVITYPASSENGERNOTICE = 66;

  private static final int LAYOUT_ACTIVITYPENDINGORDER = 67;

  private static final int LAYOUT_ACTIVITYPERMISSION = 68;

  private static final int LAYOUT_ACTIVITYPERMISSIONCITYCHECK = 69;

  private static final int LAYOUT_ACTIVITYPERSONALINFORMATION = 70;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILS = 71;

  private static final int LAYOUT_ACTIVITYPRODUCTPAY = 72;

  private static final int LAYOUT_ACTIVITYPRODUCTWAITPAY = 73;

  private static final int LAYOUT_ACTIVITYPUBLICITYSHOP = 74;

  private static final int LAYOUT_ACTIVITYRECHARGEDETAILS = 75;

  private static final int LAYOUT_ACTIVITYRECHARGERECORD = 76;

  private static final int LAYOUT_ACTIVITYREFUNDAPPLY = 77;

  private static final int LAYOUT_ACTIVITYREFUNDAPPLYDETAIL = 78;

  private static final int LAYOUT_ACTIVITYREFUNDAPPLYRECORDS = 79;

  private static final int LAYOUT_ACTIVITYREFUNDDETAIL = 80;

  private static final int LAYOUT_ACTIVITYREFUNDPROGRESS = 81;

  private static final int LAYOUT_ACTIVITYREFUNDRECORD = 82;

  private static final int LAYOUT_ACTIVITYREFUNDREQUESTFORM = 83;

  private static final int LAYOUT_ACTIVITYREGIST = 84;

  private static final int LAYOUT_ACTIVITYREPORTICCARDLOSS = 85;

  private static final int LAYOUT_ACTIVITYRIDERECORDLIST = 86;

  private static final int LAYOUT_ACTIVITYSCAN = 87;

  private static final int LAYOUT_ACTIVITYSEARCH = 88;

  private static final int LAYOUT_ACTIVITYSELECTCARDTYPE = 89;

  private static final int LAYOUT_ACTIVITYSELECTPAYTYPE = 90;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 91;

  /**
   * The value again comes from file-name order. "activity_shop_point_rule" (92) precedes
   * "activity_shop_points_records" (93) because, after "point", '_' sorts before 's'. Both precede
   * "activity_shope_points" (94) because '_' sorts before 'e'.
   */
  private static final int LAYOUT_ACTIVITYSHOPEPOINTS = 94;

  private static final int LAYOUT_ACTIVITYSHOPPOINTRULE = 92;

  private static final int LAYOUT_ACTIVITYSHOPPOINTSRECORDS = 93;

  private static final int LAYOUT_ACTIVITYSIGNCENTER = 95;

  private static final int LAYOUT_ACTIVITYSIGNOUT = 96;

  private static final int LAYOUT_ACTIVITYSIGNOUTTIP = 97;

  private static final int LAYOUT_ACTIVITYSKINDETAIL = 98;

  private static final int LAYOUT_ACTIVITYSKINSHOP = 99;

  private static final int LAYOUT_ACTIVITYSOFTWARESUPPORT = 100;

  private static final int LAYOUT_ACTIVITYSPLASH = 101;

  private static final int LAYOUT_ACTIVITYSPLASHGUIDE = 102;

  private static final int LAYOUT_ACTIVITYSTATIONLINEPLAN = 103;

  private static final int LAYOUT_ACTIVITYSUBMITANNUALREVIEW = 104;

  private static final int LAYOUT_ACTIVITYTRAVELRECORD = 105;

  private static final int LAYOUT_ACTIVITYTRAVELRECORDHISTORY = 106;

  private static final int LAYOUT_ACTIVITYTRAVELRECORDTYPE = 107;

  private static final int LAYOUT_ACTIVITYUSERTIP = 108;

  private static final int LAYOUT_ACTIVITYVIEWCHECKMESSAGE = 109;

  private static final int LAYOUT_ACTIVITYWAITPAY = 110;

  private static final int LAYOUT_ACTIVITYWALKRECORDLIST = 111;

  /**
   * Activity layouts take 1 to 111. Numbering continues straight into the base, dialog, fragment,
   * home, item, line, mine, record, select, view and widget layouts with no gaps, so the switch
   * covers the contiguous range 1 to 147.
   */
  private static final int LAYOUT_BASETOPLAYOUT = 112;

  private static final int LAYOUT_DIALOGCHANGECITY = 113;

  private static final int LAYOUT_DIALOGCOLLECTIONVIEW = 114;

  private static final int LAYOUT_DIALOGCOMMON = 115;

  private static final int LAYOUT_DIALOGHISTORYDELETE = 116;

  private static final int LAYOUT_DIALOGLOGINTIPS = 117;

  private static final int LAYOUT_DIALOGSEARCHBOTTOMVIEW = 118;

  private static final int LAYOUT_DIALOGSELECTDATE = 119;

  private static final int LAYOUT_DIALOGSELECTSTATION = 120;

  /**
   * Fragment layouts occupy 121 to 131, directly after the dialog layouts at 113 to 120.
   */
  private static final int LAYOUT_FRAGMENTCODE = 121;

  private static final int LAYOUT_FRAGMENTCUSTOMIZBUS = 122;

  private static final int LAYOUT_FRAGMENTGAOLINEDETAIL = 123;

  private static final int LAYOUT_FRAGMENTLIVE = 124;

  private static final int LAYOUT_FRAGMENTMESSAGE = 125;

  private static final int LAYOUT_FRAGMENTMINEORDER = 126;

  private static final int LAYOUT_FRAGMENTREFUNDTICKET = 127;

  private static final int LAYOUT_FRAGMENTUNUSED = 128;

  /**
   * "fragment_unused" (128) sorts before "fragment_used" (129) because 'n' comes before 's'. That
   * is why USED is declared first but numbered second.
   */
  private static final int LAYOUT_FRAGMENTUSED = 129;

  private static final int LAYOUT_FRAGMENTWAITPAY = 130;

  /**
   * LAYOUT_FRAGMENTWAITPAY (130), this constant (131) and LAYOUT_ACTIVITYWAITPAY (110) are three
   * different layouts despite their similar names. Each has its own tag and binding class.
   */
  private static final int LAYOUT_FRAGMENTWAITPAYORDER = 131;

  private static final int LAYOUT_HOMEFRAGMENT = 132;

  private static final int LAYOUT_HOMELINEEMPTY = 133;

  private static final int LAYOUT_HOMENEARSTATIONHEADVIEW = 134;

  /**
   * Spelled like the layout file iem_evaluate. The tag string, R field and binding class use the
   * same spelling, and all of them must change together if the file is renamed.
   */
  private static final int LAYOUT_IEMEVALUATE = 135;

  private static final int LAYOUT_ITEMFLOATWINDOW = 136;

  private static final int LAYOUT_ITEMLINEEMPTY = 137;

  private static final int LAYOUT_LINERECOMMENDATIONFRAGMENT = 138;

  private static final int LAYOUT_MINEFRAGMENT = 139;

  private static final int LAYOUT_RECORDBUSEMPTY = 140;

  private static final int LAYOUT_SELECTCITYBOTTOMTIPVIEW = 141;

  private static final int LAYOUT_VIEWITEMNOTICE = 142;

  /**
   * Uses the spelling "wideget" of its layout file, while the constants after it use "widget". The
   * tag and binding class follow the same spelling.
   */
  private static final int LAYOUT_WIDEGETHOMESTATIONTABVIEW = 143;

  private static final int LAYOUT_WIDGETHOMEBOTTOMVIEW = 144;

  private static final int LAYOUT_WIDGETHOMESEARCHVIEW = 145;

  private static final int LAYOUT_WIDGETORDERRATINGBAR = 146;

  /**
   * 147 is the highest value and equals the number of layouts, which is also the initial capacity
   * given to both lookup tables. Adding a layout needs a new unique constant, a table entry, a tag
   * entry and a switch case.
   */
  private static final int LAYOUT_WIDGETORDERRATINGBARONE = 147;

  /**
   * Maps each R.layout resource id to the local number above. Resource ids are assigned by the
   * build and are not the small consecutive numbers the switch uses, so every getDataBinder call
   * translates first. The capacity of 147 equals the number of entries put below, so the array
   * holds them without growing. If a key were put twice, only the later value would remain.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(147);

  static {
    // Entries are put in layout-file-name order, the same order in which the local numbers were
    // assigned. The order does not affect lookups, because SparseIntArray keeps its keys sorted
    // internally.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    // ad_details (2) is put before add_address (3), which matches the numbering rather than the
    // field declaration order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_details, LAYOUT_ACTIVITYADDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_amend_forget_password, LAYOUT_ACTIVITYAMENDFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_amend_password, LAYOUT_ACTIVITYAMENDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_amend_phone, LAYOUT_ACTIVITYAMENDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_announcement_details, LAYOUT_ACTIVITYANNOUNCEMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_annual_review_input_card_no, LAYOUT_ACTIVITYANNUALREVIEWINPUTCARDNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_annual_review_record, LAYOUT_ACTIVITYANNUALREVIEWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_annual_review_record_detail, LAYOUT_ACTIVITYANNUALREVIEWRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_refund, LAYOUT_ACTIVITYAPPLYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_ic_card, LAYOUT_ACTIVITYBINDICCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_code, LAYOUT_ACTIVITYBUSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_line_collect, LAYOUT_ACTIVITYBUSLINECOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_ticket, LAYOUT_ACTIVITYBUYTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_ticket_map, LAYOUT_ACTIVITYBUYTICKETMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_recharge_detail, LAYOUT_ACTIVITYCARDRECHARGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_style, LAYOUT_ACTIVITYCHECKSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_citys, LAYOUT_ACTIVITYCITYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code, LAYOUT_ACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commute_setting, LAYOUT_ACTIVITYCOMMUTESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consumption_list, LAYOUT_ACTIVITYCONSUMPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_list, LAYOUT_ACTIVITYCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_list_history, LAYOUT_ACTIVITYCOUPONLISTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customiz_bus, LAYOUT_ACTIVITYCUSTOMIZBUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customize_bus_my_order, LAYOUT_ACTIVITYCUSTOMIZEBUSMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_list, LAYOUT_ACTIVITYEVALUATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_agreement, LAYOUT_ACTIVITYFACEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_recongnize, LAYOUT_ACTIVITYFACERECONGNIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_details, LAYOUT_ACTIVITYFEEDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gao_line_plan, LAYOUT_ACTIVITYGAOLINEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gao_line_plan_details, LAYOUT_ACTIVITYGAOLINEPLANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gao_line_plan_search, LAYOUT_ACTIVITYGAOLINEPLANSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_green_ride, LAYOUT_ACTIVITYGREENRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_green_ride_trace, LAYOUT_ACTIVITYGREENRIDETRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_green_travel, LAYOUT_ACTIVITYGREENTRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_green_walk, LAYOUT_ACTIVITYGREENWALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ic_card_list, LAYOUT_ACTIVITYICCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ic_card_loss_detail, LAYOUT_ACTIVITYICCARDLOSSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ic_card_loss_list, LAYOUT_ACTIVITYICCARDLOSSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ic_card_order_status, LAYOUT_ACTIVITYICCARDORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ic_card_prepare_order, LAYOUT_ACTIVITYICCARDPREPAREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ic_card_recharge, LAYOUT_ACTIVITYICCARDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ic_card_shop, LAYOUT_ACTIVITYICCARDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ic_card_shop_two, LAYOUT_ACTIVITYICCARDSHOPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ic_card_wait_pay, LAYOUT_ACTIVITYICCARDWAITPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info_check, LAYOUT_ACTIVITYINFOCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line, LAYOUT_ACTIVITYLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link, LAYOUT_ACTIVITYLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_record, LAYOUT_ACTIVITYLOGISTICSRECORD);
    // activity_main maps to 57, so getDataBinder(component, view, R.layout.activity_main) switches
    // to case 57.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_order, LAYOUT_ACTIVITYMINEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_ic_card_order, LAYOUT_ACTIVITYMYICCARDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboard_reminder, LAYOUT_ACTIVITYONBOARDREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_service, LAYOUT_ACTIVITYONLINESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opinion_feedback, LAYOUT_ACTIVITYOPINIONFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_evaluate, LAYOUT_ACTIVITYORDEREVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_evaluate_details, LAYOUT_ACTIVITYORDEREVALUATEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passenger_notice, LAYOUT_ACTIVITYPASSENGERNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_order, LAYOUT_ACTIVITYPENDINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_city_check, LAYOUT_ACTIVITYPERMISSIONCITYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_information, LAYOUT_ACTIVITYPERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_details, LAYOUT_ACTIVITYPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_pay, LAYOUT_ACTIVITYPRODUCTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_wait_pay, LAYOUT_ACTIVITYPRODUCTWAITPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publicity_shop, LAYOUT_ACTIVITYPUBLICITYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_details, LAYOUT_ACTIVITYRECHARGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_record, LAYOUT_ACTIVITYRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_apply, LAYOUT_ACTIVITYREFUNDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_apply_detail, LAYOUT_ACTIVITYREFUNDAPPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_apply_records, LAYOUT_ACTIVITYREFUNDAPPLYRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_detail, LAYOUT_ACTIVITYREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_progress, LAYOUT_ACTIVITYREFUNDPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_record, LAYOUT_ACTIVITYREFUNDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_request_form, LAYOUT_ACTIVITYREFUNDREQUESTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_regist, LAYOUT_ACTIVITYREGIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_ic_card_loss, LAYOUT_ACTIVITYREPORTICCARDLOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ride_record_list, LAYOUT_ACTIVITYRIDERECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_card_type, LAYOUT_ACTIVITYSELECTCARDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_pay_type, LAYOUT_ACTIVITYSELECTPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_point_rule, LAYOUT_ACTIVITYSHOPPOINTRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_points_records, LAYOUT_ACTIVITYSHOPPOINTSRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shope_points, LAYOUT_ACTIVITYSHOPEPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_center, LAYOUT_ACTIVITYSIGNCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_out, LAYOUT_ACTIVITYSIGNOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_out_tip, LAYOUT_ACTIVITYSIGNOUTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skin_detail, LAYOUT_ACTIVITYSKINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skin_shop, LAYOUT_ACTIVITYSKINSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_software_support, LAYOUT_ACTIVITYSOFTWARESUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_guide, LAYOUT_ACTIVITYSPLASHGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_line_plan, LAYOUT_ACTIVITYSTATIONLINEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_annual_review, LAYOUT_ACTIVITYSUBMITANNUALREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_travel_record, LAYOUT_ACTIVITYTRAVELRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_travel_record_history, LAYOUT_ACTIVITYTRAVELRECORDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_travel_record_type, LAYOUT_ACTIVITYTRAVELRECORDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_tip, LAYOUT_ACTIVITYUSERTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_check_message, LAYOUT_ACTIVITYVIEWCHECKMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_pay, LAYOUT_ACTIVITYWAITPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walk_record_list, LAYOUT_ACTIVITYWALKRECORDLIST);
    // The first entry outside the activity_ family, local number 112.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_top_layout, LAYOUT_BASETOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_city, LAYOUT_DIALOGCHANGECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_collection_view, LAYOUT_DIALOGCOLLECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_history_delete, LAYOUT_DIALOGHISTORYDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_tips, LAYOUT_DIALOGLOGINTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_bottom_view, LAYOUT_DIALOGSEARCHBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_date, LAYOUT_DIALOGSELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_station, LAYOUT_DIALOGSELECTSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code, LAYOUT_FRAGMENTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customiz_bus, LAYOUT_FRAGMENTCUSTOMIZBUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gao_line_detail, LAYOUT_FRAGMENTGAOLINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_order, LAYOUT_FRAGMENTMINEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_ticket, LAYOUT_FRAGMENTREFUNDTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unused, LAYOUT_FRAGMENTUNUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_used, LAYOUT_FRAGMENTUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wait_pay, LAYOUT_FRAGMENTWAITPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wait_pay_order, LAYOUT_FRAGMENTWAITPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_line_empty, LAYOUT_HOMELINEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_near_station_head_view, LAYOUT_HOMENEARSTATIONHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iem_evaluate, LAYOUT_IEMEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_float_window, LAYOUT_ITEMFLOATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_line_empty, LAYOUT_ITEMLINEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_recommendation_fragment, LAYOUT_LINERECOMMENDATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_bus_empty, LAYOUT_RECORDBUSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_city_bottom_tip_view, LAYOUT_SELECTCITYBOTTOMTIPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_notice, LAYOUT_VIEWITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wideget_home_station_tab_view, LAYOUT_WIDEGETHOMESTATIONTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_home_bottom_view, LAYOUT_WIDGETHOMEBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_home_search_view, LAYOUT_WIDGETHOMESEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_order_rating_bar, LAYOUT_WIDGETORDERRATINGBAR);
    // The last of the 147 entries. After this block, every layout that getDataBinder can build has
    // a nonzero entry, and any other id read from the table returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_order_rating_bar_one, LAYOUT_WIDGETORDERRATINGBARONE);
  }

  /**
   * Builds the binding for a single root view. It first translates layoutId through
   * INTERNAL_LAYOUT_ID_LOOKUP. A result of 0 means the id is not in this table; the method then
   * returns null without touching the view. For a known layout, the view's tag must be non-null
   * and equal the one tag string listed for that layout, and a mismatch throws instead of
   * returning null. Each successful call constructs a fresh binding object, and nothing is cached
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login gives 55 and R.layout.widget_order_rating_bar_one gives
    // 147. Any id absent from the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values 1 to 147 pass. The tag is not read for unknown layouts, so an untagged view of a
    // foreign layout does not cause an exception here.
    if(localizedLayoutId > 0) {
      // The tag names the layout file the root view came from, in the same form that getLayoutId
      // maps back to a resource id. It is compared by equality below, so any object is accepted
      // here, but only a String with exactly the expected text can match.
      final Object tag = view.getTag();
      // A known layout id with an untagged view fails at once with a RuntimeException, before any
      // case is chosen. The null return is therefore kept only for layouts not listed in the
      // table.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 147 cases ends in either return or throw, so no case falls through to the
      // next even though none has a break; a new case must keep that shape. If a number were in
      // the table without a matching case, control would leave the switch and the method would
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is the receiver of equals, so a tag that is not a String, an Integer for
          // instance, compares false and reaches the throw instead of raising a
          // ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            // A new ActivityAboutBindingImpl is created on every call, so two calls with the same
            // view yield two distinct objects.
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag received. For example, a view
          // tagged "layout/activity_main_0" passed with R.layout.activity_about gives "The tag for
          // activity_about is invalid. Received: layout/activity_main_0".
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // Local number 2, reached only for R.layout.activity_ad_details, since no other table
        // entry yields 2.
        case  LAYOUT_ACTIVITYADDETAILS: {
          if ("layout/activity_ad_details_0".equals(tag)) {
            return new ActivityAdDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_details is invalid. Received: " + tag);
        }
        // Local number 3. The cases here follow numeric order 1, 2, 3 even though the field
        // declarations put 3 first; the switch result does not depend on case order.
        case  LAYOUT_ACTIVITYADDADDRESS: {
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSLIST: {
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAMENDFORGETPASSWORD: {
          if ("layout/activity_amend_forget_password_0".equals(tag)) {
            return new ActivityAmendForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_amend_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAMENDPASSWORD: {
          if ("layout/activity_amend_password_0".equals(tag)) {
            return new ActivityAmendPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_amend_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAMENDPHONE: {
          if ("layout/activity_amend_phone_0".equals(tag)) {
            return new ActivityAmendPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_amend_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANNOUNCEMENTDETAILS: {
          if ("layout/activity_announcement_details_0".equals(tag)) {
            return new ActivityAnnouncementDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_announcement_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANNUALREVIEWINPUTCARDNO: {
          if ("layout/activity_annual_review_input_card_no_0".equals(tag)) {
            return new ActivityAnnualReviewInputCardNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_annual_review_input_card_no is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANNUALREVIEWRECORD: {
          if ("layout/activity_annual_review_record_0".equals(tag)) {
            return new ActivityAnnualReviewRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_annual_review_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANNUALREVIEWRECORDDETAIL: {
          if ("layout/activity_annual_review_record_detail_0".equals(tag)) {
            return new ActivityAnnualReviewRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_annual_review_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYREFUND: {
          if ("layout/activity_apply_refund_0".equals(tag)) {
            return new ActivityApplyRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDICCARD: {
          if ("layout/activity_bind_ic_card_0".equals(tag)) {
            return new ActivityBindIcCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_ic_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSCODE: {
          if ("layout/activity_bus_code_0".equals(tag)) {
            return new ActivityBusCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSLINECOLLECT: {
          if ("layout/activity_bus_line_collect_0".equals(tag)) {
            return new ActivityBusLineCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_line_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYTICKET: {
          if ("layout/activity_buy_ticket_0".equals(tag)) {
            return new ActivityBuyTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYTICKETMAP: {
          if ("layout/activity_buy_ticket_map_0".equals(tag)) {
            return new ActivityBuyTicketMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_ticket_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDRECHARGEDETAIL: {
          if ("layout/activity_card_recharge_detail_0".equals(tag)) {
            return new ActivityCardRechargeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_recharge_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKSTYLE: {
          if ("layout/activity_check_style_0".equals(tag)) {
            return new ActivityCheckStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYS: {
          if ("layout/activity_citys_0".equals(tag)) {
            return new ActivityCitysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_citys is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODE: {
          if ("layout/activity_code_0".equals(tag)) {
            return new ActivityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUTESETTING: {
          if ("layout/activity_commute_setting_0".equals(tag)) {
            return new ActivityCommuteSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commute_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSUMPTIONLIST: {
          if ("layout/activity_consumption_list_0".equals(tag)) {
            return new ActivityConsumptionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consumption_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONLIST: {
          if ("layout/activity_coupon_list_0".equals(tag)) {
            return new ActivityCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONLISTHISTORY: {
          if ("layout/activity_coupon_list_history_0".equals(tag)) {
            return new ActivityCouponListHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_list_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMIZBUS: {
          if ("layout/activity_customiz_bus_0".equals(tag)) {
            return new ActivityCustomizBusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customiz_bus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMIZEBUSMYORDER: {
          if ("layout/activity_customize_bus_my_order_0".equals(tag)) {
            return new ActivityCustomizeBusMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customize_bus_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATELIST: {
          if ("layout/activity_evaluate_list_0".equals(tag)) {
            return new ActivityEvaluateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEAGREEMENT: {
          if ("layout/activity_face_agreement_0".equals(tag)) {
            return new ActivityFaceAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACERECONGNIZE: {
          if ("layout/activity_face_recongnize_0".equals(tag)) {
            return new ActivityFaceRecongnizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_recongnize is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDDETAILS: {
          if ("layout/activity_feed_details_0".equals(tag)) {
            return new ActivityFeedDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAOLINEPLAN: {
          if ("layout/activity_gao_line_plan_0".equals(tag)) {
            return new ActivityGaoLinePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gao_line_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAOLINEPLANDETAILS: {
          if ("layout/activity_gao_line_plan_details_0".equals(tag)) {
            return new ActivityGaoLinePlanDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gao_line_plan_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAOLINEPLANSEARCH: {
          if ("layout/activity_gao_line_plan_search_0".equals(tag)) {
            return new ActivityGaoLinePlanSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gao_line_plan_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGREENRIDE: {
          if ("layout/activity_green_ride_0".equals(tag)) {
            return new ActivityGreenRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_green_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGREENRIDETRACE: {
          if ("layout/activity_green_ride_trace_0".equals(tag)) {
            return new ActivityGreenRideTraceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_green_ride_trace is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGREENTRAVEL: {
          if ("layout/activity_green_travel_0".equals(tag)) {
            return new ActivityGreenTravelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_green_travel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGREENWALK: {
          if ("layout/activity_green_walk_0".equals(tag)) {
            return new ActivityGreenWalkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_green_walk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYICCARDLIST: {
          if ("layout/activity_ic_card_list_0".equals(tag)) {
            return new ActivityIcCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ic_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYICCARDLOSSDETAIL: {
          if ("layout/activity_ic_card_loss_detail_0".equals(tag)) {
            return new ActivityIcCardLossDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ic_card_loss_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYICCARDLOSSLIST: {
          if ("layout/activity_ic_card_loss_list_0".equals(tag)) {
            return new ActivityIcCardLossListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ic_card_loss_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYICCARDORDERSTATUS: {
          if ("layout/activity_ic_card_order_status_0".equals(tag)) {
            return new ActivityIcCardOrderStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ic_card_order_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYICCARDPREPAREORDER: {
          if ("layout/activity_ic_card_prepare_order_0".equals(tag)) {
            return new ActivityIcCardPrepareOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ic_card_prepare_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYICCARDRECHARGE: {
          if ("layout/activity_ic_card_recharge_0".equals(tag)) {
            return new ActivityIcCardRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ic_card_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYICCARDSHOP: {
          if ("layout/activity_ic_card_shop_0".equals(tag)) {
            return new ActivityIcCardShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ic_card_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYICCARDSHOPTWO: {
          if ("layout/activity_ic_card_shop_two_0".equals(tag)) {
            return new ActivityIcCardShopTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ic_card_shop_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYICCARDWAITPAY: {
          if ("layout/activity_ic_card_wait_pay_0".equals(tag)) {
            return new ActivityIcCardWaitPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ic_card_wait_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOCHECK: {
          if ("layout/activity_info_check_0".equals(tag)) {
            return new ActivityInfoCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINE: {
          if ("layout/activity_line_0".equals(tag)) {
            return new ActivityLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINK: {
          if ("layout/activity_link_0".equals(tag)) {
            return new ActivityLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_link is invalid. Received: " + tag);
        }
        // Worked case: getDataBinder(c, v, R.layout.activity_login) looks up 55 and lands here. If
        // v is tagged "layout/activity_login_0", a new ActivityLoginBindingImpl is returned. With
        // "layout/activity_login_1" or "activity_login_0", the call throws
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICSRECORD: {
          if ("layout/activity_logistics_record_0".equals(tag)) {
            return new ActivityLogisticsRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_record is invalid. Received: " + tag);
        }
        // Local number 57. A view whose tag names any other layout, even a valid one, is rejected
        // here rather than bound as that other layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEORDER: {
          if ("layout/activity_mine_order_0".equals(tag)) {
            return new ActivityMineOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYICCARDORDER: {
          if ("layout/activity_my_ic_card_order_0".equals(tag)) {
            return new ActivityMyIcCardOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_ic_card_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDREMINDER: {
          if ("layout/activity_onboard_reminder_0".equals(tag)) {
            return new ActivityOnboardReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboard_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINESERVICE: {
          if ("layout/activity_online_service_0".equals(tag)) {
            return new ActivityOnlineServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPINIONFEEDBACK: {
          if ("layout/activity_opinion_feedback_0".equals(tag)) {
            return new ActivityOpinionFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opinion_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDEREVALUATE: {
          if ("layout/activity_order_evaluate_0".equals(tag)) {
            return new ActivityOrderEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDEREVALUATEDETAILS: {
          if ("layout/activity_order_evaluate_details_0".equals(tag)) {
            return new ActivityOrderEvaluateDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_evaluate_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSENGERNOTICE: {
          if ("layout/activity_passenger_notice_0".equals(tag)) {
            return new ActivityPassengerNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_passenger_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPENDINGORDER: {
          if ("layout/activity_pending_order_0".equals(tag)) {
            return new ActivityPendingOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pending_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONCITYCHECK: {
          if ("layout/activity_permission_city_check_0".equals(tag)) {
            return new ActivityPermissionCityCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_city_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFORMATION: {
          if ("layout/activity_personal_information_0".equals(tag)) {
            return new ActivityPersonalInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAILS: {
          if ("layout/activity_product_details_0".equals(tag)) {
            return new ActivityProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTPAY: {
          if ("layout/activity_product_pay_0".equals(tag)) {
            return new ActivityProductPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTWAITPAY: {
          if ("layout/activity_product_wait_pay_0".equals(tag)) {
            return new ActivityProductWaitPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_wait_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLICITYSHOP: {
          if ("layout/activity_publicity_shop_0".equals(tag)) {
            return new ActivityPublicityShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publicity_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEDETAILS: {
          if ("layout/activity_recharge_details_0".equals(tag)) {
            return new ActivityRechargeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGERECORD: {
          if ("layout/activity_recharge_record_0".equals(tag)) {
            return new ActivityRechargeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_record is invalid. Received: " + tag);
        }
        // The refund layouts numbered 77 to 83 each have their own case, and activity_apply_refund
        // at 12 is another separate layout. Dispatch uses only the local number, never the words
        // shared by the names.
        case  LAYOUT_ACTIVITYREFUNDAPPLY: {
          if ("layout/activity_refund_apply_0".equals(tag)) {
            return new ActivityRefundApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDAPPLYDETAIL: {
          if ("layout/activity_refund_apply_detail_0".equals(tag)) {
            return new ActivityRefundApplyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_apply_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDAPPLYRECORDS: {
          if ("layout/activity_refund_apply_records_0".equals(tag)) {
            return new ActivityRefundApplyRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_apply_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDDETAIL: {
          if ("layout/activity_refund_detail_0".equals(tag)) {
            return new ActivityRefundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDPROGRESS: {
          if ("layout/activity_refund_progress_0".equals(tag)) {
            return new ActivityRefundProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDRECORD: {
          if ("layout/activity_refund_record_0".equals(tag)) {
            return new ActivityRefundRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDREQUESTFORM: {
          if ("layout/activity_refund_request_form_0".equals(tag)) {
            return new ActivityRefundRequestFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_request_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGIST: {
          if ("layout/activity_regist_0".equals(tag)) {
            return new ActivityRegistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_regist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTICCARDLOSS: {
          if ("layout/activity_report_ic_card_loss_0".equals(tag)) {
            return new ActivityReportIcCardLossBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_ic_card_loss is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIDERECORDLIST: {
          if ("layout/activity_ride_record_list_0".equals(tag)) {
            return new ActivityRideRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ride_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCARDTYPE: {
          if ("layout/activity_select_card_type_0".equals(tag)) {
            return new ActivitySelectCardTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_card_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPAYTYPE: {
          if ("layout/activity_select_pay_type_0".equals(tag)) {
            return new ActivitySelectPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        // Cases 92, 93 and 94 appear here in numeric order, which is also file-name order:
        // shop_point_rule, shop_points_records, shope_points.
        case  LAYOUT_ACTIVITYSHOPPOINTRULE: {
          if ("layout/activity_shop_point_rule_0".equals(tag)) {
            return new ActivityShopPointRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_point_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPOINTSRECORDS: {
          if ("layout/activity_shop_points_records_0".equals(tag)) {
            return new ActivityShopPointsRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_points_records is invalid. Received: " + tag);
        }
        // The spelling "shope" matches the layout file, tag, binding class and constant. Changing
        // one without the others breaks either the table lookup or the tag check.
        case  LAYOUT_ACTIVITYSHOPEPOINTS: {
          if ("layout/activity_shope_points_0".equals(tag)) {
            return new ActivityShopePointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shope_points is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNCENTER: {
          if ("layout/activity_sign_center_0".equals(tag)) {
            return new ActivitySignCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNOUT: {
          if ("layout/activity_sign_out_0".equals(tag)) {
            return new ActivitySignOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNOUTTIP: {
          if ("layout/activity_sign_out_tip_0".equals(tag)) {
            return new ActivitySignOutTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_out_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKINDETAIL: {
          if ("layout/activity_skin_detail_0".equals(tag)) {
            return new ActivitySkinDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKINSHOP: {
          if ("layout/activity_skin_shop_0".equals(tag)) {
            return new ActivitySkinShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOFTWARESUPPORT: {
          if ("layout/activity_software_support_0".equals(tag)) {
            return new ActivitySoftwareSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_software_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHGUIDE: {
          if ("layout/activity_splash_guide_0".equals(tag)) {
            return new ActivitySplashGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONLINEPLAN: {
          if ("layout/activity_station_line_plan_0".equals(tag)) {
            return new ActivityStationLinePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_line_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITANNUALREVIEW: {
          if ("layout/activity_submit_annual_review_0".equals(tag)) {
            return new ActivitySubmitAnnualReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_annual_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAVELRECORD: {
          if ("layout/activity_travel_record_0".equals(tag)) {
            return new ActivityTravelRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_travel_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAVELRECORDHISTORY: {
          if ("layout/activity_travel_record_history_0".equals(tag)) {
            return new ActivityTravelRecordHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_travel_record_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAVELRECORDTYPE: {
          if ("layout/activity_travel_record_type_0".equals(tag)) {
            return new ActivityTravelRecordTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_travel_record_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERTIP: {
          if ("layout/activity_user_tip_0".equals(tag)) {
            return new ActivityUserTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWCHECKMESSAGE: {
          if ("layout/activity_view_check_message_0".equals(tag)) {
            return new ActivityViewCheckMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_check_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAITPAY: {
          if ("layout/activity_wait_pay_0".equals(tag)) {
            return new ActivityWaitPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALKRECORDLIST: {
          if ("layout/activity_walk_record_list_0".equals(tag)) {
            return new ActivityWalkRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_walk_record_list is invalid. Received: " + tag);
        }
        // The first case outside the activity_ layouts, local number 112. The cases that follow
        // use the same tag pattern: the folder "layout/", the file name, and "_0".
        case  LAYOUT_BASETOPLAYOUT: {
          if ("layout/base_top_layout_0".equals(tag)) {
            return new BaseTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_top_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGECITY: {
          if ("layout/dialog_change_city_0".equals(tag)) {
            return new DialogChangeCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_city is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLLECTIONVIEW: {
          if ("layout/dialog_collection_view_0".equals(tag)) {
            return new DialogCollectionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_collection_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHISTORYDELETE: {
          if ("layout/dialog_history_delete_0".equals(tag)) {
            return new DialogHistoryDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_history_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINTIPS: {
          if ("layout/dialog_login_tips_0".equals(tag)) {
            return new DialogLoginTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHBOTTOMVIEW: {
          if ("layout/dialog_search_bottom_view_0".equals(tag)) {
            return new DialogSearchBottomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_bottom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTDATE: {
          if ("layout/dialog_select_date_0".equals(tag)) {
            return new DialogSelectDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_date is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTSTATION: {
          if ("layout/dialog_select_station_0".equals(tag)) {
            return new DialogSelectStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_station is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCODE: {
          if ("layout/fragment_code_0".equals(tag)) {
            return new FragmentCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMIZBUS: {
          if ("layout/fragment_customiz_bus_0".equals(tag)) {
            return new FragmentCustomizBusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customiz_bus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAOLINEDETAIL: {
          if ("layout/fragment_gao_line_detail_0".equals(tag)) {
            return new FragmentGaoLineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gao_line_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEORDER: {
          if ("layout/fragment_mine_order_0".equals(tag)) {
            return new FragmentMineOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFUNDTICKET: {
          if ("layout/fragment_refund_ticket_0".equals(tag)) {
            return new FragmentRefundTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refund_ticket is invalid. Received: " + tag);
        }
        // The tag check is exact, so a view tagged "layout/fragment_used_0" and passed with this
        // layout's id throws instead of binding as the other layout.
        case  LAYOUT_FRAGMENTUNUSED: {
          if ("layout/fragment_unused_0".equals(tag)) {
            return new FragmentUnusedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unused is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSED: {
          if ("layout/fragment_used_0".equals(tag)) {
            return new FragmentUsedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_used is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAITPAY: {
          if ("layout/fragment_wait_pay_0".equals(tag)) {
            return new FragmentWaitPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wait_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAITPAYORDER: {
          if ("layout/fragment_wait_pay_order_0".equals(tag)) {
            return new FragmentWaitPayOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wait_pay_order is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELINEEMPTY: {
          if ("layout/home_line_empty_0".equals(tag)) {
            return new HomeLineEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_line_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENEARSTATIONHEADVIEW: {
          if ("layout/home_near_station_head_view_0".equals(tag)) {
            return new HomeNearStationHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_near_station_head_view is invalid. Received: " + tag);
        }
        // Local number 135. The tag and binding class keep the spellings iem_evaluate and
        // IemEvaluate.
        case  LAYOUT_IEMEVALUATE: {
          if ("layout/iem_evaluate_0".equals(tag)) {
            return new IemEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for iem_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOATWINDOW: {
          if ("layout/item_float_window_0".equals(tag)) {
            return new ItemFloatWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_float_window is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINEEMPTY: {
          if ("layout/item_line_empty_0".equals(tag)) {
            return new ItemLineEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LINERECOMMENDATIONFRAGMENT: {
          if ("layout/line_recommendation_fragment_0".equals(tag)) {
            return new LineRecommendationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for line_recommendation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDBUSEMPTY: {
          if ("layout/record_bus_empty_0".equals(tag)) {
            return new RecordBusEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_bus_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCITYBOTTOMTIPVIEW: {
          if ("layout/select_city_bottom_tip_view_0".equals(tag)) {
            return new SelectCityBottomTipViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_city_bottom_tip_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMNOTICE: {
          if ("layout/view_item_notice_0".equals(tag)) {
            return new ViewItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_notice is invalid. Received: " + tag);
        }
        // Local number 143. The tag here must use the same spelling as the layout file, "wideget".
        case  LAYOUT_WIDEGETHOMESTATIONTABVIEW: {
          if ("layout/wideget_home_station_tab_view_0".equals(tag)) {
            return new WidegetHomeStationTabViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wideget_home_station_tab_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETHOMEBOTTOMVIEW: {
          if ("layout/widget_home_bottom_view_0".equals(tag)) {
            return new WidgetHomeBottomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_home_bottom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETHOMESEARCHVIEW: {
          if ("layout/widget_home_search_view_0".equals(tag)) {
            return new WidgetHomeSearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_home_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETORDERRATINGBAR: {
          if ("layout/widget_order_rating_bar_0".equals(tag)) {
            return new WidgetOrderRatingBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_order_rating_bar is invalid. Received: " + tag);
        }
        // The highest local number, 147. With this case, the switch covers every value the table
        // can produce.
        case  LAYOUT_WIDGETORDERRATINGBARONE: {
          if ("layout/widget_order_rating_bar_one_0".equals(tag)) {
            return new WidgetOrderRatingBarOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_order_rating_bar_one is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP, or when a table
    // value has no case. Known layouts either return a binding or throw above.
    return null;
  }

  /**
   * Variant taking several root views as an array. Null or empty arrays return null at once. For a
   * layout id known here, it reads the tag of the first view and throws if that tag is null. The
   * switch has no cases, so every other path ends in null, for known and unknown layouts alike.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException below.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view method: 0 means the id is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout with an untagged first view still throws here, even though no binding
        // would be built for it.
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control always leaves the switch and falls to the final return null.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here, including calls for known layouts.
    return null;
  }

  /**
   * Reverse of the tag check: given a root-view tag, returns the R.layout id it names, or 0 for a
   * null or unknown tag. For example, "layout/activity_splash_0" gives R.layout.activity_splash.
   * "layout/activity_splash" (no suffix) or "activity_splash_0" (no folder) gives 0, because
   * matching is exact key equality.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here, since no null key is put, so this check
    // changes no result. It does return before InnerLayoutIdLookup is touched, which leaves that
    // class uninitialized when only null tags arrive.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, which
    // fills all 147 entries. The JVM runs it once and makes the filled map visible to every thread
    // that reads it afterward.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns a boxed Integer or null. The null check must come before unboxing, because
    // returning tmpVal directly for a missing key would throw a NullPointerException. 0 serves as
    // the not-found value here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a local binding-variable id to its name through InnerBrLookup: 0 gives "_all", 1 gives
   * "activity", and 2 gives "fragment". Any other id, including negatives, gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like getLayoutId, the first access here triggers InnerBrLookup's one-time static
    // initialization.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three further mappers for the library to use next to this one, each owning its own
   * layouts. Each call builds a new list holding new mapper instances, in the order they are
   * added. The capacity of 3 equals the number added, so the list does not resize.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mapper from the data-binding base adapters library package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.chad.library package. Layout ids it owns are resolved by that class, not
    // by the tables here.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // Mapper from the com.landario.baselibrary package. Its own layouts are resolved by that
    // class.
    result.add(new com.landario.baselibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a nested static class, its initializer
   * runs on first use of sKeys, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three names put below, so the array does not grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids 0 to 2 are assigned in the alphabetical order of their names, since '_' sorts before
      // 'a' and "activity" before "fragment".
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "fragment");
    }
  }

  /**
   * Tag-to-layout-id table, read only by getLayoutId. It must hold exactly one key per layout in
   * INTERNAL_LAYOUT_ID_LOOKUP. Each key must equal the tag string that getDataBinder compares for
   * the same layout, because a typo in either place would make one direction work and the other
   * fail.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 147 up to 256 buckets, with a resize threshold of 256
     * × 0.75 = 192. All 147 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(147);

    static {
      // Every key is "layout/" plus the file name plus "_0", the same text getDataBinder accepts.
      // "layout/activity_about_0" here pairs with case 1 there.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_ad_details_0", R.layout.activity_ad_details);
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/activity_address_list_0", R.layout.activity_address_list);
      sKeys.put("layout/activity_amend_forget_password_0", R.layout.activity_amend_forget_password);
      sKeys.put("layout/activity_amend_password_0", R.layout.activity_amend_password);
      sKeys.put("layout/activity_amend_phone_0", R.layout.activity_amend_phone);
      sKeys.put("layout/activity_announcement_details_0", R.layout.activity_announcement_details);
      sKeys.put("layout/activity_annual_review_input_card_no_0", R.layout.activity_annual_review_input_card_no);
      sKeys.put("layout/activity_annual_review_record_0", R.layout.activity_annual_review_record);
      sKeys.put("layout/activity_annual_review_record_detail_0", R.layout.activity_annual_review_record_detail);
      sKeys.put("layout/activity_apply_refund_0", R.layout.activity_apply_refund);
      sKeys.put("layout/activity_bind_ic_card_0", R.layout.activity_bind_ic_card);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_bus_code_0", R.layout.activity_bus_code);
      sKeys.put("layout/activity_bus_line_collect_0", R.layout.activity_bus_line_collect);
      sKeys.put("layout/activity_buy_ticket_0", R.layout.activity_buy_ticket);
      sKeys.put("layout/activity_buy_ticket_map_0", R.layout.activity_buy_ticket_map);
      sKeys.put("layout/activity_card_recharge_detail_0", R.layout.activity_card_recharge_detail);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_check_style_0", R.layout.activity_check_style);
      sKeys.put("layout/activity_citys_0", R.layout.activity_citys);
      sKeys.put("layout/activity_code_0", R.layout.activity_code);
      sKeys.put("layout/activity_commute_setting_0", R.layout.activity_commute_setting);
      sKeys.put("layout/activity_consumption_list_0", R.layout.activity_consumption_list);
      sKeys.put("layout/activity_coupon_list_0", R.layout.activity_coupon_list);
      sKeys.put("layout/activity_coupon_list_history_0", R.layout.activity_coupon_list_history);
      sKeys.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
      sKeys.put("layout/activity_customiz_bus_0", R.layout.activity_customiz_bus);
      sKeys.put("layout/activity_customize_bus_my_order_0", R.layout.activity_customize_bus_my_order);
      sKeys.put("layout/activity_evaluate_list_0", R.layout.activity_evaluate_list);
      sKeys.put("layout/activity_face_agreement_0", R.layout.activity_face_agreement);
      sKeys.put("layout/activity_face_recongnize_0", R.layout.activity_face_recongnize);
      sKeys.put("layout/activity_feed_details_0", R.layout.activity_feed_details);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_gao_line_plan_0", R.layout.activity_gao_line_plan);
      sKeys.put("layout/activity_gao_line_plan_details_0", R.layout.activity_gao_line_plan_details);
      sKeys.put("layout/activity_gao_line_plan_search_0", R.layout.activity_gao_line_plan_search);
      sKeys.put("layout/activity_green_ride_0", R.layout.activity_green_ride);
      sKeys.put("layout/activity_green_ride_trace_0", R.layout.activity_green_ride_trace);
      sKeys.put("layout/activity_green_travel_0", R.layout.activity_green_travel);
      sKeys.put("layout/activity_green_walk_0", R.layout.activity_green_walk);
      sKeys.put("layout/activity_ic_card_list_0", R.layout.activity_ic_card_list);
      sKeys.put("layout/activity_ic_card_loss_detail_0", R.layout.activity_ic_card_loss_detail);
      sKeys.put("layout/activity_ic_card_loss_list_0", R.layout.activity_ic_card_loss_list);
      sKeys.put("layout/activity_ic_card_order_status_0", R.layout.activity_ic_card_order_status);
      sKeys.put("layout/activity_ic_card_prepare_order_0", R.layout.activity_ic_card_prepare_order);
      sKeys.put("layout/activity_ic_card_recharge_0", R.layout.activity_ic_card_recharge);
      sKeys.put("layout/activity_ic_card_shop_0", R.layout.activity_ic_card_shop);
      sKeys.put("layout/activity_ic_card_shop_two_0", R.layout.activity_ic_card_shop_two);
      sKeys.put("layout/activity_ic_card_wait_pay_0", R.layout.activity_ic_card_wait_pay);
      sKeys.put("layout/activity_info_check_0", R.layout.activity_info_check);
      sKeys.put("layout/activity_line_0", R.layout.activity_line);
      sKeys.put("layout/activity_link_0", R.layout.activity_link);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logistics_record_0", R.layout.activity_logistics_record);
      // getLayoutId("layout/activity_main_0") returns R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into 57.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_order_0", R.layout.activity_mine_order);
      sKeys.put("layout/activity_my_ic_card_order_0", R.layout.activity_my_ic_card_order);
      sKeys.put("layout/activity_onboard_reminder_0", R.layout.activity_onboard_reminder);
      sKeys.put("layout/activity_online_service_0", R.layout.activity_online_service);
      sKeys.put("layout/activity_opinion_feedback_0", R.layout.activity_opinion_feedback);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_evaluate_0", R.layout.activity_order_evaluate);
      sKeys.put("layout/activity_order_evaluate_details_0", R.layout.activity_order_evaluate_details);
      sKeys.put("layout/activity_passenger_notice_0", R.layout.activity_passenger_notice);
      sKeys.put("layout/activity_pending_order_0", R.layout.activity_pending_order);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_permission_city_check_0", R.layout.activity_permission_city_check);
      sKeys.put("layout/activity_personal_information_0", R.layout.activity_personal_information);
      sKeys.put("layout/activity_product_details_0", R.layout.activity_product_details);
      sKeys.put("layout/activity_product_pay_0", R.layout.activity_product_pay);
      sKeys.put("layout/activity_product_wait_pay_0", R.layout.activity_product_wait_pay);
      sKeys.put("layout/activity_publicity_shop_0", R.layout.activity_publicity_shop);
      sKeys.put("layout/activity_recharge_details_0", R.layout.activity_recharge_details);
      sKeys.put("layout/activity_recharge_record_0", R.layout.activity_recharge_record);
      sKeys.put("layout/activity_refund_apply_0", R.layout.activity_refund_apply);
      sKeys.put("layout/activity_refund_apply_detail_0", R.layout.activity_refund_apply_detail);
      sKeys.put("layout/activity_refund_apply_records_0", R.layout.activity_refund_apply_records);
      sKeys.put("layout/activity_refund_detail_0", R.layout.activity_refund_detail);
      sKeys.put("layout/activity_refund_progress_0", R.layout.activity_refund_progress);
      sKeys.put("layout/activity_refund_record_0", R.layout.activity_refund_record);
      sKeys.put("layout/activity_refund_request_form_0", R.layout.activity_refund_request_form);
      sKeys.put("layout/activity_regist_0", R.layout.activity_regist);
      sKeys.put("layout/activity_report_ic_card_loss_0", R.layout.activity_report_ic_card_loss);
      sKeys.put("layout/activity_ride_record_list_0", R.layout.activity_ride_record_list);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_select_card_type_0", R.layout.activity_select_card_type);
      sKeys.put("layout/activity_select_pay_type_0", R.layout.activity_select_pay_type);
      sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
      sKeys.put("layout/activity_shop_point_rule_0", R.layout.activity_shop_point_rule);
      sKeys.put("layout/activity_shop_points_records_0", R.layout.activity_shop_points_records);
      // Uses the same spelling as the constant and binding class, "shope". A key that differed by
      // one letter would make getLayoutId return 0 for the real tag.
      sKeys.put("layout/activity_shope_points_0", R.layout.activity_shope_points);
      sKeys.put("layout/activity_sign_center_0", R.layout.activity_sign_center);
      sKeys.put("layout/activity_sign_out_0", R.layout.activity_sign_out);
      sKeys.put("layout/activity_sign_out_tip_0", R.layout.activity_sign_out_tip);
      sKeys.put("layout/activity_skin_detail_0", R.layout.activity_skin_detail);
      sKeys.put("layout/activity_skin_shop_0", R.layout.activity_skin_shop);
      sKeys.put("layout/activity_software_support_0", R.layout.activity_software_support);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_guide_0", R.layout.activity_splash_guide);
      sKeys.put("layout/activity_station_line_plan_0", R.layout.activity_station_line_plan);
      sKeys.put("layout/activity_submit_annual_review_0", R.layout.activity_submit_annual_review);
      sKeys.put("layout/activity_travel_record_0", R.layout.activity_travel_record);
      sKeys.put("layout/activity_travel_record_history_0", R.layout.activity_travel_record_history);
      sKeys.put("layout/activity_travel_record_type_0", R.layout.activity_travel_record_type);
      sKeys.put("layout/activity_user_tip_0", R.layout.activity_user_tip);
      sKeys.put("layout/activity_view_check_message_0", R.layout.activity_view_check_message);
      sKeys.put("layout/activity_wait_pay_0", R.layout.activity_wait_pay);
      sKeys.put("layout/activity_walk_record_list_0", R.layout.activity_walk_record_list);
      // The first key outside the activity_ layouts. Through R.layout.base_top_layout it pairs
      // with local number 112.
      sKeys.put("layout/base_top_layout_0", R.layout.base_top_layout);
      sKeys.put("layout/dialog_change_city_0", R.layout.dialog_change_city);
      sKeys.put("layout/dialog_collection_view_0", R.layout.dialog_collection_view);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_history_delete_0", R.layout.dialog_history_delete);
      sKeys.put("layout/dialog_login_tips_0", R.layout.dialog_login_tips);
      sKeys.put("layout/dialog_search_bottom_view_0", R.layout.dialog_search_bottom_view);
      sKeys.put("layout/dialog_select_date_0", R.layout.dialog_select_date);
      sKeys.put("layout/dialog_select_station_0", R.layout.dialog_select_station);
      sKeys.put("layout/fragment_code_0", R.layout.fragment_code);
      sKeys.put("layout/fragment_customiz_bus_0", R.layout.fragment_customiz_bus);
      sKeys.put("layout/fragment_gao_line_detail_0", R.layout.fragment_gao_line_detail);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_order_0", R.layout.fragment_mine_order);
      sKeys.put("layout/fragment_refund_ticket_0", R.layout.fragment_refund_ticket);
      sKeys.put("layout/fragment_unused_0", R.layout.fragment_unused);
      sKeys.put("layout/fragment_used_0", R.layout.fragment_used);
      sKeys.put("layout/fragment_wait_pay_0", R.layout.fragment_wait_pay);
      sKeys.put("layout/fragment_wait_pay_order_0", R.layout.fragment_wait_pay_order);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_line_empty_0", R.layout.home_line_empty);
      sKeys.put("layout/home_near_station_head_view_0", R.layout.home_near_station_head_view);
      // The key keeps the file's spelling, iem_evaluate, so it matches the tag that case 135
      // accepts.
      sKeys.put("layout/iem_evaluate_0", R.layout.iem_evaluate);
      sKeys.put("layout/item_float_window_0", R.layout.item_float_window);
      sKeys.put("layout/item_line_empty_0", R.layout.item_line_empty);
      sKeys.put("layout/line_recommendation_fragment_0", R.layout.line_recommendation_fragment);
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
      sKeys.put("layout/record_bus_empty_0", R.layout.record_bus_empty);
      sKeys.put("layout/select_city_bottom_tip_view_0", R.layout.select_city_bottom_tip_view);
      sKeys.put("layout/view_item_notice_0", R.layout.view_item_notice);
      // The key keeps the file's spelling "wideget", matching the tag accepted by case 143.
      sKeys.put("layout/wideget_home_station_tab_view_0", R.layout.wideget_home_station_tab_view);
      sKeys.put("layout/widget_home_bottom_view_0", R.layout.widget_home_bottom_view);
      sKeys.put("layout/widget_home_search_view_0", R.layout.widget_home_search_view);
      sKeys.put("layout/widget_order_rating_bar_0", R.layout.widget_order_rating_bar);
      // The last of the 147 keys. A duplicate key added later would silently replace the earlier
      // value, because HashMap.put overwrites.
      sKeys.put("layout/widget_order_rating_bar_one_0", R.layout.widget_order_rating_bar_one);
    }
  }
}
