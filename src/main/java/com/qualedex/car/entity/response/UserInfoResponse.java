/*
 * Models a user detail payload made of two nested parts: account figures and notification switches
 * in UserInfo, and app version data in VersionInfo. SettingPresenter parses a reply's raw data
 * text into this class with Gson, which fills the private fields by matching their names to JSON
 * keys, so renaming a field leaves it unset without any error. A key missing from the JSON leaves
 * a String null and an int 0, so a caller cannot tell an absent switch from one sent as 0.
 */
package com.qualedex.car.entity.response;

public class UserInfoResponse {
    private UserInfo userInfo;
    private VersionInfo versionInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    /**
     * Account figures and switches; amount and the counts are Strings kept as sent, so they need
     * parsing before any arithmetic and may be null.
     */
    public static class UserInfo {
        private String amount;
        private String avatar;
        private String collectCount;
        private String legalPerson;
        private String myCarCount;
        private String myCustomerCount;
        /**
         * The switches from here down are ints, while SettingPresenter.setting takes the same
         * settings as String parameters, so a value read here must be turned into text before it
         * is sent back.
         */
        private int systemMessagePush;
        private int newBusinessPush;
        private int automatchPush;
        private int automaticBuyPush;
        private int businessOpportunityMatchMyVehicleSettings;
        /**
         * Read as an int here, and sent by setting as a String next to myCarMatchesGrade, which
         * has no field in this class.
         */
        private int myCarMatchesFraction;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(String collectCount) {
            this.collectCount = collectCount;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getMyCarCount() {
            return myCarCount;
        }

        public void setMyCarCount(String myCarCount) {
            this.myCarCount = myCarCount;
        }

        public String getMyCustomerCount() {
            return myCustomerCount;
        }

        public void setMyCustomerCount(String myCustomerCount) {
            this.myCustomerCount = myCustomerCount;
        }

        public int getSystemMessagePush() {
            return systemMessagePush;
        }

        public void setSystemMessagePush(int systemMessagePush) {
            this.systemMessagePush = systemMessagePush;
        }

        public int getNewBusinessPush() {
            return newBusinessPush;
        }

        public void setNewBusinessPush(int newBusinessPush) {
            this.newBusinessPush = newBusinessPush;
        }

        public int getAutomatchPush() {
            return automatchPush;
        }

        public void setAutomatchPush(int automatchPush) {
            this.automatchPush = automatchPush;
        }

        public int getAutomaticBuyPush() {
            return automaticBuyPush;
        }

        public void setAutomaticBuyPush(int automaticBuyPush) {
            this.automaticBuyPush = automaticBuyPush;
        }

        public int getBusinessOpportunityMatchMyVehicleSettings() {
            return businessOpportunityMatchMyVehicleSettings;
        }

        public void setBusinessOpportunityMatchMyVehicleSettings(int businessOpportunityMatchMyVehicleSettings) {
            this.businessOpportunityMatchMyVehicleSettings = businessOpportunityMatchMyVehicleSettings;
        }

        public int getMyCarMatchesFraction() {
            return myCarMatchesFraction;
        }

        public void setMyCarMatchesFraction(int myCarMatchesFraction) {
            this.myCarMatchesFraction = myCarMatchesFraction;
        }

    }

    /**
     * App version data: appVersion is text, while appBuildVersion is an int and so the one of the
     * two that can be compared as a number.
     */
    public static class VersionInfo {
        private String appVersion;
        private int appBuildVersion;
        /**
         * Kept as the string the reply holds; nothing in this class checks it.
         */
        private String appFileUrl;

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public int getAppBuildVersion() {
            return appBuildVersion;
        }

        public void setAppBuildVersion(int appBuildVersion) {
            this.appBuildVersion = appBuildVersion;
        }

        public String getAppFileUrl() {
            return appFileUrl;
        }

        public void setAppFileUrl(String appFileUrl) {
            this.appFileUrl = appFileUrl;
        }

    }
}
