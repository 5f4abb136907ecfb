package com.velvirix.uapp.vk;

/**
 * A module's scaled score (0 to 30) with the number of questions and of correct answers.
 */
public class ScoreModel {
    private int score;
    private int totalNum;
    private int correctNum;

    public void setScore(int score) {
        this.score = score;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }
}
