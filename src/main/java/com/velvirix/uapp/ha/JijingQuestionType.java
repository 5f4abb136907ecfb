package com.velvirix.uapp.ha;

/**
 * One question type of a recalled-question set (independent or integrated speaking or writing):
 * its name, the set's label, how many questions it has, 0 for speaking or 1 for writing, and the
 * file to download.
 */
public class JijingQuestionType {
	private String typeName;
	private String label;
	private int count;
	private int type;
	private String url;

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
