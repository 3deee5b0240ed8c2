/*
 * Shows a paged list of contact history rows for call type "1", the same way as the call type "0"
 * history screen. initData sets up the adapter, layout manager and loading listener on the
 * XRecyclerView and then starts a refresh. Both onRefresh and onLoadMore send getNicheList's
 * request to the presenter with a first-page flag. The success, failure, no-data and no-more
 * callbacks end the right indicator, hand rows to the adapter, or switch to the empty text or the
 * error layout.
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

/**
 * 描述：拨打记录
 */
public class AXHistoryFragment extends BaseFragment<AXBHistoryPresenter> implements AXBHistoryContract.AXBHistoryView,
        XRecyclerView.LoadingListener, ContactHistoryAdapter.ClickListener {
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    private ContactHistoryAdapter historyAdapter;
    /**
     * Fixed for this fragment and sent with every history request.
     */
    private String callType = "1";//呼叫类型【0 AXB/1 AX】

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
        // Setting the listener before refresh() is what lets the first refresh reach onRefresh and
        // load the first page.
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.refresh();
    }

    @Override
    public void refresh() {
        // Bypasses the XRecyclerView and calls onRefresh itself, which hides the empty text and
        // requests the first page.
        this.onRefresh();
    }

    @Override
    public void setPresenter() {
        mPresenter = new AXBHistoryPresenter();
    }

    @Override
    public void getAXBHistorySuccess(ContactHistoryResponse data, boolean isRefresh) {
        setNormalLayout();
        // A first page ends the pull-down header, a later page ends the load-more footer, so each
        // indicator is closed by its own request.
        if (isRefresh) {
            mXRecyclerView.refreshComplete();
        } else {
            mXRecyclerView.loadMoreComplete();
        }
        historyAdapter.setData(data.getRows(), isRefresh);
        // Only a first page scrolls to the top; appended pages leave the scroll position alone.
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
        // Shown here and hidden again at the start of the next onRefresh.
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
        // callType is the same on every call, so the first page and every later page ask for the
        // same history type.
        mPresenter.getAXBHistory(getActivity(), isRefresh, callType);
    }

    @Override
    public void onItemClick(ContactHistoryResponse.RowsBean rowsBean) {

    }
}
