/*
 * Serializable row for one passage: ids, TPO number, module, part number, accuracy, and a JSON
 * string in content. Content is parsed on demand into a ReadingTopic or a ListeningTopic, and each
 * parsed result is cached in its own field. The two getters read different keys from the same
 * content and fill their caches independently. Parse errors go to ExceptionUtil rather than the
 * caller. Setting content after a getter has run does not reset either cache, so later calls keep
 * returning the earlier parse.
 */
package com.velvirix.uapp.uo;

import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.pu.ListeningTopic;
import com.velvirix.uapp.vk.ReadingTopic;
import com.velvirix.uapp.vn.Paragraph;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TPPassage implements Serializable{

	private static final long serialVersionUID = 1L;
	private int pid;
	private int tpoNum;
	private String moudle;
	private int partNum;
	private String content;
	private String accuracy;
	
	/**
	 * Null until the first getReadingTopic call. After that it holds the parsed topic for the life
	 * of the object.
	 */
	private ReadingTopic readingTopic = null;

	private ListeningTopic listeningTopic = null;

	public ReadingTopic getReadingTopic() {
		if (readingTopic != null) {
			return readingTopic;
		} else {
			// The topic is cached before parsing starts. If a key is missing, the partly filled
			// object stays cached and is returned on every later call without a retry.
			readingTopic = new ReadingTopic();
			try {
				JSONObject jsonObject = new JSONObject(content);
				readingTopic.setAccuracy(jsonObject.getString("accuracy"));
				readingTopic.setTitle(jsonObject.getString("title"));
				JSONArray paragraphsArray = jsonObject.getJSONArray("paragraphList");
				// An empty paragraphList leaves the topic's paragraph list unset rather than
				// setting an empty list.
				if (paragraphsArray.length() != 0) {
					List<Paragraph> paragraphs = new ArrayList<Paragraph>();
					for (int i = 0; i < paragraphsArray.length(); i++) {
						Paragraph paragraph = new Paragraph();
						JSONObject paragraphObject = paragraphsArray.getJSONObject(i);
						paragraph.setContent(paragraphObject.getString("content"));
						// The JSON key paragraphNum becomes the paragraph id. For example,
						// {"accuracy":"80","title":"T","paragraphList":[{"content":"a","paragraphNum":1}]}
						// yields one Paragraph with id 1 and content "a".
						paragraph.setId(paragraphObject.getInt("paragraphNum"));
						paragraphs.add(paragraph);
					}
					readingTopic.setParagraphs(paragraphs);
				}
			} catch (Exception e) {
				ExceptionUtil.handleException(e, "TPPassage##getReadingTopic");
			}

			return this.readingTopic;
		}

	}
	
	
	public ListeningTopic getListeningTopic() {
		if (listeningTopic != null) {
			return listeningTopic;
		} else {
			// As with the reading cache, a failed parse still leaves this object cached, holding
			// whatever fields were set before the error.
			listeningTopic = new ListeningTopic();
			try {
				JSONObject jsonObject = new JSONObject(content);
				listeningTopic.setAccuracy(jsonObject.getString("accuracy"));
				// The JSON key mp3 is stored as the part's audio value.
				listeningTopic.setPartMp3(jsonObject.getString("mp3"));
			} catch (Exception e) {
				ExceptionUtil.handleException(e, "TPPassage##getListeningTopic");
			}
			return this.listeningTopic;
		}
	}


	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public int getTpoNum() {
		return tpoNum;
	}

	public void setTpoNum(int tpoNum) {
		this.tpoNum = tpoNum;
	}

	public String getMoudle() {
		return moudle;
	}

	public void setMoudle(String moudle) {
		this.moudle = moudle;
	}

	public int getPartNum() {
		return partNum;
	}

	public void setPartNum(int partNum) {
		this.partNum = partNum;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Replacing content does not clear readingTopic or listeningTopic.
	 */
	public void setContent(String content) {
		this.content = content;
	}

	public String getAccuracy() {
		return accuracy;
	}

	public void setAccuracy(String accuracy) {
		this.accuracy = accuracy;
	}

}
