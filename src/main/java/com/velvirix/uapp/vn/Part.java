package com.velvirix.uapp.vn;

import com.velvirix.uapp.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One part of a test module (a reading passage, a listening part, a speaking or writing task) with
 * its questions. The question list starts empty, and callers add to it directly.
 */
public class Part implements Serializable {

	private static final long serialVersionUID = 1L;
	private int partNum;
	private List<Question> questions = new ArrayList<Question>();

	public int getPartNum() {
		return partNum;
	}

	public void setPartNum(int partNum) {
		this.partNum = partNum;
	}

	public List<Question> getQuestions() {
		return questions;
	}
}
