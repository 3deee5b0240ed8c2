/*
 * Detail response whose inherited data payload is a list of NicheDetailDataEntity, while a
 * CustomerBean and a list of SpreadInventoryListBean are fields on the response object itself,
 * beside data rather than inside it. Callers read getCustomer() and getSpreadInventoryList()
 * directly on the response and use the inherited accessor for the list payload. Both nested
 * classes are mutable holders that store values unchanged, and their int fields default to 0 and
 * object fields to null when not set.
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.entity.other.NicheDetailDataEntity;
import java.util.List;

public class NicheDetailResponse extends BaseResponse<List<NicheDetailDataEntity>> {
    /**
     * Held on the response rather than in data, so it is set independently of the data list and
     * may be null even when data is present.
     */
    private CustomerBean customer;
    private List<SpreadInventoryListBean> spreadInventoryList;

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public List<SpreadInventoryListBean> getSpreadInventoryList() {
        return spreadInventoryList;
    }

    public void setSpreadInventoryList(List<SpreadInventoryListBean> spreadInventoryList) {
        this.spreadInventoryList = spreadInventoryList;
    }

    /**
     * Customer record; phone and phoneVisible are two separate strings with no logic here choosing
     * between them, so whichever one is displayed is chosen outside this class.
     */
    public static class CustomerBean {
        private int id;
        private String name;
        private String phone;
        private String phoneVisible;
        private String model;
        private String brand;
        private String series;
        private String ageCar;
        /**
         * money is a String here, whereas SpreadCustomerListBean in MatchingResponse declares
         * money as a Double, so code moving values between the two must convert them.
         */
        private String money;
        private String buyPrice;
        /**
         * buyStatus, duration and the counters are ints, so an absent value reads as 0 and cannot
         * be told apart from a real zero.
         */
        private int buyStatus;
        private String type;
        private String owner;
        /**
         * A bare int; no unit is recorded here.
         */
        private int duration;
        private String remark;
        private String source;
        /**
         * viewCount, collectCount and thumbUpCount are stored as given and nothing here increments
         * them, so any local change must set the new value through the setter.
         */
        private int viewCount;
        private int collectCount;
        private int thumbUpCount;
        /**
         * thumbUp and follow are stored apart from thumbUpCount, and updating one does not update
         * the others, so code that changes thumbUp must adjust thumbUpCount itself to keep them
         * consistent.
         */
        private int thumbUp;
        private int follow;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoneVisible() {
            return phoneVisible;
        }

        public void setPhoneVisible(String phoneVisible) {
            this.phoneVisible = phoneVisible;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public String getAgeCar() {
            return ageCar;
        }

        public void setAgeCar(String ageCar) {
            this.ageCar = ageCar;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public int getBuyStatus() {
            return buyStatus;
        }

        public void setBuyStatus(int buyStatus) {
            this.buyStatus = buyStatus;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public int getThumbUpCount() {
            return thumbUpCount;
        }

        public void setThumbUpCount(int thumbUpCount) {
            this.thumbUpCount = thumbUpCount;
        }

        public int getThumbUp() {
            return thumbUp;
        }

        public void setThumbUp(int thumbUp) {
            this.thumbUp = thumbUp;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

    }

    /**
     * Inventory entry matched to the customer; spreadPrice and spreadScore are strings, so a score
     * of "85" must be parsed before comparing, since as text "9" ranks above "85".
     */
    public static class SpreadInventoryListBean {
        private int id;
        private String vendor;
        private String brand;
        private String style;
        private String mileage;
        /**
         * Text in whatever format was received.
         */
        private String regDate;
        private String spreadPrice;
        private String spreadScore;
        /**
         * The same photo element type used in MatchingResponse and PromotionResponse, declared in
         * CarDetailResponse.
         */
        private List<CarDetailResponse.PhotosListBean> photosList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public String getSpreadPrice() {
            return spreadPrice;
        }

        public void setSpreadPrice(String spreadPrice) {
            this.spreadPrice = spreadPrice;
        }

        public String getSpreadScore() {
            return spreadScore;
        }

        public void setSpreadScore(String spreadScore) {
            this.spreadScore = spreadScore;
        }

        public List<CarDetailResponse.PhotosListBean> getPhotosList() {
            return photosList;
        }

        public void setPhotosList(List<CarDetailResponse.PhotosListBean> photosList) {
            // Stores the given list reference, not a copy.
            this.photosList = photosList;
        }

    }
}
