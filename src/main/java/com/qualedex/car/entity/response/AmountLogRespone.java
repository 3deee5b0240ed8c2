/*
 * Reply whose data is a DataBean holding a consume count and a ListBean. The ListBean wraps the
 * rows, and each row has an int type, a value string and an addTime string.
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;
import java.util.List;

/**
 * The type argument fixes data to DataBean, so getData needs no cast.
 */
public class AmountLogRespone extends BaseResponse<AmountLogRespone.DataBean> {
    /**
     * Returns the same object as getData and is null when data is absent.
     */
    public DataBean getDataX() {
        return getData();
    }


    public static class DataBean {
        private int consumeCount;
        /**
         * An object that wraps the rows rather than a list, so the rows are reached through
         * getData().getList().getRows(); each step can be null.
         */
        private ListBean list;

        public int getConsumeCount() {
            return consumeCount;
        }

        public void setConsumeCount(int consumeCount) {
            this.consumeCount = consumeCount;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * This getRows belongs to ListBean and does not override BaseResponse.getRows, so the
             * reply's own getRows still returns null.
             */
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            public static class RowsBean {
                /**
                 * An int that reads 0 when unset; no values are defined here.
                 */
                private int type;
                /**
                 * value and addTime stay strings and are not parsed.
                 */
                private String value;
                private String addTime;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getAddTime() {
                    return addTime;
                }

                public void setAddTime(String addTime) {
                    this.addTime = addTime;
                }

            }
        }
    }
}
