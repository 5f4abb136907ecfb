package com.velvirix.uapp.ui;

import java.io.Serializable;

/**
 * One news item as the news list returns it: title, category, creation time, a short intro for
 * the list and the Base64-encoded body that the details screen shows.
 */
public class BrowDeatilBean implements Serializable {
    private String title;
    private String category;
    private String createtime;
    private String intro;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getIntro() {
        return intro;
    }

    public String getContent() {
        return content;
    }
}
