/*
 * Holds what is known about one storage volume: its name, path, a details string, available and
 * total size, and the isHook and removable flags. They are plain properties with getters and
 * setters and no logic of their own.
 */
package com.velvirix.uapp.vk;

public class SetDownloadUrl {
    // sd card name
    private String SDCard;
    // sd card path
    private String SDCardPath;
    // sd card details
    private String SDCardDetails;
    // available size
    private long AvailableSize;
    // total size
    private long TotalSize;
    // is usb set up ?
    private boolean isHook;
    // is removable ?
    private boolean removable;

    public String getSDCard() {
        return SDCard;
    }

    public void setSDCard(String sDCard) {
        SDCard = sDCard;
    }

    public String getSDCardPath() {
        return SDCardPath;
    }

    public void setSDCardPath(String sDCardPath) {
        SDCardPath = sDCardPath;
    }

    public String getSDCardDetails() {
        return SDCardDetails;
    }

    public void setSDCardDetails(String sDCardDetails) {
        SDCardDetails = sDCardDetails;
    }

    public boolean isHook() {
        return isHook;
    }

    public void setHook(boolean isHook) {
        this.isHook = isHook;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public long getAvailableSize() {
        return AvailableSize;
    }

    /**
     * Stored as given; nothing here checks that the available size is non-negative or within the
     * total size.
     */
    public void setAvailableSize(long availableSize) {
        AvailableSize = availableSize;
    }

    public long getTotalSize() {
        return TotalSize;
    }

    public void setTotalSize(long totalSize) {
        TotalSize = totalSize;
    }

}
