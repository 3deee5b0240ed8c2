/*
 * Shows configuration groups in an expandable RecyclerView. Each group row has a title and a fold
 * arrow. Each child row, depending on its type, is read-only text, an editable field or a
 * three-option spinner. The bind methods receive the group and child entities for every row. Edits
 * and spinner picks are written straight into the ConfigChildEntity objects of the list passed to
 * setData, so getData returns that same list with the user's input in it. The Context used for
 * spinner adapters is captured when a group holder is created.
 */
package com.qualedex.car.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;
import com.qualedex.car.entity.other.ConfigChildEntity;
import com.qualedex.car.entity.other.ConfigGroupEntity;
import com.qualedex.car.tool.util.MyLog;
import com.qualedex.car.ui.widget.expandablerecyclerview.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public class AddCarMessageConfigAdapter extends BaseExpandableRecyclerViewAdapter
        <ConfigGroupEntity, ConfigChildEntity, AddCarMessageConfigAdapter.GroupVH, AddCarMessageConfigAdapter.ChildVH> {

    /**
     * Held by reference, so the adapter and the caller share one list. getGroupCount reports zero
     * for both null and empty.
     */
    private List<ConfigGroupEntity> mList;
    private Context context;

    public void setData(List<ConfigGroupEntity> list) {

        // notifyDataSetChanged redraws every row, so the new list replaces whatever was shown
        // before.
        mList = list;
        notifyDataSetChanged();
    }


    public List<ConfigGroupEntity> getData() {
        return mList;
    }

    @Override
    public int getGroupCount() {
        return mList != null && !mList.isEmpty() ? mList.size() : 0;
    }

    @Override
    public ConfigGroupEntity getGroupItem(int groupPosition) {
        return mList.get(groupPosition);
    }


    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Saved because onBindChildViewHolder gets no parent view and needs a Context to build the
        // spinner's ArrayAdapter.
        context = parent.getContext();
        return new GroupVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_car_group, parent, false));
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_car_child, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, ConfigGroupEntity group, boolean expand) {
        holder.tvTitle.setText(group.mName);
        // A group that cannot expand hides its icon as INVISIBLE rather than GONE, so the icon
        // still takes its space and the row layout stays the same.
        if (group.isExpandable()) {
            holder.foldIv.setVisibility(View.VISIBLE);
            holder.foldIv.setImageResource(expand ? R.drawable.ic_more_click : R.drawable.ic_more_unclick);
        } else {
            holder.foldIv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * These are the options of a type 3 child. The stored value is the chosen label text itself,
     * and the bind matches it back to an index by string equality.
     */
    private static final String[] m_arr = {"检测正常", "检测异常", "修复异常"};

    @Override
    public void onBindChildViewHolder(ChildVH holder, ConfigGroupEntity group, ConfigChildEntity child) {
        holder.tvTitle.setText(child.title);
        // Every case sets the visibility of all three content views, because a recycled holder may
        // still show the views of another type. A type outside 1 to 3 changes only the title.
        switch (child.type) {
            case 1://文本
                holder.etContent.setVisibility(View.GONE);
                holder.tvChoose.setVisibility(View.GONE);
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(child.value);
                break;
            case 2://输入
                holder.etContent.setVisibility(View.VISIBLE);
                holder.tvChoose.setVisibility(View.GONE);
                holder.tvContent.setVisibility(View.GONE);
                // The watcher from this holder's previous bind is kept in its tag. Removing it
                // first stops edits from writing into an entity the row no longer shows. On a
                // fresh holder, getTag returns null.
                holder.etContent.removeTextChangedListener((TextWatcher) holder.etContent.getTag());
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // do nothing
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The watcher captures this bind's child, so each keystroke updates that
                        // entity's value in place.
                        child.value = s.toString();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                // The text is set before the new watcher is attached, so loading the stored value
                // does not fire onTextChanged back into the entity.
                if (!TextUtils.isEmpty(child.value)) {
                    holder.etContent.setText(child.value);
                } else {
                    holder.etContent.setText("");
                    holder.etContent.setHint("请输入");
                }
                holder.etContent.addTextChangedListener(textWatcher);
                // Kept as the tag so the next bind of this holder can remove it.
                holder.etContent.setTag(textWatcher);

                break;
            case 3://选择
                // A new ArrayAdapter is built on each bind, using the context saved in
                // onCreateGroupViewHolder.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spiner, m_arr);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.tvChoose.setAdapter(adapter);
                holder.tvChoose.setOnItemLongClickListener(null);

                // Finds the label equal to the stored value and selects its index. For example, a
                // value equal to m_arr[2] selects position 2. An empty or unmatched value makes no
                // setSelection call.
                if (!TextUtils.isEmpty(child.value)) {
                    for (int i = 0; i < m_arr.length; i++) {
                        if (child.value.equals(m_arr[i])) {
                            holder.tvChoose.setSelection(i);
                            break;
                        }
                    }
                }
                // The listener is attached after setSelection. It overwrites child.value with the
                // label at the selected position i.
                holder.tvChoose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        MyLog.e(m_arr[i] + "----");
                        child.value = m_arr[i];
                        adapterView.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }

                });
                holder.etContent.setVisibility(View.GONE);
                holder.tvChoose.setVisibility(View.VISIBLE);
                holder.tvContent.setVisibility(View.GONE);
                break;
        }

    }

    static class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.foldIv)
        ImageView foldIv;

        /**
         * Fields are bound in the constructor, so each holder from onCreateGroupViewHolder has its
         * views ready before onBindGroupViewHolder runs.
         */
        GroupVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean expanding) {
            foldIv.setImageResource(expanding ? R.drawable.ic_more_click : R.drawable.ic_more_unclick);

        }
    }

    /**
     * Holds all three content views, and onBindChildViewHolder chooses which of them is visible.
     */
    static class ChildVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.etContent)
        EditText etContent;
        @BindView(R.id.tvChoose)
        Spinner tvChoose;


        ChildVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
