package com.velvirix.uapp.uo;

/**
 * Row of tpo_status: whether a test set is downloaded (status "Y"/"N"), its progress, archive size
 * and the '#'-joined names of its unpacked files.
 */
public class TPOStatus {

	private int tponumber;
	private String status;
	private String progress;
	private int size;
	private String files;

	public int getTponumber() {
		return tponumber;
	}

	public void setTponumber(int tponumber) {
		this.tponumber = tponumber;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String getFiles() {
		return files;
	}

	public void setFiles(String files) {
		this.files = files;
	}
}
