/*
 * Plain holder for one car style's attributes, every one kept as a string exactly as received. It
 * does not extend BaseResponse, so it carries no shared response fields and no data payload. Each
 * setter stores its argument unchanged, with no trimming or checks, and each getter returns null
 * until its setter has run.
 */
package com.qualedex.car.entity.response;

public class CarStyleListResponse {
    private String carType;
    private String seatNum;
    private String discharge;
    private String fuelType;
    /**
     * pailiang, biansuqi and qudongfangshi are plain strings like the rest; none is parsed here,
     * so a caller needing a number must convert it itself.
     */
    private String pailiang;
    private String biansuqi;
    private String qudongfangshi;
    private String country;

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public String getDischarge() {
        return discharge;
    }

    public void setDischarge(String discharge) {
        this.discharge = discharge;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getPailiang() {
        return pailiang;
    }

    public void setPailiang(String pailiang) {
        this.pailiang = pailiang;
    }

    public String getBiansuqi() {
        return biansuqi;
    }

    public void setBiansuqi(String biansuqi) {
        this.biansuqi = biansuqi;
    }

    public String getQudongfangshi() {
        return qudongfangshi;
    }

    public void setQudongfangshi(String qudongfangshi) {
        this.qudongfangshi = qudongfangshi;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

}
