package com.velvirix.uapp.vn;

/**
 * Row of part_status: the progress of one part of a test (status "Y" when done, and the remaining
 * time of an interrupted part).
 */
public class PartStatus {

	private int id;
	private int tpoNum;
	private String moudle;
	private int partNum;
	private String status;
	private String remainTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemainTime() {
		return remainTime;
	}

	public void setRemainTime(String remainTime) {
		this.remainTime = remainTime;
	}
}
