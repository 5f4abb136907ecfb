/*
 * Turns one question's JSON text into a ReadingQuestionDetail through parserJson: scalar fields
 * are copied first, then the items, groups and paragraph-insert arrays are walked in that order.
 * Every key is read with the throwing org.json getters, so a missing or mistyped key stops parsing
 * at that point, and the partly filled object is still returned.
 */
package com.velvirix.uapp.vk;

import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.Group;
import com.velvirix.uapp.ha.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析json工具类
 */
public class ReadingJsonUtil {

    /*解析文章考题*/
    public ReadingQuestionDetail parserJson(String content) {
        ReadingQuestionDetail rq = new ReadingQuestionDetail();
        try {
            JSONObject jobj = new JSONObject(content);
            rq.setQuestionTopic(jobj.getString("questionTopic"));
            List<Integer> pList = rq.getParagraphNumber();
            // paragraphNum is a comma-separated string: "2, 4" yields the tokens "2" and " 4",
            // which are trimmed and parsed to 2 and 4, while an empty string adds nothing. The
            // numbers are appended to the list the detail object already holds instead of to a new
            // list.
            StringTokenizer token = new StringTokenizer(jobj.getString("paragraphNum"),",");
            while(token.hasMoreTokens()){
                pList.add(Integer.parseInt(token.nextToken().trim()));
            }
            rq.setKeyword(jobj.getString("keyword"));
            rq.setCount(jobj.getInt("count"));
            rq.setAccuracy(jobj.getString("accuracy"));
            rq.setCorrectAnswer(jobj.getString("correctAnswer"));
            rq.setScore(jobj.getInt("score"));
            // The analysis text is read from the answerSax key.
            rq.setQuestionAnalysis(jobj.getString("answerSax"));
            List<Item> itemList = new ArrayList<Item>();
            JSONArray array =  jobj.getJSONArray("items");
            JSONObject json = null;
            for(int i=0;i<array.length();i++){
                json = array.getJSONObject(i);
                Item it = new Item();
                it.setName(json.getString("name"));
                it.setContent(json.getString("content"));
                itemList.add(it);
            }
            rq.setItemList(itemList);
            JSONArray groupArray = jobj.getJSONArray("groups");
            // Groups and paragraph inserts are set only when their arrays are non-empty, so an
            // empty array leaves the detail's own default in place; the items list is always
            // replaced, even when empty.
            if(groupArray.length()!=0){
                List<Group> groupList = new ArrayList<Group>();
                JSONObject gobj = null;
                for (int i = 0; i < groupArray.length(); i++) {
                    gobj = groupArray.getJSONObject(i);
                    Group group = new Group();
                    group.setGroupName(gobj.getString("groupName"));
                    group.setLabelName(gobj.getString("labelName"));
                    group.setContent(gobj.getString("content"));
                    group.setItemCount(gobj.getInt("itemCount"));
                    groupList.add(group);
                }
                rq.setGroupList(groupList);
            }
            JSONArray paragraphinsertArray = jobj.getJSONArray("paragraphinserts");
            if(paragraphinsertArray.length()!=0){
                List<String> paragraphs = new ArrayList<String>();
                for(int i=0;i<paragraphinsertArray.length();i++){
                    paragraphs.add(paragraphinsertArray.getString(i));
                }
                rq.setParagraphinsert(paragraphs);
            }
        } catch (Exception e) {
            // Any failure, including a non-numeric paragraph number, is reported here instead of
            // being thrown to the caller.
            ExceptionUtil.handleException(e,"ReadingJsonUtil##parserJson");
        }
        return rq;
    }


}
