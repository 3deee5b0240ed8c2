/*
 * Shows one car listing, picked by an int id in the launching intent, and lets the user share it
 * or pay to promote it. initData reads the id and the token saved in preferences, then asks
 * CarDetailPresenter for the details. getCarDetailSuccess fills the header image, spec table and
 * photo list, and also stores the title and image URL that the share dialog reads later. Promotion
 * takes two requests: getUsers fetches the balance, getUsersSuccess offers a pay or a recharge
 * dialog, and confirming payment calls extension.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.CarDetailContract;
import com.qualedex.car.entity.other.CarMessageBean;
import com.qualedex.car.entity.response.CarDetailResponse;
import com.qualedex.car.entity.response.UserInfoResponse;
import com.qualedex.car.manager.WeChatShareManager;
import com.qualedex.car.presenter.CarDetailPresenter;
import com.qualedex.car.tool.imageloader.GlideLoaderUtil;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.adapter.CarPicsAdapter;
import com.qualedex.car.ui.widget.CarMessageView;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.ui.widget.dialog.MyPurchaseDialog;
import com.qualedex.car.ui.widget.dialog.ShowBigPhoto;
import com.qualedex.car.util.DateFormatUtils;
import com.qualedex.car.util.PreferencesUtils;
import com.qualedex.car.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CarDetailActivity extends BaseTitleActivity<CarDetailPresenter> implements CarDetailContract.View{
    @BindView(R.id.ivCar)
    ImageView ivCar;
    @BindView(R.id.tvStyle)
    TextView tvStyle;
    @BindView(R.id.tvUploadDate)
    TextView tvUploadDate;
    @BindView(R.id.cmvCarNormalMessage)
    CarMessageView cmvCarNormalMessage;
    @BindView(R.id.tvSaleSay)
    TextView tvSaleSay;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.tvExtension)
    TextView tvExtension;
    @BindView(R.id.tvPicture)
    TextView tvPicture;
    @BindView(R.id.ll_share)
    LinearLayout shareLl;
    @BindView(R.id.car_img_rv)
    RecyclerView carImgRv;

    private static final String INTENT_ID = "id";
    /**
     * Base of the public page for a listing; the car id is appended to form the link put into
     * shared messages.
     */
    private static final String SHARE_PATH = "http://crm" +
            ".carshare.example" +
            "/web/home/cardetails/";

    /**
     * Car id from the intent, or -1 when the extra is absent. It is used for the detail request,
     * the share link, the picture screen and the promotion request.
     */
    private int mId;
    private CarPicsAdapter mCarPicsAdapter;
    private WeChatShareManager mShareManager;
    private String carColor = "";
    private String vehicleSystem;
    private String motorcycleType;
    /**
     * carTitleContent and pictureUrl are set by getCarDetailSuccess and read by the share
     * listeners. Both are null until the details arrive, and the share sends whatever they hold at
     * the moment of the tap.
     */
    private String carTitleContent;
    private String pictureUrl;
    /**
     * Holds the most recent share dialog. Each showShareDialog call replaces it, so
     * dismissShareDialog only closes the latest one.
     */
    private Dialog dialog;
    private String amount;
    /**
     * Value stored under the preferences key "token", read once in initData with an empty-string
     * default. Its toString form is sent with the balance and promotion requests.
     */
    Object token;

    /**
     * The id travels as an int extra under INTENT_ID and is read back in initData.
     */
    public static void startActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, CarDetailActivity.class);
        intent.putExtra(INTENT_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_detail;
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.title_car_detail));
    }

    @Override
    public void initData() {
        mShareManager = WeChatShareManager.getInstance(this);
        tvExtension.setOnClickListener(mClickListener);
        tvPicture.setOnClickListener(mClickListener);
        shareLl.setOnClickListener(mClickListener);
        token = PreferencesUtils.get("token","");
        // getIntExtra returns -1 when the extra is missing, so -1 marks a launch without a car id.
        // In that case the screen shows an error toast and closes before any request is made or
        // the adapter is built.
        mId = getIntent().getIntExtra(INTENT_ID, -1);
        if (mId == -1) {
            ToastUtil.showToast(getString(R.string.error_data));
            finish();
            return;
        }
        // The detail request goes out before the adapter below is created. getCarDetailSuccess
        // therefore needs mCarPicsAdapter to be set by the time the response is delivered.
        refresh();
        mCarPicsAdapter = new CarPicsAdapter();
        carImgRv.setLayoutManager(new LinearLayoutManager(this));
        carImgRv.setAdapter(mCarPicsAdapter);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // 分享
            case R.id.ll_share:
                boolean weChatLive = isWeChatLive(CarDetailActivity.this);
                if (!weChatLive) {
                    ToastUtil.showToast("您还没有安装微信，请先安装微信客户端");
                } else {
                    showShareDialog();
                }
                break;
            // 推广
            case R.id.tvExtension:
                // Promotion needs a non-null token, and this check also holds later when the pay
                // dialog's confirm calls token.toString().
                if(token != null) {
                    mPresenter.getUsers(this, token.toString());
                }
                break;
            // 车辆图片
            case R.id.tvPicture:
                CarPictureActivity.startActivity(CarDetailActivity.this, mId);
                break;
        }
    }
    /**
     * 显示分享的弹窗
     */
    public void showShareDialog() {
        // A new bottom sheet is built on each call. Its window is anchored to the bottom,
        // stretched to full width and sized to its content before it is shown.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_share
                , null);
        LinearLayout weixinLl = inflate.findViewById(R.id.ll_wechat);
        LinearLayout monmentLl = inflate.findViewById(R.id.ll_wechat_moment);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
        // 分享给好友
        weixinLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds the share payload and calls the share manager on a new thread.
                // The last argument to shareByWebchat, 0 here and 1 in the moments listener, is
                // the only difference between the two options.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        WeChatShareManager.ShareContentWebpage shareContentWebpag = (WeChatShareManager.ShareContentWebpage) mShareManager
                                .getShareContentWebpag(carTitleContent, ""
                                , SHARE_PATH + mId , 0, pictureUrl);
                        mShareManager.shareByWebchat(shareContentWebpag, 0);
                        dismissShareDialog();
                    }
                }).start();

            }
        });
        // 分享到朋友圈
        monmentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        WeChatShareManager.ShareContentWebpage shareContentWebpag = (WeChatShareManager.ShareContentWebpage) mShareManager
                                .getShareContentWebpag(carTitleContent, ""
                                        , SHARE_PATH + mId , 0, pictureUrl);
                        mShareManager.shareByWebchat(shareContentWebpag, 1);
                        dismissShareDialog();
                    }
                }).start();

            }
        });
    }

    /**
     * Does nothing if no dialog was created yet or it is already closed, so a repeated call is
     * harmless.
     */
    private void dismissShareDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 判断是否安装微信客户端
     */
    public static boolean isWeChatLive(Context context) {
        // Flags 0 request only basic info for every installed package. The method returns true on
        // the first exact match of the WeChat package name, and false when the list is null or
        // nothing matches.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void refresh() {

        // Called once from initData. Results arrive in getCarDetailSuccess or getCarDetailFail.
        mPresenter.getCarDetail(this, mId);
    }

    @Override
    public void setPresenter() {
        mPresenter = new CarDetailPresenter();
    }

    @Override
    public void getCarDetailSuccess(CarDetailResponse carDetailResponse) {
        // Only a non-empty photo list sets the header. Its first photo becomes both the header
        // image and the share image, and tapping the header opens it full size. With no photos,
        // pictureUrl keeps its earlier value and the header gets no tap handler.
        if (carDetailResponse.getPhotosList() != null && !carDetailResponse.getPhotosList().isEmpty()) {
            pictureUrl = StringUtils.getUrl(carDetailResponse.getPhotosList().get(0).getPhoto());
            GlideLoaderUtil.loadNormalImage(this, pictureUrl, -1,
                    ivCar);
            ivCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShowBigPhoto(CarDetailActivity.this, pictureUrl).showDetailPhoto();
                }
            });

        }
        String createTime = carDetailResponse.getCreateTime();
        // A string of at least 10 characters is cut to its first 10. Shorter or empty strings are
        // shown whole, and a null one appears as the text "null" through string concatenation.
        if (!TextUtils.isEmpty(createTime) && createTime.length() >= 10) {
            tvUploadDate.setText("上传日期 " + createTime.substring(0, 10));
        } else {
            tvUploadDate.setText("上传日期 " + createTime);
        }
        tvSaleSay.setText(StringUtils.unicode2String(carDetailResponse.getSellerSaid()));

        // Builds the 16 spec rows in display order as label and value pairs. Mileage, price and
        // transfer count get unit suffixes, and the whole list goes to the CarMessageView in one
        // call.
        List<CarMessageBean> carMessageList = new ArrayList<>();
        carMessageList.add(new CarMessageBean("车源编码", StringUtils.getStr(carDetailResponse.getId())));
        carMessageList.add(new CarMessageBean("车型", carDetailResponse.getCarType()));
        carMessageList.add(new CarMessageBean("品牌", carDetailResponse.getVendor()));
        carMessageList.add(new CarMessageBean("车系", carDetailResponse.getBrand()));
        carMessageList.add(new CarMessageBean("座位数",carDetailResponse.getCarCapability()));
        carMessageList.add(new CarMessageBean("排放标准", carDetailResponse.getCarEmission()));
        carMessageList.add(new CarMessageBean("燃油类型", carDetailResponse.getCarFuel()));
        carMessageList.add(new CarMessageBean("排量", carDetailResponse.getCarEmissionAmount()));
        carMessageList.add(new CarMessageBean("变速箱", "" + StringUtils.getStr(carDetailResponse
                .getGearShift
                ())));
        carMessageList.add(new CarMessageBean("驱动类型", "" + StringUtils.getStr
                (carDetailResponse.getDriveType())));
        carMessageList.add(new CarMessageBean("生产国家",carDetailResponse.getCarCountry()));
        carMessageList.add(new CarMessageBean("表显里程", StringUtils.getStr(carDetailResponse.getMileage()) + "万公里"));
        carMessageList.add(new CarMessageBean("预售价格", StringUtils.getStr(carDetailResponse.getPrice()) + "万元"));
        carMessageList.add(new CarMessageBean("过户次数", StringUtils.getStr(carDetailResponse
                .getTransferCount()) + "次"));
        carMessageList.add(new CarMessageBean("车身颜色", "" + StringUtils.getStr(carDetailResponse
                .getColor())));
        carMessageList.add(new CarMessageBean("上牌日期", DateFormatUtils.str2String
                (carDetailResponse.getRegDate().substring(0, 11))));
        carColor = StringUtils.getStr(carDetailResponse.getColor());
        vehicleSystem = carDetailResponse.getBrand();
        motorcycleType = carDetailResponse.getCarType();
        cmvCarNormalMessage.setCarMessageList(carMessageList);
        // The price appears twice: in the table with the 万元 suffix and here with 万.
        priceTv.setText(StringUtils.getStr(carDetailResponse.getPrice()) + "万");
        // Style and displacement joined by one space. The result is shown in tvStyle and reused as
        // the share title.
        carTitleContent = "".concat(carDetailResponse.getStyle())
                .concat(" ").concat(carDetailResponse.getCarEmissionAmount());
        tvStyle.setText(carTitleContent);
        List<CarDetailResponse.PhotosListBean> carPictures = carDetailResponse.getPhotosList();
        mCarPicsAdapter.setData(carPictures);
    }

    @Override
    public void getCarDetailFail(String str) {

    }

    /**
     * 获取个人账户信息成功时调用这里
     */
    @Override
    public void getUsersSuccess(UserInfoResponse userInfoResponse) {
        // The balance arrives as a string and is parsed as a double; promotion is offered only
        // when it is strictly above 5. A balance of 12.5 gives 7.5 > 0 and the pay dialog, while
        // exactly 5 gives 0 and the recharge dialog.
        amount = userInfoResponse.getUserInfo().getAmount();
        double apply = Double.parseDouble(amount);
        if(apply - 5 > 0) {
            MyPurchaseDialog dialogs = new MyPurchaseDialog(this);
            dialogs.setTitle("您将支付5云币进行推广");
            dialogs.setListener(new MyPurchaseDialog.Listener() {
                @Override
                public void getDate() {
                    // Sends the promotion request with the token and the car id as a string. The
                    // result returns in extensionSuccess or extensionFail.
                    mPresenter.extension(CarDetailActivity.this, token.toString(),""+mId);
                }
            });
            dialogs.show();
        } else {
            // When the balance is not enough, confirming opens RechargeActivity instead of sending
            // a promotion request.
            MyPurchaseDialog dialogs = new MyPurchaseDialog(this);
            dialogs.setSureContent("立即充值");
            dialogs.setListener(new MyPurchaseDialog.Listener() {
                @Override
                public void getDate() {
                   RechargeActivity.startActivity(CarDetailActivity.this);
                }
            });
            dialogs.show();
        }

    }

    @Override
    public void getUsersFail(String str) {
        ToastUtil.showToast(str);
    }

    @Override
    public void extensionSuccess(BaseResponse response) {
        ToastUtil.showToast(response.getMsg());

    }

    @Override
    public void extensionFail(String str) {
        ToastUtil.showToast(str);
    }

}
