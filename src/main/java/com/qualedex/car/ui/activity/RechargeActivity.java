/*
 * Top-up screen where the user picks one of four fixed amounts or types a custom one, then pays
 * through WeChat or Alipay. Five check boxes and five amount views sit in two parallel lists, so
 * the index of the checked box selects the amount text. onCheckedChanged keeps at most one box
 * checked. Pressing tvRecharge opens PayDialog, and its choice calls RechargePresenter.recharge
 * with a channel flag. rechargeSuccess then routes the response either to the WeChat SDK or to an
 * Alipay PayTask on a worker thread, and both paths finish in the main-thread handler.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.alipay.PayResult;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.RechargeContract;
import com.qualedex.car.entity.response.WXBean;
import com.qualedex.car.presenter.RechargePresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.ui.widget.dialog.PayDialog;
import com.qualedex.car.util.MD5;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseTitleActivity<RechargePresenter> implements RechargeContract.View, CompoundButton.OnCheckedChangeListener {
    /**
     * Message code for Alipay results. WeChat requests use the literal 9 in the same handler, so
     * the two codes must stay different.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.cb_2)
    CheckBox cb2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.cb_3)
    CheckBox cb3;
    @BindView(R.id.tv_money4)
    TextView tvMoney4;
    @BindView(R.id.cb_4)
    CheckBox cb4;
    @BindView(R.id.tv_yunbi)
    TextView tvYunbi;
    @BindView(R.id.tv_give)
    TextView tvGive;
    @BindView(R.id.et_money5)
    EditText etMoney5;
    @BindView(R.id.cb_5)
    CheckBox cb5;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    /**
     * Amount from the latest recharge tap, with the currency suffix removed. The dialog listener
     * reads it later, so it must stay set until the user chooses a payment method.
     */
    String money = "";
    /**
     * The WeChat API is created and registered in initData, and the handler uses it to send the
     * pay request.
     */
    IWXAPI api;
    /**
     * Parallel lists: the box at index i of list belongs to the amount view at index i of tvList.
     */
    private List<CheckBox> list;
    private List<TextView> tvList;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig("充值云币");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void setPresenter() {
        mPresenter = new RechargePresenter();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        // Registration has to happen here, before the handler ever calls sendReq.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(MD5.AppId);
        tvRecharge.setOnClickListener(mClickListener);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        cb3.setOnCheckedChangeListener(this);
        cb4.setOnCheckedChangeListener(this);
        cb5.setOnCheckedChangeListener(this);
        // Both lists are filled in the same order so the indexes line up. etMoney5 is an EditText,
        // so it fits in the TextView list and its typed text is read the same way as the fixed
        // labels.
        list = new ArrayList<>();
        list.add(cb1);
        list.add(cb2);
        list.add(cb3);
        list.add(cb4);
        list.add(cb5);
        tvList = new ArrayList<>();
        tvList.add(tvMoney1);
        tvList.add(tvMoney2);
        tvList.add(tvMoney3);
        tvList.add(tvMoney4);
        tvList.add(etMoney5);
        setTextChangeListener();
    }

    private void setTextChangeListener() {
        etMoney5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is skipped, so clearing the field leaves the previous labels showing.
                // The bonus uses integer division: typing 250 shows 250 with a bonus of 2, and any
                // amount under 100 gives a bonus of 0.
                if (!TextUtils.isEmpty(s)) {
                    tvYunbi.setText(s.toString() + "云币");
                    tvGive.setText("另赠送" + Integer.parseInt(s.toString()) / 100 + "云币");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only check events are handled. Unchecking the other boxes inside this loop fires this
        // listener again with false, and that call returns at once. The result behaves like radio
        // buttons: checking cb3 unchecks the other four. Tapping a checked box to uncheck it
        // leaves no box checked.
        if (isChecked) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == buttonView) {
                    list.get(i).setChecked(true);
                } else {
                    list.get(i).setChecked(false);
                }
            }
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_recharge:
                //充值金额
                boolean isSelect = false;
                boolean isSetEditMoney = false;
                // Stops at the first checked box, so only one amount is ever used.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        isSelect = true;
                        // Removes the currency suffix from the fixed labels. For the custom field
                        // this is simply the typed text. An empty result skips the dialog.
                        money= tvList.get(i).getText().toString().replace("元","");
                        if (!money.isEmpty()) {
                            // The dialog offers WeChat and Alipay but not balance. Indexes 0 and 1
                            // are passed to the presenter as the strings "0" and "1", and any
                            // other index does nothing.
                            new PayDialog(this)
                                    .setData(20, 30)
                                    .haveWXPay(true)
                                    .haveAliPay(true)
                                    .haveBalance(false)
                                    .setListener(new PayDialog.OnPayClickListener() {
                                        @Override
                                        public void onPayClick(int index) {
                                            switch (index) {
                                                case 0:
                                                    mPresenter.recharge(RechargeActivity.this, money, "0");
                                                    break;
                                                case 1:
                                                    mPresenter.recharge(RechargeActivity.this, money, "1");
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    })
                                    .show();
                            isSetEditMoney = true;
                        }
                        break;
                    }
                }
                // If no box is checked, the user is asked to pick an amount. If a box is checked
                // but its text was empty, the user is asked to type an amount.
                if (!isSelect) {
                    showAmountSelectDialog(1);
                } else if (isSelect && !isSetEditMoney) {
                    showAmountSelectDialog(2);
                }
                break;
            default:
                break;
        }
    }


    /**
     * type 1 handles the no-selection case by checking cb1. Any other type checks cb5, focuses the
     * custom field and forces the soft keyboard open. The dialog cannot be cancelled, so the
     * positive button is the only way out. The button exists only after show, which is why its
     * color is set after that call.
     */
    private void showAmountSelectDialog(int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(RechargeActivity.this, AlertDialog.THEME_HOLO_DARK);
        if (type == 1) {
            builder.setMessage("请选择充值金额！");
            builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cb1.setChecked(true);
                    dialog.dismiss();
                }
            });
        } else {
            builder.setMessage("请输入充值金额！");
            builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cb5.setChecked(true);
                    etMoney5.requestFocus();
                    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    dialog.dismiss();
                }
            });
        }
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(Color.GREEN);
    }


    @Override
    public void rechargeSuccess(final BaseResponse response) {
        // When the response has data, it is treated as a WeChat order and passed to the handler as
        // message 9, where it is cast to WXBean. Otherwise, a msg that is neither empty nor the
        // literal success text is treated as an Alipay order string. Anything else shows a
        // server-error toast.
        if (response.getData() != null) {
            Message msg = Message.obtain();
            msg.what = 9;
            msg.obj = response.getData();
            handler.sendMessage(msg);
        } else if (!TextUtils.isEmpty(response.getMsg()) && !response.getMsg().equals("成功")) {
            // PayTask.pay blocks while the Alipay flow runs, so it runs on a new thread. The
            // result string comes back through handler with SDK_PAY_FLAG.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    String result = alipay.pay(response.getMsg(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtil.showToast("请求失败,服务器有误");
        }
    }

    @Override
    public void rechargeFail(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Created without a Looper argument while the activity is being constructed, so it binds to
     * the main looper. All UI work for both payment paths runs here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                        // Only status 9000 opens PaySuccessActivity and finishes this screen.
                        // Every other status only shows a toast and keeps the user here.
                        Intent intent = new Intent(RechargeActivity.this,PaySuccessActivity.class);
                        startActivity(intent);
                        RechargeActivity.this.finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // “8000”代表支付结果确认中
                        ToastUtil.showToast("支付结果确认中，请稍后···");
                    } else {
                        // 其他值判断为支付失败
                        ToastUtil.showToast("支付失败");
                    }
                    break;
                }
                case 9:
                    // Builds a WeChat PayReq from the server's WXBean, trimming each field.
                    // packageValue is the fixed value the WeChat SDK expects for app payments.
                    PayReq req = new PayReq();
                    WXBean bean = (WXBean) msg.obj;
                    req.appId = bean.getAppid().trim();
                    req.partnerId = bean.getPartnerId().trim();
                    req.prepayId = bean.getPrepayId().trim();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = bean.getNonceStr().trim();
                    req.timeStamp = bean.getTimeStamp().trim();
                    req.sign = bean.getSign().trim();
                    // Hands off to the WeChat app. This path does not open PaySuccessActivity from
                    // within this handler.
                    api.sendReq(req);
                    break;
            }
        }
    };
}
