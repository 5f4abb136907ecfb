package com.velvirix.uapp;

/**
 * Row of word_catalog: a user-made group of vocabulary words. seqNum 0 is the default
 * "uncategorised" group; content is the group's name.
 */
public class WordCatalog {

	private int id;
	private int seqNum;
	private String content;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getSeqNum() {
		return seqNum;
	}

	public void setSeqNum(int seqNum) {
		this.seqNum = seqNum;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
