package com.qualedex.car.base;

import com.qualedex.car.manager.HttpManager;
import com.qualedex.car.net.client.ApiService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter基类：持有View和接口服务，统一管理请求
 */
public class BasePresenter<V> {
    protected V mView;
    protected ApiService mApiService = HttpManager.getApiService();
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    /**
     * Disposes the requests still running, so their replies never reach a view that is gone.
     */
    public void detachView() {
        mDisposables.clear();
        mView = null;
    }

    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }
}
