/*
 * Holds one page of RowsEntity rows together with the total row count. Unlike the reply classes
 * that extend BaseResponse, it has no code or msg of its own.
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.entity.common.RowsEntity;
import java.util.List;

public class ShangjiResponse {
    private List<RowsEntity> list;
    private int totalCount;

    public List<RowsEntity> getList() {
        return list;
    }

    public void setList(List<RowsEntity> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
