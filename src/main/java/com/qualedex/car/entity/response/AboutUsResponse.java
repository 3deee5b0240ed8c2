/*
 * About-page reply that extends the base reply without a type argument. Its notice and app fields
 * sit beside code, msg and data rather than inside data, and getData returns a plain Object.
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;

public class AboutUsResponse extends BaseResponse {
    private String noticeTitle;
    private String noticeContent;
    /**
     * The version is kept as a string, while the build version is an int, so build numbers compare
     * as numbers.
     */
    private String appVersion;
    private int appBuildVersion;
    /**
     * A plain string; nothing in this class checks or opens it.
     */
    private String appFileUrl;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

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
