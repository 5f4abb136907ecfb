/*
 * Abstract serializable base for topics that holds an accuracy string, which starts empty rather
 * than null. clone is public but uses Object.clone, so copies share any object references held in
 * subclass fields.
 */
package com.velvirix.uapp.uo;

import java.io.Serializable;

public abstract class Topic implements Serializable,Cloneable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * 正确率
	 */
	private String accuracy="";

	public String getAccuracy() {
		return accuracy;
	}

	public void setAccuracy(String accuracy) {
		this.accuracy = accuracy;
	}
	
	/**
	 * 克隆
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
