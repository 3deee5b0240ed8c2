/*
 * Collects a company registration form, checks it and hands it to RegisterPresenter. Province and
 * city options come from the bundled city.json asset, which initData parses into a City once. The
 * province names feed SelectActivity, and the city list is rebuilt from the chosen province on
 * each city tap. Picks come back through onActivityResult by request code: 0 is province, 1 is
 * city, and 2 is market, which also sets industryId and cheshi. On the register tap every field is
 * read, checked for emptiness and for a password match, then sent; the presenter answers through
 * registerSuccess or registerFail.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.RegisterContract;
import com.qualedex.car.entity.other.City;
import com.qualedex.car.entity.other.NormalPickerEntity;
import com.qualedex.car.presenter.RegisterPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.widget.MyAppBar;
import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class RegisterActivity extends BaseTitleActivity<RegisterPresenter> implements RegisterContract.RegisterView {
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ed_market)
    TextView edMarket;
    @BindView(R.id.bt_register)
    TextView btRegister;
    @BindView(R.id.tv_usageTerm)
    TextView tvUsageTerm;
    @BindView(R.id.tv_privacyTerm)
    TextView tvPrivacyTerm;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_credit_code)
    EditText etCreditCode;
    @BindView(R.id.et_master_id)
    EditText etMasterId;
    @BindView(R.id.et_corporation_name)
    EditText etCorporationName;
    @BindView(R.id.et_corporation_id)
    EditText etCorporationId;
    @BindView(R.id.et_corporation_phone)
    EditText etCorporationPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    /**
     * Picker option lists: provinces is filled once from city.json, while citys is cleared and
     * refilled for the current province on every city tap.
     */
    private ArrayList<String> provinces;
    private ArrayList<String> citys;
    private ArrayList<String> markets;
    /**
     * Parsed city.json; getState() holds the provinces in file order, each with its own getCity()
     * list.
     */
    City city;
    NormalPickerEntity normalPickerEntity;
    private String province;
    private String mCity;
    /**
     * industryId and cheshi are set only by a market pick (request code 2) and reset to null when
     * the province changes, so a market must be picked again after any province change before
     * registering.
     */
    private String industryId;
    private String cheshi;
    /**
     * Snapshot of the form text, taken anew on each register tap.
     */
    private String company;
    private String creditCode;
    private String masterId;
    private String legalPerson;
    private String legalPersonIdcard;
    private String mobile;
    private String password;
    private String passwordConfirm;
    /**
     * 0 means the field is masked and 1 means it is shown; each flag is flipped by taps on its
     * field's right-hand icon.
     */
    private int showPassword = 0;
    private int showPasswordConfirm = 0;


    @Override
    public void refresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void setPresenter() {
        mPresenter=new RegisterPresenter();
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.title_register));
    }

    /**
     * Starts the screen with no extras; all state is built in initData.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    @Override
    public void initData() {
        tvProvince.setOnClickListener(mClickListener);
        tvCity.setOnClickListener(mClickListener);
        edMarket.setOnClickListener(mClickListener);
        btRegister.setOnClickListener(mClickListener);
        tvUsageTerm.setMovementMethod(LinkMovementMethod.getInstance());
        tvUsageTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The usage-terms link opens AboutUsActivity with "1"; the privacy link below
                // passes "2".
                AboutUsActivity.startActivity(RegisterActivity.this,"1");
            }
        });
        tvPrivacyTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUsActivity.startActivity(RegisterActivity.this,"2");

            }
        });

        // Makes the right-hand compound drawable act as a show/hide toggle, acting only on
        // ACTION_UP so one tap flips it once.
        etPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables() is the right drawable. For example, with
                    // getRight() at 1000 and a 60 px wide icon, an up event at raw x 940 or more
                    // counts as an icon tap.
                    if(event.getRawX() >= (etPassword.getRight() - etPassword.getCompoundDrawables()[2].getBounds().width())) {
                        // 点击了drawableRight
                        if(showPassword==0){
                            showPassword=1;
                            etPassword.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_opened),null);
                            // A null transformation shows the plain text; the icon is swapped to
                            // match the new state.
                            etPassword.setTransformationMethod(null);
                        }else{
                            showPassword=0;
                            etPassword.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_closed),null);
                            etPassword.setTransformationMethod(new PasswordTransformationMethod());
                        }
                        // Consuming the event keeps the icon tap from being handled as an ordinary
                        // touch on the text field.
                        return true;
                    }
                }
                return false;
            }
        });

        // Same toggle for the confirmation field, kept on its own flag so the two fields switch
        // independently.
        etPasswordConfirm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if(event.getRawX() >= (etPasswordConfirm.getRight() - etPasswordConfirm.getCompoundDrawables()[2].getBounds().width())) {
                        // 点击了drawableRight
                        if(showPasswordConfirm==0){
                            showPasswordConfirm=1;
                            etPasswordConfirm.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_opened),null);
                            etPasswordConfirm.setTransformationMethod(null);
                        }else{
                            showPasswordConfirm=0;
                            etPasswordConfirm.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_closed),null);
                            etPasswordConfirm.setTransformationMethod(new PasswordTransformationMethod());
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Order matters: city must be parsed and the lists created before getList fills provinces.
        city = getData();
        provinces = new ArrayList<>();
        citys = new ArrayList<>();
        markets = new ArrayList<>();
        getList();
    }

    private void getList() {
        // Keeps file order, so the rows SelectActivity shows follow city.json.
        for (int i = 0; i < city.getState().size(); i++) {
            provinces.add(city.getState().get(i).getName());
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Dispatches by view id; only the province, city, market and register views are handled.
        switch (v.getId()) {
            case R.id.tv_province:
                // Request code 0 routes the pick back to the province field; title flag 0 gives
                // the province title.
                SelectActivity.startActivityForResult(this, provinces, 0, 0);
                break;
            case R.id.tv_city:
                chooseCity();
                break;
            case R.id.ed_market:
                // With neither province nor city chosen, the user is asked for both; with a
                // province but no city, only for the city. Otherwise the market picker opens for
                // that province and city with request code 2.
                if (TextUtils.isEmpty(tvProvince.getText().toString()) && TextUtils.isEmpty(tvCity.getText().toString())){
                    ToastUtil.showToast(getString(R.string.please_select_provinces_city));
                    return;
                }
                if (!TextUtils.isEmpty(tvProvince.getText().toString()) && TextUtils.isEmpty(tvCity.getText().toString())){
                    ToastUtil.showToast(getString(R.string.please_select_city));
                    return;
                }
                SelectMarketActivity.startActivityForResult(this, tvProvince.getText().toString(), tvCity.getText().toString(), 2);
                break;
            case R.id.bt_register:
                // Reads every field fresh, so edits made since the last tap are what gets checked
                // and sent.
                province = tvProvince.getText().toString();
                mCity = tvCity.getText().toString();
                company = etCompany.getText().toString();
                creditCode = etCreditCode.getText().toString();
                masterId = etMasterId.getText().toString();
                legalPerson = etCorporationName.getText().toString();
                legalPersonIdcard = etCorporationId.getText().toString();
                mobile = etCorporationPhone.getText().toString();
                password = etPassword.getText().toString();
                passwordConfirm = etPasswordConfirm.getText().toString();
                // masterId is sent but is not in this check, so it may be empty; industryId and
                // cheshi stay null until a market is picked.
                if (TextUtils.isEmpty(province)||TextUtils.isEmpty(mCity)||TextUtils.isEmpty(industryId)||TextUtils.isEmpty(company)
                ||TextUtils.isEmpty(creditCode)||TextUtils.isEmpty(legalPerson)||TextUtils.isEmpty(legalPersonIdcard)
                ||TextUtils.isEmpty(mobile)||TextUtils.isEmpty(password)
                        ||TextUtils.isEmpty(passwordConfirm)||TextUtils.isEmpty(cheshi)){
                    ToastUtil.showToast("请完善信息");
                    return;
                }else {
                    // An exact string comparison; on a match the presenter sends the request and
                    // the reply arrives later through registerSuccess or registerFail.
                    if (password.equals(passwordConfirm)){
                        mPresenter.register(this,province,mCity,industryId,cheshi,company,creditCode,masterId,legalPerson,legalPersonIdcard,mobile,password);
                    }else {
                        ToastUtil.showToast("您输入的密码不一致，请确认密码");
                        return;
                    }
                }

                break;
        }
    }


    private void chooseCity() {
        // Cleared first so cities of an earlier province do not carry over.
        citys.clear();
        for (int i = 0; i < city.getState().size(); i++) {
            // Looks for an exact match with the province text and stops at the first one.
            if (city.getState().get(i).getName().equals(tvProvince.getText().toString())) {
                for (int j = 0; j < city.getState().get(i).getCity().size(); j++) {
                    citys.add(city.getState().get(i).getCity().get(j).getName());
                }
                break;
            }
        }
        // The list stays empty when no province is chosen or the text matches no province, and the
        // picker is not opened.
        if (citys == null || citys.isEmpty()) {
            ToastUtil.showToast(getString(R.string.please_select_provinces));
            return;
        }
        // Request code 1 routes the pick to the city field; title flag 1 gives the city title.
        SelectActivity.startActivityForResult(this, citys, 1, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            String result = data.getExtras().getString("result");
            if (requestCode == 0) {
                // Picking a different province, for example moving from A to B, clears city,
                // market, industryId and cheshi, since they belong to A; picking A again keeps
                // them.
                if (!tvProvince.getText().toString().equals(result)) {
                    tvCity.setText("");
                    edMarket.setText("");
                    industryId = null;
                    cheshi = null;
                }
                tvProvince.setText(result);
            } else if (requestCode == 1) {
                tvCity.setText(result);
            } else if (requestCode == 2) {
                edMarket.setText(result);
                // These extras come from SelectMarketActivity together with the market name.
                industryId = data.getExtras().getString("industryId");
                cheshi = data.getExtras().getString("cheshi");
            }
        }
    }

    @Override
    public void registerSuccess(BaseResponse baseResponse) {
        // Success is recognised only when the message equals this exact text; any other message is
        // shown and the screen stays open.
        if (baseResponse.getMsg().equals("注册成功")){
            ToastUtil.showToast("注册成功");
            finish();
        }else {
            ToastUtil.showToast(baseResponse.getMsg());
        }
    }

    @Override
    public void registerFail(String msg) {
        ToastUtil.showToast(msg);
    }


    /**
     * Reads the asset line by line and joins the lines without separators, which JSON does not
     * need. If an IOException occurs, whatever text was read before it is still parsed into City.
     */
    private City getData() {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("city.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println(stringBuilder.toString());
        return JSON.parseObject(stringBuilder.toString(), City.class);
    }
}
