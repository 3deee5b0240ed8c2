/*
 * Paged comment reply that overrides getRows from the base reply with a narrower return type, so
 * the rows are read from the top level.
 */
package com.qualedex.car.entity.other;

import com.qualedex.car.base.BaseResponse;
import java.util.List;

public class CommentListEntity extends BaseResponse {
    private List<NicheDetailDataEntity.CommentListBean> rows;

    public List<NicheDetailDataEntity.CommentListBean> getRows() {
        return rows;
    }

    public void setRows(List<NicheDetailDataEntity.CommentListBean> rows) {
        this.rows = rows;
    }

}
