/*
 * Looks up one word in the tp_dictionary table through the handle DBManager2 supplies, copying its
 * word, pron and trans columns into a Word. Any exception while querying or mapping is passed to
 * ExceptionUtil instead of being thrown; null comes back when no row matches.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.Word;
import com.velvirix.uapp.cv.ExceptionUtil;

public class TPDictionaryDAO implements ITPDictionaryDAO {
	private DBManager2 dbManager = null;
	private Context mContext;

	public TPDictionaryDAO(Context mContext) {
		this.mContext = mContext;
		dbManager = DBManager2.getInstance();
	}

	@Override
	public Word getDictionary(String word) {
		Word mWord = null;
		Cursor c = null;
		try {
			c = dbManager.getSqlDB(mContext).rawQuery(
					"select * from tp_dictionary where word=?",
					new String[] { word });

			if (c.moveToFirst()) {
				mWord = new Word();
				mWord.setW(c.getString(c.getColumnIndex("word")));
				mWord.setSecondYinbiao(c.getString(c.getColumnIndex("pron")));
				mWord.setMeaning(c.getString(c.getColumnIndex("trans")));
			}

		} catch (Exception e) {
			ExceptionUtil.handleException(e, "TPDictionaryDAO##getDictionary");
		} finally {
			// c stays null when rawQuery itself throws, hence the check before closing on that
			// path.
			if (c != null) {
				c.close();
			}
		}
		return mWord;
	}

}
