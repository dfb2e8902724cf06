/*
 * Runs a hold-to-talk voice query for bus routes. Pressing the microphone button starts a 500 ms
 * Timer that drives the handler's picture frames and starts a SpeechUnderstander session, and
 * releasing the button stops both. The result JSON is parsed into VoiceBean, and its start and end
 * slots decide between two paths: hand one keyword to SearchActivity through voiceLineSite, or
 * geocode the start and then the end with AMap POI search. The two searches are chained through
 * the handler by message codes 12, 11 and 13. The POI callback and the handler share mLatitude,
 * mLongitude and mName, so the start result is copied into mStart* before the end search
 * overwrites those fields.
 */
package com.landario.zuogongjiao.app.module.voice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUnderstander;
import com.iflytek.cloud.SpeechUnderstanderListener;
import com.iflytek.cloud.UnderstanderResult;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.SearchVoiceBean;
import com.landario.zuogongjiao.app.bean.VoiceBean;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.VoiceUtils;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity;
import com.landario.zuogongjiao.app.module.firstinto.MainActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音查询
 * 根据textView提示语音查询 按下时用计时器动态变化语音图片
 * 查询通过长按语音
 */

public class VoiceActivity extends BaseActivity {
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.voive_iv_arrow)
    ImageView mVoiveIvArrow;
    @BindView(R.id.voive_iv_voice_1)
    ImageView mVoiveIvVoice1;
    @BindView(R.id.voice_text)
    TextView mVoiceText;
    @BindView(R.id.voive_iv_voice_2)
    ImageView mVoiveIvVoice2;
    @BindView(R.id.voive_iv_voice_3)
    ImageView mVoiveIvVoice3;
    @BindView(R.id.voive_iv_voice_4)
    ImageView mVoiveIvVoice4;
    @BindView(R.id.voive_iv_voice)
    ImageView mVoiveIvVoice;
    @BindView(R.id.voice_tv_arrow)
    TextView mVoiceTvArrow;
    /**
     * True while no press is active; ACTION_MOVE also calls fingerDown, and this flag keeps that
     * from starting another timer or speech session.
     */
    private boolean isFirstDown = true;
    private Timer mTimer;
    /**
     * Frame counter written on the Timer thread; kept in 0..9 and reset to 0 by fingerUp.
     */
    private int index = 0;

    private SpeechUnderstander mUnderstander;
    private String mText;
    /**
     * The end slot is kept in fields because handler case 12 reads it after the asynchronous start
     * search has finished.
     */
    private String mEndPoi;
    private String mEndCity;
    /**
     * The latest POI query; the search callback compares the result's query against it.
     */
    private PoiSearch.Query query = null;
    /**
     * Coordinates and title of the most recent successful POI hit, as written by the search
     * callback.
     */
    private String mLatitude;
    private String mLongitude;
    /**
     * Start point copied from the first (flag 12) search, so that case 11 can send it together
     * with the end point.
     */
    private String mStartLat;
    private String mStartLng;
    private String mName;
    private String mStartAddress;
    private String mSelectCityName;
    /**
     * Current-location fallback read from preferences, used in case 11 when no start point was
     * geocoded.
     */
    private String mCurrentPosition;
    private String mCurrentLatitude;
    private String mCurrentLongitude;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_voice);
        ButterKnife.bind(this);
        mTvBusTitle.setText("语音查询");
        // mSelectCityName replaces the CURRENT_CITY marker as the search city when geocoding.
        mSelectCityName = SPUtils.getString("SelectCityName", "");
        mCurrentPosition = SPUtils.getString("CurrentPosition", "");
        mCurrentLatitude = SPUtils.getString("CurrentLatitude", "");
        mCurrentLongitude = SPUtils.getString("CurrentLongitude", "");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mVoiveIvVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Network state is checked on every touch event; when getNetworkType returns "0"
                // only a toast is shown and no press or release is handled.
                String netType = PhoneInfoUtil.getNetworkType(context);
                if (netType.equals("0")) {
                    ShowDialogRelative.toastDialog(context, context.getResources().getString(R.string.nonet_toast));
                } else {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            fingerDown();
                            break;
                        case MotionEvent.ACTION_UP:
                            fingerUp();
                            break;
                        // Repeated MOVE events reach fingerDown, but they do nothing after the
                        // first because isFirstDown is false by then.
                        case MotionEvent.ACTION_MOVE:
                            fingerDown();
                            break;
                        // Every other action, including ACTION_CANCEL, resets the button the same
                        // way a release does.
                        default:
                            fingerUp();
                            break;
                    }
                }
                // Returning true consumes the whole gesture, so this view keeps receiving MOVE and
                // UP events.
                return true;
            }
        });
    }

    /**
     * Starts one recognition round per press: it shows the hint arrow and the pressed image,
     * starts the frame timer and opens a new understander whose onResult routes the parsed slots.
     * Because isFirstDown is cleared, only the first call of a press does anything.
     */
    public void fingerDown() {
        if (isFirstDown) {
            mVoiveIvArrow.setVisibility(View.VISIBLE);
            mVoiceTvArrow.setVisibility(View.VISIBLE);
            mVoiveIvVoice.setImageResource(R.drawable.button_voice_selected);
            TimerTask mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // The modulo wraps the counter before it is sent. Ticks 0 to 9 send frames 0
                    // to 9, and the 11th tick sends 0 again, so the pattern repeats every 5
                    // seconds. The values stay below 11 and never reach the handler's route codes.
                    index = index % 10;
                    Message msg = Message.obtain();
                    msg.what = index;
                    // TimerTask runs on the Timer's own thread, so the frame is passed to the
                    // handler and the views change on the UI thread.
                    handler.sendMessage(msg);
                    index++;

                }
            };
            mTimer = new Timer();
            // A delay of 0 shows the first frame immediately; after that a frame follows every 500
            // ms until the timer is cancelled.
            mTimer.schedule(mTimerTask, 0, 500);
            isFirstDown = false;

            // A new understander is created for each press, and stopVoice and fingerUp later stop
            // it through this field.
            mUnderstander = SpeechUnderstander.createUnderstander(context, null);
            mUnderstander.setParameter("language", "zh_cn");
            mUnderstander.startUnderstanding(new SpeechUnderstanderListener() {
                @Override
                public void onVolumeChanged(int i, byte[] bytes) { }

                @Override
                public void onBeginOfSpeech() { }

                @Override
                public void onEndOfSpeech() { }

                @Override
                public void onResult(UnderstanderResult understanderResult) {
                    /**
                     * 解析语义，使用的是Gson
                     * 判断起点终点城市可能出现 city： CURRENT_CITY
                     *                      poi：  CURRENT_POI
                     */
                    VoiceBean voiceBean = new Gson().fromJson(understanderResult.getResultString(), VoiceBean.class);
                    // Routing rules: an empty slot, or CURRENT_POI as the only named place, leads
                    // back to the full recognized text. One named place is searched by keyword.
                    // Two named places are geocoded as a route.
                    if (voiceBean != null) {
                        mText = voiceBean.text;
                        mVoiceText.setText(mText);
                        VoiceBean.Semantic semantic = voiceBean.semantic;
                        if (semantic != null && semantic.slots != null) {
                            VoiceBean.Semantic.Slots.StartLoc startLoc = semantic.slots.startLoc;
                            VoiceBean.Semantic.Slots.EndLoc endLoc = semantic.slots.endLoc;
                            if (startLoc != null && endLoc != null) {
                                String startPoi = startLoc.poi;
                                String startCity = startLoc.city;
                                mEndPoi = endLoc.poi;
                                mEndCity = endLoc.city;
                                // If any of the four slot values is empty, the whole sentence is
                                // used as the keyword, and no city is passed.
                                if (TextUtils.isEmpty(startPoi) || TextUtils.isEmpty(startCity) || TextUtils.isEmpty(mEndPoi) || TextUtils.isEmpty(mEndCity)) {
                                    voiceLineSite(mText, "");
                                } else {
                                    if (mEndPoi.equals("CURRENT_POI") || startPoi.equals("CURRENT_POI")) {
                                        // Case one: the end is the user's position, so the start
                                        // place is the keyword. CURRENT_CITY is dropped as a city
                                        // filter by passing "".
                                        if (mEndPoi.equals("CURRENT_POI") && !startPoi.equals("CURRENT_POI")) {   //一
                                            if (startCity.equals("CURRENT_CITY")) {
                                                voiceLineSite(startPoi, "");
                                            } else {
                                                voiceLineSite(startPoi, startCity);
                                            }
                                        } else if (!mEndPoi.equals("CURRENT_POI") && startPoi.equals("CURRENT_POI")) {   //二
                                            if (mEndCity.equals("CURRENT_CITY")) {
                                                voiceLineSite(mEndPoi, "");
                                            } else {
                                                voiceLineSite(mEndPoi, mEndCity);
                                            }
                                        } else if (mEndPoi.equals("CURRENT_POI") && startPoi.equals("CURRENT_POI")) {    //三
                                            // Case three: both ends are CURRENT_POI, so there is
                                            // no place name to search and the raw text is used.
                                            voiceLineSite(mText, "");
                                        }
                                    } else {
                                        // Case four: both places are named, so they are geocoded.
                                        // For example, startPoi "X" with CURRENT_CITY calls
                                        // doSearchQuery("X", mSelectCityName, 12), and a hit leads
                                        // to case 12, which searches the end.
                                        if (startCity.equals("CURRENT_CITY")) {  //四
                                            doSearchQuery(startPoi, mSelectCityName, 12);

                                        } else {
                                            doSearchQuery(startPoi, startCity, 12);


                                        }
                                    }
                                }
                            } else if (startLoc != null && endLoc == null) {
                                String startPoi = startLoc.poi;
                                String startCity = startLoc.city;
                                if (TextUtils.isEmpty(startPoi) || TextUtils.isEmpty(startCity)) {
                                    voiceLineSite(mText, "");
                                } else {
                                    if (startPoi.equals("CURRENT_POI")) {
                                        voiceLineSite(mText, "");
                                    } else {    //五
                                        if (startCity.equals("CURRENT_CITY")) {
                                            voiceLineSite(startPoi, "");
                                        } else {
                                            voiceLineSite(startPoi, startCity);
                                        }
                                    }
                                }
                            } else if (endLoc != null && startLoc == null) {
                                String endPoi = endLoc.poi;
                                String endCity = endLoc.city;
                                if (TextUtils.isEmpty(endPoi) || TextUtils.isEmpty(endCity)) {
                                    voiceLineSite(mText, "");
                                } else {
                                    if (endPoi.equals("CURRENT_POI")) {
                                        voiceLineSite(mText, "");
                                    } else {    //六
                                        if (endCity.equals("CURRENT_CITY")) {
                                            voiceLineSite(endPoi, "");
                                        } else {
                                            voiceLineSite(endPoi, endCity);
                                        }
                                    }
                                }
                            } else {
                                // Neither slot was found, so the recognized sentence goes to
                                // search unchanged.
                                voiceLineSite(mText, "");
                            }
                        } else {
                            voiceLineSite(mText, "");
                        }
                    }
                }

                @Override
                public void onError(SpeechError speechError) {
                    // Recognition errors are only shown as a toast. The timer and session are left
                    // for fingerUp to stop.
                    ShowDialogRelative.toastDialog(context, speechError.getErrorDescription());
                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) { }
            });
        }
    }

    /**
     * 跳转到搜索界面，识别出数字时按数字搜索
     */
    private void voiceLineSite(String startPoi, String startCity) {
        String start = VoiceUtils.getNumber(startPoi);
        if (!TextUtils.isEmpty(start)) {
            startPoi = start;
            startCity = "";
        } else {
            startPoi = startPoi.replace("。", "").replace("，", "")
                    .replace("？", "")
                    .replace("！", "");
        }
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("voice_content", startPoi);
        intent.putExtra("city", startCity);
        intent.putExtra("isVoiceActivty", true);
        startActivity(intent);
        finish();
        // finish() only schedules the close, so the timer and speech session are still stopped
        // explicitly here.
        stopVoice();
    }

    /**
     * 停止语音
     */
    public void stopVoice() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mUnderstander != null) {
            if (mUnderstander.isUnderstanding()) {
                mUnderstander.stopUnderstanding();
            }
        }
    }

    /**
     * 根据关键字搜索获取经纬度
     *
     * @param startEndFlag 搜索成功后发送给handler的消息
     */
    private void doSearchQuery(String keyWord, String cityName, final int startEndFlag) {
        String netType = PhoneInfoUtil.getNetworkType(context);
        if (netType.equals("0")) {
            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.nonet_toast));
        } else {
            query = new PoiSearch.Query(keyWord, "", cityName);
            // Page size 1 and page 0 request only the top match, which is the one used.
            query.setPageSize(1);
            query.setPageNum(0);
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                public void onPoiSearched(PoiResult result, int rCode) {
                    // 1000 为搜索成功
                    if (rCode == 1000) {
                        if (result != null && result.getQuery() != null) {
                            // A result whose query differs from the latest one stored in query is
                            // dropped without sending any message.
                            if (result.getQuery().equals(query)) {
                                List<PoiItem> poiItems = result.getPois();
                                if (poiItems.size() > 0) {
                                    mLatitude = String.valueOf(poiItems.get(0).getLatLonPoint().getLatitude());
                                    mLongitude = String.valueOf(poiItems.get(0).getLatLonPoint().getLongitude());
                                    mName = poiItems.get(0).getTitle();
                                    // startEndFlag is 12 for the start search and 11 for the end
                                    // search, so the same callback drives both steps of the chain.
                                    handler.sendEmptyMessage(startEndFlag);
                                } else {
                                    //为空的情况跳转到选择表界面
                                    handler.sendEmptyMessage(13);
                                }
                            }
                        } else {
                            //为空的情况跳转到选择表界面
                            handler.sendEmptyMessage(13);
                        }
                    } else {
                        //搜索失败的情况跳转到选择表界面
                        handler.sendEmptyMessage(13);
                    }
                }

                public void onPoiItemSearched(PoiItem item, int rCode) {
                }
            });
            // The search runs asynchronously; this method returns at once and the listener
            // continues the flow later.
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * Receives the timer's animation frames (what 0 to 9) and the geocoding steps (11 end found,
     * 12 start found, 13 fallback). Because of the handler, all view changes and activity switches
     * happen on the UI thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Frame 0 hides all four images, so each 10-frame cycle starts from blank.
                case 0:
                    mVoiveIvVoice1.setVisibility(View.GONE);
                    mVoiveIvVoice2.setVisibility(View.GONE);
                    mVoiveIvVoice3.setVisibility(View.GONE);
                    mVoiveIvVoice4.setVisibility(View.GONE);
                    break;
                // Frames 1 to 9 each show a fixed mix of the four images. Some frames repeat the
                // same mix, and frames 8 and 9 share one.
                case 1:
                    mVoiveIvVoice1.setVisibility(View.VISIBLE);
                    mVoiveIvVoice2.setVisibility(View.GONE);
                    mVoiveIvVoice3.setVisibility(View.GONE);
                    mVoiveIvVoice4.setVisibility(View.GONE);
                    break;
                case 2:
                    mVoiveIvVoice1.setVisibility(View.GONE);
                    mVoiveIvVoice2.setVisibility(View.VISIBLE);
                    mVoiveIvVoice3.setVisibility(View.GONE);
                    mVoiveIvVoice4.setVisibility(View.GONE);
                    break;
                case 3:
                    mVoiveIvVoice1.setVisibility(View.VISIBLE);
                    mVoiveIvVoice2.setVisibility(View.GONE);
                    mVoiveIvVoice3.setVisibility(View.GONE);
                    mVoiveIvVoice4.setVisibility(View.GONE);
                    break;
                case 4:
                    mVoiveIvVoice1.setVisibility(View.GONE);
                    mVoiveIvVoice2.setVisibility(View.VISIBLE);
                    mVoiveIvVoice3.setVisibility(View.GONE);
                    mVoiveIvVoice4.setVisibility(View.GONE);
                    break;
                case 5:
                    mVoiveIvVoice1.setVisibility(View.VISIBLE);
                    mVoiveIvVoice2.setVisibility(View.GONE);
                    mVoiveIvVoice3.setVisibility(View.GONE);
                    mVoiveIvVoice4.setVisibility(View.GONE);
                    break;
                case 6:
                    mVoiveIvVoice1.setVisibility(View.GONE);
                    mVoiveIvVoice2.setVisibility(View.VISIBLE);
                    mVoiveIvVoice3.setVisibility(View.VISIBLE);
                    mVoiveIvVoice4.setVisibility(View.GONE);
                    break;
                case 7:
                    mVoiveIvVoice1.setVisibility(View.VISIBLE);
                    mVoiveIvVoice2.setVisibility(View.GONE);
                    mVoiveIvVoice3.setVisibility(View.VISIBLE);
                    mVoiveIvVoice4.setVisibility(View.VISIBLE);
                    break;
                case 8:
                case 9:
                    mVoiveIvVoice1.setVisibility(View.VISIBLE);
                    mVoiveIvVoice2.setVisibility(View.GONE);
                    mVoiveIvVoice3.setVisibility(View.GONE);
                    mVoiveIvVoice4.setVisibility(View.VISIBLE);
                    break;
                // The end point is geocoded. MainActivity is opened and the route is published as
                // a SearchVoiceBean on EventBus.
                case 11:
                   /*
                    其中一个界面的跳转
                     */
                    setResult(0);
                    Intent intent = new Intent(VoiceActivity.this, MainActivity.class);
                    startActivity(intent);
                    SearchVoiceBean searchVoiceBean = new SearchVoiceBean();

                    // Without a geocoded start, the current location loaded in initView becomes
                    // the start, as in the "from here to X" case.
                    if (TextUtils.isEmpty(mStartLng) || TextUtils.isEmpty(mStartLat)) {   //传给主界面的是当前位置经纬度地址 终点经纬度地址
                        searchVoiceBean.setStartLat(mCurrentLatitude);
                        searchVoiceBean.setStartLng(mCurrentLongitude);
                        searchVoiceBean.setStartAddress(mCurrentPosition);
                    } else {//传给主界面的是起点经纬度地址 终点经纬度地址
                        searchVoiceBean.setStartLat(mStartLat);
                        searchVoiceBean.setStartLng(mStartLng);
                        searchVoiceBean.setStartAddress(mStartAddress);
                    }
                    searchVoiceBean.setEndLat(mLatitude);
                    searchVoiceBean.setEndLng(mLongitude);
                    searchVoiceBean.setEndAddress(mName);
                    EventBus.getDefault().post(searchVoiceBean);
                    // The start fields are cleared so that a later case 11 without a new case 12
                    // falls back to the current location.
                    mStartLng = "";
                    mStartLat = "";
                    mStartAddress = "";
                    stopVoice();
                    finish();
                    break;
                // The start point is found. It is copied before the end search reuses mLatitude,
                // mLongitude and mName.
                case 12:
                    /*
                    另一个界面的跳转
                     */
                    mStartLat = mLatitude;
                    mStartLng = mLongitude;
                    mStartAddress = mName;
                    // The end search uses flag 11, so when it succeeds the route is complete.
                    if (!TextUtils.isEmpty(mEndCity) && !TextUtils.isEmpty(mEndPoi)) {
                        if (mEndCity.equals("CURRENT_CITY")) {
                            doSearchQuery(mEndPoi, mSelectCityName, 11);
                        } else {
                            doSearchQuery(mEndPoi, mEndCity, 11);
                        }
                    }

                    break;
                // A search that found nothing or failed hands the raw text, the timer and the
                // understander to VoiceUtils to continue from there.
                case 13:
                    VoiceUtils.voiceLineSite(mText, VoiceActivity.this, mTimer, mUnderstander);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Restores the idle button, hides the arrow and the frames, resets index, cancels the timer,
     * allows the next press through isFirstDown and stops an active understanding session.
     */
    public void fingerUp() {
        mVoiveIvVoice.setImageResource(R.drawable.button_voice_default);
        mVoiveIvArrow.setVisibility(View.GONE);
        mVoiceTvArrow.setVisibility(View.GONE);
        mVoiveIvVoice1.setVisibility(View.GONE);
        mVoiveIvVoice2.setVisibility(View.GONE);
        mVoiveIvVoice3.setVisibility(View.GONE);
        mVoiveIvVoice4.setVisibility(View.GONE);
        index = 0;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        isFirstDown = true;
        if (mUnderstander != null) {
            if (mUnderstander.isUnderstanding()) {
                mUnderstander.stopUnderstanding();
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the views up in the current content view, so it depends on the
        // layout having been set by then.
        ButterKnife.bind(this);
    }

}
