/*
 * Holds one parsed dictionary reply as a key plus six parallel string lists. There are no list
 * setters, so whoever fills it adds to the lists returned by the getters. isError judges the reply
 * by whether the first four lists are all empty.
 */
package com.velvirix.uapp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WordXml implements Serializable {

	private String key;
	private List<String> psList = new ArrayList<String>();

	private List<String> pronList = new ArrayList<String>();

	private List<String> posList = new ArrayList<String>();

	private List<String> acceptationList = new ArrayList<String>();

	private List<String> origList = new ArrayList<String>();

	private List<String> transList = new ArrayList<String>();

	/**
	 * Resets key to empty and empties the lists in place, so list references already handed out by
	 * the getters also see the cleared contents.
	 */
	public void clear() {
		this.key = "";
		this.psList.clear();
		this.pronList.clear();
		this.posList.clear();
		this.acceptationList.clear();
		this.origList.clear();
		this.transList.clear();
	}
	
	/**
	 * Example sentences are not checked: a reply with only origList and transList entries still
	 * counts as an error.
	 */
	public boolean isError(){
		if(psList.size() == 0 && pronList.size() == 0 
				&& posList.size() == 0 && acceptationList.size() == 0){
			return true;
		}
		return false;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public List<String> getPsList() {
		return psList;
	}

	public List<String> getPronList() {
		return pronList;
	}

	public List<String> getPosList() {
		return posList;
	}

	public List<String> getOrigList() {
		return origList;
	}

	public List<String> getTransList() {
		return transList;
	}

	public List<String> getAcceptationList() {
		return acceptationList;
	}

}
