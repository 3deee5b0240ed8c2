/*
 * Shows a paged list of the user's customers, with sort tabs and a separate filter screen.
 * initData sets up the sort title view, the adapter and the XRecyclerView, then starts the first
 * load. Pull-to-refresh and load-more both go through getNicheList, which builds a query map from
 * the current sort column, direction and filter fields and passes it to the presenter. The
 * presenter reports back through the success, fail, no-data and no-more callbacks. A sort tab
 * changes the sort state and reloads; the filter tab opens FilterActivity, whose result replaces
 * every filter field and reloads.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.CustomerContract;
import com.qualedex.car.entity.common.RowsEntity;
import com.qualedex.car.entity.response.CustomerResponse;
import com.qualedex.car.presenter.CustomerPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.adapter.NicheAdapter;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.ui.widget.SortTitleView;
import com.qualedex.car.ui.widget.listener.SortTitleListener;
import com.qualedex.car.util.RecyclerViewUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;

/**
 * @description: 我的客户
 */


public class MyCustomerActivity extends BaseTitleActivity<CustomerPresenter> implements
        CustomerContract.CustomerView, XRecyclerView.LoadingListener, SortTitleListener, NicheAdapter.ClickListener {

    /**
     * These views are assigned by MyCustomerActivity_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.sortTitleView)
    SortTitleView mSortTitleView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    private NicheAdapter mNicheAdapter;

    //默认按时间descending
    private String orderByColumn = "create_time";
    /**
     * Holds "desc" or "asc". It is sent together with orderByColumn only when both are non-empty.
     */
    private String isAsc = "desc";

    /**
     * The filter fields stay null until FilterActivity returns a result. A null or empty value
     * leaves its key out of the query.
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


    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity, MyCustomerActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.title_customer));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_customer;
    }

    @Override
    public void setPresenter() {
        mPresenter = new CustomerPresenter();
    }

    @Override
    public void initData() {
        // Index 3, the "筛选" tab, is marked as having no sort direction. onClickItem compares the
        // tapped position with this index to open the filter screen.
        mSortTitleView.setPosNoSort(3);
        String [] sortTitles = {"创建时间","客户等级","交易类型","筛选"};
        mSortTitleView.setTabArray(sortTitles);
        mSortTitleView.setListener(this);

        mNicheAdapter =new NicheAdapter();
        mNicheAdapter.setClickListener(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setAdapter(mNicheAdapter);
        RecyclerViewUtils.initXrConfig(mXRecyclerView);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLoadingListener(this);
        // Starts the first load through the loading listener set just above, so the listener must
        // be set before this call.
        mXRecyclerView.refresh();
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void getCustomerListSuccess(CustomerResponse data, boolean refresh) {
        setNormalLayout();
        // The header shows the server's total count, not the size of the loaded list; a total of
        // 12 gives "您有 %12% 位客户".
        mSortTitleView.setTitle("您有 %" + data.getDataX().getTotalCount() + "% 位客户");
        // Ends whichever indicator matches the kind of request that just finished.
        if (refresh) {
            mXRecyclerView.refreshComplete();
        } else {
            mXRecyclerView.loadMoreComplete();
        }
        mNicheAdapter.setData(data.getDataX().getList(), refresh, 0);
        if (refresh) {
            // After a refresh the list jumps back to the top so the new first page is in view.
            mXRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void getCustomerListFail(String message) {
        ToastUtil.showToast(message);
        setNetErrorLayout();
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void nicheNoData() {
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
        // Hides the empty label at the start of each refresh; nicheNoData shows it again if the
        // result is still empty.
        tvEmpty.setVisibility(View.GONE);
        getNicheList(true);
    }

    @Override
    public void onLoadMore() {
        getNicheList(false);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so only set values are sent. With the
     * defaults and no filter, the map is {orderByColumn=create_time, isAsc=desc}.
     */
    private void getNicheList(boolean refresh){

        HashMap<String,String> map = new HashMap<>();

        if (!TextUtils.isEmpty(orderByColumn) && !TextUtils.isEmpty(isAsc)){
            map.put("orderByColumn",orderByColumn);
            map.put("isAsc",isAsc);
        }

        if (!TextUtils.isEmpty(gender)){
            map.put("gender",gender);
        }

        if (!TextUtils.isEmpty(age)){
            map.put("age",age);
        }

        if (!TextUtils.isEmpty(model)){
            map.put("model",model);
        }

        if (!TextUtils.isEmpty(brand)){
            map.put("brand",brand);
        }

        if (!TextUtils.isEmpty(series)){
            map.put("series",series);
        }

        if (!TextUtils.isEmpty(ageCar)){
            map.put("ageCar",ageCar);
        }

        if (!TextUtils.isEmpty(volume)){
            map.put("volume",volume);
        }

        if (!TextUtils.isEmpty(color)){
            map.put("color",color);
        }

        if (!TextUtils.isEmpty(moneyMin)){
            map.put("moneyMin",moneyMin);
        }

        if (!TextUtils.isEmpty(moneyMax)){
            map.put("moneyMax",moneyMax);
        }
        // Results come back asynchronously through the CustomerView callbacks above, with the same
        // refresh flag.
        mPresenter.getCustomerList(this, refresh,map);
    }

    @Override
    public void onItemClick(RowsEntity entity) {
        NicheDetailActivity.startActivity(this,entity.getId(),1,1);
    }

    @Override
    public void onClickItem(int pos, boolean ascending, int posNoSort) {

        // Request code 11 must match the check in onActivityResult.
        if (pos == posNoSort) {//筛选
            FilterActivity.startActivityForResult(this, 11);
        } else {
            // A position outside 0 to 2 leaves the previous column in place but still applies the
            // direction and reloads.
            switch (pos) {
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
            // Both branches reload from the first page, so a new sort never mixes with rows loaded
            // under the old one.
            if(!ascending){
                isAsc = "desc";
                onRefresh();
            }else {
                isAsc = "asc";
                onRefresh();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the screen is cancelled, the old filters are kept. On RESULT_OK all ten fields are
        // overwritten, and a missing extra becomes null, which drops that key from the next query.
        if (requestCode == 11){
            if (resultCode == RESULT_OK){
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
                onRefresh();
            }
        }
    }
}
