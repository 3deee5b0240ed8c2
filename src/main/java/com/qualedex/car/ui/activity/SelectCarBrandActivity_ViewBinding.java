/*
 * Binds SelectCarBrandActivity's four annotated view fields. The constructor looks up each id in
 * the source view and assigns it to the activity. A missing view or a view of the wrong type makes
 * the lookup fail. unbind clears the fields and then lets the parent class unbind.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;
import com.qualedex.car.ui.widget.WordsNavigation;

public class SelectCarBrandActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectCarBrandActivity target;

    public SelectCarBrandActivity_ViewBinding(SelectCarBrandActivity target) {
        // With no source given, the window's decor view is searched, which covers the whole
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public SelectCarBrandActivity_ViewBinding(SelectCarBrandActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.mWordsView = Utils.findRequiredViewAsType(source, R.id.words, "field 'mWordsView'", WordsNavigation.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTextView'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectCarBrandActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mWordsView = null;
        target.mTextView = null;
        target.tvEmpty = null;

        super.unbind();
    }
}
