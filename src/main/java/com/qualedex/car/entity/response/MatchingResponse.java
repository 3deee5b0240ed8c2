/*
 * Typed response whose data payload is a DataBean pairing one inventory record with the customers
 * matched to it. DataBean holds inventoryInfo, a separate spreadCustomerCount and the
 * spreadCustomerList. The list element SpreadCustomerListBean is declared at the outer
 * MatchingResponse level, not inside DataBean, yet DataBean names it unqualified because it is in
 * the enclosing scope. Callers go through getDataX(), then getInventoryInfo() or
 * getSpreadCustomerList(), and each step can return null when the payload lacks that part. Every
 * class here is a mutable holder with no validation.
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;
import java.util.List;

public class MatchingResponse extends BaseResponse<MatchingResponse.DataBean> {
    /**
     * Returns the inherited getData() typed as DataBean, sparing callers a cast from the generic
     * payload.
     */
    public DataBean getDataX() {
        return getData();
    }


    /**
     * Nothing here enforces that spreadCustomerCount equals the size of spreadCustomerList, so
     * code that shows the count and code that iterates the list can disagree if the incoming
     * figures differ.
     */
    public static class DataBean {
        private InventoryInfoBean inventoryInfo;
        /**
         * An int defaulting to 0, so a missing count and a real count of zero look the same.
         */
        private int spreadCustomerCount;
        /**
         * Null when absent rather than empty, so check before iterating.
         */
        private List<SpreadCustomerListBean> spreadCustomerList;

        public InventoryInfoBean getInventoryInfo() {
            return inventoryInfo;
        }

        public void setInventoryInfo(InventoryInfoBean inventoryInfo) {
            this.inventoryInfo = inventoryInfo;
        }

        public int getSpreadCustomerCount() {
            return spreadCustomerCount;
        }

        public void setSpreadCustomerCount(int spreadCustomerCount) {
            this.spreadCustomerCount = spreadCustomerCount;
        }

        public List<SpreadCustomerListBean> getSpreadCustomerList() {
            return spreadCustomerList;
        }

        public void setSpreadCustomerList(List<SpreadCustomerListBean> spreadCustomerList) {
            this.spreadCustomerList = spreadCustomerList;
        }

        /**
         * Inventory record whose prices, mileage, dates and counts all arrive as text. Any sorting
         * or arithmetic on them needs parsing first, and the caller must handle a failed parse.
         */
        public static class InventoryInfoBean {
            /**
             * An int id that reads 0 when never set, which cannot be told apart from a real id of
             * 0.
             */
            private int id;
            /**
             * The values of dropStatus are not defined here; it is stored and returned unchanged,
             * with 0 as the unset default.
             */
            private int dropStatus;
            private String vendor;
            private String licensePlate;
            private String carType;
            private String sellerSaid;
            private String brand;
            private String style;
            private String extraStyle;
            /**
             * price and newPrice are separate strings; nothing here compares them or computes a
             * difference.
             */
            private String price;
            private String newPrice;
            /**
             * Stored as text, so a value such as "12.5" must be parsed before a numeric
             * comparison; in string order "100" comes before "20".
             */
            private String mileage;
            private String color;
            private String transferCount;
            /**
             * regDate, purchaseDate and insuranceExpire are plain strings; no date format is
             * enforced here.
             */
            private String regDate;
            private String yearCarefulPeriod;
            private String jqx;
            private String purchaseDate;
            private String insuranceExpire;
            private String carFuel;
            private String carCountry;
            private String province;
            private String city;
            private String carCapability;
            /**
             * carEmission and carEmissionAmount are independent strings; setting one leaves the
             * other unchanged.
             */
            private String carEmission;
            private String carEmissionAmount;
            private String driveType;
            private String gearShift;
            /**
             * numberOfGears is a string, not an int, so missing and empty values both pass through
             * unchanged.
             */
            private String numberOfGears;
            /**
             * Stored as received; nothing here derives carAge from regDate.
             */
            private String carAge;
            /**
             * Ordering records by createTime as text only works if every value uses the same
             * fixed-width format.
             */
            private String createTime;
            /**
             * Uses the element type declared as CarDetailResponse.PhotosListBean, so a change to
             * that class changes the photo shape here and in the other responses that use it.
             */
            private List<CarDetailResponse.PhotosListBean> photosList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDropStatus() {
                return dropStatus;
            }

            public void setDropStatus(int dropStatus) {
                this.dropStatus = dropStatus;
            }

            public String getVendor() {
                return vendor;
            }

            public void setVendor(String vendor) {
                this.vendor = vendor;
            }

            public String getLicensePlate() {
                return licensePlate;
            }

            public void setLicensePlate(String licensePlate) {
                this.licensePlate = licensePlate;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getSellerSaid() {
                return sellerSaid;
            }

            public void setSellerSaid(String sellerSaid) {
                this.sellerSaid = sellerSaid;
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

            public String getExtraStyle() {
                return extraStyle;
            }

            public void setExtraStyle(String extraStyle) {
                this.extraStyle = extraStyle;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNewPrice() {
                return newPrice;
            }

            public void setNewPrice(String newPrice) {
                this.newPrice = newPrice;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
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

            public String getYearCarefulPeriod() {
                return yearCarefulPeriod;
            }

            public void setYearCarefulPeriod(String yearCarefulPeriod) {
                this.yearCarefulPeriod = yearCarefulPeriod;
            }

            public String getJqx() {
                return jqx;
            }

            public void setJqx(String jqx) {
                this.jqx = jqx;
            }

            public String getPurchaseDate() {
                return purchaseDate;
            }

            public void setPurchaseDate(String purchaseDate) {
                this.purchaseDate = purchaseDate;
            }

            public String getInsuranceExpire() {
                return insuranceExpire;
            }

            public void setInsuranceExpire(String insuranceExpire) {
                this.insuranceExpire = insuranceExpire;
            }

            public String getCarFuel() {
                return carFuel;
            }

            public void setCarFuel(String carFuel) {
                this.carFuel = carFuel;
            }

            public String getCarCountry() {
                return carCountry;
            }

            public void setCarCountry(String carCountry) {
                this.carCountry = carCountry;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCarCapability() {
                return carCapability;
            }

            public void setCarCapability(String carCapability) {
                this.carCapability = carCapability;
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

            public String getNumberOfGears() {
                return numberOfGears;
            }

            public void setNumberOfGears(String numberOfGears) {
                this.numberOfGears = numberOfGears;
            }

            public String getCarAge() {
                return carAge;
            }

            public void setCarAge(String carAge) {
                this.carAge = carAge;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public List<CarDetailResponse.PhotosListBean> getPhotosList() {
                return photosList;
            }

            public void setPhotosList(List<CarDetailResponse.PhotosListBean> photosList) {
                // Stores the caller's list reference itself, so later changes to that list show
                // through the getter.
                this.photosList = photosList;
            }

        }
    }

    /**
     * Customer matched to the inventory record; it is declared beside DataBean rather than inside
     * it, so outside code names it MatchingResponse.SpreadCustomerListBean.
     */
    public static class SpreadCustomerListBean {
        private int id;
        private String name;
        /**
         * Stored and returned unchanged; nothing here masks or formats the number.
         */
        private String phone;
        private String gender;
        /**
         * A boxed Double, so money can be null when absent, unlike the int fields that fall back
         * to 0; unboxing it to a double without a null check throws NullPointerException.
         */
        private Double money;
        private String brand;
        private String ageCar;
        private String series;
        private String type;
        /**
         * buyScore is a string, so ranking customers by it needs parsing; as text "9" sorts after
         * "10".
         */
        private String buyScore;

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

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public Double getMoney() {
            return money;
        }

        public void setMoney(Double money) {
            this.money = money;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getAgeCar() {
            return ageCar;
        }

        public void setAgeCar(String ageCar) {
            this.ageCar = ageCar;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBuyScore() {
            return buyScore;
        }

        public void setBuyScore(String buyScore) {
            this.buyScore = buyScore;
        }

    }
}
