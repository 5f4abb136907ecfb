/*
 * Holds one user's progress record for a numbered tpo set as a plain mutable bean, with one block
 * of four values for each of the read, listen, speak and write sections. Each block pairs a status
 * string with a passage number, a question number and a remaining time. Callers fill the record
 * through setters and read it back through getters. No method checks or links the values, so
 * keeping them consistent is up to the caller.
 */
package com.velvirix.uapp;

public class SubjectSchedule {
    /**
     * The numbered tpo set these progress values refer to. It stays 0 until setTpoNum is called,
     * so a real 0 cannot be told apart from an unset record.
     */
    private int tpoNum;
    private int id;
    /**
     * String fields start as empty strings rather than null, so a new instance can be read without
     * null checks. The setters still store whatever they are given, including null.
     */
    private String userName = "";
    private String readStatus = "";
    /**
     * Int counters default to 0 and nothing bounds them, so negative values or out-of-range
     * numbers are kept exactly as passed.
     */
    private int readPassageNum;
    private int readQuestionNum;
    /**
     * Remaining time is a plain int with no unit attached here, so its unit is whatever the
     * setting and reading code agree on.
     */
    private int readRemainTime;
    /**
     * The listening, speaking and writing blocks below repeat the reading layout field for field.
     */
    private String listenStatus = "";
    private int listenPassageNum;
    private int listenQuestionNum;
    private int listenRemainTime;
    private String speakStatus = "";
    private int speakPassageNum;
    private int speakQuestionNum;
    private int speakRemainTime;
    private String writeStatus = "";
    private int writePassageNum;
    private int writeQuestionNum;
    private int writeRemainTime;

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

    public int getTpoNum() {
        return tpoNum;
    }

    public void setTpoNum(int tpoNum) {
        this.tpoNum = tpoNum;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public int getReadPassageNum() {
        return readPassageNum;
    }

    public void setReadPassageNum(int readPassageNum) {
        this.readPassageNum = readPassageNum;
    }

    public int getReadQuestionNum() {
        return readQuestionNum;
    }

    public void setReadQuestionNum(int readQuestionNum) {
        this.readQuestionNum = readQuestionNum;
    }

    public int getReadRemainTime() {
        return readRemainTime;
    }

    public void setReadRemainTime(int readRemainTime) {
        this.readRemainTime = readRemainTime;
    }

    public String getListenStatus() {
        return listenStatus;
    }

    public void setListenStatus(String listenStatus) {
        this.listenStatus = listenStatus;
    }

    public int getListenPassageNum() {
        return listenPassageNum;
    }

    public void setListenPassageNum(int listenPassageNum) {
        this.listenPassageNum = listenPassageNum;
    }

    public int getListenQuestionNum() {
        return listenQuestionNum;
    }

    public void setListenQuestionNum(int listenQuestionNum) {
        this.listenQuestionNum = listenQuestionNum;
    }

    public int getListenRemainTime() {
        return listenRemainTime;
    }

    public void setListenRemainTime(int listenRemainTime) {
        this.listenRemainTime = listenRemainTime;
    }

    public String getSpeakStatus() {
        return speakStatus;
    }

    public void setSpeakStatus(String speakStatus) {
        this.speakStatus = speakStatus;
    }

    public int getSpeakPassageNum() {
        return speakPassageNum;
    }

    public void setSpeakPassageNum(int speakPassageNum) {
        this.speakPassageNum = speakPassageNum;
    }

    public int getSpeakQuestionNum() {
        return speakQuestionNum;
    }

    public void setSpeakQuestionNum(int speakQuestionNum) {
        this.speakQuestionNum = speakQuestionNum;
    }

    public int getSpeakRemainTime() {
        return speakRemainTime;
    }

    public void setSpeakRemainTime(int speakRemainTime) {
        this.speakRemainTime = speakRemainTime;
    }

    public String getWriteStatus() {
        return writeStatus;
    }

    public void setWriteStatus(String writeStatus) {
        this.writeStatus = writeStatus;
    }

    public int getWritePassageNum() {
        return writePassageNum;
    }

    public void setWritePassageNum(int writePassageNum) {
        this.writePassageNum = writePassageNum;
    }

    public int getWriteQuestionNum() {
        return writeQuestionNum;
    }

    public void setWriteQuestionNum(int writeQuestionNum) {
        this.writeQuestionNum = writeQuestionNum;
    }

    public int getWriteRemainTime() {
        return writeRemainTime;
    }

    public void setWriteRemainTime(int writeRemainTime) {
        this.writeRemainTime = writeRemainTime;
    }
}
