/*
 * Shows a paged list of followed business opportunities. initData sets up the adapter, the layout
 * manager and the loading listener, then triggers the first load. Refresh and load-more both ask
 * the presenter for the follow list with only a refresh flag. The View callbacks then fill or
 * append rows, show the empty label or end paging. Tapping a row opens NicheDetailActivity for
 * that row's id.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.MyFollowContract;
import com.qualedex.car.entity.common.RowsEntity;
import com.qualedex.car.entity.response.NicheListResponse;
import com.qualedex.car.presenter.MyFollowPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.adapter.MyFollowAdapter;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.util.RecyclerViewUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * @description: 我的关注
 */


public class MyFollowActivity extends BaseTitleActivity<MyFollowPresenter> implements MyFollowContract.View,XRecyclerView.LoadingListener,MyFollowAdapter.ClickListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    /**
     * Created in initData. It receives this activity as its click listener.
     */
    private MyFollowAdapter adapter;
    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity, MyFollowActivity.class);
        activity.startActivity(intent);

    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig("关注商机");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfollow;
    }

    @Override
    public void initData() {
        adapter = new MyFollowAdapter();
        adapter.setClickListener(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setAdapter(adapter);
        RecyclerViewUtils.initXrConfig(mXRecyclerView);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLoadingListener(this);
        // Starts the first load through the listener set on the previous line.
        mXRecyclerView.refresh();
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void getFollowListSuccess(NicheListResponse data, boolean refresh) {
        setNormalLayout();
        // Completes the indicator that matches the finished request.
        if (refresh) {
            mXRecyclerView.refreshComplete();
        } else {
            mXRecyclerView.loadMoreComplete();
        }
        // The refresh flag tells the adapter whether this is the first page or a later one.
        adapter.setData(data.getRows(), refresh);
        if (refresh) {
            // Returns to the top after a refresh so the first page is visible.
            mXRecyclerView.scrollToPosition(0);
        }
    }


    @Override
    public void getFollowListFail(String message) {
        ToastUtil.showToast(message);
        setNetErrorLayout();
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void FollowNoData() {
        // Only the label is shown and the refresh ended; rows already in the adapter are left as
        // they are.
        tvEmpty.setVisibility(View.VISIBLE);
        mXRecyclerView.refreshComplete();
    }


    @Override
    public void FollowNoMore() {
        mXRecyclerView.setNoMore(true);
    }

    @Override
    public void setPresenter() {
        mPresenter = new MyFollowPresenter();
    }


    @Override
    public void onItemClick(RowsEntity rowsEntity) {
        // Passes the row id plus two fixed arguments of 0 to the detail screen.
        NicheDetailActivity.startActivity(this,rowsEntity.getId(),0,0);
    }
    @Override
    public void onRefresh() {

        // Hides the empty label before each refresh; FollowNoData shows it again if the list is
        // still empty.
        tvEmpty.setVisibility(View.GONE);
        getFollowList(true);
    }

    @Override
    public void onLoadMore() {
        getFollowList(false);
    }
    private void getFollowList(boolean refresh){
        // No query parameters are sent, only whether this is a refresh or a next-page request.
        mPresenter.getFollowList(this, refresh);
    }


}
