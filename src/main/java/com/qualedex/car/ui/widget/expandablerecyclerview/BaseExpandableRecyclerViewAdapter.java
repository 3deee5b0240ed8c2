/*
 * Flattens a list of groups and their children into one RecyclerView list. Each group takes one
 * row, followed by its children's rows only while that group is expanded. Subclasses supply the
 * groups and create and bind both kinds of holder. This class maps a flat position back to a group
 * and child by walking the groups, and it keeps the set of expanded group indices. Tapping a group
 * row toggles its index in that set, tells the group holder and reloads the whole list.
 */
package com.qualedex.car.ui.widget.expandablerecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * 可展开的列表：每组一行，点击组行展开或收起其子项
 */
public abstract class BaseExpandableRecyclerViewAdapter<GroupBean extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<ChildBean>, ChildBean,
        GroupViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, ChildViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;
    /**
     * Holds group indices, not group objects. After the groups are replaced or reordered, an index
     * stays expanded for whichever group now sits at it.
     */
    private final Set<Integer> mExpandGroups = new HashSet<>();

    public interface BaseGroupBean<ChildBean> {
        int getChildCount();

        ChildBean getChildAt(int childIndex);

        boolean isExpandable();
    }

    public abstract static class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Called only for a tap that changes the state, and before the list reloads. isExpanding
         * is true when the group was collapsed.
         */
        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }

    public abstract int getGroupCount();

    public abstract GroupBean getGroupItem(int groupIndex);

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, GroupBean groupBean, boolean isExpand);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, GroupBean groupBean, ChildBean childBean);

    /**
     * {group index, child index}, the child index -1 for a group row.
     */
    private int[] locate(int position) {
        // Walks the groups in order, counting one row per group plus its children when it is
        // expanded. Example: group 0 is expanded with 3 children and group 1 is collapsed. Then
        // positions 0 to 3 map to {0,-1}, {0,0}, {0,1}, {0,2}, and position 4 maps to {1,-1}. Both
        // getItemViewType and onBindViewHolder repeat this walk for each row.
        int index = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            if (index == position) {
                return new int[]{group, -1};
            }
            index++;
            if (mExpandGroups.contains(group)) {
                int childCount = getGroupItem(group).getChildCount();
                if (position < index + childCount) {
                    return new int[]{group, position - index};
                }
                index += childCount;
            }
        }
        // Reached when the position is at or beyond the end of the flat list.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = getGroupCount();
        for (int group : mExpandGroups) {
            // Skips expanded indices that are past the current group count, which can stay in the
            // set after the groups shrink.
            if (group < getGroupCount()) {
                count += getGroupItem(group).getChildCount();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] == -1 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type handed to the subclass is always this class's own constant, 1 or 2.
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int[] location = locate(position);
        final GroupBean groupBean = getGroupItem(location[0]);
        if (location[1] != -1) {
            onBindChildViewHolder((ChildViewHolder) holder, groupBean, groupBean.getChildAt(location[1]));
            return;
        }
        final GroupViewHolder groupHolder = (GroupViewHolder) holder;
        onBindGroupViewHolder(groupHolder, groupBean, mExpandGroups.contains(location[0]));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!groupBean.isExpandable()) {
                    return;
                }
                // remove returns true when the group was expanded, so expanding is its negation. A
                // collapsed group is added back to the set here.
                boolean expanding = !mExpandGroups.remove(location[0]);
                if (expanding) {
                    mExpandGroups.add(location[0]);
                }
                groupHolder.onExpandStatusChanged(BaseExpandableRecyclerViewAdapter.this, expanding);
                // The full reload rebinds every row. This also replaces each click listener, whose
                // group index was captured at bind time.
                notifyDataSetChanged();
            }
        });
    }
}
