/*
 * Shows a paged, pull-to-refresh list of promotion rows fetched by WaitingPromotionPresenter with
 * the status key "2". initData wires a PromotionAdapter into the XRecyclerView and starts the
 * first refresh. Pull-down and load-more both go through getNicheList. The presenter answers
 * through getPromotionSuccess, getPromotionFail, nicheNoData and nicheNoMore. Tapping a row's
 * customer part or car part opens the matching detail screen. The code is the same as
 * WaitingPromotionFragment except for the status key.
 */
package com.qualedex.car.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseFragment;
import com.qualedex.car.contract.WaitingPromotionContract;
import com.qualedex.car.entity.response.PromotionResponse;
import com.qualedex.car.presenter.WaitingPromotionPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.activity.CarDetailActivity;
import com.qualedex.car.ui.activity.NicheDetailActivity;
import com.qualedex.car.ui.adapter.PromotionAdapter;
import com.qualedex.car.util.RecyclerViewUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PromotionSuccessFragment extends BaseFragment<WaitingPromotionPresenter>
        implements WaitingPromotionContract.WaitingPromotionView, XRecyclerView.LoadingListener ,PromotionAdapter.ClickListener{

    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    private PromotionAdapter promotionAdapter;

    /**
     * Sent unchanged with every request; this value is what separates this list from
     * WaitingPromotionFragment, which sends "1".
     */
    private String spreadStatus="2";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promotionr;
    }

    @Override
    public void setPresenter() {
        mPresenter = new WaitingPromotionPresenter();
    }

    @Override
    public void initData() {
        promotionAdapter = new PromotionAdapter();
        promotionAdapter.setClickListener(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(promotionAdapter);
        RecyclerViewUtils.initXrConfig(mXRecyclerView);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLoadingListener(this);
        // The loading listener is set on the line above so that the refresh started here reaches
        // onRefresh and loads the first page.
        mXRecyclerView.refresh();
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void getPromotionSuccess(PromotionResponse body, boolean isRefresh) {
        setNormalLayout();
        // The flag picks which of the list's two loading indicators to stop, and the adapter
        // receives the same flag with the new rows.
        if (isRefresh){
            mXRecyclerView.refreshComplete();
        }else {
            mXRecyclerView.loadMoreComplete();
        }
        promotionAdapter.setData(body.getRows(), isRefresh);
        // Only a refresh jumps back to the top; after a load-more the user stays at their scroll
        // position.
        if (isRefresh){
            mXRecyclerView.scrollToPosition(0);
        }
    }



    @Override
    public void getPromotionFail(String message) {
        ToastUtil.showToast(message);
        setNetErrorLayout();
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void nicheNoData() {
        // The empty label stays visible until the next onRefresh hides it again.
        tvEmpty.setVisibility(View.VISIBLE);
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void nicheNoMore() {
        // Marks the list as having no further pages, so the footer stops asking for more.
        mXRecyclerView.setNoMore(true);
    }

    @Override
    public void onRefresh() {
        // Hides the empty label before each first-page request so an old message does not sit over
        // new results.
        tvEmpty.setVisibility(View.GONE);
        getNicheList(true);
    }

    @Override
    public void onLoadMore() {
        getNicheList(false);
    }
    private void getNicheList(boolean isRefresh) {
        // The presenter gets the page kind, true for a first page and false for the next page,
        // along with the fixed status key.
        mPresenter.getPromotion(getActivity(),isRefresh,spreadStatus);
    }

    @Override
    public void onShangjiClick(PromotionResponse.RowsBean response) {
        // The row must carry a customer id, because it is unboxed with intValue(); the two
        // trailing zeros are passed as they are.
        NicheDetailActivity.startActivity(getActivity(),response.getCustomerId().intValue(),0,0);
    }

    @Override
    public void onCarClick(PromotionResponse.RowsBean response) {
        CarDetailActivity.startActivity(getActivity(),response.getId());
    }
}
