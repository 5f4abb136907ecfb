/*
 * Plain mutable record of one word entry. It holds the word, its subject, sentence number,
 * root/affix data, type, explanation, titles, sentence texts, translation, short sentence and
 * examples. It also holds two phonetic/audio pairs and a learned-status number. Every string field
 * starts as an empty string rather than null, so callers can compare with equals("") or
 * concatenate safely until a setter is given null.
 */
package com.velvirix.uapp;

public class WordDetails{
	
	/**
	 * Public, and no method here sets it, so it stays 0 unless a caller assigns it directly.
	 */
	public int id;
	private String word="";
	private String subject="";
	private String sentence_no="";
	private String root_affix_letter="";
	private String root_affix_translation="";
	private String type="";
	private String explaination="";
	private String title="";
	private String title_cn="";
	private String sentence_content="";
	private String sentence_content_cn="";
	private String trans="";
	private String short_sentence="";
	private String examples="";
	/**
	 * These four strings are public and also have getters and setters, so they can be written
	 * either way; like the private strings they start empty.
	 */
	public String defualtYinbiao="";
	public String defualtMp3="";
	public String secondYinbiao="";
	public String secondMp3="";
	/**
	 * Starts at 0; the class gives no meaning to other values and only stores what
	 * setAlreadylearnStatus receives.
	 */
	private int alreadylearnStatus=0;
	
	public String getWord() {
		return word;
	}
	/**
	 * Each setter stores the reference as given with no check, so passing null replaces the empty
	 * default and a later equals call on the getter's result would throw.
	 */
	public void setWord(String word) {
		this.word = word;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getSentence_no() {
		return sentence_no;
	}
	public void setSentence_no(String sentence_no) {
		this.sentence_no = sentence_no;
	}
	public String getRoot_affix_letter() {
		return root_affix_letter;
	}
	public void setRoot_affix_letter(String root_affix_letter) {
		this.root_affix_letter = root_affix_letter;
	}
	public String getRoot_affix_translation() {
		return root_affix_translation;
	}
	public void setRoot_affix_translation(String root_affix_translation) {
		this.root_affix_translation = root_affix_translation;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getExplaination() {
		return explaination;
	}
	public void setExplaination(String explaination) {
		this.explaination = explaination;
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
	public String getSentence_content() {
		return sentence_content;
	}
	public void setSentence_content(String sentence_content) {
		this.sentence_content = sentence_content;
	}
	public String getSentence_content_cn() {
		return sentence_content_cn;
	}
	public void setSentence_content_cn(String sentence_content_cn) {
		this.sentence_content_cn = sentence_content_cn;
	}
	public String getTrans() {
		return trans;
	}
	public void setTrans(String trans) {
		this.trans = trans;
	}
	public String getShort_sentence() {
		return short_sentence;
	}
	public void setShort_sentence(String short_sentence) {
		this.short_sentence = short_sentence;
	}
	public String getExamples() {
		return examples;
	}
	public void setExamples(String examples) {
		this.examples = examples;
	}
	public String getDefualtYinbiao() {
		return defualtYinbiao;
	}
	public void setDefualtYinbiao(String defualtYinbiao) {
		this.defualtYinbiao = defualtYinbiao;
	}
	public String getDefualtMp3() {
		return defualtMp3;
	}
	public void setDefualtMp3(String defualtMp3) {
		this.defualtMp3 = defualtMp3;
	}
	public String getSecondYinbiao() {
		return secondYinbiao;
	}
	public void setSecondYinbiao(String secondYinbiao) {
		this.secondYinbiao = secondYinbiao;
	}
	public String getSecondMp3() {
		return secondMp3;
	}
	public void setSecondMp3(String secondMp3) {
		this.secondMp3 = secondMp3;
	}
	public int getAlreadylearnStatus() {
		return alreadylearnStatus;
	}
	public void setAlreadylearnStatus(int alreadylearnStatus) {
		this.alreadylearnStatus = alreadylearnStatus;
	}
	
	
}
