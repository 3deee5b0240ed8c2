/*
 * Base fragment whose view lifecycle mirrors the base screen's. onCreateView inflates the shared
 * layout, puts the subclass layout in its content frame, binds the views and attaches the
 * presenter. onViewCreated registers for events and calls initData, and onDestroyView undoes all
 * of this. Because these steps follow the view rather than the fragment, a fragment whose view is
 * rebuilt binds, attaches and registers again each time.
 */
package com.qualedex.car.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qualedex.car.R;
import com.qualedex.car.manager.EventDispatchManager;
import com.qualedex.car.ui.widget.MyAppBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类：每次创建视图都重新绑定，视图销毁时解绑并取消请求
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    /**
     * These fields are rebound on every new view and nulled by unbind, so they must not be touched
     * between onDestroyView and the next onCreateView.
     */
    @BindView(R.id.appBar)
    MyAppBar mAppBar;
    @BindView(R.id.split_line)
    View mSplitLine;
    @BindView(R.id.ll_appbar)
    LinearLayout mLLAppbar;
    @BindView(R.id.content)
    FrameLayout mContentLayout;
    @BindView(R.id.btn_refresh)
    Button mBtnRefresh;
    @BindView(R.id.ll_net_error)
    LinearLayout mLLNetError;

    protected P mPresenter;
    private Unbinder mUnbinder;

    protected View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClick(v);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is added to the container by the
        // fragment framework, not here.
        View rootView = inflater.inflate(R.layout.layout_base, container, false);
        // The subclass layout must be in place before bind, so that its own bound fields can be
        // found.
        inflater.inflate(getLayoutId(), rootView.findViewById(R.id.content), true);
        mUnbinder = ButterKnife.bind(this, rootView);
        mBtnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNormalLayout();
                refresh();
            }
        });
        // Runs on every view creation, so setPresenter may replace mPresenter each time.
        setPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Registering here rather than in onCreateView means events only arrive once the view
        // exists.
        EventDispatchManager.getInstance().register(this);
        initData();
    }

    @Override
    public void onDestroyView() {
        EventDispatchManager.getInstance().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Unbinding nulls the bound fields, so late callbacks must not use them.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    public abstract void initData();

    public abstract void refresh();

    protected void onViewClick(View v) {
    }

    public void onEventMain(EventDispatchManager.CarEvent event) {
    }

    public void setNormalLayout() {
        mLLNetError.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);
    }

    public void setNetErrorLayout() {
        mContentLayout.setVisibility(View.GONE);
        mLLNetError.setVisibility(View.VISIBLE);
    }
}
