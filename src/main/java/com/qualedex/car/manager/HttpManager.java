/*
 * Builds the one shared Retrofit ApiService and runs its Observable calls. Each request subscribes
 * on the io scheduler, delivers on the main thread and sorts the reply by code: 200 goes to
 * success, any other code goes to fail with its msg, and a thrown error goes to fail with one of
 * two fixed messages. An optional loading dialog is shown before subscribing and dismissed in
 * doFinally. The returned Disposable is what BasePresenter.addDisposable keeps, so detachView can
 * cancel a call in flight.
 */
package com.qualedex.car.manager;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.qualedex.car.BuildConfig;
import com.qualedex.car.R;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseResponseEntity;
import com.qualedex.car.net.client.ApiService;
import com.qualedex.car.net.retrfit.TokenInterceptor;
import com.qualedex.car.tool.util.MyLog;
import com.qualedex.car.ui.widget.dialog.LoadingDialog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求：code 200 交给 success，其他 code 与请求失败交给 fail
 */
public class HttpManager {
    private static final int SUCCESS_CODE = 200;
    private static ApiService sApiService;

    public interface HttpListener {
        void success(BaseResponse response);

        void fail(String info);
    }

    public interface HttpListenerCallBack {
        void success(BaseResponseEntity response);

        void fail(String info);
    }

    /**
     * Built on first use under the class lock and reused afterwards; every call goes through
     * TokenInterceptor, with a 15 second connect timeout and a 30 second read timeout.
     */
    public static synchronized ApiService getApiService() {
        if (sApiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // fastjson turns each body into the reply type ApiService declares, and the RxJava2
            // adapter lets its methods return Observable.
            sApiService = new Retrofit.Builder()
                    .baseUrl(BuildConfig.API_HOST)
                    .client(client)
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sApiService;
    }

    public static Disposable normalRequest(Context context, Observable<? extends BaseResponse> observable, HttpListener listener) {
        return request(context, true, observable, listener);
    }

    public static Disposable noProgressRequest(Context context, Observable<? extends BaseResponse> observable, HttpListener listener) {
        return request(context, false, observable, listener);
    }

    /**
     * Adapts the two-callback listener for calls whose reply is a BaseResponseEntity; the cast
     * holds because the observable is typed to emit only that class.
     */
    public static Disposable normalRequestString(Context context, Observable<BaseResponseEntity> observable, final HttpListenerCallBack listener) {
        return request(context, true, observable, new HttpListener() {
            @Override
            public void success(BaseResponse response) {
                listener.success((BaseResponseEntity) response);
            }

            @Override
            public void fail(String info) {
                listener.fail(info);
            }
        });
    }

    /**
     * A DisposableObserver, so an exception thrown by the listener itself is not taken for a
     * failed request.
     */
    private static Disposable request(Context context, boolean progress, Observable<? extends BaseResponse> observable, final HttpListener listener) {
        // Shown on the caller's thread before the subscription starts; it is null when no dialog
        // is wanted or none can be shown.
        final LoadingDialog dialog = showLoading(context, progress);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(dismiss(dialog))
                .subscribeWith(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // For example code 200 calls success with the whole reply, while code 500
                        // with msg set calls fail(msg); a null msg reaches fail as null.
                        if (response.getCode() == SUCCESS_CODE) {
                            listener.success(response);
                        } else {
                            listener.fail(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A timeout or lost connection is an IOException and gets the first
                        // message; an HTTP error status from the Retrofit adapter is not an
                        // IOException, so it gets the second.
                        listener.fail(failText(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static String failText(Throwable throwable) {
        MyLog.e("request failed: " + throwable);
        return throwable instanceof IOException ? "网络连接失败，请稍后重试" : "数据异常，请稍后重试";
    }

    private static LoadingDialog showLoading(Context context, boolean progress) {
        // No dialog when progress is off, when the context is not an Activity, such as the
        // application context, or when the Activity is finishing and can no longer show a window.
        if (!progress || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.showLoading(context.getString(R.string.public_hint_data_loading));
        return dialog;
    }

    private static Action dismiss(final LoadingDialog dialog) {
        return new Action() {
            @Override
            public void run() {
                // Matches the null that showLoading returns when no dialog was shown.
                if (dialog != null) {
                    dialog.dismissLoading();
                }
            }
        };
    }
}
