package com.velvirix.uapp.hdown;

/**
 * One replay segment of a question's audio, built by StringUtils.getAudioTimeList: start and end
 * in milliseconds, the label shown for it and its place in the list.
 */
public class AudioTime {
	private int startTime;
	private int endTime;
	private String label;
	private int index;

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
