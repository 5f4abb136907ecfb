/*
 * Serializable record of one saved listening excerpt. It holds its source (TPO number, module and
 * part, or a title), the saved text with its translation, the MP3 segment bounds and the audio
 * path. It only carries data through getters and setters. CollectListeningAdapter shows the text
 * and builds the source label from tponumber and partNum when moudle is "listening", using title
 * otherwise. It shows collectDate with dashes turned into slashes.
 */
package com.velvirix.uapp.base;

import java.io.Serializable;

/**
 * 听力收藏
 */
public class CollectListening implements Serializable {
    /**
     * Record id. Nothing in this class assigns or checks it.
     */
    private int id;
    // tpo号
    private int tponumber;
    // 模块
    private String moudle;
    // part号
    private int partNum;
    /**
     * Source label the adapter shows when moudle is not "listening".
     */
    private String title;
    /**
     * The adapter replaces every '-' with '/' for display and calls replace on it directly, so it
     * must be non-null when shown.
     */
    private String collectDate;
    // 收藏的原文
    private String collectBody;
    // 收藏原文的翻译
    private String collectBodyTran;
    //mp3开始时间
    private int start_time;
    //mp3结束时间
    private int end_time;
    //mp3段落数
    private int paragraphNum;
    //mp3句子起始
    private int sentenceNum;
    //mp3 path
    private String mp3Path;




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

    /**
     * The exact string "listening" switches the adapter to the TPO-plus-part label.
     */
    public String getMoudle() {
        return moudle;
    }

    public void setMoudle(String moudle) {
        this.moudle = moudle;
    }

    public int getPartNum() {
        return partNum;
    }

    public void setPartNum(int partNum) {
        this.partNum = partNum;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCollectDate() {
        return collectDate;
    }

    public void setCollectDate(String collectDate) {
        this.collectDate = collectDate;
    }

    public String getCollectBody() {
        return collectBody;
    }

    public void setCollectBody(String collectBody) {
        this.collectBody = collectBody;
    }

    public String getCollectBodyTran() {
        return collectBodyTran;
    }

    public void setCollectBodyTran(String collectBodyTran) {
        this.collectBodyTran = collectBodyTran;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getParagraphNum() {
        return paragraphNum;
    }

    public void setParagraphNum(int paragraphNum) {
        this.paragraphNum = paragraphNum;
    }

    public int getSentenceNum() {
        return sentenceNum;
    }

    public void setSentenceNum(int sentenceNum) {
        this.sentenceNum = sentenceNum;
    }

    public String getMp3Path() {
        return mp3Path;
    }

    public void setMp3Path(String mp3Path) {
        this.mp3Path = mp3Path;
    }
}
