/*
 * Declares storage for Word entries and their WordCatalog groupings: word lookup, listing, insert,
 * update and delete, counts overall and per catalog, listings by classify value or by passage, and
 * a sequence-number query.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordCatalog;

import java.util.List;

public abstract interface IWordDAO {

	public abstract Word getWord(String pron);

	public abstract List<Word> getAllwordList();

	public abstract void insertWord(Word word);

	public abstract void deleteWord(String word);

	public abstract List<Word> getAllwordListByUpload();

	public abstract void updateWord(Word word);

	public abstract int getAllWordsCount();

	public abstract List<Word> getwordListFromClassify(int classify);

	public abstract WordCatalog getWordCatalog(int catalogID);

	public abstract List<WordCatalog> getAllWordCatalogList();

	public abstract List<WordCatalog> getwordCatalogList();

	public abstract void insertWordCatalog(WordCatalog wordCatalog);

	/**
	 * Updates a word through its seqNum; getLatestSeqNum is the matching read that returns a
	 * sequence number as an int.
	 */
	public abstract void updateWordFromseqNum(Word word);

	public abstract int getLatestSeqNum();

	/**
	 * Selects words by partNum, articalNum and model together.
	 */
	public abstract List<Word> getwordListFromPassager(int partNum,
			int articalNum, String model);

	public abstract Word getwordListFromWord(String word);

	public abstract void updateWordCatalog(WordCatalog wordCatalog);

	public abstract void deleteWordCatalog(int catalogID);

	public abstract int getWordsCountByCatalog(int catalogID);
}
