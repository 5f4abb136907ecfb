/*
 * Holds one catalog row as mutable fields with a getter and setter each, plus a task list that is
 * created with the object and exposed only through its getter. That list is never null and is
 * shared rather than copied.
 */
package com.velvirix.uapp.ha;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of jijing_Catalog: one recalled-question exam date with the question count and file URL of
 * each task kind (independent/integrated speaking and writing). list holds the task entries built
 * from them for the catalog screen; callers add to it directly.
 */
public class JijingDetails {

	/**
	 * Unset int fields stay 0 and unset String fields stay null, as Java defaults them.
	 */
	private int id;
	private int cid;
	private String title;
	private String isnew;
	private String label;
	/**
	 * Each count field sits beside the URL field of the same task kind, and the class never checks
	 * one against the other.
	 */
	private int speakIndCount;
	private String speakIndUrl;
	private int speakIntCount;
	private String speakIntUrl;
	private int writeIndCount;
	private String writeIndUrl;
	private int writeIntCount;
	private String writeIntUrl;
	/**
	 * Created eagerly and never replaced, so getList always returns this same instance. Entries a
	 * caller adds stay on this row.
	 */
	private List<JijingQuestionType> list = new ArrayList<JijingQuestionType>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIsnew() {
		return isnew;
	}

	public void setIsnew(String isnew) {
		this.isnew = isnew;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getSpeakIndCount() {
		return speakIndCount;
	}

	public void setSpeakIndCount(int speakIndCount) {
		this.speakIndCount = speakIndCount;
	}

	public String getSpeakIndUrl() {
		return speakIndUrl;
	}

	public void setSpeakIndUrl(String speakIndUrl) {
		this.speakIndUrl = speakIndUrl;
	}

	public int getSpeakIntCount() {
		return speakIntCount;
	}

	public void setSpeakIntCount(int speakIntCount) {
		this.speakIntCount = speakIntCount;
	}

	public String getSpeakIntUrl() {
		return speakIntUrl;
	}

	public void setSpeakIntUrl(String speakIntUrl) {
		this.speakIntUrl = speakIntUrl;
	}

	public int getWriteIndCount() {
		return writeIndCount;
	}

	public void setWriteIndCount(int writeIndCount) {
		this.writeIndCount = writeIndCount;
	}

	public String getWriteIndUrl() {
		return writeIndUrl;
	}

	public void setWriteIndUrl(String writeIndUrl) {
		this.writeIndUrl = writeIndUrl;
	}

	public int getWriteIntCount() {
		return writeIntCount;
	}

	public void setWriteIntCount(int writeIntCount) {
		this.writeIntCount = writeIntCount;
	}

	public String getWriteIntUrl() {
		return writeIntUrl;
	}

	public void setWriteIntUrl(String writeIntUrl) {
		this.writeIntUrl = writeIntUrl;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<JijingQuestionType> getList() {
		return list;
	}
}
