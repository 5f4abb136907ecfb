package com.velvirix.uapp.ui;

/**
 * One row of a settings list: an id, a title and a size label.
 */
public class Cache {
	private int id;
	private String title = "";
	private String size = "";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}
}
