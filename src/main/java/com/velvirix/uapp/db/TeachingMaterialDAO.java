/*
 * Converts rows of the SQLite table teaching_material into TeachingMaterialDetails objects and
 * back, using the database handle that the constructor takes from DBTool.getInstance. On insert,
 * the jsonFile and mp3File columns are stored through JniUtils.encrypt, and the full-row readers
 * pass them back through JniUtils.decrypt, so anything that writes those columns must use the same
 * pair. The readers filter by catalog, id or status and order by id. Insert, delete, update and
 * reset run their statement only while getSqliteDB() reports the handle open; otherwise they
 * return without doing anything.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.JniUtils;
import com.velvirix.uapp.uo.TeachingMaterialDetails;

import java.util.ArrayList;
import java.util.List;

public class TeachingMaterialDAO implements ITeachingMaterialDAO {
	
/**
 * Set once in the constructor; every method below reaches the database through its getSqliteDB().
 */
private DBTool dbTool = null;
	
	public TeachingMaterialDAO(Context context){
		dbTool = DBTool.getInstance(context);
	}
	
	/**
	 * Returns every row of one catalog in ascending id order, with both file paths decrypted. An
	 * unknown catalog gives an empty list, never null. The int is bound as text ("3" for catalog
	 * 3) because rawQuery takes only String arguments.
	 */
	@Override
	public List<TeachingMaterialDetails> getTeachingMaterialDetailsList(int catalog) {
		List<TeachingMaterialDetails> teachingMaterialDetailsList = new ArrayList<TeachingMaterialDetails>();
		Cursor c = dbTool.getSqliteDB().rawQuery("select * from teaching_material where catalog=? order  by  id asc", new String[]{catalog+""});
		while(c.moveToNext()){
			TeachingMaterialDetails teachingMaterialDetails = new TeachingMaterialDetails();
			teachingMaterialDetails.setId(c.getInt(c.getColumnIndex("id")));
			teachingMaterialDetails.setStatus(c.getInt(c.getColumnIndex("status")));
			// downloading is not a column; every object built here starts with it false.
			teachingMaterialDetails.setDownloading(false);
			teachingMaterialDetails.setTitle(c.getString(c.getColumnIndex("title")));
			teachingMaterialDetails.setDuration(c.getString(c.getColumnIndex("duration")));
			teachingMaterialDetails.setSize(c.getString(c.getColumnIndex("size")));
			teachingMaterialDetails.setPeriod(c.getString(c.getColumnIndex("period")));
			teachingMaterialDetails.setJsonFile(JniUtils.decrypt(c.getString(c.getColumnIndex("jsonFile"))));
			teachingMaterialDetails.setMp3File(JniUtils.decrypt(c.getString(c.getColumnIndex("mp3File"))));
			teachingMaterialDetails.setCatalog(c.getInt(c.getColumnIndex("catalog")));
			teachingMaterialDetails.setRemark(c.getString(c.getColumnIndex("remark")));
			teachingMaterialDetailsList.add(teachingMaterialDetails);
		}
		c.close();
		return teachingMaterialDetailsList;
	}
	
	/**
	 * Writes all ten columns from the object, encrypting jsonFile and mp3File so the readers'
	 * decrypt calls reverse them. The id comes from the caller rather than the database, so
	 * getCountById can be used first to see whether that catalog already holds the id.
	 */
	@Override
	public void insertTeachingMaterialDetails(TeachingMaterialDetails teachingMaterialDetails) {
		if (dbTool.getSqliteDB().isOpen()) {
			dbTool.getSqliteDB().execSQL("insert into teaching_material(id,status,title,duration,size,period,jsonFile,mp3File,catalog,remark) values(?,?,?,?,?,?,?,?,?,?)",
					new Object[]{teachingMaterialDetails.getId(),
								 teachingMaterialDetails.getStatus(),
								 teachingMaterialDetails.getTitle(),
								 teachingMaterialDetails.getDuration(),
								 teachingMaterialDetails.getSize(),
								 teachingMaterialDetails.getPeriod(),
								 JniUtils.encrypt(teachingMaterialDetails.getJsonFile()),
								 JniUtils.encrypt(teachingMaterialDetails.getMp3File()),
								 teachingMaterialDetails.getCatalog(),
								 teachingMaterialDetails.getRemark()});	
		}
	}
	
	/**
	 * Removes every row of the given catalog in one statement; rows of other catalogs stay.
	 */
	@Override
	public void deleteTeachingMaterialDetails(int catalog) {
		if (dbTool.getSqliteDB().isOpen()) {
			dbTool.getSqliteDB().execSQL("delete from teaching_material where catalog=?", new Object[]{catalog});
		}
	}

	/**
	 * count(1) always returns exactly one row, so the result is the number of rows for the
	 * catalog, 0 when it has none; the else branch is only a fallback.
	 */
	@Override
	public int getCountTotal(int catalog) {
		Cursor c = dbTool.getSqliteDB().rawQuery("select count(1) from teaching_material where catalog=?", new String[]{catalog+""});
		if (c.moveToFirst()){
			int count = c.getInt(0);
			c.close();
			return count;
		}else{
			c.close();
			return 0;
		}
	}
	
	/**
	 * Changes only the status column of the row whose id matches the object's id; every other
	 * field of the passed object is ignored.
	 */
	@Override
	public void updateTeachingMaterialDetails(TeachingMaterialDetails teachingMaterialDetails) {
		if (dbTool.getSqliteDB().isOpen()) {
			dbTool.getSqliteDB().execSQL("update teaching_material set status=? where id=?", new Object []{teachingMaterialDetails.getStatus(),teachingMaterialDetails.getId()});
			dbTool.getSqliteDB().close();
		}
	}

	/**
	 * Reads every row of all catalogs in id order. Unlike the catalog and id readers, it does not
	 * read jsonFile or mp3File, so a caller that needs the paths must fetch the row with
	 * getTeachingMaterialDetailsById.
	 */
	@Override
	public List<TeachingMaterialDetails> getTeachingMaterialDetailsTotalList() {
		List<TeachingMaterialDetails> teachingMaterialDetailsList = new ArrayList<TeachingMaterialDetails>();
		Cursor c = dbTool.getSqliteDB().rawQuery("select * from teaching_material order by id", new String[]{});
		while(c.moveToNext()){
			TeachingMaterialDetails teachingMaterialDetails = new TeachingMaterialDetails();
			teachingMaterialDetails.setId(c.getInt(c.getColumnIndex("id")));
			teachingMaterialDetails.setStatus(c.getInt(c.getColumnIndex("status")));
			teachingMaterialDetails.setDownloading(false);
			teachingMaterialDetails.setTitle(c.getString(c.getColumnIndex("title")));
			teachingMaterialDetails.setDuration(c.getString(c.getColumnIndex("duration")));
			teachingMaterialDetails.setSize(c.getString(c.getColumnIndex("size")));
			teachingMaterialDetails.setPeriod(c.getString(c.getColumnIndex("period")));
			teachingMaterialDetails.setCatalog(c.getInt(c.getColumnIndex("catalog")));
			teachingMaterialDetails.setRemark(c.getString(c.getColumnIndex("remark")));
			teachingMaterialDetailsList.add(teachingMaterialDetails);
		}
		c.close();
		return teachingMaterialDetailsList;
	}
	/**
	 * Counts rows matching both catalog and id, giving 0 when the pair is absent.
	 */
	@Override
	public int getCountById(int catalog,int id) {

		Cursor c = dbTool.getSqliteDB().rawQuery("select count(1) from teaching_material where catalog=? and id=?", new String[]{catalog+"",id+""});
		if (c.moveToFirst()){
			int count = c.getInt(0);
			c.close();
			return count;
		}else{
			c.close();
			return 0;
		}
	}

	/**
	 * Pages through one catalog twenty rows at a time, using SQLite's "limit offset,count" form.
	 * current is a row offset, not a page number: current=20 returns the 21st to 40th rows in id
	 * order. An offset past the end gives an empty list.
	 */
	@Override
	public List<TeachingMaterialDetails> getTeachingMaterialDetailsListByLimit(int catalog, int current) {
		List<TeachingMaterialDetails> teachingMaterialDetailsList = new ArrayList<TeachingMaterialDetails>();
		Cursor c = dbTool.getSqliteDB().rawQuery("select * from teaching_material  where catalog=?  order by id asc limit ?,20", new String[]{catalog+"",current+""});
		while(c.moveToNext()){
			TeachingMaterialDetails teachingMaterialDetails = new TeachingMaterialDetails();
			teachingMaterialDetails.setId(c.getInt(c.getColumnIndex("id")));
			teachingMaterialDetails.setStatus(c.getInt(c.getColumnIndex("status")));
			teachingMaterialDetails.setDownloading(false);
			teachingMaterialDetails.setTitle(c.getString(c.getColumnIndex("title")));
			teachingMaterialDetails.setDuration(c.getString(c.getColumnIndex("duration")));
			teachingMaterialDetails.setSize(c.getString(c.getColumnIndex("size")));
			teachingMaterialDetails.setPeriod(c.getString(c.getColumnIndex("period")));
			teachingMaterialDetails.setJsonFile(JniUtils.decrypt(c.getString(c.getColumnIndex("jsonFile"))));
			teachingMaterialDetails.setMp3File(JniUtils.decrypt(c.getString(c.getColumnIndex("mp3File"))));
			teachingMaterialDetails.setCatalog(c.getInt(c.getColumnIndex("catalog")));
			teachingMaterialDetails.setRemark(c.getString(c.getColumnIndex("remark")));
			teachingMaterialDetailsList.add(teachingMaterialDetails);
		}
		c.close();
		return teachingMaterialDetailsList;
	}

	/**
	 * Sorts the catalog's ids in descending order and keeps the first, so ids 3, 7 and 5 give 7.
	 * An empty catalog returns 0, which callers cannot tell apart from a stored id of 0.
	 */
	@Override
	public int getMaxId(int catalog) {
		Cursor c = dbTool.getSqliteDB().rawQuery("select id from teaching_material  where catalog=?  order by id desc limit 0,1", new String[]{catalog+""});
		if(c.moveToFirst()){
			int maxId = c.getInt(c.getColumnIndex("id"));
			c.close();
			return  maxId;
		}
		c.close();
		return 0;
	}

	/**
	 * Mirrors getMaxId with ascending order, so ids 3, 7 and 5 give 3; an empty catalog returns 0.
	 */
	@Override
	public int getMinId(int catalog) {
		Cursor c = dbTool.getSqliteDB().rawQuery("select id from teaching_material  where catalog=?  order by id asc limit 0,1", new String[]{catalog+""});
		if(c.moveToFirst()){
			int minId = c.getInt(c.getColumnIndex("id"));
			c.close();
			return  minId;
		}
		c.close();
		return 0;
	}

	/**
	 * Looks up one id across all catalogs and returns null when no row matches. If several rows
	 * share the id, only the first row the cursor returns is used.
	 */
	@Override
	public TeachingMaterialDetails getTeachingMaterialDetailsById(int id) {
		TeachingMaterialDetails teachingMaterialDetails = null ;
		Cursor c = dbTool.getSqliteDB().rawQuery("select * from teaching_material  where id=?", new String[]{id+""});
		if(c.moveToFirst()){
			teachingMaterialDetails = new TeachingMaterialDetails();
			teachingMaterialDetails.setId(c.getInt(c.getColumnIndex("id")));
			teachingMaterialDetails.setStatus(c.getInt(c.getColumnIndex("status")));
			teachingMaterialDetails.setDownloading(false);
			teachingMaterialDetails.setTitle(c.getString(c.getColumnIndex("title")));
			teachingMaterialDetails.setDuration(c.getString(c.getColumnIndex("duration")));
			teachingMaterialDetails.setSize(c.getString(c.getColumnIndex("size")));
			teachingMaterialDetails.setPeriod(c.getString(c.getColumnIndex("period")));
			teachingMaterialDetails.setJsonFile(JniUtils.decrypt(c.getString(c.getColumnIndex("jsonFile"))));
			teachingMaterialDetails.setMp3File(JniUtils.decrypt(c.getString(c.getColumnIndex("mp3File"))));
			teachingMaterialDetails.setCatalog(c.getInt(c.getColumnIndex("catalog")));
			teachingMaterialDetails.setRemark(c.getString(c.getColumnIndex("remark")));
		}
		c.close();
		return teachingMaterialDetails;
	}

	/**
	 * Lists rows with the given status in id order. Like the all-catalog reader, it leaves
	 * jsonFile and mp3File unset.
	 */
	@Override
	public List<TeachingMaterialDetails> getTeachingMaterialDetailsListByStatus(int status) {
		List<TeachingMaterialDetails> teachingMaterialDetailsList = new ArrayList<TeachingMaterialDetails>();
		Cursor c = dbTool.getSqliteDB().rawQuery("select * from teaching_material where status=? order  by  id asc", new String[]{status+""});
		while(c.moveToNext()){
			TeachingMaterialDetails teachingMaterialDetails = new TeachingMaterialDetails();
			teachingMaterialDetails.setId(c.getInt(c.getColumnIndex("id")));
			teachingMaterialDetails.setStatus(c.getInt(c.getColumnIndex("status")));
			teachingMaterialDetails.setDownloading(false);
			teachingMaterialDetails.setTitle(c.getString(c.getColumnIndex("title")));
			teachingMaterialDetails.setDuration(c.getString(c.getColumnIndex("duration")));
			teachingMaterialDetails.setSize(c.getString(c.getColumnIndex("size")));
			teachingMaterialDetails.setPeriod(c.getString(c.getColumnIndex("period")));
			teachingMaterialDetails.setCatalog(c.getInt(c.getColumnIndex("catalog")));
			teachingMaterialDetails.setRemark(c.getString(c.getColumnIndex("remark")));
			teachingMaterialDetailsList.add(teachingMaterialDetails);
		}
		c.close();
		return teachingMaterialDetailsList;
	}

	/**
	 * Sets status to 0 only on rows whose status is 1 and leaves other values alone: statuses 0,
	 * 1, 2 become 0, 0, 2.
	 */
	@Override
	public void resetTeachingMaterialDetailsListStatus() {
		if (dbTool.getSqliteDB().isOpen()) {
			dbTool.getSqliteDB().execSQL("update teaching_material set status=0 where status=1",new Object []{});
			dbTool.getSqliteDB().close();
		}
	}
	
}
