/*
 * Top-level notice record used by MessageListRespone. Classes that declare their own nested
 * RowsBean, such as ContactHistoryResponse and PromotionResponse, hide this one inside their
 * bodies.
 */
package com.qualedex.car.entity.response;

/**
 * 一条通知或消息
 */
public class RowsBean {
    private int id;
    private String noticeTitle;
    private String noticeContent;
    /**
     * createTime is text with no format enforced here.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
