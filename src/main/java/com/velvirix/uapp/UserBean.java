/*
 * Carries a user's account profile together with update-check values, as a mutable bean whose
 * getters and setters copy fields in and out without validation or conversion. The versionNo,
 * maxTpoNum, tip, versionUrl and mandatory fields have the same names and types as in Version.
 */
package com.velvirix.uapp;

public class UserBean {
    /**
     * Only id is numeric and it defaults to 0. Every other field is a String, so any numeric
     * reading is left to callers.
     */
    private int id;
    /**
     * userName, phoneNumber, photo, locked, backup, versionNo, maxTpoNum, tip and versionUrl start
     * as null. grade, nickName, examTime, goalScore, tokenId and uid start empty. Callers reading
     * the first group must check for null.
     */
    private String userName;
    private String grade = "";
    private String phoneNumber;
    private String photo;
    private String locked;
    private String nickName = "";
    private String examTime = "";
    private String goalScore = "";
    private String tokenId = "";
    private String backup;
    private String versionNo;
    private String maxTpoNum;
    private String tip;
    private String versionUrl;
    /**
     * mandatory defaults to "N", the same default Version uses, so an instance that is never
     * filled still returns "N".
     */
    private String mandatory = "N";
    private String uid = "";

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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getGoalScore() {
        return goalScore;
    }

    public void setGoalScore(String goalScore) {
        this.goalScore = goalScore;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getBackup() {
        return backup;
    }

    public void setBackup(String backup) {
        this.backup = backup;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getMaxTpoNum() {
        return maxTpoNum;
    }

    public void setMaxTpoNum(String maxTpoNum) {
        this.maxTpoNum = maxTpoNum;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public String getMandatory() {
        return mandatory;
    }

    public void setMandatory(String mandatory) {
        this.mandatory = mandatory;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
