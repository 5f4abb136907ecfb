/*
 * Serializable without an explicit serialVersionUID, so Java derives one from the class shape.
 * labelName and content have setters but no getters here. Unset counts read as 0.
 */
package com.velvirix.uapp.cv;

import java.io.Serializable;

/**
 * 表格题/拖拽题的一个分组：组名、标签、内容和应选答案个数。
 */
public class Group implements Serializable {

    private String groupName;
    private String labelName;
    private String content;
    private int itemCount;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
