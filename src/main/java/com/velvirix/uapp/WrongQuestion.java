/*
 * Plain mutable holder for one such row. Every field has a getter and a setter that store and
 * return the value unchanged, with no checks, so status, count and scene keep whatever a caller
 * sets. Until set, the int fields read as 0 and moudle, userAnswer and remark read as null.
 */
package com.velvirix.uapp;

/**
 * Row of user_record: a question the user answered in practice, with the answer given, how often
 * it was answered and its status in the wrong-question book.
 */
public class WrongQuestion {

	private int id;
	private int tponumber;
	private String moudle;
	private int partNum;
	private int questionNum;
	/**
	 * qType and type are two separate fields. Setting one never changes the other.
	 */
	private int qType;
	private String userAnswer;
	private int type;
	private int count;
	private int status;
	private int scene;
	private String remark;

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

	public int getQuestionNum() {
		return questionNum;
	}

	public void setQuestionNum(int questionNum) {
		this.questionNum = questionNum;
	}

	/**
	 * The accessors keep a lower-case q (getqType/setqType). Code that finds accessors by name
	 * must use this exact spelling.
	 */
	public int getqType() {
		return qType;
	}

	public void setqType(int qType) {
		this.qType = qType;
	}

	public String getUserAnswer() {
		return userAnswer;
	}

	public void setUserAnswer(String userAnswer) {
		this.userAnswer = userAnswer;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getScene() {
		return scene;
	}

	public void setScene(int scene) {
		this.scene = scene;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
