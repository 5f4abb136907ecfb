/*
 * Groups recordings under one name and one drawable resource id.
 */
package com.velvirix.uapp.vk;

import java.util.List;

public class RecordMoudle {
    private int drawablePic;
    private String groupName;
    private List<RecordDetail>  recordDetails;

    public int getDrawablePic() {
        return drawablePic;
    }

    public void setDrawablePic(int drawablePic) {
        this.drawablePic = drawablePic;
    }

    /**
     * Returns the list stored by setRecordDetails, without copying it; it is null until that
     * setter is called.
     */
    public List<RecordDetail> getRecordDetails() {
        return recordDetails;
    }

    public void setRecordDetails(List<RecordDetail> recordDetails) {
        this.recordDetails = recordDetails;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
