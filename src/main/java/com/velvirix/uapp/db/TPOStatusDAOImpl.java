/*
 * Reads and writes rows of the tpo_status table through the database that
 * DBTool.getInstance(context) provides, mapping each row to a TPOStatus with tponumber, status,
 * progress, size and files. Writes pass files through JniUtils.encrypt, while the readers differ
 * in how they treat that column. Each write runs only when the handle reports open and closes that
 * handle afterwards.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.JniUtils;
import com.velvirix.uapp.uo.TPOStatus;

import java.util.ArrayList;
import java.util.List;

public class TPOStatusDAOImpl implements ITPOStatusDAO{
	private DBTool dbTool = null;
	
	public TPOStatusDAOImpl(Context context) {
		this.dbTool = DBTool.getInstance(context);
	}

	/**
	 * Returns files exactly as stored, without decrypting, unlike selectTPOStatus.
	 */
	@Override
	public List<TPOStatus> selectAllTPOStatus() {
		List<TPOStatus> statusList = new ArrayList<TPOStatus>();
		String sql = "select * from tpo_status";
		Cursor cursor = dbTool.getSqliteDB().rawQuery(sql, new String[]{});
		while(cursor.moveToNext()) {
			TPOStatus tpoStatus = new TPOStatus();
			tpoStatus.setTponumber(cursor.getInt(cursor.getColumnIndex("tponumber")));
			tpoStatus.setStatus(cursor.getString(cursor.getColumnIndex("status")));
			tpoStatus.setProgress(cursor.getString(cursor.getColumnIndex("progress")));
			tpoStatus.setSize(cursor.getInt(cursor.getColumnIndex("size")));
			tpoStatus.setFiles(cursor.getString(cursor.getColumnIndex("files")));
			statusList.add(tpoStatus);
		}
		cursor.close();
		return statusList;
	}

	/**
	 * Same rows as selectAllTPOStatus, but files goes through JniUtils.decrypt, and an exception
	 * from it reaches the caller.
	 */
	@Override
	public List<TPOStatus> selectTPOStatus() {
		List<TPOStatus> statusList = new ArrayList<TPOStatus>();
		String sql = "select * from tpo_status";
		Cursor cursor = dbTool.getSqliteDB().rawQuery(sql, new String[]{});
		while(cursor.moveToNext()) {
			TPOStatus tpoStatus = new TPOStatus();
			tpoStatus.setTponumber(cursor.getInt(cursor.getColumnIndex("tponumber")));
			tpoStatus.setStatus(cursor.getString(cursor.getColumnIndex("status")));
			tpoStatus.setProgress(cursor.getString(cursor.getColumnIndex("progress")));
			tpoStatus.setSize(cursor.getInt(cursor.getColumnIndex("size")));
			tpoStatus.setFiles(JniUtils.decrypt(cursor.getString(cursor.getColumnIndex("files"))));
			statusList.add(tpoStatus);
		}
		cursor.close();
		return statusList;
	}

	/**
	 * When the handle is not open nothing is written and no error is raised; the handle is closed
	 * right after the insert.
	 */
	@Override
	public void insertTPOStatus(TPOStatus tpoStatus) {
		if(dbTool.getSqliteDB().isOpen()) {
			String sql = "insert into tpo_status(tponumber,status,progress,size,files) values(?,?,?,?,?)";
			
			dbTool.getSqliteDB().execSQL(sql, new Object[]{tpoStatus.getTponumber(), tpoStatus.getStatus(), tpoStatus.getProgress(), tpoStatus.getSize(), JniUtils.encrypt(tpoStatus.getFiles())});
			//关闭数据库链接
			dbTool.getSqliteDB().close();
		}
	}

	/**
	 * Update keyed by tponumber; a number with no row changes nothing, since no insert is
	 * attempted. Same open check and close as insertTPOStatus.
	 */
	@Override
	public void updateTPOStatus(TPOStatus tpoStatus) {
		if(dbTool.getSqliteDB().isOpen()) {
			String sql = "update tpo_status set status=?,progress=?,size=?,files=? where tponumber=? ";
			
			dbTool.getSqliteDB().execSQL(sql, new Object[]{tpoStatus.getStatus(), tpoStatus.getProgress(), tpoStatus.getSize(), JniUtils.encrypt(tpoStatus.getFiles()), tpoStatus.getTponumber()});
			//关闭数据库链接
			dbTool.getSqliteDB().close();
		}
	}

	/**
	 * Returns null when no row matches; a decrypt failure is printed and the status is returned
	 * with files unset.
	 */
	@Override
	public TPOStatus getTPOStatus(int tponumber) {
		TPOStatus tpoStatus = null;
		String sql = "select * from tpo_status where tponumber=?";
		Cursor cursor = dbTool.getSqliteDB().rawQuery(sql, new String[]{tponumber + ""});
		if(cursor.moveToFirst()) {
			tpoStatus = new TPOStatus();
			tpoStatus.setTponumber(cursor.getInt(cursor.getColumnIndex("tponumber")));
			tpoStatus.setStatus(cursor.getString(cursor.getColumnIndex("status")));
			tpoStatus.setProgress(cursor.getString(cursor.getColumnIndex("progress")));
			tpoStatus.setSize(cursor.getInt(cursor.getColumnIndex("size")));
			try {
				String filesStr = cursor.getString(cursor.getColumnIndex("files"));
				tpoStatus.setFiles(JniUtils.decrypt(filesStr));
			}catch (Exception e){
				e.printStackTrace();
			}
			cursor.close();
			return tpoStatus;
		}
		cursor.close();
		return tpoStatus;
	}

	/**
	 * Filters by exact status and sorts by tponumber ascending; files is not read.
	 */
	@Override
	public List<TPOStatus> getTPOStatusList(String status) {
		List<TPOStatus> statusList = new ArrayList<TPOStatus>();
		String sql = "select * from tpo_status where status=? order by tponumber";
		Cursor cursor = dbTool.getSqliteDB().rawQuery(sql, new String[]{status});
		while(cursor.moveToNext()) {
			TPOStatus tpoStatus = new TPOStatus();
			tpoStatus.setTponumber(cursor.getInt(cursor.getColumnIndex("tponumber")));
			tpoStatus.setStatus(cursor.getString(cursor.getColumnIndex("status")));
			tpoStatus.setProgress(cursor.getString(cursor.getColumnIndex("progress")));
			tpoStatus.setSize(cursor.getInt(cursor.getColumnIndex("size")));
			statusList.add(tpoStatus);
		}
		cursor.close();
		return statusList;
	}

	/**
	 * Sets status to 'N' on every row with tponumber above 1, leaving tponumber 1 and lower
	 * unchanged; same open check and close as the other writes.
	 */
	@Override
	public void resetTPOStatus() {
		if(dbTool.getSqliteDB().isOpen()) {
			String sql = "update tpo_status set status='N' where tponumber > 1";
			dbTool.getSqliteDB().execSQL(sql, new Object[]{});
			//关闭数据库链接
			dbTool.getSqliteDB().close();
		}
	}
}
