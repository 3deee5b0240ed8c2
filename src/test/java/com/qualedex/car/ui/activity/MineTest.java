/*
 * Robolectric tests that drive the dealer's account screens from start to finish: the fourth main
 * tab, avatar upload, balance log, month picker, recharge and payment, the promotion lists and
 * call history. Each test puts a dealer and its records into `server.store`, signs in and opens a
 * screen. It then uses `waitFor` to wait for the asynchronous loads, and only after that checks
 * the views, the toasts, the started intents or what the store now holds. List checks take two
 * away from the adapter's item count, so that only data rows are counted. Tests that change the
 * shared version record put it back in `finally`.
 */
package com.qualedex.car.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.qualedex.car.R;
import com.qualedex.car.entity.response.PromotionResponse;
import com.qualedex.car.ui.adapter.PromotionAdapter;
import com.qualedex.car.ui.widget.MyAppBar;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends ScreenTestSupport {

    /**
     * Returns the store's record for the dealer with this mobile number. Tests add fields to it
     * before signing in, and read fields such as `amount` or `avatar` afterwards to see what the
     * app's requests left behind.
     */
    private JsonObject dealer(String mobile) {
        return server.store.userByMobile(mobile);
    }

    /**
     * Index 3 is the fourth entry in `TABS`. `tab` taps it and idles the main looper before it
     * looks the fragment up by that tag.
     */
    private static Fragment mine(MainActivity main) {
        return tab(main, 3);
    }

    @Test
    public void theMineTabSumsUpTheAccount() throws Exception {
        // The dealer starts with a balance of 123.4, which the tab shows with two decimals as
        // "123.40".
        String mobile = newDealer(123.4);
        dealer(mobile).addProperty("legalPerson", "周强");
        // Each purchase is stored as "userId:leadId". One entry makes the customer count read 1.
        server.store.purchases.add(dealer(mobile).get("userId").getAsInt() + ":101");
        signIn(mobile);
        final Fragment mine = mine(openMain());
        // The balance is the last thing to appear once the account request returns, so the other
        // texts are read only after it shows.
        waitFor("the account", () -> texts(mine.requireView()).contains("123.40"));
        String shown = texts(mine.requireView());
        // The message is the whole screen text, so a failure prints what was actually shown.
        assertTrue(shown, shown.contains("周强") && shown.contains("我的客户\n1"));
        // With the server's build number left as it is, the update dot stays hidden.
        assertEquals(View.GONE, mine.requireView().findViewById(R.id.tv_red_dot).getVisibility());
    }

    @Test
    public void aNewerBuildOnTheServerShowsTheRedDot() throws Exception {
        signIn(newDealer(0));
        // Raising the server's build number makes it newer than the app's, which turns the dot on.
        // The `finally` block puts 38 back so that later tests see no update.
        server.store.version.addProperty("appBuildVersion", 39);
        try {
            final Fragment mine = mine(openMain());
            waitFor("the red dot", () -> mine.requireView().findViewById(R.id.tv_red_dot).getVisibility() == View.VISIBLE);
        } finally {
            server.store.version.addProperty("appBuildVersion", 38);
        }
    }

    @Test
    public void theMessagesIconStaysAfterSwitchingTabsAndTheRowsLeadOn() throws Exception {
        signIn(newDealer(0));
        MainActivity main = openMain();
        // Opening this tab, leaving it and coming back checks that the message icon survives the
        // fragment's view being rebuilt.
        mine(main);
        tab(main, 1);
        Fragment mine = mine(main);
        MyAppBar bar = mine.requireView().findViewById(R.id.appBar);
        android.widget.ImageView messages = GarageTest.findImage(bar);
        assertTrue(messages != null && messages.isShown());
        // This pause before the tap matches the 900 ms pauses before row taps in the promotions
        // test.
        Thread.sleep(900);
        messages.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), opened.getComponent().getClassName());

        // The car row moves the main screen to tab index 2 rather than opening a new activity, so
        // the looper must idle before the tab index is read.
        mine.requireView().findViewById(R.id.ll_car).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, main.mTabHost.getCurrentTab());

        // The fragment is looked up again after the tab switch, and its view is used for the next
        // tap.
        mine = mine(main);
        // The service row starts a dial intent, which is checked through its action only.
        mine.requireView().findViewById(R.id.ll_service).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }

    @Test
    public void changeTheAvatarWhichTheMineTabThenShows() throws Exception {
        String mobile = newDealer(0);
        signIn(mobile);
        MainActivity main = openMain();
        final Fragment mine = mine(main);
        // The "0.00" balance shows that the account has loaded before the avatar is tapped.
        waitFor("the account", () -> texts(mine.requireView()).contains("0.00"));
        mine.requireView().findViewById(R.id.head_img).performClick();
        final UploadHeadImgActivity avatar = openStarted(main, UploadHeadImgActivity.class);
        // the camera opens once its permission is granted
        avatar.findViewById(R.id.tv_camera).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(avatar).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Before the permission is granted, the last activity started for a result is not the
        // camera capture.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(avatar).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant result is passed in by hand because no system permission dialog runs here.
        avatar.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(avatar).getNextStartedActivityForResult().intent.getAction());
        avatar.findViewById(R.id.tv_album).performClick();
        Intent album = shadowOf(avatar).getNextStartedActivityForResult().intent;
        // A 300x200 PNG is written to the cache directory to act as the picture picked from the
        // album.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file URI comes back as the album result. This makes the screen upload the picture,
        // and the screen finishes once the upload is done.
        shadowOf(avatar).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor("the upload", avatar::isFinishing);
        String url = dealer(mobile).get("avatar").getAsString();
        assertTrue(url.startsWith("http://crm.cloud.example/files/"));
        // The store keeps uploaded bytes under the last path segment of the returned URL.
        byte[] stored = server.store.files.get(url.substring(url.lastIndexOf('/') + 1));
        android.graphics.Bitmap uploaded = android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The uploaded picture is square even though the source was 300x200, so it was cropped or
        // scaled before upload.
        assertEquals(uploaded.getWidth(), uploaded.getHeight());
    }

    @Test
    public void theBalanceLogListsThisMonthsChargesAndPagesToItsEnd() throws Exception {
        String mobile = newDealer(200);
        // Eleven charges of -5 plus one of -56 make 12 log entries for this month. A first page of
        // 10 then leaves 2 for the second page.
        for (int i = 0; i < 11; i++) {
            server.store.changeBalance(dealer(mobile), -5, 3);
        }
        server.store.changeBalance(dealer(mobile), -56, 6);
        signIn(mobile);
        final AmountLogActivity log = open(AmountLogActivity.class, null);
        // The month label starts at the current month, written as yyyy-MM.
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()), text(log, R.id.tv_month));
        final XRecyclerView list = log.findViewById(R.id.xRecyclerView);
        waitFor("page one", () -> list.getAdapter().getItemCount() - 2 == 10);
        // Page one holds both kinds of entry, and the -56 charge shows with two decimals.
        assertTrue(texts(list).contains("申请电话\n") && texts(list).contains("-56.00"));
        // Loading more asks for the next page, which raises the data rows from 10 to 12.
        loadMore(list);
        waitFor("page two", () -> list.getAdapter().getItemCount() - 2 == 12);
        // Once all 12 rows are loaded, the footer shows the no-more text.
        assertTrue(texts(list.getDefaultFootView(), false).contains("没有更多了"));
    }

    @Test
    public void anotherMonthIsPickedWithTheYearMonthPicker() throws Exception {
        signIn(newDealer(0));
        AmountLogActivity log = open(AmountLogActivity.class, null);
        log.findViewById(R.id.tv_month).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's day column is hidden, so only a year and a month can be chosen.
        assertEquals(View.GONE, picker.findViewById(R.id.day).getVisibility());
        ((android.widget.NumberPicker) picker.findViewById(R.id.year)).setValue(2024);
        ((android.widget.NumberPicker) picker.findViewById(R.id.month)).setValue(3);
        // Submitting writes the choice with a zero-padded month, as in "2024-03", and closes the
        // picker.
        picker.findViewById(R.id.btnSubmit).performClick();
        assertEquals("2024-03", text(log, R.id.tv_month));
        assertFalse(picker.isShowing());
    }

    @Test
    public void rechargeAsksForAnAmountFirst() {
        signIn(newDealer(0));
        RechargeActivity recharge = open(RechargeActivity.class, null);
        recharge.findViewById(R.id.tv_recharge).performClick();
        // When no amount option is checked, tapping recharge shows a prompt instead of going on.
        assertEquals("请选择充值金额！", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(((CheckBox) recharge.findViewById(R.id.cb_1)).isChecked());

        ((CheckBox) recharge.findViewById(R.id.cb_5)).setChecked(true);
        recharge.findViewById(R.id.tv_recharge).performClick();
        assertEquals("请输入充值金额！", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * Checks `cb_2`, taps recharge and taps the channel's label in the dialog that opens. Each
     * payment test then watches what that channel does.
     */
    private static void payWith(RechargeActivity recharge, String channel) {
        ((CheckBox) recharge.findViewById(R.id.cb_2)).setChecked(true);
        recharge.findViewById(R.id.tv_recharge).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), channel);
    }

    @Test
    public void alipayAnswersUnpaidAndNothingIsCredited() throws Exception {
        // The dealer starts with 10 so that a wrong credit would show up in the stored amount.
        String mobile = newDealer(10);
        signIn(mobile);
        RechargeActivity recharge = open(RechargeActivity.class, null);
        payWith(recharge, "支付宝支付");
        // By default the payment task answers "unpaid". That gives a failure toast, leaves the
        // balance at 10 and keeps the screen open.
        waitFor("the unpaid answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10.0, dealer(mobile).get("amount").getAsDouble(), 0.001);
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void aPaidAlipayOrderOpensThePaySuccessScreenWithTheBalance() throws Exception {
        String mobile = newDealer(10);
        signIn(mobile);
        final RechargeActivity recharge = open(RechargeActivity.class, null);
        // From here on the payment task answers "paid", which makes the screen finish and open the
        // success screen.
        PayTask.answerPaidForTest();
        payWith(recharge, "支付宝支付");
        waitFor("the paid answer", recharge::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        final PaySuccessActivity done = openStarted(recharge, PaySuccessActivity.class);
        // The success screen shows the balance it fetches from the store, which is still 10.00
        // because the store credited nothing.
        waitFor("the balance", () -> text(done, R.id.tvMoney).equals("10.00"));
        // The back-to-main button starts `MainActivity`.
        done.findViewById(R.id.tv_tomain).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatPayCreatesTheOrderAndCreditsNothing() throws Exception {
        String mobile = newDealer(10);
        signIn(mobile);
        RechargeActivity recharge = open(RechargeActivity.class, null);
        payWith(recharge, "微信支付");
        // The order dialog closing marks the end of the order request.
        waitFor("the order", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // Idling another 500 ms lets any later callbacks run before the stored balance is checked.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(10.0, dealer(mobile).get("amount").getAsDouble(), 0.001);
    }

    /**
     * Adds a promotion record for this dealer to the store and returns it. A status of 2 gets a
     * completion time, and any other status gets `null`. The `leadId` becomes the `customerId`
     * that the row's lead section opens.
     */
    private JsonObject spread(String mobile, int status, int leadId) {
        JsonObject spread = new JsonObject();
        spread.add("userId", dealer(mobile).get("userId"));
        spread.addProperty("id", 5000);
        spread.addProperty("vendor", "大众");
        spread.addProperty("brand", "途观L");
        spread.addProperty("style", "2021款");
        spread.add("photosList", new JsonArray());
        spread.addProperty("customerId", leadId);
        spread.addProperty("customerType", "买车");
        spread.addProperty("customerBrand", "大众");
        spread.addProperty("customerSeries", "途观L");
        spread.addProperty("customerGender", "A");
        spread.addProperty("bspreadType", 2);
        spread.addProperty("bspreadStatus", status);
        spread.addProperty("addTime", "2026-12-01 10:00:00");
        spread.addProperty("spreadCompletionTime", status == 2 ? "2026-12-02 10:00:00" : null);
        server.store.spreads.add(spread);
        return spread;
    }

    @Test
    public void myPromotionsListWaitingAndDoneOnesAndPageToTheEnd() throws Exception {
        // Eleven waiting promotions with status 1 and one finished promotion with status 2. The
        // waiting list then pages as 10 + 1, and the finished list holds one row.
        String mobile = newDealer(0);
        for (int i = 0; i < 11; i++) {
            spread(mobile, 1, 101);
        }
        spread(mobile, 2, 115);
        signIn(mobile);
        final MyExtensionActivity promotions = open(MyExtensionActivity.class, null);
        final ViewPager pager = promotions.findViewById(R.id.viewpager);
        // Both page titles must show before any list is read.
        assertTrue(screen(promotions).contains("等待推广") && screen(promotions).contains("推广成功"));
        // `instantiateItem` hands back the fragment for page 0, whose list is then waited on.
        final XRecyclerView waiting = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).requireView().findViewById(R.id.xRecyclerView);
        waitFor("page one", () -> waiting.getAdapter().getItemCount() - 2 == 10);
        loadMore(waiting);
        waitFor("page two", () -> waiting.getAdapter().getItemCount() - 2 == 11);
        Thread.sleep(900);
        // Position 1 is the first data row. Its lead section opens the lead detail with that row's
        // customer id of 101.
        row(waiting, 1).findViewById(R.id.llShangji).performClick();
        assertEquals(101, shadowOf(promotions).getNextStartedActivity().getIntExtra("id", 0));

        // The finished page's fragment is fetched only after switching to it and idling.
        pager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        final XRecyclerView done = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).requireView().findViewById(R.id.xRecyclerView);
        waitFor("the done promotion", () -> done.getAdapter().getItemCount() - 2 == 1);
        Thread.sleep(900);
        // In a finished row, the car section opens the car detail screen.
        done.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llCar).performClick();
        assertEquals(CarDetailActivity.class.getName(), shadowOf(promotions).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Binds two rows to the same view holder to check that the second binding replaces the first
     * one's labels. The second row has no label for its spread type and no time, so both fields
     * must come back empty.
     */
    @Test
    public void aRecycledPromotionRowShowsNoLabelForAnotherSpreadType() {
        PromotionAdapter adapter = new PromotionAdapter();
        adapter.setData(JSON.parseArray("[{\"bspreadType\":2,\"bspreadStatus\":1,\"addTime\":\"2026-12-01 10:00:00\"},"
                + "{\"bspreadType\":1,\"bspreadStatus\":1}]", PromotionResponse.RowsBean.class), true);
        // The holder needs a parent with a context, so an opened `MainActivity` provides one.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(open(MainActivity.class, null)), 0);
        adapter.onBindViewHolder((PromotionAdapter.ViewHolder) row, 0);
        assertEquals("委托推广", ((TextView) row.itemView.findViewById(R.id.tvSpreadType)).getText().toString());
        adapter.onBindViewHolder((PromotionAdapter.ViewHolder) row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tvSpreadType)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tvSpreadTime)).getText().toString());
    }

    /**
     * Buying lead 104 from its detail screen starts a call, which must then show in the call
     * history.
     */
    @Test
    public void theCallHistoryListsTheCallsOfMyContacts() throws Exception {
        String mobile = newDealer(100);
        signIn(mobile);
        final NicheDetailActivity detail = open(NicheDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), NicheDetailActivity.class)
                .putExtra("id", 104).putExtra("collect_car_flag", 0));
        waitFor("the lead", () -> text(detail, R.id.tvCustomerId).equals("104"));
        detail.findViewById(R.id.tv_purchase).performClick();
        // The price dialog is recognised by its confirm text before its confirm button is tapped.
        waitFor("the price dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("联系此商机"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The started call is only peeked at, so it is not taken off the queue.
        waitFor("the call", () -> shadowOf(detail).peekNextStartedActivity() != null);

        // The history's first page lists calls to contacts, each with the customer number and the
        // number it went through.
        ContactHistoryActivy history = open(ContactHistoryActivy.class, null);
        final ViewPager pager = history.findViewById(R.id.viewpager);
        final RecyclerView calls = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).requireView().findViewById(R.id.xRecyclerView);
        waitFor("the call", () -> texts(calls).contains("客户编号：104"));
        assertTrue(texts(calls).contains("中间号：171"));
    }
}
