/*
 * Holds one listening item's fields (numeric ids, texts, an audio path, a status and a download
 * flag) with plain getters and setters. It flattens them into an Android Parcel so the item can
 * travel in an Intent or Bundle. writeToParcel writes the twelve fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.velvirix.uapp.uy;

import android.os.Parcel;
import android.os.Parcelable;

public class ListeningPart implements Parcelable {

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances; createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<ListeningPart> CREATOR =
            new Parcelable.Creator<ListeningPart>() {

                @Override
                public ListeningPart[] newArray(int size) {
                    return new ListeningPart[size];
                }

                @Override
                public ListeningPart createFromParcel(Parcel source) {

                    return new ListeningPart(source);
                }
            };
    private int id;
    private int tponumber;
    private String moudle;
    private int partNum;
    private int topicType;
    private String topicType_cn;
    private String mp3;
    private String title;
    private String title_cn;
    private String text;
    private int status;
    /**
     * Even this runtime flag travels through the parcel as one byte, so a copy on the receiving
     * side sees the same downloading state.
     */
    private boolean isDownloading = false;

    /**
     * Leaves ints at 0, strings null and isDownloading false, for callers that fill the fields
     * through the setters.
     */
    public ListeningPart() {

    }

    /**
     * Reads must match writeToParcel field for field, in the exact order written; reordering or
     * adding a field on one side alone shifts every later value. For example, swapping the partNum
     * and topicType reads here would give each the other's number.
     */
    public ListeningPart(Parcel parcel) {
        this.id = parcel.readInt();
        this.tponumber = parcel.readInt();
        this.moudle = parcel.readString();
        this.partNum = parcel.readInt();
        this.topicType = parcel.readInt();
        this.topicType_cn = parcel.readString();
        this.mp3 = parcel.readString();
        this.title = parcel.readString();
        this.title_cn = parcel.readString();
        this.text = parcel.readString();
        this.status = parcel.readInt();
        // Any non-zero byte counts as true, matching the 1 or 0 byte written for the flag.
        this.isDownloading = parcel.readByte() != 0;


    }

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

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public String getTopicType_cn() {
        return topicType_cn;
    }

    public void setTopicType_cn(String topicType_cn) {
        this.topicType_cn = topicType_cn;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_cn() {
        return title_cn;
    }

    public void setTitle_cn(String title_cn) {
        this.title_cn = title_cn;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    /**
     * Returns 0 because no file descriptors are among the parcelled fields.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * This write order is the contract with the Parcel constructor; the flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.tponumber);
        dest.writeString(this.moudle);
        dest.writeInt(this.partNum);
        dest.writeInt(this.topicType);
        dest.writeString(this.topicType_cn);
        dest.writeString(this.mp3);
        dest.writeString(this.title);
        dest.writeString(this.title_cn);
        dest.writeString(this.text);
        dest.writeInt(this.status);
        // The boolean goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isDownloading ? 1 : 0));

    }
}
