package com.velvirix.uapp;

/**
 * Answer data for one question (questionNum, note, user answer and correct answer), a subset of
 * UserInfo. Unlike UserInfo it is not Serializable. All strings are null and questionNum is 0
 * until set.
 */
public class UserInfoJson {

    private int questionNum;
    private String note;
    /**
     * The User answer.
     */
    private String userAnswer;
    /**
     * The Currect answer.
     */
    private String currectAnswer;

    /**
     * Gets question num.
     *
     * @return the question num
     */
    public int getQuestionNum() {
        return questionNum;
    }

    /**
     * Sets question num.
     *
     * @param questionNum the question num
     */
    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    /**
     * Gets note.
     *
     * @return the note
     */
    public String getNote() {
        return note;
    }

    /**
     * Sets note.
     *
     * @param note the note
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Gets user answer.
     *
     * @return the user answer
     */
    public String getUserAnswer() {
        return userAnswer;
    }

    /**
     * Sets user answer.
     *
     * @param userAnswer the user answer
     */
    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * Gets currect answer.
     *
     * @return the currect answer
     */
    public String getCurrectAnswer() {
        // The property name is currectAnswer, which any name-based mapping to
        // UserInfo.correctAnswer will miss.
        return currectAnswer;
    }

    /**
     * Sets currect answer.
     *
     * @param currectAnswer the currect answer
     */
    public void setCurrectAnswer(String currectAnswer) {
        this.currectAnswer = currectAnswer;
    }

}
