/*
 * Paged list on the raw BaseResponse whose rows are the package-level RowsBean notice records,
 * since this class declares no nested RowsBean; total is a separate int count.
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;
import java.util.List;

public class MessageListRespone extends BaseResponse {
    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
