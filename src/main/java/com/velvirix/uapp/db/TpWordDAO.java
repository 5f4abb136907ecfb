/*
 * Reads word entries from the table tp_word and turns them into WordDetails objects, using the
 * database that the DBManager instance returns for the stored context. Columns come in three
 * stored forms: some are Base64 and go through ApacheBase64Utils.decode, some go through
 * JniUtils.decrypt, and some are read as stored. getWordDetailsBySubject reads short_sentence,
 * examples, the two root_affix columns and explaination as stored, while getWordDetailsByWord
 * decrypts them. A change to how any of these columns is stored must therefore be matched in both
 * methods.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.JniUtils;
import com.velvirix.uapp.WordDetails;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.ApacheBase64Utils;

import java.util.ArrayList;
import java.util.List;

public class TpWordDAO implements ITpWordDAO {
	private Context mContext;
	private DBManager dbManager = null;
	public TpWordDAO(Context context){
		mContext = context;
		dbManager = DBManager.getInstance();
	}
	/**
	 * Returns every word of one subject. A row that throws during decoding is reported through
	 * ExceptionUtil and left out, so the result can be shorter than the match count; no match
	 * gives an empty list.
	 */
	@Override
	public List<WordDetails> getWordDetailsListBySubject(String subject) {
		List<WordDetails> wordDetailsList = new ArrayList<WordDetails>();
		Cursor c = dbManager.getSqlDB(mContext).rawQuery("select * from tp_word where subject =?", new String[]{subject});
		while(c.moveToNext()){
			try {
				WordDetails  wordDetails = new WordDetails();
				wordDetails.setWord(c.getString(c.getColumnIndex("word")));
				// The subject is taken from the argument rather than from the row, which is equal
				// to it because of the where clause.
				wordDetails.setSubject(subject);
				wordDetails.setDefualtYinbiao(ApacheBase64Utils.decode(c.getString(c.getColumnIndex("defualtYinbiao"))));
				wordDetails.setDefualtMp3(ApacheBase64Utils.decode(c.getString(c.getColumnIndex("defualtMp3"))));
				wordDetails.setSecondYinbiao(ApacheBase64Utils.decode(c.getString(c.getColumnIndex("secondYinbiao"))));
				wordDetails.setSecondMp3(ApacheBase64Utils.decode(c.getString(c.getColumnIndex("secondMp3"))));
				wordDetails.setTrans(ApacheBase64Utils.decode(c.getString(c.getColumnIndex("trans"))));
				wordDetails.setShort_sentence(c.getString(c.getColumnIndex("short_sentence")));
				wordDetails.setExamples(c.getString(c.getColumnIndex("examples")));
				wordDetails.setRoot_affix_letter(c.getString(c.getColumnIndex("root_affix_letter")));
				wordDetails.setRoot_affix_translation(c.getString(c.getColumnIndex("root_affix_translation")));
				wordDetails.setType(c.getString(c.getColumnIndex("type")));
				wordDetails.setExplaination(c.getString(c.getColumnIndex("explaination")));
				wordDetailsList.add(wordDetails);
			}catch (Exception e){
				ExceptionUtil.handleException(e,"TpWordDAO##getWordDetailsListBySubject");
			}

		}
		c.close();
		return wordDetailsList;
	}
	/**
	 * Returns the entry for one word, or null when no row matches. Each row replaces wordDetails,
	 * so with duplicate rows the last one wins. If that last row throws partway, the object
	 * returned holds only the fields set before the failure.
	 */
	@Override
	public WordDetails getWordDetailsByWord(String word) {
		Cursor c = dbManager.getSqlDB(mContext).rawQuery("select * from tp_word where word =?", new String[]{word});
		WordDetails  wordDetails = null ;
		while(c.moveToNext()){
			try {
				wordDetails = new WordDetails();
				wordDetails.setWord(c.getString(c.getColumnIndex("word")));
				wordDetails.setSubject(c.getString(c.getColumnIndex("subject")));
				// Both pronunciation fields get a fixed one-character prefix before the decoded
				// text; the subject list adds no prefix, so the same row yields different strings
				// from the two methods.
				wordDetails.setDefualtYinbiao("英"+ApacheBase64Utils.decode(c.getString(c.getColumnIndex("defualtYinbiao"))));
				wordDetails.setDefualtMp3(ApacheBase64Utils.decode(c.getString(c.getColumnIndex("defualtMp3"))));
				wordDetails.setSecondYinbiao("美"+ApacheBase64Utils.decode(c.getString(c.getColumnIndex("secondYinbiao"))));
				wordDetails.setSecondMp3(ApacheBase64Utils.decode(c.getString(c.getColumnIndex("secondMp3"))));
				wordDetails.setTrans(ApacheBase64Utils.decode(c.getString(c.getColumnIndex("trans"))));
				wordDetails.setShort_sentence(JniUtils.decrypt(c.getString(c.getColumnIndex("short_sentence"))));
				wordDetails.setExamples(JniUtils.decrypt(c.getString(c.getColumnIndex("examples"))));
				wordDetails.setRoot_affix_letter(JniUtils.decrypt(c.getString(c.getColumnIndex("root_affix_letter"))));
				wordDetails.setRoot_affix_translation(JniUtils.decrypt(c.getString(c.getColumnIndex("root_affix_translation"))));
				wordDetails.setType(c.getString(c.getColumnIndex("type")));
				wordDetails.setExplaination(JniUtils.decrypt(c.getString(c.getColumnIndex("explaination"))));
			}catch (Exception e){
				ExceptionUtil.handleException(e,"TpWordDAO##getWordDetailsByWord");
			}

		}
		c.close();
		return wordDetails;
	}
	@Override
	public List<WordDetails> getWordDetailsByNominal(String translation) {
		// The query result is not used; this always returns null.
		List<WordDetails> wordDetailsList = new ArrayList<WordDetails>();
		Cursor c = dbManager.getSqlDB(mContext).rawQuery("select * from tp_word where trans like ? ORDER BY RANDOM() limit 3", new String[]{"%"+translation+"%"});
		c.close();

		return null;
	}
	
	

}
