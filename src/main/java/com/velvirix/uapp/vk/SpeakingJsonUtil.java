/*
 * Builds a SpeakingQuestionDetail from a JSON string by copying five string fields. On malformed
 * JSON or a missing key, the exception goes to ExceptionUtil and the object is still returned,
 * never null, keeping any fields that were set before the failure.
 */
package com.velvirix.uapp.vk;

import com.velvirix.uapp.cv.ExceptionUtil;

import org.json.JSONObject;

public class SpeakingJsonUtil {
	public SpeakingQuestionDetail parserJson(String jsonStr){
		SpeakingQuestionDetail speakingQuestionDetail=new SpeakingQuestionDetail();
		
		try {
			JSONObject json=new JSONObject(jsonStr);
			speakingQuestionDetail.setQuestionTopic(json.getString("questionTopic"));
			speakingQuestionDetail.setListeningMp3(json.getString("listeningMp3"));
			speakingQuestionDetail.setReading(json.getString("reading"));
			speakingQuestionDetail.setSample(json.getString("sample"));
			speakingQuestionDetail.setTextScript(json.getString("textScript"));
			
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "SpeakingJsonUtil##parserJson");
		}
		
		
		return speakingQuestionDetail;
	}
}
