/*
 * Serializable bean for one question row: question id, pid, TPO number, module, part and question
 * numbers, a String type, an int qType and a detail string. It has only getters and setters, with
 * no validation or derived values.
 */
package com.velvirix.uapp.uo;

import java.io.Serializable;

public class TPQuestion implements Serializable{
	private int qid;
	private int pid;
	private int tpoNum;
	private String moudle;
	private int partNum;
	private int questionNum;
	private String type;
	/**
	 * Stored separately from the String type field. No code here converts between the two or keeps
	 * them consistent.
	 */
	private int qType;
	private String detail;
	public int getQid() {
		return qid;
	}
	public void setQid(int qid) {
		this.qid = qid;
	}
	public int getPid() {
		return pid;
	}
	public void setPid(int pid) {
		this.pid = pid;
	}
	public int getTpoNum() {
		return tpoNum;
	}
	public void setTpoNum(int tpoNum) {
		this.tpoNum = tpoNum;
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
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * The accessor keeps the field's lowercase q, so it is named getqType rather than getQType.
	 */
	public int getqType() {
		return qType;
	}
	public void setqType(int qType) {
		this.qType = qType;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}

	
}
