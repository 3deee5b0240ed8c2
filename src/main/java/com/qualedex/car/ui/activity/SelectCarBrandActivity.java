/*
 * Shows a car-brand picker: a grid of hot brands as the list header, above the full brand list in
 * pinyin order, with a side letter index that jumps the list and follows scrolling. initData and
 * refresh both go through getCarBrandList, which reuses the lists cached on MyApp when it can and
 * otherwise asks the presenter. The presenter answers through getCarBrandListSuccess or
 * getCarBrandListFail. On success getData converts, sorts and caches the entries, then initView
 * builds the list, creates the Handler and registers the index listener. Tapping a brand in either
 * list returns its name under "result" with RESULT_OK and closes the screen.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualedex.car.MyApp;
import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.SelectCarBrandContract;
import com.qualedex.car.entity.other.SelectCarBrandBean;
import com.qualedex.car.entity.other.SelectCarBrandEntity;
import com.qualedex.car.presenter.SelectCarBrandPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.adapter.SelectCarBrandAdapter;
import com.qualedex.car.ui.adapter.SelectHostCarBrandAdapter;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.ui.widget.SelectHostCarBrandGridView;
import com.qualedex.car.ui.widget.WordsNavigation;
import com.qualedex.car.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @Package: com.qualedex.car.ui.activity
 * @Description: 选择车辆品牌
 */
public class SelectCarBrandActivity extends BaseTitleActivity<SelectCarBrandPresenter>
        implements SelectCarBrandContract.SelectCarBrandView, WordsNavigation.onWordsChangeListener, AbsListView.OnScrollListener, SelectHostCarBrandAdapter.OnHostCarBrandItemOnClickListener, SelectCarBrandAdapter.OnCarBrandItemOnClickListener {
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.words)
    WordsNavigation mWordsView;
    @BindView(R.id.tv)
    TextView mTextView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * All brands in pinyin order; ListView row i + 1 shows entry i, because row 0 is the hot-brand
     * header.
     */
    private List<SelectCarBrandBean.ListBean> list = new ArrayList<>();
    /**
     * Hot brands shown in the header grid; an empty list hides the header title.
     */
    private List<SelectCarBrandBean.ListBean> hostList = new ArrayList<>();//热门品牌

    /**
     * Hides the floating letter after a delay; it is created in initView, so it stays null until
     * brand data has been loaded.
     */
    private Handler handler;

    /**
     * 启动页面
     *
     * @param activity    Activity
     * @param requestCode 请求Code
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        // The Bundle is empty, so the screen takes no input; the chosen brand comes back to the
        // caller's onActivityResult under requestCode.
        Intent intent = new Intent(activity, SelectCarBrandActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_car_brand;
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.please_select_car_brand));
    }

    @Override
    public void initData() {
        getCarBrandList();
    }

    /**
     * Builds the header from a layout inflated with no parent, fills the hot-brand grid, then
     * attaches the header and the brand adapter to the ListView.
     */
    private void initListView() {
        //加载布局
        View view = getLayoutInflater().inflate(R.layout.select_car_brand_list_header, null);
        TextView tvHeader = view.findViewById(R.id.host_car_brand_tv);
        //若车热门品牌数量小于1则隐藏热门品牌标题
        if (hostList == null || hostList.size() < 1) {
            tvHeader.setVisibility(View.GONE);
        }
        SelectHostCarBrandGridView gvHeader = view.findViewById(R.id.host_car_brand_gv);
        SelectHostCarBrandAdapter hAdapter = new SelectHostCarBrandAdapter(this, hostList);
        gvHeader.setAdapter(hAdapter);
        hAdapter.setOnHostCarBrandItemOnClickListener(this);
        //充气品牌头到ListView中
        mListView.addHeaderView(view);
        SelectCarBrandAdapter adapter = new SelectCarBrandAdapter(this, list);
        mListView.setAdapter(adapter);
        adapter.setOnCarBrandItemOnClickListener(this);
        //列表滑动改变监听
        mListView.setOnScrollListener(this);
    }

    @Override
    public void wordsChange(String words) {
        // Shows the tapped letter first, then moves the list to that letter's group.
        updateWord(words);
        updateListView(words);
    }

    @Override
    public void refresh() {
        // Takes the same path as initData, so cached brands are reused without a new request.
        getCarBrandList();
    }

    @Override
    public void setPresenter() {
        mPresenter = new SelectCarBrandPresenter();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Keeps the side index on the header word of the first visible row, and does nothing while
        // the list is empty. Position 0 is the hot-brand header, so row i is brand i - 1.
        if (list != null && list.size() > 0) {
            // Example: firstVisibleItem 0 (the header) clamps to brand 0, and 5 gives brand 4.
            mWordsView.setTouchIndex(list.get(Math.max(firstVisibleItem - 1, 0)).getHeaderWord());
        }
    }

    /**
     * 更新listview
     *
     * @param word
     */
    private void updateListView(String word) {
        // Because the list is sorted, the first match is the start of that letter's group; for
        // example, if entry 3 is the first "B", row 4 is selected. If no brand has that letter,
        // the list does not move.
        for (int i = 0; i < list.size(); i++) {
            if (word.equals(list.get(i).getHeaderWord())) {
                mListView.setSelection(i + 1);
                return;
            }
        }
    }

    /**
     * 更新显示的单个字母
     *
     * @param word
     */
    private void updateWord(String word) {
        mTextView.setText(word);
        mTextView.setVisibility(View.VISIBLE);
        // Clearing pending callbacks restarts the 500 ms timer, so during quick letter changes the
        // letter stays visible until 500 ms after the last change.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTextView.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * 获取数据
     */
    private void getData(SelectCarBrandEntity mSelectCarBrandEntity) {
        //热门品牌数据
        if (mSelectCarBrandEntity.getHotList() != null) {
            // Each list is replaced only when the entity supplies it; a null hot list or brand
            // list keeps the previous contents.
            if (hostList == null) {
                hostList = new ArrayList<>();
            } else {
                hostList.clear();
            }
            for (SelectCarBrandEntity.ListBean model : mSelectCarBrandEntity.getHotList()) {
                SelectCarBrandBean.ListBean sortModel = new SelectCarBrandBean.ListBean(model.getBrandName(), model.getBrandUrl());
                hostList.add(sortModel);
            }
        }

        //品牌数据
        if (mSelectCarBrandEntity.getList() != null) {
            if (list == null) {
                list = new ArrayList<>();
            } else {
                list.clear();
            }
            for (SelectCarBrandEntity.ListBean model : mSelectCarBrandEntity.getList()) {
                SelectCarBrandBean.ListBean sortModel = new SelectCarBrandBean.ListBean(model.getBrandName(), model.getBrandUrl());
                list.add(sortModel);
            }
        }
        //排序
        Collections.sort(list, new Comparator<SelectCarBrandBean.ListBean>() {
            @Override
            public int compare(SelectCarBrandBean.ListBean o1, SelectCarBrandBean.ListBean o2) {
                // String.compareTo orders by UTF-16 code units and is case-sensitive, so, for
                // example, "Z" sorts before "a".
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
        //缓存数据
        MyApp.setList(list);
        // Caching here lets a later getCarBrandList call skip the network request.
        MyApp.setHostList(hostList);
        //创建界面
        initView();
    }

    private void initView() {
        initListView();
        handler = new Handler();
        mWordsView.setOnWordsChangeListener(this);
    }

    @Override
    public void onHostCarBrandItemOnClick(SelectCarBrandBean.ListBean item) {
        //传递给上一个Activity
        Intent data = new Intent();
        // Both the hot-brand and the list click handlers return the same "result" extra, so the
        // caller cannot tell which list was used.
        data.putExtra("result", item.getBrandName());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onCarBrandItemOnClick(SelectCarBrandBean.ListBean item) {
        //传递给上一个Activity
        Intent data = new Intent();
        data.putExtra("result", item.getBrandName());
        setResult(RESULT_OK, data);
        finish();
    }

    //获取车辆品牌信息-start---------------------------

    @Override
    public void getCarBrandListSuccess(SelectCarBrandEntity mSelectCarBrandEntity) {
        //车辆品牌数据为空
        if (mSelectCarBrandEntity == null) {
            // A null entity shows the empty text and builds no list.
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        getData(mSelectCarBrandEntity);
    }

    @Override
    public void getCarBrandListFail(String msg) {
        ToastUtil.showToast("获取车辆品牌失败!");
        // Shows a toast and switches to the error layout; the brand list is left untouched.
        setNetErrorLayout();
    }

    /**
     * 获取车辆品牌列表
     */
    private void getCarBrandList() {
        // Hides the empty text before each load, so it only reflects the newest answer.
        tvEmpty.setVisibility(View.GONE);
        //已经有缓存数据了，直接获取，避免重复请求
        if (MyApp.getList() == null || MyApp.getHostList() == null || MyApp.getList().size() < 1) {
            // The token comes from preferences, with an empty string as the default.
            mPresenter.getCarBrandList(this, PreferencesUtils.get("token", "").toString());
        } else {
            if (hostList == null) {
                hostList = new ArrayList<>();
            } else {
                hostList.clear();
            }
            // Fills the screen's lists from the cache and builds the view at once, with no
            // presenter call, so no success callback follows.
            hostList.addAll(MyApp.getHostList());
            if (list == null) {
                list = new ArrayList<>();
            } else {
                list.clear();
            }
            list.addAll(MyApp.getList());

            //创建界面
            initView();
        }
    }

    //获取车辆品牌信息-end---------------------------

}
