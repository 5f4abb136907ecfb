package com.velvirix.uapp.ha;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One question of a downloaded recalled-question set (JSON keys "id", "content", "sample"). It
 * goes to the writing pages as a Parcelable.
 */
public class JijingSpeaking implements Parcelable {
	private int id;
	private String content;
	private String sample;

	public JijingSpeaking() {
	}

	protected JijingSpeaking(Parcel in) {
		id = in.readInt();
		content = in.readString();
		sample = in.readString();
	}

	public static final Creator<JijingSpeaking> CREATOR = new Creator<JijingSpeaking>() {
		@Override
		public JijingSpeaking createFromParcel(Parcel in) {
			return new JijingSpeaking(in);
		}

		@Override
		public JijingSpeaking[] newArray(int size) {
			return new JijingSpeaking[size];
		}
	};

	public int getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public String getSample() {
		return sample;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(content);
		dest.writeString(sample);
	}
}
