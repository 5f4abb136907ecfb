/*
 * Declares one lookup that returns every WordDetails entry for an input word.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.WordDetails;

import java.util.List;

public abstract interface ITpSentencWordDAO {

	/**
	 * 官方单词
	 *
	 * @param inputWord
	 * @return
	 */
	List<WordDetails> getWordDetailsListByWord(String inputWord);

}
