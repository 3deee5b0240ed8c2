/*
 * Plain data holder for one row of a garage list; every field has a matching getter and setter and
 * there is no logic. The photos reuse the photo type of the car detail reply, so a change there
 * also changes this row.
 */
package com.qualedex.car.entity.common;

import com.qualedex.car.entity.response.CarDetailResponse;
import java.util.List;

/**
 * 车库列表的一行
 */
public class GarageRowsEntity {
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int id;
    private String vendor;
    private String brand;
    private String style;
    /**
     * The date is kept as text, and no format is checked here.
     */
    private String regDate;
    /**
     * Mileage and price are strings and are never parsed in this class.
     */
    private String mileage;
    private String price;
    /**
     * Both status fields are ints that default to 0; no values are defined here.
     */
    private int dropStatus;
    private int spreadStatus;
    /**
     * Stays null until it is set.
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

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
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

    public int getDropStatus() {
        return dropStatus;
    }

    public void setDropStatus(int dropStatus) {
        this.dropStatus = dropStatus;
    }

    public int getSpreadStatus() {
        return spreadStatus;
    }

    public void setSpreadStatus(int spreadStatus) {
        this.spreadStatus = spreadStatus;
    }

    public List<CarDetailResponse.PhotosListBean> getPhotosList() {
        return photosList;
    }

    public void setPhotosList(List<CarDetailResponse.PhotosListBean> photosList) {
        this.photosList = photosList;
    }

}
