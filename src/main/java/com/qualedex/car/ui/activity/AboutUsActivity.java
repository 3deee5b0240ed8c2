/*
 * Shows one of three pages, chosen by isAbout: the about page, with the installed version, an
 * update check and links to the terms, or the usage or privacy terms text. initData reads the
 * token and the page choice, fills in the installed version, hides the views that belong to the
 * other page kind and asks the presenter for content. getContentSuccess stores the server's build
 * code and file path and shows a red dot when an update exists. Tapping the update row compares
 * version codes and may start a background download. The download thread reports through
 * mUpdateProgressHandler, and when it finishes the file is installed only if its package name and
 * signer set match the installed app.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualedex.car.MyApp;
import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.contract.AboutUsContract;
import com.qualedex.car.entity.response.AboutUsResponse;
import com.qualedex.car.presenter.AboutUsPresenter;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.util.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class AboutUsActivity extends BaseTitleActivity<AboutUsPresenter> implements AboutUsContract.AboutUsView {
    @BindView(R.id.image_view_logoImage)
    ImageView ivLogo;

    @BindView(R.id.tv_companyTitle)
    TextView tvCompanyTitle;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.ll_checkUpdate)
    LinearLayout llCheckUpdate;

    @BindView(R.id.v_line1)
    View vLine1;

    @BindView(R.id.ll_usageTerm)
    LinearLayout llUsageTerm;

    @BindView(R.id.v_line2)
    View vLine2;

    @BindView(R.id.v_line3)
    View vLine3;

    @BindView(R.id.ll_privacyTerm)
    LinearLayout llPrivacyTerm;

    @BindView(R.id.v_line4)
    View vLine4;

    @BindView(R.id.tv_red_dot)
    TextView tvRedDot;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * apkUrl is set by getContentSuccess and appended to the download host; mSavePath is set by
     * the download thread before any network work, and installAPK uses it to find the file.
     */
    private String currentVersion, apkUrl, serverVersion, mSavePath;
    /**
     * Content-Length of the download in bytes, written by the download thread; HttpURLConnection
     * reports -1 when the server sends no length.
     */
    private float length;
    /**
     * mProgerss is a percentage in 0–100 written by the download thread; serverVersionCode stays 0
     * until getContentSuccess runs.
     */
    private int mProgerss, currentVersionCode, serverVersionCode;
    private String mVersionName = "车虫管家.apk";
    private boolean mIsCancel = false;

    /**
     * Message codes the download thread sends to mUpdateProgressHandler.
     */
    private static final int DOWNLOADING = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int DOWNLOAD_FAIL = 3;
    private static String isAbout = "0";
    /**
     * Shared by all instances; showDownloadDialog dismisses any earlier dialog before it replaces
     * it.
     */
    public static ProgressDialog mLoadingDialog;
    /**
     * Created on the thread that builds the activity, so messages from the download thread are
     * handled there and can touch the dialog.
     */
    private Handler mUpdateProgressHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    // Shows the total size in MB rounded to two places, e.g. 3,500,000 bytes gives
                    // 3.3379 MB, which becomes 333.79, rounds to 334 and then to 3.34.
                    float num = (float) Math.round((length / 1024 / 1024) * 100) / 100;
                    mLoadingDialog.setMessage(num + "MB下载中");
                    mLoadingDialog.setProgress(mProgerss);
                    break;
                case DOWNLOAD_FINISH:
                    mLoadingDialog.dismiss();
                    // The dialog is closed before the downloaded file is checked and installed.
                    installAPK();
                    break;
                case DOWNLOAD_FAIL:
                    mLoadingDialog.dismiss();
                    ToastUtil.showToast("下载失败");
                    break;
            }
        }
    };

    String token;

    /**
     * isAbout is static, so the last call sets it for the next instance; before any call it is the
     * about page. "0" is the about page,
     * "1" the usage terms and "2" the privacy terms, as onViewClick passes them.
     */
    public static void startActivity(Activity fromActivity, String isAbout) {
        Intent intent = new Intent(fromActivity, AboutUsActivity.class);
        AboutUsActivity.isAbout = isAbout;
        fromActivity.startActivity(intent);
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig("关于车虫管家");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initData() {
        // The token stays null when the preference lookup returns null.
        if (PreferencesUtils.get("token", "") != null) {
            token = PreferencesUtils.get("token", "").toString();
        }
        // A launch by data URI overrides the static choice: everything after the first '=' becomes
        // isAbout, so a URI ending in "type=2" opens the privacy terms; with no '=', indexOf gives
        // -1 and the whole string is used.
        String aboutUs = getIntent().getDataString();
        if (aboutUs != null) {
            isAbout = aboutUs.substring(aboutUs.indexOf("=") + 1);
        }
        // Fallback values, kept if the package lookup below throws.
        currentVersion = "1";
        currentVersionCode = 1;
        try {
            currentVersion = getVersionName();
            currentVersionCode = getVersionCode();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Terms pages hide every about-page view; any other value, including "0", hides the title
        // and content views instead.
        if (isAbout.equals("1") || isAbout.equals("2")) {
            ivLogo.setVisibility(View.GONE);
            tvCompanyTitle.setVisibility(View.GONE);
            tvVersion.setVisibility(View.GONE);
            llCheckUpdate.setVisibility(View.GONE);
            vLine1.setVisibility(View.GONE);
            llUsageTerm.setVisibility(View.GONE);
            vLine2.setVisibility(View.GONE);
            vLine3.setVisibility(View.GONE);
            llPrivacyTerm.setVisibility(View.GONE);
            vLine4.setVisibility(View.GONE);
            tvRedDot.setVisibility(View.GONE);
        } else {
            tvRedDot.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
        }
        tvVersion.setText("车虫管家Android版" + currentVersion);
        // The reply arrives in getContentSuccess or getContentFail. Until then serverVersionCode
        // is 0, so viewUpdateModal treats any positive installed version code as current.
        mPresenter.getContent(this, token, isAbout);
        llCheckUpdate.setOnClickListener(mClickListener);
        llUsageTerm.setOnClickListener(mClickListener);
        llPrivacyTerm.setOnClickListener(mClickListener);

    }

    @Override
    public void refresh() {

    }

    @Override
    public void setPresenter() {
        mPresenter = new AboutUsPresenter();
    }

    @Override
    public void getContentSuccess(AboutUsResponse response) {
        if (response.getNoticeTitle() != null) {
            tvTitle.setText(response.getNoticeTitle());
        }
        if (response.getNoticeContent() != null) {
            // The content is HTML; the scrolling movement method lets a long text scroll inside
            // the TextView.
            tvContent.setText(Html.fromHtml(response.getNoticeContent()));
            tvContent.setMovementMethod(new ScrollingMovementMethod());
        }
        serverVersion = response.getAppVersion();
        serverVersionCode = response.getAppBuildVersion();
        apkUrl = response.getAppFileUrl();
        // The red dot appears only on the about page and only for a strictly higher server build
        // code, e.g. server 12 against installed 11 shows it, while 11 against 11 does not.
        if (isAbout.equals("0")) {
            if (serverVersionCode > currentVersionCode) {
                tvRedDot.setVisibility(View.VISIBLE);
            } else {
                tvRedDot.setVisibility(View.GONE);
            }
        } else {
            tvRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void getContentFail(String message) {

    }

    /**
     * 获取当前版本号
     *
     * @throws Exception
     */
    public String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * 获取当前版本VersionCode
     *
     * @throws Exception
     */
    public int getVersionCode() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        // This int is what viewUpdateModal and getContentSuccess compare with the server's build
        // version.
        return packInfo.versionCode;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.ll_checkUpdate:
                viewUpdateModal();
                break;
            case R.id.ll_usageTerm:
                // Opens another instance of this activity for a terms page, after setting the
                // static page choice.
                AboutUsActivity.startActivity(this, "1");
                break;
            case R.id.ll_privacyTerm:
                AboutUsActivity.startActivity(this, "2");
                break;
        }
    }

    private void viewUpdateModal() {
        // Equal codes count as current; only a higher server code offers the download.
        if (serverVersionCode <= currentVersionCode) {
            showUpdateDialog("您已经是最新版本。", false);
        } else {
            showUpdateDialog("最新版本来了，您需要更新。", true);
        }
    }

    private void showUpdateDialog(String msg, boolean cacnel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
        builder.setMessage(msg);
        // With an update, OK starts the download and Cancel closes the dialog; otherwise the only
        // button is an OK that closes it.
        if (cacnel == true) {
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //点击确定按钮后的操作
                    showDownloadDialog();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //点击确定按钮后的操作
                    dialog.dismiss();
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The buttons are fetched after show(), and the negative one exists only in the update
        // case.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.GREEN);
        if (cacnel == true) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED);
        }
    }

    protected void showDownloadDialog() {
        // A second start replaces the old dialog rather than leaving it on screen.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        mLoadingDialog = new ProgressDialog(this);
        mLoadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mLoadingDialog.setTitle(MyApp.getInstance().getString(R.string.public_hint_data_loading));
        mLoadingDialog.setMessage("Downloading...");
        // Max 100 matches mProgerss being a percentage.
        mLoadingDialog.setMax(100);
        // Not cancelable, so only DOWNLOAD_FINISH, on the final read, or DOWNLOAD_FAIL dismisses it.
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
        // The download runs on its own thread and updates the dialog only through the handler.
        downloadApk();
    }


    private void downloadApk() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 判断SD卡是否存在
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // 获得存储卡的路径
                        String sdpath = MainActivity.getInstance().getExternalFilesDir(null).getAbsolutePath();
                        File dir = new File(sdpath);
                        dir.mkdirs();
                        // 创建文件
                        File file = new File(dir, mVersionName);
                        if (file.exists()) {
                            file.delete();
                        }
                        FileOutputStream fos = new FileOutputStream(file);
                        // Set before the network work, so installAPK looks in the same folder the
                        // file is written to.
                        mSavePath = sdpath;
                        String downloadUrl = "http://download.example" + apkUrl;
                        URL url = new URL(downloadUrl);

                        // 创建连接
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        // 获取文件大小
                        InputStream is = conn.getInputStream();
                        // The content length is read before the loop, because the progress
                        // calculation below divides by it.
                        length = conn.getContentLength();

                        // 缓存
                        byte[] buf = new byte[1024];
                        // 写入到文件中
                        int count = 0;
                        while (mIsCancel == false) {
                            int numread = is.read(buf);
                            count += numread;
                            // 计算进度条位置
                            mProgerss = (int) (((float) count / length) * 100);
                            // 更新进度
                            mUpdateProgressHandler.sendEmptyMessage(DOWNLOADING);
                            // A negative count means end of stream. DOWNLOAD_FINISH is queued
                            // after the last progress message from the same thread, so the handler
                            // sees them in that order.
                            if (numread < 0) {
                                // 下载完成
                                mUpdateProgressHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                                break;
                            }
                            fos.write(buf, 0, numread);
                        }
                        // 关闭文件
                        fos.close();
                        is.close();
                    } else {
                        mUpdateProgressHandler.sendEmptyMessage(DOWNLOAD_FAIL);
                    }

                } catch (Exception e) {
                    // Any I/O or URL failure ends the thread here. No DOWNLOAD_FINISH is sent, so
                    // installation does not start; the progress dialog closes with a message.
                    e.printStackTrace();
                    mUpdateProgressHandler.sendEmptyMessage(DOWNLOAD_FAIL);
                }
            }
        }).start();
    }

    private void installAPK() {
        // Rebuilds the path from the same folder and file name the download thread used.
        File apk = new File(mSavePath, mVersionName);
        // A file whose package or signer set does not match is deleted and no install starts.
        if (!isSignedLikeThisApp(apk)) {
            apk.delete();
            return;
        }
        // Installing is handed to MainActivity with the folder and the file name.
        MainActivity.getInstance().runApkUpdate(mSavePath, mVersionName);
    }

    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        // GET_SIGNATURES asks for the archive's signing certificates; a null result means the file
        // could not be read as a package.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // An archive that carries another package name is rejected before its signatures are
        // compared.
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Compared as sets, so order and repeats don't matter, and the installed set must not
            // be empty. For example, installed certificate A matches an archive signed only by A
            // but not one signed by A and B.
            return installed.signatures != null && installed.signatures.length > 0
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the file counts as not matching.
            return false;
        }
    }
}
