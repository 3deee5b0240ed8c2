/*
 * Hosts the app's four tab fragments, but builds the tabs only after a message-list request
 * returns. On first run, a terms dialog must be accepted before that request is made. initData
 * either shows the terms dialog or calls startNormal, which sends the stored token to the
 * presenter. The presenter's success and failure callbacks both call initRefreshData to build the
 * tabs. Static fields (instance, mMessageList, updateApp, isForeground, isLive) let other classes
 * and callbacks reach this screen's state. APK installs go through runApkUpdate and UpdateApp.
 * Permission results come back through onRequestPermissionsResult, which resumes the step that
 * asked for them.
 */
package com.qualedex.car.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;

import com.qualedex.car.MyApp;
import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity;
import com.qualedex.car.contract.MessageListContract;
import com.qualedex.car.entity.response.MessageListRespone;
import com.qualedex.car.entity.response.RowsBean;
import com.qualedex.car.manager.EventDispatchManager;
import com.qualedex.car.presenter.MessageListPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.fragment.CollectCarFragment;
import com.qualedex.car.ui.fragment.GarageFragment;
import com.qualedex.car.ui.fragment.MineFragment;
import com.qualedex.car.ui.fragment.NicheFragment;
import com.qualedex.car.ui.widget.MyTabView;
import com.qualedex.car.util.ExampleUtil;
import com.qualedex.car.util.PreferencesUtils;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity<MessageListPresenter> implements MessageListContract.MessageListView {

    /**
     * Code 200 is for the storage permissions needed before installing an APK; codes 201 to 205
     * each lead back to a message request once answered.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSION_REQUEST_CODE_1 = 201;
    private static final int PERMISSION_REQUEST_CODE_2 = 202;
    private static final int PERMISSION_REQUEST_CODE_3 = 203;
    private static final int PERMISSION_REQUEST_CODE_4 = 204;
    private static final int PERMISSION_REQUEST_CODE_5 = 205;
    /**
     * An alias of 205, so its result is handled by the PERMISSION_REQUEST_CODE_5 branch.
     */
    private static final int PERMISSION_REQUEST_CODE_FOR_JIGUANG = PERMISSION_REQUEST_CODE_5;
    /**
     * Filled only by getMessageSuccess before the tabs are built; on failure it keeps whatever it
     * held before.
     */
    public static List<RowsBean> mMessageList;
    private static MainActivity instance;
    /**
     * Static so onRequestPermissionsResult can resume the install after storage access is granted;
     * set by runApkUpdate.
     */
    public static UpdateApp updateApp;
    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.qualedex.car.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    @BindView(R.id.tabContent)
    FrameLayout mTabContent;
    @BindView(R.id.tabHost)
    FragmentTabHost mTabHost;
    /**
     * Set true when the tabs are built and false in onDestroy.
     */
    public static boolean isLive = true;

    /**
     * mClassFragments, mIRTab and mStrTab are parallel arrays indexed by tab position, so
     * R.array.main_tab_tag needs at least four entries.
     */
    private Class[] mClassFragments = {NicheFragment.class, CollectCarFragment.class,
            GarageFragment.class, MineFragment.class};
    private int[] mIRTab = {R.drawable.bg_tab_selector_niche, R.drawable.bg_tab_selector_customer,
            R.drawable.bg_tab_selector_garage, R.drawable.bg_tab_selector_person};
    // 文字表述定义
    private String[] mStrTab;
    /**
     * Empty string is what the request sends when no token is stored.
     */
    private String token = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter(MESSAGE_RECEIVED_ACTION);
        // From Android 13 a runtime receiver takes an export flag; RECEIVER_NOT_EXPORTED lets only
        // this app's broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter);
        }
    }


    @Override
    public void initData() {

        // String.valueOf turns a stored null into "null", so any value but "agreed", including the
        // empty default, shows the dialog.
        String usageTermAgree = String.valueOf(PreferencesUtils.get("usageTermAgree",""));
        if (usageTermAgree != null && !usageTermAgree.equals("agreed")) {
            showUsageTermAgreeDialog();
        } else {
            startNormal();
        }

    }

    /**
     * The stored token is read first, so the request carries the signed-in dealer's token.
     */
    private void startNormal() {
        // If get returns null, token keeps its current value.
        if(PreferencesUtils.get("token","")!=null){
            token = PreferencesUtils.get("token","").toString();
        }
        // The reply arrives in getMessageSuccess or getMessageFail, and both go on to build the
        // tabs.
        mPresenter.getMessage(MainActivity.this,true,"2",token);

    }

    /**
     * Sends the same request as startNormal; the denied branches of the permission callback call
     * this one.
     */
    private void startWithoutJiguang() {
        if(PreferencesUtils.get("token","")!=null){
            token = PreferencesUtils.get("token","").toString();
        }
        mPresenter.getMessage(MainActivity.this,true,"2",token);
    }

    /**
     * Checks three permissions in turn; the first missing one is requested and false is returned,
     * so true means all three were already granted. Each request's answer reaches
     * onRequestPermissionsResult under code 201, 204 or 205.
     */
    private boolean checkPermissionForJiGuang() {
        // 先检查权限
        boolean granted = true;
        int phoneStatePermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_PHONE_STATE);
        if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            PERMISSION_REQUEST_CODE_1);
            return phoneStatePermission == PackageManager.PERMISSION_GRANTED;
        }
        granted = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_SYNC_SETTINGS) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{Manifest.permission.WRITE_SYNC_SETTINGS},
                            PERMISSION_REQUEST_CODE_4);
            return granted;
        }
        granted = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{Manifest.permission.ACCESS_WIFI_STATE},
                            PERMISSION_REQUEST_CODE_FOR_JIGUANG);
            return granted;
        }
        // Both conditions are already true here, so this returns true.
        return (phoneStatePermission == PackageManager.PERMISSION_GRANTED && granted);

    }

    private void showUsageTermAgreeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        // The terms text is an HTML string resource; fromHtml keeps its links as clickable spans.
        builder.setMessage(Html.fromHtml(getResources().getString(R.string.agree_alert_text)));
        builder.setPositiveButton(getResources().getString(R.string.agree), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Storing the flag makes later initData calls skip this dialog.
                PreferencesUtils.put("usageTermAgree","agreed");
                dialog.dismiss();
                startNormal();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.disagree), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining closes every activity in this task.
                finishAffinity();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // The message view and buttons exist only after show(), so these lookups must stay below
        // it.
        TextView textView = alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(getResources().getDimensionPixelSize(R.dimen.dp_5));

        TextView messageView = alertDialog.findViewById(android.R.id.message);
        MovementMethod movementMethod = messageView.getMovementMethod();
        // LinkMovementMethod makes the link spans respond to taps; it is set only if not already
        // present.
        if ( (movementMethod == null) || !(movementMethod instanceof LinkMovementMethod)) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(getResources().getDimensionPixelSize(R.dimen.dp_6));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(getResources().getDimensionPixelSize(R.dimen.dp_6));
    }

    /**
     * Called from both message callbacks, so the tabs appear only once the request has answered.
     */
    private void initRefreshData() {
        isLive = true;
        // 初始化
        mStrTab = getResources().getStringArray(R.array.main_tab_tag);

        // Ties the tab host to this activity's fragment manager and the tabContent container,
        // where each tab's fragment is shown.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.tabContent);
        for (int i = 0; i < mClassFragments.length; i++) {
            // Each tab's tag is its label from mStrTab; its indicator comes from getTabView at the
            // same index.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mStrTab[i]).setIndicator(getTabView(i));
            mTabHost.addTab(tabSpec, mClassFragments[i], null);

        }


        mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads notification extras: send_type "1" or "3" opens a detail screen for the "id"
        // extra, which must be a decimal integer for parseInt; "2" opens the message list; empty
        // or other values do nothing.
        if (intent != null) {
            String sendType = intent.getStringExtra("send_type");
            if(!TextUtils.isEmpty(sendType)){
                if("1".equals(sendType)||"3".equals(sendType)){
                    NicheDetailActivity.startActivity(this,Integer.parseInt(intent.getStringExtra("id")),0,0);
                }else if("2".equals(sendType)){
                    MessageListActivity.startActivity(this,"2");
                }
            }
        }
    }

    /**
     * 无数据时调用
     */
    @Override
    public void nicheNoData() {
    }

    /**
     * Left empty; this screen reacts only to getMessageSuccess and getMessageFail.
     */
    @Override
    public void nicheNoMore() {
    }
    @Override
    public void refresh() {
    }
    // 更新程序
    public class UpdateApp {
        /**
         * Directory and file name of the APK, set by setContext before installApk runs.
         */
        private String mApkName;
        private String mApkPath;
        private Context mContext;
        private ProgressDialog mPDialog;

        void setContext(Activity context, String strFilePath, String strName) {
            this.mContext = context;
            mApkPath = strFilePath;
            mApkName = strName;
        }

        // 安装apk
        private void installApk() {
            // Without storage access it requests it instead; the code-200 result calls installApk
            // again through the static updateApp.
            if (checkPermission()) {
                try {
                    File apkFile = new File(mApkPath, mApkName);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uri = FileProvider.getUriForFile(MainActivity.this, getApplicationContext().getPackageName() + ".provider", apkFile);
                        i.setDataAndType(uri, "application/vnd.android.package-archive");
                        List<ResolveInfo> resInfoList = getPackageManager()
                                .queryIntentActivities(i,PackageManager.MATCH_DEFAULT_ONLY);
                        // Every activity that can open the package-archive URI is granted read and
                        // write access to it.
                        for (ResolveInfo resolveInfo : resInfoList) {

                            grantUriPermission(resolveInfo.activityInfo.packageName
                                    , uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        }
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }else{


                        // Before Android 7 a plain file URI is passed directly.
                        i.setAction(Intent.ACTION_VIEW);
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        i.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);

                        i.setDataAndType(Uri.fromFile(apkFile),
                                "application/vnd.android.package-archive");

                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    startActivity(i);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ToastUtil.showToast("安装失败");
                }
            } else {
                requestPermission();
            }
        }
    }

    /**
     * Returns the activity last set in onCreate, or null if none has been created.
     */
    public static MainActivity getInstance() {
        return instance;
    }
    /**
     * Index runs 0 to 3, following mClassFragments.
     */
    public void setTab(int index) {
        mTabHost.setCurrentTab(index);
    }
    private MyTabView getTabView(int position) {
        MyTabView myTabView = new MyTabView(this);
        myTabView.setImageResource(mIRTab[position])
                .setTextContent(mStrTab[position]);
        return myTabView;
    }
    // 是否可获取安装权限
    private boolean checkPermission() {
        // Returns true only when both write and read storage are granted.
        int writeResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return writeResult == PackageManager.PERMISSION_GRANTED && readResult == PackageManager.PERMISSION_GRANTED;
    }
    // 动态申请权限
    private void requestPermission() {
        // Both permissions go in one request under code 200, so results come back in the order
        // write, then read.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 200 resumes the install only if both permissions were granted; codes 201 to 205
        // always start the message request, and the grant decides only which start method runs.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                boolean writeAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean readAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (writeAccepted && readAccepted)
                    updateApp.installApk();
            }
        }else if(requestCode == PERMISSION_REQUEST_CODE_1){
            if(grantResults.length > 0){
                // Only index 0 is read because each of these codes asked for one permission.
                boolean isAllGrainted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if(isAllGrainted){
                    startNormal();
                }else{
                    startWithoutJiguang();
                }
            }
        }else if(requestCode == PERMISSION_REQUEST_CODE_2){
            if(grantResults.length > 0){
                boolean isAllGrainted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if(isAllGrainted){
                    startNormal();
                }else{
                    startWithoutJiguang();
                }
            }
        }else if(requestCode == PERMISSION_REQUEST_CODE_3){
            if(grantResults.length > 0){
                boolean isAllGrainted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if(isAllGrainted){
                    startNormal();
                }else{
                    startWithoutJiguang();
                }
            }
        }else if(requestCode == PERMISSION_REQUEST_CODE_4){
            if(grantResults.length > 0){
                boolean isAllGrainted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if(isAllGrainted){
                    startNormal();
                }else{
                    startWithoutJiguang();
                }
            }
        }else if(requestCode == PERMISSION_REQUEST_CODE_5){
            if(grantResults.length > 0){
                boolean isAllGrainted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if(isAllGrainted){
                    startNormal();
                }else{
                    startWithoutJiguang();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        exitByDoubleClick();
    }

    private boolean mIsExit;

    /**
     * 双击退出程序
     */
    private void exitByDoubleClick() {
        // A second back press within 2000 ms finishes the activity; the first sets the flag and
        // schedules a Timer task to clear it.
        if (mIsExit) {
            finish();
        } else {
            mIsExit = true;
            ToastUtil.showToast(getString(R.string.public_str_app_back_hint));
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mIsExit = false;
                }
            }, 2000);
        }
    }


    /**
     * 监听分发事件
     */
    @Override
    public void onEventMain(EventDispatchManager.CarEvent event) {
        super.onEventMain(event);
        // Event type 2 shows tab 1 and type 3 shows tab 2; all other types are ignored.
        switch (event.eventType) {
            case 2:
                setTab(1);
                break;
            case 3:
                setTab(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        MyApp.clearList();
        isLive = false;
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Creates the updater, stores it statically so the permission callback can reach it, then
     * tries the install.
     */
    public void runApkUpdate(String filePath, String name) {
        updateApp = new UpdateApp();
        updateApp.setContext(this, filePath, name);
        updateApp.installApk();
    }
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    ExampleUtil.isEmpty(extras);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void getMessageSuccess(MessageListRespone messageListRespone,boolean isNotice) {
        // Stored before initRefreshData so the newly built tabs can read it.
        mMessageList =  messageListRespone.getRows();
        initRefreshData();
    }
    @Override
    public void getMessageFail(String error) {
        // Failure still builds the tabs, leaving mMessageList as it was.
        initRefreshData();
    }

    private MessageReceiver mMessageReceiver;

    @Override
    public void setPresenter() {
        // Supplies the presenter that startNormal and startWithoutJiguang use.
        mPresenter = new MessageListPresenter();
    }
}
