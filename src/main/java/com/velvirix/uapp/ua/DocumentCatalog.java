/*
 * Plain mutable data holder: an id, an int catalogArticle that starts at 0, two title strings and
 * a remark, each read and written only through its getter and setter, with no checks or derived
 * values.
 */
package com.velvirix.uapp.ua;

public class DocumentCatalog {
	private int id;
	private int catalogArticle = 0;
	private String collectTitle;
	private String currentTitle;
	private String remark;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCatalogArticle() {
		return catalogArticle;
	}

	public void setCatalogArticle(int catalogArticle) {
		this.catalogArticle = catalogArticle;
	}

	public String getCollectTitle() {
		return collectTitle;
	}

	public void setCollectTitle(String collectTitle) {
		this.collectTitle = collectTitle;
	}

	public String getCurrentTitle() {
		return currentTitle;
	}

	public void setCurrentTitle(String currentTitle) {
		this.currentTitle = currentTitle;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
