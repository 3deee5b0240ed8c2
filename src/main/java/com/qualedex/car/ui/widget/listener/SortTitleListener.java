package com.qualedex.car.ui.widget.listener;

public interface SortTitleListener {
    /**
     * Reports a click on one sort title item, with its position, status and type.
     */
    void onClickItem(int poit, boolean status, int type);
}
