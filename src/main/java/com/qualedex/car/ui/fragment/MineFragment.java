/*
 * Drives the profile tab: it loads the signed-in user's balance, counts, nickname and avatar, and
 * shows a red dot when the server reports a newer build than the one installed. initData registers
 * the shared click listener on the layout views, reads the installed version, and requests user
 * info with the token stored in preferences. The same request is made again on every resume and on
 * each car event of type 1. The presenter answers through getUsersSuccess, which fills the views
 * and keeps the response for later avatar clicks. onViewClick maps each view id to its target
 * screen, a dial intent, a car event, or a logout that clears the stored token.
 */
package com.qualedex.car.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleFragment;
import com.qualedex.car.contract.MineContract;
import com.qualedex.car.entity.response.UserInfoResponse;
import com.qualedex.car.manager.EventDispatchManager;
import com.qualedex.car.presenter.MinePresenter;
import com.qualedex.car.tool.imageloader.GlideLoaderUtil;
import com.qualedex.car.tool.util.MyOnClickListener;
import com.qualedex.car.ui.activity.AboutUsActivity;
import com.qualedex.car.ui.activity.AmountLogActivity;
import com.qualedex.car.ui.activity.ContactHistoryActivy;
import com.qualedex.car.ui.activity.HelpNoteActivity;
import com.qualedex.car.ui.activity.LoginActivity;
import com.qualedex.car.ui.activity.MessageListActivity;
import com.qualedex.car.ui.activity.MyCustomerActivity;
import com.qualedex.car.ui.activity.MyExtensionActivity;
import com.qualedex.car.ui.activity.MyFollowActivity;
import com.qualedex.car.ui.activity.RechargeActivity;
import com.qualedex.car.ui.activity.SettingActivity;
import com.qualedex.car.ui.activity.UploadHeadImgActivity;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.util.PreferencesUtils;
import com.qualedex.car.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseTitleFragment<MinePresenter> implements MineContract.MineView {

    /**
     * Not bound from the layout; it stays null until getTitleViewConfig builds the message icon,
     * and that one instance is reused afterwards.
     */
    ImageView imageView;
    @BindView(R.id.head_img)
    CircleImageView circleImageView;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.ll_extension)
    LinearLayout llExtension;
    @BindView(R.id.ll_contact_history)
    LinearLayout llContactHistory;
    @BindView(R.id.ll_my_customer)
    LinearLayout myCustomerLl;
    @BindView(R.id.tv_trading_flow)
    TextView tvTradingFlow;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_red_dot)
    TextView tvRedDot;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.ll_help_note)
    LinearLayout llHelpNote;
    @BindView(R.id.ll_service)
    LinearLayout llService;

    /**
     * Last successful user response; null until the presenter first succeeds, which the head image
     * click checks before it reads the avatar.
     */
    UserInfoResponse userInfoResponse;

    /**
     * Token as read from preferences, refreshed before each user request and passed on as its
     * string form.
     */
    Object token;

    /**
     * Filled from the version info of each successful response; serverVersionCode is compared
     * against currentVersionCode to decide the red dot.
     */
    private String serverVersion;
    private String currentVersion;
    private int serverVersionCode;
    private int currentVersionCode;
    private String apkUrl;

    @Override
    public void setPresenter() {
        mPresenter = new MinePresenter();
    }

    @Override
    public void initData() {

        // Every clickable row, label and the head image share one listener, so adding a view here
        // also needs a matching case in onViewClick.
        circleImageView.setOnClickListener(mClickListener);
        llMoney.setOnClickListener(mClickListener);
        llCustomer.setOnClickListener(mClickListener);
        llBusiness.setOnClickListener(mClickListener);
        llCar.setOnClickListener(mClickListener);
        tvRecharge.setOnClickListener(mClickListener);
        llExtension.setOnClickListener(mClickListener);
        llContactHistory.setOnClickListener(mClickListener);
        myCustomerLl.setOnClickListener(mClickListener);
        tvTradingFlow.setOnClickListener(mClickListener);
        tvSetting.setOnClickListener(mClickListener);
        tvAbout.setOnClickListener(mClickListener);
        tvHelp.setOnClickListener(mClickListener);
        llHelpNote.setOnClickListener(mClickListener);
        llService.setOnClickListener(mClickListener);

        exit.setOnClickListener(mClickListener);

        // Hidden until a response shows that a newer build exists.
        tvRedDot.setVisibility(View.GONE);

        // Fallbacks kept if the package lookup throws; with code 1, any server build above 1 shows
        // the red dot.
        currentVersion = "1";
        currentVersionCode = 1;

        // Both Exception and Throwable are caught so a failed lookup cannot stop initData. If only
        // getVersionCode fails, currentVersion holds the real name while the code stays at 1.
        try {
            currentVersion = getVersionName();
            currentVersionCode = getVersionCode();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();

        }

        // Loads user info once when the view is first set up; onResume repeats this on each return
        // to the tab.
        token = PreferencesUtils.get("token", "");
        if (token != null) {
            mPresenter.getUsers(getContext(), token.toString());
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person;
    }


    @Override
    public void refresh() {

    }

    /**
     * The message icon is created on the first call and handed to every new title bar, as the
     * tab's view is rebuilt each time the tab is shown again.
     */
    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.iocn_message);
            imageView.setOnClickListener(new MyOnClickListener() {
                @Override
                protected void onMyClick(View v) {
                    MessageListActivity.startActivity(getActivity(), "2");
                }
            });
        }
        // The title bar's right side holds this single icon.
        View[] views = {imageView};
        return buildDefaultConfig(getString(R.string.title_mine)).setRightView(views);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // Ids without a case fall through with nothing beyond the base class handling.
        switch (view.getId()) {
            case R.id.ll_service:
                // ACTION_DIAL opens the dialer with the number filled in, so the user still places
                // the call and no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;

            case R.id.head_img:
                // The known avatar path goes to the upload screen; before any response, or when
                // the avatar is empty, an empty string is sent instead.
                if (userInfoResponse != null && userInfoResponse.getUserInfo() != null && !TextUtils.isEmpty(userInfoResponse.getUserInfo().getAvatar())) {
                    UploadHeadImgActivity.start(getActivity(), userInfoResponse.getUserInfo().getAvatar());
                } else {
                    UploadHeadImgActivity.start(getActivity(), "");
                }

                break;

            // Opens the same screen as the trading flow label below.
            case R.id.ll_money:
                AmountLogActivity.startActivity(getActivity());
                break;

            // Opens the same screen as the my-customer row below.
            case R.id.ll_customer:
                MyCustomerActivity.startActivity(getActivity());
                break;

            case R.id.ll_business:
                MyFollowActivity.startActivity(getActivity());
                break;

            case R.id.ll_car:
                // Fires a car event of type 3 rather than opening a screen; this fragment's own
                // onEventMain only acts on type 1.
                EventDispatchManager.getInstance().dispatchEvent(new EventDispatchManager.CarEvent(3));
                break;

            case R.id.tv_recharge:
                RechargeActivity.startActivity(getActivity());
                break;

            case R.id.ll_extension:
                MyExtensionActivity.startActivity(getActivity());
                break;

            case R.id.ll_contact_history:
                ContactHistoryActivy.startActivity(getActivity());
                break;

            case R.id.ll_my_customer:
                MyCustomerActivity.startActivity(getActivity());
                break;

            case R.id.tv_trading_flow:
                AmountLogActivity.startActivity(getActivity());

                break;

            case R.id.tv_setting:
                SettingActivity.startActivity(getActivity());
                break;

            case R.id.tv_about:
                AboutUsActivity.startActivity(getActivity(), "0");
                break;

            case R.id.tv_help:
                HelpNoteActivity.startActivity(getActivity());
                break;

            case R.id.ll_help_note:
                MessageListActivity.startActivity(getActivity(), "1");
                break;

            case R.id.exit:
                // The stored token is set to an empty string before the login screen opens.
                PreferencesUtils.put("token", "");
                LoginActivity.startActivity(getActivity());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume so that changes made on other screens show up when the
        // user comes back.
        token = PreferencesUtils.get("token", "");
        if (token != null) {
            mPresenter.getUsers(getContext(), token.toString());
        }
    }

    @Override
    public void onEventMain(EventDispatchManager.CarEvent event) {
        // Only type 1 events trigger a reload here; every other type is ignored.
        if (event.eventType == 1) {
            token = PreferencesUtils.get("token", "");
            if (token != null) {
                mPresenter.getUsers(getContext(), token.toString());
            }
        }
    }

    @Override
    public void getUsersSuccess(UserInfoResponse userInfoResponse) {
        this.userInfoResponse = userInfoResponse;
        // The amount is turned into a string by appending "" and then formatted by
        // StringUtils.formort before display.
        tvMoney.setText(StringUtils.formort(userInfoResponse.getUserInfo().getAmount() + ""));
        tvCustomer.setText(userInfoResponse.getUserInfo().getMyCustomerCount());
        tvBusiness.setText(userInfoResponse.getUserInfo().getCollectCount());
        tvCar.setText(userInfoResponse.getUserInfo().getMyCarCount());
        tvNickname.setText(userInfoResponse.getUserInfo().getLegalPerson());
        // getVersionInfo is dereferenced without a null check, so a response without version info
        // fails here.
        serverVersion = userInfoResponse.getVersionInfo().getAppVersion();
        serverVersionCode = userInfoResponse.getVersionInfo().getAppBuildVersion();
        apkUrl = userInfoResponse.getVersionInfo().getAppFileUrl();
        // For example, server build 5 against installed 4 shows the dot; 4 against 4, or anything
        // lower, hides it again.
        if (serverVersionCode > currentVersionCode) {
            tvRedDot.setVisibility(View.VISIBLE);
        } else {
            tvRedDot.setVisibility(View.GONE);
        }

        // An empty avatar leaves the current image in place; otherwise the path goes through
        // StringUtils.getUrl and is loaded with icon_head passed along.
        if (!TextUtils.isEmpty(userInfoResponse.getUserInfo().getAvatar())) {
            GlideLoaderUtil.loadNormalImage(getContext(), StringUtils.getUrl(userInfoResponse.getUserInfo().getAvatar()),
                    R.mipmap.icon_head, circleImageView);
        }

    }

    @Override
    public void getUsersFail(String msg) {

    }

    /**
     * 获取当前版本名称
     */
    public String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getContext().getPackageManager();
        // getPackageName()是当前应用的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getContext().getPackageName(),
                0);
        return packInfo.versionName;
    }

    /**
     * 获取当前版本号
     */
    public int getVersionCode() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getContext().getPackageManager();
        // getPackageName()是当前应用的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getContext().getPackageName(),
                0);
        return packInfo.versionCode;
    }


}
