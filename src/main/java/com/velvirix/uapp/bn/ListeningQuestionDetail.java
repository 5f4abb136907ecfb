/*
 * Holds the data of one listening question on top of Question: item and group lists, the audio
 * names for the question and its introduction, the transcript text, time and answer strings. Each
 * field is read and written only through plain getters and setters that do no checks. The
 * serialVersionUID keeps the serialized form stable when the object is passed as a Serializable,
 * as the question frame does through a Bundle.
 */
package com.velvirix.uapp.bn;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.cv.Group;
import com.velvirix.uapp.ha.Item;

import java.util.ArrayList;
import java.util.List;

public class ListeningQuestionDetail extends Question {
    private static final long serialVersionUID = 1L;
    private int itemNo;
    private int groupNo;
    /**
     * answerNo starts at 1, not 0.
     */
    private int answerNo = 1;
    private String listenscon;
    /**
     * Both lists start empty, so the getters return a non-null list until a setter stores another
     * reference, null included.
     */
    private List<Item> itemList = new ArrayList<Item>();
    private List<Group> groupList = new ArrayList<Group>();
    private String questionMp3;
    private String introMp3;
    /**
     * answerSax and tableUserAnswer start as empty strings, while listenscon, questionMp3,
     * introMp3 and time start as null.
     */
    private String answerSax = "";
    private String time;
    private String tableUserAnswer = "";

    public int getItemNo() {
        return itemNo;
    }

    public void setItemNo(int itemNo) {
        this.itemNo = itemNo;
    }

    public int getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(int groupNo) {
        this.groupNo = groupNo;
    }

    public int getAnswerNo() {
        return answerNo;
    }

    public void setAnswerNo(int answerNo) {
        this.answerNo = answerNo;
    }

    public String getListenscon() {
        return listenscon;
    }

    public void setListenscon(String listenscon) {
        this.listenscon = listenscon;
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    public List<Group> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<Group> groupList) {
        this.groupList = groupList;
    }

    public String getQuestionMp3() {
        return questionMp3;
    }

    public void setQuestionMp3(String questionMp3) {
        this.questionMp3 = questionMp3;
    }

    public String getIntroMp3() {
        return introMp3;
    }

    public void setIntroMp3(String introMp3) {
        this.introMp3 = introMp3;
    }

    public String getAnswerSax() {
        return answerSax;
    }

    public void setAnswerSax(String answerSax) {
        this.answerSax = answerSax;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTableUserAnswer() {
        return tableUserAnswer;
    }

    public void setTableUserAnswer(String tableUserAnswer) {
        this.tableUserAnswer = tableUserAnswer;
    }


}
