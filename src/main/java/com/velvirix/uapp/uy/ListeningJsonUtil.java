/*
 * Parses a listening question's JSON text into a ListeningQuestionDetail. It copies the top-level
 * string and integer fields, then turns the "items" array into Item objects and the "groups" array
 * into Group objects. Any parsing exception is handed to ExceptionUtil and swallowed, so the
 * caller always gets a detail object back, possibly only partly filled.
 */
package com.velvirix.uapp.uy;

import com.velvirix.uapp.bn.ListeningQuestionDetail;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.Group;
import com.velvirix.uapp.ha.Item;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *听力模块的json工具类
 *
 */
public class ListeningJsonUtil {

    /**
     * Never returns null; on failure the result keeps whatever fields were set before the failing
     * step.
     */
    public ListeningQuestionDetail parserJson(String json){
        ListeningQuestionDetail listeningQuestionDetail = new ListeningQuestionDetail();
        try{
            JSONObject job = new JSONObject(json);
            // getString and getInt throw when a key is absent, which jumps straight to the catch
            // and leaves every later field unset.
            listeningQuestionDetail.setQuestionTopic(job.getString("questionTopic"));
            listeningQuestionDetail.setAccuracy(job.getString("accuracy"));
            listeningQuestionDetail.setCorrectAnswer(job.getString("correctAnswer"));
            listeningQuestionDetail.setScore(job.getInt("score"));

            listeningQuestionDetail.setAnswerSax(job.getString("answerSax"));
            listeningQuestionDetail.setTime(job.getString("time"));
            listeningQuestionDetail.setQuestionMp3(job.getString("mp3"));
            listeningQuestionDetail.setIntroMp3(job.getString("introMp3"));

            List<Item> itemList = new ArrayList<Item>();
            // An empty "items" array still yields an empty list on the detail.
            JSONArray jArrayItem =  job.getJSONArray("items");
            Item item;
            JSONObject jObjItem;
            for(int i =0;i< jArrayItem.length();i++){
                jObjItem = jArrayItem.getJSONObject(i);
                item = new Item();
                item.setName(jObjItem.getString("name"));
                item.setContent(jObjItem.getString("content"));
                itemList.add(item);
            }
            listeningQuestionDetail.setItemList(itemList);

            JSONArray jsonArray = job.getJSONArray("groups");
            // An empty "groups" array leaves the group list unset, unlike items, so readers of the
            // group list must expect it may never have been set.
            if (jsonArray.length() != 0) {
                List<Group> groups = new ArrayList<Group>();
                JSONObject jsonObject;
                Group group;
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    group = new Group();
                    group.setGroupName(jsonObject.getString("groupName"));
                    group.setLabelName(jsonObject.getString("labelName"));
                    group.setContent(jsonObject.getString("content"));
                    group.setItemCount(jsonObject.getInt("itemCount"));
                    groups.add(group);
                }
                listeningQuestionDetail.setGroupList(groups);
            }

        }catch (Exception ex){
            // The exception is not rethrown, so callers cannot tell a failed parse from a
            // successful one.
            ExceptionUtil.handleException(ex,"ListeningJsonUtil##parserJson");
        }

        return listeningQuestionDetail;

    }

}
