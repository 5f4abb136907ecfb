package com.velvirix.uapp.vk;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.cv.Group;
import com.velvirix.uapp.ha.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * A reading question as parsed by ReadingJsonUtil: the paragraphs it refers to (1-based, empty =
 * whole passage), the keyword to highlight and its occurrence, the analysis, the options, the
 * groups of a drag question and the paragraphs of an insert question.
 */
public class ReadingQuestionDetail extends Question {
    private static final long serialVersionUID = 1L;
    private List<Integer> paragraphNumber = new ArrayList<Integer>();
    private String keyword = "";
    private int count;
    private String questionAnalysis = "";
    private List<Item> itemList = new ArrayList<Item>();
    private List<Group> groupList = new ArrayList<Group>();
    private List<String> paragraphinsert = new ArrayList<String>();

    public List<Integer> getParagraphNumber() {
        return paragraphNumber;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getQuestionAnalysis() {
        return questionAnalysis;
    }

    public void setQuestionAnalysis(String questionAnalysis) {
        this.questionAnalysis = questionAnalysis;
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

    public List<String> getParagraphinsert() {
        return paragraphinsert;
    }

    public void setParagraphinsert(List<String> paragraphinsert) {
        this.paragraphinsert = paragraphinsert;
    }
}
