/*
 * Picker dialog over a NormalPickerEntity shared with the caller: onCreateView fills the title and
 * wheel from the entity, confirm writes the wheel's current item back into mConfirmItem and then
 * notifies the listener, and close dismisses without writing. createDialog must be used so mEntity
 * is set before the view is created.
 */
package com.qualedex.car.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qualedex.car.R;
import com.qualedex.car.entity.other.NormalPickerEntity;
import com.qualedex.car.ui.widget.CustomerWheelView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 单列滚轮选择框：确认时把当前项写入 entity.mConfirmItem
 */
public class NormalPickerDialog extends DialogFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.number_picker)
    CustomerWheelView mNumberPicker;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    private NormalPickerEntity mEntity;
    private ConfirmLister mConfirmLister;
    private Unbinder mUnbinder;

    public interface ConfirmLister {
        /**
         * Takes no arguments; the listener reads the choice from the entity it passed in.
         */
        void OnConfirmClick();
    }

    public static NormalPickerDialog createDialog(NormalPickerEntity entity) {
        NormalPickerDialog dialog = new NormalPickerDialog();
        dialog.mEntity = entity;
        return dialog;
    }

    public NormalPickerDialog setOnConfirmListener(ConfirmLister lister) {
        mConfirmLister = lister;
        return this;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_normal_picker, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mTvTitle.setText(mEntity.mTitle);
        // mChooseList must not be null; an mSelectItem not in the list selects the first row.
        mNumberPicker.setData(mEntity.mChooseList, mEntity.mSelectItem);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before the listener runs so it sees the new value; an empty list writes
                // null.
                mEntity.mConfirmItem = mNumberPicker.getSelectItem();
                if (mConfirmLister != null) {
                    mConfirmLister.OnConfirmClick();
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields when the view is destroyed, while the fragment object
        // itself may remain.
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
