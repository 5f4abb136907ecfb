package com.velvirix.uapp;

import java.io.Serializable;

/**
 * A word of the user's vocabulary book (row of word) or a dictionary look-up result. WordUtils
 * fills the public fields directly and appends to meaning and sentence, so the texts start as "".
 * Gson also fills it from the server's word look-up answer. Its natural order is the order in which
 * the words were added to the book (by id).
 */
public class Word implements Serializable, Comparable<Word> {

	private static final long serialVersionUID = 1L;
	private int id;
	private int catalog_seqNum;
	private int tponumber;
	private String moudle = "";
	private int partNum;
	public String w = "";
	public String defualtYinbiao = "";
	public String defualtMp3 = "";
	public String secondYinbiao = "";
	public String secondMp3 = "";
	public String meaning = "";
	public String sentence = "";
	/**
	 * "-1" when the dictionary answer held no phonetics, audio or meaning.
	 */
	public String isError = "";
	/**
	 * Set by the server's word look-up answer: its code ("100" found, "101" not available) and the
	 * word it found.
	 */
	private String responseCode;
	private String wordStr;
	private boolean checked;
	private boolean dbExsit;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCatalog_seqNum() {
		return catalog_seqNum;
	}

	public void setCatalog_seqNum(int catalog_seqNum) {
		this.catalog_seqNum = catalog_seqNum;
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

	public String getW() {
		return w;
	}

	public void setW(String w) {
		this.w = w;
	}

	public String getDefualtYinbiao() {
		return defualtYinbiao;
	}

	public void setDefualtYinbiao(String defualtYinbiao) {
		this.defualtYinbiao = defualtYinbiao;
	}

	public String getDefualtMp3() {
		return defualtMp3;
	}

	public void setDefualtMp3(String defualtMp3) {
		this.defualtMp3 = defualtMp3;
	}

	public String getSecondYinbiao() {
		return secondYinbiao;
	}

	public void setSecondYinbiao(String secondYinbiao) {
		this.secondYinbiao = secondYinbiao;
	}

	public String getSecondMp3() {
		return secondMp3;
	}

	public void setSecondMp3(String secondMp3) {
		this.secondMp3 = secondMp3;
	}

	public String getMeaning() {
		return meaning;
	}

	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}

	public String getSentence() {
		return sentence;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getWordStr() {
		return wordStr;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isDbExsit() {
		return dbExsit;
	}

	public void setDbExsit(boolean dbExsit) {
		this.dbExsit = dbExsit;
	}

	@Override
	public int compareTo(Word another) {
		return id < another.id ? -1 : (id == another.id ? 0 : 1);
	}
}
