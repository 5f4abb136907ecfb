/*
 * Declares lookup by a String id, listing, insert and delete for SysMessage entries.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.uo.SysMessage;

import java.util.List;

public abstract interface IMessageDAO {

	public abstract SysMessage getMessage(String id);

	public abstract List<SysMessage> getMessageList();

	public abstract void insertMessage(SysMessage message);

	public abstract void deleteMessage(SysMessage message);
}
