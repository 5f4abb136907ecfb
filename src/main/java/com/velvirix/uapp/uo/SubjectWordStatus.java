package com.velvirix.uapp.uo;

/**
 * Row of subject_word: the learning state of one subject word (0 new, 1 not known, 2 known) and
 * the subject it belongs to.
 */
public class SubjectWordStatus {

	private String word;
	private int status;
	private String subject;

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
