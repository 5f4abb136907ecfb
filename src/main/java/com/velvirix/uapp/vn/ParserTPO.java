/*
 * Loads one section of the current test ("reading", "listening", "speaking" or "writing") from the
 * DAOs into the shared CurrentTPO.qustionMap so other code can display it. Each method clears the
 * whole map, puts a fresh list of Part objects under the section key, fills it by parsing each
 * question record's JSON detail into a detail object, then copies saved user answers from
 * IUserInfoDAO onto the matching questions. Since every call clears the map first, only the
 * section parsed last stays in it. The parserCollect methods load a single question instead of a
 * whole part. parserReading, parserListening, parserWriting and parserCollectWriting pass
 * exceptions to ExceptionUtil; the rest let them propagate.
 */
package com.velvirix.uapp.vn;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.UserInfo;
import com.velvirix.uapp.WriteingJsonUtil;
import com.velvirix.uapp.WritingQuestionDetail;
import com.velvirix.uapp.bn.ListeningQuestionDetail;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.IPartDAO;
import com.velvirix.uapp.db.ITPODAO;
import com.velvirix.uapp.db.ITPOScriptDAO;
import com.velvirix.uapp.db.IUserInfoDAO;
import com.velvirix.uapp.hdown.ApacheBase64Utils;
import com.velvirix.uapp.pu.ListeningTopic;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.uo.TPPassage;
import com.velvirix.uapp.uo.TPQuestion;
import com.velvirix.uapp.uy.ListeningJsonUtil;
import com.velvirix.uapp.vk.ReadingJsonUtil;
import com.velvirix.uapp.vk.ReadingQuestionDetail;
import com.velvirix.uapp.vk.ReadingTopic;
import com.velvirix.uapp.vk.SpeakingJsonUtil;
import com.velvirix.uapp.vk.SpeakingQuestionDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ParserTPO {
	/**
	 * Linear search that returns the first part whose part number equals partNum, or null when
	 * none matches or the list is empty.
	 */
	private static Part getPart(List<Part> parts, int partNum)
	{
		Iterator<Part> iterator = parts.iterator();
		while (iterator.hasNext())
		{
			Part part = iterator.next();
			if (part.getPartNum() == partNum)
				return part;
		}
		return null;
	}
	
	/**
	 * Builds one Part holding every reading question of part partNum, in the order the DAO returns
	 * them, with the passage's topic, its translation and the Chinese paragraph text attached.
	 */
	public static void parserReading(ITPOScriptDAO tpoScriptDAO,
			ITPODAO tpoDAO,
			IUserInfoDAO userInfoDAO,
			IPartDAO partDAO,
			int partNum) {
		try {
			// 设置问题列表.
			CurrentTPO.getInstance().qustionMap.clear();
			List<Part> partList = new ArrayList<Part>();			
			// The list is put into the map before it is filled; the map holds this same list
			// object, so the parts added below appear in the map without a second put.
			CurrentTPO.getInstance().qustionMap.put("reading", partList);				
			
			List<TPQuestion> tpQuestionList = tpoDAO.getTPQuestionListByPartNum(
					CurrentTPO.getInstance().currentTpoNum, "reading", partNum);
			// 取得问题列表
			ReadingJsonUtil jsonutil = new ReadingJsonUtil();
			Iterator<TPQuestion> iteratorList = tpQuestionList
					.iterator();
			Part part = null;
			TPPassage passage = null;
			while (iteratorList.hasNext()) {
				TPQuestion tPQuestion = iteratorList
						.next();
				// The passage is loaded only from the first question's pid, so a single Part is
				// created and all later questions of this part share that passage.
				if (passage == null) {
					part = new Part();
					passage = tpoDAO.getTPPassageByPid(tPQuestion.getPid());					
					part.setPartNum(partNum);
					partList.add(part);
				}
				ReadingQuestionDetail questionDetail = jsonutil
						.parserJson(tPQuestion.getDetail());
				questionDetail.setQuestionType(tPQuestion.getType());
				questionDetail.setqType(tPQuestion.getqType() + "");
				questionDetail.setqNum(tPQuestion.getQuestionNum());
				questionDetail.setSeqNum(tPQuestion.getQuestionNum());
				questionDetail
						.setTpoNum(CurrentTPO.getInstance().currentTpoNum);
				questionDetail.setPartNum(tPQuestion.getPartNum());
				ReadingTopic topic = passage.getReadingTopic();
				
				// 先找到同类题中的TOPIC=》 找到TOPIC + PASSAGE=》>
				ReadingTopic readingTopic = partDAO.getReadingTopicByPartNum(
						CurrentTPO.getInstance().currentTpoNum, "reading",
						partNum);
				// With no topic record for this part the translation becomes an empty string
				// rather than null.
				String translation = (readingTopic == null) ? "" : readingTopic
						.getTranslation();
				topic.setTranslation(translation);
				questionDetail.setTopic(topic);
				
				
				// Questions are appended in DAO order, and the user-answer step below finds
				// question n at index n - 1, so the list must be ordered by question number
				// starting at 1.
				part.getQuestions().add(questionDetail);
			}

			// 取得段落译文
			if (part != null) {
				ReadingTopic topic = (ReadingTopic) ((ReadingQuestionDetail) part.getQuestions().get(0))
						.getTopic();
				List<Paragraph> paragraphList = tpoScriptDAO
						.getReadingPartScript(
								CurrentTPO.getInstance().currentTpoNum,
								partNum);
				// Paragraphs are matched by position: the paragraph at index i takes its Chinese
				// text from the script paragraph whose id is i + 1, e.g. index 0 uses id 1; a
				// paragraph with no matching id keeps its current Chinese text.
				for (int i = 0; i < topic.getParagraphs().size(); i++) {
					Paragraph paraTemp = topic.getParagraphs().get(i);
					Paragraph paragraph = getParagraphByNum(paragraphList,
							i + 1);
					if (paragraph != null)
						paraTemp.setContent_cn(paragraph.getContent_cn());
				}

				List<UserInfo> userInfoList = userInfoDAO
						.getUserInfoListByPart("tpo",
								CurrentTPO.getInstance().currentTpoNum,
								"reading", partNum);
				Iterator<UserInfo> iterator = userInfoList.iterator();
				while (iterator.hasNext()) {
					UserInfo userInfo = iterator.next();
					// Question number 3 maps to index 2; a number outside the list throws, the
					// catch below handles it, and any remaining answers are left unapplied.
					Question question = part.getQuestions().get(
							userInfo.getQuestionNum() - 1);
					question.setUserAnswer(userInfo.getUserAnswer());
					question.setUserInfo(userInfo);
				}
			}
		} catch (Exception ex) {
			ExceptionUtil.handleException(ex, "ParserTPO##parserReaing");
		}
	}

	/**
	 * Linear search over the script paragraphs that returns the first one whose id equals index,
	 * or null when none matches.
	 */
	private static Paragraph getParagraphByNum(List<Paragraph> list, int index) {
		Iterator<Paragraph> iterator = list.iterator();
		while (iterator.hasNext()) {
			Paragraph paragraph = iterator.next();
			if (paragraph.getId() == index)
				return paragraph;
		}
		return null;
	}

	/**
	 * Same flow as parserReading for a listening part, but attaches the passage's listening topic
	 * and its part script instead of a translation and paragraphs.
	 */
	public static void parserListening(ITPOScriptDAO tpoScriptDAO,
			ITPODAO tpoDAO,
			IUserInfoDAO userInfoDAO,
			int partNum) {
		try {
			CurrentTPO.getInstance().qustionMap.clear();
			List<Part> partList = new ArrayList<Part>();			
			CurrentTPO.getInstance().qustionMap.put("listening", partList);				
			
			List<TPQuestion> tpQuestionList = tpoDAO.getTPQuestionListByPartNum(
					CurrentTPO.getInstance().currentTpoNum, "listening", partNum);

			// 取得问题列表
			ListeningJsonUtil jsonutil = new ListeningJsonUtil();
			Iterator<TPQuestion> iteratorList = tpQuestionList
					.iterator();
			Part part = null;
			TPPassage passage = null;
			while (iteratorList.hasNext()) {
				TPQuestion tPQuestion = iteratorList
						.next();
				if (passage == null) {
					part = new Part();
					passage = tpoDAO.getTPPassageByPid(tPQuestion.getPid());
					part.setPartNum(partNum);
					partList.add(part);
				}
				ListeningQuestionDetail questionDetail = jsonutil
						.parserJson(tPQuestion.getDetail());
				questionDetail.setQuestionType(tPQuestion.getType());
				questionDetail.setqType(tPQuestion.getqType() + "");
				questionDetail.setqNum(tPQuestion.getQuestionNum());
				questionDetail.setSeqNum(tPQuestion.getQuestionNum());
				questionDetail.setTopic(passage.getListeningTopic());
				questionDetail.setPartNum(tPQuestion.getPartNum());
				questionDetail
						.setTpoNum(CurrentTPO.getInstance().currentTpoNum);
				questionDetail.setTopic(passage.getListeningTopic());
				if (part != null)
					part.getQuestions().add(questionDetail);
			}
			// 取得对应的录音原文
			if (part == null)
				return;
			ListeningTopic topic = (ListeningTopic) part.getQuestions().get(0)
					.getTopic();
			// The script is fetched only when the topic has none yet, so a script already set on
			// the topic is kept.
			if (topic.getPartScript() == null)
				topic.setPartScript(tpoScriptDAO.getListeningPartScript(
						CurrentTPO.getInstance().currentTpoNum,
						part.getPartNum()));
			
			List<UserInfo> userInfoList = userInfoDAO
					.getUserInfoListByPart("tpo",
							CurrentTPO.getInstance().currentTpoNum,
							"listening", partNum);
			Iterator<UserInfo> iterator = userInfoList.iterator();
			while (iterator.hasNext()) {
				UserInfo userInfo = iterator.next();
				Question question = part.getQuestions().get(
						userInfo.getQuestionNum() - 1);
				question.setUserAnswer(userInfo.getUserAnswer());
				question.setUserInfo(userInfo);
				
				// 设置表格答案为带样式的答案.
				if (question.getQuestionType().equals("table")) {

					// Any table answer containing "#" is wiped in both the UserInfo and the
					// question, so the styled answer below is not built from it.
					if (userInfo.getUserAnswer().indexOf("#") >= 0) {
						userInfo.setUserAnswer("");
						question.setUserAnswer("");
					}

					// 获取答案（带样式）
					if (!StringUtils.isBlank(question.getUserAnswer()))
						((ListeningQuestionDetail) question)
								.setTableUserAnswer(StringUtils
										.getCorrectAnswerByDb(
												(ListeningQuestionDetail) question,
												question.getUserAnswer(),
												question.getCorrectAnswer()));
				}
			}
		} catch (Exception ex) {
			ExceptionUtil.handleException(ex, "ParserTPO##parserListening");
		}
	}

	/**
	 * Builds one Part per speaking question record, each with a part number and question number
	 * both taken from the record's part number; this method has no catch, so DAO or JSON errors
	 * reach the caller.
	 */
	public static void parserSpeakinging(
			ITPODAO tpoDAO,
			IUserInfoDAO userInfoDAO,
			int partNum) {
		CurrentTPO.getInstance().qustionMap.clear();
		List<Part> partList = new ArrayList<Part>();			
		CurrentTPO.getInstance().qustionMap.put("speaking", partList);
		
		List<TPQuestion> tpQuestionList = tpoDAO.getTPQuestionListByPartNum(
				CurrentTPO.getInstance().currentTpoNum, "speaking", partNum);

		// 取得问题列表
		SpeakingJsonUtil jsonutil = new SpeakingJsonUtil();
		Iterator<TPQuestion> iteratorList = tpQuestionList
				.iterator();
		Part part = null;
		while (iteratorList.hasNext()) {
			TPQuestion tPQuestion = iteratorList.next();
			part = new Part();
			part.setPartNum(tPQuestion.getPartNum());
			SpeakingQuestionDetail questionDetail = jsonutil
					.parserJson(tPQuestion.getDetail());
			questionDetail.setPartNum(tPQuestion.getPartNum());
			questionDetail.setqNum(tPQuestion.getPartNum());
			// Records with part number 3 or more get a response time of "60"; parts 1 and 2 keep
			// whatever the parsed JSON set.
			if (tPQuestion.getPartNum() > 2)
				questionDetail.setResTime("60");
			questionDetail.setTpoNum(CurrentTPO.getInstance().currentTpoNum);
			part.getQuestions().add(questionDetail);
			partList.add(part);
		}

		List<UserInfo> userInfoList = userInfoDAO
				.getUserInfoListByPart("tpo",
						CurrentTPO.getInstance().currentTpoNum,
						"speaking", partNum);
		Iterator<UserInfo> iterator = userInfoList.iterator();
		while (iterator.hasNext()) {
			UserInfo userInfo = iterator.next();
			// Every answer is written onto the single question of the last Part built in the loop,
			// so a later answer replaces an earlier one; at least one question record is required,
			// as part is still null otherwise.
			Question question = part.getQuestions().get(0);
			question.setUserAnswer(userInfo.getUserAnswer());
			question.setUserInfo(userInfo);
		}
	}
	
	/**
	 * Builds one Part per writing question record, like parserSpeakinging, and restores the saved
	 * essay, which is stored Base64-encoded.
	 */
	public static void parserWriting(ITPODAO tpoDAO,
			IUserInfoDAO userInfoDAO,
			int partNum) {
		try {
			CurrentTPO.getInstance().qustionMap.clear();
			List<Part> partList = new ArrayList<Part>();			
			CurrentTPO.getInstance().qustionMap.put("writing", partList);			
			
			List<TPQuestion> tpQuestionList = tpoDAO.getTPQuestionListByPartNum(
					CurrentTPO.getInstance().currentTpoNum, "writing", partNum);

			// 取得问题列表
			Part part = null;
			Iterator<TPQuestion> iteratorList = tpQuestionList
					.iterator();
			WriteingJsonUtil jsonutil = new WriteingJsonUtil();
			while (iteratorList.hasNext()) {
				TPQuestion tPQuestion = iteratorList.next();
				part = new Part();
				part.setPartNum(tPQuestion.getPartNum());
				WritingQuestionDetail questionDetail = jsonutil
						.parserJson(tPQuestion.getDetail());
				questionDetail.setqNum(tPQuestion.getPartNum());
				questionDetail
						.setTpoNum(CurrentTPO.getInstance().currentTpoNum);
				questionDetail.setPartNum(tPQuestion.getPartNum());
				part.getQuestions().add(questionDetail);
				partList.add(part);
			}
			List<UserInfo> userInfoList = userInfoDAO
					.getUserInfoListByPart("tpo",
							CurrentTPO.getInstance().currentTpoNum, "writing",
							partNum);
			Iterator<UserInfo> iterator = userInfoList.iterator();
			while (iterator.hasNext()) {
				UserInfo userInfo = iterator.next();
				// Answers are checked against the last Part built in the loop only, and applied
				// only when its part number equals the requested partNum.
				Question question = part.getQuestions().get(0);
				if (question.getPartNum() == partNum) {
					// The stored answer is Base64 text and is decoded before it is shown as the
					// user's answer.
					question.setUserAnswer(ApacheBase64Utils.decode(userInfo
							.getUserAnswer()));
					question.setUserInfo(userInfo);
					// only the first matching answer is applied
					break;
				}
			}
		} catch (Exception ex) {
			ExceptionUtil.handleException(ex, "ParserTPO##parserWriting");
		}
	}	
	
	/**
	 * Loads a single reading question, identified by part and question number, into a one-question
	 * Part, with the same passage, translation and Chinese-paragraph steps as parserReading.
	 */
	public static void parserCollectReading(
			ITPOScriptDAO tpoScriptDAO,
			ITPODAO tpoDAO,
			IUserInfoDAO userInfoDAO,
			IPartDAO partDAO,
			int partNum,
			int questionNum) {
		CurrentTPO.getInstance().qustionMap.clear();
		List<Part> partList = new ArrayList<Part>();			
		CurrentTPO.getInstance().qustionMap.put("reading", partList);		
		
		// 取得问题
		TPQuestion tPQuestion = tpoDAO.getTPQuestionByQNum(
				CurrentTPO.getInstance().currentTpoNum, "reading", partNum, questionNum);
		ReadingJsonUtil jsonutil = new ReadingJsonUtil();
		Part part = new Part();
		TPPassage passage = tpoDAO.getTPPassageByPid(tPQuestion
				.getPid());
		part.setPartNum(partNum);
		partList.add(part);
		ReadingQuestionDetail questionDetail = jsonutil
				.parserJson(tPQuestion.getDetail());
		questionDetail.setQuestionType(tPQuestion.getType());
		questionDetail.setqType(tPQuestion.getqType() + "");
		questionDetail.setqNum(tPQuestion.getQuestionNum());
		questionDetail.setSeqNum(tPQuestion.getQuestionNum());
		questionDetail.setTpoNum(CurrentTPO.getInstance().currentTpoNum);
		questionDetail.setPartNum(tPQuestion.getPartNum());
		ReadingTopic topic = passage.getReadingTopic();
		// 先找到同类题中的TOPIC=》 找到TOPIC + PASSAGE=》>
		ReadingTopic readingTopic = partDAO
				.getReadingTopicByPartNum(
						CurrentTPO.getInstance().currentTpoNum,
						"reading", partNum);
		String translation = (readingTopic == null) ? ""
				: readingTopic.getTranslation();
		topic.setTranslation(translation);
		questionDetail.setTopic(topic);
		part.getQuestions().add(questionDetail);
	 
		List<Paragraph> paragraphList = tpoScriptDAO
				.getReadingPartScript(
						CurrentTPO.getInstance().currentTpoNum,
						partNum);
		for (int i = 0; i < topic.getParagraphs().size(); i++) {
			Paragraph paraTemp = topic.getParagraphs().get(i);
			Paragraph paragraph = getParagraphByNum(paragraphList,
					i + 1);
			if (paragraph != null)
				paraTemp.setContent_cn(paragraph.getContent_cn());
		}
	
		// 此为单独收藏的个性化部分
		UserInfo userInfo = userInfoDAO.getUserInfo(
				CurrentTPO.getInstance().currentTpoNum, "reading", partNum,
				questionNum, "tpo");
		if (userInfo != null) {
			Question question = part.getQuestions().get(0);
			question.setUserAnswer(userInfo.getUserAnswer());
			question.setUserInfo(userInfo);
		}
	}
	
	/**
	 * Loads a single listening question into a one-question Part, attaching its listening topic,
	 * the part script and any saved answer, with the same table-answer handling as
	 * parserListening.
	 */
	public static void parserCollectListening(
			ITPOScriptDAO tpoScriptDAO,
			ITPODAO tpoDAO,
			IUserInfoDAO userInfoDAO,
			int partNum,
			int questionNum) {
		CurrentTPO.getInstance().qustionMap.clear();
		List<Part> partList = new ArrayList<Part>();			
		CurrentTPO.getInstance().qustionMap.put("listening", partList);				
		
		// 取得问题
		TPQuestion tPQuestion = tpoDAO.getTPQuestionByQNum(
				CurrentTPO.getInstance().currentTpoNum, "listening", partNum, questionNum);

		ListeningJsonUtil jsonutil = new ListeningJsonUtil();

		Part part = new Part();
		TPPassage passage = tpoDAO.getTPPassageByPid(tPQuestion
				.getPid());
		part.setPartNum(partNum);
		partList.add(part);
		ListeningQuestionDetail questionDetail = jsonutil
				.parserJson(tPQuestion.getDetail());
		questionDetail.setQuestionType(tPQuestion.getType());
		questionDetail.setqType(tPQuestion.getqType() + "");
		questionDetail.setqNum(tPQuestion.getQuestionNum());
		questionDetail.setSeqNum(tPQuestion.getQuestionNum());
		questionDetail.setTopic(passage.getListeningTopic());
		questionDetail.setPartNum(tPQuestion.getPartNum());
		questionDetail.setTpoNum(CurrentTPO.getInstance().currentTpoNum);
		ListeningTopic topic = passage.getListeningTopic();
		questionDetail.setTopic(topic);
		part.getQuestions().add(questionDetail);
		// 取得对应的录音原文
		if (topic.getPartScript() == null)
			topic.setPartScript(tpoScriptDAO.getListeningPartScript(
					CurrentTPO.getInstance().currentTpoNum,
					part.getPartNum()));

		UserInfo userInfo = userInfoDAO.getUserInfo(
				CurrentTPO.getInstance().currentTpoNum, "listening", partNum,
				questionNum, "tpo");
		if (userInfo != null) {
			Question question = part.getQuestions().get(0);
			question.setUserAnswer(userInfo.getUserAnswer());
			question.setUserInfo(userInfo);

			// 设置表格答案为带样式的答案.
			if (question.getQuestionType().equals("table")) {

				// As in parserListening, a table answer containing "#" is cleared before the
				// styled answer is built.
				if (userInfo.getUserAnswer().indexOf("#") >= 0) {
					userInfo.setUserAnswer("");
					question.setUserAnswer("");
				}

				// 获取答案（带样式）
				if (!StringUtils.isBlank(question.getUserAnswer()))
				((ListeningQuestionDetail) question).setTableUserAnswer(StringUtils
						.getCorrectAnswerByDb(
								(ListeningQuestionDetail) question,
								question.getUserAnswer(),
								question.getCorrectAnswer()));

			}

		}
	}

	
	/**
	 * Loads a single speaking question into a one-question Part; the question lookup passes
	 * partNum as both the part and question number, and questionNum is used only to find the saved
	 * answer.
	 */
	public static void parserCollectSpeakinging(
			ITPODAO tpoDAO,
			IUserInfoDAO userInfoDAO,
			int partNum,int questionNum) {
		CurrentTPO.getInstance().qustionMap.clear();
		List<Part> partList = new ArrayList<Part>();			
		CurrentTPO.getInstance().qustionMap.put("speaking", partList);				
		
		// 取得问题
		Part part = null;
		TPQuestion tPQuestion = tpoDAO.getTPQuestionByQNum(
				CurrentTPO.getInstance().currentTpoNum, "speaking", partNum, partNum);

		part = new Part();
		part.setPartNum(tPQuestion.getPartNum());
		SpeakingJsonUtil jsonutil = new SpeakingJsonUtil();
		SpeakingQuestionDetail questionDetail = jsonutil
				.parserJson(tPQuestion.getDetail());
		questionDetail.setTpoNum(CurrentTPO.getInstance().currentTpoNum);
		questionDetail.setPartNum(tPQuestion.getPartNum());
		questionDetail.setqNum(tPQuestion.getPartNum());
		// Part numbers above 2 get a response time of "60", as in parserSpeakinging.
		if (tPQuestion.getPartNum() > 2)
			questionDetail.setResTime("60");
		part.getQuestions().add(questionDetail);
		partList.add(part);

		UserInfo userInfo = userInfoDAO.getUserInfo(
				CurrentTPO.getInstance().currentTpoNum, "speaking", partNum,
				questionNum, "tpo");
		if (userInfo != null) {
			Question question = part.getQuestions().get(0);
			question.setUserAnswer(userInfo.getUserAnswer());
			question.setUserInfo(userInfo);
		}

	}
	
	/**
	 * Loads a single writing question into a one-question Part; the lookup passes partNum for both
	 * numbers, and the saved answer is Base64-decoded.
	 */
	public static void parserCollectWriting(
			ITPODAO tpoDAO,
			IUserInfoDAO userInfoDAO,
			int partNum,int questionNum) {
		try {
			CurrentTPO.getInstance().qustionMap.clear();
			List<Part> partList = new ArrayList<Part>();			
			CurrentTPO.getInstance().qustionMap.put("writing", partList);			
			
			// 取得问题
			TPQuestion tPQuestion = tpoDAO.getTPQuestionByQNum(
					CurrentTPO.getInstance().currentTpoNum, "writing", partNum, partNum);
	
			Part part = new Part();
			part.setPartNum(tPQuestion.getPartNum());
			WriteingJsonUtil jsonutil = new WriteingJsonUtil();
			WritingQuestionDetail questionDetail = jsonutil
					.parserJson(tPQuestion.getDetail());
			questionDetail.setqNum(tPQuestion.getPartNum());
			questionDetail.setTpoNum(CurrentTPO.getInstance().currentTpoNum);
			questionDetail.setPartNum(tPQuestion.getPartNum());
			part.getQuestions().add(questionDetail);
			partList.add(part);
			UserInfo userInfo = userInfoDAO.getUserInfo(
					CurrentTPO.getInstance().currentTpoNum, "writing", partNum,
					questionNum, "tpo");
			if (userInfo != null) {
				Question question = part.getQuestions().get(0);
				// The answer is applied only when the loaded question's part number equals the
				// requested partNum.
				if (question.getPartNum() == partNum) {
					question.setUserAnswer(ApacheBase64Utils.decode(userInfo.getUserAnswer()));
					question.setUserInfo(userInfo);
				}
			}
		} catch (Exception ex) {
			ExceptionUtil.handleException(ex, "ParserTPO##parserWriting");
		}
	}	
}
