package com.velvirix.uapp;

/**
 * One model answer recording of a speaking task, as the audio-list request returns it: its test
 * set, task number (partNum), audio file, author and script.
 */
public class SpokenRecordingModelessay {

	private int id;
	private String tpoNumber;
	private int partNum;
	private String audio;
	private String author;
	private String script;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTpoNumber() {
		return tpoNumber;
	}

	public void setTpoNumber(String tpoNumber) {
		this.tpoNumber = tpoNumber;
	}

	public int getPartNum() {
		return partNum;
	}

	public void setPartNum(int partNum) {
		this.partNum = partNum;
	}

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getScript() {
		return script;
	}

	public void setScript(String script) {
		this.script = script;
	}
}
