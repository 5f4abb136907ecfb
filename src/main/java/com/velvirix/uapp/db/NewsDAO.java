/*
 * Caches ADInfo items in the news table: insertADInfo stores one item with its own id, deleteAll
 * empties the table, and getADInfoList reads back the newest twenty. Writes run only while the
 * DBTool handle is open and close it afterwards.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.net.ADInfo;

import java.util.ArrayList;
import java.util.List;

public class NewsDAO implements INewsDAO {
	private DBTool dbTool = null;

	public NewsDAO(Context mContext) {
		dbTool = DBTool.getInstance(mContext);
	}

	@Override
	public List<ADInfo> getADInfoList() {
		List<ADInfo> adInfoList = new ArrayList<ADInfo>();
		// Ordering by id descending with limit 0,20 skips no rows and keeps at most 20; with ids 1
		// to 30 stored, the list holds ids 30 down to 11.
		Cursor c = dbTool.getSqliteDB().rawQuery(
				"select * from news order by id desc limit 0,20",
				new String[] {});
		ADInfo ad;
		while (c.moveToNext()) {
			ad = new ADInfo();
			ad.setId(c.getInt(c.getColumnIndex("id")));
			ad.setTitle(c.getString(c.getColumnIndex("title")));
			ad.setDiscription(c.getString(c.getColumnIndex("discription")));
			ad.setLabel(c.getString(c.getColumnIndex("label")));
			ad.setAuthor(c.getString(c.getColumnIndex("author")));
			ad.setUrl(c.getString(c.getColumnIndex("url")));
			ad.setCreateTime(c.getString(c.getColumnIndex("createTime")));
			adInfoList.add(ad);
		}
		c.close();
		return adInfoList;
	}

	@Override
	public void insertADInfo(ADInfo adInfo) {
		if (dbTool.getSqliteDB().isOpen()) {
			// The id is written explicitly, so the order used by getADInfoList follows the ids the
			// caller supplies.
			dbTool.getSqliteDB()
					.execSQL(
							"insert into news(id,title,discription,label,author,url,createTime) values(?,?,?,?,?,?,?)",
							new Object[] { adInfo.getId(), adInfo.getTitle(),
									adInfo.getDiscription(),
									adInfo.getLabel(), adInfo.getAuthor(),
									adInfo.getUrl(), adInfo.getCreateTime() });
			dbTool.getSqliteDB().close();
		}

	}

	@Override
	public void deleteAll() {
		if (dbTool.getSqliteDB().isOpen()) {
			dbTool.getSqliteDB().execSQL("delete from news", new Object[] {});
			dbTool.getSqliteDB().close();
		}
	}

}
