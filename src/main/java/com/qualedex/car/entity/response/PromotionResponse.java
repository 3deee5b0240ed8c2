/*
 * Paged list of promotion records on the raw BaseResponse: rows is one page and total a separate
 * int that is not checked against rows.size(). Its nested RowsBean shadows the package-level
 * RowsBean inside this class. Each row combines inventory fields (vendor, brand, style, photos)
 * with fields whose names start with customer.
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;
import java.util.List;

public class PromotionResponse extends BaseResponse {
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

    public static class RowsBean {
        private int id;
        /**
         * A boxed Integer, so customerId can be null when absent while id falls back to 0;
         * unboxing it to int without a null check throws NullPointerException.
         */
        private Integer customerId;
        /**
         * Stored as text with no date parsing.
         */
        private String addTime;
        private String vendor;
        private String brand;
        private String style;
        /**
         * Reuses CarDetailResponse.PhotosListBean for photo elements.
         */
        private List<CarDetailResponse.PhotosListBean> photosList;
        /**
         * bspreadStatus and bspreadType are ints whose codes are not interpreted here; both read 0
         * when unset.
         */
        private int bspreadStatus;
        private int bspreadType;
        /**
         * customerBrand is separate from brand; setting one leaves the other unchanged, so the two
         * can differ.
         */
        private String customerBrand;
        private String customerGender;
        private String customerSeries;
        private String customerType;
        /**
         * A string that stays null until set; nothing here derives it from addTime.
         */
        private String spreadCompletionTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns an Integer, so comparing two values with == compares references; use equals, or
         * unbox after a null check.
         */
        public Integer getCustomerId() {
            return customerId;
        }

        public void setCustomerId(Integer customerId) {
            this.customerId = customerId;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getVendor() {
            return vendor;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public List<CarDetailResponse.PhotosListBean> getPhotosList() {
            return photosList;
        }

        public void setPhotosList(List<CarDetailResponse.PhotosListBean> photosList) {
            this.photosList = photosList;
        }

        public int getBspreadStatus() {
            return bspreadStatus;
        }

        public void setBspreadStatus(int bspreadStatus) {
            this.bspreadStatus = bspreadStatus;
        }

        public int getBspreadType() {
            return bspreadType;
        }

        public void setBspreadType(int bspreadType) {
            this.bspreadType = bspreadType;
        }

        public String getCustomerBrand() {
            return customerBrand;
        }

        public void setCustomerBrand(String customerBrand) {
            this.customerBrand = customerBrand;
        }

        public String getCustomerGender() {
            return customerGender;
        }

        public void setCustomerGender(String customerGender) {
            this.customerGender = customerGender;
        }

        public String getCustomerSeries() {
            return customerSeries;
        }

        public void setCustomerSeries(String customerSeries) {
            this.customerSeries = customerSeries;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getSpreadCompletionTime() {
            return spreadCompletionTime;
        }

        public void setSpreadCompletionTime(String spreadCompletionTime) {
            this.spreadCompletionTime = spreadCompletionTime;
        }

    }
}
