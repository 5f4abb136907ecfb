/*
 * Holds one voice recording's details: its owner, audio and share addresses, duration, like count,
 * question and TPO numbers, and like and status flags.
 */
package com.velvirix.uapp.vk;

public class RecordDetail {
    // 录音ID
    private int id = -1;
    //用户ID
    private int userId;
    // 用户名
    private String userName;
    // 录音地址
    private String recordAddress;
    // 时长
    private int recordDuration;
    // 点赞数
    private int thumbuptimes;
    // 题号
    private int questionNum;
    // tpo套题号
    private int tpoNum;

    // 是否已点赞
    private boolean isSupport = false;
    // 录音分享地址
    private String shareAddress;

    // 录音状态
    private int status = 0;

    /**
     * Returns -1 until setId is called, because that is the field's starting value.
     */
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

    public String getRecordAddress() {
        return recordAddress;
    }

    public void setRecordAddress(String recordAddress) {
        this.recordAddress = recordAddress;
    }

    public int getRecordDuration() {
        return recordDuration;
    }

    public void setRecordDuration(int recordDuration) {
        this.recordDuration = recordDuration;
    }

    public int getThumbuptimes() {
        return thumbuptimes;
    }

    public void setThumbuptimes(int thumbuptimes) {
        this.thumbuptimes = thumbuptimes;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getTpoNum() {
        return tpoNum;
    }

    public void setTpoNum(int tpoNum) {
        this.tpoNum = tpoNum;
    }

    /**
     * Starts false; setSupport writes this flag, so under bean naming the property is called
     * "support" rather than "isSupport".
     */
    public boolean isSupport() {
        return isSupport;
    }

    public void setSupport(boolean support) {
        isSupport = support;
    }

    /**
     * Returns 0 until setStatus is called.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Null until setShareAddress is called; no default address is set.
     */
    public String getShareAddress() {
        return shareAddress;
    }

    public void setShareAddress(String shareAddress) {
        this.shareAddress = shareAddress;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
