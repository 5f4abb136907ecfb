package com.velvirix.uapp;

import java.io.Serializable;

/**
 * One answer record: a question identified by tpoNum, partNum and questionNum, with the user's
 * answer, the correct answer, a note and a collected flag. It is Serializable with no declared
 * serialVersionUID, so the JVM derives one from the class shape. Adding, removing or retyping
 * fields makes earlier serialized forms unreadable.
 */
public class UserInfo implements Serializable {
    /**
     * id starts at -1 rather than 0, so an instance whose id was never set reads -1.
     */
    private int id = -1;
    /**
     * The Tpo num.
     */
    private int tpoNum;
    /**
     * The Part num.
     */
    private int partNum;
    /**
     * The Question num.
     */
    private int questionNum;
    /**
     * The User answer.
     */
    private String userAnswer;
    /**
     * This is spelled correctAnswer here but currectAnswer in UserInfoJson, so copying by field
     * name will not pair them.
     */
    private String correctAnswer;
    /**
     * The Moudle.
     */
    private String moudle;
    private int qType = 0;
    /**
     * The Note.
     */
    private String note;
    /**
     * isCollect is an int flag, not a boolean, and like qType it reads 0 until set.
     */
    private int isCollect = 0;


    private String type;

    /**
     * Gets id.
     *
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Gets tpo num.
     *
     * @return the tpo num
     */
    public int getTpoNum() {
        return tpoNum;
    }

    /**
     * Sets tpo num.
     *
     * @param tpoNum the tpo num
     */
    public void setTpoNum(int tpoNum) {
        this.tpoNum = tpoNum;
    }
    /**
     * Gets part num.
     *
     * @return the part num
     */
    public int getPartNum() {
        return partNum;
    }

    /**
     * Sets part num.
     *
     * @param partNum the part num
     */
    public void setPartNum(int partNum) {
        this.partNum = partNum;
    }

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
     * Gets moudle.
     *
     * @return the moudle
     */
    public String getMoudle() {
        return moudle;
    }

    /**
     * Sets moudle.
     *
     * @param moudle the moudle
     */
    public void setMoudle(String moudle) {
        this.moudle = moudle;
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
     * Gets correct answer.
     *
     * @return the correct answer
     */
    public String getCorrectAnswer() {
        return correctAnswer;
    }

    /**
     * Sets correct answer.
     *
     * @param correctAnswer the correct answer
     */
    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Gets q type.
     *
     * @return the q type
     */
    public int getqType() {
        return qType;
    }

    /**
     * Sets q type.
     *
     * @param qType the q type
     */
    public void setqType(int qType) {
        this.qType = qType;
    }

    /**
     * Gets is collect.
     *
     * @return the is collect
     */
    public int getIsCollect() {
        return isCollect;
    }

    /**
     * Sets is collect.
     *
     * @param isCollect the is collect
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
