/*
 * Collects used-car search filters on one screen and hands them back to the caller as Intent
 * extras. initData loads the brand list from the cars.json asset, fills the option views and
 * attaches listeners that copy each choice into a String field and echo it into a summary label.
 * Brand and series are picked in separate activities whose results arrive in onActivityResult, and
 * a series can only be requested once a brand is set. Tapping confirm reads the budget boxes,
 * packs every field into the result and finishes.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.entity.other.BrandBean;
import com.qualedex.car.entity.other.CarTypeBean;
import com.qualedex.car.entity.other.NormalPickerEntity;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.adapter.ChooseColorAdapter;
import com.qualedex.car.ui.adapter.ChooseNormalAdapter;
import com.qualedex.car.ui.widget.ChooseColorView;
import com.qualedex.car.ui.widget.ChooseNormalView;
import com.qualedex.car.ui.widget.ChooseProgressBarView;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.util.StringUtils;
import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseTitleActivity {


    @BindView(R.id.guestAgeChooseProgressBarView)
    ChooseProgressBarView mGuestAgeChooseProgressBarView;
    @BindView(R.id.volumeChooseProgressBarView)
    ChooseProgressBarView volumeChooseProgressBarView;

    @BindView(R.id.carAgeChooseProgressBarView)
    ChooseProgressBarView carAgeChooseProgressBarView;
    @BindView(R.id.levelChooseNormalView)
    ChooseNormalView mLevelChooseNormalView;
    @BindView(R.id.carShapeChooseNormalView)
    ChooseNormalView mCarShapeChooseNormalView;
    @BindView(R.id.chooseColorView)
    ChooseColorView mChooseColorView;
    @BindView(R.id.tvAllBrand)
    TextView mTvAllBrand;
    @BindView(R.id.tvAllSeries)
    TextView mTvAllSeries;
    @BindView(R.id.etMoneyMin)
    EditText etMoneyMin;
    @BindView(R.id.etMoneyMax)
    EditText etMoneyMax;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @BindView(R.id.tvGrade)
    TextView tvGrade;
    @BindView(R.id.tvCArType)
    TextView tvCArType;
    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.tvBudget)
    TextView tvBudget;

    /**
     * Parsed from the cars.json asset in initData; its names fill the brand picker list.
     */
    private List<BrandBean> brandBeans;
    private List<CarTypeBean> carTypeBeans;
    private NormalPickerEntity brandNormalPickerEntity;
    private NormalPickerEntity seriesNormalPickerEntity;
    /**
     * Each holds the last value reported by its view listener or read in confirm; any the user
     * never touches stays null and goes out as a null extra. gender holds the level choice.
     */
    private String gender, volume, color, ageText, volumeText, ageCar, moneyMin, moneyMax, model;
    /**
     * 品牌
     */
    private String brand = "";

    /**
     * 车系
     */
    private String series;

    /**
     * Launches through the fragment, so the result is delivered to that fragment's
     * onActivityResult rather than the host activity's.
     */
    public static void startActivity(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), FilterActivity.class), requestCode);
    }

    /**
     * The calling activity receives the filter extras in its own onActivityResult under
     * requestCode.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FilterActivity.class), requestCode);
    }

    @Override
    public void refresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    public void initData() {
        // Must run before the picker list below is built, since that loop iterates over this list.
        brandBeans = getData();


        mGuestAgeChooseProgressBarView.setGuest();
        mGuestAgeChooseProgressBarView.setBar(100);
        mGuestAgeChooseProgressBarView.setTitle("全部");

        volumeChooseProgressBarView.setVolume();
        carAgeChooseProgressBarView.setCarAge();
        volume = "0.8L";
        // The three bar listeners only record the label text each bar reports; conversion happens
        // in confirm, where ageText and volumeText go through StringUtils helpers while ageCar is
        // passed on as received.
        mGuestAgeChooseProgressBarView.setListener(new ChooseProgressBarView.Listener() {
            @Override
            public void onBack(String s) {
                ageText = s;
            }
        });
        volumeChooseProgressBarView.setListener(new ChooseProgressBarView.Listener() {
            @Override
            public void onBack(String s) {
                volumeText = s;
            }
        });
        carAgeChooseProgressBarView.setListener(new ChooseProgressBarView.Listener() {
            @Override
            public void onBack(String s) {
                ageCar = s;
            }
        });
        brandNormalPickerEntity = new NormalPickerEntity("选择品牌");
        seriesNormalPickerEntity = new NormalPickerEntity("选择车系");
        brandNormalPickerEntity.mChooseList = new ArrayList<>();
        // Copies brand names in list order, so index i in the picker list matches
        // brandBeans.get(i).
        for (int i = 0; i < brandBeans.size(); i++) {
            brandNormalPickerEntity.mChooseList.add(brandBeans.get(i).name);
        }

        seriesNormalPickerEntity.mChooseList = new ArrayList<>();
        mLevelChooseNormalView.setData(6, "全部", "H", "A", "B", "C", "D");
        mCarShapeChooseNormalView.setData(4, "不限", "SUV", "MPV", "三厢轿车", "两厢轿车", "两厢半", "跑车", "货车", "客车", "房车", "皮卡", "旅行车");
        // Each option listener stores the raw choice and redraws its heading: for a level of "B"
        // the text handed to ChangeColor is "等级%    B%", together with the primary colour and 2.
        mLevelChooseNormalView.setListener(new ChooseNormalAdapter.ClickListener() {
            @Override
            public void onChoose(String s) {
                tvGrade.setText(StringUtils.ChangeColor("等级%    " + s + "%", getString(R.string.color_primary), 2));
                gender = s;
            }
        });
        // model keeps the body-style choice as shown, for example "SUV".
        mCarShapeChooseNormalView.setListener(new ChooseNormalAdapter.ClickListener() {
            @Override
            public void onChoose(String s) {
                tvCArType.setText(StringUtils.ChangeColor("车型%    " + s + "%", getString(R.string.color_primary), 2));
                model = s;
            }
        });
        // color keeps the chosen colour text and the colour heading is redrawn the same way as the
        // level heading.
        mChooseColorView.setListener(new ChooseColorAdapter.ClickListener() {
            @Override
            public void onChoose(String s) {
                tvColor.setText(StringUtils.ChangeColor("颜色%    " + s + "%", getString(R.string.color_primary), 2));
                color = s;
            }
        });

        // All three clicks go through the shared mClickListener, which reaches onViewClick below.
        mTvAllBrand.setOnClickListener(mClickListener);
        mTvAllSeries.setOnClickListener(mClickListener);
        tvConfirm.setOnClickListener(mClickListener);

        // Each watcher rebuilds the whole budget label from both boxes, reading the other box
        // live, so the label follows whichever box is edited; typing 5 into the minimum while the
        // maximum holds 20 gives "预算%    5--20%". The box being edited is used untrimmed while the
        // other is trimmed.
        etMoneyMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvBudget.setText(StringUtils.ChangeColor("预算%    " + s.toString() + "--" + etMoneyMax.getText().toString().trim() + "%", getString(R.string.color_primary), 2));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirror of the minimum watcher, with the maximum taken from the edit in progress.
        etMoneyMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvBudget.setText(StringUtils.ChangeColor("预算%    " + etMoneyMin.getText().toString().trim() + "--" + s.toString() + "%", getString(R.string.color_primary), 2));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setPresenter() {

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tvAllBrand:
                SelectCarBrandActivity.startActivityForResult(this, 1);
                break;
            case R.id.tvAllSeries:
                // brand starts as an empty string, so until a brand result arrives the series
                // screen is refused with a toast.
                if (TextUtils.isEmpty(brand)) {
                    ToastUtil.showToast("请先选择品牌");
                    return;
                }
                // The current brand is passed so the series screen can work from it; its reply
                // comes back under request code 2.
                SelectVehicleSystemActivity.startActivityForResult(this, brand, 2);
                break;
            case R.id.tvConfirm:
                confirm();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a back press, leave all selections unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (1 == requestCode) {
                // Both request codes read the chosen text from the "result" extra.
                String result = data.getExtras().getString("result");
                //没有相同的车系
                if (!brand.equals(result)) {
                    // A different brand invalidates the earlier series, so it is cleared and its
                    // label reset; choosing the same brand again keeps the series.
                    series = "";
                    mTvAllSeries.setText("全部");
                }
                brand = result;
                mTvAllBrand.setText(result);
            } else if (2 == requestCode) {
                String result = data.getExtras().getString("result");
                mTvAllSeries.setText(result);
                series = result;
            }
        }
    }

    private void confirm() {
        // Budget values are read here rather than in the watchers, trimmed and sent as text; an
        // empty box gives an empty string, not null.
        moneyMin = etMoneyMin.getText().toString().trim();
        moneyMax = etMoneyMax.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("gender", gender);
        // age and volume are converted by StringUtils before sending, while the other choices go
        // out as the raw strings the views reported.
        intent.putExtra("age", StringUtils.getDay(ageText));
        intent.putExtra("model", model);
        intent.putExtra("brand", brand);
        intent.putExtra("series", series);
        intent.putExtra("volume", StringUtils.getVolume(volumeText));
        intent.putExtra("color", color);
        intent.putExtra("ageCar", ageCar);
        intent.putExtra("moneyMin", moneyMin);
        intent.putExtra("moneyMax", moneyMax);
        // RESULT_OK lets the caller's onActivityResult accept the extras, and finish returns to it
        // at once.
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.title_filter));
    }

    /**
     * Reads the whole asset line by line, joining lines with no separator, which leaves JSON
     * intact, then parses it with fastjson into BrandBean objects.
     */
    private List<BrandBean> getData() {
        StringBuilder builder = new StringBuilder();
        AssetManager assetManager = getAssets();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open("cars.json")));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Prints the full JSON to standard output on every load.
        System.out.println(builder.toString());

        return JSON.parseArray(builder.toString(), BrandBean.class);
    }

}
