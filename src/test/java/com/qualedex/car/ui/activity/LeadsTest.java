/*
 * Drives the lead screens end to end under Robolectric, against the fake server and store that
 * ScreenTestSupport provides. Each test signs a dealer in, opens a main tab or a detail, filter or
 * picker activity, and waits for the asynchronous load. It then checks what the views show and
 * what the store now holds. The static helpers read the XRecyclerView and its rows, while
 * openDetail and confirmLatestDialog wrap the launch-and-wait and confirm-a-dialog steps that the
 * detail tests repeat. Tests that change seeded store data (leads, purchases, a record's attach)
 * undo it in finally blocks so that later tests see the seed again.
 */
package com.qualedex.car.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.qualedex.car.R;
import com.qualedex.car.entity.other.NicheDetailDataEntity;
import com.qualedex.car.manager.EventDispatchManager;
import com.qualedex.car.ui.adapter.CommentListAdapter;
import com.qualedex.car.ui.adapter.FollowUpProgressAdapter;
import com.qualedex.car.ui.widget.SortTitleView;
import com.qualedex.car.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LeadsTest extends ScreenTestSupport {
    /**
     * The dealer whose balance the paying tests set to 100 first; POOR_DEALER keeps a balance of
     * 3.0, below the 56.00 price of lead 101, so it gets the recharge offer instead.
     */
    private static final String DEALER = "13800000001";
    private static final String POOR_DEALER = "13800000002";

    /**
     * requireView throws while the fragment has no view, so call this only after the tab has been
     * shown.
     */
    private static XRecyclerView list(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.xRecyclerView);
    }

    /**
     * The app's rows, without the refresh header and load-more footer around them.
     */
    private static int rowCount(RecyclerView recyclerView) {
        // Fails with a NullPointerException before the list has an adapter. Example: after page
        // one the adapter reports 12 items, 10 leads plus the 2 wrappers, so this returns 10.
        return recyclerView.getAdapter().getItemCount() - 2;
    }

    private static String listTexts(Fragment fragment) {
        return texts(fragment.requireView());
    }

    /**
     * Adapter position 1 is the first lead, because position 0 is the refresh header. It returns
     * an empty string while that row is not laid out, so a waitFor polling it keeps waiting
     * instead of throwing.
     */
    private static String firstRow(Fragment fragment) {
        RecyclerView.ViewHolder row = list(fragment).findViewHolderForAdapterPosition(1);
        return row == null ? "" : texts(row.itemView);
    }

    /**
     * Flag 0 is passed for every lead, and collect_car_flag 1 opens a lead from the collected-car
     * side, as lead 102 is opened below. Waiting until tvCustomerId shows the id means the detail
     * request has come back and been bound. Example: openDetail(101, 0) returns once that view
     * reads "101".
     */
    private NicheDetailActivity openDetail(int id, int collectCarFlag) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NicheDetailActivity.class)
                .putExtra("id", id).putExtra("flag", 0).putExtra("collect_car_flag", collectCarFlag);
        final NicheDetailActivity detail = open(NicheDetailActivity.class, intent);
        waitFor("the lead", () -> text(detail, R.id.tvCustomerId).equals(String.valueOf(id)));
        return detail;
    }

    /**
     * Taps the sure button of the most recently created dialog, then drains the main looper so
     * that the click's posted work has run before the caller checks balances or started intents.
     * It throws a NullPointerException if no dialog was ever created.
     */
    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_sure).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Thirteen seeded leads arrive as 10 on page one and 3 more after one load-more. Reaching 13
     * leaves the footer visible with its no-more text.
     */
    @Test
    public void theLeadListPagesByTenUntilItsEnd() throws Exception {
        signIn(DEALER);
        final Fragment leads = tab(openMain(), 0);
        waitFor("page one", () -> listTexts(leads).contains("总计 13条"));
        assertEquals(10, rowCount(list(leads)));
        loadMore(list(leads));
        waitFor("page two", () -> rowCount(list(leads)) == 13);
        assertEquals(View.VISIBLE, list(leads).getDefaultFootView().getVisibility());
        assertTrue(texts(list(leads).getDefaultFootView(), false).contains("没有更多了"));
    }

    @Test
    public void aTappedRowTurnsGreyAndOpensItsLead() throws Exception {
        signIn(DEALER);
        MainActivity main = openMain();
        final Fragment leads = tab(main, 0);
        waitFor("page one", () -> listTexts(leads).contains("总计 13条"));
        // The first row is lead 101, so its click must start NicheDetailActivity with id 101.
        RecyclerView.ViewHolder first = list(leads).findViewHolderForAdapterPosition(1);
        first.itemView.performClick();
        shadowOf(getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NicheDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(101, opened.getIntExtra("id", 0));
        // Looks the row up again after the click instead of reusing first. The status line's
        // c_484848 background is the grey that a tapped row must turn.
        View line = list(leads).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lineStatus);
        assertEquals(ContextCompat.getColor(main, R.color.c_484848), ((ColorDrawable) line.getBackground()).getColor());
    }

    @Test
    public void logInEventReloadsTheLeadList() throws Exception {
        signIn(DEALER);
        final Fragment leads = tab(openMain(), 0);
        waitFor("page one", () -> listTexts(leads).contains("总计 13条"));
        // deepCopy keeps the id change off the seeded lead; the copy with id 999 raises the total
        // from 13 to 14, and the finally block brings it back to 13 for other tests.
        JsonObject lead = server.store.leads.get(0).deepCopy();
        lead.addProperty("id", 999);
        server.store.leads.add(lead);
        try {
            // Dispatching CarEvent(1) must make the list reload by itself, because nothing else
            // here asks it to.
            EventDispatchManager.getInstance().dispatchEvent(new EventDispatchManager.CarEvent(1));
            waitFor("the reload", () -> listTexts(leads).contains("总计 14条"));
        } finally {
            server.store.leads.remove(lead);
        }
    }

    @Test
    public void sortByBudgetBothWaysAndFilterByGradeAndBudget() throws Exception {
        signIn(DEALER);
        MainActivity main = openMain();
        final Fragment leads = tab(main, 0);
        waitFor("page one", () -> listTexts(leads).contains("总计 13条"));
        // The first tap on 预算 puts the highest budget first (60.0万), and the second tap reverses
        // the order (8.0万 first).
        clickText(leads.requireView(), "预算");
        waitFor("most budget first", () -> firstRow(leads).contains("60.0万"));
        // the sort tabs take one tap in 800 ms
        Thread.sleep(900);
        clickText(leads.requireView(), "预算");
        waitFor("least budget first", () -> firstRow(leads).contains("8.0万"));

        clickText(leads.requireView(), "筛选");
        // Robolectric records a started activity without running it, so the filter intent is taken
        // here, opened by hand, and its result intent is fed back to main through receiveResult.
        Intent request = shadowOf(main).getNextStartedActivity();
        FilterActivity filter = open(FilterActivity.class, request);
        clickText(filter.findViewById(R.id.levelChooseNormalView), "A");
        type(filter, R.id.etMoneyMin, "19");
        filter.findViewById(R.id.tvConfirm).performClick();
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // grade A with a budget from 19万: 101 (18.5万) is left out, 109, 112, 116 stay
        waitFor("the filtered list", () -> listTexts(leads).contains("总计 3条"));
        assertFalse(listTexts(leads).contains("18.5万"));
    }

    @Test
    public void collectedCarsListSortsAndFiltersToo() throws Exception {
        signIn(DEALER);
        MainActivity main = openMain();
        final Fragment sellers = tab(main, 1);
        // This tab writes its total as "总计 9 条" with spaces, unlike the lead tab's "总计 13条", so
        // each wait matches its own tab's format.
        waitFor("sellers", () -> listTexts(sellers).contains("总计 9 条"));
        assertTrue(listTexts(sellers).contains("卖"));
        // texts puts each view's text on its own line, so "买\n" would match a text that ends in 买;
        // the collected-car tab must show none.
        assertFalse(listTexts(sellers).contains("买\n"));
        clickText(sellers.requireView(), "筛选");
        assertEquals(FilterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        list(sellers).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // A row of the collected-car tab opens its lead with collect_car_flag 1.
        assertEquals(1, opened.getIntExtra("collect_car_flag", 0));
    }

    @Test
    public void filterPicksABrandThenOneOfItsSeries() throws Exception {
        signIn(DEALER);
        // Opened with no intent, so no brand is preset and the series picker refuses with a toast
        // until a brand is chosen.
        FilterActivity filter = open(FilterActivity.class, null);
        filter.findViewById(R.id.tvAllSeries).performClick();
        assertEquals("请先选择品牌", ShadowToast.getTextOfLatestToast());

        filter.findViewById(R.id.tvAllBrand).performClick();
        // pick returns the picker's shown text; it must list the hot-brands header or 大众 before 本田
        // is chosen.
        String brands = pick(filter, SelectCarBrandActivity.class, "本田");
        assertTrue(brands.contains("热门品牌") || brands.contains("大众"));
        assertEquals("本田", text(filter, R.id.tvAllBrand));
        filter.findViewById(R.id.tvAllSeries).performClick();
        String series = pick(filter, SelectVehicleSystemActivity.class, "CR-V");
        // The series of 本田 must include 奥德赛 and leave out another brand's 卡罗拉 and the empty text;
        // series is also the assert message, so a failure prints the list it saw.
        assertTrue(series, series.contains("奥德赛") && !series.contains("卡罗拉") && !series.contains("暂无数据"));
        assertEquals("CR-V", text(filter, R.id.tvAllSeries));
        // Starts the series picker directly, with request code 1, for a brand that has no series,
        // so only its empty view can show.
        SelectVehicleSystemActivity.startActivityForResult(filter, "无此品牌", 1);
        final SelectVehicleSystemActivity none = openStarted(filter, SelectVehicleSystemActivity.class);
        waitFor("暂无数据 for a brand with no series", () -> none.findViewById(R.id.tvEmpty).isShown());

        // The no-series picker left the choices alone, so confirming returns the brand and series
        // chosen before it.
        filter.findViewById(R.id.tvConfirm).performClick();
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals("本田", result.getStringExtra("brand"));
        assertEquals("CR-V", result.getStringExtra("series"));
    }

    @Test
    public void theLetterIndexJumpsToItsBrandsAndFollowsTheListDownToItsLastRow() throws Exception {
        signIn(DEALER);
        final SelectCarBrandActivity brands = open(SelectCarBrandActivity.class, null);
        final ListView listView = brands.findViewById(R.id.list_view);
        // Waits for more than ten brands so that the letter index has rows to jump to.
        waitFor("the brands", () -> listView.getAdapter() != null && listView.getAdapter().getCount() > 10);
        brands.wordsChange("B");
        // the header row, then 奥迪 (A), then the B brands from 宝马 on
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertEquals(2, listView.getFirstVisiblePosition());
        int last = listView.getAdapter().getCount() - 1;
        // Reports a scroll in which the last row is the first visible one and first plus visible
        // count equals the total, the bottom edge of the list.
        brands.onScroll(listView, last, 1, last + 1);
    }

    @Test
    public void leadDetailShowsTheCustomerRecordsAndMatchedCars() throws Exception {
        signIn(DEALER);
        NicheDetailActivity detail = openDetail(101, 0);
        String shown = screen(detail);
        // shown is passed as the message, so a failure prints the whole screen.
        assertTrue(shown, shown.contains("跟进记录(1)") && shown.contains("客户到店看车") && shown.contains("途观L"));
        // Counts the store's cars of userId 1 with vendor 大众 and dropStatus 0. Example: if three
        // cars fit, tvMatchCar must read "3", so the expected value follows the seed instead of
        // being fixed.
        int matching = 0;
        for (JsonObject car : server.store.cars) {
            matching += car.get("userId").getAsInt() == 1 && car.get("vendor").getAsString().equals("大众") && car.get("dropStatus").getAsInt() == 0 ? 1 : 0;
        }
        assertEquals(String.valueOf(matching), text(detail, R.id.tvMatchCar));
        // Lead 101 costs 56 to contact, the same amount the paying test deducts.
        assertTrue(text(detail, R.id.tv_purchase).startsWith("联系客户￥56"));
        assertEquals(View.GONE, detail.findViewById(R.id.tvExtension).getVisibility());
    }

    @Test
    public void collectAndUncollectALeadWhichTheFollowedListShows() throws Exception {
        signIn(DEALER);
        final NicheDetailActivity detail = openDetail(104, 0);
        // Reads the count first so that both expected values are relative to the seed: before plus
        // 1 after collecting, and before again after uncollecting.
        int before = Integer.parseInt(text(detail, R.id.collection_count_tv));
        detail.findViewById(R.id.collection_iv).performClick();
        waitFor("collected", () -> text(detail, R.id.collection_count_tv).equals(String.valueOf(before + 1)));
        // The followed list must show lead 104's GL8 while the detail stays open for the second
        // tap.
        final MyFollowActivity followed = open(MyFollowActivity.class, null);
        waitFor("the followed list", () -> screen(followed).contains("GL8"));

        detail.findViewById(R.id.collection_iv).performClick();
        waitFor("uncollected", () -> text(detail, R.id.collection_count_tv).equals(String.valueOf(before)));
        // The store keys a collect as user id and lead id joined by a colon, and uncollecting must
        // remove that key.
        assertFalse(server.store.collects.contains("1:104"));
    }

    @Test
    public void contactingALeadPaysItsPriceAndDialsTheRelayNumber() throws Exception {
        signIn(DEALER);
        // Sets the balance to 100 so that 56.00 fits; paying leaves 100 - 56 = 44.
        server.store.userByMobile(DEALER).addProperty("amount", 100.0);
        final NicheDetailActivity detail = openDetail(101, 0);
        detail.findViewById(R.id.tv_purchase).performClick();
        waitFor("the price dialog", () -> ShadowDialog.getLatestDialog() != null && screen(detail).length() > 0
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您将支付56.00云币联系此商机"));
        confirmLatestDialog();
        // The dial intent comes only after the server has answered the payment, so the test polls
        // for it.
        waitFor("the call", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialed number is the relay line starting with 171, not the customer's own number.
        assertTrue(dial.getDataString().startsWith("tel:171"));
        assertEquals(44.0, server.store.userByMobile(DEALER).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void aShortBalanceOffersRechargeInsteadOfPaying() throws Exception {
        // With 3.0 against a 56.00 price, the dialog offers to recharge; confirming it opens
        // RechargeActivity, and the balance must stay at 3.0.
        signIn(POOR_DEALER);
        final NicheDetailActivity detail = openDetail(101, 0);
        detail.findViewById(R.id.tv_purchase).performClick();
        waitFor("the recharge offer", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即充值"));
        confirmLatestDialog();
        assertEquals(RechargeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3.0, server.store.userByMobile(POOR_DEALER).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void buyACollectedCarLeadThenDeleteIt() throws Exception {
        signIn(DEALER);
        server.store.userByMobile(DEALER).addProperty("amount", 100.0);
        // Lead 102 opened as a collected car shows its number 13900000102 before buying, and the
        // button shows a price of 10.00.
        final NicheDetailActivity detail = openDetail(102, 1);
        assertTrue(screen(detail).contains("13900000102"));
        assertEquals("立即购买10.00云币", text(detail, R.id.tv_purchase));
        detail.findViewById(R.id.tv_purchase).performClick();
        waitFor("the price dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("购买此商机"));
        confirmLatestDialog();
        // After buying, the same button becomes the delete button and the balance drops from 100
        // to 90.
        waitFor("bought", () -> text(detail, R.id.tv_purchase).equals("删 除"));
        assertEquals(90.0, server.store.userByMobile(DEALER).get("amount").getAsDouble(), 0.001);
        final MyCustomerActivity customers = open(MyCustomerActivity.class, null);
        waitFor("my customers", () -> screen(customers).contains("卡罗拉"));

        // The second tap on the now-delete button removes the purchase key 1:102 and finishes the
        // detail.
        detail.findViewById(R.id.tv_purchase).performClick();
        waitFor("deleted", detail::isFinishing);
        assertFalse(server.store.purchases.contains("1:102"));
    }

    @Test
    public void promoteAMatchedCarToTheLead() throws Exception {
        signIn(DEALER);
        server.store.userByMobile(DEALER).addProperty("amount", 100.0);
        final NicheDetailActivity detail = openDetail(101, 0);
        // The matched cars sit in their own RecyclerView inside matchCarView; the first car's
        // tvSale asks to pay for a promotion, which takes 100 down to 95.
        RecyclerView cars = detail.findViewById(R.id.matchCarView).findViewById(R.id.recyclerView);
        cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSale).performClick();
        waitFor("the price dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("进行推广"));
        confirmLatestDialog();
        waitFor("promoted", () -> "推广成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(95.0, server.store.userByMobile(DEALER).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void likeTheCustomerAndCommentOnARecord() throws Exception {
        signIn(DEALER);
        final NicheDetailActivity detail = openDetail(105, 0);
        // Reads the shown likes first so that the expected value is that count plus 1, and the
        // store must then hold the key 1:1:105.
        int likes = Integer.parseInt(detail.thumbUpCountTv.getText().toString());
        detail.thumbUpLl.performClick();
        waitFor("liked", () -> detail.thumbUpCountTv.getText().toString().equals(String.valueOf(likes + 1)));
        assertTrue(server.store.thumbUps.contains("1:1:105"));

        RecyclerView records = detail.findViewById(R.id.followUpProgressView).findViewById(R.id.recyclerView);
        // Tapping the first record's comment count opens the input bar, and sending puts the typed
        // text on the screen once the server has answered.
        records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_count_ll).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.comment_send_ll).getVisibility());
        type(detail, R.id.comment_send_et, "车况不错，周末可以看车");
        detail.findViewById(R.id.sen_comment_iv).performClick();
        waitFor("the comment", () -> screen(detail).contains("车况不错，周末可以看车"));
    }

    @Test
    public void playTheRecordingsAndEnlargeARecordPhoto() throws Exception {
        signIn(DEALER);
        NicheDetailActivity detail = openDetail(101, 0);
        android.widget.ImageView play = detail.findViewById(R.id.ivPlay);
        play.performClick();
        // getCreatedFromResId gives the resource a drawable came from, which is how each tap is
        // checked to swap the stop and start icons.
        assertEquals(R.drawable.stop, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.drawable.start, shadowOf(play.getDrawable()).getCreatedFromResId());

        RecyclerView records = detail.findViewById(R.id.followUpProgressView).findViewById(R.id.recyclerView);
        View photo = records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_iv);
        // Lead 101's first record has a photo; tapping it shows a dialog holding a ZoomImageView.
        assertEquals(View.VISIBLE, photo.getVisibility());
        photo.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.show_img_iv) instanceof com.qualedex.car.ui.widget.ZoomImageView);

        // Lead 103's first record is a voice record, so its video_ll row is shown.
        NicheDetailActivity withVoiceRecord = openDetail(103, 0);
        RecyclerView voiceRecords = withVoiceRecord.findViewById(R.id.followUpProgressView).findViewById(R.id.recyclerView);
        View recordItem = voiceRecords.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, recordItem.findViewById(R.id.video_ll).getVisibility());
        Thread.sleep(900);
        android.widget.TextView playRecord = recordItem.findViewById(R.id.tv_map3);
        playRecord.performClick();
        assertEquals("开始播放", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.stop, shadowOf(playRecord.getCompoundDrawables()[0]).getCreatedFromResId());
        // played to its end, one tap plays it again
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(R.drawable.start, shadowOf(playRecord.getCompoundDrawables()[0]).getCreatedFromResId());
        Thread.sleep(900);
        playRecord.performClick();
        assertEquals(R.drawable.stop, shadowOf(playRecord.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void aRecordingThatFailsToLoadIsNotShownAsPlaying() throws Exception {
        signIn(DEALER);
        // Finds lead 103 in the store and takes its first follow-up record, which the detail will
        // show; it would be null if no lead had id 103.
        JsonObject record = null;
        for (JsonObject lead : server.store.leads) {
            if (lead.get("id").getAsInt() == 103) {
                record = lead.getAsJsonArray("followUps").get(0).getAsJsonObject();
            }
        }
        // Preparing this data source now throws an IOException in ShadowMediaPlayer. The URL is
        // the file host plus the attach path set on the next line.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://crm.cloud.example/files/missing.wav"), new IOException("not found"));
        record.addProperty("attach", "/files/missing.wav");
        try {
            NicheDetailActivity detail = openDetail(103, 0);
            RecyclerView records = detail.findViewById(R.id.followUpProgressView).findViewById(R.id.recyclerView);
            android.widget.TextView playRecord = records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_map3);
            Thread.sleep(900);
            playRecord.performClick();
            assertEquals("未获取到音频文件，无法播放播放！", ShadowToast.getTextOfLatestToast());
            Drawable icon = playRecord.getCompoundDrawables()[0];
            // A failed load may leave no icon or any icon except stop.
            assertTrue(icon == null || shadowOf(icon).getCreatedFromResId() != R.drawable.stop);
        } finally {
            // Puts back the voice file path that the other recording tests rely on.
            record.addProperty("attach", "/files/voice.wav");
        }
    }

    @Test
    public void aRecycledRowShowsThePlaceholderHeadForAnEmptyAvatar() throws Exception {
        // MainActivity serves only as a window for the FrameLayout that hosts the two bare view
        // holders.
        Activity screen = open(MainActivity.class, null);
        FrameLayout parent = new FrameLayout(screen);
        screen.addContentView(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String avatar = "{\"avatar\":\"http://crm.cloud.example/files/followup.png\",\"content\":\"好\"}";
        String noAvatar = "{\"avatar\":\"\",\"content\":\"好\"}";

        // Binds row 0, which has an avatar, and waits for the image to replace the placeholder. It
        // then rebinds the same holder to row 1, whose avatar is empty, so the recycled view must
        // drop the old image and show icon_head.
        FollowUpProgressAdapter records = new FollowUpProgressAdapter();
        records.setData(new ArrayList<>(Arrays.asList(JSON.parseObject(avatar, NicheDetailDataEntity.class), JSON.parseObject(noAvatar, NicheDetailDataEntity.class))));
        RecyclerView.ViewHolder record = records.onCreateViewHolder(parent, 0);
        CommentListAdapter comments = new CommentListAdapter();
        comments.setData(new ArrayList<>(Arrays.asList(JSON.parseObject(avatar, NicheDetailDataEntity.CommentListBean.class),
                JSON.parseObject(noAvatar, NicheDetailDataEntity.CommentListBean.class))));
        RecyclerView.ViewHolder comment = comments.onCreateViewHolder(parent, 0);
        parent.addView(record.itemView);
        parent.addView(comment.itemView);
        records.onBindViewHolder((FollowUpProgressAdapter.ViewHolder) record, 0);
        comments.onBindViewHolder((CommentListAdapter.ViewHolder) comment, 0);
        for (final RecyclerView.ViewHolder row : new RecyclerView.ViewHolder[]{record, comment}) {
            waitFor("the avatar", () -> !isPlaceholderHead(row));
        }
        records.onBindViewHolder((FollowUpProgressAdapter.ViewHolder) record, 1);
        comments.onBindViewHolder((CommentListAdapter.ViewHolder) comment, 1);
        shadowOf(getMainLooper()).idle();
        assertTrue(isPlaceholderHead(record));
        assertTrue(isPlaceholderHead(comment));
    }

    /**
     * A missing drawable counts as the placeholder too, as does one made from icon_head.
     */
    private static boolean isPlaceholderHead(RecyclerView.ViewHolder row) {
        Drawable head = ((ImageView) row.itemView.findViewById(R.id.head_img)).getDrawable();
        return head == null || shadowOf(head).getCreatedFromResId() == R.mipmap.icon_head;
    }

    @Test
    public void sortTabsRebuiltWithFewerTabsTakeANewTap() {
        // Built outside any list; the listener keeps only the last position it was handed.
        SortTitleView sortTitle = new SortTitleView(open(MainActivity.class, null));
        final int[] tapped = {-1};
        sortTitle.setListener((position, asc, filterPos) -> tapped[0] = position);
        ViewGroup tabs = sortTitle.findViewById(R.id.llTab);
        sortTitle.setTabArray(new String[]{"品牌", "车型", "价格", "上传日期"});
        // A tap on the fourth tab of the first set, right before setTabArray swaps in two tabs;
        // the tap on index 0 must still reach the listener at once.
        tabs.getChildAt(3).performClick();
        sortTitle.setTabArray(new String[]{"等级", "预算"});
        tabs.getChildAt(0).performClick();
        assertEquals(0, tapped[0]);
    }

    @Test
    public void theTextHelpersKeepAPercentageSplitCharactersAndThePoint() {
        // A lone percent sign is left as it is, while text between two percent signs loses the
        // signs, giving "ab cd".
        assertEquals("50%", StringUtils.parseString("50%", "#ff0000", 1f, 0));
        assertEquals("ab cd", StringUtils.parseString("ab %cd%", "#ff0000", 1f, 0).toString());

        StringBuilder text = new StringBuilder();
        // 4095 one-byte characters put the first three-byte UTF-8 character of 车况良好 at bytes 4095
        // to 4097, across the 4096 boundary, and the conversion must give the text back whole.
        for (int i = 0; i < 4095; i++) {
            text.append('a');
        }
        text.append("车况良好");
        assertEquals(text.toString(), StringUtils.inputStream2String(new ByteArrayInputStream(text.toString().getBytes(StandardCharsets.UTF_8))));

        Locale locale = Locale.getDefault();
        // The German locale writes a decimal comma, yet getDoubleOne(0.26) must still return 0.3.
        // The finally block restores the previous default locale for other tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(0.3, StringUtils.getDoubleOne(0.26), 0.0001);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void longCommentListsExpandAndCollapse() throws Exception {
        signIn(DEALER);
        // Adds four comments to follow-up 1050, which the first record of lead 106 shows.
        for (int i = 0; i < 4; i++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("id", 9000 + i);
            comment.addProperty("followId", 1050);
            comment.addProperty("userName", "车商" + i);
            comment.addProperty("company", "");
            comment.addProperty("avatar", "");
            comment.addProperty("content", "第" + i + "条评论");
            comment.addProperty("addTime", "2026-12-01 10:00:00");
            server.store.comments.add(comment);
        }
        NicheDetailActivity detail = openDetail(106, 0);
        RecyclerView records = detail.findViewById(R.id.followUpProgressView).findViewById(R.id.recyclerView);
        View record = records.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView comments = record.findViewById(R.id.comment_list_rv);
        // Collapsed, the record shows 3 of the comments; tapping comment_content_rl shows all 4
        // with the 收起 label, and tapping again goes back to 3.
        assertEquals(3, comments.getAdapter().getItemCount());
        record.findViewById(R.id.comment_content_rl).performClick();
        assertEquals(4, comments.getAdapter().getItemCount());
        assertEquals("收起", ((android.widget.TextView) record.findViewById(R.id.comment_operation_tv)).getText().toString());
        record.findViewById(R.id.comment_content_rl).performClick();
        assertEquals(3, comments.getAdapter().getItemCount());
    }

    @Test
    public void myCustomersSortAndFilterByCarAge() throws Exception {
        signIn(DEALER);
        // Two purchase keys make two customers for user 1; the finally block removes them so other
        // tests see none.
        server.store.purchases.add("1:102");
        server.store.purchases.add("1:105");
        try {
            final MyCustomerActivity customers = open(MyCustomerActivity.class, null);
            waitFor("my customers", () -> screen(customers).contains("您有 2 位客户"));
            clickText(customers.getWindow().getDecorView(), "筛选");
            Intent request = shadowOf(customers).getNextStartedActivity();
            // Builds the filter's result by hand with only the car-age choice, which must leave
            // the single customer with a 卡罗拉.
            Intent filter = new Intent().putExtra("ageCar", "5年以内");
            shadowOf(customers).receiveResult(request, Activity.RESULT_OK, filter);
            waitFor("the filtered customers", () -> screen(customers).contains("您有 1 位客户"));
            assertTrue(screen(customers).contains("卡罗拉"));
        } finally {
            server.store.purchases.remove("1:102");
            server.store.purchases.remove("1:105");
        }
    }

    @Test
    public void aFilterThatMatchesNoLeadShowsTheEmptyList() throws Exception {
        signIn(DEALER);
        MainActivity main = openMain();
        final Fragment leads = tab(main, 0);
        waitFor("page one", () -> listTexts(leads).contains("总计 13条"));
        clickText(leads.requireView(), "筛选");
        Intent request = shadowOf(main).getNextStartedActivity();
        // A minimum budget of 100 is above every seeded lead's budget (the highest shown is
        // 60.0万), so the list must empty, leaving an adapter count of 2 and 0 rows.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("moneyMin", "100"));
        waitFor("the empty list", () -> leads.requireView().findViewById(R.id.tvEmpty).isShown());
        assertEquals(0, rowCount(list(leads)));
    }
}
