/*
 * Tests the add-car and edit-car screens under Robolectric against an in-process server, and
 * checks what each submit stores by reading `server.store` afterwards. Each test signs in a dealer
 * and opens the form with an "intent_id" extra: empty for a new car, or a stored id to edit one.
 * It then fills fields by clicks, pickers, typed text and faked activity results, presses confirm,
 * and waits for the activity to finish before reading the last stored car. `picture`, `pickDate`
 * and `readLicence` produce what the album, the date dialog and the licence sheet would hand back.
 * The rest of the helpers (`open`, `pick`, `type`, `waitFor`, `text`) are inherited from
 * ScreenTestSupport.
 */
package com.qualedex.car.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualedex.car.R;
import com.qualedex.car.net.client.JiSuApiManager;
import com.qualedex.car.util.PreferencesUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCarTest extends ScreenTestSupport {
    /**
     * Differs from the VIN typed first in the VIN test only in the ninth character, which the VIN
     * standard uses as a check digit; that test expects this one to decode and the other to be
     * refused.
     */
    private static final String VALID_VIN = "LSVAM418XK2000001";

    @Before
    public void pointTheVinServiceAtTheStandIn() {
        // These are static fields, so the localhost URLs stay in force for the rest of the JVM and
        // not just this test.
        JiSuApiManager.JISU_SERVER_VIN_RECOGNIZE_URL = "http://localhost/jisu/vin/query";
        JiSuApiManager.JISU_SERVER_DRIVER_LICENSE_OCR_URL = "http://localhost/jisu/drivinglicenserecognition/recognize";
        // Granting both permissions and marking the request as already made keeps the consent
        // dialog from opening over the form. theCameraConsentComesFirstAndAskingIsStoredOnce
        // undoes both to see the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferencesUtils.put("permissionRequested", "REQUESTED");
    }

    /**
     * An empty id gives a blank form. A stored id opens the form for editing and loads the car
     * asynchronously, so callers then wait on a field's text.
     */
    private AddCarActivity2 openAddCar(String id) {
        return open(AddCarActivity2.class, new Intent(RuntimeEnvironment.getApplication(), AddCarActivity2.class).putExtra("intent_id", id));
    }

    /**
     * Month is zero-based as in Calendar, so (2021, 4, 12) shows as "2021-05-12". The positive
     * click posts its work to the main looper, and `idle()` runs it so the field is set before
     * returning.
     */
    private static void pickDate(AddCarActivity2 form, int field, int year, int month, int day) {
        form.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Brand, series and style through their pickers, then body type and colour.
     */
    private static void pickTheCar(AddCarActivity2 form) throws Exception {
        form.findViewById(R.id.tvvendor).performClick();
        pick(form, SelectCarBrandActivity.class, "大众");
        form.findViewById(R.id.tvbrand).performClick();
        pick(form, SelectVehicleSystemActivity.class, "途观L");
        form.findViewById(R.id.etstyle).performClick();
        // `pick` returns the picker's listed text, which is used as the failure message so a
        // failure shows what the style list really held.
        String styles = pick(form, SelectCarStyleActivity.class, "2021款 330TSI 两驱智享版");
        assertFalse(styles, styles.contains("暂无数据"));
        // The first test relies on these picks to fill fuel, displacement and drive type on their
        // own.
        form.findViewById(R.id.tvcarType).performClick();
        pick(form, SelectActivity.class, "SUV");
        form.findViewById(R.id.tvcolor).performClick();
        pick(form, SelectActivity.class, "白");
    }

    private JsonObject lastCar() {
        // The store appends, so the last element is the newest car. It is only called after a
        // submit has finished; on an empty list `get(-1)` throws.
        return server.store.cars.get(server.store.cars.size() - 1);
    }

    @Test
    public void addACarThroughThePickersAndTheGarageShowsIt() throws Exception {
        signIn(newDealer(0));
        final AddCarActivity2 form = openAddCar("");
        pickTheCar(form);
        assertEquals("汽油", text(form, R.id.etcarFuel));
        assertEquals("2.0", text(form, R.id.etcarEmissionAmount));
        assertEquals("前置前驱", text(form, R.id.etdriveType));
        // Month 4 is May, hence "2021-05-12" below; the car age is derived from this date and
        // shown with a month suffix.
        pickDate(form, R.id.etregDate, 2021, 4, 12);
        assertEquals("2021-05-12", text(form, R.id.etregDate));
        assertTrue(text(form, R.id.etcarAge).endsWith("个月"));
        // Month 2 is March, so after reloading the form its insurance date must start with
        // "2027-03-01".
        pickDate(form, R.id.etjqx, 2027, 2, 1);
        type(form, R.id.etprice, "16.8");
        type(form, R.id.etextraStyle, "黑内饰");
        type(form, R.id.etRemark, "一手车，无事故");
        // Counting before confirm lets the check below demand exactly one new stored car.
        int cars = server.store.cars.size();
        form.findViewById(R.id.tvConfirm).performClick();
        // Saving runs asynchronously; the form finishing is the only sign that the server
        // answered.
        waitFor("the car stored", form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(cars + 1, server.store.cars.size());
        JsonObject car = lastCar();
        assertEquals("大众", car.get("vendor").getAsString());
        assertEquals("途观L", car.get("brand").getAsString());
        assertEquals("黑内饰", car.get("extraStyle").getAsString());
        // The form sends the picked day with a midnight time appended.
        assertEquals("2021-05-12 00:00:00", car.get("regDate").getAsString());
        assertEquals("SUV", car.get("carType").getAsString());

        // Tab index 2 is the garage; the count reads 1 only if this is the dealer's only car.
        final androidx.fragment.app.Fragment garage = tab(openMain(), 2);
        waitFor("the new car in the garage", () -> texts(garage.requireView()).contains("您的库存 1 台"));
        // it opens in the edit form with its dates
        final AddCarActivity2 edit = openAddCar(car.get("id").getAsString());
        waitFor("the car loaded", () -> text(edit, R.id.etjqx).startsWith("2027-03-01"));
    }

    @Test
    public void eachRequiredFieldIsAskedFor() throws Exception {
        signIn(newDealer(0));
        AddCarActivity2 form = openAddCar("");
        form.findViewById(R.id.tvvendor).performClick();
        // Only the vendor is picked, so no style is ever set, and the check after saving expects
        // no "style" key.
        pick(form, SelectCarBrandActivity.class, "大众");
        // `toasts` and `fills` pair up by index. Each confirm must complain about the next missing
        // field in exactly this order, and filling it lets the next press reach the following
        // check. Reordering the form's validation breaks this loop.
        String[] toasts = {"请填写预售价格", "请选择车身颜色", "请填写排量", "请填写车龄"};
        Runnable[] fills = {
                () -> type(form, R.id.etprice, "12"),
                () -> {
                    form.findViewById(R.id.tvcolor).performClick();
                    try {
                        pick(form, SelectActivity.class, "红");
                    } catch (Exception e) {
                        // A Runnable cannot throw checked exceptions, so the picker failure is
                        // rethrown as an AssertionError to still fail the test.
                        throw new AssertionError(e);
                    }
                },
                () -> type(form, R.id.etcarEmissionAmount, "1.5"),
                () -> pickDate(form, R.id.etregDate, 2020, 0, 1)};
        for (int i = 0; i < toasts.length; i++) {
            form.findViewById(R.id.tvConfirm).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fills[i].run();
        }
        // After all four fills this fifth press passes validation and saves.
        form.findViewById(R.id.tvConfirm).performClick();
        waitFor("the car stored", form::isFinishing);
        assertFalse(lastCar().has("style"));

        // saved without a remark, it opens in its detail and its edit form
        final CarDetailActivity detail = open(CarDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("id", lastCar().get("id").getAsInt()));
        waitFor("the car", () -> screen(detail).contains("上传日期"));
        final AddCarActivity2 edit = openAddCar(lastCar().get("id").getAsString());
        waitFor("the car loaded", () -> text(edit, R.id.etprice).equals("12"));
    }

    @Test
    public void aFutureRegistrationDateAndAPhoneNumberInTheRemarkAreRefused() {
        signIn(newDealer(0));
        AddCarActivity2 form = openAddCar("");
        // January 1 of next year is always after today, so the date check refuses it whatever day
        // the test runs.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        pickDate(form, R.id.etregDate, nextYear.get(Calendar.YEAR), 0, 1);
        assertEquals("上牌日期不能大于当前日期!", ShadowToast.getTextOfLatestToast());
        // A refused date leaves both the date and the derived car age empty.
        assertEquals("", text(form, R.id.etregDate));
        assertEquals("", text(form, R.id.etcarAge));

        type(form, R.id.etRemark, "看车请致电13912345678");
        // Every required field is still empty here, yet the toast is about the phone number, so
        // the remark check runs before the required-field checks.
        form.findViewById(R.id.tvConfirm).performClick();
        assertEquals("您不能车况介绍中填写电话号码！", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void picturesFromTheAlbumAreUploadedAndGoWithTheCar() throws Exception {
        signIn(newDealer(0));
        final AddCarActivity2 form = openAddCar("");
        form.findViewById(R.id.img_select_car_picture).performClick();
        // Tapping the picture button starts an ACTION_GET_CONTENT request for a result;
        // `receiveResult` answers that same intent with the file's Uri.
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File photo = picture("front.png", "PHOTO");
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        final LinearLayout thumbnails = form.findViewById(R.id.xml_full_img_linear_below_view);
        // The upload happens as soon as the photo is picked, before any submit, so both the stored
        // file and the thumbnail are awaited.
        waitFor("the upload", () -> server.store.files.size() > 0 && thumbnails.getChildCount() == 1);
        int files = server.store.files.size();

        form.findViewById(R.id.tvcolor).performClick();
        pick(form, SelectActivity.class, "白");
        type(form, R.id.etprice, "9.9");
        type(form, R.id.etcarEmissionAmount, "1.6");
        pickDate(form, R.id.etregDate, 2019, 5, 1);
        form.findViewById(R.id.tvConfirm).performClick();
        waitFor("the car stored", form::isFinishing);
        JsonArray photos = lastCar().getAsJsonArray("photosList");
        assertEquals(1, photos.size());
        assertEquals("车辆图片-1", photos.get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(photos.get(0).getAsJsonObject().get("photo").getAsString().startsWith("http://crm.cloud.example/files/"));
        // The file count is unchanged after saving, so submitting reuses the uploaded URL and does
        // not upload again.
        assertEquals(files, server.store.files.size());
    }

    @Test
    public void aVinFillsTheFormAndAnEmptyOrInvalidOneIsRefused() throws Exception {
        signIn(newDealer(0));
        final AddCarActivity2 form = openAddCar("");
        form.findViewById(R.id.bt_use_vin_code).performClick();
        // With no VIN typed and no licence read, the refusal toast is shown at once, without a
        // network call.
        assertEquals("请输入VIN码或先做行驶证拍照", ShadowToast.getTextOfLatestToast());

        type(form, R.id.etVINCode, "LSVAM4180K2000001");
        form.findViewById(R.id.bt_use_vin_code).performClick();
        // The bad VIN does reach the service, so the toast arrives later and is polled for.
        waitFor("the refusal", () -> "VIN查询失败".equals(ShadowToast.getTextOfLatestToast()));

        type(form, R.id.etVINCode, VALID_VIN);
        form.findViewById(R.id.bt_use_vin_code).performClick();
        waitFor("the decoded maker", () -> text(form, R.id.tvvendor).equals("大众"));
        // The same decode also fills the country field.
        assertEquals("国产", text(form, R.id.etcarCountry));
    }

    @Test
    public void aLicencePhotoFillsTheVinAndAnUnreadableOneIsRefused() throws Exception {
        signIn(newDealer(0));
        final AddCarActivity2 form = openAddCar("");
        // The licence photo carries the VIN as drawn text, and the field must end up holding
        // exactly VALID_VIN.
        readLicence(form, picture("licence.png", "Frame No. " + VALID_VIN));
        waitFor("the frame number", () -> text(form, R.id.etVINCode).equals(VALID_VIN));

        // A blank image with no text is expected to be refused with a toast.
        readLicence(form, picture("blank.png", ""));
        waitFor("the refusal", () -> "行驶证识别失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Chooses the album in the camera-or-album sheet and hands the photo back.
     */
    private static void readLicence(AddCarActivity2 form, File photo) {
        form.findViewById(R.id.bt_take_driver_license).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Choosing the album branch keeps the camera out of the test.
        clickText(sheet.getWindow().getDecorView(), "相册选择");
        // The album request is the next activity started for a result, and answering it with the
        // photo's Uri completes the licence read.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void theCameraConsentComesFirstAndAskingIsStoredOnce() {
        // Clearing the flag and denying the camera overrides the setup, so opening the form shows
        // the consent dialog first.
        PreferencesUtils.put("permissionRequested", "");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        AddCarActivity2 form = openAddCar("");
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Accepting stores the flag, so later opens skip the dialog, and a runtime permission
        // request follows.
        assertEquals("REQUESTED", PreferencesUtils.get("permissionRequested", ""));
        assertTrue(shadowOf(form).getLastRequestedPermission().requestedPermissions.length > 0);
    }

    @Test
    public void editACarFromItsMatchingScreen() throws Exception {
        String mobile = newDealer(0);
        signIn(mobile);
        JsonObject car = new JsonObject();
        for (String[] field : new String[][]{{"vendor", "丰田"}, {"brand", "卡罗拉"}, {"style", "2019款"}, {"price", "8.5"}, {"color", "银"},
                {"regDate", "2019-08-20 00:00:00"}, {"carEmissionAmount", "1.2"}, {"carAge", "7年3个月"}, {"sellerSaid", "\\u4e00\\u624b"}, {"mileage", "6.8"}}) {
            car.addProperty(field[0], field[1]);
        }
        // Storing gives the car an id and one photo, as the id lookup and the single thumbnail
        // below require.
        storeCarWithPhoto(mobile, car);

        final AddCarActivity2 form = openAddCar(car.get("id").getAsString());
        waitFor("the car loaded", () -> text(form, R.id.etprice).equals("8.5"));
        assertEquals("一手", text(form, R.id.etRemark));
        assertEquals(1, ((LinearLayout) form.findViewById(R.id.xml_full_img_linear_below_view)).getChildCount());
        type(form, R.id.etprice, "7.9");
        form.findViewById(R.id.tvConfirm).performClick();
        waitFor("the edit stored", form::isFinishing);
        // This reads the same JsonObject that was stored, so it sees the server's edit in place
        // and the photo list kept through the edit.
        assertEquals("7.9", car.get("price").getAsString());
        assertEquals(1, car.getAsJsonArray("photosList").size());
    }

    @Test
    public void theOlderFormPicksFromTheBundledCatalogueAndDates() throws Exception {
        signIn(newDealer(0));
        // Checks the static launcher runs from another activity; the form itself is then opened
        // directly.
        AddCarActivity.startActivity(open(MainActivity.class, null));
        final AddCarActivity form = open(AddCarActivity.class, null);
        form.findViewById(R.id.tvSeries).performClick();
        // Series cannot be picked before a brand, so the toast is shown.
        assertEquals("请先选择品牌", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tvBrand).performClick();
        shadowOf(getMainLooper()).idle();
        // The brand wheel opens as a DialogFragment, the only fragment on this activity at that
        // point.
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment) form.getSupportFragmentManager().getFragments().get(0);
        com.qualedex.car.ui.widget.CustomerWheelView wheel = picker.requireView().findViewById(R.id.number_picker);
        // Index 1 of the bundled brand list must be "丰田"; confirming it also loads the
        // configuration groups counted below.
        wheel.setValue(1);
        picker.requireView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("丰田", text(form, R.id.tvBrand));
        int groups = ((androidx.recyclerview.widget.RecyclerView) form.findViewById(R.id.configParamView).findViewById(R.id.recyclerView)).getAdapter().getItemCount();
        assertTrue(groups > 0);
        form.findViewById(R.id.etLicensingDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2020, 2, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Month 2 is March. The older form does not zero-pad, so it shows "2020-3-15" where the
        // newer form would show "2020-03-15".
        assertEquals("2020-3-15", text(form, R.id.etLicensingDate));
    }

    /**
     * A picture with a line of text on it, as a camera or album would hand it over.
     */
    private static File picture(String name, String line) throws Exception {
        // A 1000 by 240 white canvas with bold 44-point monospace text, drawn at x 30 and baseline
        // 130, so a line of text fits on it.
        BufferedImage image = new BufferedImage(1000, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 1000, 240);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 44));
        g.drawString(line, 30, 130);
        g.dispose();
        // Written to the app's cache directory so `Uri.fromFile` points at a real file; reusing a
        // name overwrites the earlier picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }
}
