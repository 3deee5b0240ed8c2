/*
 * Typed wrapper whose data payload is a DataBeanX holding a customer list and a count; getDataX
 * returns the inherited getData() already typed, so callers need no cast.
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.entity.common.RowsEntity;
import java.util.List;

public class CustomerResponse extends BaseResponse<CustomerResponse.DataBeanX> {
    public DataBeanX getDataX() {
        return getData();
    }


    public static class DataBeanX {
        /**
         * Kept as a string, so callers must parse it before doing arithmetic with it.
         */
        private String totalCount;
        private List<RowsEntity> list;

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public List<RowsEntity> getList() {
            return list;
        }

        public void setList(List<RowsEntity> list) {
            this.list = list;
        }

    }
}
