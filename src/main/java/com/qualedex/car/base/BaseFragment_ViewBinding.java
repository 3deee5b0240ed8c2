/*
 * Looks up six views inside a given root view and stores them in a fragment's fields, then nulls
 * each of them on unbind. Unbind works only once, because the first call clears the stored target.
 */
package com.qualedex.car.base;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.ui.widget.MyAppBar;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", MyAppBar.class);
    // This lookup keeps the plain View type, with no cast to a widget class, unlike the others
    // here.
    target.mSplitLine = Utils.findRequiredView(source, R.id.split_line, "field 'mSplitLine'");
    target.mLLAppbar = Utils.findRequiredViewAsType(source, R.id.ll_appbar, "field 'mLLAppbar'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentLayout'", FrameLayout.class);
    target.mBtnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'mBtnRefresh'", Button.class);
    target.mLLNetError = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'mLLNetError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes any later unbind throw above instead of
    // touching the fragment again.
    this.target = null;

    target.mAppBar = null;
    target.mSplitLine = null;
    target.mLLAppbar = null;
    target.mContentLayout = null;
    target.mBtnRefresh = null;
    target.mLLNetError = null;
  }
}
