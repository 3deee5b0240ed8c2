/*
 * Shows one inventory car with the customers matched to it, and lets the user act on the car or
 * pay to run a match. initData reads the inventory id from the launching intent, asks the
 * presenter for the list and wires up the recycler view. The presenter answers through
 * getMatchingListSuccess or getMatchingListFail. The success path stores the reply in a field that
 * the car menu and the match button read later. Pull-to-refresh, refresh() and a successful match
 * all reload the same list by the same id, while changing the listing status broadcasts a car
 * event and closes the screen.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.MatchingContract;
import com.qualedex.car.entity.response.MatchingResponse;
import com.qualedex.car.manager.EventDispatchManager;
import com.qualedex.car.presenter.MatchingPresenter;
import com.qualedex.car.tool.imageloader.GlideLoaderUtil;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.adapter.MacthingAdapter;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.ui.widget.dialog.MatchingDialog;
import com.qualedex.car.ui.widget.dialog.MyPurchaseDialog;
import com.qualedex.car.util.RecyclerViewUtils;
import com.qualedex.car.util.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MatchingActivity extends BaseTitleActivity<MatchingPresenter> implements MatchingContract.View, XRecyclerView.LoadingListener, MacthingAdapter.ClickListener {

    /**
     * Intent extra key; startActivity writes the id under it and initData reads it back, so both
     * must use this one constant.
     */
    private static final String INVENTORY_ID = "inventoryId";
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvStyle)
    TextView tvStyle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvMill)
    TextView tvMill;
    @BindView(R.id.tvSale)
    TextView tvSale;
    @BindView(R.id.sj_number)
    TextView sjNumber;
    @BindView(R.id.llCar)
    LinearLayout llCar;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    @BindView(R.id.match_business_tv)
    TextView matchBusinessTv;
    @BindView(R.id.match_business_content_ll)
    LinearLayout matchBusinessContentLl;


    private MacthingAdapter macthingAdapter;
    /**
     * Last successful list reply; it stays null until the first load succeeds, which is why the
     * car menu click returns early before then.
     */
    MatchingResponse response;
    /**
     * Count copied from the last reply; it is zero until a load succeeds, so until then the match
     * button only shows a toast.
     */
    int spreadCustomerCount;
    private String inventoryId;

    /**
     * Callers pass the inventory id, which is sent unchanged to every list and match request this
     * screen makes.
     */
    public static void startActivity(Activity activity, String inventoryId) {
        Intent intent = new Intent(activity, MatchingActivity.class);
        intent.putExtra(INVENTORY_ID, inventoryId);
        activity.startActivity(intent);
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig("匹配商机");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matching;
    }

    @Override
    public void initData() {
        inventoryId = getIntent().getStringExtra(INVENTORY_ID);
        mPresenter.getNicheList(this, inventoryId);
        macthingAdapter = new MacthingAdapter();
        macthingAdapter.setClickListener(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setAdapter(macthingAdapter);
        RecyclerViewUtils.initXrConfig(xRecyclerView);
        // Load-more is switched on, but each successful load also calls setNoMore(true), so the
        // footer stops asking after the first reply.
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(this);
        // Both views share mClickListener; onViewClick below tells them apart by view id.
        matchBusinessTv.setOnClickListener(mClickListener);

        llCar.setOnClickListener(mClickListener);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.llCar:
                //更多操作
                if (response == null) {
                    return;
                }
                MatchingDialog dialog = new MatchingDialog(MatchingActivity.this);
                dialog.setListener(new MatchingDialog.Listener() {
                    @Override
                    public void getDate(String itemNumber, boolean status) {
                        // The dialog reports the chosen row as a string. "0" opens the car detail
                        // and closes this screen, "1" opens the edit screen with the id as text,
                        // and "2" changes the listing status. Any other value does nothing.
                        switch (itemNumber) {
                            case "0":
                                CarDetailActivity.startActivity(MatchingActivity.this, response.getDataX().getInventoryInfo().getId());
                                finish();
                                break;
                            case "1":
                                AddCarActivity2.startActivity(MatchingActivity.this, response.getDataX().getInventoryInfo().getId() + "");
                                break;
                            case "2":
                                // The status flag is inverted for the request. For example,
                                // dropStatus 0 sends "1", and any other dropStatus sends "0"; the
                                // reply arrives in lowerSuccess or lowerFail.
                                if (response.getDataX().getInventoryInfo().getDropStatus() == 0) {
                                    // 下架操作
                                    mPresenter.lower(MatchingActivity.this, response.getDataX().getInventoryInfo().getId() + "", "1");
                                } else {
                                    //上架操作
                                    mPresenter.lower(MatchingActivity.this, response.getDataX().getInventoryInfo().getId() + "", "0");
                                }
                                break;
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.match_business_tv:
                //匹配商机
                if (spreadCustomerCount <= 0) {
                    Toast.makeText(this, "商机为0", Toast.LENGTH_SHORT).show();
                    return;
                }
                MyPurchaseDialog myPurchaseDialog = new MyPurchaseDialog(MatchingActivity.this);
                myPurchaseDialog.setTitle("您将支付5.00云币进行匹配");
                myPurchaseDialog.setListener(new MyPurchaseDialog.Listener() {
                    @Override
                    public void getDate() {
                        // Runs only after the user confirms the dialog; the outcome comes back in
                        // matchBusinessSuccess or matchBusinessFail.
                        mPresenter.matchBusiness(MatchingActivity.this, inventoryId);
                    }
                });
                myPurchaseDialog.show();

                break;
        }
    }


    @Override
    public void refresh() {
        mPresenter.getNicheList(this, inventoryId);
    }

    @Override
    public void setPresenter() {
        mPresenter = new MatchingPresenter();
    }

    @Override
    public void getMatchingListSuccess(MatchingResponse response) {
        // Stored first so that later dialog choices in onViewClick act on this reply.
        this.response = response;
        // Only the first photo is shown; a null or empty photo list leaves the image view as it
        // was.
        if (response.getDataX().getInventoryInfo().getPhotosList() != null && response.getDataX().getInventoryInfo().getPhotosList().size() > 0) {
            GlideLoaderUtil.loadNormalImage(this, StringUtils.getUrl(response.getDataX().getInventoryInfo().getPhotosList().get(0).getPhoto()), -1, ivPic);
        }

        spreadCustomerCount = response.getDataX().getSpreadCustomerCount();
        // There are three cases. With a count of 0 or less, the button shows 0. With a positive
        // count and a non-empty list, the list panel shows. With a positive count but a null or
        // empty list, the button shows the count, for example "匹配商机 3".
        if (spreadCustomerCount <= 0) {
            matchBusinessContentLl.setVisibility(View.GONE);
            matchBusinessTv.setVisibility(View.VISIBLE);
            matchBusinessTv.setText("匹配商机 " + 0);
        } else if (response.getDataX().getSpreadCustomerList() != null && response.getDataX().getSpreadCustomerList().size() > 0) {

            if (response.getDataX().getSpreadCustomerList() != null || response.getDataX().getSpreadCustomerList().size() > 0) {
                matchBusinessContentLl.setVisibility(View.VISIBLE);
                matchBusinessTv.setVisibility(View.GONE);
            }

        } else {
            matchBusinessContentLl.setVisibility(View.GONE);
            matchBusinessTv.setVisibility(View.VISIBLE);
            matchBusinessTv.setText("匹配商机 " + spreadCustomerCount);
        }


        tvStyle.setText(response.getDataX().getInventoryInfo().getVendor() + " " + response.getDataX().getInventoryInfo().getBrand() + " " + response.getDataX().getInventoryInfo().getStyle());
        // Keeps only the first 10 characters of createTime; a shorter string makes substring
        // throw.
        tvTime.setText(response.getDataX().getInventoryInfo().getCreateTime().substring(0, 10));
        tvMill.setText(response.getDataX().getInventoryInfo().getMileage() + "万公里");
        tvSale.setText("售价：" + response.getDataX().getInventoryInfo().getPrice() + "万元");
        // A null list leaves the header count and adapter rows from the previous load in place.
        if (response.getDataX().getSpreadCustomerList() != null) {
            sjNumber.setText("匹配商机 " + response.getDataX().getSpreadCustomerList().size());
            macthingAdapter.setData(response.getDataX().getSpreadCustomerList(), true);
        }
        // Ends the pull indicator, returns to the top and marks the list as complete, matching the
        // single-page design.
        xRecyclerView.refreshComplete();
        xRecyclerView.scrollToPosition(0);
        xRecyclerView.setNoMore(true);

    }

    @Override
    public void getMatchingListFail(String msg) {
        ToastUtil.showToast(msg);
        xRecyclerView.refreshComplete();
        // Switches to the base class's network-error layout after the toast.
        setNetErrorLayout();
    }

    @Override
    public void lowerSuccess(BaseResponse baseResponse) {
        ToastUtil.showToast(baseResponse.getMsg());
        // Broadcasts a car event through the shared dispatcher before closing, so listeners
        // elsewhere can react to the status change.
        EventDispatchManager.getInstance().dispatchEvent(new EventDispatchManager.CarEvent(4));
        finish();
    }

    @Override
    public void lowerFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void matchBusinessSuccess(BaseResponse baseResponse) {
        // Shows the list panel at once, then reloads; the reload sets visibility again from the
        // new count.
        matchBusinessContentLl.setVisibility(View.VISIBLE);
        matchBusinessTv.setVisibility(View.GONE);
        mPresenter.getNicheList(this, inventoryId);

    }

    @Override
    public void matchBusinessFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // On failure, the button replaces the list panel so the user can try again.
        matchBusinessContentLl.setVisibility(View.GONE);
        matchBusinessTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Same request as initData and refresh(), keyed by the stored inventory id.
        mPresenter.getNicheList(this, inventoryId);
    }

    /**
     * Intentionally empty: no further pages are ever requested for this list.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(MatchingResponse.SpreadCustomerListBean spreadCustomerListBean) {
        // Opens the detail screen for the tapped customer's id; the two zeros are passed through
        // as given.
        NicheDetailActivity.startActivity(this, spreadCustomerListBean.getId(), 0, 0);
    }
}
