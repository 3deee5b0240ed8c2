/*
 * A generic single-choice list screen. A caller passes a string list and a title flag, the list is
 * shown in an XRecyclerView, and tapping a row hands that string back to the caller as the
 * "result" extra with RESULT_OK before closing. The title flag picks one of four toolbar titles: 0
 * provinces, 1 city, 2 car type, 3 car colour.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.ui.adapter.SelectListAdapter;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.util.RecyclerViewUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends BaseTitleActivity  implements XRecyclerView.LoadingListener, SelectListAdapter.ClickListener {
    /**
     * Extra keys shared by startActivityForResult and initData; both sides must use the same ones.
     */
    private static final String TITLE = "title";
    private static final String INTENT_TYPE = "list";
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    private List<String> data = new ArrayList<>();
    private SelectListAdapter adapter;
    private int titleFlag = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setPresenter() {

    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig("");
    }

    /**
     * requestCode comes back unchanged in the caller's onActivityResult, while titleFlag only
     * chooses the toolbar title.
     */
    public static void startActivityForResult(Activity activity, ArrayList<String> list, int requestCode, int titleFlag) {
        Intent intent = new Intent(activity, SelectActivity.class);
        Bundle data = new Bundle();
        data.putStringArrayList(INTENT_TYPE, list);
        data.putInt(TITLE,titleFlag);
        intent.putExtras(data);
        activity.startActivityForResult(intent, requestCode);
    }



    @Override
    public void initData() {
        if (getIntent() != null) {
            // The list was stored with putStringArrayList, and an ArrayList is Serializable, so
            // reading it with getSerializableExtra and casting it works.
            data = (List<String>) getIntent().getSerializableExtra(INTENT_TYPE);
            titleFlag=getIntent().getIntExtra(TITLE, 0);
            // Any flag outside 0 to 3 leaves the empty title set by getTitleViewConfig.
            if (titleFlag==0){
                setToolbarTitle(R.string.select_provinces);
            }else if (titleFlag==1){
                setToolbarTitle(R.string.select_city);
            }else if (titleFlag==2){
                setToolbarTitle(R.string.select_car_type);
            }else if (titleFlag==3){
                setToolbarTitle(R.string.select_car_color);
            }
        }
        initAdapter();
    }

    private void initAdapter() {
        adapter = new SelectListAdapter();
        adapter.setClickListener(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setAdapter(adapter);
        RecyclerViewUtils.initXrConfig(mXRecyclerView);
        // Load-more is switched off, so pull-to-refresh is the only loading gesture left active.
        mXRecyclerView.setLoadingMoreEnabled(false);
        mXRecyclerView.setLoadingListener(this);
        adapter.setData(data,true);
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        mXRecyclerView.refreshComplete();
        if (adapter == null) {
            initAdapter();
        } else {
            adapter.notifyDataSetChanged();
        }
        mXRecyclerView.scrollToPosition(0);
    }


    @Override
    public void onItemClick(String result) {
        // RegisterActivity.onActivityResult reads this "result" key.
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
