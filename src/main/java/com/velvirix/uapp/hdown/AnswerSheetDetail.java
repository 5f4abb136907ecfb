package com.velvirix.uapp.hdown;

/**
 * One cell of an answer sheet: the 1-based question number, its part, the sticky-header section
 * it belongs to, and its status (0 not done, 1 right, 2 wrong).
 */
public class AnswerSheetDetail {
	private int position;
	private int partNumn;
	private int section;
	private int status;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPartNumn() {
		return partNumn;
	}

	public void setPartNumn(int partNumn) {
		this.partNumn = partNumn;
	}

	public int getSection() {
		return section;
	}

	public void setSection(int section) {
		this.section = section;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
