/*
 * Runs a chat-style feedback thread for one topic, whose id, city code and position arrive as
 * intent extras. applyData fetches the thread, flattens each entry into text rows (flag 1) and
 * image rows (flag 2), and hands them to SuggestionChatAdapter. Typed text is posted as a form to
 * addSuggest, and the thread reloads on success. Picture sending runs in stages: network check,
 * storage permission, the picker, then onActivityResult. After that, handler message 1 compresses
 * every pick into fileMap, and message 2 uploads them as one multipart request. A successful
 * upload also reloads the thread.
 */
package com.landario.zuogongjiao.app.module.personalcenter.feedback;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.ChatBean;
import com.landario.zuogongjiao.app.bean.CommitInfoBean;
import com.landario.zuogongjiao.app.bean.FeedbackSuggestionBean;
import com.landario.zuogongjiao.app.common.adapter.SuggestionChatAdapter;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.firstinto.PermissionDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * One onClick serves both the photo button and the send button; it dispatches on the view id.
 */
public class FeedbackSuggestionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    @BindView(R.id.map_btn)
    ImageView mMapBtn;
    @BindView(R.id.rl_title_map)
    RelativeLayout mRlTitleMap;
    @BindView(R.id.tv_bus_title)
    TextView mTitle;
    @BindView(R.id.suggestion_chat_list)
    RecyclerView mSuggestionChatList;
    @BindView(R.id.suggestion_iv_photo)
    ImageView mSuggestionIvPhoto;
    @BindView(R.id.suggestion_edt_content)
    EditText mSuggestionEditContent;
    @BindView(R.id.suggestion_tv_send)
    TextView mSuggestionTvSend;
    @BindView(R.id.suggestion_ll)
    LinearLayout mSuggestionLl;
    /**
     * Output paths of the compressed images for the current batch. gzip clears it and its
     * callbacks fill it, and commitPicture reads it to build the upload.
     */
    private ArrayList<String> fileMap = new ArrayList<>();
    private SuggestionChatAdapter mAdapter;
    /**
     * Flattened rows shown by the adapter. applyData clears and rebuilds it on every successful
     * load, and its size also picks the scroll target.
     */
    private ArrayList<ChatBean> chatlist = new ArrayList<>();
    private List<FeedbackSuggestionBean.Obj> mDatas;
    private boolean mIsPhoto;
    /**
     * Topic id from the intent. It is sent as topicid by both the text and picture posts, and it
     * is appended to the cache key.
     */
    private String mEntityid;
    private String mCityCode;
    /**
     * Passed to the adapter's constructor; it defaults to 0 when the extra is absent.
     */
    private int mPosition;
    /**
     * Explanatory popup shown alongside the storage permission request; both the grant path and
     * the denial path dismiss it.
     */
    private PermissionDialog mDialog;
    /**
     * onActivityResult never compares against this code; it only checks resultCode.
     */
    private final static int REQUEST_PICK = 0x00000000;
    /**
     * Every compressed file is attached with this content type, whatever format Tiny produced.
     */
    private final static MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Two-stage picture pipeline keyed by msg.what: 1 starts compression and 2 uploads the
     * results. Created with the no-arg constructor during field initialisation, it runs its
     * messages on the thread that created the activity.
     */
    final Handler handler = new Handler() {
        // Successful compressions in the current batch. gzip resets it, and the upload fires only
        // when it equals the selection size. For example, with 3 pictures where one fails, the
        // count stops at 2, so the batch is never uploaded.
        int compressedCount = 0;// 压缩成功的数量

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    gzip();
                    break;
                case 2:
                    commitPicture();
                    break;
            }
        }

        // Builds one multipart form from every file in fileMap plus the user and topic metadata,
        // with empty content, and posts it. The OkHttp callback's UI work is posted back with
        // runOnUiThread.
        private void commitPicture() {
            try {
                // Falls back to "1" for both name and user id when no login values are stored.
                String name = LoginSpUtils.getString("screen_name", "1");
                String userId = LoginSpUtils.getString("userId_1", "1");
                // 创建multipartbody
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Each file becomes its own part under the same field name "mFile", so 3 files
                // give 3 "mFile" parts.
                for (int i = 0; i < fileMap.size(); i++) {
                    File file = new File(fileMap.get(i));
                    multipartBuilder.addFormDataPart("mFile", file.getName(),
                            RequestBody.create(MEDIA_TYPE_PNG, file));
                }
                // The city code comes from SPUtils here rather than from the intent's mCityCode.
                String cityCode = SPUtils.getString("CityCode", "");
                multipartBuilder.addFormDataPart("userid", userId).addFormDataPart("username", name)
                        .addFormDataPart("contactinfo", "")
                        .addFormDataPart("content", "")
                        .addFormDataPart("citycode", cityCode)
                        .addFormDataPart("v", PhoneInfoUtil.getVersionName(context))
                        .addFormDataPart("topicid", mEntityid);
                // 上传图片
                HttpUtils.post_pic("http://api.transit.example/ebus-custom//suggestion/addSuggest", multipartBuilder.build(), new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The message is resolved on the callback thread, and only the toast is
                        // posted to the UI thread.
                        final String toastMessage = getResources().getString(R.string.timeout_net);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast(context, toastMessage);
                            }
                        });
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is captured into a final string
                        // for the parse below.
                        final String result = response.body().string();
                        try {
                            Gson gson = new Gson();
                            // A body Gson cannot parse throws and lands in the catch below with
                            // the failure toast. A parsed reply with success false shows nothing
                            // at all.
                            final CommitInfoBean commitInfoBean = gson.fromJson(result, CommitInfoBean.class);
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    // Only a successful commit toasts and calls applyData, so the
                                    // new image rows appear in the thread.
                                    if (commitInfoBean != null && commitInfoBean.success) {
                                        runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                ToastUtils.showShortToast(context, "图片提交成功");
                                            }
                                        });
                                        applyData();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    ToastUtils.showShortToast(context, "图片提交失败");
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                // Catches exceptions thrown while the multipart body is assembled or the request
                // is started, before any callback exists.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(context, "图片提交失败");
                    }
                });
                e.printStackTrace();
            }
        }

        // Compresses each selected path with Tiny's default file options. Each callback appends
        // its output to fileMap, so the list order follows the order in which the callbacks fire.
        private void gzip() {
            // A network type of "0" is treated as offline throughout this class; here it abandons
            // the batch before any compression.
            if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
                ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
                return;
            } else {
                // Both are reset so leftovers from an earlier batch cannot be uploaded again or
                // count toward this one.
                fileMap.clear();
                compressedCount = 0;
                for (int i = 0; i < allSelectedPicture.size(); i++) {
                    try {
                        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                        String url = "file://" + allSelectedPicture.get(i);
                        final Uri uri = Uri.parse(url);
                        Tiny.getInstance().source(uri).asFile().withOptions(options).compress(new FileCallback() {
                            @Override
                            public void callback(boolean isSuccess, String outfile, Throwable t) {
                                if (isSuccess) {
                                    fileMap.add(outfile);
                                    compressedCount++;
                                    // The count is compared against the full selection, so the
                                    // upload message goes out once, after the last success. It is
                                    // routed through the handler instead of calling commitPicture
                                    // directly.
                                    if (compressedCount == allSelectedPicture.size()) {
                                        Message message = Message.obtain();
                                        message.what = 2;
                                        handler.sendMessage(message);
                                    }
                                } else {
                                    // A failed compression leaves compressedCount short of the
                                    // selection size, so this batch never reaches the upload
                                    // stage.
                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                            ToastUtils.showShortToast(context, "图片解析失败");
                                        }
                                    });
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Covers exceptions thrown synchronously while the compression request is
                        // being set up; the loop then moves on to the next picture.
                        ToastUtils.showShortToast(context, "图片解析失败");
                        e.printStackTrace();
                    }
                }
            }
        }

    };
    /**
     * Current picture selection. sendPicture clears it, the picker receives it, and
     * onActivityResult replaces it with the picker's result before gzip reads it.
     */
    private ArrayList<String> allSelectedPicture = new ArrayList<>();
    /**
     * Keyboard-detection threshold, set to one third of the display height in initData.
     */
    private int keyHeight = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_suggestion;
    }

    /**
     * Builds the permission dialog, then reads the intent extras in initView before initData
     * starts the first load, because applyData needs mCityCode and initData needs mPosition.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mDialog = new PermissionDialog(this, "坐公交请求获取存储权限", "在下面的弹窗中选择授权可以使用打开相册的功能!");
        initView();
        initData();
    }

    /**
     * Missing extras leave entityid and cityCode null, and position becomes 0.
     */
    protected void initView() {
        mSuggestionChatList.setHasFixedSize(true);
        mSuggestionChatList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTitle.setText("反馈建议");
        Intent intent = getIntent();
        mEntityid = intent.getStringExtra("entityid");
        mCityCode = intent.getStringExtra("cityCode");
        mPosition = intent.getIntExtra("position", 0);
    }

    protected void initData() {
        // For example, a 1920 px tall display gives a threshold of 640 px.
        keyHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;
        // initListener later attaches its image click listener to this adapter.
        mAdapter = new SuggestionChatAdapter(context, mPosition);
        mSuggestionChatList.setAdapter(mAdapter);
        applyData();
    }

    /**
     * Loads the whole thread for the current user and city, rebuilds chatlist from the reply,
     * caches the raw JSON under a key ending in mEntityid, and scrolls to the newest row. If the
     * network type is "0" it stops early and leaves the list as it was.
     */
    private void applyData() {
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
            return;
        }
        // GetParamsUrl turns this map into the suffix appended to the base URL below.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("cityCode", mCityCode);
        String userId = Config.getUserId();
        map.put("userId", userId);
        String versionName = PhoneInfoUtil.getVersionName(context);
        map.put("v", versionName);
        String url = GetParamsUrl.getUrl(map);
        HttpUtils.get("http://api.transit.example/ebus-custom//news/getDetailSuggestion" + url, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(context, getResources().getString(R.string.timeout_net));
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without a boolean "success" throws, and the catch shows the no-data
                    // toast.
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        Gson gson = new Gson();
                        FeedbackSuggestionBean feedbackSuggestionBean = gson.fromJson(response, FeedbackSuggestionBean.class);
                        if (feedbackSuggestionBean != null) {
                            // Each Obj holds a list of Data entries, and each entry may yield one
                            // text row plus one image row per attached path.
                            mDatas = feedbackSuggestionBean.obj;
                            chatlist.clear();
                            //循环取值
                            for (int i = 0; i < mDatas.size(); i++) {
                                FeedbackSuggestionBean.Obj obj = mDatas.get(i);
                                List<FeedbackSuggestionBean.Obj.Data> data = obj.data;
                                for (int i1 = 0; i1 < data.size(); i1++) {
                                    //查看具体内容
                                    String content = data.get(i1).content;
                                    String attachPaths = data.get(i1).attachPaths;
                                    //时间
                                    String createTime = data.get(i1).createTime;
                                    //发送者userId
                                    String userid = data.get(i1).userid;
                                    String name = data.get(i1).name;
                                    //显示文字
                                    if (!content.isEmpty()) {
                                        ChatBean chatBean = new ChatBean();
                                        // Flag 1 marks a text row, and the sender's userid is
                                        // stored through setMessagetype.
                                        chatBean.setFalg(1);
                                        chatBean.setContent(content);
                                        chatBean.setCreatetime(createTime);
                                        chatBean.setMessagetype(userid);
                                        chatBean.setName(name);
                                        chatlist.add(chatBean);
                                    }
                                    //显示图片
                                    if (!TextUtils.isEmpty(attachPaths)) {
                                        // Each comma-separated path becomes its own flag-2 row
                                        // with the entry's time, sender and name. For example,
                                        // "a.png,b.png" yields two image rows.
                                        String[] split = attachPaths.split(",");
                                        for (int i2 = 0; i2 < split.length; i2++) {
                                            ChatBean chatBean = new ChatBean();
                                            chatBean.setAttachpaths(split[i2]);
                                            chatBean.setFalg(2);
                                            chatBean.setCreatetime(createTime);
                                            chatBean.setMessagetype(userid);
                                            chatBean.setName(name);
                                            chatlist.add(chatBean);
                                        }
                                    }
                                }
                            }
                            //缓存
                            SPUtils.putString("http://ebus.zuogj.com/ebus-custom//news/getDetailSuggestion" + mEntityid, response);
                        }
                        //刷新
                        mAdapter.replaceAll(chatlist);
                        // Scrolls to the last row so the newest message is visible; with 5 rows
                        // this targets position 4.
                        if (chatlist != null && chatlist.size() > 0) {
                            mSuggestionChatList.getLayoutManager().scrollToPosition(chatlist.size() - 1);
                        }
                    } else {
                        // On success false the server's msg is shown, and the list keeps its
                        // previous contents.
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShortToast(context, msg);
                        return;
                    }
                } catch (Exception e) {
                    // Any parse or field error, including a missing "obj" or "data" list, ends
                    // here.
                    ToastUtils.showShortToast(context, getResources().getString(R.string.service_nodata));
                }
            }
        });

    }

    /**
     * Registers both buttons, image taps inside chat rows, and the layout listener that keeps the
     * newest row visible when the keyboard opens.
     */
    @Override
    protected void initListener() {
        super.initListener();
        mSuggestionTvSend.setOnClickListener(this);
        mSuggestionIvPhoto.setOnClickListener(this);
        //添加item监听
        mAdapter.setImageClickListener(new SuggestionChatAdapter.ImageClickListener() {
            @Override
            public void onItemViewClick(String attachpaths, ImageView imageView) {
                // Passes the tapped image's path along with its on-screen position and size.
                // overridePendingTransition(0, 0) turns off the window transition animation.
                Intent intent = new Intent(FeedbackSuggestionActivity.this, SpaceImageDetailActivity.class);
                intent.putExtra("attachpaths", attachpaths);
                int[] location = new int[2];
                imageView.getLocationOnScreen(location);
                intent.putExtra("locationX", location[0]);
                intent.putExtra("locationY", location[1]);
                intent.putExtra("width", imageView.getWidth());
                intent.putExtra("height", imageView.getHeight());
                FeedbackSuggestionActivity.this.startActivity(intent);
                FeedbackSuggestionActivity.this.overridePendingTransition(0, 0);
            }
        });
        //布局高度变化时判断键盘是否弹起
        mSuggestionLl.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 对比判断键盘是否弹起了  (定义过一个值平分屏幕)
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
                    if (chatlist != null && chatlist.size() > 0) {
                        mSuggestionChatList.getLayoutManager().scrollToPosition(chatlist.size() - 1);
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The network type is read once per click. Photos are refused for both "0" and "1", while text
     * is refused only for "0".
     */
    @Override
    public void onClick(View v) {
        String netWorkType = PhoneInfoUtil.getNetworkType(context);
        switch (v.getId()) {
            case R.id.suggestion_iv_photo:
                if (netWorkType.equals("0")) {
                    ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
                } else if (netWorkType.equals("1")) {
                    ToastUtils.showShortToast(context, "您的网络环境较差，请换个网络环境");
                } else {
                    //网络可以使用
                    sendPicture();
                }
                break;
            case R.id.suggestion_tv_send:
                if (netWorkType.equals("0")) {
                    ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
                } else {
                    sendContent();
                }
                break;
        }
    }

    /**
     * Clears the previous selection so the picker opens with none of the earlier pictures
     * selected.
     */
    private void sendPicture() {
        allSelectedPicture.clear();
        selectClick();
    }

    /**
     * Re-checks the network, then posts the trimmed input. Input that is empty after trimming
     * returns without a request or a message.
     */
    private void sendContent() {
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
            return;
        } else {
            String content = mSuggestionEditContent.getText().toString().trim();
            if (content.isEmpty()) {
                return;
            } else {
                // Uses the same "1" fallbacks and the same SPUtils city code as the picture
                // upload.
                String name = LoginSpUtils.getString("screen_name", "1");
                String userId = LoginSpUtils.getString("userId_1", "1");
                String cityCode = SPUtils.getString("CityCode", "");
                // Carries the same metadata fields as the multipart upload, but with the typed
                // content and no files.
                FormBody formBody = new FormBody.Builder()
                        .add("userid", userId)
                        .add("username", name)
                        .add("contactinfo", "")
                        .add("content", content)
                        .add("citycode", cityCode)
                        .add("topicid", mEntityid)
                        .add("v", PhoneInfoUtil.getVersionName(context))
                        .build();
                try {
                    HttpUtils.post_k_v("http://api.transit.example/ebus-custom//suggestion/addSuggest", formBody, new okhttp3.Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            dismissProgressDialog();
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    ToastUtils.showShortToast(context, getResources().getString(R.string.timeout_net));
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            final String responseStr = response.body().string();
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        JSONObject jsonObject = new JSONObject(responseStr);
                                        boolean success = jsonObject.getBoolean("success");
                                        // A failure shows the server's msg and keeps the typed
                                        // text. A success clears the input and reloads the thread
                                        // so the new message appears.
                                        if (!success) {
                                            ToastUtils.showShortToast(context, jsonObject.getString("msg"));
                                            return;
                                        } else {
                                            mSuggestionEditContent.setText("");
                                            applyData();
                                        }
                                    } catch (Exception e) {
                                        // Reached when the body is not JSON or lacks the "success"
                                        // or "msg" fields.
                                        runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                ToastUtils.showShortToast(context, "发送失败");
                                            }
                                        });
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    // Catches exceptions thrown while starting the request, before any callback
                    // runs.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            dismissProgressDialog();
                            ToastUtils.showShortToast(context, "发送失败");
                        }
                    });
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 发牢骚点击选择照片按钮
     */
    private void selectClick() {
        // Without the storage permission, the request is made only on API 23 and above; on lower
        // versions this branch takes no action.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The explanatory popup is shown, then the request goes out with code 100, which
                // matches both annotated result handlers below.
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.TranslateFromTop)
                        .asCustom(mDialog)
                        .show();
                AndPermission.with(this)
                        .requestCode(100)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .send();
            }
        } else {
            // Opens the picker with the current selection, which sendPicture has just emptied.
            Intent intent = new Intent();
            intent.setClass(FeedbackSuggestionActivity.this, SelectPictureActivity.class);
            //传递一个数据，其他类里面也要有
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    /**
     * Denial of request 100 only dismisses the popup; no toast is shown.
     */
    @PermissionNo(100)
    public void onPermissionNO() {
        mDialog.dismiss();
    }

    /**
     * Handles both the platform callback and AndPermission's grant for code 100. An empty
     * grantResults only dismisses the popup; otherwise a grant on the first result opens the
     * picker, and anything else shows a toast asking the user to enable storage.
     */
    @PermissionYes(100)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        mDialog.dismiss();
        if (grantResults.length > 0) {
            if (requestCode == 100 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setClass(FeedbackSuggestionActivity.this, SelectPictureActivity.class);
                //传递一个数据，其他类里面也要有
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_PICK);
            } else {
                ToastUtils.showShortToast(context, "请开启存储权限");
            }
        }
    }

    //发牢骚获取拍照和相册，获取所有选择的数据；
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, so any OK result is read as a picture selection.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The picker's list, taken from the "intent_selected_picture" extra, replaces the list
            // object that was passed in.
            allSelectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            mIsPhoto = data.getBooleanExtra("isPhoto", false);
            // An empty selection stops here; one or more pictures start the compress-then-upload
            // pipeline through message 1.
            if (allSelectedPicture.size() > 0) {
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessage(message);
            }
        }
    }
}
