/*
 * Mutable state for one grid cell. Its setters let status, downloading and length change in place,
 * so a single item object can carry a download from start to finish. Nothing here ties the three
 * fields together: the rule that length is a percent while downloading is true is kept by the
 * callers.
 */
package com.velvirix.uapp.uo;

/**
 * One TPO set in the grid of TPOActivity. status 1 = downloaded, 0 = not downloaded; length is the
 * download progress in percent while downloading is true.
 */
public class TPOGridItem {
    private int id;
    private String title;
    private int iconId;
    private String fileName;
    /**
     * Unlike TPOStatus, which uses the strings "Y"/"N", this is an int flag.
     */
    private int status;
    private int position;
    private boolean downloading;
    /**
     * Read as a percent only while downloading is true. Half way through, for example, it holds
     * 50.
     */
    private int length;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
