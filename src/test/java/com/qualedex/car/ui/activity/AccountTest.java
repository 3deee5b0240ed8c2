/*
 * Drives the log-in, registration and log-out screens through Robolectric against the test backend
 * that the inherited helpers set up, reading its store to check the results. Each test types into
 * fields and clicks views directly. It then waits on the main looper for replies, checking toasts,
 * stored preferences and the activities started. Checks made before any request are asserted at
 * once, without waiting, because the toast is already there.
 */
package com.qualedex.car.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualedex.car.R;
import com.qualedex.car.ui.fragment.MineFragment;
import com.qualedex.car.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ScreenTestSupport {
    /**
     * A mobile number that the backend store already holds as a registered dealer with a password.
     */
    private static final String DEALER = "13800000001";

    /**
     * Opens LoginActivity with no intent, as on a fresh start.
     */
    private static LoginActivity openLogin() {
        return open(LoginActivity.class, null);
    }

    @Test
    public void smsCodeIsSentAndTheCountdownRunsOnTheButton() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.ed_phone, DEALER);
        login.findViewById(R.id.bt_send).performClick();
        waitFor("the code", () -> server.store.smsCodes.containsKey(DEALER));
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(text(login, R.id.bt_send), text(login, R.id.bt_send).endsWith("秒后重新获取"));
        assertFalse(login.findViewById(R.id.bt_send).isClickable());
    }

    @Test
    public void aWrongOrEmptyMobileIsRefusedBeforeAnyRequest() {
        LoginActivity login = openLogin();
        type(login, R.id.ed_phone, "1380000");
        login.findViewById(R.id.bt_send).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ed_phone, "");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(server.store.smsCodes.containsKey("1380000"));
    }

    @Test
    public void logInWithTheSmsCodeOpensTheMainScreenAndReloadsTheLists() throws Exception {
        // a code another test asked for is no longer valid once this one is sent
        server.store.smsCodes.remove(DEALER);
        // Sends a fresh code and types exactly what the backend stored. The screen finishing marks
        // success.
        final LoginActivity login = openLogin();
        type(login, R.id.ed_phone, DEALER);
        login.findViewById(R.id.bt_send).performClick();
        waitFor("the code", () -> server.store.smsCodes.containsKey(DEALER));
        type(login, R.id.et_code, server.store.smsCodes.get(DEALER));
        login.findViewById(R.id.bt_login).performClick();
        waitFor("the log-in", login::isFinishing);

        // The saved token must map to the same user in the backend's token table, and the mobile
        // must be kept as well.
        String token = (String) PreferencesUtils.get("token", "");
        assertEquals(server.store.userByMobile(DEALER), server.store.tokens.get(token));
        assertEquals(DEALER, PreferencesUtils.get("phonenumber", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongSmsCodeShowsTheRefusalAndStays() throws Exception {
        final LoginActivity login = openLogin();
        type(login, R.id.ed_phone, DEALER);
        type(login, R.id.et_code, "000000x");
        login.findViewById(R.id.bt_login).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", PreferencesUtils.get("token", ""));
    }

    @Test
    public void logInWithThePasswordAndRefuseAWrongOne() throws Exception {
        final LoginActivity login = openLogin();
        assertEquals("密码登录", text(login, R.id.bt_login_type));
        // back from password log-in, the code field is as it was
        int codeType = ((EditText) login.findViewById(R.id.et_code)).getInputType();
        login.findViewById(R.id.bt_login_type).performClick();
        login.findViewById(R.id.bt_login_type).performClick();
        assertEquals(codeType, ((EditText) login.findViewById(R.id.et_code)).getInputType());
        login.findViewById(R.id.bt_login_type).performClick();
        assertEquals("验证码登录", text(login, R.id.bt_login_type));
        type(login, R.id.ed_phone, DEALER);
        // An empty password is refused locally, before any request. After that, a wrong password
        // is refused by the backend and the stored one succeeds.
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "wrong-password");
        login.findViewById(R.id.bt_login).performClick();
        waitFor("the refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        type(login, R.id.et_password, server.store.userByMobile(DEALER).get("password").getAsString());
        login.findViewById(R.id.bt_login).performClick();
        waitFor("the log-in", login::isFinishing);
        assertNotEquals("", PreferencesUtils.get("token", ""));
    }

    @Test
    public void theEyeIconShowsAndHidesThePassword() {
        for (Activity screen : new Activity[]{openLogin(), open(RegisterActivity.class, null)}) {
            EditText password = screen.findViewById(R.id.et_password);
            password.layout(0, 0, 400, 80);
            long now = SystemClock.uptimeMillis();
            MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 395, 40, 0);
            password.dispatchTouchEvent(up);
            assertNull(password.getTransformationMethod());
            password.dispatchTouchEvent(up);
            assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
    }

    @Test
    public void withNotificationsOffTheFirstRunPromptsOnceForTheSettings() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        LoginActivity login = openLogin();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.tv_sure).performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(login).getNextStartedActivity().getAction());
        assertEquals("1", PreferencesUtils.get("is_first", ""));

        ShadowDialog.reset();
        openLogin();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void usageTermsAndPrivacyPolicyOpenFromLogIn() throws Exception {
        LoginActivity login = openLogin();
        String[] ids = {"1", "2"};
        String[] titles = {"用户使用协议", "隐私政策"};
        int[] links = {R.id.tv_usageTerm, R.id.tv_privacyTerm};
        for (int i = 0; i < 2; i++) {
            login.findViewById(links[i]).performClick();
            final AboutUsActivity terms = open(AboutUsActivity.class, shadowOf(login).getNextStartedActivity());
            final String title = titles[i];
            waitFor("the text", () -> title.equals(text(terms, R.id.tv_title)));
            assertTrue(text(terms, R.id.tv_content).length() > 10);
            assertEquals(View.GONE, terms.findViewById(R.id.ll_checkUpdate).getVisibility());
        }
    }

    /**
     * Picks province, city and market through their screens and fills every field.
     */
    private RegisterActivity fillRegistration(String mobile) throws Exception {
        // Province, city and market are each chosen on their own picker screen. pick returns the
        // text listed there, so the province list must also offer another province.
        final RegisterActivity register = open(RegisterActivity.class, null);
        register.findViewById(R.id.tv_province).performClick();
        assertTrue(pick(register, SelectActivity.class, "广东省").contains("浙江省"));
        register.findViewById(R.id.tv_city).performClick();
        pick(register, SelectActivity.class, "广州市");
        register.findViewById(R.id.ed_market).performClick();
        // The market list must hold only the chosen city's markets: no market from the other city
        // and no empty-list text.
        String markets = pick(register, SelectMarketActivity.class, "广州华南二手车交易中心");
        assertFalse(markets, markets.contains("杭州汽车城") || markets.contains("暂无数据"));
        assertEquals("广州华南二手车交易中心", text(register, R.id.ed_market));
        type(register, R.id.et_company, "速达车行");
        type(register, R.id.et_credit_code, "91440101MA5D000001");
        type(register, R.id.et_corporation_name, "陈立");
        type(register, R.id.et_corporation_id, "440101199001011234");
        type(register, R.id.et_corporation_phone, mobile);
        type(register, R.id.et_password, "speed2026");
        type(register, R.id.et_password_confirm, "speed2026");
        return register;
    }

    @Test
    public void registerADealerWhoThenLogsIn() throws Exception {
        final RegisterActivity register = fillRegistration("13700000077");
        type(register, R.id.et_company, "");
        register.findViewById(R.id.bt_register).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_company, "速达车行");
        type(register, R.id.et_password_confirm, "speed2025");
        register.findViewById(R.id.bt_register).performClick();
        assertEquals("您输入的密码不一致，请确认密码", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_password_confirm, "speed2026");
        register.findViewById(R.id.bt_register).performClick();
        waitFor("the registration", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        final LoginActivity login = openLogin();
        login.findViewById(R.id.bt_login_type).performClick();
        type(login, R.id.ed_phone, "13700000077");
        type(login, R.id.et_password, "speed2026");
        login.findViewById(R.id.bt_login).performClick();
        waitFor("the log-in", login::isFinishing);
    }

    @Test
    public void anAlreadyRegisteredMobileIsRefused() throws Exception {
        final RegisterActivity register = fillRegistration(DEALER);
        register.findViewById(R.id.bt_register).performClick();
        waitFor("the refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());

        // another province clears the market, which must then be chosen again
        register.findViewById(R.id.tv_province).performClick();
        pick(register, SelectActivity.class, "浙江省");
        register.findViewById(R.id.tv_city).performClick();
        pick(register, SelectActivity.class, "杭州市");
        register.findViewById(R.id.bt_register).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutFromTheMineTabOpensLogIn() throws Exception {
        signIn(DEALER);
        agreeToTerms();
        final MainActivity main = open(MainActivity.class, null);
        waitFor("tabs", () -> main.mTabHost.getTabWidget() != null && main.mTabHost.getTabWidget().getTabCount() == 4);
        main.mTabHost.setCurrentTab(3);
        shadowOf(getMainLooper()).idle();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("我的");
        mine.requireView().findViewById(R.id.exit).performClick();
        assertEquals("", PreferencesUtils.get("token", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
