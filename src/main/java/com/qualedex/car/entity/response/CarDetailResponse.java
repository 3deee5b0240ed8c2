/*
 * Car detail reply that extends the base reply without a type argument, so its fields sit beside
 * code, msg and data, and getData returns a plain Object. It holds only fields with getters and
 * setters. Every descriptive value, including mileage, price, transfer count and both dates, is a
 * string, and id is the only number. PhotosListBean pairs a name with a photo string and also
 * serves as the photo type of garage list rows.
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;
import java.util.List;

/**
 * getRows is not overridden, so it returns null from the base reply.
 */
public class CarDetailResponse extends BaseResponse {
    /**
     * A primitive int, so an unset id reads 0.
     */
    private int id;
    private String vendor;
    private String brand;
    private String style;
    private String carType;
    private String color;
    /**
     * Mileage and price stay as text, so any sorting or arithmetic must parse them first.
     */
    private String mileage;
    private String price;
    /**
     * A string rather than an int, so an empty or non-numeric value can come through as is.
     */
    private String transferCount;
    /**
     * Both dates are kept as text, and no format is checked here.
     */
    private String regDate;
    private String createTime;
    /**
     * Free text kept as is.
     */
    private String sellerSaid;
    private String carCapability;
    /**
     * carCountry through gearShift are plain strings with no fixed value set defined in this
     * class.
     */
    private String carCountry;
    private String carEmission;
    private String carEmissionAmount;
    private String carFuel;
    private String driveType;
    private String gearShift;
    /**
     * Null until set; callers should check it before reading photos.
     */
    private List<PhotosListBean> photosList;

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

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTransferCount() {
        return transferCount;
    }

    public void setTransferCount(String transferCount) {
        this.transferCount = transferCount;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSellerSaid() {
        return sellerSaid;
    }

    public void setSellerSaid(String sellerSaid) {
        this.sellerSaid = sellerSaid;
    }

    public String getCarCapability() {
        return carCapability;
    }

    public void setCarCapability(String carCapability) {
        this.carCapability = carCapability;
    }

    public String getCarCountry() {
        return carCountry;
    }

    public void setCarCountry(String carCountry) {
        this.carCountry = carCountry;
    }

    public String getCarEmission() {
        return carEmission;
    }

    public void setCarEmission(String carEmission) {
        this.carEmission = carEmission;
    }

    public String getCarEmissionAmount() {
        return carEmissionAmount;
    }

    public void setCarEmissionAmount(String carEmissionAmount) {
        this.carEmissionAmount = carEmissionAmount;
    }

    public String getCarFuel() {
        return carFuel;
    }

    public void setCarFuel(String carFuel) {
        this.carFuel = carFuel;
    }

    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public String getGearShift() {
        return gearShift;
    }

    public void setGearShift(String gearShift) {
        this.gearShift = gearShift;
    }

    public List<PhotosListBean> getPhotosList() {
        return photosList;
    }

    public void setPhotosList(List<PhotosListBean> photosList) {
        this.photosList = photosList;
    }

    /**
     * Shared with the garage list rows, so any field change here affects both types.
     */
    public static class PhotosListBean {
        private String name;
        /**
         * The photo is a plain string, and nothing here checks its form.
         */
        private String photo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

    }
}
