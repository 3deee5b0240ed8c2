/*
 * Shows the app-bar area after the base view setup and fills the bar from the config each subclass
 * returns.
 */
package com.qualedex.car.base;

import android.os.Bundle;
import android.view.View;

import com.qualedex.car.ui.widget.MyAppBar;

public abstract class BaseTitleFragment<P extends BasePresenter> extends BaseFragment<P>{

    @Override
    public void onViewCreated(View rootView,Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        mLLAppbar.setVisibility(View.VISIBLE);
        mAppBar.setTitleConfig(getTitleViewConfig());
    }

    /**
     * Builds a title config from the title text alone, for subclasses to return.
     */
    public MyAppBar.TitleConfig buildDefaultConfig(String titleTex){
        return new MyAppBar.TitleConfig(titleTex);
    }

    /**
     * 通过重载该方法配置Title相关内容
     */
    public abstract MyAppBar.TitleConfig getTitleViewConfig();
}
