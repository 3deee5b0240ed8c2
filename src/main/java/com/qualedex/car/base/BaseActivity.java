/*
 * Base screen that builds every page inside one shared layout. onCreate inflates the subclass
 * layout into its content frame, binds the views with ButterKnife, attaches the presenter,
 * registers for events, then calls initTitle and initData. onDestroy undoes these steps.
 * Subclasses supply the layout, setPresenter, initData and refresh. setNetErrorLayout and
 * setNormalLayout swap the content frame and the error panel, and the refresh button returns to
 * the content before calling refresh.
 */
package com.qualedex.car.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qualedex.car.R;
import com.qualedex.car.manager.EventDispatchManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类：页面内容放在 layout_base 的 content 中，带网络错误页
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Bound from layout_base, so every subclass gets the refresh button and error panel without
     * declaring them.
     */
    @BindView(R.id.btn_refresh)
    Button mBtnRefresh;
    @BindView(R.id.ll_net_error)
    LinearLayout mLLNetError;

    protected P mPresenter;
    private Unbinder mUnbinder;
    private FrameLayout mContentLayout;

    /**
     * Subclasses can set this one listener on their views; each click is forwarded to onViewClick.
     */
    protected View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClick(v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_base);
        mContentLayout = findViewById(R.id.content);
        // This must happen before ButterKnife.bind, because bind looks up the subclass's views as
        // well and they must already be in the hierarchy.
        LayoutInflater.from(this).inflate(getLayoutId(), mContentLayout, true);
        mUnbinder = ButterKnife.bind(this);
        mBtnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNormalLayout();
                refresh();
            }
        });
        // setPresenter is expected to assign mPresenter; if it leaves it null, attach and detach
        // are both skipped.
        setPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        EventDispatchManager.getInstance().register(this);
        initTitle();
        initData();
    }

    /**
     * Title activities put their app bar in place here, before initData.
     */
    protected void initTitle() {
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops event delivery to a screen that is being torn down. Detaching
        // lets the presenter drop its reference to this view.
        EventDispatchManager.getInstance().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Unbinding comes after the presenter is detached and nulls the bound view fields.
        mUnbinder.unbind();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    public abstract void initData();

    public abstract void refresh();

    /**
     * Empty by default; override it to handle clicks from mClickListener.
     */
    protected void onViewClick(View v) {
    }

    /**
     * Empty by default; subclasses override it to react to events.
     */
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

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    protected void hideInput() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
