/*
 * Lists the markets for a province and city that the caller passes as extras. initData reads both
 * values, sets up the XRecyclerView and requests the list. Pull-to-refresh and refresh() request
 * it again. On success the list is refilled in place, the adapter is notified, the view scrolls to
 * the top and the empty text appears when there are no markets. On failure the screen shows a
 * toast and the error layout. A tapped market returns its company name, industry id and the value
 * from getCId with RESULT_OK.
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
import com.qualedex.car.contract.SelectMarketContract;
import com.qualedex.car.entity.response.MarketListResponse;
import com.qualedex.car.presenter.SelectMarketPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.adapter.SelectMarketAdapter;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.util.PreferencesUtils;
import com.qualedex.car.util.RecyclerViewUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.qualedex.car.ui.activity
 * @Description: 选择市场界面
 */
public class SelectMarketActivity extends BaseTitleActivity<SelectMarketPresenter>
        implements SelectMarketContract.SelectMarketView, XRecyclerView.LoadingListener, SelectMarketAdapter.ClickListener {
    /**
     * Extra keys shared by startActivityForResult and initData.
     */
    private static final String PROVINCE = "province";
    private static final String CITY = "city";
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    private SelectMarketAdapter adapter;

    private List<MarketListResponse.ListBean> data = new ArrayList<>();
    /**
     * Either value stays null when its extra is absent and is passed to the presenter as it is.
     */
    private String province;
    private String city;

    /**
     * 启动页面
     *
     * @param activity    Activity
     * @param province    省
     * @param city        城市
     * @param requestCode 请求Code
     */
    public static void startActivityForResult(Activity activity, String province, String city, int requestCode) {
        Intent intent = new Intent(activity, SelectMarketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PROVINCE, province);
        bundle.putString(CITY, city);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_market;
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.select_market));
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            province = getIntent().getStringExtra(PROVINCE);
            city = getIntent().getStringExtra(CITY);
        }

        initAdapter();
        listMarket();
    }

    private void initAdapter() {
        adapter = new SelectMarketAdapter();
        adapter.setClickListener(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setAdapter(adapter);
        RecyclerViewUtils.initXrConfig(mXRecyclerView);
        // Load-more is disabled, so onLoadMore stays empty.
        mXRecyclerView.setLoadingMoreEnabled(false);
        mXRecyclerView.setLoadingListener(this);
        // Binds the still-empty list; getMarketListSuccess later refills this same list object.
        adapter.setData(data, true);
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void setPresenter() {
        mPresenter = new SelectMarketPresenter();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        tvEmpty.setVisibility(View.GONE);
        listMarket();
    }

    @Override
    public void onItemClick(MarketListResponse.ListBean marketListResponse) {
        //传递给上一个Activity
        Intent data = new Intent();
        // The caller reads these three extras: "result" holds the company name, and "cheshi" holds
        // the value from getCId.
        data.putExtra("result", marketListResponse.getCompanyName());
        data.putExtra("industryId", marketListResponse.getIndustryId());
        data.putExtra("cheshi", marketListResponse.getCId());
        setResult(RESULT_OK, data);
        finish();
    }


    //获取市场集合的信息-start---------------------------

    @Override
    public void getMarketListSuccess(MarketListResponse response) {
        setNormalLayout();
        // Stops the refresh indicator for both pull and initial loads.
        mXRecyclerView.refreshComplete();

        // The list is cleared rather than reassigned, so the object handed to the adapter in
        // initAdapter is the one refilled here.
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        data.addAll(response.getList());
        //展示数据
        if (adapter == null) {
            initAdapter();
        } else {
            // Only notifies the adapter, unlike the style screen, which calls setData again.
            adapter.notifyDataSetChanged();
        }
        mXRecyclerView.scrollToPosition(0);
        // Only shown here; onRefresh hides it again before the next request.
        if (data.size() < 1) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMarketListFail(String msg) {
        ToastUtil.showToast("获取市场失败!");
        setNetErrorLayout();
        // Ends the refresh indicator on failure as well, so the pull header stops spinning.
        mXRecyclerView.refreshComplete();
    }

    /**
     * 获取市场集合
     */
    private void listMarket() {
        mPresenter.getMarketList(this, PreferencesUtils.get("token", "").toString(), province, city);
    }

    //获取市场集合的信息-end---------------------------

}
