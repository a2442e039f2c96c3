/*
 * Runs the main two-sided chat screen: the user picks a left and a right language from a popup
 * list, and typed or spoken text is added as a right-side entry, then 10 ms later spoken by the
 * adapter in the left language and added again as a left-side entry. The chosen language codes
 * live both in the toleft/toright fields and in the app's login state, and every path that changes
 * one also writes the other. Sending is gated by a remaining-use count and a flag from login
 * state; when the count is "0" and the flag is 0, a payment dialog appears instead. Paying fetches
 * order info from the server, runs the payment SDK on a background thread and returns the result
 * to mHandler on the main thread. At startup a version check may offer an update, which is
 * downloaded in DownLoaderAsyncTask, checked against this app's signature and then handed to the
 * system installer.
 */
package com.bx.bx_voice.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bx.bx_voice.R;
import com.bx.bx_voice.adapter.ChatLVAdapter;
import com.bx.bx_voice.adapter.GroupAdapter;
import com.bx.bx_voice.dialog.ExitDialog;
import com.bx.bx_voice.entity.ChatInfo;
import com.bx.bx_voice.entity.Language;
import com.bx.bx_voice.entity.infoRecord.RecordInfoClient;
import com.bx.bx_voice.entity.infoRecord.RecordInfoService;
import com.bx.bx_voice.entity.pay.alipay.AlipayClientEntity;
import com.bx.bx_voice.entity.pay.alipay.AlipayServiceEntity;
import com.bx.bx_voice.entity.update.VersionUpdateClientEntity;
import com.bx.bx_voice.entity.update.VersionUpdateServiceEntity;
import com.bx.bx_voice.util.BxUtil;
import com.bx.bx_voice.util.JsonUtil;
import com.bx.bx_voice.util.MyBxHttp;
import com.bx.bx_voice.util.PermissionUtils;
import com.bx.bx_voice.util.RequestUtils;
import com.bx.bx_voice.view.DropdownListView;
import com.bx.bx_voice.view.MyEditText;
import com.bx.bx_voice.widget.XinDeImageSelectActivity;
import com.bx.bx_voice.wxapi.PayResult;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the click listener for the screen's views, the exit dialog buttons and the payment
 * dialog views, and as the pull-down header listener of the chat list.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, DropdownListView.OnRefreshListenerHeader {

    /**
     * Compared in onActivityResult with the request code of a returning speech-recognition result.
     */
    private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
    /**
     * Passed to startActivityForResult when the avatar is tapped; onActivityResult matches it to
     * read the picked image.
     */
    private static final int REQUEST_IMAGE = 2;//跳转图库请求码
    /**
     * The what value payRunnable uses to hand the payment result to mHandler; it must differ from
     * 0, which mHandler treats as refresh completion.
     */
    private static final int SDK_PAY_FLAG = 1;
    @Bind(R.id.id_drawerlayout)
    DrawerLayout mIdDrawerlayout;
    @Bind(R.id.image_speak)
    ImageView mImgSpeak;

    @Bind(R.id.message_chat_listview)
    DropdownListView mListView;
    @Bind(R.id.input_sms)
    MyEditText input;
    @Bind(R.id.send_sms)
    ImageView send;
    @Bind(R.id.rl_left)
    RelativeLayout mRlLeft;
    @Bind(R.id.rl_right)
    RelativeLayout mRlRight;
    @Bind(R.id.right_guoqi)
    ImageView mImgRight;
    @Bind(R.id.left_guoqi)
    ImageView mImgLeft;
    @Bind(R.id.right_title)
    TextView mTvRighttitle;
    @Bind(R.id.left_title)
    TextView mTvLefttitle;
    @Bind(R.id.image_title)
    ImageView mImgTitle;

    @Bind(R.id.sdv_head)
    CircleImageView mSdvHead;
    @Bind(R.id.tv_phoneNumber)
    TextView mTvPhoneNumber;
    @Bind(R.id.ll_collect)
    LinearLayout mLlCollect;
    @Bind(R.id.ll_exist)
    LinearLayout mLlExist;
    private ChatLVAdapter mLvAdapter;
    /**
     * The same list instance is given to ChatLVAdapter in initWidget, so the adapter and the
     * clear-screen action work on one shared list.
     */
    private LinkedList<ChatInfo> infos = new LinkedList<>();
    /**
     * Created in initData; getChatInfoTo and getChatInfoFrom format with it, so they must not run
     * before initData.
     */
    private SimpleDateFormat sd;
    private ArrayList<String> mSelectPath;
    private ByteArrayOutputStream bos;
    /**
     * Source language sent with the hint translation in setEdittext.
     */
    private String from = "auto";
    /**
     * Which side the language popup edits: 0 for left, 1 for right. The starting value 2 matches
     * neither branch in onItemClick, so a pick changes nothing until a side header has been
     * tapped.
     */
    private int tag = 2;
    /**
     * Default codes; initData also writes the same pair into login state, keeping the field and
     * the state equal from the start.
     */
    private String toleft = "en";
    private String toright = "zh";
    private final int IMGNUMS = 1;

    private String oneselect;
    private String headUrl;
    private ExitDialog exitDialog;

    private String reply;
    private TextToSpeech mTextToSpeech;
    private String rightName;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {


        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 0:
                    // Refreshes the list and ends the pull-down header animation in the same step.
                    mLvAdapter.notifyDataSetChanged();
                    mListView.onRefreshCompleteHeader();
                    break;
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 in payRunnable.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        showMessage("订单已提交，正在充值");
                        // alertDialog is the payment dialog from getPayDialog; payment can only
                        // start from its pay button, so it has been created before this runs.
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }

                    } else {
                        showMessage("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    private TextView mZhifubaoTubiao;
    private TextView mTvZhifubaoAnniu;
    private RelativeLayout mRlZhifubao;
    private ArrayList<Language> toList;
    private PopupWindow popupWindow;
    private WindowManager wm;
    private String orderInfo;
    private String orderid;
    /**
     * Passed to clear; 0 selects the payment option and starts the payment.
     */
    private int payT = 0;
    AlertDialog alertDialog;
    private InterstitialAD iad;
    private ProgressDialog pd;
    /**
     * 支付宝支付业务
     */
    Runnable payRunnable = new Runnable() {

        // Runs on the thread started in pay_zhifubao, because payV2 waits for the payment to
        // finish. It reads orderInfo as set just before the thread starts and posts the result Map
        // to mHandler, since views may only be touched on the main thread.
        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(MainActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };
    private TextView cancel,ok;
    private VersionUpdateServiceEntity vuse;
    private String result;
    private AlertDialog buggerDialog;
    /**
     * Handed to requestMultiPermissions in initWidget as the callback for granted permissions.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {

            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout that setRootView supplies to already be in place.
        ButterKnife.bind(this);
    }

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initData() {
        super.initData();
        // tvOk serves as the clear-screen button; its click reaches the tv_ok case in widgetClick.
        tvOk.setVisibility(View.VISIBLE);
        tvOk.setText("清屏");
        sd = new SimpleDateFormat("MM-dd HH:mm");
        mRlHeadtitle.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        // Resets both languages to en/zh on every initData, matching the field defaults toleft and
        // toright.
        app.getLoginState().setToLeft("en");
        app.getLoginState().setToRight("zh");

        mTvPhoneNumber.setText(app.getLoginState().getPhone());

        // An empty stored path means no avatar has been picked; otherwise the stored file path is
        // decoded straight into the avatar view.
        if (!"".equals(app.getLoginState().getHeadimg())) {
            mSdvHead.setImageBitmap(BitmapFactory.decodeFile(app.getLoginState().getHeadimg()));
        }

        //展示要更改的语言
        toList = new ArrayList<>();
        // The order of toList is the row order of the language popup; onItemClick indexes this
        // list by the clicked position, so rows and entries must stay aligned.
        Language l1 = new Language();
        l1.setPhoto(R.drawable.guoqi3x);
        l1.setGram("zh");
        l1.setName("中文");
        toList.add(l1);
        Language l2 = new Language();
        l2.setPhoto(R.drawable.guoqi23x);
        l2.setGram("en");
        l2.setName("英语");
        toList.add(l2);
        Language l3 = new Language();
        l3.setPhoto(R.drawable.shouye_rb3x);
        l3.setGram("jp");
        l3.setName("日语");
        toList.add(l3);
        Language l4 = new Language();
        l4.setPhoto(R.drawable.shouye_hg3x);
        l4.setGram("kor");
        l4.setName("韩语");
        toList.add(l4);
        Language l5 = new Language();
        l5.setPhoto(R.drawable.shouye_fg3x);
        l5.setGram("fra");
        l5.setName("法语");
        toList.add(l5);
        Language l6 = new Language();
        l6.setPhoto(R.drawable.shouye_xby3x);
        l6.setGram("spa");
        l6.setName("西班牙语");
        toList.add(l6);
        Language l7 = new Language();
        l7.setPhoto(R.drawable.shouye_dg3x);
        l7.setGram("de");
        l7.setName("德语");
        toList.add(l7);
        Language l8 = new Language();
        l8.setPhoto(R.drawable.guoqi3x);
        l8.setGram("yue");
        l8.setName("粤语");
        toList.add(l8);
        Language l9 = new Language();
        l9.setPhoto(R.drawable.guoqi3x);
        l9.setGram("wyw");
        l9.setName("文言文");
        toList.add(l9);
        Language l10 = new Language();
        l10.setPhoto(R.drawable.shouye_dg3x);
        l10.setGram("th");
        l10.setName("泰语");
        toList.add(l10);
        Language l11 = new Language();
        l11.setPhoto(R.drawable.shouye_alb3x);
        l11.setGram("ara");
        l11.setName("阿拉伯语");
        toList.add(l11);
        Language l12 = new Language();
        l12.setPhoto(R.drawable.shouye_els3x);
        l12.setGram("ru");
        l12.setName("俄语");
        toList.add(l12);
        Language l13 = new Language();
        l13.setPhoto(R.drawable.shouye_pty3x);
        l13.setGram("pt");
        l13.setName("葡萄牙语");
        toList.add(l13);
        Language l14 = new Language();
        l14.setPhoto(R.drawable.shouye_ydl3x);
        l14.setGram("it");
        l14.setName("意大利语");
        toList.add(l14);
        Language l15 = new Language();
        l15.setPhoto(R.drawable.shouye_xl3x);
        l15.setGram("el");
        l15.setName("希腊语");
        toList.add(l15);
        // The interstitial ad is requested and the version check sent on each initData, before
        // text-to-speech is set up.
        showAD();
        getVersionBugger();
        //初始化文字转语音器
        mTextToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                //判断是否转化成功
                if (status == TextToSpeech.SUCCESS) {
                    //默认播放的发音
                    mTextToSpeech.setLanguage(Locale.JAPAN);
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same condition as the send gate: with no remaining uses ("0") and flag 0, an ad
        // is requested again each time the screen returns to the foreground.
        if (app.getLoginState().getViewnum().equals("0") && app.getLoginState().getFlag() == 0) {

            showAD();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the text-to-speech engine created in initData.
        mTextToSpeech.shutdown();
    }

    private void showAD() {
        // Each call installs a new listener on the one cached ad; the ad is shown as soon as it is
        // received, and a no-ad result is ignored.
        getIAD().setADListener(new AbstractInterstitialADListener() {

            @Override
            public void onNoAD(AdError error) {

            }

            @Override
            public void onADReceive() {
                iad.show();
            }
        });
        // loadAD comes after the listener is set, so onADReceive can reach the new listener.
        iad.loadAD();
    }

    private InterstitialAD getIAD() {
        // Created lazily once per activity and reused by later showAD calls from onResume.
        if (iad == null) {
            iad = new InterstitialAD(this, "YOUR_AD_APP_ID", "YOUR_AD_POS_ID");
        }
        return iad;
    }

    private void getVersionBugger() {

        //检查版本更新
        VersionUpdateClientEntity vce = new VersionUpdateClientEntity();
        // Flag 2 is sent with the request; the response is parsed into VersionUpdateServiceEntity,
        // kept in vuse for the later download, and passed to setVersionBugger.
        vce.setFlag(2);
        MyBxHttp.getBXhttp().post("https://api.translator.example/voice_service/voiceAction/service.do", vce.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                vuse = (VersionUpdateServiceEntity) Parser.getSingleton().getParserServiceEntity(VersionUpdateServiceEntity.class, t);
                setVersionBugger(vuse);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A failed check only shows the error message; no dialog appears.
                showMessage(strMsg);
            }
        });

    }

    private void setVersionBugger(final VersionUpdateServiceEntity vuse) {
        // Only a non-null response whose status starts with "2" is considered. The dialog then
        // opens whenever the installed versionName differs from the server's in any way, not only
        // when it is older. The catch covers a failed package lookup in getVersionName.
        if (vuse != null && firstIsTwo(vuse.getStatus())) {
            try {
                if (!getVersionName().equals(vuse.getVersion())) {
                    showBuggerDialog(vuse);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void showBuggerDialog(final VersionUpdateServiceEntity vuse) {

        // setContentView is called after show so the custom layout replaces the dialog's default
        // content.
        buggerDialog = new AlertDialog.Builder(this).create();
        buggerDialog.show();
        buggerDialog.setContentView(R.layout.dialog_bugger);
        Window window = buggerDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // The dialog is stretched to the full display width.
        params.width = wm.getDefaultDisplay().getWidth();
        window.setAttributes(params);
        // Back presses do not close it; only the cancel text does.
        buggerDialog.setCancelable(false);

        final TextView tv_ok = (TextView) buggerDialog.findViewById(R.id.tv_ok_bugger);
        TextView tv_cancel = (TextView) buggerDialog.findViewById(R.id.tv_cancel_bugger);
        TextView tv_title = (TextView) buggerDialog.findViewById(R.id.tv_title_bugger);
        TextView tv_content = (TextView) buggerDialog.findViewById(R.id.tv_content_bugger);
        tv_title.setText("版本更新(" + vuse.getVersion() + ")");
        tv_content.setText(vuse.getContent());
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button only asks for storage permission; the download continues in
                // onRequestPermissionsResult when the result arrives with REQUESTCODE_OTHER.
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTCODE_OTHER);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buggerDialog.dismiss();
            }
        });
    }

    /**
     * Reads the installed versionName of this package for comparison with the server version; a
     * failed lookup throws to the caller.
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == RESULT_OK) {
            // All recognition candidates are joined with no separator, for example "hello" and
            // "hallo" become "hellohallo", and shown as a toast.
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String resultString = "";
            for (int i = 0; i < matches.size(); i++) {
                resultString += matches.get(i);
            }
            Toast.makeText(this, resultString, Toast.LENGTH_SHORT).show();
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {//选择图片回调
            // The picker returns its choices under "select_result"; only the first is used, which
            // matches the single image requested through IMGNUMS.
            mSelectPath = data.getStringArrayListExtra("select_result");
            oneselect = mSelectPath.get(0);
            headUrl = oneselect;
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(oneselect);
                // reviewPicRotate gets both the bitmap and its path so it can return a correctly
                // oriented bitmap for display.
                bitmap = BxUtil.reviewPicRotate(bitmap, oneselect);
                bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 30, bos);
                // 注意此处的slectPath集合等同于上面返回的select集合
                app.getLoginState().setHeadimg(oneselect);
                mSdvHead.setImageBitmap(bitmap);
                app.setIconPath("file://" + mSelectPath.get(0));
                Log.v("icon", "file://" + mSelectPath.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The superclass still sees every result, including the two handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //点击事件
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.sdv_head:
                // The image picker is asked for IMGNUMS images under the "key" extra, and its
                // result returns through REQUEST_IMAGE.
                Intent intent = new Intent(MainActivity.this, XinDeImageSelectActivity.class);
                intent.putExtra("key", IMGNUMS);
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            case R.id.ll_collect:
                startActivity(new Intent(MainActivity.this, CollectActivity.class));
                break;
            case R.id.ll_exist:
                showExitDialog();

                break;
            case R.id.image_speak:

                initSpeech(this);
                break;
            case R.id.tv_ok:
                // Removes every chat entry through the adapter, using the same list the adapter
                // displays.
                if (infos != null) {
                    mLvAdapter.removeAll(infos);
                }
                break;
            case R.id.img_back:
                // The drawer is locked closed in initWidget, so this button is the only way it
                // opens.
                mIdDrawerlayout.openDrawer(Gravity.LEFT);
                break;
            //完全语音播报
            case R.id.send_sms:
                //判断是否购买
                if (app.getLoginState().getViewnum().equals("0") && app.getLoginState().getFlag() == 0) {
                    getPayDialog();
                }
                else {
                    setViewnum();
                    reply = input.getText().toString();
                    if (!TextUtils.isEmpty(reply)) {
                        // A missing right code falls back to zh and a missing left code to en.
                        // Both the field and the login state are rewritten so they agree before
                        // the entries are built.
                        if (app.getLoginState().getToRight() == null) {
                            toright = "zh";
                            app.getLoginState().setToRight("zh");
                        } else {
                            toright = app.getLoginState().getToRight();
                            app.getLoginState().setToRight(toright);
                        }
                        if (app.getLoginState().getToLeft() == null) {
                            toleft = "en";
                            app.getLoginState().setToLeft("en");

                        } else {
                            toleft = app.getLoginState().getToLeft();
                            app.getLoginState().setToLeft(toleft);
                        }
                        // The right entry carries the right label and right code. The posted
                        // runnable reads the reply field and the left code from login state when
                        // it runs, not when it is posted.
                        mLvAdapter.addOneInfo(getChatInfoTo(reply, mTvRighttitle.getText().toString(), app.getLoginState().getToRight(), R.drawable.rightlistener));

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mLvAdapter.speak(reply, app.getLoginState().getToLeft());
                                mLvAdapter.addOneInfo(getChatInfoFrom(reply, mTvLefttitle.getText().toString(), app.getLoginState().getToLeft(), R.drawable.leftlisten));
                                mLvAdapter.notifyDataSetChanged();
                            }
                        }, 10);
                        // Safe to clear because reply already holds the text.
                        input.setText("");

                    }
                }
                break;
            case R.id.rl_left:
                // tag is set after showWindow returns, which still works because onItemClick only
                // fires later, when a row is tapped.
                showWindow(v);
                tag = 0;
                break;
            case R.id.rl_right:
                showWindow(v);
                tag = 1;
                break;
            case R.id.image_title:
                //左右两边语言 国旗互换
                String righttitle = mTvRighttitle.getText().toString();
                String lefttitle = mTvLefttitle.getText().toString();

                Drawable imgleft = mImgLeft.getDrawable();
                Drawable imgRight = mImgRight.getDrawable();
                String left = app.getLoginState().getToLeft();
                String right = toright;
                toleft = "";
                toright = "";
                mTvRighttitle.setText("");
                mTvLefttitle.setText("");
                mImgLeft.setImageResource(0);
                mImgRight.setImageResource(0);

                mTvRighttitle.setText(lefttitle);
                mTvLefttitle.setText(righttitle);

                // The previous drawables are captured before the reset above, so each side gets
                // the other's flag.
                mImgLeft.setImageDrawable(imgRight);
                mImgRight.setImageDrawable(imgleft);

                toleft = right;
                toright = left;
                // Writing both codes back keeps login state equal to the swapped fields that later
                // sends read.
                app.getLoginState().setToLeft(toleft);
                app.getLoginState().setToRight(toright);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // Logging out clears the login code, phone and auth code, then opens LoginActivity and
            // finishes this screen so it is not left in the back stack.
            case R.id.tv_oks:
                dismiss();
                app.getLoginState().setLoginCode("");
                app.getLoginState().setPhone("");
                app.getLoginState().setAuthCode("");
                //退出登陆，清除静默登录
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
                break;

            // The pay button inside the payment dialog; payT 0 makes clear start the payment.
            case R.id.tv_pay://支付宝充值
                payT = 0;
                clear(payT);
                break;


            default:
                break;
        }
    }

    private void showExitDialog() {


        // The exit dialog is widened to the full display width and shifted by half the display
        // height through params.y, an offset from the window's gravity position.
        exitDialog = new ExitDialog(this);
        exitDialog.show();
        Window window = exitDialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim2);
        WindowManager.LayoutParams params = window.getAttributes();

        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        params.width = wm.getDefaultDisplay().getWidth();
        params.y = wm.getDefaultDisplay().getHeight() / 2;
        window.setAttributes(params);
        cancel = (TextView) exitDialog.findViewById(R.id.tv_cancel);
        ok = (TextView) exitDialog.findViewById(R.id.tv_oks);
        // These buttons use this activity as their listener, and their ids match the tv_cancel and
        // tv_oks cases in widgetClick.
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);

    }


    private void dismiss() {
        // exitDialog is only created by showExitDialog, so it may still be null here.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
    }

    /**
     * 请求服务端记录一次使用，并保存返回的剩余次数
     */
    private void setViewnum() {
        // The request carries the auth code. When the response status equals "2003002", the
        // returned remaining count is saved to login state, which the send gate and onResume read.
        // Any other status shows the server message, and a failed request is ignored.
        RecordInfoClient recordInfoClient = new RecordInfoClient();
        recordInfoClient.setAuthCode(app.getLoginState().getAuthCode());
        MyBxHttp.getBXhttp().post("https://api.translator.example/voice_service/voiceAction/service.do", recordInfoClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                RecordInfoService recordInfoService = (RecordInfoService) Parser.getSingleton().getParserServiceEntity(RecordInfoService.class, t);

                if (recordInfoService != null) {
                    if (recordInfoService.getStatus().equals("2003002")) {
                        String viewNum = recordInfoService.getViewnum();
                        app.getLoginState().setViewnum(viewNum);
                    } else {
                        showMessage(recordInfoService.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }
    @Override
    public void initWidget() {
        super.initWidget();
        wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Runtime permission requests apply only from API 23, where permissions are granted while
        // the app runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestMultiPermissions(MainActivity.this,
                    mPermissionGrant);
        }
        // Swipe gestures cannot open the drawer; openDrawer from the back button still can.
        mIdDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mLlExist.setOnClickListener(MainActivity.this);
        mLlCollect.setOnClickListener(this);
        mSdvHead.setOnClickListener(this);
        mImgSpeak.setOnClickListener(this);
        input.setOnClickListener(this);
        send.setOnClickListener(this);
        mRlLeft.setOnClickListener(this);
        mRlRight.setOnClickListener(this);
        mListView.setOnRefreshListenerHead(this);
        mImgTitle.setOnClickListener(this);
        // The adapter wraps infos directly, so later additions through the adapter also change
        // infos.
        mLvAdapter = new ChatLVAdapter(MainActivity.this, infos);
        mListView.setAdapter(mLvAdapter);

    }

    /**
     * 弹出支付Dialog
     */
    private void getPayDialog() {
        // Builds a new payment dialog on each call. The price comes from login state, and
        // alertDialog keeps the dialog so mHandler can close it after a successful payment.
        LayoutInflater inflater = (LayoutInflater) getSystemService(MainActivity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_pay, null);
        mZhifubaoTubiao = (TextView) view.findViewById(R.id.zhifubao_tubiao);
        mTvZhifubaoAnniu = (TextView) view.findViewById(R.id.tv_zhifubao_anniu);
        mRlZhifubao = (RelativeLayout) view.findViewById(R.id.rl_zhifubao);
        TextView versionView = (TextView) view.findViewById(R.id.tv_version);
        TextView mTvPay = (TextView) view.findViewById(R.id.tv_pay);
        TextView mtvPrice = (TextView) view.findViewById(R.id.tv_price);
        mtvPrice.setText("¥" + app.getLoginState().getMoney());
        mtvPrice.setTextColor(getResources().getColor(R.color.red));
        mtvPrice.setTextSize(25);

        mRlZhifubao.setOnClickListener(this);
        mTvPay.setOnClickListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);//this参数是上下文环境
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The payment option first gets the unselected background, then the selected one when payTag
     * is 0, followed by the payment request; any other payTag leaves it unselected and pays
     * nothing.
     */
    private void clear(int payTag) {
        mTvZhifubaoAnniu.setBackgroundResource(R.mipmap.xuanze03);
        if (payTag == 0) {
            mTvZhifubaoAnniu.setBackgroundResource(R.mipmap.xuanze04);
            pay_zhifubao();
        }

    }

    /**
     * 支付宝支付
     */
    private void pay_zhifubao() {
        // The order request sends the auth code and the amount. Only status "2002001" saves
        // orderInfo and orderid and starts a new payment thread; orderInfo must be set before the
        // thread starts because payRunnable reads the field.
        AlipayClientEntity alipayClientEntity = new AlipayClientEntity();
        alipayClientEntity.setAuthCode(app.getLoginState().getAuthCode());
        alipayClientEntity.setPaymoney(app.getLoginState().getMoney());
        MyBxHttp.getBXhttp().post("https://api.translator.example/voice_service/payAction/service.do", alipayClientEntity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                AlipayServiceEntity alipayServiceEntity = (AlipayServiceEntity) Parser.getSingleton().getParserServiceEntity(AlipayServiceEntity.class, t);
                Log.v("alipayServiceEntity", "" + (alipayServiceEntity != null ? alipayServiceEntity.getStatus() : null));
                if (alipayServiceEntity != null) {
                    if (alipayServiceEntity.getStatus().equals("2002001")) {
                        orderInfo = alipayServiceEntity.getResults();
                        orderid = alipayServiceEntity.getOrderid();
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        showMessage(alipayServiceEntity.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    @Override
    public void onRefresh() {
        new Thread() {

            @Override
            public void run() {
                try {
                    sleep(1000);
                    Message msg = mHandler.obtainMessage(0);
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * fromOrTo 1 marks a right-side entry, which fills totitle and toright. The time is formatted
     * as month-day hour:minute by sd.
     */
    private ChatInfo getChatInfoTo(String message, String langu, String toright, int iconFromResId) {
        ChatInfo info = new ChatInfo();
        info.content = message;
        info.fromOrTo = 1;
        info.time = sd.format(new Date());
        info.totitle = langu;
        info.toright = toright;
        info.iconFromResId = iconFromResId;
        return info;
    }

    /**
     * fromOrTo 0 marks a left-side entry, which fills fromtitle and toleft instead of the
     * right-side fields.
     */
    private ChatInfo getChatInfoFrom(String message, String langu, String toleft, int iconFromResId) {
        ChatInfo info = new ChatInfo();
        info.content = message;
        info.fromOrTo = 0;
        info.time = sd.format(new Date());
        info.fromtitle = langu;
        info.toleft = toleft;
        info.iconFromResId = iconFromResId;
        return info;
    }

    /**
     * Opens the speech SDK's recognizer dialog, with the language set from the current right code
     * and the accent set to mandarin.
     */
    public void initSpeech(final Context context) {
        RecognizerDialog mDialog = new RecognizerDialog(context, null);
        mDialog.setParameter("language", toright);
        mDialog.setParameter("accent", "mandarin");


        mDialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                // Only results with isLast false are handled; the final callback is skipped. Each
                // handled result is parsed from its JSON string and posted as a right entry, then
                // spoken and added as a left entry after 10 ms.
                if (!isLast) {
                    result = JsonUtil.parseVoice(recognizerResult.getResultString());
                    if (!TextUtils.isEmpty(result)) {
                        if (app.getLoginState().getToRight() == null) {
                            toright = "zh";
                            app.getLoginState().setToRight("zh");
                        } else {
                            toright = app.getLoginState().getToRight();
                            app.getLoginState().setToRight(toright);
                        }
                        if (app.getLoginState().getToLeft() == null) {
                            // Unlike the send button, a missing left code falls back to zh here.
                            toleft = "zh";
                            app.getLoginState().setToLeft("zh");
                        } else {
                            toleft = app.getLoginState().getToLeft();
                            app.getLoginState().setToLeft(toleft);
                        }
                        mLvAdapter.addOneInfo(getChatInfoTo(result, mTvRighttitle.getText().toString(), app.getLoginState().getToRight(), R.drawable.rightlistener));
                        mLvAdapter.notifyDataSetChanged();
                        // The runnable reads the result field when it runs, so it uses whatever
                        // result holds at that moment.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mLvAdapter.speak(result, app.getLoginState().getToLeft());
                                mLvAdapter.addOneInfo(getChatInfoFrom(result, mTvLefttitle.getText().toString(), app.getLoginState().getToLeft(), R.drawable.leftlisten));
                                mLvAdapter.notifyDataSetChanged();
                            }
                        }, 10);

                        result.equals("");
                    }
                }

            }

            @Override
            public void onError(SpeechError speechError) {


            }
        });
        mDialog.show();
    }

    private void showWindow(View v) {
        // The popup and its list are built once and reused; tag decides which side a pick updates.
        // Its height is half the display width, so a 1080-pixel-wide screen gives a 540-pixel-tall
        // popup.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.popu_list, null);
            ListView lv_group = (ListView) view.findViewById(R.id.lvGroup);
            GroupAdapter groupAdapter = new GroupAdapter(this, toList);
            lv_group.setAdapter(groupAdapter);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getWidth() / 2);
            lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    if (tag == 0) {
                        // The position indexes toList, so the code, name and flag all come from
                        // one Language entry.
                        toleft = toList.get(position).getGram();
                        app.getLoginState().setToLeft(toleft);
                        mTvLefttitle.setText(toList.get(position).getName());


                        mImgLeft.setImageResource(toList.get(position).getPhoto());
                        // Each left-side pick calls setEdittext, which adds another TextWatcher to
                        // the input.
                        setEdittext();
                    } else if (tag == 1) {
                        toright = toList.get(position).getGram();
                        app.getLoginState().setToRight(toright);
                        Log.v("mainright", toright);
                        rightName = toList.get(position).getName();
                        mTvRighttitle.setText(toList.get(position).getName());

                        mImgRight.setImageResource(toList.get(position).getPhoto());

                    }
                    // Closing the popup triggers the dismiss listener, which restores full window
                    // opacity.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }

                }
            });


        }
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The background drawable is set together with setOutsideTouchable so a touch outside the
        // popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation((View) findViewById(R.id.main_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is dimmed to 0.7 opacity while the popup is open; onDismiss sets it back to
        // 1.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

    }

    /**
     * 压缩图片
     *
     * @param file
     */
    private void compressWithLs(File file) {

        // Compresses the picked file at gear 3; on success the result is decoded, rotated, shown
        // as the avatar and written to headimg.
        Luban.get(this)
                .load(file)                     //传入要压缩的图片
                .putGear(3)                     //设定压缩档次
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onSuccess(final File file) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        bitmap = BxUtil.reviewPicRotate(bitmap, file.getPath());
                        bos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 30, bos);
                        mSdvHead.setImageBitmap(bitmap);
                        app.getLoginState().setHeadimg(bos.toByteArray().toString());
                    }
                }).launch();                     //启动压缩
    }

    //输入内容变化时，把输入框提示翻译成目标语言
    public void setEdittext() {
        input.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every text change sends a new request. The text sent is the fixed prompt, not
                // what was typed, and toright is read each time so the hint follows the current
                // right language.
                final RequestUtils requestUtils = new RequestUtils();
                try {

                    requestUtils.translate("请输入中文", from, toright, new HttpCallBack() {
                        @Override
                        public void onSuccess(String t) {
                            super.onSuccess(t);
                            // The raw response string becomes the hint as-is.
                            input.setHint(t);
                        }

                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            super.onFailure(errorNo, strMsg);
                            showMessage("翻译出错信息： " + strMsg);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }

    /**
     * 用于判断响应的JSON状态码
     */
    public static boolean firstIsTwo(String status) {
        // An empty status counts as failure; otherwise any status starting with "2" is success, so
        // "2003002" gives true and "4001" gives false.
        if ("".equals(status)) {
            return false;
        }
        return status.startsWith("2");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request from the update dialog is handled. A denial shows a message and
        // exits the app.
        if (requestCode == REQUESTCODE_OTHER) {
            // 0 is PackageManager.PERMISSION_GRANTED for the first, and only, requested
            // permission.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // The task is created before the dialog so the cancel button can refer to it.
                final DownLoaderAsyncTask down = new DownLoaderAsyncTask();
                if (vuse != null) {
                    if (buggerDialog != null) {
                        buggerDialog.dismiss();
                    }
                    pd = new ProgressDialog(this);
                    pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    pd.setCancelable(false);
                    pd.setTitle("正在更新");
                    pd.show();
                    // The custom layout holds the progress bar that onProgressUpdate fills; it is
                    // set after show so it replaces the default content.
                    pd.setContentView(R.layout.dialog_updata);
                    Window window = pd.getWindow();
                    WindowManager.LayoutParams params = window.getAttributes();
                    WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                    params.width = wm.getDefaultDisplay().getWidth();
                    window.setAttributes(params);
                    pd.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pd.dismiss();
                            // cancel(true) may interrupt the download thread; onPostExecute is
                            // then not called, so the dialog is dismissed here.
                            down.cancel(true);
                        }
                    });

                    // The download URL comes from the version response saved in vuse.
                    down.execute(vuse.getDownloadUrl());
                }
            } else {
                showMessage(getResources().getString(R.string.activity_main_permissions_no));
                app.exit();
            }
        }
    }

    /**
     * 异步任务:下载文件
     */
    private class DownLoaderAsyncTask extends AsyncTask<String, Integer, String> {
        private ProgressBar pb;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            System.out.println("调用doInBackground()方法--->开始执行异步任务");
            try {
                //只有SD卡存在时才可下载
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    URL url = new URL(params[0]);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    InputStream is = conn.getInputStream();
                    // The file is written to the external storage root under APKNAME, replacing
                    // any earlier download.
                    File file = new File(Environment.getExternalStorageDirectory(), APKNAME);
                    FileOutputStream fos = new FileOutputStream(file);
                    BufferedInputStream bis = new BufferedInputStream(is);
                    byte[] buffer = new byte[1024];
                    int len;
                    int total = 0;
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        total += len;
                        double ratio = (double) total / conn.getContentLength();
                        int progress = (int) (100d * ratio);
                        publishProgress(progress);
                    }
                    fos.close();
                    bis.close();
                    is.close();
                    // A file whose signature or package does not match the installed app is
                    // deleted and treated as a failure.
                    if (!isSignedLikeThisApp(file)) {
                        file.delete();
                        return null;
                    }
                    return file.getPath();
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A non-null path means the download passed the signature check; the progress dialog
            // is closed in both outcomes.
            if (result != null) {
                installApk(new File(result));
            } else {
                showMessage("更新失败");
            }
            pd.dismiss();
        }

        //这里是参数更新
        //更新pd(ProgressDialog)就在这里
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (pb == null) {
                // The progress bar is looked up once from the dialog's custom layout and then
                // reused.
                pb = (ProgressBar) pd.findViewById(R.id.update_progress);
            }
            pb.setProgress(values[0]);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    public static final String APKNAME = "voice.apk";
    public static final int REQUESTCODE_OTHER = 111;

    /**
     * Accepts the archive only when it can be parsed, has at least one signature and declares this
     * app's package name. Its signatures must then equal the installed app's, compared element by
     * element in order. Any exception counts as a mismatch.
     */
    private boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens the APK with the package-archive MIME type in a new task, then kills this process
     * right after starting the installer.
     */
    protected void installApk(File file) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //执行的数据类型
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
