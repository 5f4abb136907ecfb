package com.velvirix.uapp.uo;

import java.util.ArrayList;
import java.util.List;

/**
 * One labelled entry of a subject word's details (meaning, examples, word roots, ...). An entry can
 * hold sub-entries, which callers add to the list directly.
 */
public class SubjectWordDetails {

	private String label;
	private String content;
	private boolean pronunce;
	private List<SubjectWordDetails> subjectWordDetailsList = new ArrayList<SubjectWordDetails>();

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isPronunce() {
		return pronunce;
	}

	public void setPronunce(boolean pronunce) {
		this.pronunce = pronunce;
	}

	public List<SubjectWordDetails> getSubjectWordDetailsList() {
		return subjectWordDetailsList;
	}

	public void setSubjectWordDetailsList(List<SubjectWordDetails> subjectWordDetailsList) {
		this.subjectWordDetailsList = subjectWordDetailsList;
	}
}
