/*
 * Shows the vehicle systems for a brand passed in by the caller and returns the one the user taps.
 * initData reads the brand, sets up the list with the empty data list and then asks the presenter
 * for the systems using the saved token. The success callback refills that list in place and
 * notifies the adapter, while the failure callback shows the network-error layout. Pull-to-refresh
 * and load-more are turned off, so a new request only comes through refresh(), which hides the
 * empty label first.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.SelectVehicleSystemContract;
import com.qualedex.car.entity.response.VehicleSystemListResponse;
import com.qualedex.car.presenter.SelectVehicleSystemPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.adapter.SelectVehicleSystemAdapter;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.util.PreferencesUtils;
import com.qualedex.car.util.RecyclerViewUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectVehicleSystemActivity extends BaseTitleActivity<SelectVehicleSystemPresenter> implements SelectVehicleSystemContract.SelectVehicleSystemView, XRecyclerView.LoadingListener, SelectVehicleSystemAdapter.ClickListener {
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    private SelectVehicleSystemAdapter adapter;
    private String brandName;
    /**
     * Extra key written by startActivityForResult and read back in initData.
     */
    private static final String BRAND_NAME = "brandName";
    /**
     * List handed to the adapter in initAdapter; later loads clear and refill this same object
     * rather than assigning a new one.
     */
    private List<String> data=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_vehicle_system;
    }

    @Override
    public void refresh() {
        onRefresh();
    }
    /**
     * The chosen system comes back to the caller's onActivityResult under the given requestCode,
     * in the "result" extra.
     */
    public static void startActivityForResult(Activity context, String brandName, int requestCode) {
        Intent intent = new Intent(context, SelectVehicleSystemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BRAND_NAME, brandName);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setPresenter() {
        mPresenter = new SelectVehicleSystemPresenter();
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.select_vehicle_system));
    }

    @Override
    public void initData() {
        // If the extra is absent, brandName stays null and is sent as is with the request.
        if (getIntent() != null) {
            brandName = getIntent().getStringExtra(BRAND_NAME);
        }
        initAdapter();
        listVehicleSystem();
    }
    private void initAdapter() {
        adapter = new SelectVehicleSystemAdapter();
        adapter.setClickListener(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setAdapter(adapter);
        RecyclerViewUtils.initXrConfig(mXRecyclerView);
        // With both gestures off, onRefresh runs only when refresh() calls it.
        mXRecyclerView.setPullRefreshEnabled(false);
        mXRecyclerView.setLoadingMoreEnabled(false);
        mXRecyclerView.setLoadingListener(this);
        // The list starts empty and is filled when getVehicleSystemListSuccess arrives.
        adapter.setData(data, true);
    }

    @Override
    public void getVehicleSystemListSuccess(VehicleSystemListResponse response) {
        setNormalLayout();
        mXRecyclerView.refreshComplete();
        if (data == null) {
            data = new ArrayList<>();
        } else {
            // Clearing first makes a repeat load replace the rows: two loads of 5 systems show 5
            // rows, not 10.
            data.clear();
        }
        data.addAll(response.getList());
        if (adapter == null) {
            initAdapter();
        } else {
            adapter.notifyDataSetChanged();
        }
        mXRecyclerView.scrollToPosition(0);
        // The label is shown only here and hidden again by onRefresh before the next request.
        if (data.size() < 1){
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getVehicleSystemListFail(String message) {
        ToastUtil.showToast("获取车系失败!");
        // refreshComplete ends any loading state on the list after either outcome.
        setNetErrorLayout();
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void onItemClick(String vehicleSystem) {
        Intent intent = new Intent();
        // The caller reads the chosen system under the key "result".
        intent.putExtra("result", vehicleSystem);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        tvEmpty.setVisibility(View.GONE);
        listVehicleSystem();
    }
    private void listVehicleSystem(){
        // The token falls back to the default "" when none is stored.
        mPresenter.getVehicleSystemList(this,  PreferencesUtils.get("token", "").toString(), brandName);
    }

}
