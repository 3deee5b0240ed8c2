/*
 * Shows a paged customer list in a pull-to-refresh XRecyclerView, sorted by the header tabs and
 * narrowed by filters that FilterActivity returns. Every first-page or next-page load goes through
 * getNicheList, which turns the sort and filter fields into a query map for CustomerPresenter. The
 * presenter answers through the CustomerView callbacks, which close the matching loading state,
 * fill NicheAdapter and write the total into the header. The sort and filter fields persist
 * between requests, so later pages reuse the query of the first.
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
import com.qualedex.car.contract.CustomerContract;
import com.qualedex.car.entity.common.RowsEntity;
import com.qualedex.car.entity.response.CustomerResponse;
import com.qualedex.car.manager.EventDispatchManager;
import com.qualedex.car.presenter.CustomerPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.activity.FilterActivity;
import com.qualedex.car.ui.activity.NicheDetailActivity;
import com.qualedex.car.ui.adapter.NicheAdapter;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.ui.widget.SortTitleView;
import com.qualedex.car.ui.widget.listener.SortTitleListener;
import com.qualedex.car.util.RecyclerViewUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's view, the list's loading listener, the sort header's listener and the
 * adapter's click listener; initData wires the last three.
 */
public class CustomerFragment extends BaseTitleFragment<CustomerPresenter> implements CustomerContract.CustomerView,
        XRecyclerView.LoadingListener, SortTitleListener, NicheAdapter.ClickListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    private NicheAdapter mNicheAdapter;
    @BindView(R.id.sortTitleView)
    SortTitleView mSortTitleView;
    //所有可用参数条件
    private String orderByColumn = "create_time";
    /**
     * Sent as "isAsc" together with orderByColumn; onClickItem switches it between "desc" and
     * "asc".
     */
    private String isAsc = "desc";
    /**
     * This field and the filter fields below it start null and are set only in onActivityResult; a
     * null or empty one is left out of the query.
     */
    private String gender;
    private String age;
    private String model;
    private String brand;
    private String series;
    private String ageCar;
    private String volume;
    private String color;
    private String moneyMin;
    private String moneyMax;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    @Override
    public void setPresenter() {
        mPresenter = new CustomerPresenter();
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.title_customer));
    }


    //////////////////////////////////////////  ui 逻辑 ////////////////////////////////////////////
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer;
    }

    @Override
    public void initData() {
        // Marks position 3, the last of the four titles set below, with setPosNoSort; onClickItem
        // handles the filter index apart from the sort tabs.
        mSortTitleView.setPosNoSort(3);
        String []titles = {"创建时间","客户等级","交易类型","筛选"};
        mSortTitleView.setTabArray(titles);
        mSortTitleView.setListener(this);

        List<Integer> list = new ArrayList<>();
        for(int i=0;i<30;i++){
            list.add(i);
        }

        mNicheAdapter = new NicheAdapter();
        mNicheAdapter.setClickListener(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mNicheAdapter);

        RecyclerViewUtils.initXrConfig(mXRecyclerView);

        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLoadingListener(this);

        // Starts the first load: the listener set just above routes it to onRefresh, so page one
        // is requested in the default create_time, desc order.
        mXRecyclerView.refresh();
    }

    @Override
    public void refresh() {
        // Delegates to onRefresh so an outside refresh also hides the empty text and reloads from
        // page one.
        this.onRefresh();
    }

    @Override
    public void getCustomerListSuccess(CustomerResponse response, boolean refresh) {
        // Restores the normal layout in case an earlier failure switched to the network-error
        // layout.
        setNormalLayout();
        // The total is wrapped in percent signs inside the header text; for example, 12 gives "您有
        // %12% 位客户".
        mSortTitleView.setTitle("您有 %" + response.getDataX().getTotalCount() + "%"+ " 位客户");

        // The refresh flag of the request picks which indicator to close: pull-to-refresh or
        // load-more.
        if(refresh){
            mXRecyclerView.refreshComplete();
        }else{
            mXRecyclerView.loadMoreComplete();
        }

        mNicheAdapter.setData(response.getDataX().getList(),refresh,0);

        // After a first-page load the list jumps back to the top so the new rows are visible.
        if(refresh){
            mXRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void getCustomerListFail(String errMsg) {
        // Shows the message and the network-error layout, then ends the pull-to-refresh indicator.
        ToastUtil.showToast(errMsg);
        setNetErrorLayout();
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void nicheNoData() {
        //无数据
        tvEmpty.setVisibility(View.VISIBLE);
        // Drops rows left from an earlier query so only the empty text shows, then ends the
        // refresh.
        mNicheAdapter.clearData();
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void nicheNoMore() {
        // Tells the list there are no further pages, so scrolling to the end no longer asks for
        // more.
        mXRecyclerView.setNoMore(true);
    }

    @Override
    public void onEventMain(EventDispatchManager.CarEvent event) {
        //事件监听
        if(event.eventType == 5){
            // Only event type 5 reloads the list; other event types are ignored.
            mXRecyclerView.refresh();
        }
    }

    ///////////////////////////////////////////////////////////
    @Override
    public void onRefresh() {
        // Hides the empty text before each first-page request; nicheNoData shows it again if that
        // request comes back empty.
        tvEmpty.setVisibility(View.GONE);
        getNicheList(true);
    }

    @Override
    public void onLoadMore() {
        getNicheList(false);
    }

    /**
     * Adds only non-empty values, and adds the sort keys only as a pair. For example, with gender
     * "1" and every other filter null, the map holds orderByColumn=create_time, isAsc=desc and
     * gender=1.
     */
    private void getNicheList(boolean refresh){
        HashMap<String,String> map = new HashMap<>();
        if(!TextUtils.isEmpty(orderByColumn)&&!TextUtils.isEmpty(isAsc)){
            map.put("orderByColumn",orderByColumn);
            map.put("isAsc",isAsc);
        }
        if(!TextUtils.isEmpty(gender)){
            map.put("gender",gender);
        }
        if(!TextUtils.isEmpty(age)){
            map.put("age",age);
        }
        if(!TextUtils.isEmpty(model)){
            map.put("model",model);
        }
        if(!TextUtils.isEmpty(brand)){
            map.put("brand",brand);
        }
        if(!TextUtils.isEmpty(series)){
            map.put("series",series);
        }
        if (!TextUtils.isEmpty(ageCar)){
            map.put("ageCar",ageCar);
        }
        if(!TextUtils.isEmpty(volume)){
            map.put("volume",volume);
        }
        if(!TextUtils.isEmpty(color)){
            map.put("color",color);
        }
        if(!TextUtils.isEmpty(moneyMin)){
            map.put("moneyMin",moneyMin);
        }
        if(!TextUtils.isEmpty(moneyMax)){
            map.put("moneyMax",moneyMax);
        }
        // The refresh flag tells the presenter whether this is page one or the next page; the
        // answer returns through the CustomerView callbacks.
        mPresenter.getCustomerList(getActivity(),refresh,map);
    }

    @Override
    public void onItemClick(RowsEntity r) {
        NicheDetailActivity.startActivity(getActivity(),r.getId(),1,0);
    }

    @Override
    public void onClickItem(int index, boolean toAsc, int filterIndex) {
        // The filter tab opens FilterActivity with request code 11, which onActivityResult checks
        // for; the sort order is left unchanged.
        if(index == filterIndex){
            FilterActivity.startActivity(this,11);
        }else{
            // Tabs 0 to 2 choose the sort column; any other index has no case, so the previous
            // column stays while the direction still updates.
            switch(index){
                case 0:
                    orderByColumn = "create_time";
                    break;
                case 1:
                    orderByColumn = "gender";
                    break;
                case 2:
                    orderByColumn = "type";
                    break;
            }
            // The tab's direction flag becomes "asc" or "desc", and the list reloads from page one
            // in either case.
            if(!toAsc){
                isAsc = "desc";
                this.onRefresh();
            }else{
                isAsc = "asc";
                this.onRefresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 11 applies filters; a cancelled screen keeps the old
        // ones.
        if(requestCode == 11&&resultCode== Activity.RESULT_OK){
            // Every filter is overwritten, so one missing from the result intent becomes null
            // through getStringExtra and drops out of the next query.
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
            // Reloads from page one with the new filters.
            this.onRefresh();
        }
    }

}
