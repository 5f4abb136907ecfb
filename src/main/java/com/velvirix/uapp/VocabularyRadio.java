package com.velvirix.uapp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One vocabulary audio lesson of the word-radio lists (number, title, mp3 file name), filled by
 * Gson from the list file. status is 1 when the mp3 is on the device, 0 when it must be downloaded.
 * Parcelable, because the list is handed to the list fragment in its arguments.
 */
public class VocabularyRadio implements Parcelable {

	public static final Parcelable.Creator<VocabularyRadio> CREATOR =
			new Parcelable.Creator<VocabularyRadio>() {

				@Override
				public VocabularyRadio[] newArray(int size) {
					return new VocabularyRadio[size];
				}

				@Override
				public VocabularyRadio createFromParcel(Parcel source) {
					return new VocabularyRadio(source);
				}
			};
	private int number;
	private String title;
	private String fileName;
	private int status;
	private boolean downloading = false;

	public VocabularyRadio() {

	}

	public VocabularyRadio(Parcel source) {
		this.number = source.readInt();
		this.title = source.readString();
		this.fileName = source.readString();
		this.status = source.readInt();
		this.downloading = source.readByte() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(number);
		dest.writeString(title);
		dest.writeString(fileName);
		dest.writeInt(status);
		dest.writeByte((byte) (downloading ? 1 : 0));
	}

	public int getNumber() {
		return number;
	}

	public String getTitle() {
		return title;
	}

	public String getFileName() {
		return fileName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isDownloading() {
		return downloading;
	}

	public void setDownloading(boolean downloading) {
		this.downloading = downloading;
	}
}
