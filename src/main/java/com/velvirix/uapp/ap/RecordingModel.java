/*
 * Flattens a titled group of recorded essays into one indexed list for display, where index 0 is
 * the title header and index n is essay n-1.
 */
package com.velvirix.uapp.ap;

import com.velvirix.uapp.SpokenRecordingModelessay;
import com.velvirix.uapp.StringUtils;

import java.util.ArrayList;
import java.util.List;

class RecordingModel {
    private String title;
    private List<SpokenRecordingModelessay> recordingModelessays = new ArrayList<>();


    public RecordingModel(String title) {
        this.title = title;

    }

    public String getmCategoryName() {
        return title;
    }

    public void addItem(SpokenRecordingModelessay essay) {
        recordingModelessays.add(essay);
    }

    /**
     * Index 0 gives the title; any other index gives that essay's author, or "Other" when the
     * author is blank.
     */
    public String getItem(int index) {
        if (index == 0) {
            return title;
        }
        index--;
        if (StringUtils.isBlank(recordingModelessays.get(index).getAuthor())) {
            return "Other";
        } else {
            return recordingModelessays.get(index).getAuthor();
        }
    }

    /**
     * Returns null for the header row at index 0.
     */
    public SpokenRecordingModelessay getItemData(int index) {
        if (index == 0) {
            return null;
        } else
            return recordingModelessays.get(index - 1);
    }

    /**
     * Counts the header row too, so an empty group reports 1.
     */
    public int getItemCount() {
        return recordingModelessays.size() + 1;
    }
}
