/*
 * Only the title is set at construction; the list and both items stay null until assigned.
 */
package com.qualedex.car.entity.other;

import java.util.List;

/**
 * 单列选择框的数据：mSelectItem 为初始项，确认后 mConfirmItem 为选中项
 */
public class NormalPickerEntity {
    public String mTitle;
    public List<String> mChooseList;
    public String mSelectItem;
    public String mConfirmItem;

    public NormalPickerEntity(String title) {
        mTitle = title;
    }
}
