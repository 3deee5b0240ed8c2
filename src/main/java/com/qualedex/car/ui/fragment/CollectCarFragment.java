/*
 * Shows a paged list of collect-car records under a sort bar of four tabs. The first three tabs
 * set orderByColumn and the direction, and the tab at nowPos opens FilterActivity, whose result
 * fills the filter fields; each change reloads the first page through onRefresh. getNicheList
 * builds a query map from the non-empty sort and filter fields plus type "4" and hands it to the
 * presenter. The success callback shows the total, ends the right indicator and passes rows to the
 * adapter. Event type 1 and the base refresh hook also reload the list.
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
import com.qualedex.car.contract.CollectCarContract;
import com.qualedex.car.entity.common.RowsEntity;
import com.qualedex.car.entity.response.ShangjiResponse;
import com.qualedex.car.manager.EventDispatchManager;
import com.qualedex.car.presenter.CollectCarPresenter;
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

/**
 * @description 我的收车
 */
public class CollectCarFragment extends BaseTitleFragment<CollectCarPresenter> implements
        CollectCarContract.CollectCarView, XRecyclerView.LoadingListener, NicheAdapter.ClickListener, SortTitleListener
{
    @BindView(R.id.sortTitleView)
    SortTitleView mSortTitleView;
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    private NicheAdapter mNicheAdapter;
    /**
     * Holds only the most recent page from getCollectCarSuccess, not every row shown.
     */
    List<RowsEntity> rowsEntities;

    /**
     * Defaults make the first load sort by create_time, descending; the pair is sent only when
     * neither is empty.
     */
    private String orderByColumn = "create_time"; //排序字段
    private String isAsc = "desc"; //排序方式 desc asc
    /**
     * The filter fields start null and are set only from FilterActivity's result; getNicheList
     * leaves out any that are null or empty.
     */
    private String gender;
    private String age ;
    private String model;
    private String brand;
    private String series;
    private String ageCar ;
    private String volume;
    private String color ;
    private String moneyMin;
    private String moneyMax;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_car;
    }


    @Override
    public void setPresenter() {
        mPresenter = new CollectCarPresenter();
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.title_collect_car));
    }

    @Override
    public void initData() {
        // Index 3 is the fourth entry of titles below, the filter tab.
        mSortTitleView.setPosNoSort(3);
        // Tab order matters: onClickItem maps indexes 0, 1 and 2 to create_time, gender and money.
        String titles[] = {"创建时间", "客户等级", "预算", "筛选"};
        mSortTitleView.setTabArray(titles);
        mSortTitleView.setListener(this);

        mNicheAdapter = new NicheAdapter();
        mNicheAdapter.setClickListener(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mNicheAdapter);
        RecyclerViewUtils.initXrConfig(mXRecyclerView);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLoadingListener(this);
        // The listener is set first so that this refresh reaches onRefresh and requests the first
        // page.
        mXRecyclerView.refresh();
    }

    @Override
    public void refresh() {
        this.onRefresh();
    }

    @Override
    public void getCollectCarSuccess(ShangjiResponse data, boolean isRefresh) {
        setNormalLayout();
        // Updated on every page, including load-more; a total count of 25 shows as "总计 25 条".
        mSortTitleView.setTitle2("总计 " + data.getTotalCount() + " 条");
        if (isRefresh) {
            mXRecyclerView.refreshComplete();
        } else {
            mXRecyclerView.loadMoreComplete();
        }

        rowsEntities = data.getList();
        // isRefresh is forwarded so the adapter can tell a first page from a later one; 1 is
        // passed on every call.
        mNicheAdapter.setData(rowsEntities, isRefresh, 1);
        if (isRefresh) {
            mXRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void getCollectCarFail(String error) {
        ToastUtil.showToast(error);
        setNetErrorLayout();
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void nicheNoData() {
        tvEmpty.setVisibility(View.VISIBLE);
        // Old rows are cleared as well, so a query that matches nothing leaves no stale rows under
        // the empty text.
        mNicheAdapter.clearData();
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void nicheNoMore() {
        mXRecyclerView.setNoMore(true);
    }

    @Override
    public void onRefresh() {
        tvEmpty.setVisibility(View.GONE);
        getNicheList(true);
    }

    @Override
    public void onLoadMore() {
        getNicheList(false);
    }

    /**
     * 获取列表数据
     *
     * @param isRefresh 是否为刷新
     */
    private void getNicheList(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        // The sort column and direction are sent together or not at all.
        if (!TextUtils.isEmpty(orderByColumn) && !TextUtils.isEmpty(isAsc)) {
            map.put("orderByColumn", orderByColumn);
            map.put("isAsc", isAsc);
        }
        if (!TextUtils.isEmpty(gender)) {
            map.put("gender", gender);
        }
        if (!TextUtils.isEmpty(age)) {
            map.put("age", age);
        }
        if (!TextUtils.isEmpty(model)) {
            map.put("model", model);
        }
        if (!TextUtils.isEmpty(brand)) {
            map.put("brand", brand);
        }
        if (!TextUtils.isEmpty(series)) {
            map.put("series", series);
        }
        if (!TextUtils.isEmpty(ageCar)) {
            map.put("ageCar", ageCar);
        }
        if (!TextUtils.isEmpty(volume)) {
            map.put("volume", volume);
        }
        if (!TextUtils.isEmpty(color)) {
            map.put("color", color);
        }
        if (!TextUtils.isEmpty(moneyMin)) {
            map.put("moneyMin", moneyMin);
        }
        if (!TextUtils.isEmpty(moneyMax)) {
            map.put("moneyMax", moneyMax);
        }
        // type "4" is added to every request after the optional filters.
        map.put("type", "4");
        mPresenter.getCollectCarList(getActivity(), isRefresh, map);
    }


    @Override
    public void onEventMain(EventDispatchManager.CarEvent event) {
        // Only event type 1 reloads the list; any other event type is ignored here.
        if (event.eventType == 1) {
            mXRecyclerView.refresh();
        }
    }

    @Override
    public void onItemClick(RowsEntity rowsBean) {
        // The row is marked seen and the list redrawn before NicheDetailActivity opens, so the
        // change already shows when the user returns.
        rowsBean.setSee(true);
        mNicheAdapter.notifyDataSetChanged();
        NicheDetailActivity.startActivity(getActivity(), rowsBean.getId(), 0,1);
    }

    @Override
    public void onClickItem(int position, boolean isAsc, int nowPos) {
        // Tapping the tab at nowPos opens the filter screen with request code 11, the code
        // onActivityResult checks; any other tab changes the sort and reloads.
        if (position == nowPos) {
            startActivityForResult(new Intent(getContext(), FilterActivity.class), 11);
        } else {
            // A position outside 0 to 2 keeps the old orderByColumn but still applies the new
            // direction and reloads.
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
            }
            // The parameter isAsc shadows the field, hence this.isAsc: false stores "desc" and
            // true stores "asc".
            if (!isAsc) {
                this.isAsc = "desc";
                onRefresh();
            } else {
                this.isAsc = "asc";
                onRefresh();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves the current filters and list as they are.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // Every filter is overwritten, so a key missing from data resets that filter to null
            // and drops it from the next query.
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
            // Reloads from the first page with the new filters and the current sort.
            onRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sort bar's marquee runs only between onStart and onStop.
        mSortTitleView.startMarquee();
    }

    @Override
    public void onStop() {
        super.onStop();
        mSortTitleView.stopMarquee();
    }
}
