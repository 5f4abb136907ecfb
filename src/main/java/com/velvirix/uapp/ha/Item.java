package com.velvirix.uapp.ha;

import java.io.Serializable;

/**
 * One answer choice of a question ("items" in the question JSON): its letter and its text. It
 * travels inside the Serializable question details.
 */
public class Item implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String content;

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
