/*
 * Holds an ordered list of sentences and renders them as HTML links. Each link's href is the
 * sentence's zero-based index, so the first sentence becomes <a href="0">. toHTMLWithCNString also
 * puts each sentence's Chinese text below it. An empty list gives an empty string.
 */
package com.velvirix.uapp.base;

import com.velvirix.uapp.cv.EssencelistensPanlistensSentence;

import java.util.ArrayList;
import java.util.List;

public class EssencelistensPanlistensParagraph {
	private List<EssencelistensPanlistensSentence> setenceList = new ArrayList<EssencelistensPanlistensSentence>();

	public List<EssencelistensPanlistensSentence> getSetenceList() {
		return setenceList;
	}

	public void setSetenceList(List<EssencelistensPanlistensSentence> setenceList) {
		this.setenceList = setenceList;
	}
	
	

	public String toHTMLString(){
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < setenceList.size(); i++) {
			EssencelistensPanlistensSentence setence = setenceList.get(i);
			
			sb.append("\r");
			// The href is the index i itself, so the third sentence gets href="2".
			sb.append("<a href=\""+i+"\">");
			sb.append(setence.toString());
			sb.append("</a>");
			// Two line breaks separate consecutive sentences.
			sb.append("<br>");
			sb.append("<br>");
		}
		return sb.toString();
	}
	

	public String toHTMLWithCNString(){
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < setenceList.size(); i++) {
			EssencelistensPanlistensSentence setence = setenceList.get(i);
			
			sb.append("\r");
			sb.append("<a href=\""+i+"\">");
			sb.append(setence.toString());
			sb.append("</a>");
			sb.append("<br>");
			sb.append("<br>");
			// The Chinese text follows its sentence's link, with its own two line breaks.
			sb.append(setence.toCNString());
			sb.append("<br>");
			sb.append("<br>");
			
		}
		return sb.toString();
	}
}
