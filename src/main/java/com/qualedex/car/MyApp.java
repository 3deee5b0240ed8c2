/*
 * Application subclass that runs one-time setup when the process starts and holds process-wide
 * static state. That state is the running instance for getInstance, plus two car-brand lists that
 * other code replaces through the setters and reads through the getters.
 */
package com.qualedex.car;

import android.app.Application;

import androidx.multidex.MultiDex;

import com.qualedex.car.entity.other.SelectCarBrandBean;
import com.qualedex.car.tool.util.MyLog;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {
    public static MyApp mApplication;
    private static List<SelectCarBrandBean.ListBean> mList = new ArrayList<>();
    private static List<SelectCarBrandBean.ListBean> mHostList = new ArrayList<>();

    public static MyApp getInstance() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //分包处理
        MultiDex.install(this);

        // getInstance returns null until this assignment runs.
        mApplication = this;
        //初始化 sp
        PreferencesUtils.init(this, "SP_CAR");
        //Log日志
        MyLog.init(BuildConfig.MY_LOG, "MY_APP");
        // Toast
        ToastUtil.init(this);

    }


    public static List<SelectCarBrandBean.ListBean> getList() {
        return mList;
    }

    public static void setList(List<SelectCarBrandBean.ListBean> list) {
        // clearList sets both lists to null, so each setter recreates its list before copying; a
        // getter called after clearList returns null until its setter runs.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Clearing and refilling keeps the same list object, so callers already holding it see the
        // new contents; a null argument makes addAll throw.
        mList.clear();
        mList.addAll(list);
    }

    public static List<SelectCarBrandBean.ListBean> getHostList() {
        return mHostList;
    }

    public static void setHostList(List<SelectCarBrandBean.ListBean> list) {
        if (mHostList == null) {
            mHostList = new ArrayList<>();
        }
        mHostList.clear();
        mHostList.addAll(list);
    }

    public static void clearList() {
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        if (mHostList != null) {
            mHostList.clear();
            mHostList = null;
        }
    }
}
