package com.qualedex.car.ui.activity;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseTitleActivity;

/**
 * 需要拍照或从相册选图的页面的基类
 */
public abstract class ChoosePictureActivity<P extends BasePresenter> extends BaseTitleActivity<P> {
}
