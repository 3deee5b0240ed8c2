/*
 * Pages through the messages or help notes of the type given in the launching intent, using a
 * token kept in preferences. initData reads the token and type, wires up the recycler and requests
 * the first page as a refresh. onRefresh and onLoadMore both go through getMessageList, with true
 * and false. The presenter reports back through getMessageSuccess, getMessageFail, nicheNoData or
 * nicheNoMore. Tapping a row opens MessageDetailActivity with the same type plus the row's title
 * and content.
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
import com.qualedex.car.contract.MessageListContract;
import com.qualedex.car.entity.response.MessageListRespone;
import com.qualedex.car.entity.response.RowsBean;
import com.qualedex.car.presenter.MessageListPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.adapter.MessageListAdapter;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.util.PreferencesUtils;
import com.qualedex.car.util.RecyclerViewUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MessageListActivity extends BaseTitleActivity<MessageListPresenter> implements MessageListContract.MessageListView, XRecyclerView.LoadingListener, MessageListAdapter.ClickListener {
    private static final String INTENT_TYPE = "intent_type";
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    private MessageListAdapter adapter;
    private String type;
    /**
     * Stays empty unless preferences hold a non-null token; it is sent with every page request.
     */
    private String token = "";


    public static void startActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, MessageListActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        if (getIntent() != null) {
            type = getIntent().getStringExtra(INTENT_TYPE);
            // "1" selects the help title, and every other value, null included, selects the
            // message list title.
            if ("1".equals(type)) {
                return buildDefaultConfig(getString(R.string.title_help_note));
            } else {
                return buildDefaultConfig(getString(R.string.title_message_list));
            }
        }
        return buildDefaultConfig(getString(R.string.title_message_list));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initData() {
        if (PreferencesUtils.get("token", "") != null) {
            token = PreferencesUtils.get("token", "").toString();
        }
        if (getIntent() != null) {
            type = getIntent().getStringExtra(INTENT_TYPE);
        }
        adapter = new MessageListAdapter();
        adapter.setClickListener(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setAdapter(adapter);
        RecyclerViewUtils.initXrConfig(mXRecyclerView);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLoadingListener(this);
        // true marks this as a first-page load, so its reply ends the refresh indicator and
        // scrolls to the top.
        mPresenter.getMessage(this,true,type,token);
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void setPresenter() {
        mPresenter = new MessageListPresenter();
    }

    @Override
    public void getMessageSuccess(MessageListRespone messageListRespone, boolean isRefresh) {
        setNormalLayout();
        // Ends whichever indicator started the request: the pull indicator for a refresh, the
        // footer for load-more.
        if (isRefresh) {
            mXRecyclerView.refreshComplete();
        } else {
            mXRecyclerView.loadMoreComplete();
        }
        adapter.setData(messageListRespone.getRows(), isRefresh);
        // Scrolls to the top only after a refresh, so appended pages keep the user's position.
        if (isRefresh) mXRecyclerView.scrollToPosition(0);
    }

    @Override
    public void getMessageFail(String msg) {
        ToastUtil.showToast(msg);
        setNetErrorLayout();
        // refreshComplete also ends a pending load-more, so paging can go on after a failure.
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void nicheNoData() {
        // The empty label stays visible until the next onRefresh hides it.
        tvEmpty.setVisibility(View.VISIBLE);
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void nicheNoMore() {
        // Stops the footer from asking for more pages until the list is reset.
        mXRecyclerView.setNoMore(true);
    }

    @Override
    public void onItemClick(RowsBean rowsBean) {
        // type is passed on so the detail screen picks the matching bar title.
        MessageDetailActivity.startActivity(this, type, rowsBean.getNoticeTitle(), rowsBean.getNoticeContent());
    }

    @Override
    public void onRefresh() {
        // Hides the empty label before reloading, so a non-empty result is not covered by it.
        tvEmpty.setVisibility(View.GONE);
        getMessageList(true);
    }

    private void getMessageList(boolean isRefresh) {
        mPresenter.getMessage(this,isRefresh,type,token);
    }

    @Override
    public void onLoadMore() {
        getMessageList(false);
    }


}
