/*
 * Declares WordDetails lookups: a single entry by word, a list by subject, and a list from
 * getWordDetailsByNominal.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.WordDetails;

import java.util.List;

public abstract interface ITpWordDAO {

	/**
	 * 官方单词
	 *
	 * @param inputWord
	 * @return
	 */
	WordDetails getWordDetailsByWord(String inputWord);

	/**
	 * 通过话题获取的单词列表
	 *
	 * @param subject
	 * @return
	 */
	public List<WordDetails> getWordDetailsListBySubject(
            String subject);

	/**
	 * Returns a list, unlike getWordDetailsByWord, which returns one entry.
	 */
	public List<WordDetails> getWordDetailsByNominal(String word);
}
