/*
 * Holds one collected question: its question bank number, module, part and question number within
 * that module, plus the collection date and a display title. CollectQuestionAdapter reads these
 * fields to build each list row.
 */
package com.velvirix.uapp.ui;

public class CollectQuestion {
    /**
     * 字段_ID,int类型
     */
    private int id;
    /**
     * 字段_TPONUMBER,当前试题的题库编号, int类型
     */
    private int tponumber;
    /**
     * 字段_所属模块
     */
    private String moudle = Constants.TPOMODULES.READING;
    /**
     * 字段_当前试题所属的部分,int类型
     */
    private int partNum;
    /**
     * 字段_题号,int类型
     */
    private int questionNum;
    /**
     * 字段_COLLECT_DATE,String类型
     */
    private String collectDate;
    /**
     * 字段_收藏标题,String类型
     */
    private String collectTitle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    /**
     * The module starts as reading, so an object whose module is never set is shown with a Passage
     * label and its question number.
     */
    public void setMoudle(String moudle) {
        this.moudle = moudle;
    }

    public int getPartNum() {
        return partNum;
    }

    public void setPartNum(int partNum) {
        this.partNum = partNum;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public String getCollectDate() {
        return collectDate;
    }

    /**
     * The adapter shows this date with every dash replaced by a slash and calls replace on it, so
     * a null date makes getView throw.
     */
    public void setCollectDate(String collectDate) {
        this.collectDate = collectDate;
    }

    public String getCollectTitle() {
        return collectTitle;
    }

    public void setCollectTitle(String collectTitle) {
        this.collectTitle = collectTitle;
    }


}
