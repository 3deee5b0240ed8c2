/*
 * Data holder for one follow-up record and its comments; every field has a plain getter and setter
 * and there is no other logic. The nested CommentListBean holds one comment and is also the row
 * type of the paged comment reply, so renaming or moving it affects that reply as well. Beyond the
 * record's own data, start here and expandDescripe in the comment are boolean flags with
 * accessors; nothing in this class reads them, and both default to false.
 */
package com.qualedex.car.entity.other;

import java.util.List;

/**
 * 一条跟进记录
 */
public class NicheDetailDataEntity {
    /**
     * A primitive int, so an unset id reads 0 rather than null.
     */
    private int id;
    /**
     * The method is kept as a string; no set of values is defined here.
     */
    private String method;
    /**
     * attach and avatar are plain strings with no format checked in this class.
     */
    private String attach;
    private String avatar;
    private String content;
    /**
     * The time stays as text and is never parsed here.
     */
    private String createTime;
    /**
     * An int that defaults to 0; no unit is given in this class.
     */
    private int duration;
    private String followedUserName;
    private String followedUserRole;
    /**
     * A string here, unlike the int status of the list row types.
     */
    private String status;
    /**
     * thumbUp and thumbUpCount are separate ints, and neither setter updates the other.
     */
    private int thumbUp;
    private int thumbUpCount;
    /**
     * Null until set; callers should expect no list rather than an empty one.
     */
    private List<CommentListBean> commentList;
    /**
     * Not tied to any other field; setting it changes nothing else.
     */
    private boolean start;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFollowedUserName() {
        return followedUserName;
    }

    public void setFollowedUserName(String followedUserName) {
        this.followedUserName = followedUserName;
    }

    public String getFollowedUserRole() {
        return followedUserRole;
    }

    public void setFollowedUserRole(String followedUserRole) {
        this.followedUserRole = followedUserRole;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    public void setThumbUp(int thumbUp) {
        this.thumbUp = thumbUp;
    }

    public int getThumbUpCount() {
        return thumbUpCount;
    }

    public void setThumbUpCount(int thumbUpCount) {
        this.thumbUpCount = thumbUpCount;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * Follows the boolean getter form, so its name is isStart, not getStart.
     */
    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    /**
     * Shared with the comment list reply as its row type.
     */
    public static class CommentListBean {
        private int id;
        private String userName;
        private String avatar;
        private String company;
        private String content;
        /**
         * The time of the comment, kept as unparsed text like createTime.
         */
        private String addTime;
        /**
         * As in the outer record, the two thumb fields are set independently.
         */
        private int thumbUp;
        private int thumbUpCount;
        /**
         * Defaults to false and is set only through setExpandDescripe.
         */
        private boolean expandDescripe;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getThumbUp() {
            return thumbUp;
        }

        public void setThumbUp(int thumbUp) {
            this.thumbUp = thumbUp;
        }

        public int getThumbUpCount() {
            return thumbUpCount;
        }

        public void setThumbUpCount(int thumbUpCount) {
            this.thumbUpCount = thumbUpCount;
        }

        public boolean isExpandDescripe() {
            return expandDescripe;
        }

        public void setExpandDescripe(boolean expandDescripe) {
            this.expandDescripe = expandDescripe;
        }

    }
}
