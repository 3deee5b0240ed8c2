/*
 * One page of RowsEntity rows with an int total on the raw BaseResponse; total defaults to 0 and
 * is not compared with rows.size().
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.entity.common.RowsEntity;
import java.util.List;

public class NicheListResponse extends BaseResponse {
    private List<RowsEntity> rows;
    private int total;

    public List<RowsEntity> getRows() {
        return rows;
    }

    public void setRows(List<RowsEntity> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
