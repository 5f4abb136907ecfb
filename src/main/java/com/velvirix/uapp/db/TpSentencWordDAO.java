/*
 * Looks up example sentences for one word in the table tp_sentence_word, through the database that
 * the DBManager instance returns for the stored context. The sentence number, the sentence text
 * and the sentence_content_cn text are stored encrypted and go through JniUtils.decrypt; the word
 * column is read as stored.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.JniUtils;
import com.velvirix.uapp.WordDetails;
import com.velvirix.uapp.cv.ExceptionUtil;

import java.util.ArrayList;
import java.util.List;

public class TpSentencWordDAO implements ITpSentencWordDAO {
	private Context mContext;
	private DBManager dbManager = null ;
	public TpSentencWordDAO(Context context){
		mContext = context;
		dbManager = DBManager.getInstance();
	}
	@Override
	public List<WordDetails> getWordDetailsListByWord(String word) {
		List<WordDetails> wordsDetailsList = new ArrayList<WordDetails>();
		Cursor c = dbManager.getSqlDB(mContext).rawQuery("select * from tp_sentence_word where word =?", new String[]{word});
		while(c.moveToNext()){
			// A row that throws while being read or decrypted goes to
			// ExceptionUtil.handleException and is skipped, so the list holds only the rows that
			// converted. No match gives an empty list.
			try {
				WordDetails  wordsDetails = new WordDetails();
				wordsDetails.setWord(c.getString(c.getColumnIndex("word")));
				wordsDetails.setSentence_no(JniUtils.decrypt(c.getString(c.getColumnIndex("sentence_no"))));
				wordsDetails.setSentence_content(JniUtils.decrypt(c.getString(c.getColumnIndex("sentence_content"))));
				wordsDetails.setSentence_content_cn(JniUtils.decrypt(c.getString(c.getColumnIndex("sentence_content_cn"))));
				wordsDetailsList.add(wordsDetails);
			}catch (Exception e){
				ExceptionUtil.handleException(e,"TpSentencWordDAO##getWordDetailsListByWord");
			}

		}
		c.close();
		return wordsDetailsList;
	}
}
