/*
 * Parses one JSON object into a WritingQuestionDetail by copying five string fields.
 */
package com.velvirix.uapp;

import com.velvirix.uapp.cv.ExceptionUtil;

import org.json.JSONObject;

public class WriteingJsonUtil {
	
	public WritingQuestionDetail parserJson(String jsonData){
		WritingQuestionDetail writPractiseDetail=new WritingQuestionDetail();
		// getString throws on the first missing key; the catch logs it and returns the partly
		// filled object, so the fields after the failing key stay null.
		try{
			JSONObject jObject=new JSONObject(jsonData);
			writPractiseDetail.setQuestionTopic(jObject.getString("questionTopic"));
			writPractiseDetail.setReadText(jObject.getString("readText"));
			writPractiseDetail.setMp3(jObject.getString("mp3"));
			writPractiseDetail.setSample(jObject.getString("sample"));
			writPractiseDetail.setTextScript(jObject.getString("textScript"));
		}catch(Exception e){
			ExceptionUtil.handleException(e, "WriteingJsonUtil##parserJson");
		}

		return writPractiseDetail;
	}
	

}
