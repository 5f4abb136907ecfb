/*
 * Builds listening and reading transcripts from the tp_sentence table, decoding the sentence text
 * columns with ApacheBase64Utils.decode. Listening rows are grouped in memory: each PartScript
 * holds PartParagraph entries keyed by paragraph_no, and each of those collects PartSentence
 * objects in cursor order, since no query sorts. Reading rows come back flat, one Paragraph per
 * row.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.ApacheBase64Utils;
import com.velvirix.uapp.vn.Paragraph;
import com.velvirix.uapp.vn.PartParagraph;
import com.velvirix.uapp.vn.PartScript;
import com.velvirix.uapp.vn.PartSentence;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class TPOScriptDAO implements ITPOScriptDAO{
	private Context mContext = null;
	private DBManager dbManager = null;
	
	public TPOScriptDAO(Context context) {
		this.mContext = context;
		this.dbManager = DBManager.getInstance();
	}
	
	/**
	 * 查询多个部分
	 */
	@Override
	public List<PartScript> getListeningPartScriptList(int tpoNumber) {
		// Reads every tp_sentence row of the tponumber without filtering on moudle, so rows from
		// different sections that share a partNum fall into the same PartScript.
		List<PartScript> partScriptList = new ArrayList<PartScript>();
		String sql = "select * from tp_sentence where tponumber =?";
		Cursor cursor = dbManager.getSqlDB(mContext).rawQuery(sql, new String[]{tpoNumber+""});
		PartScript partScript = null;
		int isPartExist = 0;
		int isParagraphExist = 0;
		while(cursor.moveToNext()) {
			partScript = null;
			isPartExist = 0;
			isParagraphExist = 0;
			// Linear search for an existing PartScript with this row's partNum; parts are only
			// added when not found, so at most one matches and isPartExist ends as 0 or 1.
			for(int p = 0; p < partScriptList.size(); p++){
				if(partScriptList.get(p) != null && partScriptList.get(p).getPartNum() == cursor.getInt(cursor.getColumnIndex("partNum"))){
					partScript = partScriptList.get(p);
					isPartExist++;
				}
			}
			if(isPartExist == 0){
				partScript = new PartScript();
			}
			PartSentence partSentence = new PartSentence();
			partSentence.setSentenceNum(cursor.getInt(cursor.getColumnIndex("sentence_no")));
			// An UnsupportedEncodingException is only printed; the sentence is still attached with
			// its text left unset.
			try {
				partSentence.setSentenceContent(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("sentence_content"))));
				partSentence.setSenteceContent_cn(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("sentence_content_cn"))));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			partSentence.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
			partSentence.setEndTime(cursor.getString(cursor.getColumnIndex("end_time")));
			// Adds the sentence to the paragraph with the same paragraph_no in this part, or the
			// block below creates one; a new part has no paragraphs yet, so its partNum is set
			// there. Example: rows (part 1, para 1), (part 1, para 1), (part 2, para 1) give two
			// PartScripts, the first holding one paragraph with two sentences.
			for(int i = 0; i < partScript.getParagraphList().size(); i++){
				if(cursor.getInt(cursor.getColumnIndex("paragraph_no")) == partScript.getParagraphList().get(i).getParagraphNum()){
					partScript.getParagraphList().get(i).getSetenceList().add(partSentence);
					isParagraphExist++;
				}
			}
			if(isParagraphExist == 0){
				PartParagraph partParagraph = new PartParagraph();
				partScript.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
				partParagraph.setParagraphNum(cursor.getInt(cursor.getColumnIndex("paragraph_no")));
				partParagraph.getSetenceList().add(partSentence);
				partScript.getParagraphList().add(partParagraph);
			}
			// A new PartScript is appended only after its first paragraph is in place, so parts
			// stay in first-seen order.
			if(isPartExist == 0){
				partScriptList.add(partScript);
			}
		}
		cursor.close();
		return partScriptList;
	}
	
	/**
	 * 根据听力tponumber 和 part查询听力原文
	 * @param tpoNumber
	 * @param partNumber
	 * @return
	 */
	@Override
	public PartScript getListeningPartScript(int tpoNumber ,int partNumber) {
		// Restricts to moudle "listening" and one partNum, then groups sentences by paragraph_no
		// as above, stopping at the first matching paragraph. With no rows the result is an empty
		// PartScript whose partNum was never set, not null.
		String sql = "select sentence_no,sentence_content,sentence_content_cn,start_time,end_time,paragraph_no,partNum,paragraph_no from tp_sentence where tponumber =? and moudle=? and partNum=?";
		Cursor cursor = dbManager.getSqlDB(mContext).rawQuery(sql, new String[]{tpoNumber+"","listening",partNumber+""});
		PartScript partScript = new PartScript();
		while(cursor.moveToNext()) {
			// A row whose read or decode throws is reported and skipped, because the sentence is
			// attached only after every field is set; later rows still load.
			try {
				PartSentence partSentence = new PartSentence();
				partSentence.setSentenceNum(cursor.getInt(cursor.getColumnIndex("sentence_no")));
				partSentence.setSentenceContent(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("sentence_content"))));
				partSentence.setSenteceContent_cn(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("sentence_content_cn"))));
				partSentence.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
				partSentence.setEndTime(cursor.getString(cursor.getColumnIndex("end_time")));
				
				boolean flag = false;//是否存在这段
				for(int i = 0; i < partScript.getParagraphList().size(); i++){
					if(cursor.getInt(cursor.getColumnIndex("paragraph_no")) == partScript.getParagraphList().get(i).getParagraphNum()){
						flag = true;
						partScript.getParagraphList().get(i).getSetenceList().add(partSentence);
						break;
					}
				}
				if(!flag){
					PartParagraph partParagraph = new PartParagraph();
					partScript.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
					partParagraph.setParagraphNum(cursor.getInt(cursor.getColumnIndex("paragraph_no")));
					partParagraph.getSetenceList().add(partSentence);
					partScript.getParagraphList().add(partParagraph);
				}
			} catch(Exception e) {
				ExceptionUtil.handleException(e, "TPOScriptDAO##getListeningPartScript");
			}
		}
		cursor.close();
		return partScript;
	}

	/**
	 * 根据阅读tpoNumber 和 part查询阅读原文
	 * @param tpNumber
	 * @param part
	 * @return
	 */
	@Override
	public List<Paragraph> getReadingPartScript(int tpNumber, int part) {
		// One Paragraph per row, with paragraph_no as its id and the decoded sentence_content_cn;
		// rows sharing a paragraph_no are not merged.
		String sql = "select paragraph_no,sentence_content_cn from tp_sentence where tponumber =? and moudle=? and partNum=?";
		Cursor cursor = dbManager.getSqlDB(mContext).rawQuery(sql, new String[]{tpNumber+"","reading",part+""});
		List<Paragraph> pList = new ArrayList<Paragraph>();
		while(cursor.moveToNext()) {
			try {
				Paragraph paragraph = new Paragraph();
				// The Paragraph is added before its fields are set, so if decoding throws it stays
				// in the list with its id but without content_cn.
				pList.add(paragraph);
				paragraph.setId(cursor.getInt(cursor.getColumnIndex("paragraph_no")));
				paragraph.setContent_cn(ApacheBase64Utils.decode(cursor.getString(cursor.getColumnIndex("sentence_content_cn"))));
			} catch(Exception e) {
				ExceptionUtil.handleException(e, "TPOScriptDAO##getReadingPartScript");
			}
		}
		cursor.close();
		return pList;
	}
}
