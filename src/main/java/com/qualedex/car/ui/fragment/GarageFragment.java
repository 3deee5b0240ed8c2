/*
 * Shows the user's car stock as a paged list sorted by the header tabs, with an add button in the
 * title bar. Refresh and load-more both call GaragePresenter with the current sort column and
 * direction. Its GarageContract.View callbacks close the loading state, fill GarageAdapter and
 * write the stock total into the header. The header's marquee runs only between onStart and
 * onStop.
 */
package com.qualedex.car.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleFragment;
import com.qualedex.car.contract.GarageContract;
import com.qualedex.car.entity.common.GarageRowsEntity;
import com.qualedex.car.entity.response.GarageListResponse;
import com.qualedex.car.manager.EventDispatchManager;
import com.qualedex.car.presenter.GaragePresenter;
import com.qualedex.car.tool.util.MyLog;
import com.qualedex.car.tool.util.MyOnClickListener;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.activity.AddCarActivity2;
import com.qualedex.car.ui.activity.MatchingActivity;
import com.qualedex.car.ui.adapter.GarageAdapter;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.ui.widget.SortTitleView;
import com.qualedex.car.ui.widget.listener.SortTitleListener;
import com.qualedex.car.util.RecyclerViewUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Serves as the presenter's view, the list's loading listener, the sort header's listener and the
 * adapter's click listener.
 */
public class GarageFragment extends BaseTitleFragment<GaragePresenter>
        implements GarageContract.View, XRecyclerView.LoadingListener, SortTitleListener, GarageAdapter.ClickListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    private GarageAdapter mGarageAdapter;
    @BindView(R.id.sortTitleView)
    SortTitleView mSortTitleView;
    //所有可用参数条件
    private String orderByColumn = "create_time";
    /**
     * Sent with orderByColumn on every request; onClickItem sets both of them.
     */
    private String isAsc = "desc";
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;


    @Override
    public void setPresenter() {
        mPresenter = new GaragePresenter();
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        // The add button is created on the first call and handed to every new title bar, as the
        // tab's view is rebuilt each time the tab is shown again.
        if(imageView==null) {
            imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.ic_bar_add);
            imageView.setOnClickListener(new MyOnClickListener() {
                @Override
                protected void onMyClick(View v) {
                    AddCarActivity2.startActivity(getActivity(),"");
                }
            });
        }
        // The cached button is the only view placed on the right side of the title bar.
        return buildDefaultConfig(getString(R.string.title_garage)).setRightView(new View[]{imageView});
    }


    //////////////////////////////////////////  ui 逻辑 ////////////////////////////////////////////
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_garage;
    }

    /**
     * 需要刷新数据时，可调用此方法
     */
    @Override
    public void refresh() {
        this.onRefresh();
    }



    @Override
    public void initData() {
        MyLog.e("init==========");
        // Tab positions 0 to 3 map to sort columns in onClickItem; no tab here is given
        // setPosNoSort.
        String []titles = {"品牌","车型","价格","上传日期"};
        mSortTitleView.setTabArray(titles);
        mSortTitleView.setListener(this);

        mGarageAdapter = new GarageAdapter();
        mGarageAdapter.setListener(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mGarageAdapter);

        RecyclerViewUtils.initXrConfig(mXRecyclerView);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLoadingListener(this);

        // The first load goes through onRefresh with the default create_time, desc order.
        mXRecyclerView.refresh();
    }

    @Override
    public void onEventMain(EventDispatchManager.CarEvent event) {
        if(event.eventType == 4){
            // Only event type 4 reloads the stock list.
            mXRecyclerView.refresh();
        }
    }

    @Override
    public void getGarageListSuccess(GarageListResponse response,boolean refresh) {
        // Restores the normal layout in case an earlier failure showed the network-error layout.
        setNormalLayout();
        // The total is wrapped in percent signs; for example, 8 gives "您的库存 %8% 台".
        mSortTitleView.setTitle("您的库存 %" + response.getTotal() + "% " + "台");

        // Closes whichever indicator the request started: pull-to-refresh or load-more.
        if(refresh){
            mXRecyclerView.refreshComplete();
        }else{
            mXRecyclerView.loadMoreComplete();
        }
        mGarageAdapter.setData(response.getRows(),refresh);

        if(refresh){
            // After a first-page load the list returns to the top.
            mXRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void getGarageListFail(String errMsg) {
        ToastUtil.showToast(errMsg);
        // Shows the network-error layout and ends the pull-to-refresh indicator.
        setNetErrorLayout();
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void garageNoData() {
        //无数据
        tvEmpty.setVisibility(View.VISIBLE);
        // Removes rows from an earlier load so only the empty text shows.
        mGarageAdapter.clearData();
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void garageNoMore() {
        // Stops further load-more requests once the presenter reports the last page.
        mXRecyclerView.setNoMore(true);
    }


    private void getGarageList(boolean refresh){
        // Sends only the sort column and direction, on every request; this list takes no filters.
        mPresenter.getGarageList(getActivity(),refresh,orderByColumn,isAsc);
    }


    @Override
    public void onRefresh() {
        // Hides the empty text before each first-page request; garageNoData shows it again if
        // nothing comes back.
        tvEmpty.setVisibility(View.GONE);
        getGarageList(true);
    }

    @Override
    public void onLoadMore() {
        getGarageList(false);
    }

    @Override
    public void onClickItem(int position,boolean asc,int filterPos) {
        // A tap on the position equal to filterPos is ignored: nothing is re-sorted or reloaded.
        if(position != filterPos) {
            switch (position) {
                case 0:
                    orderByColumn = "vendor";
                    break;
                case 1:
                    orderByColumn = "brand";
                    break;
                case 2:
                    orderByColumn = "price";
                    break;
                case 3:
                    orderByColumn = "create_time";
                    break;
                // Any position outside 0 to 3 falls back to the same column as tab 3.
                default:
                    orderByColumn = "create_time";//默认上传时间
                    break;
            }
            // Sets the direction from the tab's flag and reloads from page one either way.
            if (!asc) {
                isAsc = "desc";
                this.onRefresh();
            } else {
                isAsc = "asc";
                this.onRefresh();
            }
        }
    }

    @Override
    public void onItemClick(GarageRowsEntity r){
        // Passes the row id to MatchingActivity as a string.
        MatchingActivity.startActivity(getActivity(),""+r.getId());
    }

    ////////////////////////////////  app 开启滚动  /////////////////////////////////////
    ImageView imageView;

    @Override
    public void onStart() {
        super.onStart();
        // Starts the header marquee while the fragment is visible; onStop stops it again.
        mSortTitleView.startMarquee();
    }

    @Override
    public void onStop() {
        super.onStop();
        mSortTitleView.stopMarquee();
    }

}
