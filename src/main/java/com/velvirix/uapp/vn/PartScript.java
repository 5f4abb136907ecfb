/*
 * Holds the script of one part as paragraphs of sentences, with an English and a Chinese title.
 * Callers find a sentence by paragraph number, then sentence number, and render the whole script
 * as plain text, Chinese text or HTML by joining each paragraph's own rendering. Scripts sort by
 * part number.
 */
package com.velvirix.uapp.vn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PartScript implements Serializable, Comparable<PartScript> {
	/**
	 * The Chinese title starts as an empty string, while the English title stays null until set.
	 */
	private String title_cn = "";
	
	private String title;
	
	private int partNum;
	private List<PartParagraph> paragraphList;

	/**
	 * Linear search that returns the first paragraph with this number, or null if none matches.
	 */
	public PartParagraph getParagraph(int paragraphNum)
	{
		Iterator<PartParagraph> iterator = paragraphList.iterator();
		while (iterator.hasNext())
		{
			PartParagraph paragraph = iterator.next();
			if (paragraph.getParagraphNum() == paragraphNum)
				return paragraph;
		}
		return null;
	}
	
	/**
	 * Returns null when either the paragraph or the sentence inside it is not found.
	 */
	public PartSentence getPartSentence(int paragraphNum,int sentenceNum)
	{
		PartParagraph paragraph = this.getParagraph(paragraphNum);
		if (paragraph != null)
		{
			return paragraph.getPartSentece(sentenceNum);
		}
		return null;
	}
	
	public PartScript()
	{
		paragraphList = new ArrayList<PartParagraph>();
	}

	public int getPartNum() {
		return partNum;
	}

	public void setPartNum(int partNum) {
		this.partNum = partNum;
	}

	public List<PartParagraph> getParagraphList() {
		return paragraphList;
	}

	public void setParagraphList(List<PartParagraph> paragraphList) {
		this.paragraphList = paragraphList;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle_cn() {
		return title_cn;
	}

	public void setTitle_cn(String title_cn) {
		this.title_cn = title_cn;
	}

	@Override
	public int compareTo(PartScript another) {
		// Orders scripts by ascending part number.
		return this.partNum - another.partNum;
	}
	
	public String toHTMLString()
	{
		StringBuffer buffer = new StringBuffer();
		Iterator<PartParagraph> iterator = paragraphList.iterator();
		while (iterator.hasNext())
		{
			PartParagraph paragraph = iterator.next();
			buffer.append(paragraph.toHTMLString());
		}
		// Every "HL||" marker is removed from the joined HTML, including any inside sentence text.
		return buffer.toString().replace("HL||", "");
	}
	
	public String toHTMLWithCNString()
	{
		StringBuffer buffer = new StringBuffer();
		Iterator<PartParagraph> iterator = paragraphList.iterator();
		while (iterator.hasNext())
		{
			PartParagraph paragraph = iterator.next();
			buffer.append(paragraph.toHTMLWithCNString());
		}
		// The same "HL||" removal applies to the bilingual HTML.
		return buffer.toString().replace("HL||", "");
	}	
	
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		Iterator<PartParagraph> iterator = paragraphList.iterator();
		while (iterator.hasNext())
		{
			PartParagraph paragraph = iterator.next();
			buffer.append(paragraph.toString());
		}
		return buffer.toString();
	}
	
	public String toCNString()
	{
		StringBuffer buffer = new StringBuffer();
		Iterator<PartParagraph> iterator = paragraphList.iterator();
		while (iterator.hasNext())
		{
			PartParagraph paragraph = iterator.next();
			buffer.append(paragraph.toCNString());
		}
		return buffer.toString();
	}
}
