/*
 * Lists the account's balance entries for one chosen month, a page at a time, in a pull-to-refresh
 * list. The month string in mMonth goes with every request. Refresh asks for the first page and
 * load-more asks for the next. The presenter answers through the view callbacks: success with the
 * same refresh flag, failure, no more pages, or no data. Picking a new month in the date picker
 * resets the list by triggering a refresh.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mm.user.widget.more.picker.PickerHelper;
import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.AmountLogContract;
import com.qualedex.car.entity.response.AmountLogRespone;
import com.qualedex.car.presenter.AmountLogPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.adapter.AmountLogAdapter;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.util.RecyclerViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 余额明细：按月分页
 */
public class AmountLogActivity extends BaseTitleActivity<AmountLogPresenter> implements AmountLogContract.View, XRecyclerView.LoadingListener {
    /**
     * Pattern is a four-digit year, a dash and a two-digit month. That string is both shown in the
     * header and sent as the month filter.
     */
    private final SimpleDateFormat mMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    private XRecyclerView mXRecyclerView;
    private TextView mTvMonth;
    private TextView mTvEmpty;
    private AmountLogAdapter mAdapter;
    /**
     * The month filter shared by onRefresh and onLoadMore. It is set in initData and again
     * whenever the picker returns a date.
     */
    private String mMonth;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AmountLogActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amount_log;
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig("余额明细");
    }

    @Override
    public void initData() {
        mTvMonth = findViewById(R.id.tv_month);
        mTvEmpty = findViewById(R.id.tvEmpty);
        mXRecyclerView = findViewById(R.id.xRecyclerView);
        // Starts on the current month.
        mMonth = mMonthFormat.format(new Date());
        mTvMonth.setText(mMonth);
        mTvMonth.setOnClickListener(mClickListener);
        mAdapter = new AmountLogAdapter();
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setAdapter(mAdapter);
        RecyclerViewUtils.initXrConfig(mXRecyclerView);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLoadingListener(this);
        // refresh() shows the header and calls onRefresh through the listener set just above, so
        // the listener has to be set first.
        mXRecyclerView.refresh();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.tv_month) {
            // The picker opens on today's date, whatever month is currently selected.
            new PickerHelper().getDatePicker(this, new PickerHelper.DatePickerCallBack() {
                @Override
                public void onChoose(Date date) {
                    mMonth = mMonthFormat.format(date);
                    mTvMonth.setText(mMonth);
                    // A new month restarts paging from the first page rather than appending to the
                    // old month's rows.
                    mXRecyclerView.refresh();
                }
            }, new Date(), null).show();
        }
    }

    @Override
    public void onRefresh() {
        // Hides the empty message before each first-page request. nicheNoData shows it again if
        // the month has no entries.
        mTvEmpty.setVisibility(View.GONE);
        // true marks a first-page request. The same flag comes back in getAmountLogListSuccess.
        mPresenter.getAmountLogList(this, true, mMonth);
    }

    @Override
    public void onLoadMore() {
        // false asks for the next page of the same month.
        mPresenter.getAmountLogList(this, false, mMonth);
    }

    @Override
    public void getAmountLogListSuccess(AmountLogRespone response, boolean isRefresh) {
        setNormalLayout();
        // Ends only the indicator that started this request: the header for a refresh, the footer
        // for a load-more.
        if (isRefresh) {
            mXRecyclerView.refreshComplete();
        } else {
            mXRecyclerView.loadMoreComplete();
        }
        // Passes the refresh flag along, so the adapter can tell a first page from a later one.
        mAdapter.setData(response.getDataX().getList().getRows(), isRefresh);
    }

    @Override
    public void getAmountLogListFail(String msg) {
        // A failure ends both indicators, since this callback does not say which request failed.
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        ToastUtil.showToast(msg);
    }

    @Override
    public void nicheNoMore() {
        // Stops the footer from asking for further pages.
        mXRecyclerView.setNoMore(true);
    }

    @Override
    public void nicheNoData() {
        // Clears the rows so an empty month does not keep showing the previous month's entries.
        mAdapter.clearData();
        mTvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void refresh() {
        // Calls onRefresh directly, so the first page is reloaded without the pull-down header
        // animation.
        onRefresh();
    }

    @Override
    public void setPresenter() {
        mPresenter = new AmountLogPresenter();
    }
}
