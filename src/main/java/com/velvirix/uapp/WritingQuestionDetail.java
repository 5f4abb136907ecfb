/*
 * Data holder that extends Question with a writing task's reading text and time, image addresses,
 * audio, sample answer and script. WriteingJsonUtil fills only readText, mp3, sample and
 * textScript. The other fields keep their defaults until their setters are called: null strings,
 * zero ints and an empty photo list.
 */
package com.velvirix.uapp;

import com.velvirix.uapp.vn.Photo;

import java.util.ArrayList;
import java.util.List;

public class WritingQuestionDetail extends Question{
	
	/**
	 * Fixed version id for Java serialization; changing it makes instances stored under the old
	 * value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String readText;//阅读文本

	private int readTime;//阅读文本时间

	private String readPhoto;//阅读文本图片

	private String photo;//只有一个图片的地址

	/**
	 * Starts as an empty list, but setPhotoList stores whatever it is given, null included, so
	 * callers cannot assume it is non-null after a set.
	 */
	private List<Photo> photoList=new ArrayList<Photo>();//有多个图片的题目

	private String mp3;//音频

	private int time;

	private String sample;//范文

	private String textScript;//听力原文

	public String getReadText() {
		return readText;
	}

	public void setReadText(String readText) {
		this.readText = readText;
	}

	public int getReadTime() {
		return readTime;
	}

	public void setReadTime(int readTime) {
		this.readTime = readTime;
	}

	public String getReadPhoto() {
		return readPhoto;
	}

	public void setReadPhoto(String readPhoto) {
		this.readPhoto = readPhoto;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public List<Photo> getPhotoList() {
		return photoList;
	}

	public void setPhotoList(List<Photo> photoList) {
		this.photoList = photoList;
	}

	public String getMp3() {
		return mp3;
	}

	public void setMp3(String mp3) {
		this.mp3 = mp3;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getSample() {
		return sample;
	}

	public void setSample(String sample) {
		this.sample = sample;
	}

	public String getTextScript() {
		return textScript;
	}

	public void setTextScript(String textScript) {
		this.textScript = textScript;
	}


}
