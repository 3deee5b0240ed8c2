/*
 * Holds the data of the brand picker reply: a hot list and a full list, whose entries carry only a
 * brand name and a brandUrl string.
 */
package com.qualedex.car.entity.other;

import java.util.List;

/**
 * 品牌选择接口的 data
 */
public class SelectCarBrandEntity {
    private List<ListBean> hotList;
    private List<ListBean> list;

    public List<ListBean> getHotList() {
        return hotList;
    }

    public void setHotList(List<ListBean> hotList) {
        this.hotList = hotList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A separate type from SelectCarBrandBean.ListBean, whose entries are built from the same name
     * and brandUrl but add pinyin and a header.
     */
    public static class ListBean {
        private String brandName;
        private String brandUrl;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandUrl() {
            return brandUrl;
        }

        public void setBrandUrl(String brandUrl) {
            this.brandUrl = brandUrl;
        }

    }
}
