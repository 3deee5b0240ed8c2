package com.qualedex.car.base;

/**
 * View接口,定义了设置Presenter的方法，
 */
public interface BaseView {

    /**
     * 设置presenter
     */
    void setPresenter();
}
