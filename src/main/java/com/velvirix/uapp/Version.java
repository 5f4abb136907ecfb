/*
 * Holds version-check data as a mutable bean: a version number and download address, flag strings,
 * prompt and banner texts with their addresses, and sharing text. No method validates or derives
 * any value.
 */
package com.velvirix.uapp;

public class Version {
	private int id;
	private String versionNo;
	private String maxTpoNum;
	private String tip;
	private String versionUrl;
	/**
	 * Flags are strings, not booleans. mandatory and popup start as "N" and searchType as "Y", so
	 * an unfilled instance still returns these values.
	 */
	private String mandatory = "N";
	private String popup = "N";
	/**
	 * ptip, ptipUrl, banner, bannerUrl, versionNo, maxTpoNum, tip and versionUrl start as null.
	 * shareUrl and shareContent start empty, so only those two can be used without a null check
	 * before any setter runs.
	 */
	private String ptip;
	private String ptipUrl;
	private String banner;
	private String bannerUrl;
	private String shareUrl = "";
	private String shareContent = "";
    private String searchType = "Y";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

	public String getMaxTpoNum() {
		return maxTpoNum;
	}

	public void setMaxTpoNum(String maxTpoNum) {
		this.maxTpoNum = maxTpoNum;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getVersionUrl() {
		return versionUrl;
	}

	public void setVersionUrl(String versionUrl) {
		this.versionUrl = versionUrl;
	}

	public String getPtip() {
		return ptip;
	}

	public void setPtip(String ptip) {
		this.ptip = ptip;
	}

	public String getPtipUrl() {
		return ptipUrl;
	}

	public void setPtipUrl(String ptipUrl) {
		this.ptipUrl = ptipUrl;
	}

	public String getMandatory() {
		return mandatory;
	}

	public void setMandatory(String mandatory) {
		this.mandatory = mandatory;
	}

	public String getPopup() {
		return popup;
	}

	public void setPopup(String popup) {
		this.popup = popup;
	}

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getShareContent() {
		return shareContent;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

}
