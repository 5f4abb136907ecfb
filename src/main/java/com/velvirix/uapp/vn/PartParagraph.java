/*
 * Holds one paragraph of a part script as an ordered list of sentences and renders it as plain
 * text, Chinese text or HTML. In the HTML forms each sentence is wrapped in a link whose href
 * joins the paragraph and sentence numbers with "#", so a click can be traced back to one
 * sentence. Paragraphs sort by paragraph number.
 */
package com.velvirix.uapp.vn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PartParagraph implements Serializable, Comparable<PartParagraph> {
	/**
	 * Linear search that returns the first sentence with this number, or null if none matches.
	 */
	public PartSentence getPartSentece(int sentenceNum)
	{
		Iterator<PartSentence> iterator = setenceList.iterator();
		while (iterator.hasNext())
		{
			PartSentence sentence = iterator.next();
			if (sentence.getSentenceNum() == sentenceNum )
				return sentence;
		}
		return null;
	}
	
	/**
	 * Stays -1 until a number is set, so an unset paragraph produces hrefs like "-1#2" and sorts
	 * before numbered ones.
	 */
	private int paragraphNum  = -1;
	private List<PartSentence> setenceList;
	
	
	public PartParagraph()
	{
		setenceList = new ArrayList<PartSentence>();
	}

	public int getParagraphNum() {
		return paragraphNum;
	}

	public void setParagraphNum(int paragraphNum) {
		this.paragraphNum = paragraphNum;
	}

	public List<PartSentence> getSetenceList() {
		return setenceList;
	}

	public void setSetenceList(List<PartSentence> setenceList) {
		this.setenceList = setenceList;
	}
	
	public String toHTMLString()
	{
		StringBuffer buffer = new StringBuffer();
		Iterator<PartSentence> iterator = setenceList.iterator();
		while (iterator.hasNext())
		{
			PartSentence sentence = iterator.next();
			buffer.append("\r");
			// For paragraph 2, sentence 5 the href is "2#5" with an empty target.
			buffer.append("<a href=\"" + paragraphNum + "#" + sentence.getSentenceNum() + "\" target=\"\">"); 			
			buffer.append(sentence.toString());
			buffer.append("</a>"); 
		}
		buffer.append("<br><br>");
		return buffer.toString();
	}
	
	public String toHTMLWithCNString()
	{
		StringBuffer buffer = new StringBuffer();
		Iterator<PartSentence> iterator = setenceList.iterator();
		while (iterator.hasNext())
		{
			PartSentence sentence = iterator.next();
			buffer.append("\r");
			buffer.append("<a href=\"" + paragraphNum + "#" + sentence.getSentenceNum() + "\" target=\"\">"); 			
			buffer.append(sentence.toString());
			buffer.append("</a>"); 
		}
		buffer.append("<br><br>");
		// The Chinese text of all sentences follows the linked English sentences as one block.
		buffer.append(this.toCNString());
		buffer.append("<br><br>");
		return buffer.toString();
	}

	@Override
	public int compareTo(PartParagraph another) {
		// Orders paragraphs by ascending paragraph number; e.g. 3 against 5 gives -2, so 3 comes
		// first.
		return paragraphNum - another.getParagraphNum();
	}
	
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		for (PartSentence sentence : setenceList)
		{
			buffer.append(sentence.toString());
		}
		// Sentences are joined with no separator; only the paragraph as a whole ends with a line
		// break.
		buffer.append("\r\n");
		return buffer.toString();
	}
	
	public String toCNString()
	{
		StringBuffer buffer = new StringBuffer();
		Iterator<PartSentence> iterator = setenceList.iterator();
		while (iterator.hasNext())
		{
			PartSentence sentence = iterator.next();
			buffer.append(sentence.toCNString());
		}
		buffer.append("\r\n");
		return buffer.toString();
	}
	
}
