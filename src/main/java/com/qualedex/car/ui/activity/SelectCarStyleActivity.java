/*
 * Lists the car styles for a series name that the caller passes under "cx_name". initData reads
 * the name, sets up the XRecyclerView and requests the list. Pull-to-refresh, refresh() and the
 * initial load all call listCarStyle. On success the list contents are replaced in place and
 * rebound, the view scrolls to the top and the empty text appears when there are no styles. On
 * failure the screen shows a toast and the error layout. A tapped style returns eight of its
 * attributes as extras with RESULT_OK.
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
import com.qualedex.car.contract.SelectCarStyleContract;
import com.qualedex.car.entity.response.CarStyleListResponse;
import com.qualedex.car.presenter.SelectCarStylePresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.adapter.SelectCarStyleAdapter;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.util.PreferencesUtils;
import com.qualedex.car.util.RecyclerViewUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.qualedex.car.ui.activity
 * @Description: 选择车型界面
 */
public class SelectCarStyleActivity extends BaseTitleActivity<SelectCarStylePresenter>
        implements SelectCarStyleContract.SelectCarStyleView, XRecyclerView.LoadingListener, SelectCarStyleAdapter.ClickListener {
    /**
     * Extra key shared by startActivityForResult and initData.
     */
    private static final String CX_NAME = "cx_name";
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    private SelectCarStyleAdapter adapter;

    private List<CarStyleListResponse> data = new ArrayList<>();
    /**
     * Stays null when the extra is absent and is passed to the presenter as it is.
     */
    private String cxName;//车系

    /**
     * 启动页面
     *
     * @param activity    Activity
     * @param cxName      车系
     * @param requestCode 请求Code
     */
    public static void startActivityForResult(Activity activity, String cxName, int requestCode) {
        Intent intent = new Intent(activity, SelectCarStyleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(CX_NAME, cxName);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_car_style;
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.select_car_style));
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            cxName = getIntent().getStringExtra(CX_NAME);
        }

        initAdapter();
        listCarStyle();
    }

    private void initAdapter() {
        adapter = new SelectCarStyleAdapter();
        adapter.setClickListener(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setAdapter(adapter);
        RecyclerViewUtils.initXrConfig(mXRecyclerView);
        // Load-more is disabled, so onLoadMore is never needed and stays empty.
        mXRecyclerView.setLoadingMoreEnabled(false);
        mXRecyclerView.setLoadingListener(this);
        // Binds the list while it is still empty; later loads refill this same list object.
        adapter.setData(data, true);
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void setPresenter() {
        mPresenter = new SelectCarStylePresenter();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        tvEmpty.setVisibility(View.GONE);
        listCarStyle();
    }

    @Override
    public void onItemClick(CarStyleListResponse carStyleListResponse) {
        //传递给上一个Activity
        Intent data = new Intent();
        // The caller reads these extra keys; the values are copied straight from the tapped
        // response.
        data.putExtra("carType", carStyleListResponse.getCarType());
        data.putExtra("seatNum", carStyleListResponse.getSeatNum());
        data.putExtra("discharge", carStyleListResponse.getDischarge());
        data.putExtra("fuelType", carStyleListResponse.getFuelType());
        data.putExtra("pailiang", carStyleListResponse.getPailiang());
        data.putExtra("biansuqi", carStyleListResponse.getBiansuqi());
        data.putExtra("qudongfangshi", carStyleListResponse.getQudongfangshi());
        data.putExtra("country", carStyleListResponse.getCountry());
        setResult(RESULT_OK, data);
        finish();
    }


    //获取车型集合的信息-start---------------------------

    @Override
    public void getCarStyleListSuccess(List<CarStyleListResponse> response) {
        setNormalLayout();
        // Stops the refresh indicator whether this load came from a pull or from initData.
        mXRecyclerView.refreshComplete();

        // The list is cleared rather than replaced, so the adapter keeps the same list object it
        // was given.
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        data.addAll(response);
        //展示数据
        if (adapter == null) {
            initAdapter();
        } else {
            adapter.setData(data, true);
        }
        // Returns to the first row so that a refreshed list does not open part-way down.
        mXRecyclerView.scrollToPosition(0);
        if (data.size() < 1) {
            // Only shown here; onRefresh hides it again before the next request.
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCarStyleListFail(String msg) {
        ToastUtil.showToast("获取款式失败!");
        setNetErrorLayout();
        // Ends the refresh indicator on failure too, so the pull header does not keep spinning.
        mXRecyclerView.refreshComplete();
    }

    /**
     * 获取车型集合
     */
    private void listCarStyle() {
        // Sends the saved token, or an empty string, together with the series name.
        mPresenter.getCarStyleList(this, PreferencesUtils.get("token", "").toString(), cxName);
    }

    //获取车型集合的信息-end---------------------------

}
