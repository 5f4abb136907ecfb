/*
 * Holds one exam question for serializing and copying: its type, stem text, the user's and correct
 * answers, score, accuracy text, several numbering fields, and linked UserInfo and Topic objects.
 * Apart from clone, the class has only getters and setters and no checks, so any value, including
 * null, can be stored. clone copies every field and gives the copy its own Topic, while strings
 * and the UserInfo stay shared. Serializing a Question also writes out its non-null UserInfo and
 * Topic.
 */
package com.velvirix.uapp;

import com.velvirix.uapp.uo.Topic;

import java.io.Serializable;

public class Question implements Serializable, Cloneable{
	
	/**
	 * Fixed stream version id; changing it stops Question objects serialized with the old value
	 * from being read back.
	 */
	private static final long serialVersionUID = 1L;
	private int seqNum;         //序号
	private String questionType; 	//字符串表示的题型
	private String qType;   		//1, 2, 3, 4
	private String questionTopic;	//题干
	/**
	 * Starts as an empty string rather than null, but the setter stores whatever it is given, null
	 * included.
	 */
	private String userAnswer = ""; //用户答案
	private String correctAnswer = "";
	/**
	 * False until setDbRecord(true) is called.
	 */
	private boolean isDbRecord = false;
	/**
	 * Each question is worth 1 point unless setScore changes it.
	 */
	private int score = 1; 	//分值
	/**
	 * Null until set; clone leaves the copy pointing at this same object.
	 */
	private UserInfo userInfo = null;
	private String accuracy = "";//正确率
	private Topic topic;
	private int partNum; // partNum不是按A,B,C,D来分的part，而是按1,2,3,4来分的part
	private int qNum; //每个题型题目的序号
	private int tpoNum; // tpo的编号
	
	public int getSeqNum() {
		return seqNum;
	}
	public void setSeqNum(int seqNum) {
		this.seqNum = seqNum;
	}
	public String getQuestionType() {
		return questionType;
	}
	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}
	public String getqType() {
		return qType;
	}
	public void setqType(String qType) {
		this.qType = qType;
	}
	public String getQuestionTopic() {
		return questionTopic;
	}
	public void setQuestionTopic(String questionTopic) {
		this.questionTopic = questionTopic;
	}	
	public String getUserAnswer() {
		return userAnswer;
	}
	public void setUserAnswer(String userAnswer) {
		this.userAnswer = userAnswer;
	}
		
	public String getCorrectAnswer() {
		return correctAnswer;
	}
	public void setCorrectAnswer(String correctAnswer) {
		this.correctAnswer = correctAnswer;
	}
	
	
	public boolean isDbRecord() {
		return isDbRecord;
	}
	public void setDbRecord(boolean isDbRecord) {
		this.isDbRecord = isDbRecord;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getqNum() {
		return qNum;
	}
	public void setqNum(int qNum) {
		this.qNum = qNum;
	}
	public UserInfo getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	public String getAccuracy() {
		return accuracy;
	}
	public void setAccuracy(String accuracy) {
		this.accuracy = accuracy;
	}
	public Topic getTopic() {
		return topic;
	}
	public void setTopic(Topic topic) {
		this.topic = topic;
	}
	
	public int getPartNum() {
		return partNum;
	}
	public void setPartNum(int partNum) {
		this.partNum = partNum;
	}
	
	public int getTpoNum() {
		return tpoNum;
	}
	public void setTpoNum(int tpoNum) {
		this.tpoNum = tpoNum;
	}
	@Override
	public Object clone() {
		Question q = null;
		try {
			q = (Question) super.clone();
			// Gives the copy its own Topic so changes to it don't reach the original. A null topic
			// is left null in the copy.
			if (q.topic != null) {
				q.topic = (Topic) q.topic.clone();
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return q;
	}
	
}
