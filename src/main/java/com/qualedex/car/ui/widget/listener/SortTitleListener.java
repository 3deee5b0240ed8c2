package com.qualedex.car.ui.widget.listener;

public interface SortTitleListener {
    /**
     * Reports a click on one sort title item, with its position, whether it sorts ascending and
     * the position of the tab that doesn't sort.
     */
    void onClickItem(int position, boolean isAsc, int posNoSort);
}
