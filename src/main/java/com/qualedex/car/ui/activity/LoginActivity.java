/*
 * Runs the login screen, which accepts a phone number plus either an SMS code or a password and
 * passes them to the presenter. onViewClick handles the four buttons by id: it validates input,
 * switches modes or starts the SMS countdown. The presenter reports back through the getCode and
 * login callbacks. loginType decides which fields are shown, which are checked, and which
 * credential and type flag login() sends, so the mode toggle and the validation must stay in step.
 * On success the session values are saved to preferences and the screen moves on to MainActivity.
 */
package com.qualedex.car.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.LoginContract;
import com.qualedex.car.entity.response.LoginUserResponse;
import com.qualedex.car.manager.EventDispatchManager;
import com.qualedex.car.presenter.LoginPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.ui.widget.dialog.MyPurchaseDialog;
import com.qualedex.car.util.CommonUtils;
import com.qualedex.car.util.PreferencesUtils;
import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class LoginActivity extends BaseTitleActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.ed_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_send)
    TextView btSend;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.bt_register)
    TextView btRegister;
    @BindView(R.id.tv_usageTerm)
    TextView tvUsageTerm;
    @BindView(R.id.tv_privacyTerm)
    TextView tvPrivacyTerm;
    @BindView(R.id.bt_login_type)
    TextView btLoginType;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.view_line)
    View vLine;

    /**
     * This field and customerId stay empty strings until onNewIntent supplies values. loginSuccess
     * then passes them to MainActivity as the send_type and id extras.
     */
    private String sendType ="";
    private String customerId = "";
    /**
     * Set from the smsCode field of a send-code response whose code is 200.
     */
    private String returnCode;

    private String mobile;
    private String code;
    private String password;
    private TimeCount time;
    /**
     * 0 means SMS-code login and 1 means password login; only the login-type button changes it.
     */
    private int loginType = 0;
    /**
     * 0 while the password is masked and 1 while it is shown; it is reset to 0 on each switch into
     * password mode.
     */
    private int showPassword = 0;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }


    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.title_login)).setLeftOnClickListener(null);
    }

    @Override
    public void refresh() {
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void initData() {
        btSend.setOnClickListener(mClickListener);
        btLogin.setOnClickListener(mClickListener);
        btRegister.setOnClickListener(mClickListener);
        btLoginType.setOnClickListener(mClickListener);

        // The TimeCount constructor multiplies 6000 ms by 10, so the countdown runs 60000 ms in
        // 1000 ms ticks, about 60 seconds.
        time = new TimeCount(6000, 1000);
        if (PreferencesUtils.get("phonenumber", "") != null) {
            String phone = (String) PreferencesUtils.get("phonenumber", "");
            // Only a saved number with exactly 11 characters is restored into the phone field; any
            // other length leaves the field as it is.
            if (phone != null && phone.length() == 11){
                etPhone.setText(phone);
            }

        }

        tvUsageTerm.setMovementMethod(LinkMovementMethod.getInstance());

        tvUsageTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUsActivity.startActivity(LoginActivity.this, "1");
            }
        });

        tvPrivacyTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUsActivity.startActivity(LoginActivity.this, "2");
            }
        });

        // The notification prompt appears only while the is_first flag is empty and notifications
        // are off. Both the confirm and the cancel listener set the flag to "1", so after either
        // button the prompt is not shown again.
        if (TextUtils.isEmpty((String) PreferencesUtils.get("is_first", "")) &&!isNotificationEnabled()) {
            MyPurchaseDialog dialog = new MyPurchaseDialog(this);
            dialog.setTitle("打开通知提醒，会为您带来更多资源。");
            dialog.setListener(new MyPurchaseDialog.Listener() {
                @Override
                public void getDate() {
                    gotoSet();
                    PreferencesUtils.put("is_first","1");
                }

            });
            dialog.setCancelListener(new MyPurchaseDialog.CancelListener() {
                @Override
                public void cancel() {
                    PreferencesUtils.put("is_first","1");
                }

            });
            dialog.show();
        }

        // The screen starts in SMS-code mode, so the password field and vLine start hidden.
        vLine.setVisibility(View.GONE);
        etPassword.setVisibility(View.GONE);
        etPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lift is handled. A lift whose raw x falls within the right-hand
                // drawable's width of the field's right edge toggles masking, and returning true
                // keeps the field's own touch handling from seeing it.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // index 2 is the right compound drawable (the eye icon)
                    if (event.getRawX() >= (etPassword.getRight() - etPassword.getCompoundDrawables()[2].getBounds().width())) {

                        // The flag, the eye icon and the transformation method change together so
                        // the icon matches what is displayed; a null transformation method shows
                        // plain text.
                        if (showPassword == 0) {
                            showPassword = 1;
                            etPassword.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_opened), null);
                            etPassword.setTransformationMethod(null);
                        } else {
                            showPassword = 0;
                            etPassword.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_closed), null);
                            etPassword.setTransformationMethod(new PasswordTransformationMethod());
                        }

                        return true;
                    }
                }
                // Any other touch falls through to the field's normal handling.
                return false;
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // getStringExtra returns null when an extra is absent, so either field can become null
        // here and is then forwarded as null.
        sendType = intent.getStringExtra("send_type");
        customerId= intent.getStringExtra("id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.bt_login:
                mobile = etPhone.getText().toString();
                code = etCode.getText().toString();
                password = etPassword.getText().toString();
                // Both modes require a phone number that CommonUtils.isMobileNO accepts. The
                // second check is the SMS code in mode 0 and the password in mode 1, and the first
                // failing check shows a toast and stops.
                if (loginType == 0) {
                    if (TextUtils.isEmpty(mobile) || !CommonUtils.isMobileNO(mobile)) {
                        ToastUtil.showToast("请输入正确的手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.showToast("请输入正确的验证码");
                        return;
                    }
                }else {
                    if (TextUtils.isEmpty(mobile) || !CommonUtils.isMobileNO(mobile)) {
                        ToastUtil.showToast("请输入正确的手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.showToast("请输入密码");
                        return;
                    }
                }




                // The keyboard is hidden before the request is sent.
                hideInput();
                login();
                break;
            case R.id.bt_send:
                mobile = etPhone.getText().toString();
                // The phone number is checked here too, because getCode sends the mobile field to
                // the presenter unchanged.
                if (TextUtils.isEmpty(mobile) || !CommonUtils.isMobileNO(mobile)) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                getCode();
                break;
            case R.id.bt_register:
                RegisterActivity.startActivity(this);
                break;

            case R.id.bt_login_type:
                // Switching to password mode hides the send button and code field and shows the
                // password field with password input type and masking. showPassword is reset to 0
                // so the flag matches the masked state. Switching back reverses the visibility.
                if (loginType == 0) {
                    btLoginType.setText(getResources().getString(R.string.login_phone_number));
                    showPassword = 0;
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    btSend.setVisibility(View.GONE);
                    etCode.setVisibility(View.GONE);
                    etPassword.setVisibility(View.VISIBLE);
                    etPassword.setTransformationMethod(new PasswordTransformationMethod());
                    loginType = 1;
                } else {
                    btLoginType.setText(getResources().getString(R.string.login_password));
                    btSend.setVisibility(View.VISIBLE);
                    etCode.setVisibility(View.VISIBLE);
                    etPassword.setVisibility(View.GONE);
                    loginType = 0;
                }
                // Both inputs are cleared on every switch, so text left in the newly hidden field
                // does not carry over.
                etCode.setText("");
                etPassword.setText("");
            break;
            default:
                break;
        }
    }

    @Override
    protected void hideInput() {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and then there is no
        // keyboard to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void login() {
        // The credential and the type flag always go together: the SMS code with "1" and the
        // password with "2".
        if (loginType == 0) {
            mPresenter.login(this, mobile, code,"1");
        }else {
            mPresenter.login(this, mobile, password,"2");
        }

    }

    @Override
    public void setPresenter() {
        mPresenter = new LoginPresenter();
    }

    /**
     * 获取验证码成功
     *
     * @param baseResponse
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getCodeSuccess(BaseResponse baseResponse) {
        // A response can reach this success callback with a code other than 200; its message is
        // then shown instead of the data being read.
        if (baseResponse.getCode() == 200) {
            JSONObject mJSONObject = (JSONObject) baseResponse.getData();
            returnCode = mJSONObject.get("smsCode").toString();
        } else {
            ToastUtil.showToast(baseResponse.getMsg());
        }
    }

    /**
     * 获取验证码失败
     *
     * @param msg
     */
    @Override
    public void getCodeFail(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * 登录成功
     *
     * @param loginResponse
     */
    @Override
    public void loginSuccess(LoginUserResponse loginResponse) {
        ToastUtil.showToast("登陆成功");
        // The token, user id and phone number are stored before leaving; initData restores the
        // stored phone number on the next visit.
        PreferencesUtils.put("token", loginResponse.getDataX().getToken());
        PreferencesUtils.put("userId", loginResponse.getDataX().getUser().getUserId());
        PreferencesUtils.put("phonenumber", loginResponse.getDataX().getUser().getPhonenumber());
        Set<String> usersId = new HashSet<>();
        usersId.add(String.valueOf(loginResponse.getDataX().getUser().getUserId()));

        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
         intent.putExtra("send_type", sendType);
         intent.putExtra("id", customerId);
        startActivity(intent);
        // Listeners of EventDispatchManager receive a CarEvent with value 1. finish() follows
        // startActivity, so this screen leaves the back stack once MainActivity is launched.
        EventDispatchManager.getInstance().dispatchEvent(new EventDispatchManager.CarEvent(1));
        finish();
    }

    /**
     * 登录失败
     *
     * @param msg
     */
    @Override
    public void loginFail(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The send button is disabled before the request and is re-enabled only in
        // TimeCount.onFinish, so a new code cannot be requested until the countdown ends.
        btSend.setClickable(false);
        time.start();
        mPresenter.sendSms(this, mobile);
    }

    /**
     * Countdown that drives the send button. It multiplies the given total by 10, so the instance
     * built in initData lasts 60000 ms, and the login-type button stays locked while it runs.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture * 10, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btLoginType.setClickable(true);
            btSend.setText("重新验证");
            btSend.setClickable(true);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // btSend becomes null once the view binding is cleared, and this early return keeps a
            // late tick from touching it.
            if (btSend == null) {
                return;
            }
            btLoginType.setClickable(false);
            // For example, at 59400 ms remaining the integer division shows 59. The label counts
            // down until onFinish replaces it.
            btSend.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the onFinish call after the screen is gone.
        time.cancel();
    }

    private void gotoSet() {
        Intent intent = new Intent();
        // Android 8.0 and later take the package in the android.provider.extra.APP_PACKAGE key.
        // Versions 5.0 to 7.1 use the app_package and app_uid extras, and older versions fall back
        // to the app details settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private boolean isNotificationEnabled() {
        // Any exception from the check counts as notifications disabled, which makes the first-run
        // prompt eligible to appear.
        boolean result = false;
        try {
            result = NotificationManagerCompat.from(this).areNotificationsEnabled();
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

}
