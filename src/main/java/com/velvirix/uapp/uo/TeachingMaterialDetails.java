/*
 * Holds one lesson row and carries it across an Intent as a Parcel. writeToParcel writes the
 * eleven fields as ints, strings and a final byte, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same sequence. Parcel keeps no field names, so the two lists
 * must change together: a reordered or missing read shifts every later value.
 */
package com.velvirix.uapp.uo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Row of teaching_material: one teaching-material lesson (title, length, size, its JSON script and
 * mp3 file names). status is 1 once its files are downloaded. Parcelable, because the list is
 * handed to the player screen in an Intent; the Parcel constructor reads the fields in the order
 * writeToParcel writes them.
 */
public class TeachingMaterialDetails implements Parcelable {

	/**
	 * Android finds this static field by the exact name CREATOR when it rebuilds instances.
	 * newArray sizes the array for typed array reads.
	 */
	public static final Parcelable.Creator<TeachingMaterialDetails> CREATOR =
			new Parcelable.Creator<TeachingMaterialDetails>() {

				@Override
				public TeachingMaterialDetails[] newArray(int size) {
					return new TeachingMaterialDetails[size];
				}

				@Override
				public TeachingMaterialDetails createFromParcel(Parcel source) {
					return new TeachingMaterialDetails(source);
				}
			};
	private int id;
	private int status;
	private String title;
	private String duration;
	private String size;
	private String period;
	private String jsonFile;
	private String mp3File;
	private int catalog;
	private String remark;
	/**
	 * Starts false and is also parcelled, so a true flag survives the hand-off to another screen.
	 */
	private boolean downloading = false;

	/**
	 * Lets rows be built empty and then filled through the setters.
	 */
	public TeachingMaterialDetails() {

	}

	public TeachingMaterialDetails(Parcel source) {
		this.id = source.readInt();
		this.status = source.readInt();
		this.title = source.readString();
		this.duration = source.readString();
		this.size = source.readString();
		this.period = source.readString();
		this.jsonFile = source.readString();
		this.mp3File = source.readString();
		this.catalog = source.readInt();
		this.remark = source.readString();
		// The flag travels as a byte: 1 for true and 0 for false, and any nonzero byte reads back
		// as true.
		this.downloading = source.readByte() != 0;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here is the wire format and must match the constructor read for read. Swapping
		// title and duration here, for example, would hand each field the other's text.
		dest.writeInt(id);
		dest.writeInt(status);
		dest.writeString(title);
		dest.writeString(duration);
		dest.writeString(size);
		dest.writeString(period);
		dest.writeString(jsonFile);
		dest.writeString(mp3File);
		dest.writeInt(catalog);
		dest.writeString(remark);
		dest.writeByte((byte) (downloading ? 1 : 0));
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getJsonFile() {
		return jsonFile;
	}

	public void setJsonFile(String jsonFile) {
		this.jsonFile = jsonFile;
	}

	public String getMp3File() {
		return mp3File;
	}

	public void setMp3File(String mp3File) {
		this.mp3File = mp3File;
	}

	public int getCatalog() {
		return catalog;
	}

	public void setCatalog(int catalog) {
		this.catalog = catalog;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public boolean isDownloading() {
		return downloading;
	}

	public void setDownloading(boolean downloading) {
		this.downloading = downloading;
	}
}
