/*
 * Paged list of call records built on the raw BaseResponse: rows holds one page of entries, and
 * total is a separate count that nothing here ties to rows.size(). The nested RowsBean shadows the
 * package-level RowsBean inside this class, so rows here holds call records, not notices.
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;
import java.util.List;

public class ContactHistoryResponse extends BaseResponse {
    private List<RowsBean> rows;
    /**
     * An int, so a missing value reads as 0 rather than null.
     */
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

    /**
     * One call record; callType and callStatus are ints whose codes are not interpreted here, and
     * the time fields are strings stored without parsing.
     */
    public static class RowsBean {
        private int callType;
        private String calleeId;
        private String relationNum;
        private String bindTime;
        private String beginTime;
        private int callStatus;

        public int getCallType() {
            return callType;
        }

        public void setCallType(int callType) {
            this.callType = callType;
        }

        public String getCalleeId() {
            return calleeId;
        }

        public void setCalleeId(String calleeId) {
            this.calleeId = calleeId;
        }

        public String getRelationNum() {
            return relationNum;
        }

        public void setRelationNum(String relationNum) {
            this.relationNum = relationNum;
        }

        public String getBindTime() {
            return bindTime;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public int getCallStatus() {
            return callStatus;
        }

        public void setCallStatus(int callStatus) {
            this.callStatus = callStatus;
        }

    }
}
