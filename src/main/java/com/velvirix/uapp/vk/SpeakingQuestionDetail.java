/*
 * Speaking-question data added on top of Question: the listening audio, reading text, script,
 * sample and response time, plus a list of recorded audio samples. SpeakingJsonUtil fills the five
 * string fields, while resTime and the list keep their defaults unless a setter replaces them.
 */
package com.velvirix.uapp.vk;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.hdown.AudioSample;

import java.util.ArrayList;
import java.util.List;

public class SpeakingQuestionDetail extends Question {
	
	private static final long serialVersionUID = 1L;
	public String listeningMp3;
	public String reading;
	/**
	 * Response time is kept as a string and defaults to "45" when no value is set.
	 */
	public String resTime = "45";// 作答时长
	public String textScript;
	public String sample;
	/**
	 * Starts as an empty list rather than null; setAudioSampleList replaces the reference with
	 * whatever it is given, null included.
	 */
	public List<AudioSample> audioSampleList = new ArrayList<AudioSample>();// 录音样本列表
	
	public String getListeningMp3() {
		return listeningMp3;
	}
	public void setListeningMp3(String listeningMp3) {
		this.listeningMp3 = listeningMp3;
	}
	public String getReading() {
		return reading;
	}
	public void setReading(String reading) {
		this.reading = reading;
	}
	public String getResTime() {
		return resTime;
	}
	public void setResTime(String resTime) {
		this.resTime = resTime;
	}
	public String getTextScript() {
		return textScript;
	}
	public void setTextScript(String textScript) {
		this.textScript = textScript;
	}
	public String getSample() {
		return sample;
	}
	public void setSample(String sample) {
		this.sample = sample;
	}
	public List<AudioSample> getAudioSampleList() {
		return audioSampleList;
	}
	public void setAudioSampleList(List<AudioSample> audioSampleList) {
		this.audioSampleList = audioSampleList;
	}
}
