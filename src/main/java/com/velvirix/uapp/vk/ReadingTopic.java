/*
 * Serializable passage data extending Topic: paragraphs, a whole-passage translation, a picture
 * reference and a title. ReadingTextFrame reads the paragraphs, title and translation to build the
 * text it shows.
 */
package com.velvirix.uapp.vk;

import com.velvirix.uapp.uo.Topic;
import com.velvirix.uapp.vn.Paragraph;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读文章
 *
 */
public class ReadingTopic extends Topic {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list and translation starts as "", so a fresh topic renders without
     * nulls, but the setters can replace either with null.
     */
    private List<Paragraph> paragraphs = new ArrayList<Paragraph>(); 
    /**文章整体翻译*/
    private String translation="";

    private String topicPic;

    private String title;

    public List<Paragraph> getParagraphs() {
        return paragraphs;
    }

    public void setParagraphs(List<Paragraph> paragraphs) {
        this.paragraphs = paragraphs;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getTopicPic() {
        return topicPic;
    }

    public void setTopicPic(String topicPic) {
        this.topicPic = topicPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
