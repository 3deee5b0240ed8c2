/*
 * Plain data holder for one row of a business lead, customer or follow list; it has only fields
 * with getters and setters.
 */
package com.qualedex.car.entity.common;

/**
 * 商机、客户、关注列表的一行
 */
public class RowsEntity {
    private int id;
    private String model;
    private String brand;
    private String series;
    private String ageCar;
    /**
     * A boxed Double, so unlike the int and boolean fields, which default to 0 and false, it can
     * be null.
     */
    private Double money;
    /**
     * The type is kept as a string, while status is an int.
     */
    private String type;
    private int status;
    /**
     * Its getter follows the boolean form, isSee.
     */
    private boolean see;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSee() {
        return see;
    }

    public void setSee(boolean see) {
        this.see = see;
    }

}
