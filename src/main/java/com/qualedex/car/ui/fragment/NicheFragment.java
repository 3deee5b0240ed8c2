/*
 * Lists business opportunities in pages, with sorting and filtering. A sort title view offers four
 * tabs: the first three set the sort column and direction, and the fourth opens FilterActivity for
 * a result. getNicheList builds the request parameters from the current sort and filter fields,
 * leaving out empty values, and passes them to the presenter together with a refresh flag. The
 * presenter reports back through the success, fail, no-data and no-more callbacks. A refresh
 * replaces the list and scrolls to the top, while load-more appends to it.
 */
package com.qualedex.car.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleFragment;
import com.qualedex.car.contract.NicheContract;
import com.qualedex.car.entity.common.RowsEntity;
import com.qualedex.car.entity.response.ShangjiResponse;
import com.qualedex.car.manager.EventDispatchManager;
import com.qualedex.car.presenter.NichePresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.activity.FilterActivity;
import com.qualedex.car.ui.activity.NicheDetailActivity;
import com.qualedex.car.ui.adapter.NicheAdapter;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.ui.widget.SortTitleView;
import com.qualedex.car.ui.widget.listener.SortTitleListener;
import com.qualedex.car.util.RecyclerViewUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NicheFragment extends BaseTitleFragment<NichePresenter> implements NicheContract.NicheView, XRecyclerView.LoadingListener, NicheAdapter.ClickListener, SortTitleListener {
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.sortTitleView)
    SortTitleView mSortTitleView;
    private NicheAdapter mNicheAdapter;
    /**
     * The default sort is create_time in descending order, matching the first tab.
     */
    private String orderByColumn = "create_time";
    private String isAsc = "desc";
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    /**
     * Rows of the most recent page that was received.
     */
    List<RowsEntity> rowsEntities;
    /**
     * Filter values taken from FilterActivity's result; they are null until the first result, and
     * empty or null values are left out of the request.
     */
    private String gender;
    private String age;
    private String model;
    private String brand;
    private String series;
    private String volume;
    private String color;
    private String ageCar;
    private String moneyMin;
    private String moneyMax;

    @Override
    public void setPresenter() {
        mPresenter = new NichePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_niche;
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.title_niche));
    }

    @Override
    public void initData() {
        // Index 3 is the position of the filter tab within the tab array below.
        mSortTitleView.setPosNoSort(3);
        String[] tabs = {"创建时间", "客户等级", "预算", "筛选"};
        mSortTitleView.setTabArray(tabs);
        mSortTitleView.setListener(this);

        mNicheAdapter = new NicheAdapter();
        mNicheAdapter.setClickListener(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mNicheAdapter);
        RecyclerViewUtils.initXrConfig(mXRecyclerView);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLoadingListener(this);
        // Starts the first load through the loading listener, which calls onRefresh.
        mXRecyclerView.refresh();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee runs only between onStart and onStop.
        mSortTitleView.startMarquee();
    }

    @Override
    public void onStop() {
        super.onStop();
        mSortTitleView.stopMarquee();
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void getNicheListSuccess(ShangjiResponse shangjiResponse, boolean refresh) {
        setNormalLayout();
        mSortTitleView.setTitle2("总计 " + shangjiResponse.getTotalCount() + "条");
        // Ends whichever indicator the request belongs to, pull-to-refresh or load-more.
        if (refresh) {
            mXRecyclerView.refreshComplete();
        } else {
            mXRecyclerView.loadMoreComplete();


        }
        rowsEntities = shangjiResponse.getList();
        // The refresh flag passed in decides whether the adapter replaces its rows or appends to
        // them.
        mNicheAdapter.setData(rowsEntities, refresh,0);
        if (refresh) {
            mXRecyclerView.scrollToPosition(0);
        }

    }

    @Override
    public void getNicheListFail(String msg) {
        ToastUtil.showToast(msg);
        setNetErrorLayout();
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void nicheNoData() {
        // Shows the empty label and clears the old rows so that stale results do not stay on
        // screen.
        tvEmpty.setVisibility(View.VISIBLE);
        mNicheAdapter.clearData();
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void nicheNoMore() {
        mXRecyclerView.setNoMore(true);
    }

    @Override
    public void onRefresh() {
        // The empty label is hidden before each refresh, so it only comes back if nicheNoData is
        // called again.
        tvEmpty.setVisibility(View.GONE);
        getNicheList(true);
    }

    @Override
    public void onLoadMore() {
        getNicheList(false);
    }

    private void getNicheList(boolean refresh) {
        HashMap<String, String> params = new HashMap<>();

        // Sort parameters are sent only when both the column and the direction are non-empty; the
        // defaults make this true.
        if (!TextUtils.isEmpty(orderByColumn) && !TextUtils.isEmpty(isAsc)) {

            params.put("orderByColumn", orderByColumn);
            params.put("isAsc", isAsc);
        }
        if (!TextUtils.isEmpty(gender)) {
            params.put("gender", gender);
        }
        if (!TextUtils.isEmpty(age)) {
            params.put("age", age);
        }
        if (!TextUtils.isEmpty(model)) {
            params.put("model", model);
        }
        if (!TextUtils.isEmpty(brand)) {
            params.put("brand", brand);
        }
        if (!TextUtils.isEmpty(series)) {
            params.put("series", series);
        }
        if (!TextUtils.isEmpty(ageCar)) {
            params.put("ageCar", ageCar);
        }
        if (!TextUtils.isEmpty(volume)) {
            params.put("volume", volume);
        }
        if (!TextUtils.isEmpty(color)) {
            params.put("color", color);
        }
        if (!TextUtils.isEmpty(moneyMin)) {
            params.put("moneyMin", moneyMin);
        }
        if (!TextUtils.isEmpty(moneyMax)) {
            params.put("moneyMax", moneyMax);
        }
        // type is always sent as "1".
        params.put("type", "1");

        mPresenter.getNicheList(getActivity(), refresh, params);
    }


    @Override
    public void onEventMain(EventDispatchManager.CarEvent event) {
        if (event.eventType == 1) {
            mXRecyclerView.refresh();
        }
    }

    @Override
    public void onItemClick(RowsEntity rowsEntity) {
        // Marks the row as seen and redraws the whole list before the detail screen opens.
        rowsEntity.setSee(true);
        mNicheAdapter.notifyDataSetChanged();
        NicheDetailActivity.startActivity(getActivity(), rowsEntity.getId(), 0,0);
    }

    @Override
    public void onClickItem(int position, boolean asc, int filerIndex) {
        // Tapping the filter tab opens FilterActivity with request code 11, which onActivityResult
        // checks for.
        if (position == filerIndex) {
            startActivityForResult(new Intent(getContext(), FilterActivity.class), 11);
        } else {
            // Positions 0 to 2 choose the column; any other position keeps the previous column but
            // still applies the new direction. For example, tab 2 tapped in ascending order gives
            // orderByColumn money and isAsc asc, then a refresh.
            switch (position) {
                case 0:
                    orderByColumn = "create_time";
                    break;
                case 1:
                    orderByColumn = "gender";
                    break;
                case 2:
                    orderByColumn = "money";
                    break;
                default:
                    break;
            }

            if (!asc) {
                isAsc = "desc";
                onRefresh();
            } else {
                isAsc = "asc";
                onRefresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 11 is used. Each filter field is overwritten, and an extra
        // that is absent becomes null, which clears that filter.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            gender = data.getStringExtra("gender");
            age = data.getStringExtra("age");
            model = data.getStringExtra("model");
            brand = data.getStringExtra("brand");
            series = data.getStringExtra("series");
            volume = data.getStringExtra("volume");
            color = data.getStringExtra("color");
            ageCar = data.getStringExtra("ageCar");
            moneyMin = data.getStringExtra("moneyMin");
            moneyMax = data.getStringExtra("moneyMax");
            // The list reloads from the first page with the new filters.
            onRefresh();
        }
    }

}
