package com.velvirix.uapp.uo;

/**
 * One row of the TPO part list: a module header (title true) or a part with its right/total
 * proportion, difficulty, progress and done status ("Y"). iconId -1 marks a part not yet started.
 */
public class TPOListItem {
    private boolean title;
    private String description;
    private String rightProportion;
    private String accuracy;
    private int iconId;
    private int progress;
    private String status;

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRightProportion() {
        return rightProportion;
    }

    public void setRightProportion(String rightProportion) {
        this.rightProportion = rightProportion;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
