/*
 * Plain holder, not based on BaseResponse, for a list of company entries. Each ListBean stores
 * companyName, industryId and cId as strings, and cId's accessors are named getCId and setCId.
 */
package com.qualedex.car.entity.response;

import java.util.List;

public class MarketListResponse {
    private List<ListBean> list;

    /**
     * Returns the stored list itself, so a caller's changes show up in this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String companyName;
        private String industryId;
        private String cId;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getIndustryId() {
            return industryId;
        }

        public void setIndustryId(String industryId) {
            this.industryId = industryId;
        }

        public String getCId() {
            return cId;
        }

        public void setCId(String cId) {
            this.cId = cId;
        }

    }
}
