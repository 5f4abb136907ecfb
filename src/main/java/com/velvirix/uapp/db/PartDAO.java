/*
 * Looks up listening and reading parts in the tp_part table through the handle that
 * DBManager.getInstance().getSqlDB(context) returns. Every listening query maps the same columns
 * into ListeningPart and passes the stored mp3 value through JniUtils.decrypt before setting it.
 * Integer arguments are turned into strings with + "" because rawQuery binds only String
 * arguments. The methods only read and close their own cursors, never the shared handle.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.JniUtils;
import com.velvirix.uapp.uy.ListeningPart;
import com.velvirix.uapp.vk.ReadingTopic;

import java.util.ArrayList;
import java.util.List;

public class PartDAO implements IPartDAO {
	private DBManager dbManager = null;
	/**
	 * Kept because getSqlDB takes the context on every query rather than once at construction.
	 */
	private Context mContext;

	public PartDAO(Context mContext) {
		this.mContext = mContext;
		dbManager = DBManager.getInstance();
	}

	@Override
	public List<ListeningPart> getListeningPartByTpoNum(int tpoNum) {
		List<ListeningPart> lpList = new ArrayList<ListeningPart>();

		// The module is fixed to 'listening' in the SQL, so only listening rows of that test
		// number are returned; for tpoNum 12 the bound argument is the string "12".
		String condition = "select * from tp_part where tponumber =? and moudle = 'listening'";
		Cursor c = dbManager.getSqlDB(mContext).rawQuery(condition,
				new String[] { tpoNum + "" });
		ListeningPart lp;
		while (c.moveToNext()) {
			lp = new ListeningPart();
			lp.setId(c.getInt(c.getColumnIndex("id")));
			lp.setTponumber(c.getInt(c.getColumnIndex("tponumber")));
			lp.setMoudle(c.getString(c.getColumnIndex("moudle")));
			lp.setPartNum(c.getInt(c.getColumnIndex("partNum")));
			lp.setTopicType(c.getInt(c.getColumnIndex("topicType")));
			lp.setTopicType_cn(c.getString(c.getColumnIndex("topicType_cn")));
			String mp3enc = c.getString(c.getColumnIndex("mp3"));
			lp.setMp3(JniUtils.decrypt(mp3enc));
			lp.setTitle(c.getString(c.getColumnIndex("title")));
			lp.setTitle_cn(c.getString(c.getColumnIndex("title_cn")));
			lpList.add(lp);
		}
		c.close();
		return lpList;
	}

	// 根据听力Part 类型 返回所有题目信息
	@Override
	public List<ListeningPart> getListeningPartByTopicType(int topicType) {
		List<ListeningPart> lpList = new ArrayList<ListeningPart>();
		// Unlike the lookup by test number, this filter has no module condition, so any row with
		// the matching topicType is returned whatever its module.
		String condition = "select * from tp_part where topicType =?";
		Cursor c = dbManager.getSqlDB(mContext).rawQuery(condition,
				new String[] { topicType + "" });
		ListeningPart lp;
		while (c.moveToNext()) {
			lp = new ListeningPart();
			lp.setId(c.getInt(c.getColumnIndex("id")));
			lp.setTponumber(c.getInt(c.getColumnIndex("tponumber")));
			lp.setMoudle(c.getString(c.getColumnIndex("moudle")));
			lp.setPartNum(c.getInt(c.getColumnIndex("partNum")));
			lp.setTopicType(c.getInt(c.getColumnIndex("topicType")));
			lp.setTopicType_cn(c.getString(c.getColumnIndex("topicType_cn")));
			String mp3enc = c.getString(c.getColumnIndex("mp3"));
			lp.setMp3(JniUtils.decrypt(mp3enc));
			lp.setTitle(c.getString(c.getColumnIndex("title")));
			lp.setTitle_cn(c.getString(c.getColumnIndex("title_cn")));
			lpList.add(lp);
		}
		c.close();
		return lpList;
	}

	// 根据听力Part 类型 返回所有题目信息 排除OG
	@Override
	public List<ListeningPart> getListeningPartByTopicTypeExceptOG(int topicType) {
		List<ListeningPart> lpList = new ArrayList<ListeningPart>();
		// Same mapping as getListeningPartByTopicType, narrowed to rows whose tponumber is below
		// 802; a row numbered 802 or higher is dropped even when its topicType matches.
		String condition = "select * from tp_part where topicType =? and tponumber < 802";
		Cursor c = dbManager.getSqlDB(mContext).rawQuery(condition,
				new String[] { topicType + "" });
		ListeningPart lp;
		while (c.moveToNext()) {
			lp = new ListeningPart();
			lp.setId(c.getInt(c.getColumnIndex("id")));
			lp.setTponumber(c.getInt(c.getColumnIndex("tponumber")));
			lp.setMoudle(c.getString(c.getColumnIndex("moudle")));
			lp.setPartNum(c.getInt(c.getColumnIndex("partNum")));
			lp.setTopicType(c.getInt(c.getColumnIndex("topicType")));
			lp.setTopicType_cn(c.getString(c.getColumnIndex("topicType_cn")));
			String mp3enc = c.getString(c.getColumnIndex("mp3"));
			lp.setMp3(JniUtils.decrypt(mp3enc));
			lp.setTitle(c.getString(c.getColumnIndex("title")));
			lp.setTitle_cn(c.getString(c.getColumnIndex("title_cn")));
			lpList.add(lp);
		}
		c.close();
		return lpList;
	}

	// 获取具体Type类型的所有题目数量
	@Override
	public int getListeningPartCountByType(int topicType) {

		int count = 0;

		// An aggregate with no grouping returns one row, so moveToFirst succeeds and count takes
		// the database count; for a topicType with no rows that count is 0.
		String condition = "select count(1) from tp_part where topicType =?";
		Cursor c = dbManager.getSqlDB(mContext).rawQuery(condition,
				new String[] { topicType + "" });

		if (c.moveToFirst()) {
			count = c.getInt(0);
		}

		c.close();
		return count;
	}

	@Override
	public ListeningPart getListeningPartByPartNum(int tpoNum, String moudles,
			int partNum) {
		ListeningPart lp = null;
		// The three equality conditions fix tponumber and partNum, so the order by does not change
		// which row comes first; only that first row is mapped, and null is returned when nothing
		// matches.
		String condition = "select * from tp_part where tponumber =? and moudle=?"
				+ " and partNum=? order by tponumber,partNum";
		Cursor c = dbManager.getSqlDB(mContext).rawQuery(
				condition,
				new String[] { tpoNum + "", moudles, partNum + "" });
		if (c.moveToFirst()) {
			lp = new ListeningPart();
			lp.setId(c.getInt(c.getColumnIndex("id")));
			lp.setTponumber(c.getInt(c.getColumnIndex("tponumber")));
			lp.setMoudle(c.getString(c.getColumnIndex("moudle")));
			lp.setPartNum(c.getInt(c.getColumnIndex("partNum")));
			lp.setTopicType(c.getInt(c.getColumnIndex("topicType")));
			lp.setTopicType_cn(c.getString(c.getColumnIndex("topicType_cn")));
			String mp3enc = c.getString(c.getColumnIndex("mp3"));
			lp.setMp3(JniUtils.decrypt(mp3enc));
			lp.setTitle(c.getString(c.getColumnIndex("title")));
			lp.setTitle_cn(c.getString(c.getColumnIndex("title_cn")));
		}
		c.close();
		return lp;
	}

	@Override
	public ReadingTopic getReadingTopicByPartNum(int tpoNum, String moudles,
			int partNum) {
		ReadingTopic rt = null;
		// Runs the same query as getListeningPartByPartNum but copies only title_cn into the
		// topic's translation, leaving the other ReadingTopic fields unset; null when no row
		// matches.
		String condition = "select * from tp_part where tponumber =? and moudle=?"
				+ " and partNum=? order by tponumber,partNum";
		Cursor c = dbManager.getSqlDB(mContext).rawQuery(
				condition,
				new String[] { tpoNum + "", moudles, partNum + "" });
		if (c.moveToFirst()) {
			rt = new ReadingTopic();
			rt.setTranslation(c.getString(c.getColumnIndex("title_cn")));
		}
		c.close();
		return rt;
	}

}
