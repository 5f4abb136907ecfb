/*
 * Extends Topic with listening data: the part's audio file name, its script, and two type strings.
 * The wrong-question practice code reads the audio name and loads the script when it is still
 * null.
 */
package com.velvirix.uapp.pu;

import com.velvirix.uapp.uo.Topic;
import com.velvirix.uapp.vn.PartScript;

public class ListeningTopic extends Topic {
	private static final long serialVersionUID = 1L;
	private String partMp3;

	/**
	 * Left null until a caller loads it, so readers must check for null before use.
	 */
	private PartScript partScript;
	private String topicType;
	private String topicTypeCN;

	public String getPartMp3() {
		return partMp3;
	}

	public void setPartMp3(String partMp3) {
		this.partMp3 = partMp3;
	}

	public PartScript getPartScript() {
		return partScript;
	}

	public void setPartScript(PartScript partScript) {
		this.partScript = partScript;
	}

	public String getTopicType() {
		return topicType;
	}

	public void setTopicType(String topicType) {
		this.topicType = topicType;
	}

	public String getTopicTypeCN() {
		return topicTypeCN;
	}

	public void setTopicTypeCN(String topicTypeCN) {
		this.topicTypeCN = topicTypeCN;
	}

}
