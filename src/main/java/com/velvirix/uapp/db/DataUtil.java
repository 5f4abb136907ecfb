/*
 * Builds the in-memory model of one test from the local database and stores it in the CurrentTPO
 * singleton, and also offers thin word-list helpers. getTPOData reads all question rows for the
 * test and groups them into parts per module, in four lists registered in CurrentTPO.qustionMap.
 * It then adds Chinese paragraph text to reading passages and attaches saved user answers to the
 * matching questions. An error anywhere in that process is logged, and the lists stay as far as
 * they were filled.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.util.Log;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.UserInfo;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordCatalog;
import com.velvirix.uapp.WriteingJsonUtil;
import com.velvirix.uapp.WritingQuestionDetail;
import com.velvirix.uapp.bn.ListeningQuestionDetail;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.ApacheBase64Utils;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.uo.TPPassage;
import com.velvirix.uapp.uo.TPQuestion;
import com.velvirix.uapp.uy.ListeningJsonUtil;
import com.velvirix.uapp.vk.ReadingJsonUtil;
import com.velvirix.uapp.vk.ReadingQuestionDetail;
import com.velvirix.uapp.vk.ReadingTopic;
import com.velvirix.uapp.vk.SpeakingJsonUtil;
import com.velvirix.uapp.vk.SpeakingQuestionDetail;
import com.velvirix.uapp.vn.Paragraph;
import com.velvirix.uapp.vn.Part;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    /**
     * Searches the list in order by paragraph id and returns null when no paragraph has that id;
     * the caller treats null as no translation.
     */
    private static Paragraph getParagraphByNum(
            List<Paragraph> paragraphs, int num) {
        for (Paragraph paragraph : paragraphs) {
            if (paragraph.getId() == num) {
                return paragraph;
            }
        }
        return null;
    }

    @SuppressWarnings("rawtypes")
    public static void getTPOData(int currentTpoNum, Context context) {
        try {
            long start = System.currentTimeMillis();
            // 获取reading
            ITPODAO tpoDAO = new TPODAO(context);
            IUserInfoDAO userInfoDAO = new UserInfoDAO(context);
            ITPOScriptDAO tpoScriptDAO = new TPOScriptDAO(context);

            // 获取对应题号的所有题目信息
            List<TPQuestion> tpQuestions = tpoDAO.getTPQuestionList(currentTpoNum);
            List<Part> readingPartList = new ArrayList<Part>();
            List<Part> listeningPartList = new ArrayList<Part>();
            List<Part> speakingPartList = new ArrayList<Part>();
            List<Part> writingPartList = new ArrayList<Part>();

            // The lists are registered before they are filled, so CurrentTPO holds this test's
            // lists even if an exception stops the filling partway.
            CurrentTPO.getInstance().qustionMap.put("reading", readingPartList);
            CurrentTPO.getInstance().qustionMap.put("listening", listeningPartList);
            CurrentTPO.getInstance().qustionMap.put("speaking", speakingPartList);
            CurrentTPO.getInstance().qustionMap.put("writing", writingPartList);

            TPPassage passage = null;
            Part part = null;
            // Reading and listening rows start a new part whenever the passage id differs from the
            // previous row's, so the questions of one passage must come one after another. The
            // passage and part variables are shared by both modules.
            for (TPQuestion tpQuestion : tpQuestions) {
                if (tpQuestion.getMoudle().equals("reading")) {
                    if (passage == null
                            || passage.getPid() != tpQuestion.getPid()) {
                        part = new Part();
                        passage = tpoDAO.getTPPassageByPid(tpQuestion.getPid());

                        part.setPartNum(tpQuestion.getPartNum());
                        readingPartList.add(part);
                    }
                    ReadingJsonUtil jsonUtil = new ReadingJsonUtil();
                    ReadingQuestionDetail questionDetail = jsonUtil
                            .parserJson(tpQuestion.getDetail());
                    questionDetail.setQuestionType(tpQuestion.getType());
                    questionDetail.setqType(tpQuestion.getqType() + "");
                    questionDetail.setqNum(tpQuestion.getQuestionNum());
                    questionDetail.setSeqNum(tpQuestion.getQuestionNum());
                    questionDetail.setTpoNum(currentTpoNum);
                    questionDetail.setPartNum(tpQuestion.getPartNum());
                    // Every question in a part carries the same passage topic, and the translation
                    // step below reads it from the part's first question.
                    questionDetail.setTopic(passage.getReadingTopic());
                    part.getQuestions().add(questionDetail);
                }
                if (tpQuestion.getMoudle().equals("listening")) {
                    if (passage == null
                            || passage.getPid() != tpQuestion.getPid()) {
                        part = new Part();
                        passage = tpoDAO.getTPPassageByPid(tpQuestion.getPid());
                        part.setPartNum(tpQuestion.getPartNum());
                        listeningPartList.add(part);
                    }
                    ListeningJsonUtil jsonUtil = new ListeningJsonUtil();
                    ListeningQuestionDetail questionDetail = jsonUtil
                            .parserJson(tpQuestion.getDetail());
                    questionDetail.setQuestionType(tpQuestion.getType());
                    questionDetail.setqType(tpQuestion.getqType() + "");
                    questionDetail.setqNum(tpQuestion.getQuestionNum());
                    questionDetail.setSeqNum(tpQuestion.getQuestionNum());
                    questionDetail
                            .setTopic(passage.getListeningTopic());
                    questionDetail.setPartNum(tpQuestion.getPartNum());
                    questionDetail.setTpoNum(currentTpoNum);
                    questionDetail
                            .setTopic(passage.getListeningTopic());
                    part.getQuestions().add(questionDetail);
                }
                // Each speaking row is its own part, and its question number is the part number.
                // Parts above 2 get a resTime of 60.
                if (tpQuestion.getMoudle().equals("speaking")) {
                    part = new Part();
                    part.setPartNum(tpQuestion.getPartNum());
                    SpeakingJsonUtil jsonUtil = new SpeakingJsonUtil();
                    SpeakingQuestionDetail questionDetail = jsonUtil
                            .parserJson(tpQuestion.getDetail());
                    part.getQuestions().add(questionDetail);
                    questionDetail.setPartNum(tpQuestion.getPartNum());
                    questionDetail.setqNum(tpQuestion.getPartNum());
                    if (tpQuestion.getPartNum() > 2) {
                        questionDetail.setResTime("60");
                    }
                    speakingPartList.add(part);
                }
                // Writing rows likewise form one part each, with a single question numbered by the
                // part number.
                if (tpQuestion.getMoudle().equals("writing")) {
                    part = new Part();
                    part.setPartNum(tpQuestion.getPartNum());
                    WriteingJsonUtil jsonUtil = new WriteingJsonUtil();
                    WritingQuestionDetail questionDetail = jsonUtil
                            .parserJson(tpQuestion.getDetail());
                    questionDetail.setqNum(tpQuestion.getPartNum());
                    part.getQuestions().add(questionDetail);
                    writingPartList.add(part);
                }
            }

            // Copies Chinese text onto reading paragraphs by position: the topic paragraph at
            // index i takes content_cn from the script paragraph whose id is i + 1, so index 0
            // matches id 1. Unmatched paragraphs keep their current text.
            for (Part rPart : readingPartList) {
                ReadingQuestionDetail readingQuestionDetail = (ReadingQuestionDetail) rPart
                        .getQuestions().get(0);
                ReadingTopic topic = (ReadingTopic) readingQuestionDetail.getTopic();

                List<Paragraph> scriptParagraphs = tpoScriptDAO
                        .getReadingPartScript(currentTpoNum, rPart.getPartNum());
                for (int i = 0; i < topic.getParagraphs().size(); i++) {
                    Paragraph p = getParagraphByNum(scriptParagraphs,
                            i + 1);
                    if (p != null) {
                        Paragraph bdp = topic.getParagraphs().get(i);
                        bdp.setContent_cn(p.getContent_cn());
                    }
                }

            }

            // Saved answers are looked up by the test number held in CurrentTPO, and part and
            // question numbers are 1-based. For example, partNum 2 with questionNum 3 maps to
            // readingPartList.get(1).getQuestions().get(2). A number beyond the built lists
            // throws, and the catch then skips the remaining steps.
            List<UserInfo> userInfos = userInfoDAO.getUserInfoList(
                    CurrentTPO.getInstance().currentTpoNum,
                    "reading");

            for (UserInfo userInfo : userInfos) {
                Question question = readingPartList.get(
                        userInfo.getPartNum() - 1).getQuestions().get(
                        userInfo.getQuestionNum() - 1);
                question.setUserAnswer(userInfo.getUserAnswer());
                question.setUserInfo(userInfo);
            }
            userInfos = userInfoDAO.getUserInfoList(CurrentTPO.getInstance().currentTpoNum, "listening");

            for (UserInfo userInfo : userInfos) {
                Question question = listeningPartList.get(
                        userInfo.getPartNum() - 1).getQuestions().get(
                        userInfo.getQuestionNum() - 1);
                question.setUserAnswer(userInfo.getUserAnswer());
                question.setUserInfo(userInfo);
            }
            userInfos = userInfoDAO.getUserInfoList(
                    CurrentTPO.getInstance().currentTpoNum,
                    "speaking");

            // Each speaking part holds one question, so only questionNum 1 finds a question.
            for (UserInfo userInfo : userInfos) {
                Question question = speakingPartList.get(
                        userInfo.getPartNum() - 1).getQuestions().get(
                        userInfo.getQuestionNum() - 1);
                question.setUserAnswer(userInfo.getUserAnswer());
                question.setUserInfo(userInfo);
            }
            userInfos = userInfoDAO.getUserInfoList(
                    CurrentTPO.getInstance().currentTpoNum,
                    "writing");
            // Writing answers always go to the part's single question, and they are Base64-decoded
            // before being set.
            for (UserInfo userInfo : userInfos) {
                Question question = writingPartList.get(
                        userInfo.getPartNum() - 1).getQuestions().get(0);
                question.setUserAnswer(ApacheBase64Utils.decode(userInfo
                        .getUserAnswer()));
                question.setUserInfo(userInfo);
            }
            // The elapsed build time in milliseconds is written to the debug log.
            long costTime = System.currentTimeMillis() - start;
            Log.d("AAA", costTime + "");
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "DataUtil##getTPOData");
        }
    }

    /**
     * Each helper builds a new WordDAO from the given context and returns or performs its query
     * unchanged.
     */
    public static List<WordCatalog> getWordCatalogsData(Context context) {
        WordDAO wordDAO = new WordDAO(context);
        return wordDAO.getwordCatalogList();
    }

    public static List<Word> getWordListFromClassify(Context context, int seqNum) {
        WordDAO wordDAO = new WordDAO(context);
        return wordDAO.getwordListFromClassify(seqNum);
    }

    public static void deleteWordCatalogsData(Context context, int catalogPos) {
        WordDAO wordDAO = new WordDAO(context);
        wordDAO.deleteWordCatalog(catalogPos);
    }

    public static int getLatestSeqNum(Context context) {
        WordDAO wordDAO = new WordDAO(context);
        return wordDAO.getLatestSeqNum();
    }
}
