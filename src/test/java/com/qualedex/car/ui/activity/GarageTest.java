/*
 * Tests the garage tab, the matching screen, the car detail and pictures screens, and the photo
 * list screen against the same in-process server store. Cars go straight into the store through
 * `addCar` instead of the form; screens are opened by the car's id, and each test waits for
 * visible text to know that loading finished. Balances are set on the dealer's stored record and
 * read back after paying, so charges are checked server-side. `confirm` waits for a dialog with a
 * given title and presses its sure button.
 */
package com.qualedex.car.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.qualedex.car.R;
import com.qualedex.car.manager.EventDispatchManager;
import com.qualedex.car.ui.widget.MyAppBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GarageTest extends ScreenTestSupport {
    /**
     * Fixed dealers that several tests add cars to; tests that count cars use `newDealer` instead.
     */
    private static final String DEALER = "13800000001";
    private static final String POOR_DEALER = "13800000002";

    private JsonObject dealer(String mobile) {
        // Returns the stored record itself, so adding "amount" to it changes the balance the
        // server charges from.
        return server.store.userByMobile(mobile);
    }

    /**
     * A car of the dealer's, as the add-car screen would have stored it.
     */
    private JsonObject addCar(String mobile, String vendor, String brand, String price) {
        JsonObject car = new JsonObject();
        car.addProperty("vendor", vendor);
        car.addProperty("brand", brand);
        car.addProperty("style", "测试款");
        car.addProperty("price", price);
        car.addProperty("mileage", "1.0");
        car.addProperty("regDate", "2020-01-01 00:00:00");
        car.addProperty("color", "白");
        car.addProperty("transferCount", "0");
        car.addProperty("sellerSaid", "\\u597d\\u8f66");
        car.addProperty("carEmissionAmount", "2.0T");
        car.addProperty("carType", "SUV");
        return storeCarWithPhoto(mobile, car);
    }

    private int carCount(String mobile) {
        int count = 0;
        for (JsonObject car : server.store.cars) {
            // Matches on JsonElement equality of userId, looking the dealer up again on each pass.
            count += car.get("userId").equals(dealer(mobile).get("userId")) ? 1 : 0;
        }
        return count;
    }

    private MatchingActivity openMatching(JsonObject car) throws Exception {
        // The matching screen takes the id as a String "inventoryId"; the detail screen below
        // takes it as an int "id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchingActivity.class).putExtra("inventoryId", car.get("id").getAsString());
        final MatchingActivity matching = open(MatchingActivity.class, intent);
        waitFor("the car", () -> screen(matching).contains("售价："));
        return matching;
    }

    private CarDetailActivity openDetail(JsonObject car) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("id", car.get("id").getAsInt());
        final CarDetailActivity detail = open(CarDetailActivity.class, intent);
        waitFor("the car", () -> screen(detail).contains("上传日期"));
        return detail;
    }

    private static void confirm(String title) throws Exception {
        // Waiting for a showing dialog whose text contains the title keeps an older dialog from
        // being clicked instead.
        waitFor(title, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void theGarageListsMyCarsAndSortsThemByPrice() throws Exception {
        String mobile = newDealer(0);
        addCar(mobile, "丰田", "卡罗拉", "8.5");
        addCar(mobile, "大众", "途观L", "16.8");
        addCar(mobile, "本田", "雅阁", "12.0");
        // a car stored with no registration date still lists
        addCar(mobile, "本田", "飞度", "6.0").remove("regDate");
        signIn(mobile);
        final Fragment garage = tab(openMain(), 2);
        waitFor("my cars", () -> texts(garage.requireView()).contains("您的库存 4 台"));
        clickText(garage.requireView(), "价格");
        // The first tap on the price header sorts dearest first, so 16.8 leads.
        waitFor("dearest first", () -> firstRow(garage).contains("16.8万元"));
        Thread.sleep(900);
        clickText(garage.requireView(), "价格");
        // The second tap reverses the order, so the 6.0 car comes first.
        waitFor("cheapest first", () -> firstRow(garage).contains("6.0万元"));
    }

    private static String firstRow(Fragment fragment) {
        // Position 1 is the first car because the list's position 0 is its header. It returns ""
        // until the row is laid out, so `waitFor` keeps polling.
        RecyclerView.ViewHolder row = ((RecyclerView) fragment.requireView().findViewById(R.id.xRecyclerView)).findViewHolderForAdapterPosition(1);
        return row == null ? "" : texts(row.itemView);
    }

    @Test
    public void theGaragePagesByTenUntilItsEndAndReloadsOnCarEventFour() throws Exception {
        String mobile = newDealer(0);
        for (int i = 0; i < 11; i++) {
            addCar(mobile, "比亚迪", "秦", "3.0");
        }
        signIn(mobile);
        final Fragment garage = tab(openMain(), 2);
        final XRecyclerView list = garage.requireView().findViewById(R.id.xRecyclerView);
        // The adapter count includes a header and a footer, so minus 2 gives the rows; 11 cars
        // show 10 on the first page.
        waitFor("page one", () -> list.getAdapter().getItemCount() - 2 == 10);
        loadMore(list);
        waitFor("page two", () -> list.getAdapter().getItemCount() - 2 == 11);
        // The footer reports the end once the last car has loaded.
        assertTrue(texts(list.getDefaultFootView(), false).contains("没有更多了"));

        addCar(mobile, "比亚迪", "汉", "20.0");
        // Event 4 makes the garage reload, picking up the twelfth car stored after the list
        // loaded.
        EventDispatchManager.getInstance().dispatchEvent(new EventDispatchManager.CarEvent(4));
        waitFor("the reload", () -> texts(garage.requireView()).contains("您的库存 12 台"));
    }

    @Test
    public void theAddButtonStaysAfterSwitchingTabs() throws Exception {
        signIn(DEALER);
        MainActivity main = openMain();
        tab(main, 2);
        tab(main, 0);
        Fragment garage = tab(main, 2);
        MyAppBar bar = garage.requireView().findViewById(R.id.appBar);
        // The first ImageView in the app bar is taken to be the add button; it must still show
        // after leaving the tab and returning.
        ImageView add = findImage(bar);
        assertTrue(add != null && add.isShown());
        Thread.sleep(900);
        add.performClick();
        assertEquals(AddCarActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    static ImageView findImage(View view) {
        // Depth-first, in child order, returning the first ImageView found, or null when there is
        // none.
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = findImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void payToMatchACarWithItsLeadsAndOpenOne() throws Exception {
        signIn(DEALER);
        dealer(DEALER).addProperty("amount", 100.0);
        JsonObject car = addCar(DEALER, "大众", "途观L", "17.0");
        final MatchingActivity matching = openMatching(car);
        // Two leads show before paying.
        assertTrue(screen(matching).contains("匹配商机 2"));
        matching.findViewById(R.id.match_business_tv).performClick();
        confirm("您将支付5.00云币进行匹配");
        // After paying, 4 adapter items are the 2 leads plus the header and footer; the 5-coin
        // charge takes 100 to 95.
        waitFor("the matched leads", () -> screen(matching).contains("匹配商机 2") && matching.xRecyclerView.getAdapter().getItemCount() == 4);
        assertEquals(95.0, dealer(DEALER).get("amount").getAsDouble(), 0.001);
        Thread.sleep(900);
        waitFor("the lead rows", () -> matching.xRecyclerView.findViewHolderForAdapterPosition(1) != null);
        matching.xRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(NicheDetailActivity.class.getName(), shadowOf(matching).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMatchTheBalanceCannotCoverIsRefusedAndACarWithoutLeadsHasNone() throws Exception {
        signIn(POOR_DEALER);
        dealer(POOR_DEALER).addProperty("amount", 3.0);
        final MatchingActivity matching = openMatching(addCar(POOR_DEALER, "大众", "高尔夫", "9.0"));
        matching.findViewById(R.id.match_business_tv).performClick();
        confirm("您将支付5.00云币进行匹配");
        // A balance of 3 cannot cover 5, so the server refuses and the balance stays at 3.
        waitFor("the refusal", () -> "云币余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3.0, dealer(POOR_DEALER).get("amount").getAsDouble(), 0.001);

        MatchingActivity noLeads = openMatching(addCar(POOR_DEALER, "比亚迪", "汉", "20.0"));
        noLeads.findViewById(R.id.match_business_tv).performClick();
        // A car with no leads gets the toast at once, with no payment dialog.
        assertEquals("商机为0", ShadowToast.getTextOfLatestToast());

        JsonObject noBrand = addCar(POOR_DEALER, "", "", "6.0");
        // A car stored with an empty brand and no vendor key also reports no leads.
        noBrand.remove("vendor");
        openMatching(noBrand).findViewById(R.id.match_business_tv).performClick();
        assertEquals("商机为0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCarMenuOpensDetailAndEditAndDelistsAndRelists() throws Exception {
        signIn(DEALER);
        // no menu for a car that has not loaded
        MatchingActivity unknown = open(MatchingActivity.class, new Intent(RuntimeEnvironment.getApplication(), MatchingActivity.class).putExtra("inventoryId", "999999"));
        unknown.findViewById(R.id.llCar).performClick();
        // Either no dialog opened, or the one showing is not the car menu.
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.tvDetail) == null);

        JsonObject car = addCar(DEALER, "丰田", "凯美瑞", "15.0");
        MatchingActivity matching = openMatching(car);
        matching.findViewById(R.id.llCar).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tvEdit).performClick();
        Intent edit = shadowOf(matching).getNextStartedActivity();
        // Edit opens the form with the car's id as the "intent_id" string.
        assertEquals(car.get("id").getAsString(), edit.getStringExtra("intent_id"));

        matching.findViewById(R.id.llCar).performClick();
        // The same item delists a listed car (dropStatus 1) and relists a delisted one (0),
        // finishing the screen each time, so it is reopened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLower).performClick();
        waitFor("delisted", matching::isFinishing);
        assertEquals(1, car.get("dropStatus").getAsInt());

        MatchingActivity again = openMatching(car);
        again.findViewById(R.id.llCar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLower).performClick();
        waitFor("relisted", again::isFinishing);
        assertEquals(0, car.get("dropStatus").getAsInt());

        MatchingActivity third = openMatching(car);
        third.findViewById(R.id.llCar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDetail).performClick();
        assertEquals(CarDetailActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        // Opening the detail also finishes the matching screen.
        assertTrue(third.isFinishing());
    }

    @Test
    public void carDetailShowsTheCarAndItsPhotos() throws Exception {
        signIn(DEALER);
        JsonObject car = addCar(DEALER, "本田", "雅阁", "14.5");
        final CarDetailActivity detail = openDetail(car);
        waitFor("the car's rows", () -> screen(detail).contains("好车") && screen(detail).contains("14.5万")
                && screen(detail).contains("测试款 2.0T") && texts(detail.findViewById(R.id.cmvCarNormalMessage), false).contains("2020年01月01日"));
        detail.findViewById(R.id.ivCar).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(getMainLooper()).idle();
        // After the looper runs, the enlarged image has been laid out taller than 200 pixels.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.show_img_iv).getHeight() > 200);
        detail.findViewById(R.id.tvPicture).performClick();
        final CarPictureActivity pictures = openStarted(detail, CarPictureActivity.class);
        final RecyclerView strip = pictures.findViewById(R.id.recyclerView);
        // The one photo comes from `storeCarWithPhoto`.
        waitFor("the photos", () -> strip.getAdapter().getItemCount() == 1);
    }

    @Test
    public void shareNeedsWeChatAndThenHandsThePageToIt() throws Exception {
        signIn(DEALER);
        final CarDetailActivity detail = openDetail(addCar(DEALER, "宝马", "X3", "30.0"));
        detail.findViewById(R.id.ll_share).performClick();
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package with this name and a signature makes the app treat WeChat as
        // installed.
        weChat.signatures = new Signature[]{new Signature("3082")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        detail.findViewById(R.id.ll_share).performClick();
        final Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.ll_wechat).performClick();
        // Choosing WeChat closes the sheet once the page is handed on.
        waitFor("the share handed on", () -> !sheet.isShowing());
    }

    @Test
    public void promoteTheCarForFiveOrBeSentToRecharge() throws Exception {
        signIn(DEALER);
        dealer(DEALER).addProperty("amount", 50.0);
        CarDetailActivity detail = openDetail(addCar(DEALER, "奥迪", "Q5L", "35.0"));
        detail.findViewById(R.id.tvExtension).performClick();
        confirm("您将支付5云币进行推广");
        waitFor("promoted", () -> "推广成功".equals(ShadowToast.getTextOfLatestToast()));
        // Promotion costs 5, so 50 becomes 45.
        assertEquals(45.0, dealer(DEALER).get("amount").getAsDouble(), 0.001);

        dealer(DEALER).addProperty("amount", 5.0);
        detail.findViewById(R.id.tvExtension).performClick();
        // With the balance set to 5, the second press leads to the recharge prompt, and confirming
        // it opens RechargeActivity.
        confirm("立即充值");
        assertEquals(RechargeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCarPhotoListScreenOpens() {
        CarPicsActivity.startActivity(open(MainActivity.class, null));
        CarPicsActivity pictures = open(CarPicsActivity.class, null);
        // The title is the second line of the app bar's text.
        assertEquals(pictures.getString(R.string.title_car_pics), texts(pictures.findViewById(R.id.appBar)).split("\n")[1]);
        assertFalse(pictures.isFinishing());
    }
}
