package com.velvirix.uapp.vn;

import java.io.Serializable;

/**
 * One paragraph of a reading passage. id is the 1-based paragraph number from the passage JSON,
 * content the English text and content_cn its translation (from tp_sentence).
 */
public class Paragraph implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String content;
	private String content_cn;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent_cn() {
		return content_cn;
	}

	public void setContent_cn(String content_cn) {
		this.content_cn = content_cn;
	}
}
