/*
 * Has getters but no setters, so Gson fills the fields. time is kept as the raw string and is not
 * parsed here. Either text method returns null when that language is missing.
 */
package com.velvirix.uapp.cv;

/**
 * 精听泛听的一句：开始时间（"m:s.ms"）、英文和中文。由教材 json 经 Gson 解析得到。
 */
public class EssencelistensPanlistensSentence {

    private String time;
    private String en;
    private String cn;

    public String getTime() {
        return time;
    }

    public String getEn() {
        return en;
    }

    public String getCn() {
        return cn;
    }

    /**
     * 英文原文
     */
    @Override
    public String toString() {
        return en;
    }

    /**
     * 中文翻译
     */
    public String toCNString() {
        return cn;
    }
}
