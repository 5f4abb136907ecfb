/*
 * Reads and writes the word and word_catalog tables of the SQLite database that DBTool supplies,
 * converting between cursor rows and Word or WordCatalog objects. The text fields are stored
 * Base64-encoded through ApacheBase64Utils: the name, phonetics, audio, meaning and sentence of a
 * word, and the content of a catalog. The insert methods encode them, and most read methods decode
 * them. getAllWordCatalogList and getAllwordListByUpload return the stored encoded strings
 * unchanged. getwordListFromWord, updateWord, updateWordFromseqNum and deleteWord lower-case the
 * word with Locale.US and encode it before matching, so they find rows written by insertWord.
 * Numeric columns and moudle are stored and matched as plain values.
 */
package com.velvirix.uapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordCatalog;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.ApacheBase64Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 单词逻辑处理类
 * 单词表包含的字段如下:
 * 1.id 							系统递增ID
 * 2.catalog_seqNum 			单词所属分类
 * 3.tponumber					单词所在教材的编号
 * 4.moudle 					单词所属模块
 * 5.partNum 					单词所在的单元编号
 * 6.name 						单词原型
 * 7.defualtYinbiao 			单词默认音标
 * 8.defualtMp3 				单词默认音频
 * 9.secondYinbiao 			单词的另一种音标
 * 10.secondMp3					单词的另一种读法音频
 * 11.meaning 					单词含义解释
 * 12.sentence 					单词原句
 */

public class WordDAO implements IWordDAO
{
	/**
	 * Helper obtained from DBTool.getInstance. Methods ask it for the SQLiteDatabase at call time
	 * instead of holding the handle in a field.
	 */
	private DBTool dbTool = null;
	
	/**
	 * The Context is only passed through to DBTool.getInstance, and this object keeps no reference
	 * to it.
	 */
	public WordDAO(Context context)
	{
		dbTool = DBTool.getInstance(context);
	}
	
	/**
	 * Returns the first row whose name column equals wordName exactly as given, or null when no
	 * row matches. The argument is not lower-cased or Base64-encoded here, unlike in
	 * getwordListFromWord. The text columns of the row are decoded before they are set.
	 */
	@Override
	public Word getWord(String wordName) {
		Word word = null;
		SQLiteDatabase db = dbTool.getSqliteDB();
		Cursor cursor = db.query("word", null, "name=?", new String[]{wordName}, null, null, null);	
		if (cursor.moveToFirst()) {
			try 
			{
				// The Word is assigned before any setter runs. If a later read or decode throws,
				// ExceptionUtil receives the exception and the partly filled Word is still
				// returned, not null.
				word = new Word();
				word.setId(cursor.getInt(cursor.getColumnIndex("id")));
				word.setCatalog_seqNum(cursor.getInt(cursor.getColumnIndex("catalog_seqNum")));
				word.setTponumber(cursor.getInt(cursor.getColumnIndex("tponumber")));
				word.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
				word.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
				word.setW(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("name"))));
				word.setDefualtYinbiao(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("defualtYinbiao"))));
				word.setDefualtMp3(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("defualtMp3"))));
				word.setSecondYinbiao(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("secondYinbiao"))));
				word.setSecondMp3(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("secondMp3"))));
				word.setMeaning(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("meaning"))));
				word.setSentence(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("sentence"))));
			} catch (Exception e) {
				ExceptionUtil.handleException(e, "WordDAO##getWord");
			}
		}
		cursor.close();
		return word;
	}

	/**
	 * Loads every row of word in the table's own order, since no ORDER BY is given, and decodes
	 * the text fields. A row whose reading or decoding throws is passed to ExceptionUtil and
	 * skipped, and the loop carries on, so the list can be shorter than the table.
	 */
	@Override
	public List<Word> getAllwordList() {
		List<Word> wordList = new ArrayList<Word>();
		SQLiteDatabase db = dbTool.getSqliteDB();
		// 调用db对象的query()方法执行查询操作
		Cursor cursor = db.query("word", null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			try {
					Word word = new Word();
					word.setId(cursor.getInt(cursor.getColumnIndex("id")));
					word.setCatalog_seqNum(cursor.getInt(cursor.getColumnIndex("catalog_seqNum")));
					word.setTponumber(cursor.getInt(cursor.getColumnIndex("tponumber")));
					word.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
					word.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
					word.setW(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("name"))));
					word.setDefualtYinbiao(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("defualtYinbiao"))));
					word.setDefualtMp3(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("defualtMp3"))));
					word.setSecondYinbiao(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("secondYinbiao"))));
					word.setSecondMp3(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("secondMp3"))));
					word.setMeaning(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("meaning"))));
					word.setSentence(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("sentence"))));
					wordList.add(word);
				} catch (Exception e) {
					ExceptionUtil.handleException(e, "WordDAO##getAllwordList");
				}
		}
		cursor.close();
		return wordList;		
	}

	/**
	 * Returns catalogs sorted by seqNum ascending with their content decoded, and getLatestSeqNum
	 * depends on that order. A catalog whose content fails to decode is still added, with its id
	 * and seqNum set and no content set.
	 */
	@Override
	public List<WordCatalog> getwordCatalogList() {
		List<WordCatalog> catalogList = new ArrayList<WordCatalog>();
		SQLiteDatabase db = dbTool.getSqliteDB();
		// 调用db对象的query()方法执行查询操作
		Cursor cursor = db.query("word_catalog", null, null, null, null, null,"seqNum ASC");
		while (cursor.moveToNext()) {
			
				WordCatalog catal = new WordCatalog();
				catal.setId(cursor.getInt(cursor.getColumnIndex("id")));
				catal.setSeqNum(cursor.getInt(cursor.getColumnIndex("seqNum")));
				try {
					catal.setContent(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("content"))));
				} catch (Exception e) {
					ExceptionUtil.handleException(e, "WordDAO##getwordCatalogList");
				}
				catalogList.add(catal);
			}
		cursor.close();
		return catalogList;
	}

	/**
	 * Reads every row with the given seqNum but keeps only the last one, so with duplicate seqNums
	 * the result follows SQLite's row order. Returns null when no row matches. Only seqNum and the
	 * decoded content are set, not id.
	 */
	@Override
	public WordCatalog getWordCatalog(int seqNum) {
		WordCatalog catal = null;
		SQLiteDatabase db = dbTool.getSqliteDB();
		// The int becomes a string selection argument, e.g. 3 becomes "3", which SQLite compares
		// against the seqNum column.
		Cursor cursor = db.query("word_catalog", null, "seqNum=?", new String[]{seqNum + ""}, null, null, null);	
		while (cursor.moveToNext()) {
				catal = new WordCatalog();
				catal.setSeqNum(cursor.getInt(cursor.getColumnIndex("seqNum")));
				try {
					catal.setContent(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("content"))));
				} catch (Exception e) {
					ExceptionUtil.handleException(e, "WordDAO##getWordCatalog");
				}
			}
		cursor.close();
		return catal;
	}

	/**
	 * Uses the same row mapping and per-row error handling as getAllwordList, limited to rows
	 * whose catalog_seqNum equals the argument.
	 */
	@Override
	public List<Word> getwordListFromClassify(int catalog_seqNum) {
		List<Word> wordList = new ArrayList<Word>();
		SQLiteDatabase db = dbTool.getSqliteDB();
		Cursor cursor = db.query("word", null, "catalog_seqNum=?", new String[]{catalog_seqNum + ""}, null, null, null);	
		while (cursor.moveToNext()) {
			try {
				Word word = new Word();
				word.setId(cursor.getInt(cursor.getColumnIndex("id")));
				word.setCatalog_seqNum(cursor.getInt(cursor.getColumnIndex("catalog_seqNum")));
				word.setTponumber(cursor.getInt(cursor.getColumnIndex("tponumber")));
				word.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
				word.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
				word.setW(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("name"))));
				word.setDefualtYinbiao(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("defualtYinbiao"))));
				word.setDefualtMp3(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("defualtMp3"))));
				word.setSecondYinbiao(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("secondYinbiao"))));
				word.setSecondMp3(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("secondMp3"))));
				word.setMeaning(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("meaning"))));
				word.setSentence(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("sentence"))));
				wordList.add(word);
			} catch (Exception e) {
				ExceptionUtil.handleException(e, "WordDAO##getwordListFromClassify");
			}
		}		
		cursor.close();
		return wordList;
	}

	/**
	 * Selects the words that share a tponumber, partNum and moudle. moudle is matched as plain
	 * text because insertWord stores it unencoded. The id column is not read in this method.
	 */
	@Override
	public List<Word> getwordListFromPassager(
			int tponumber,
			int partNum,
			String moudle) {
		List<Word> wordList = new ArrayList<Word>();
		SQLiteDatabase db = dbTool.getSqliteDB();
		// The argument array must follow the placeholder order, tponumber, partNum, then moudle.
		// Both ints become strings, e.g. 12 becomes "12".
		Cursor cursor = db.query("word", null, "tponumber=? and partNum=? and moudle=?",
				new String[]{tponumber + "",partNum + "",moudle}, null, null, null);	
		while (cursor.moveToNext()) {
			try {
				Word word = new Word();
				word.setW(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("name"))));
				word.setCatalog_seqNum(cursor.getInt(cursor.getColumnIndex("catalog_seqNum")));
				word.setTponumber(cursor.getInt(cursor.getColumnIndex("tponumber")));
				word.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
				word.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
				word.setDefualtYinbiao(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("defualtYinbiao"))));
				word.setDefualtMp3(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("defualtMp3"))));
				word.setSecondYinbiao(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("secondYinbiao"))));
				word.setSecondMp3(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("secondMp3"))));
				word.setMeaning(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("meaning"))));
				word.setSentence(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("sentence"))));
				wordList.add(word);
			} catch (Exception e) {
				ExceptionUtil.handleException(e, "WordDAO##getwordListFromPassager");
			}
		}		
		cursor.close();
		return wordList;
	}

	/**
	 * Writes a new word row. The numeric fields and moudle go in as they are. Each text field is
	 * turned into bytes with the platform default charset through getBytes() and then
	 * Base64-encoded. A null text field throws before db.insert runs, so nothing is written and
	 * ExceptionUtil receives the exception.
	 */
	@Override
	public void insertWord(Word word) {
		try {
			SQLiteDatabase db = dbTool.getSqliteDB();
			ContentValues values = new ContentValues();
			
			values.put("catalog_seqNum", word.getCatalog_seqNum());
			values.put("tponumber", word.getTponumber());
			values.put("moudle", word.getMoudle());
			values.put("partNum", word.getPartNum());
			//单词名称转为小写后编码存储
			values.put("name", ApacheBase64Utils.encode(word.getW().toLowerCase(Locale.US).getBytes()));
			values.put("defualtYinbiao", ApacheBase64Utils.encode(word.getDefualtYinbiao().getBytes()));
			values.put("defualtMp3", ApacheBase64Utils.encode(word.getDefualtMp3().getBytes()));
			values.put("secondYinbiao", ApacheBase64Utils.encode(word.getSecondYinbiao().getBytes()));
			values.put("secondMp3", ApacheBase64Utils.encode(word.getSecondMp3().getBytes()));
			values.put("meaning", ApacheBase64Utils.encode(word.getMeaning().getBytes()));
			values.put("sentence", ApacheBase64Utils.encode(word.getSentence().getBytes()));
			db.insert("word", "catalog_seqNum", values);
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "WordDAO##insertWord");
		}
	}

	/**
	 * Changes only catalog_seqNum, on rows that match tponumber, moudle, partNum and the encoded
	 * lower-cased name. For example, a Word whose w is "Apple" matches a row that insertWord
	 * stored from "apple" or "APPLE".
	 */
	@Override
	public void updateWord(Word word) {
		try {
			SQLiteDatabase db = dbTool.getSqliteDB();
			ContentValues values = new ContentValues();
			values.put("catalog_seqNum", word.getCatalog_seqNum());
			
			// The argument order must match the where clause: tponumber, moudle, partNum, name.
			// The numbers are converted to strings.
			String []wordWhereAgrs ={
					word.getTponumber()+"",word.getMoudle(),word.getPartNum()+""
					,ApacheBase64Utils.encode(word.getW().toLowerCase(Locale.US).getBytes())
			};
			db.update("word", values,"tponumber= ?and moudle =? and partNum =? and name=? "
		    		, wordWhereAgrs);
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "WordDAO##updateWord");
		}
	}
	/**
	 * Reassigns the catalog by name alone. Each row with the same encoded lower-cased name gets
	 * the new catalog_seqNum, whatever its tponumber, moudle or partNum.
	 */
	@Override
	public void updateWordFromseqNum(Word word) {
		try {
			SQLiteDatabase db = dbTool.getSqliteDB();
			ContentValues values = new ContentValues();			
			values.put("catalog_seqNum", word.getCatalog_seqNum());		
			
			String[] wordWhereAgrs = new String[] { ApacheBase64Utils.encode(word
					.getW().toLowerCase(Locale.US).getBytes()) };
			db.update("word", values, "name=? ", wordWhereAgrs);
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "WordDAO##updateWordFromseqNum");
		}
	}
	/**
	 * Adds a catalog with its content Base64-encoded and its seqNum stored as given. Nothing here
	 * checks for an existing catalog with the same seqNum, and duplicates reach the last-row-wins
	 * loop in getWordCatalog.
	 */
	@Override
	public void insertWordCatalog(WordCatalog catalog) {
		try {
			SQLiteDatabase db = dbTool.getSqliteDB();
			ContentValues values = new ContentValues();
			
			values.put("seqNum", catalog.getSeqNum());
			values.put("content", ApacheBase64Utils.encode(catalog.getContent().getBytes()));
			db.insert("word_catalog", "seqNum", values);
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "WordDAO##insertWordCatalog");
		}
	}

	@Override
	public void updateWordCatalog(WordCatalog catalog) {
	}

	/**
	 * Deletes each row whose name equals w after lower-casing and encoding, so "Apple" removes the
	 * row stored from "apple". A null w throws inside the try and goes to ExceptionUtil.
	 */
	@Override
	public void deleteWord(String w) {
		try {
			SQLiteDatabase db = dbTool.getSqliteDB();
			db.delete("word", "name=?", new String[]{ApacheBase64Utils.encode(w.toLowerCase(Locale.US).getBytes())});		
			} catch (Exception e) {
			ExceptionUtil.handleException(e, "WordDAO##deleteWord");
		}
	}
	/**
	 * Matches catalogs by seqNum only, and word rows that still carry that catalog_seqNum are left
	 * as they are. There is no try block here, so a database exception reaches the caller.
	 */
	@Override
	public void deleteWordCatalog(int seqNum) {
		SQLiteDatabase db = dbTool.getSqliteDB();
		db.delete("word_catalog", "seqNum=?", new String[]{seqNum + ""});
	}
	@Override
	public int getLatestSeqNum() {
		// The list is sorted by seqNum ascending, so the last element holds the largest seqNum.
		// An empty catalog table gives 0, the default catalog's seqNum.
		List<WordCatalog> catalogs = getwordCatalogList();
		// A catalog whose content failed to decode still counts here, because getwordCatalogList
		// keeps it in the list.
		return catalogs.isEmpty() ? 0 : catalogs.get(catalogs.size() - 1).getSeqNum();
	}
	/**
	 * count(1) yields a single row even for an empty table, giving 0, so the final return 0 only
	 * covers a cursor with no row. The cursor is closed on both return paths.
	 */
	@Override
	public int getAllWordsCount() {
		SQLiteDatabase db = dbTool.getSqliteDB();
		String countSql = "select count(1) from word";
		Cursor cursor = db.rawQuery(countSql, new String[] {});
		if (cursor.moveToFirst()) {
			int count = cursor.getInt(0);
			cursor.close();
			return count;
		}
		cursor.close();
		return 0;
	}
	/**
	 * Uses the same pattern as getAllWordsCount, with catalog_seqNum bound as a string. A catalog
	 * with no words gets 0 from the count itself.
	 */
	@Override
	public int getWordsCountByCatalog(int catalog_seqNum) {
		SQLiteDatabase db = dbTool.getSqliteDB();
		String countSql = "select count(1) from word where catalog_seqNum =?";
		Cursor cursor = db.rawQuery(countSql, new String[] { catalog_seqNum
				+ "" });
		if (cursor.moveToFirst()) {
			int count = cursor.getInt(0);
			cursor.close();
			return count;
		}
		cursor.close();
		return 0;
	}
	/**
	 * Looks up a single word by the encoded lower-cased w and maps only the first matching row.
	 * catalog_seqNum is not read. It returns null both when nothing matches and when an exception
	 * is passed to ExceptionUtil, such as one from a null w.
	 */
	@Override
	public Word getwordListFromWord(String w) {
		Word word = null;
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbTool.getSqliteDB();
			cursor = db.query("word", null, "name=?", new String[]{ApacheBase64Utils.encode(w.toLowerCase(Locale.US).getBytes())}, null, null, null);	
			if (cursor.moveToFirst()) {
				word = new Word();
				word.setId(cursor.getInt(cursor.getColumnIndex("id")));
				word.setTponumber(cursor.getInt(cursor.getColumnIndex("tponumber")));
				word.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
				word.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
				word.setW(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("name"))));
				word.setDefualtYinbiao(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("defualtYinbiao"))));
				word.setDefualtMp3(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("defualtMp3"))));
				word.setSecondYinbiao(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("secondYinbiao"))));
				word.setSecondMp3(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("secondMp3"))));
				word.setMeaning(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("meaning"))));
				word.setSentence(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("sentence"))));
				}
			return word;
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "WordDAO##getwordListFromWord");
			return null;
		} finally {
			// The cursor stays null if getSqliteDB or the query throws, so it is checked before
			// closing. The finally block runs on both the normal and the exception return.
			if (cursor != null) {
				cursor.close();
			}
		}
		
	}

	/**
	 * Runs the same ordered query as getwordCatalogList, but returns id, seqNum and content still
	 * Base64-encoded, so callers must decode content themselves. There is no try block, so a
	 * failure while reading a row reaches the caller.
	 */
	@Override
	public List<WordCatalog> getAllWordCatalogList() {
		List<WordCatalog> catalogList = new ArrayList<WordCatalog>();
		SQLiteDatabase db = dbTool.getSqliteDB();
		// 调用db对象的query()方法执行查询操作，内容保持编码形式
		Cursor cursor = db.query("word_catalog", null, null, null, null, null,"seqNum ASC");
		while (cursor.moveToNext()) {
			
				WordCatalog catal = new WordCatalog();
				catal.setId(cursor.getInt(cursor.getColumnIndex("id")));
				catal.setSeqNum(cursor.getInt(cursor.getColumnIndex("seqNum")));
				catal.setContent(cursor.getString(cursor.getColumnIndex("content")));
				catalogList.add(catal);
			}
		cursor.close();
		return catalogList;
		
		
	}

	/**
	 * Copies every word row with its text columns still in stored form, so the value passed to
	 * setW is the Base64 string of the lower-cased word, not the word itself. There is no try
	 * block, so an exception while reading any row reaches the caller.
	 */
	@Override
	public List<Word> getAllwordListByUpload() {
		List<Word> listData = new ArrayList<Word>();
		SQLiteDatabase db = dbTool.getSqliteDB();
		// 字段保持编码形式，不做解码
		Cursor cursor = db
				.query("word", null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			Word word = new Word();
			word.setId(cursor.getInt(cursor.getColumnIndex("id")));
			word.setCatalog_seqNum(cursor.getInt(cursor
					.getColumnIndex("catalog_seqNum")));
			word.setTponumber(cursor.getInt(cursor.getColumnIndex("tponumber")));
			word.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
			word.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
			word.setW((cursor.getString(cursor.getColumnIndex("name"))));
			word.setDefualtYinbiao((cursor.getString(cursor
					.getColumnIndex("defualtYinbiao"))));
			word.setDefualtMp3((cursor.getString(cursor
					.getColumnIndex("defualtMp3"))));
			word.setSecondYinbiao((cursor.getString(cursor
					.getColumnIndex("secondYinbiao"))));
			word.setSecondMp3((cursor.getString(cursor
					.getColumnIndex("secondMp3"))));
			word.setMeaning((cursor.getString(cursor.getColumnIndex("meaning"))));
			word.setSentence((cursor.getString(cursor
					.getColumnIndex("sentence"))));
				
			listData.add(word);
		}
		cursor.close();
		return listData;
	}

}
