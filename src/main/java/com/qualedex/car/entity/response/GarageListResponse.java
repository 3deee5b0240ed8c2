/*
 * One page of GarageRowsEntity rows plus a total on the raw BaseResponse; total is an int that
 * defaults to 0 and is not checked against the size of rows.
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.entity.common.GarageRowsEntity;
import java.util.List;

public class GarageListResponse extends BaseResponse {
    private List<GarageRowsEntity> rows;
    private int total;

    public List<GarageRowsEntity> getRows() {
        return rows;
    }

    public void setRows(List<GarageRowsEntity> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
