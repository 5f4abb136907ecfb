/*
 * Plain holder for one message row, filled field by field through its setters.
 */
package com.velvirix.uapp.uo;

/**
 * Row of message: a system message with its server id (msgID), text, link and time.
 */
public class SysMessage {

	/**
	 * Local row key, separate from the server's msgID. It has a setter but no getter, so it can be
	 * written here but not read back through this class.
	 */
	private int id;
	private String msgID;
	private String title;
	private String body;
	private String url;
	private String time;

	public void setId(int id) {
		this.id = id;
	}

	public String getMsgID() {
		return msgID;
	}

	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
