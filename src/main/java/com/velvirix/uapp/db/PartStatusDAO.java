/*
 * Stores per-part progress in the part_status table, one row per test number, module and part
 * number, carrying a status string and a remaining time. updatePartStatus changes only an existing
 * row, so a part with no row needs insertPartStatus first; getPartStatus returning null tells the
 * caller which case applies. Every write runs only while the DBTool handle is open and closes it
 * afterwards.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.vn.PartStatus;

import java.util.ArrayList;
import java.util.List;

public class PartStatusDAO implements IPartStatusDAO {
	private DBTool dbTool = null;

	public PartStatusDAO(Context mContext) {
		dbTool = DBTool.getInstance(mContext);
	}

	@Override
	public List<PartStatus> selectAllPartStats() {
		// No order by is applied, so rows come back in table-scan order; an empty table gives an
		// empty list.
		List<PartStatus> partStatusList = new ArrayList<PartStatus>();
		Cursor c = dbTool.getSqliteDB().rawQuery("select * from part_status",
				new String[] {});
		PartStatus ps;
		while (c.moveToNext()) {
			ps = new PartStatus();
			ps.setId(c.getInt(c.getColumnIndex("id")));
			ps.setTpoNum(c.getInt(c.getColumnIndex("tponumber")));
			ps.setMoudle(c.getString(c.getColumnIndex("moudle")));
			ps.setPartNum(c.getInt(c.getColumnIndex("partNum")));
			ps.setStatus(c.getString(c.getColumnIndex("status")));
			ps.setRemainTime(c.getString(c.getColumnIndex("remainTime")));
			partStatusList.add(ps);
		}
		c.close();
		return partStatusList;

	}

	@Override
	public void insertPartStatus(PartStatus ps) {
		if (dbTool.getSqliteDB().isOpen()) {
			dbTool.getSqliteDB()
					.execSQL(
							"insert into part_status(tponumber,moudle,partNum,status,remainTime) values(?,?,?,?,?)",
							new Object[] { ps.getTpoNum(), ps.getMoudle(),
									ps.getPartNum(), ps.getStatus(),
									ps.getRemainTime() });
			dbTool.getSqliteDB().close();
		}
	}

	@Override
	public void updatePartStatus(PartStatus ps) {
		if (dbTool.getSqliteDB().isOpen()) {
			// If no row matches these three keys nothing is changed and no error is raised, so the
			// status is silently not saved.
			dbTool.getSqliteDB()
					.execSQL(
							"update part_status set status=?,remainTime=? where tponumber=? and moudle=?"
									+ " and partNum=?",
							new Object[] { ps.getStatus(), ps.getRemainTime(),
									ps.getTpoNum(), ps.getMoudle(),
									ps.getPartNum() });
			dbTool.getSqliteDB().close();
		}

	}

	@Override
	public void deletePartStatus(int tpoNum, int partNum, String moudles) {
		// The parameters arrive as tpoNum, partNum, moudles, but the SQL placeholders are
		// tponumber, moudle, partNum, so the array lists moudles second to match them.
		if (dbTool.getSqliteDB().isOpen()) {
			dbTool.getSqliteDB().execSQL(
					"delete from part_status where tponumber=? and moudle=?"
							+ " and partNum=?",
					new Object[] { tpoNum, moudles, partNum });
			dbTool.getSqliteDB().close();
		}

	}

	@Override
	public PartStatus getPartStatus(int tpoNum, int partNum, String moudle) {
		PartStatus partStatus = null;
		Cursor c = dbTool
				.getSqliteDB()
				.rawQuery(
						"select * from part_status where tponumber =? and"
								+ " partNum=? and moudle=? ",
						new String[] { tpoNum + "", partNum + "", moudle });

		// Only the first matching row is mapped; null means the part has no stored status yet.
		if (c.moveToFirst()) {
			partStatus = new PartStatus();
			partStatus.setId(c.getInt(c.getColumnIndex("id")));
			partStatus.setTpoNum(c.getInt(c.getColumnIndex("tponumber")));
			partStatus.setMoudle(c.getString(c.getColumnIndex("moudle")));
			partStatus.setPartNum(c.getInt(c.getColumnIndex("partNum")));
			partStatus.setStatus(c.getString(c.getColumnIndex("status")));
			partStatus.setRemainTime(c.getString(c.getColumnIndex("remainTime")));
		}
		c.close();
		return partStatus;
	}

	@Override
	public void deletePartStatusByMoudle(int tpoNum, String moudle) {
		// 删除该模块的所有状态
		if (dbTool.getSqliteDB().isOpen()) {
			dbTool.getSqliteDB().execSQL(
					"delete from part_status where tponumber=?"
							+ " and moudle=?",
					new Object[] { tpoNum, moudle });
			dbTool.getSqliteDB().close();
		}

	}

	@Override
	public int getCountWithMoudle(int tpoNum, String moudle) {
		int count = 0;
		// Only rows whose status is exactly 'Y' are counted; with three parts of the module stored
		// for a test, two of them 'Y', the result is 2.
		Cursor c = dbTool
				.getSqliteDB()
				.rawQuery(
						"select count(1) from part_status where tponumber= ? and moudle =? "
								+ " and status='Y'",
						new String[] { tpoNum + "", moudle });

		if (c.moveToFirst()) {
			count = c.getInt(0);
		}
		c.close();
		return count;
	}

}
