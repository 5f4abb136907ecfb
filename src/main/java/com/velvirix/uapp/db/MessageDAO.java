/*
 * Reads and writes rows of the message table as SysMessage objects through the database handle
 * that DBTool.getInstance returns for the given context. The two readers map every column by name
 * and close their cursor before returning. The two writers run only when that handle reports open,
 * and close the handle after their statement; when it is already closed the write is skipped with
 * no error.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.uo.SysMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageDAO implements IMessageDAO {
	private DBTool dbTool = null;

	public MessageDAO(Context mContext) {
		dbTool = DBTool.getInstance(mContext);
	}

	@Override
	public SysMessage getMessage(String msgID) {

		SysMessage message = null;
		Cursor c = dbTool.getSqliteDB().rawQuery(
				"select * from message where msgID = ?", new String[] { msgID });

		// moveToFirst is false when no row has this msgID, so the method returns null; with
		// duplicate msgIDs only the first row is mapped.
		if (c.moveToFirst()) {
			message = new SysMessage();
			message.setId(c.getInt(c.getColumnIndex("id")));
			message.setMsgID(c.getString(c.getColumnIndex("msgID")));
			message.setTitle(c.getString(c.getColumnIndex("title")));
			message.setBody(c.getString(c.getColumnIndex("body")));
			message.setUrl(c.getString(c.getColumnIndex("url")));
			message.setTime(c.getString(c.getColumnIndex("time")));
		}
		c.close();
		return message;
	}

	@Override
	public List<SysMessage> getMessageList() {
		List<SysMessage> messageList = new ArrayList<SysMessage>();
		Cursor c = dbTool.getSqliteDB().rawQuery("select * from message",
				new String[] {});
		// A fresh cursor sits before the first row, so moveToNext visits every row; an empty table
		// yields an empty list, never null.
		while (c.moveToNext()) {
			SysMessage message = new SysMessage();
			message.setId(c.getInt(c.getColumnIndex("id")));
			message.setMsgID(c.getString(c.getColumnIndex("msgID")));
			message.setTitle(c.getString(c.getColumnIndex("title")));
			message.setBody(c.getString(c.getColumnIndex("body")));
			message.setUrl(c.getString(c.getColumnIndex("url")));
			message.setTime(c.getString(c.getColumnIndex("time")));
			messageList.add(message);
		}
		c.close();
		return messageList;
	}

	@Override
	public void insertMessage(SysMessage message) {
		if (dbTool.getSqliteDB().isOpen()) {
			// The id column is left out of the insert, so its value comes from the table
			// definition rather than from message.
			dbTool.getSqliteDB()
					.execSQL(
							"insert into message(msgID,title,body,url,time) values(?,?,?,?,?)",
							new Object[] { message.getMsgID(),
									message.getTitle(), message.getBody(),
									message.getUrl(), message.getTime() });
			dbTool.getSqliteDB().close();
		}
	}

	@Override
	public void deleteMessage(SysMessage message) {

		if (dbTool.getSqliteDB().isOpen()) {
			dbTool.getSqliteDB().execSQL("delete from message where msgID=?",
					new Object[] { message.getMsgID() });
			dbTool.getSqliteDB().close();
		}

	}

}
