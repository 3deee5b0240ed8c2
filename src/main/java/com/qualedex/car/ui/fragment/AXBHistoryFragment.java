/*
 * Shows a paged list of contact history rows for call type "0" in an XRecyclerView. initData wires
 * the adapter, the layout manager and this fragment as loading listener, then starts a refresh.
 * onRefresh and onLoadMore both request data through getNicheList, with a flag saying whether it
 * is the first page. The view callbacks end the matching pull-to-refresh or load-more indicator,
 * pass the rows and the flag on to the adapter, and show the empty text or the error layout.
 */
package com.qualedex.car.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseFragment;
import com.qualedex.car.contract.AXBHistoryContract;
import com.qualedex.car.entity.response.ContactHistoryResponse;
import com.qualedex.car.presenter.AXBHistoryPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.adapter.ContactHistoryAdapter;
import com.qualedex.car.util.RecyclerViewUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AXBHistoryFragment extends BaseFragment<AXBHistoryPresenter> implements AXBHistoryContract.AXBHistoryView,
        XRecyclerView.LoadingListener, ContactHistoryAdapter.ClickListener {
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    private ContactHistoryAdapter historyAdapter;
    /**
     * Sent with every request from getNicheList; this fragment always asks for "0".
     */
    private String callType = "0";//呼叫类型【0 AXB/1 AX】

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promotionr;
    }

    @Override
    public void initData() {
        historyAdapter = new ContactHistoryAdapter();
        historyAdapter.setClickListener(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(historyAdapter);
        RecyclerViewUtils.initXrConfig(mXRecyclerView);
        mXRecyclerView.setLoadingMoreEnabled(true);
        // The listener has to be set before refresh() so that the refresh started here reaches
        // onRefresh and issues the first request.
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.refresh();
    }

    @Override
    public void refresh() {
        // Calls onRefresh directly rather than going through the XRecyclerView; it still hides the
        // empty text and reloads the first page.
        this.onRefresh();
    }

    @Override
    public void setPresenter() {
        mPresenter = new AXBHistoryPresenter();
    }

    @Override
    public void getAXBHistorySuccess(ContactHistoryResponse data, boolean isRefresh) {
        setNormalLayout();
        // Only the indicator that started is ended: a first page ends the pull-down header, a
        // later page ends the load-more footer.
        if (isRefresh) {
            mXRecyclerView.refreshComplete();
        } else {
            mXRecyclerView.loadMoreComplete();
        }
        historyAdapter.setData(data.getRows(), isRefresh);
        // Scrolling to the top only after a first page keeps the reader's place when a later page
        // is added by load-more.
        if (isRefresh) {
            mXRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void getAXBHistoryFail(String error) {
        ToastUtil.showToast(error);
        setNetErrorLayout();
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void nicheNoData() {
        // The empty text stays visible until the next onRefresh hides it again.
        tvEmpty.setVisibility(View.VISIBLE);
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
        // Every load, first or later page, goes through here with the fixed callType, so changing
        // callType changes every request this fragment makes.
        mPresenter.getAXBHistory(getActivity(), isRefresh, callType);
    }

    @Override
    public void onItemClick(ContactHistoryResponse.RowsBean rowsBean) {

    }
}
