/*
 * Looks up a word through a remote dictionary service and flattens the XML reply into a Word. The
 * lowercased key goes into the query URL, the response string is parsed into a WordXml, and its
 * parallel lists are joined into the Word's phonetic, audio, meaning and example-sentence fields.
 */
package com.velvirix.uapp;

import java.net.URLEncoder;

public class WordUtils {


	public static Word search(String key) throws Exception {
		Word word = new Word();
		word.w =key.toLowerCase();
		// The uapp.dict system property can override the endpoint; the word is URL-encoded as
		// UTF-8 so spaces and non-ASCII letters survive the query string.
		String url=System.getProperty("uapp.dict", "http://dict-co.iciba.com/api/dictionary.php")+"?w="+URLEncoder.encode(word.w, "UTF-8")+"&key=YOUR_ICIBA_API_KEY";
		String result=OkHttpClientManager.getAsString("3600*24", url);
		WordXml wordXml=new XMLHandle().parseXml(result);
		// Index 0 fills the default slot and each later index overwrites the second, so with three
		// phonetics the third one ends up in secondYinbiao.
		for (int i = 0; i < wordXml.getPsList().size(); i++) {
			if (i==0) {
				word.defualtYinbiao="英["+" "+wordXml.getPsList().get(0)+" ]";
			}else {
				word.secondYinbiao="美["+" "+wordXml.getPsList().get(i)+" ]";
			}
		}

		for (int i = 0; i < wordXml.getPronList().size(); i++) {
			if (i==0) {
				word.defualtMp3=wordXml.getPronList().get(0);
			}else {
				word.secondMp3=wordXml.getPronList().get(i);
			}
		}

		// posList and acceptationList are read with the same index, so acceptationList must be at
		// least as long as posList or get(i) throws.
		for (int i = 0; i < wordXml.getPosList().size(); i++) {
			if (i==0) {
				word.meaning += wordXml.getPosList().get(0)+"  "+wordXml.getAcceptationList().get(0);
			}else {
				word.meaning += "\n"+wordXml.getPosList().get(i)+"  "+wordXml.getAcceptationList().get(i);
			}
		}
		String tempStr="";
		// at most five example sentences
		for (int i = 0; i < wordXml.getOrigList().size()&&i<=4; i++) {
			tempStr=wordXml.getOrigList().get(i).trim().replace(word.w,word.w);
			if (!key.equals(word.w)) {
				tempStr=tempStr.replace(key,key);
			}

			if (i==0) {
				word.sentence +=(i+1)+", "+tempStr+"\n"+wordXml.getTransList().get(i).trim();
			}else {
				word.sentence += "\n\n"+(i+1)+", "+tempStr+"\n"+wordXml.getTransList().get(i).trim();
			}
		}

		// "-1" marks a reply with no phonetics, audio or meanings; an empty string means the
		// lookup found something.
		word.isError = wordXml.isError()?"-1":"";
		return word;
	}


}
