/*
 * Group of config items for the expandable list adapter. It exposes its children by count and
 * index, and reports itself as expandable only when it has at least one child.
 */
package com.qualedex.car.entity.other;

import com.qualedex.car.ui.widget.expandablerecyclerview.BaseExpandableRecyclerViewAdapter;

import java.util.List;

/**
 * 配置参数的一组
 */
public class ConfigGroupEntity implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<ConfigChildEntity> {
    public String mName;
    private List<ConfigChildEntity> mChildList;

    public ConfigGroupEntity(List<ConfigChildEntity> childList, String name) {
        mChildList = childList;
        mName = name;
    }

    public List<ConfigChildEntity> getChildList() {
        return mChildList;
    }

    @Override
    public int getChildCount() {
        // The child list must be non-null, since every count and lookup reads it directly.
        return mChildList.size();
    }

    @Override
    public ConfigChildEntity getChildAt(int index) {
        // An index outside 0 to size minus 1 throws IndexOutOfBoundsException.
        return mChildList.get(index);
    }

    @Override
    public boolean isExpandable() {
        return getChildCount() > 0;
    }
}
