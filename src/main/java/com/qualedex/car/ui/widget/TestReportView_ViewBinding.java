/*
 * Wires TestReportView.mRecyclerView to the view with id recyclerView and releases it on unbind.
 */
package com.qualedex.car.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class TestReportView_ViewBinding implements Unbinder {
  private TestReportView target;

  public TestReportView_ViewBinding(TestReportView target) {
    this(target, target);
  }

  public TestReportView_ViewBinding(TestReportView target, View source) {
    this.target = target;

    // The source may differ from the target when the two-argument constructor is given another
    // view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestReportView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the first unbind succeeds; after this line the guard throws.
    this.target = null;

    target.mRecyclerView = null;
  }
}
