/*
 * Serializable record of one numbered sentence: a content string, a second content string and
 * start and end time strings. Instances sort by sentenceNum alone; toString gives sentenceContent
 * and toCNString gives senteceContent_cn.
 */
package com.velvirix.uapp.vn;

import java.io.Serializable;

public class PartSentence implements Serializable, Comparable<PartSentence> {
    /**
     * Defaults to 1 and is the only field compareTo reads, so two sentences with the same number
     * compare as equal.
     */
    private int sentenceNum =1;
    /**
     * Has no initializer, so it stays null until set, while the other strings start empty.
     */
    private String sentenceContent;
    private String senteceContent_cn= "";
    private String startTime = "";
    private String endTime = "";

    public int getSentenceNum() {
        return sentenceNum;
    }

    public void setSentenceNum(int sentenceNum) {
        this.sentenceNum = sentenceNum;
    }

    public String getSentenceContent() {
        return sentenceContent;
    }

    public void setSentenceContent(String sentenceContent) {
        this.sentenceContent = sentenceContent;
    }

    public String getSenteceContent_cn() {
        return senteceContent_cn;
    }

    public void setSenteceContent_cn(String senteceContent_cn) {
        this.senteceContent_cn = senteceContent_cn;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public int compareTo(PartSentence o) {
        // The sign of the difference sets the order: numbers 2 and 5 give 2-5 = -3, so 2 sorts
        // first.
        return this.sentenceNum-o.sentenceNum;
    }

    @Override
    public String toString(){
        return sentenceContent;
    }

    public String toCNString(){
        return senteceContent_cn;
    }
}
