/*
 * Adds a title bar to the base screen. initTitle shows the app bar container from the base layout
 * and applies the config returned by getTitleViewConfig. When the subclass sets no left action, a
 * default one that finishes the screen is used.
 */
package com.qualedex.car.base;

import android.view.View;

import androidx.annotation.StringRes;

import com.qualedex.car.R;
import com.qualedex.car.ui.widget.MyAppBar;

/**
 * 带标题栏的Activity基类
 */
public abstract class BaseTitleActivity<P extends BasePresenter> extends BaseActivity<P> {
    /**
     * Assigned in initTitle, so setToolbarTitle only works once onCreate has reached that call.
     */
    private MyAppBar mAppBar;

    @Override
    protected void initTitle() {
        findViewById(R.id.ll_appbar).setVisibility(View.VISIBLE);
        mAppBar = findViewById(R.id.appBar);
        MyAppBar.TitleConfig config = getTitleViewConfig();
        if (!config.isLeftSet()) {
            config.setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mAppBar.setTitleConfig(config);
    }

    /**
     * Gives a config with only the title set, which leaves the left action to the finish default.
     */
    public MyAppBar.TitleConfig buildDefaultConfig(String title) {
        return new MyAppBar.TitleConfig(title);
    }

    public void setToolbarTitle(@StringRes int resId) {
        mAppBar.setTitle(getString(resId));
    }

    /**
     * 通过重载该方法配置Title相关内容
     */
    public abstract MyAppBar.TitleConfig getTitleViewConfig();
}
