/*
 * Holds the test session for one numbered paper as a process-wide singleton: a map from module
 * name ("reading", "listening", "speaking", "writing") to that module's parts, plus the current
 * paper number, module and part number. Callers fill qustionMap, then select a module with
 * getQuestionList and a part number, which getCurrentPart resolves by matching Part.getPartNum.
 * For listening, initListeningPartScript loads each part's script through TPOScriptDAO, and
 * isInitSuccess checks a part afterwards. getSeperateScore turns one module's answers into a 0–30
 * score, getAssetsList gathers the audio file names the loaded paper needs, and reset empties
 * everything before a full retake.
 */
package com.velvirix.uapp.ua;

import android.content.Context;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.WritingQuestionDetail;
import com.velvirix.uapp.bn.ListeningQuestionDetail;
import com.velvirix.uapp.db.ITPOScriptDAO;
import com.velvirix.uapp.db.TPOScriptDAO;
import com.velvirix.uapp.pu.ListeningTopic;
import com.velvirix.uapp.vk.ScoreModel;
import com.velvirix.uapp.vk.SpeakingQuestionDetail;
import com.velvirix.uapp.vn.Paragraph;
import com.velvirix.uapp.vn.Part;
import com.velvirix.uapp.vn.PartScript;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class CurrentTPO implements Serializable {
    /**
     * Created lazily by getInstance and then shared by all callers, so every field below is global
     * state for the app process.
     */
    private static CurrentTPO instatnce;
    public int currentTpoNum = 1;
    /**
     * Key into qustionMap used by getCurrentPart; getQuestionList overwrites it and reset sets it
     * back to "reading".
     */
    public String currentMoudle = "reading";
    public int currentPartNum;
    /**
     * Module name to its parts; isExsits treats a paper as loaded only when all four module keys
     * are present.
     */
    public Map<String, List<Part>> qustionMap = new HashMap<>();
    public Map<String, List<Question>> tempQuestionMap = new HashMap<>();

    private CurrentTPO() {

    }

    public static CurrentTPO getInstance() {
        if (instatnce == null) {
            instatnce = new CurrentTPO();
        }
        return instatnce;
    }

    /**
     * Looks up the parts of currentMoudle and returns the first whose part number equals
     * currentPartNum, or null when the map is empty or no part matches.
     */
    public Part getCurrentPart() {
        if (qustionMap == null || qustionMap.size() == 0) {
            return null;
        }
        List<Part> parts = qustionMap.get(currentMoudle);
        for (Part part : parts) {
            if (part.getPartNum() == currentPartNum) {
                return part;
            }
        }
        return null;
    }

    /**
     * Paper numbers 800 to 804 get fixed labels; any other number is prefixed, so 12 gives
     * "TPO12".
     */
    public String getTitle() {
        if (this.currentTpoNum == 800) {
            return "EX1";
        } else if (this.currentTpoNum == 801) {
            return "EX2";
        } else if (this.currentTpoNum == 802) {
            return "OG1";
        } else if (this.currentTpoNum == 803) {
            return "OG2";
        } else if (this.currentTpoNum == 804) {
            return "OG3";
        } else {
            return "TPO" + this.currentTpoNum;
        }
    }

    /**
     * True only when tpoNum is the loaded paper and all four modules are present; after reset the
     * number is 0, so any positive tpoNum reports false.
     */
    public boolean isExsits(int tpoNum) {
        if (currentTpoNum == tpoNum && qustionMap.containsKey("reading") && qustionMap.containsKey("listening")
                && qustionMap.containsKey("speaking") && qustionMap.containsKey("writing")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isExsitsPart(String moudle, int partNum) {
        if (qustionMap.containsKey(moudle) && qustionMap.get(moudle) != null) {
            List<Part> parts = qustionMap.get(moudle);
            for (Part part : parts) {
                if (part.getPartNum() == partNum) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 通卷重新做题时重置
     */
    public void reset() {
        // Each module list is cleared before the map itself, so a list previously handed out by
        // getQuestionList becomes empty too rather than keeping old parts.
        currentTpoNum = 0;
        currentPartNum = 0;
        currentMoudle = "reading";
        if (qustionMap.containsKey("reading")) {
            qustionMap.get("reading").clear();
        }
        if (qustionMap.containsKey("listening")) {
            qustionMap.get("listening").clear();
        }
        if (qustionMap.containsKey("speaking")) {
            qustionMap.get("speaking").clear();
        }
        if (qustionMap.containsKey("writing")) {
            qustionMap.get("writing").clear();
        }
        qustionMap.clear();
        tempQuestionMap.clear();
    }

    /**
     * 判断听力Part的文章和题目内容是否初始化成功
     */
    public boolean isInitSuccess(int partNum) {
        // Finds the listening part with the given number and checks the script attached to the
        // topic of its first question; success means a script exists with at least one paragraph,
        // which is what initListeningPartScript stores there.
        List<Part> parts = qustionMap.get("listening");
        Part temp = null;
        for (Part p : parts) {
            if (p.getPartNum() == partNum) {
                temp = p;
                break;
            }
        }
        Question q = temp.getQuestions().get(0);
        boolean isInitSuccess = false;
        ListeningTopic lt = (ListeningTopic) q.getTopic();
        if (lt.getPartScript() != null && lt.getPartScript().getParagraphList().size() > 0) {
            isInitSuccess = true;
        }
        return isInitSuccess;
    }

    /**
     * 初始化听力每个part的文章内容
     */
    public void initListeningPartScript(Context context) {
        // Only parts whose first-question topic has no script yet are queried, so calling this
        // again leaves already loaded scripts in place; each script is stored on the topic of its
        // part's first question.
        ITPOScriptDAO dao = new TPOScriptDAO(context);
        List<Part> parts = qustionMap.get("listening");
        for (Part p : parts) {
            Question q = p.getQuestions().get(0);
            ListeningTopic lt = (ListeningTopic) q.getTopic();
            if (lt.getPartScript() == null) {
                PartScript parScript = dao.getListeningPartScript(currentTpoNum, p.getPartNum());
                lt.setPartScript(parScript);
            }
        }
    }

    /**
     * Linear search returning the first paragraph whose id equals num, or null if none does.
     */
    private static Paragraph getParagraphByNum(List<Paragraph> pagraphs, int num) {
        for (Paragraph p : pagraphs) {
            if (p.getId() == num) {
                return p;
            }
        }
        return null;
    }

    //分别获取各卷单项标准分
    public ScoreModel getSeperateScore(String module) {
        // Each question's score acts as its weight: correct answers add their weight to number,
        // every question adds to sumScore, and the result is number scaled to 30. For example 10
        // questions of weight 1 with 9 correct give 9 * 30 / 10 = 27.
        List<Part> parts = qustionMap.get(module);
        ScoreModel scoreModel = new ScoreModel();
        double score = 0.0;
        double sumScore = 0.0;
        double number = 0.0;
        int sum = 0;
        int qireationX = 0;
        for (int i = 0; i < parts.size(); i++) {
            Part part = parts.get(i);
            List<Question> qustions = part.getQuestions();
            sum = sum + qustions.size();
            for (int j = 0; j < qustions.size(); j++) {
                Question question = qustions.get(j);
                // An answer counts only when it equals the correct answer exactly as a string.
                if (question.getUserAnswer().equals(question.getCorrectAnswer())) {
                    qireationX += 1;
                    number += question.getScore();
                }
                sumScore += question.getScore();
            }
        }
        // With no weight at all the score stays 0 instead of dividing by zero.
        if (sumScore != 0) {
            score = number * 30 / sumScore;
        }
        // The "#" pattern rounds to a whole number with DecimalFormat's default half-even rule, so
        // 28.5 becomes 28 and 29.5 becomes 30.
        DecimalFormat df = new DecimalFormat("#");
        int n = Integer.parseInt(df.format(score));
        // 满分只给全对，0分只给全错
        if (n == 30 && sum - qireationX > 0) {
            n = 29;
        } else if (n == 0 && qireationX > 0) {
            n = 1;
        }
        scoreModel.setScore(n);
        scoreModel.setTotalNum(sum);
        scoreModel.setCorrectNum(qireationX);
        return scoreModel;
    }

    /**
     * The list is built in a fixed order: for each listening part its part audio, then the intro
     * audio (when not blank) and question audio of each "relisten" question; then each speaking
     * question's listening audio except question numbers 1 and 2; then the audio of the first
     * writing question.
     */
    public List<String> getAssetsList() {
        List<String> fileNames = new ArrayList<>();
        List<Part> parts = qustionMap.get("listening");
        for (int i = 0; i < parts.size(); i++) {
            Part part = parts.get(i);
            Question question = part.getQuestions().get(0);
            ListeningTopic lt = (ListeningTopic) question.getTopic();
            fileNames.add(lt.getPartMp3());
            for (Question q : part.getQuestions()) {
                String s = q.getQuestionType();
                if (s.equals("relisten")) {
                    ListeningQuestionDetail lq = (ListeningQuestionDetail) q;
                    if (!StringUtils.isBlank(lq.getIntroMp3())) {
                        fileNames.add(lq.getIntroMp3());
                    }
                    fileNames.add(lq.getQuestionMp3());
                }
            }
        }
        parts = qustionMap.get("speaking");
        for (int i = 0; i < parts.size(); i++) {
            Part part = parts.get(i);
            for (Question q : part.getQuestions()) {
                SpeakingQuestionDetail sq = (SpeakingQuestionDetail) q;
                if (sq.getqNum() == 1 || sq.getqNum() == 2) {
                    continue;
                }
                fileNames.add(sq.getListeningMp3());
            }
        }
        parts = qustionMap.get("writing");
        // Only the first writing part's first question contributes a file name.
        Part part = parts.get(0);
        Question question = part.getQuestions().get(0);
        WritingQuestionDetail wq = (WritingQuestionDetail) question;
        fileNames.add(wq.getMp3());
        return fileNames;
    }

    public List<Part> getQuestionList(String moudle) {
        // Side effect: the requested module becomes currentMoudle, which getCurrentPart then
        // reads.
        this.currentMoudle = moudle;
        return qustionMap.get(moudle);
    }

    public Part getSeperatePartQuestionList(String moudle, int position) {
        // Indexes by list position, not by part number as getCurrentPart does, so position 0 is
        // the first part in the list whatever its number.
        return qustionMap.get(moudle).get(position);
    }

}
