/*
 * A plain Serializable holder for a TPO number, a module name, question and part numbers, the
 * user's answer, a type, a level and a rate as a double. Each field has only a getter and a
 * setter, with no checks or derived values.
 */
package com.velvirix.uapp.uo;

import java.io.Serializable;

public class TPOInfo implements Serializable {
    private int tponumber;
    private String moudle;
    private int questionNum;
    private int partNum;
    private String userAnswer;
    private int qtype;
    private int level;
    private double correctRate;//正确率

    /**
     * Leaves the int and double fields at 0 and the String fields at null until the setters fill
     * them.
     */
    public TPOInfo() {
    }

    public int getTponumber() {
        return tponumber;
    }

    public void setTponumber(int tponumber) {
        this.tponumber = tponumber;
    }

    public String getMoudle() {
        return moudle;
    }

    public void setMoudle(String moudle) {
        this.moudle = moudle;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getPartNum() {
        return partNum;
    }

    public void setPartNum(int partNum) {
        this.partNum = partNum;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getQtype() {
        return qtype;
    }

    public void setQtype(int qtype) {
        this.qtype = qtype;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(double correctRate) {
        this.correctRate = correctRate;
    }
}
