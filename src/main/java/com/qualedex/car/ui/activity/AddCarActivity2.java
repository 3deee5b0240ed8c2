/*
 * Lets a user create a used-car listing, or edit one whose id arrives in the launching Intent, and
 * submits it through AddCarPresenter. initData first deals with camera and storage permission
 * consent, then wires date pickers and click handlers, and in edit mode asks the presenter for the
 * stored inventory record, which getMatchingListSuccess copies into fields, views and photo lists.
 * Vendor, series, style, body type and colour come back from child activities through
 * onActivityResult, and VIN lookup and driving-licence recognition run on worker threads that post
 * results back with runOnUiThread. Body photos are resized, cached and sent in one multipart
 * upload, and confirmUpload re-reads every view, validates, joins the uploaded photo paths and
 * calls addCar or editCar.
 */
package com.qualedex.car.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.AddCarContract;
import com.qualedex.car.entity.other.AddCarPicBean;
import com.qualedex.car.entity.other.BrandBean;
import com.qualedex.car.entity.other.CarTypeBean;
import com.qualedex.car.entity.response.MatchingResponse;
import com.qualedex.car.entity.response.UploadPicResponse;
import com.qualedex.car.entity.response.UploadPicsResponse;
import com.qualedex.car.manager.EventDispatchManager;
import com.qualedex.car.net.client.JiSuApiManager;
import com.qualedex.car.presenter.AddCarPresenter;
import com.qualedex.car.tool.imageloader.GlideLoaderUtil;
import com.qualedex.car.tool.util.MyLog;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.ui.widget.dialog.CustomDatePicker;
import com.qualedex.car.ui.widget.dialog.CustomDialog;
import com.qualedex.car.ui.widget.dialog.LoadingDialog;
import com.qualedex.car.util.DateFormatUtils;
import com.qualedex.car.util.FileUtils;
import com.qualedex.car.util.GlideEngine;
import com.qualedex.car.util.PhotoBitmapUtils;
import com.qualedex.car.util.PreferencesUtils;
import com.qualedex.car.util.RequestUtils;
import com.qualedex.car.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Presenter results arrive through the AddCarContract.View callbacks below, and permission results
 * through EasyPermissions.PermissionCallbacks. Most String fields mirror one view, and getEditText
 * copies the views into them again before each submission.
 */
public class AddCarActivity2 extends ChoosePictureActivity<AddCarPresenter> implements View.OnTouchListener, AddCarContract.View, EasyPermissions.PermissionCallbacks {
    private LoadingDialog loadingDialog;//正在执行对话框

    /**
     * Output target created by gotoCamera and read again in onActivityResult for REQUEST_CAPTURE,
     * so it has to survive from launching the camera until the result comes back.
     */
    private File tempFile;

    /**
     * Set true by checkPerm or onPermissionsGranted and false by onPermissionsDenied. The
     * licence-photo and body-photo buttons check it before opening the camera.
     */
    private boolean permissionGranted;
    /**
     * Guards checkPerm so EasyPermissions.requestPermissions is called at most once per activity
     * instance, even if checkPerm runs again.
     */
    private boolean permissionRequested;

    /**
     * Values that confirmUpload sends. They are filled from selection results, VIN lookup or
     * server data, and then overwritten from the views by getEditText.
     */
    private String mileage;
    private String price;
    private String transferCount;
    private String vin;
    private String newPrice;
    private String licensePlate;
    /**
     * Starts as "" rather than null because onActivityResult calls equals on it and onViewClick
     * tests it with isEmpty before the style picker may open.
     */
    private String brand = "";
    /**
     * Also starts as "", since code 1 in onActivityResult compares the returned vendor with it and
     * the series picker needs it to be non-empty.
     */
    private String vendor = "";
    private String merchantId;
    private String city;
    private String displacement;
    private String carType;
    private String carCountry;
    private String carFuel;
    private String carCapability;
    private String carEmission;
    private String gearShift;
    private String province;
    private String carEmissionAmount;
    private String driveType;
    private String engineModel;
    private String numberOfGears;
    private String carAge;
    private String regDate;
    private String yearCarefulPeriod;
    private String jqx;
    private String purchaseDate;
    private String insuranceExpire;
    private String remark;
    private String color;
    private String style;
    private String extraStyle;
    private String id;
    private String spreadStatus;
    private String dropStatus;

    /**
     * Extra key for the listing id. A non-empty value puts the screen in edit mode, which both
     * loads the listing and switches confirmUpload to editCar.
     */
    private static final String INTENT_ID = "intent_id";
    /**
     * Both permissions must be held before hasPermissions reports true in checkPerm, and only then
     * is permissionGranted set.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    //请求code
    private static final int REQUEST_CAPTURE = 100;
    /**
     * Camera and gallery codes sit apart from codes 1 to 5, which the vendor, series, type, style
     * and colour pickers use, so onActivityResult can tell them apart.
     */
    private static final int REQUEST_PICK = 101;
    private static final int PERMISSION_CODES = 1001;

    @BindView(R.id.etVINCode)
    EditText etVinCode;
    @BindView(R.id.etlicensePlate)
    EditText etlicensePlate;
    @BindView(R.id.etstyle)
    TextView etstyle;
    @BindView(R.id.etextraStyle)
    EditText etextraStyle;
    @BindView(R.id.etprice)
    EditText etprice;
    @BindView(R.id.etnewPrice)
    EditText etnewPrice;
    @BindView(R.id.etmileage)
    EditText etmileage;
    @BindView(R.id.ettransferCount)
    EditText ettransferCount;
    @BindView(R.id.etcarFuel)
    EditText etcarFuel;
    @BindView(R.id.etcarCountry)
    EditText etcarCountry;
    @BindView(R.id.etprovince)
    EditText etprovince;
    @BindView(R.id.etcity)
    EditText etcity;
    @BindView(R.id.etcarCapability)
    EditText etcarCapability;
    @BindView(R.id.etcarEmission)
    EditText etcarEmission;
    @BindView(R.id.etcarEmissionAmount)
    EditText etcarEmissionAmount;
    @BindView(R.id.etdriveType)
    EditText etdriveType;
    @BindView(R.id.etengineModel)
    EditText etengineModel;
    @BindView(R.id.etnumberOfGears)
    EditText etnumberOfGears;
    @BindView(R.id.etcarAge)
    TextView etcarAge;
    @BindView(R.id.etregDate)
    TextView etregDate;
    @BindView(R.id.etyearCarefulPeriod)
    TextView etyearCarefulPeriod;
    @BindView(R.id.etjqx)
    TextView etjqx;
    @BindView(R.id.etpurchaseDate)
    TextView etpurchaseDate;
    @BindView(R.id.etinsuranceExpire)
    TextView etinsuranceExpire;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.bt_take_driver_license)
    TextView btTakeDriverLicense;
    @BindView(R.id.bt_use_vin_code)
    TextView btUseVINCode;
    @BindView(R.id.tvcarType)
    TextView tvcarType;
    @BindView(R.id.tvvendor)
    TextView tvvendor;
    @BindView(R.id.tvbrand)
    TextView tvbrand;
    @BindView(R.id.tvcolor)
    TextView tvcolor;
    @BindView(R.id.tvgearShift)
    TextView tvgearShift;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.img_select_car_picture)
    ImageView imgSelectCarPicture;
    @BindView(R.id.xml_full_img_linear_below_view)
    LinearLayout llCarPicture;

    /**
     * Built again on every date-field tap so that its callback writes into the view that was
     * tapped. onDestroy releases only the picker that was built last.
     */
    private CustomDatePicker mDatePicker;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Photo slot remembered by uploadSingle, so that uploadPicSuccess knows which bean receives
     * the returned path.
     */
    private AddCarPicBean addCarPicBean;
    /**
     * Named slots for exterior (group 1), interior (group 2) and engine bay or chassis (group 3)
     * photos. getMatchingListSuccess fills them by matching names against server photos.
     */
    private List<AddCarPicBean> outSideAddCarPicList;
    private List<AddCarPicBean> insideAddCarPicList;
    private List<AddCarPicBean> enginSiteList;
    /**
     * Uploaded body photos whose upUrl and name confirmUpload joins into imgUrls and photosName.
     * It is rebuilt by uploadPicsSuccess or getMatchingListSuccess.
     */
    private List<AddCarPicBean> multiAddCarPicList;
    private List<CarTypeBean> carTypeBeans;

    /**
     * Kept from the last getMatchingListSuccess call that carried inventory info.
     */
    MatchingResponse.DataBean.InventoryInfoBean bean;
    MatchingResponse response;

    @BindView(R.id.scr_car_picture)
    HorizontalScrollView scrCarBodyPicture;

    /**
     * Passed to the album as its preselection, so reopening it shows the earlier picks. Each album
     * result replaces its whole content.
     */
    private ArrayList<Photo> selectedCarPhotoList = new ArrayList<>();

    /**
     * Pass a null or empty id to create a listing, or an existing id to edit it.
     */
    public static void startActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, AddCarActivity2.class);
        intent.putExtra(INTENT_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_car2;
    }


    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.title_add_car));
    }

    @Override
    public void initData() {
        // String.valueOf turns whatever is stored into text, and the "" default covers a first
        // launch. Only the exact value "REQUESTED", written by the consent dialog, skips that
        // dialog.
        String requested = String.valueOf(PreferencesUtils.get("permissionRequested", ""));
        permissionRequested = false;
        if (!requested.equals("REQUESTED")) {
            showCameraTermAgreeDialog();
        } else {
            permissionRequested = true;
            // Consent was given on an earlier launch, so permissionRequested is set first and
            // checkPerm only records the current grant state instead of asking again.
            checkPerm();
        }
        // Read here and used at the end of initData to decide whether the stored listing is
        // loaded.
        id = getIntent().getStringExtra(INTENT_ID);

        // Each date field rebuilds the picker bound to itself, then opens it preset to the field's
        // current text.
        etregDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDatePicker(etregDate);
                mDatePicker.show(etregDate.getText().toString());
            }
        });

        etyearCarefulPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDatePicker(etyearCarefulPeriod);
                mDatePicker.show(etyearCarefulPeriod.getText().toString());
            }
        });

        etjqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDatePicker(etjqx);
                mDatePicker.show(etjqx.getText().toString());
            }
        });

        etpurchaseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDatePicker(etpurchaseDate);
                mDatePicker.show(etpurchaseDate.getText().toString());
            }
        });

        etinsuranceExpire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDatePicker(etinsuranceExpire);
                mDatePicker.show(etinsuranceExpire.getText().toString());
            }
        });

        // While a finger is on the remark box, the parent is told not to intercept touches so the
        // multiline text scrolls rather than the outer layout. ACTION_UP releases that. Returning
        // false leaves normal EditText handling in place.
        etRemark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.etRemark) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        // Must run before the getNicheList request below, because getMatchingListSuccess loops
        // over the slot lists built here.
        initPicData();
        btTakeDriverLicense.setOnClickListener(mClickListener);
        btUseVINCode.setOnClickListener(mClickListener);
        tvConfirm.setOnClickListener(mClickListener);
        tvvendor.setOnClickListener(mClickListener);
        tvcarType.setOnClickListener(mClickListener);
        tvbrand.setOnClickListener(mClickListener);
        etstyle.setOnClickListener(mClickListener);
        tvcolor.setOnClickListener(mClickListener);
        tvgearShift.setOnClickListener(mClickListener);
        imgSelectCarPicture.setOnClickListener(mClickListener);

        // Edit mode only: the reply lands in getMatchingListSuccess or getMatchingListFail.
        if (!TextUtils.isEmpty(id)) {
            mPresenter.getNicheList(this, id);
        }
    }
    /**
     * The allowed range runs from 1980-01-01 to 2040-12-31. For the registration field, a date
     * that DateFormatUtils.compDate rejects shows a toast and returns before setText, so the field
     * keeps its old value. An accepted date also writes the derived age into etcarAge. Other
     * fields accept any date in the range.
     */
    private void initDatePicker(final TextView textview) {

        long beginStamp = DateFormatUtils.str2Long("1980-01-01", false);
        long endStamp = DateFormatUtils.str2Long("2040-12-31", false);

        //初始化自定义日期控件
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String time = DateFormatUtils.long2Str(timestamp, false);
                if (etregDate == textview) {
                    if (!DateFormatUtils.compDate(time)){
                        ToastUtil.showToast("上牌日期不能大于当前日期!");
                        return;
                    }

                    etcarAge.setText(DateFormatUtils.getCarAge(time));
                }
                textview.setText(time);
            }
        }, beginStamp, endStamp);
        // The picker cannot be dismissed by cancel and shows only the date part, without time,
        // wrap-around scrolling or animation.
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    /**
     * Uses the platform DatePickerDialog opened at today's date. Calendar months are zero-based,
     * so month index 2 is written as 3. The parts are not zero-padded, so a single-digit month or
     * day stays one digit wide.
     */
    private void showDateDialog(final TextView textview){
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog =  new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                textview.setText(String.valueOf(year)+"-"+String.valueOf(month+1)+"-"+String.valueOf(dayOfMonth));
            }
        }, mYear, mMonth, mDay);
        dialog.show();
    }

    /**
     * Slot names double as keys: getMatchingListSuccess copies a server photo into a slot only
     * when its name equals the slot name exactly. multiAddCarPicList starts empty so confirmUpload
     * can loop over it before any upload.
     */
    private void initPicData(){
        outSideAddCarPicList = new ArrayList<>();
        outSideAddCarPicList.add(new AddCarPicBean("右前",1));
        outSideAddCarPicList.add(new AddCarPicBean("前",1));
        outSideAddCarPicList.add(new AddCarPicBean("左前",1));
        outSideAddCarPicList.add(new AddCarPicBean("左",1));
        outSideAddCarPicList.add(new AddCarPicBean("左后",1));
        outSideAddCarPicList.add(new AddCarPicBean("后",1));
        outSideAddCarPicList.add(new AddCarPicBean("右后",1));
        outSideAddCarPicList.add(new AddCarPicBean("右",1));
        outSideAddCarPicList.add(new AddCarPicBean("轮胎",1));
        outSideAddCarPicList.add(new AddCarPicBean("大灯",1));


        insideAddCarPicList = new ArrayList<>();
        insideAddCarPicList.add(new AddCarPicBean("中控全景",2));
        insideAddCarPicList.add(new AddCarPicBean("后排全景",2));
        insideAddCarPicList.add(new AddCarPicBean("驾驶全景",2));
        insideAddCarPicList.add(new AddCarPicBean("车内顶部",2));
        insideAddCarPicList.add(new AddCarPicBean("左前门内",2));
        insideAddCarPicList.add(new AddCarPicBean("左后门内",2));
        insideAddCarPicList.add(new AddCarPicBean("钥匙",2));
        insideAddCarPicList.add(new AddCarPicBean("后备箱",2));

        enginSiteList = new ArrayList<>();
        enginSiteList.add(new AddCarPicBean("发动机舱",3));
        enginSiteList.add(new AddCarPicBean("底盘后",3));
        enginSiteList.add(new AddCarPicBean("底盘左",3));
        enginSiteList.add(new AddCarPicBean("底盘右",3));

        multiAddCarPicList = new ArrayList<>();
    }



    /**
     * Only records the target bean. uploadPicSuccess later writes into whatever bean was stored
     * last.
     */
    private void uploadSingle(AddCarPicBean addCarPicBean,int type){
        this.addCarPicBean = addCarPicBean;
    }

    @Override
    public void setPresenter() {
        mPresenter = new AddCarPresenter();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.bt_take_driver_license:
                //识别行驶证
                if (permissionGranted) {
                    new CustomDialog(this).builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("相机", CustomDialog.SheetItemColor.Blue,
                                    new CustomDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            if (permissionGranted) {
                                                gotoCamera();
                                            }
                                        }
                                    })
                            .addSheetItem("相册选择", CustomDialog.SheetItemColor.Blue,
                                    new CustomDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            gotoPhoto();
                                        }
                                    }).show();
                } else {
                    showNoCameraPermissionDialog();
                }
                break;
            case R.id.bt_use_vin_code:
                //用VIN码识别车型
                if (TextUtils.isEmpty(etVinCode.getText())) {
                    ToastUtil.showToast("请输入VIN码或先做行驶证拍照");
                } else {
                    VINCode = etVinCode.getText().toString().trim();
                    hideKeyboard(this);
                    getVINCodeResult();
                }
                break;
            case R.id.etstyle:
                // Style choices depend on the chosen series, so request code 4 is only launched
                // after a series has been picked.
                if (TextUtils.isEmpty(brand)) {
                    ToastUtil.showToast("请先选择车系");
                } else {
                    SelectCarStyleActivity.startActivityForResult(this, brand, 4);
                }
                break;
            case R.id.img_select_car_picture:
                if (permissionGranted){
                    takeCarBodyPicture();
                }else{
                    showNoCameraPermissionDialog();
                }
                break;
            case R.id.tvConfirm:
                confirmUpload();
                break;
            case R.id.tvbrand:
                // The series list is built from the chosen vendor, so request code 2 needs a
                // vendor first.
                if (TextUtils.isEmpty(vendor)){
                    ToastUtil.showToast("请先选择品牌");
                }else{
                    SelectVehicleSystemActivity.startActivityForResult(this, vendor, 2);
                }

                break;
            case R.id.tvcarType:
                // The body-type list goes to SelectActivity with request code 3, and the chosen
                // text comes back under "result".
                ArrayList<String> typeList = new ArrayList<>(Arrays.asList("SUV", "MPV", "三厢轿车", "两厢轿车", "两厢半", "跑车", "货车", "客车", "房车", "皮卡", "旅行车"));
                SelectActivity.startActivityForResult(this, typeList, 3, 2);
                break;
            case R.id.tvcolor:
                // The colour choice returns with request code 5 and is the only source of the
                // color field, which confirmUpload requires.
                ArrayList<String> colorList = new ArrayList<>(Arrays.asList("白", "灰", "黑", "蓝", "银", "红", "金", "棕", "绿", "黄", "紫", "橙", "粉"));
                SelectActivity.startActivityForResult(this, colorList, 5, 3);
                break;
            // Request code 1. Execution then falls into default, which only breaks.
            case R.id.tvvendor:
                SelectCarBrandActivity.startActivityForResult(this, 1);
            default:
                break;
        }
    }

    /**
     * Opens the album with up to 22 photos and the previous selection preset. A result replaces
     * selectedCarPhotoList and starts the upload at once, and an IOException is shown as a toast.
     * Cancelling keeps the previous selection.
     */
    private void takeCarBodyPicture(){
        EasyPhotos.createAlbum(AddCarActivity2.this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setCount(22)//设置要选择图片数量的上限
                .setSelectedPhotos(selectedCarPhotoList)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        selectedCarPhotoList.clear();
                        selectedCarPhotoList.addAll(photos);
                        try {
                            uploadPhotos();
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.showToast(e.toString());
                        }
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Each selected photo is decoded, passed to getResizedBitmap with 800, encoded as JPEG at
     * quality 100 and written to the cache directory under the photo's own name. Then it is added
     * under a key that parseMapKey builds from "file" and that name. Two photos with the same name
     * share one cache file and one map key, so only the later one is sent.
     */
    private void uploadPhotos() throws IOException {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("name", RequestUtils.INSTANCE.getStringRequestBody("车辆图片"));
        for (int i = 0; i < selectedCarPhotoList.size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(selectedCarPhotoList.get(i).path, new BitmapFactory.Options());
            bitmap = PhotoBitmapUtils.getResizedBitmap(bitmap, 800);
            File file = new File(getCacheDir(), selectedCarPhotoList.get(i).name);
            // createNewFile returns false when the file already exists. The FileOutputStream below
            // truncates and rewrites it either way.
            file.createNewFile();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , bos);
            byte[] bitmapData = bos.toByteArray();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bitmapData);
            fileOutputStream.flush();
            fileOutputStream.close();

            params.put(RequestUtils.INSTANCE.parseMapKey("file", selectedCarPhotoList.get(i).name), RequestUtils.INSTANCE.getFileRequestBody(file));

        }
        // The cast holds because params was created as a HashMap. The reply arrives in
        // uploadPicsSuccess or uploadPicsFail.
        mPresenter.uploadPics(this, (HashMap<String, RequestBody>) params);
    }

    /**
     * Thumbnails built from server paths in multiAddCarPicList and loaded through Glide. Despite
     * the variable names, the side is 80dp and the margin 2dp, so at density 3.0 each image is 240
     * px square with 6 px margins. Each view id is its list index.
     */
    private void setServerCarImagesInView(){
        final float scale = getResources().getDisplayMetrics().density;
        int dp100px = Math.round(80 * scale);
        int dp5px = Math.round(2 * scale);

        llCarPicture.removeAllViews();
        for (int i = 0; i < multiAddCarPicList.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setId(i);
            GlideLoaderUtil.loadNormalImage(this, StringUtils.getUrl(multiAddCarPicList.get(i).upUrl), R.drawable.ic_launcher_background, imageView);
            imageView.setMaxWidth(dp100px);
            imageView.setAdjustViewBounds(true);
            llCarPicture.addView(imageView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(dp5px, dp5px, dp5px, dp5px);
            params.width = dp100px;
            params.height = dp100px;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageView.setLayoutParams(params);
        }
        // Reapplies the strip's layout params inside the scroll view using its size from the last
        // layout pass, anchored to the start edge.
        scrCarBodyPicture.updateViewLayout(llCarPicture, new FrameLayout.LayoutParams(llCarPicture.getWidth(), llCarPicture.getHeight(), Gravity.START));

    }

    /**
     * Thumbnails built from the local files just picked: each is decoded, centre-cropped and
     * scaled to an 80dp square. Spacing comes from 2dp padding rather than margins, and FIT_XY
     * fills the view with the already square bitmap.
     */
    private void setCarImagesInView(){
        final float scale = getResources().getDisplayMetrics().density;
        int dp100px = Math.round(80 * scale);
        int dp5px = Math.round(2 * scale);

        llCarPicture.removeAllViews();
        for (int i = 0; i < selectedCarPhotoList.size(); i++) {
            Bitmap bitmap = Bitmap.createScaledBitmap(PhotoBitmapUtils.getCenterCroppedBitmap(BitmapFactory.decodeFile(selectedCarPhotoList.get(i).path, new BitmapFactory.Options())),
                    dp100px, dp100px, true);
            ImageView imageView = new ImageView(this);

            imageView.setId(i);

            imageView.setPadding(dp5px, dp5px, dp5px, dp5px);
            imageView.setImageBitmap(bitmap);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            llCarPicture.addView(imageView);
        }
        scrCarBodyPicture.updateViewLayout(llCarPicture, new FrameLayout.LayoutParams(llCarPicture.getWidth(), llCarPicture.getHeight(), Gravity.START));
    }

    /**
     * With no focused view, a new detached View stands in so getWindowToken can still be called
     * without a null check.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns false so touches pass through to the view's normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    /**
     * Only RESULT_OK results are handled, and each branch expects data with extras, or a data URI
     * for the gallery. Codes 1 to 5 come from the selection screens, and 100 and 101 from the
     * camera and the gallery.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (3 == requestCode) {
                String type = data.getExtras().getString("result");//得到新Activity 关闭后返回的数据
                tvcarType.setText(type);
                carType = type;
            } else if (1 == requestCode) {
                String vendor = data.getExtras().getString("result");//得到新Activity 关闭后返回的数据
                // A different vendor makes the chosen series, style and spec fields stale, so they
                // are cleared. Picking the same vendor again keeps them. The local variable hides
                // the field, hence this.vendor.
                if (!this.vendor.equals(vendor)) {
                    brand = "";
                    tvbrand.setText("选择车系");
                    style = "";
                    etstyle.setText("");
                    reductionParameter();
                }
                this.vendor = vendor;
                tvvendor.setText(vendor);
            } else if (2 == requestCode) {
                String series = data.getExtras().getString("result");//得到新Activity 关闭后返回的数据
                // A new series clears the style and spec fields in the same way. The same series
                // keeps them.
                if (!brand.equals(series)) {
                    style = "";
                    etstyle.setText("");
                    reductionParameter();
                }
                brand = series;
                tvbrand.setText(series);
            } else if (4 == requestCode) {
                // Style results carry several spec values besides the style name, and each one
                // fills both its field and its view.
                style = data.getExtras().getString("carType");//得到新Activity 关闭后返回的数据
                etstyle.setText(style);

                String fuelType = data.getExtras().getString("fuelType");//得到新Activity 关闭
                this.carFuel = fuelType;
                etcarFuel.setText(fuelType);
                //燃油类型

                String country = data.getExtras().getString("country");//得到新Activity 关闭后返回的数据
                this.carCountry = country;
                etcarCountry.setText(country);
                //国产进口

                String seatNum = data.getExtras().getString("seatNum");//得到新Activity 关闭后返回的数据
                this.carCapability = seatNum;
                etcarCapability.setText(seatNum);
                //座位数

                String discharge = data.getExtras().getString("discharge");//得到新Activity 关闭后返回的数据
                this.carEmission = discharge;
                etcarEmission.setText(discharge);
                //环保标准

                String displacement = data.getExtras().getString("pailiang");//得到新Activity 关闭后返回的数据
                // The returned displacement is divided by 1000 and formatted with "#.0". For
                // example "1998" gives 1.998, shown as "2.0". "800" gives ".8", since # prints no
                // leading zero. "1250" gives "1.2" under DecimalFormat's half-even rounding. Text
                // that does not parse becomes "-", and a null or empty value leaves the field
                // untouched.
                if (displacement != null && !TextUtils.isEmpty(displacement)) {
                    DecimalFormat decimalFormat = new DecimalFormat("#.0");
                    try {
                        this.carEmissionAmount = decimalFormat.format(Float.parseFloat(displacement) / 1000);
                    } catch (Exception e) {
                        this.carEmissionAmount = "-";
                    }
                    etcarEmissionAmount.setText(this.carEmissionAmount);//排量
                }

                String qudongfangshi = data.getExtras().getString("qudongfangshi");//得到新Activity 关闭后返回的数据
                this.driveType = qudongfangshi;
                etdriveType.setText(qudongfangshi);
                //驱动方式

                String biansuqi = data.getExtras().getString("biansuqi");//得到新Activity 关闭后返回的数据
                this.engineModel = biansuqi;
                etengineModel.setText(biansuqi);
                //变速器

            } else if (5 == requestCode) {
                String color = data.getExtras().getString("result");//得到新Activity 关闭后返回的数据
                tvcolor.setText(color);
                this.color = color;
            } else if (requestCode == REQUEST_CAPTURE) {
                //照相后识别行驶证
                recognizeDriverLicense(Uri.fromFile(tempFile));

            } else if (requestCode == REQUEST_PICK) {
                //相册选择行驶证后识别
                recognizeDriverLicense(data.getData());
            }
        }
    }

    /**
     * Shows the loading dialog, then calls JiSuApiManager off the main thread, and every view
     * update is posted back with runOnUiThread. Status 0 means success. Every listed key is read
     * with getString, so one missing key throws JSONException and shows the failure toast. Only
     * frameno is used: it becomes the VIN put into etVinCode. The VIN lookup itself waits for the
     * VIN button.
     */
    private void recognizeDriverLicense(final Uri uri) {
        showLoadingDialog();
        //子线程中识别，不然会出现异常
        new Thread(new Runnable() {
            @Override
            public void run() {

                JSONObject jsonObject = JiSuApiManager.requestDriverLicenseRecognize(getApplicationContext(), uri);
                try {
                    if (jsonObject.getInt("status") != 0) {
                        System.out.println(jsonObject.getString("msg"));
                        //子线程中运行UI线程，不然会出现异常
                        AddCarActivity2.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("行驶证识别失败");
                                dismissLoadingDialog();
                            }
                        });
                    } else {
                        JSONObject result = (JSONObject) jsonObject.opt("result");
                        String lsprefix = result.getString("lsprefix");
                        String lsnum = result.getString("lsnum");
                        String lstype = result.getString("lstype");
                        String lstypename = result.getString("lstypename");
                        String realname = result.getString("realname");
                        String address = result.getString("address");
                        String cartype = result.getString("cartype");
                        String frameno = result.getString("frameno");
                        // Assigned before the empty check, so an empty frame number still
                        // overwrites any VIN stored earlier, though the text box keeps its text.
                        VINCode = frameno;
                        String engineno = result.getString("engineno");
                        String regdate = result.getString("regdate");
                        String issuedate = result.getString("issuedate");
                        String usetype = result.getString("usetype");

                        System.out.println(lsprefix + " " + lsnum + " " + lstype + " " + lstypename + " " + realname + " " + address + " " + cartype + " " + frameno + " " + engineno + " " + regdate + " " + issuedate + " " + usetype);
                        // An empty frame number counts as an unreadable photo, and the user is
                        // asked to retake it.
                        if (frameno == null || frameno.equals("")) {
                            AddCarActivity2.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast("行驶证照片不清楚。请你再做行驶证拍照试试");
                                    dismissLoadingDialog();
                                }
                            });

                        } else {
                            AddCarActivity2.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateVINCode(VINCode);
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    //子线程中运行UI线程，不然会出现异常
                    AddCarActivity2.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("行驶证识别失败");
                            dismissLoadingDialog();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Written on the UI thread by the VIN button or by the recognition thread, and read by the
     * lookup thread in getVINCodeResult.
     */
    String VINCode = "";

    /**
     * Static, so every instance of this activity shares it. The lookup thread writes it just
     * before posting updateVINResult, which reads it on the UI thread.
     */
    private static JSONObject resultVIN = null;

    /**
     * Same thread pattern as recognizeDriverLicense. A non-zero status or a JSONException
     * dismisses the dialog and shows a failure toast.
     */
    private void getVINCodeResult() {
        showLoadingDialog();
        //子线程中识别，不然会出现异常
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = JiSuApiManager.requestVINCodeResult(VINCode);
                try {
                    if (jsonObject.getInt("status") != 0) {
                        System.out.println(jsonObject.getString("msg"));
                        //子线程中运行UI线程，不然会出现异常
                        AddCarActivity2.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("VIN查询失败");
                                dismissLoadingDialog();
                            }
                        });
                    } else {
                        // optJSONObject returns null when "result" is absent or not an object.
                        // updateVINResult then fails inside its try and shows the failure toast.
                        resultVIN = jsonObject.optJSONObject("result");
                        AddCarActivity2.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateVINResult();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    //子线程中运行UI线程，不然会出现异常
                    AddCarActivity2.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("VIN查询失败");
                            dismissLoadingDialog();
                        }
                    });
                }
            }
        }).start();
    }

    /* 显示正在加载的对话框 */
    private void showLoadingDialog() {
        // Any dialog still showing is closed before a new one opens, so only one is tracked.
        // dismissLoadingDialog does nothing when none is showing.
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading(getResources().getString(R.string.public_hint_data_loading));
    }

    /* 隐藏正在加载的对话框 */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
            loadingDialog = null;
        }
    }

    /**
     * Runs on the UI thread after licence recognition. It only fills the VIN box and closes the
     * dialog.
     */
    private void updateVINCode(String VINCode) {
        etVinCode.setText(VINCode);
        dismissLoadingDialog();
    }


    /**
     * The dialog is closed first, so it goes away even when parsing fails. Fields are assigned in
     * order, and any missing key throws, so those set before the failure keep their new values.
     * Gear type goes into engineModel, which confirmUpload sends as gearShift. Car age, price and
     * colour are not touched.
     */
    private void updateVINResult() {
        dismissLoadingDialog();
        try {
            carType = resultVIN.getString("bodytype");
            tvcarType.setText(carType);

            vendor = resultVIN.getString("brand");
            tvvendor.setText(vendor);

            brand = resultVIN.getString("typename");
            tvbrand.setText(brand);

            style = resultVIN.getString("name");
            etstyle.setText(style);

            carCapability = resultVIN.getString("seatnum");
            etcarCapability.setText(carCapability);

            carEmission = resultVIN.getString("environmentalstandards");
            etcarEmission.setText(carEmission);

            carFuel = resultVIN.getString("fueltype");
            etcarFuel.setText(carFuel);

            carEmissionAmount = resultVIN.getString("displacement");
            etcarEmissionAmount.setText(carEmissionAmount);

            engineModel = resultVIN.getString("geartype");
            etengineModel.setText(engineModel);

            driveType = resultVIN.getString("drivemode");
            etdriveType.setText(driveType);

            carCountry = resultVIN.getString("isimport");
            // "0" gives the domestic label. Any other value, including an empty one, gives the
            // imported label.
            if (carCountry.equals("0")) {
                carCountry = "国产";
            } else {
                carCountry = "进口";
            }
            etcarCountry.setText(carCountry);

            // These four values are only printed to the log.
            String comfuelconsumption = resultVIN.getString("comfuelconsumption");
            String fuelgrade = resultVIN.getString("fuelgrade");
            String weight = resultVIN.getString("weight");
            String listdate = resultVIN.getString("listdate");

            System.out.println(carType + " " + vendor + " " + brand + " " + style + " " + carCapability + " " + carEmission + " " + carFuel + " "
                    + carEmissionAmount + " " + engineModel + " " + driveType + " " + comfuelconsumption + " " + fuelgrade + " " + weight + " " + vin);
        } catch (Exception e) {
            ToastUtil.showToast("VIN查询失败");
        }

    }

    /**
     * Clears the spec values that depend on vendor, series or style, both field and view. Gear
     * count, car age, dates and price stay as they are.
     */
    private void reductionParameter() {
        this.carFuel = "";
        etcarFuel.setText("");
        //燃油类型

        this.carCountry = "";
        etcarCountry.setText("");
        //国产进口

        this.carCapability = "";
        etcarCapability.setText("");
        //座位数

        this.carEmission = "";
        etcarEmission.setText("");
        //环保标准

        this.carEmissionAmount = "";
        etcarEmissionAmount.setText("");//排量

        this.driveType = "";
        etdriveType.setText("");
        //驱动方式

        this.engineModel = "";
        etengineModel.setText("");
    }

    /**
     * Writes into the bean stored by uploadSingle: upUrl keeps the bare path the server returned,
     * and url prefixes it with a fixed image host for display.
     */
    @Override
    public void uploadPicSuccess(UploadPicResponse response) {
        addCarPicBean.url = "http://images.example/" + response.url;
        addCarPicBean.upUrl = response.url;
    }

    /**
     * Thumbnails are drawn from the local files first. The list is then rebuilt by matching each
     * selected photo's name against response.fileNames and taking the URL at the same index j.
     * Names are numbered by position in the selection, so if only photos 1 and 3 match, the names
     * end in -1 and -3. break keeps only the first match for each photo.
     */
    @Override
    public void uploadPicsSuccess(UploadPicsResponse response) {
        setCarImagesInView();

        if (multiAddCarPicList == null || multiAddCarPicList.size() > 0){
            multiAddCarPicList.clear();
        }

        // The outer loop follows selection order, so multiAddCarPicList and the submitted photo
        // order match the order in the album.
        for (int i = 0; i < selectedCarPhotoList.size(); i++) {
            for(int j = 0; j < response.fileNames.size(); j++){
                if (selectedCarPhotoList.get(i).name.equals(response.fileNames.get(j))){
                    AddCarPicBean addCarPicBean = new AddCarPicBean("车辆图片", 1);

                    addCarPicBean.name = "车辆图片-" + String.valueOf(i+1);
                    addCarPicBean.upUrl = response.urls.get(j).toString();

                    multiAddCarPicList.add(addCarPicBean);
                    break;
                }
            }

        }

    }

    @Override
    public void uploadPicFail(String msg) {
        MyLog.e(msg + "ddddd");
        ToastUtil.showToast(msg);
    }

    @Override
    public void uploadPicsFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void refresh() {
    }

    /**
     * Shows the server message, dispatches a CarEvent with code 4 through EventDispatchManager,
     * then closes the screen.
     */
    @Override
    public void addCarSuccess(BaseResponse response) {
        ToastUtil.showToast(response.getMsg());
        EventDispatchManager.getInstance().dispatchEvent(new EventDispatchManager.CarEvent(4));
        finish();
    }

    @Override
    public void addCarFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onEventMain(EventDispatchManager.CarEvent event) {

    }

    /**
     * Ignored when the reply has no inventory info. Each value is stored in its field and shown in
     * its view, and the stored values are later replaced by getEditText.
     */
    @Override
    public void getMatchingListSuccess(MatchingResponse response) {
        if (response.getDataX().getInventoryInfo() != null) {

            this.response = response;
            bean = response.getDataX().getInventoryInfo();
            vendor = bean.getVendor();
            tvvendor.setText(vendor);
            licensePlate = bean.getLicensePlate();
            etlicensePlate.setText(licensePlate);
            carType = bean.getCarType();
            tvcarType.setText(carType);
            // The seller's note is stored Unicode-escaped, so it is decoded here. confirmUpload
            // encodes it again before sending.
            remark = StringUtils.unicode2String(bean.getSellerSaid());
            etRemark.setText(remark);
            brand = bean.getBrand();
            tvbrand.setText(brand);
            style = bean.getStyle();
            etstyle.setText(style);
            // Numeric getters are turned into text by concatenation with "".
            price = bean.getPrice() + "";
            etprice.setText(price);
            newPrice = bean.getNewPrice();
            etnewPrice.setText(newPrice);
            mileage = bean.getMileage() + "";
            etmileage.setText(mileage);
            color = bean.getColor();
            tvcolor.setText(color);
            transferCount = bean.getTransferCount() + "";
            ettransferCount.setText(transferCount);
            regDate = bean.getRegDate();
            if (regDate != null){
                // Each date expects at least 11 characters, and only the first 11 are shown. A
                // trailing separator kept by the cut is removed by the trim in getEditText.
                etregDate.setText(regDate.substring(0,11));
            }
            yearCarefulPeriod = bean.getYearCarefulPeriod();
            if (yearCarefulPeriod != null){
                etyearCarefulPeriod.setText(yearCarefulPeriod.substring(0,11));
            }
            jqx = bean.getJqx();
            if (jqx != null){
                etjqx.setText(jqx.substring(0,11));
            }
            purchaseDate = bean.getPurchaseDate();
            if (purchaseDate != null){
                etpurchaseDate.setText(purchaseDate.substring(0,11));
            }
            insuranceExpire = bean.getInsuranceExpire();
            if (insuranceExpire != null){
                etinsuranceExpire.setText(insuranceExpire.substring(0,11));
            }
            carFuel = bean.getCarFuel();
            etcarFuel.setText(carFuel);
            carCountry = bean.getCarCountry();
            etcarCountry.setText(carCountry);
            province = bean.getProvince();
            etprovince.setText(province);
            city = bean.getCity();
            etcity.setText(city);
            carCapability = bean.getCarCapability();
            etcarCapability.setText(carCapability);
            carEmission = bean.getCarEmission();
            etcarEmission.setText(carEmission);
            carEmissionAmount = bean.getCarEmissionAmount();
            etcarEmissionAmount.setText(carEmissionAmount);
            driveType = bean.getDriveType();
            etdriveType.setText(driveType);
            // Both engineModel and gearShift are filled from getGearShift, so the gearbox box and
            // the gear-shift label show the same value.
            engineModel = bean.getGearShift();
            etengineModel.setText(engineModel);
            numberOfGears = bean.getNumberOfGears();
            etnumberOfGears.setText(numberOfGears);
            carAge = bean.getCarAge();
            etcarAge.setText(carAge);
            gearShift = bean.getGearShift();
            tvgearShift.setText(gearShift);

            // Slot lists are filled by exact name match, and a later duplicate overwrites an
            // earlier one. multiAddCarPicList then takes every server photo, whether or not it
            // matched a slot, and the strip is drawn from it. selectedCarPhotoList is not touched,
            // so the album opens without these photos, and a new album upload replaces them all.
            if (response.getDataX().getInventoryInfo().getPhotosList() != null) {
                for (int i = 0; i < outSideAddCarPicList.size(); i++) {
                    for (int j = 0; j < response.getDataX().getInventoryInfo().getPhotosList().size(); j++) {
                        if (outSideAddCarPicList.get(i).name.equals(response.getDataX().getInventoryInfo().getPhotosList().get(j).getName())) {
                            outSideAddCarPicList.get(i).upUrl = response.getDataX().getInventoryInfo().getPhotosList().get(j).getPhoto();
                            outSideAddCarPicList.get(i).url = response.getDataX().getInventoryInfo().getPhotosList().get(j).getPhoto();
                        }
                    }

                }

                for (int i = 0; i < insideAddCarPicList.size(); i++) {
                    for (int j = 0; j < response.getDataX().getInventoryInfo().getPhotosList().size(); j++) {
                        if (insideAddCarPicList.get(i).name.equals(response.getDataX().getInventoryInfo().getPhotosList().get(j).getName())) {
                            insideAddCarPicList.get(i).upUrl = response.getDataX().getInventoryInfo().getPhotosList().get(j).getPhoto();
                            insideAddCarPicList.get(i).url = response.getDataX().getInventoryInfo().getPhotosList().get(j).getPhoto();
                        }
                    }
                }
                for (int i = 0; i < enginSiteList.size(); i++) {
                    for (int j = 0; j < response.getDataX().getInventoryInfo().getPhotosList().size(); j++) {
                        if (enginSiteList.get(i).name.equals(response.getDataX().getInventoryInfo().getPhotosList().get(j).getName())) {
                            enginSiteList.get(i).upUrl = response.getDataX().getInventoryInfo().getPhotosList().get(j).getPhoto();
                            enginSiteList.get(i).url = response.getDataX().getInventoryInfo().getPhotosList().get(j).getPhoto();
                        }
                    }
                }

                if (multiAddCarPicList == null){
                    multiAddCarPicList = new ArrayList<>();
                } else if (multiAddCarPicList.size() > 0){
                    multiAddCarPicList.clear();
                }

                for (int i =0;i<response.getDataX().getInventoryInfo().getPhotosList().size();i++){
                    AddCarPicBean addCarPicBean = new AddCarPicBean(response.getDataX().getInventoryInfo().getPhotosList().get(i).getName(),1);
                    addCarPicBean.upUrl = response.getDataX().getInventoryInfo().getPhotosList().get(i).getPhoto();
                    addCarPicBean.url = response.getDataX().getInventoryInfo().getPhotosList().get(i).getPhoto();
                    multiAddCarPicList.add(addCarPicBean);
                }


                setServerCarImagesInView();
            }

      }
    }

    @Override
    public void editCarSuccess(BaseResponse response) {
        ToastUtil.showToast(response.getMsg());
        finish();
    }

    @Override
    public void getMatchingListFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void editCarFail(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Reads every view first, then refuses a remark that matches any of three phone patterns.
     * Price, colour, displacement and car age are required: when one is empty a toast names it and
     * the method returns with no request. Every other value is added only when non-empty.
     */
    private void confirmUpload() {
        getEditText();
        if (checkCellphone(remark) || checkTelephone(remark) || checkChinaTelephone(remark)) {
            ToastUtil.showToast("您不能车况介绍中填写电话号码！");
        } else {
            // Encoding happens after the phone check, so the patterns see the plain text.
            // getEditText reads the box again on the next tap, so a failed validation later on
            // does not encode twice.
            remark = StringUtils.stringToUnicode(remark);

            HashMap<String, Object> paramsMap = new HashMap<>();

            if (!TextUtils.isEmpty(licensePlate)) {
                paramsMap.put("licensePlate", licensePlate);
            }

            if (!TextUtils.isEmpty(vendor)) {
                paramsMap.put("vendor", vendor);
            }

            if (!TextUtils.isEmpty(brand)) {
                paramsMap.put("brand", brand);
            }

            if (!TextUtils.isEmpty(style)) {
                paramsMap.put("style", style);
            }

            if (!TextUtils.isEmpty(extraStyle)) {
                paramsMap.put("extraStyle", extraStyle);
            }

            if (TextUtils.isEmpty(price)) {
                ToastUtil.showToast("请填写预售价格");
                return;
            } else {
                paramsMap.put("price", price);
            }

            if (!TextUtils.isEmpty(newPrice)) {
                paramsMap.put("newPrice", newPrice);
            }

            if (!TextUtils.isEmpty(mileage)) {
                paramsMap.put("mileage", mileage);
            }

            if (TextUtils.isEmpty(color)) {
                ToastUtil.showToast("请选择车身颜色");
                return;
            } else {
                paramsMap.put("color", color);
            }

            if (!TextUtils.isEmpty(transferCount)) {
                paramsMap.put("transferCount", transferCount);
            }

            if (!TextUtils.isEmpty(regDate)) {
                paramsMap.put("regDate", regDate);
            }

            if (!TextUtils.isEmpty(yearCarefulPeriod)){
                paramsMap.put("yearCarefulPeriod",yearCarefulPeriod);
            }

            if (!TextUtils.isEmpty(jqx)){
                paramsMap.put("jqx",jqx);
            }

            if (!TextUtils.isEmpty(purchaseDate)){
                paramsMap.put("purchaseDate",purchaseDate);
            }

            if (!TextUtils.isEmpty(insuranceExpire)){
                paramsMap.put("insuranceExpire",insuranceExpire);
            }

            if (!TextUtils.isEmpty(carFuel)) {
                paramsMap.put("carFuel", carFuel);
            }

            if (!TextUtils.isEmpty(carCountry)) {
                paramsMap.put("carCountry", carCountry);
            }

            if (!TextUtils.isEmpty(province)) {
                paramsMap.put("province", province);
            }

            if (!TextUtils.isEmpty(city)) {
                paramsMap.put("city", city);
            }

            if (!TextUtils.isEmpty(carCapability)) {
                paramsMap.put("carCapability", carCapability);
            }

            if (!TextUtils.isEmpty(carEmission)) {
                paramsMap.put("carEmission", carEmission);
            }

            // Displacement is sent under two keys. Drive type, gearbox (under the gearShift key)
            // and gear count are added only in this branch, once displacement has passed.
            if (TextUtils.isEmpty(carEmissionAmount)) {
                ToastUtil.showToast("请填写排量");
                return;
            } else {
                paramsMap.put("carEmissionAmount", carEmissionAmount);
                if (!TextUtils.isEmpty(carEmissionAmount)) {
                    paramsMap.put("displacement", carEmissionAmount);
                }

                if (!TextUtils.isEmpty(driveType)) {
                    paramsMap.put("driveType", driveType);
                }

                if (!TextUtils.isEmpty(engineModel)) {
                    paramsMap.put("gearShift", engineModel);
                }

                if (!TextUtils.isEmpty(numberOfGears)) {
                    paramsMap.put("numberOfGears", numberOfGears);
                }

            }



            if (TextUtils.isEmpty(carAge)) {
                ToastUtil.showToast("请填写车龄");
                return;
            } else {
                paramsMap.put("carAge", carAge);
            }


            if (!TextUtils.isEmpty(remark)) {
                paramsMap.put("sellerSaid", remark);
            }

            if (!TextUtils.isEmpty(carType)) {
                paramsMap.put("carType", carType);
            }

            // Both status flags are always sent as "0", whatever the fields of the same names
            // hold.
            paramsMap.put("spreadStatus", "0");
            paramsMap.put("dropStatus", "0");

            // Joins paths and names with commas in the same order, skipping entries whose upUrl is
            // null so the two lists stay aligned. For example, entries A with path a, B with none
            // and C with path c give "a,c" and "A,C". With no photos both are "".
            String urls = "";
            String names = "";
            for(int i = 0;i<multiAddCarPicList.size();i++){
                if(multiAddCarPicList.get(i).upUrl != null){
                    if (TextUtils.isEmpty(urls)){
                        urls = multiAddCarPicList.get(i).upUrl;
                        names = multiAddCarPicList.get(i).name;
                    }else{
                        urls = urls + "," + multiAddCarPicList.get(i).upUrl;
                        names = names + "," + multiAddCarPicList.get(i).name;
                    }

                }
            }

            // The stored login token, or "" when none is saved, goes along with every submission.
            String token = PreferencesUtils.get("token", "").toString();
            paramsMap.put("imgUrls", urls);
            paramsMap.put("photosName", names);
            paramsMap.put("token", token);


            // A non-empty id from the launching Intent means edit. The reply arrives in
            // editCarSuccess or editCarFail, and otherwise in addCarSuccess or addCarFail.
            if (!TextUtils.isEmpty(id)) {
                paramsMap.put("id", id);
                mPresenter.editCar(this, paramsMap);
            } else {
                mPresenter.addCar(this, paramsMap);
            }
        }
    }



    /**
     * Copies trimmed view text into the fields, so the user's typing overrides values set by VIN
     * lookup, the pickers or the server. Vendor, series and colour are not read here, so they come
     * only from the pickers, VIN lookup or the loaded listing.
     */
    private void getEditText() {
        licensePlate = etlicensePlate.getText().toString().trim();
        style = etstyle.getText().toString().trim();
        extraStyle = etextraStyle.getText().toString().trim();
        price = etprice.getText().toString().trim();
        newPrice = etnewPrice.getText().toString().trim();
        mileage = etmileage.getText().toString().trim();
        transferCount = ettransferCount.getText().toString().trim();
        carFuel = etcarFuel.getText().toString().trim();
        carCountry = etcarCountry.getText().toString().trim();
        province = etprovince.getText().toString().trim();
        city = etcity.getText().toString().trim();
        carCapability = etcarCapability.getText().toString().trim();
        carEmission = etcarEmission.getText().toString().trim();
        carEmissionAmount = etcarEmissionAmount.getText().toString().trim();
        driveType = etdriveType.getText().toString().trim();
        engineModel = etengineModel.getText().toString().trim();
        numberOfGears = etnumberOfGears.getText().toString().trim();
        carAge = etcarAge.getText().toString().trim();

        regDate = etregDate.getText().toString().trim();
        yearCarefulPeriod = etyearCarefulPeriod.getText().toString().trim();
        jqx = etjqx.getText().toString().trim();
        purchaseDate = etpurchaseDate.getText().toString().trim();
        insuranceExpire = etinsuranceExpire.getText().toString().trim();

        remark = etRemark.getText().toString().trim();
        carType = tvcarType.getText().toString().trim();

    }

    /**
     * Reads cars.json from the assets line by line, joins the lines with no newlines and parses
     * the text as a BrandBean array with fastjson. On an IOException it parses whatever was read
     * so far.
     */
    private List<BrandBean> getData() {

        StringBuilder sb = new StringBuilder();
        AssetManager assets = getAssets();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(assets.open("cars.json")));
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println(sb.toString());
        return JSON.parseArray(sb.toString(), BrandBean.class);
    }

    /**
     * Releases the last date picker built, if any.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDatePicker != null) {
            mDatePicker.onDestroy();
        }
    }

    @AfterPermissionGranted(PERMISSION_CODES)
    private void checkPerm() {
        List<String> permissions = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }

        if (EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            permissionGranted = true;
        } else if (!permissionRequested) {
            permissionRequested = true;
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.need_permission),
                    PERMISSION_CODES,
                    PERMISSIONS);
        }
    }


    /**
     * Shown on launches until consent is stored. Confirming saves "REQUESTED" and asks for
     * permissions. Cancelling only dismisses, so permissionGranted stays false and the dialog
     * returns on the next launch.
     */
    private void showCameraTermAgreeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                AlertDialog.THEME_HOLO_DARK);

        builder.setMessage(getResources().getString(R.string.camera_permission_alert_text));
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PreferencesUtils.put("permissionRequested", "REQUESTED");
                checkPerm();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // getButton returns null until the dialog has been shown, so the colour is set after show.
        Button shouAlwaysButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        shouAlwaysButton.setTextColor(Color.GREEN);
    }

    /**
     * Informational only: nothing is requested, and the user must grant the permission elsewhere.
     */
    private void showNoCameraPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                AlertDialog.THEME_HOLO_DARK);

        builder.setMessage(getResources().getString(R.string.no_camera_permission_alert_text));
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Button shouAlwaysButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        shouAlwaysButton.setTextColor(Color.GREEN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and run the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Any granted subset sets the flag, even if one of the two permissions was refused.
        permissionGranted = true;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial clears the flag, and the toast repeats the reason the permissions are needed.
        ToastUtil.showToast(getString(R.string.need_permission));
        permissionGranted = false;
    }

    /* 照相获取图片 */
    private void gotoCamera() {
        // The file must exist before the camera starts, because onActivityResult reads it through
        // tempFile.
        tempFile = FileUtils.createTmpFile(this);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //provider authorities
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri imageUri = FileProvider.getUriForFile(this, "com.qualedex.car.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /* 选择图片 */
    private void gotoPhoto() {
        // The chooser lists apps that can pick from the shared image collection, and the chosen
        // URI comes back with REQUEST_PICK.
        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片");
        startActivityForResult(intent, REQUEST_PICK);
    }

    //国内手机号码正则
    public static boolean checkCellphone(String cellphone) {
        // find searches anywhere, so an 11-digit run inside longer text also matches. It needs a
        // listed three-digit prefix, such as 13 followed by any digit, then eight more digits.
        String reg = "(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(cellphone);
        if (m.find()) {
            System.out.println("查询到一个符合的手机号码：" + m.group());
            Log.e("aaaaaa", "checkCellphone: " + m.group());

            return true;
        } else {
            return false;
        }
    }

    //国内固定电话（带验证）
    public static boolean checkTelephone(String telephone) {
        // The first alternative is unanchored and matches any 11 consecutive digits anywhere. The
        // other forms sit between ^ and $, so they match only when the whole string is a bare
        // landline number, such as a 3- or 4-digit area code, a hyphen, 7 or 8 digits and an
        // optional extension.
        String reg = "((\\d{11})|^((\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1})|(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1}))$)";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(telephone);
        if (m.find()) {
            System.out.println("查询到一个符合的固定号码：" + m.group());
            return true;
        } else {
            return false;
        }

    }

    //国内固定电话（不带验证）
    public static boolean checkChinaTelephone(String chinatelephone) {
        // Matches a hyphenated 3-8 or 4-7 digit group anywhere in the text, with no anchors.
        String reg = "\\d{3}-\\d{8}|\\d{4}-\\d{7}";// 010 - 12345678
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(chinatelephone);
        if (m.find()) {
            System.out.println("查询到一个符合的固定号码：" + m.group());
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkLikeTelephone(String chinatelephone) {
        // Any run of three digits satisfies the first alternative, so this returns true for any
        // text that holds three consecutive digits.
        String reg = "\\d{3}|\\d{4}";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(chinatelephone);
        if (m.find()) {
            System.out.println("查询到一个符合的固定号码：" + m.group());
            return true;
        } else {
            return false;
        }
    }
}
