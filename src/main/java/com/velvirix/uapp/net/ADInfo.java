package com.velvirix.uapp.net;

/**
 * Row of news: one news item (title, summary, label, author, link, time). group marks a row that
 * is only a section title in the news list.
 */
public class ADInfo {

	private int id;
	private String title;
	private String discription;
	private String label;
	private String author;
	private String url;
	private String createTime;
	private boolean group;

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

	public String getDiscription() {
		return discription;
	}

	public void setDiscription(String discription) {
		this.discription = discription;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public boolean isGroup() {
		return group;
	}
}
