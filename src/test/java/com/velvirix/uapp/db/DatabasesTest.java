/*
 * Before each test, the static instance fields of DBTool, DBManager and DBManager2 are cleared by
 * reflection, and all three databases are opened for the Robolectric application. They are closed
 * again after the test. Tests go through the DAOs and ParserTPO, then read parsed parts from
 * CurrentTPO's qustionMap under the module name. They assert the contents of TPO 1, the bundled
 * file list and the user tables.
 */
package com.velvirix.uapp.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirix.uapp.Question;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordDetails;
import com.velvirix.uapp.WritingQuestionDetail;
import com.velvirix.uapp.WrongQuestion;
import com.velvirix.uapp.bn.JsonItem;
import com.velvirix.uapp.bn.ListeningQuestionDetail;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.pu.ListeningTopic;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.CollectQuestion;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.TPOStatus;
import com.velvirix.uapp.uy.ListeningPart;
import com.velvirix.uapp.vk.ReadingQuestionDetail;
import com.velvirix.uapp.vk.ReadingTopic;
import com.velvirix.uapp.vk.SpeakingQuestionDetail;
import com.velvirix.uapp.vn.ParserTPO;
import com.velvirix.uapp.vn.Part;
import com.velvirix.uapp.vn.PartScript;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The databases AppStart opens: the two asset databases built from src/main/assets/*.sql and
 * DBTool's own database, read and written through the DAOs the screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        // The DAOs keep their database in static singletons; each test gets its own app and files.
        for (Class<?> c : new Class<?>[]{DBTool.class, DBManager.class, DBManager2.class}) {
            // Each class must declare a static field named instance; getDeclaredField throws
            // otherwise and setup fails.
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            // A null owner works because the field is static; the next getInstance has no earlier
            // test's object to return.
            instance.set(null, null);
        }
        context = RuntimeEnvironment.getApplication();
        // Opens all three databases before the test body, so each DAO below finds its database
        // already set up.
        DBTool.getInstance(context);
        DBManager.getInstance().getSqlDB(context);
        DBManager2.getInstance().getSqlDB(context);
    }

    @After
    public void tearDown() {
        // Closed in tearDown so the next test's reset starts with no open database.
        DBTool.getInstance(context).closeDB();
        DBManager.getInstance().closeDB();
        DBManager2.getInstance().closeDB();
    }

    /** TPO 1 opens in each module as TPOActivity loads it: passage and questions, audio, tasks. */
    @Test
    public void sampleSetOpensInEveryModule() {
        CurrentTPO tpo = CurrentTPO.getInstance();
        // The parsers below are given only a part or task number; the set number is taken from
        // currentTpoNum.
        tpo.currentTpoNum = 1;
        ITPOScriptDAO scriptDAO = new TPOScriptDAO(context);
        ITPODAO tpoDAO = new TPODAO(context);
        IUserInfoDAO userInfoDAO = new UserInfoDAO(context);

        // Parses reading part 1; the result lands in qustionMap under "reading".
        ParserTPO.parserReading(scriptDAO, tpoDAO, userInfoDAO, new PartDAO(context), 1);
        List<Question> reading = onlyPart(tpo, "reading").getQuestions();
        // The order fixes the indices used below: 5 is the insert question and 6 the muti
        // question.
        assertEquals(Arrays.asList("regular", "regular", "regular", "regular", "regular", "insert", "muti", "mutidrag"), typesOf(reading));
        ReadingQuestionDetail first = (ReadingQuestionDetail) reading.get(0);
        assertEquals(4, first.getItemList().size());
        assertEquals("B", first.getCorrectAnswer());
        ReadingTopic passage = (ReadingTopic) first.getTopic();
        assertEquals("How Sand Dunes Move", passage.getTitle());
        assertEquals("沙丘如何移动", passage.getTranslation());
        assertEquals(4, passage.getParagraphs().size());
        assertTrue(passage.getParagraphs().get(3).getContent_cn().startsWith("科学家利用卫星图像"));
        assertEquals(1, ((ReadingQuestionDetail) reading.get(5)).getParagraphinsert().size());
        assertEquals(6, ((ReadingQuestionDetail) reading.get(6)).getItemList().size());

        // The listening parse replaces the reading lookup target; onlyPart now reads "listening".
        ParserTPO.parserListening(scriptDAO, tpoDAO, userInfoDAO, 1);
        List<Question> listening = onlyPart(tpo, "listening").getQuestions();
        assertEquals(Arrays.asList("regular", "relisten", "table"), typesOf(listening));
        ListeningTopic conversation = (ListeningTopic) listening.get(0).getTopic();
        assertEquals("tpo1_l1.mp3", conversation.getPartMp3());
        PartScript script = conversation.getPartScript();
        assertEquals(3, script.getParagraphList().size());
        assertEquals("Librarian: Let me check. It looks like another library is still sending it over.",
                script.getPartSentence(2, 2).getSentenceContent());
        assertEquals("0:09.500", script.getPartSentence(2, 2).getStartTime());
        assertEquals("tpo1_l1_q2_intro.mp3", ((ListeningQuestionDetail) listening.get(1)).getIntroMp3());
        // The table question's answer groups; two are expected.
        assertEquals(2, ((ListeningQuestionDetail) listening.get(2)).getGroupList().size());

        // Speaking task 3 and writing task 1 are the only ones checked.
        ParserTPO.parserSpeakinging(tpoDAO, userInfoDAO, 3);
        SpeakingQuestionDetail speaking = (SpeakingQuestionDetail) onlyPart(tpo, "speaking").getQuestions().get(0);
        assertEquals("tpo1_s3.mp3", speaking.getListeningMp3());
        assertTrue(speaking.getReading().startsWith("Library to Stay Open Later"));

        ParserTPO.parserWriting(tpoDAO, userInfoDAO, 1);
        WritingQuestionDetail writing = (WritingQuestionDetail) onlyPart(tpo, "writing").getQuestions().get(0);
        assertEquals("tpo1_w1.mp3", writing.getMp3());
        assertTrue(writing.getReadText().startsWith("Planting grass"));
    }

    /**
     * TPO 1 counts as downloaded from the first start: every audio file its questions name, and the
     * listening parts' pictures, ship in assets/resource and are listed in assents_mp3.json. Topic practice lists the part of both sets.
     */
    @Test
    public void bundledSetNamesOnlyShippedAudio() throws Exception {
        CurrentTPO.getInstance().currentTpoNum = 1;
        ITPODAO tpoDAO = new TPODAO(context);
        IUserInfoDAO userInfoDAO = new UserInfoDAO(context);
        Set<String> named = new HashSet<>();
        // Both listening parts of TPO 1; each parse leaves only that part under "listening".
        for (int partNum = 1; partNum <= 2; partNum++) {
            ParserTPO.parserListening(new TPOScriptDAO(context), tpoDAO, userInfoDAO, partNum);
            Part part = onlyPart(CurrentTPO.getInstance(), "listening");
            named.add(((ListeningTopic) part.getQuestions().get(0).getTopic()).getPartMp3());
            Question first = part.getQuestions().get(0);
            // Built from set and part numbers: TPO 1 part 2 gives t1_p2.jpg, matching the file
            // list asserted in userTablesStoreAndReadBack.
            named.add("t" + first.getTpoNum() + "_p" + first.getPartNum() + ".jpg");
            for (Question q : part.getQuestions()) {
                // Only relisten questions carry their own intro and question audio, so only those
                // add names here.
                if ("relisten".equals(q.getQuestionType())) {
                    named.add(((ListeningQuestionDetail) q).getIntroMp3());
                    named.add(((ListeningQuestionDetail) q).getQuestionMp3());
                }
            }
        }
        ParserTPO.parserSpeakinging(tpoDAO, userInfoDAO, 3);
        named.add(((SpeakingQuestionDetail) onlyPart(CurrentTPO.getInstance(), "speaking").getQuestions().get(0)).getListeningMp3());
        ParserTPO.parserWriting(tpoDAO, userInfoDAO, 1);
        named.add(((WritingQuestionDetail) onlyPart(CurrentTPO.getInstance(), "writing").getQuestions().get(0)).getMp3());

        // Each JsonItem's content is a file name under assets/resource.
        List<JsonItem> listed = new Gson().fromJson(FileUtils.readInputStream(context.getAssets().open("assents_mp3.json")),
                new TypeToken<List<JsonItem>>() {
                }.getType());
        Set<String> shipped = new HashSet<>();
        for (JsonItem item : listed) {
            shipped.add(item.getContent());
            // Opening and closing each listed file throws, failing the test, if the asset is
            // absent.
            context.getAssets().open("resource/" + item.getContent()).close();
        }
        // Set equality means nothing is named that is not shipped and nothing is shipped that goes
        // unnamed; duplicate names collapse.
        assertEquals(shipped, named);

        List<Integer> sets = new ArrayList<>();
        // Expected in order TPO 1 then TPO 2, each part's audio following the tpo<n>_l1.mp3
        // pattern.
        for (ListeningPart lp : new PartDAO(context).getListeningPartByTopicTypeExceptOG(1)) {
            sets.add(lp.getTponumber());
            assertEquals("tpo" + lp.getTponumber() + "_l1.mp3", lp.getMp3());
        }
        assertEquals(Arrays.asList(1, 2), sets);
    }

    /** A first-start copy of the question bank that fails is made again on the next open. */
    @Test
    public void failedAssetCopyIsRetried() {
        // Closed first so the copied file can be deleted, which forces the next open to copy
        // again.
        DBManager.getInstance().closeDB();
        new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/db/", Define.DB_NAME).delete();
        // DB_VERSION is static, so it is restored in finally to keep later tests from seeing 0.
        int version = Define.DB_VERSION;
        Define.DB_VERSION = 0; // no meili0.db asset: the copy fails
        try {
            // getSqlDB returns null when the copy fails.
            assertNull(DBManager.getInstance().getSqlDB(context));
        } finally {
            Define.DB_VERSION = version;
        }
        // With the version restored, the PartDAO open copies again and finds both parts instead of
        // keeping the failed result.
        assertEquals(2, new PartDAO(context).getListeningPartByTopicTypeExceptOG(1).size());
    }

    /** Subject words with their details and TPO sentences, and a dictionary look-up. */
    @Test
    public void subjectWordsAndDictionary() {
        ITpWordDAO wordDAO = new TpWordDAO(context);
        assertEquals(5, wordDAO.getWordDetailsListBySubject(Constants.SUBJECTWORDTYPE[0]).size());
        WordDetails erosion = wordDAO.getWordDetailsByWord("erosion");
        // Translations are stored as a JSON array in one string.
        assertEquals("[\"n. 侵蚀；腐蚀\"]", erosion.getTrans());
        assertEquals("英[ɪˈrəʊʒn]", erosion.getDefualtYinbiao());
        assertEquals("被咬掉 → 侵蚀", erosion.getExplaination());
        assertTrue(erosion.getExamples().contains("\"cn\":\"风蚀塑造了沙漠里的岩石。\""));

        List<WordDetails> sentences = new TpSentencWordDAO(context).getWordDetailsListByWord("dune");
        assertEquals(2, sentences.size());
        // The sentence source joins set and section with "||".
        assertEquals("TPO 1||Reading 1", sentences.get(0).getSentence_no());
        assertEquals("沙丘是被风塑造的松散沙山。", sentences.get(0).getSentence_content_cn());

        Word steady = new TPDictionaryDAO(context).getDictionary("steady");
        assertEquals("adj. 稳定的；持续的", steady.getMeaning());
        // An unknown word gives null rather than an empty Word.
        assertNull(new TPDictionaryDAO(context).getDictionary("unknown"));
    }

    /** DBTool's tables: first-start rows, a wrong question, a collected question and a saved word. */
    @Test
    public void userTablesStoreAndReadBack() {
        WordDAO wordDAO = new WordDAO(context);
        // A single catalog exists from the first start.
        assertEquals(1, wordDAO.getwordCatalogList().size());
        assertEquals("未分类单词", wordDAO.getwordCatalogList().get(0).getContent());
        TPOStatus bundled = new TPOStatusDAOImpl(context).getTPOStatus(1);
        assertEquals("Y", bundled.getStatus());
        // The bundled set's files joined with '#', in the order the assertion lists them.
        assertEquals("tpo1_l1.mp3#tpo1_l1_q2.mp3#tpo1_l1_q2_intro.mp3#t1_p1.jpg#tpo1_l2.mp3#t1_p2.jpg#tpo1_s3.mp3#tpo1_w1.mp3",
                bundled.getFiles());

        IUserRecordDAO recordDAO = new UserRecordDAO(context);
        WrongQuestion wrong = new WrongQuestion();
        wrong.setType(0);
        wrong.setTponumber(1);
        wrong.setMoudle("reading");
        wrong.setPartNum(1);
        wrong.setQuestionNum(2);
        wrong.setqType(1);
        wrong.setUserAnswer("C");
        wrong.setCount(1);
        recordDAO.insertWrongQuestion(wrong);
        wrong.setCount(2);
        wrong.setUserAnswer("D");
        // Updates the same key: the read-back shows the new answer and count, and only one row is
        // listed afterwards.
        recordDAO.updateWrongQuestion(wrong);
        WrongQuestion stored = recordDAO.getWrongQuestion(0, 1, "reading", 1, 2);
        assertEquals("D", stored.getUserAnswer());
        assertEquals(2, stored.getCount());
        assertEquals(1, recordDAO.getWrongQuestionListByqType(0, 0, 1, 0, "reading").size());

        ICollectQuestionDao collectDao = new CollectQuestionDao(context);
        CollectQuestion collected = new CollectQuestion();
        collected.setTponumber(1);
        collected.setMoudle("listening");
        collected.setPartNum(1);
        collected.setQuestionNum(3);
        collected.setCollectDate("2024-05-01");
        collected.setCollectTitle("TPO 1 Conversation 1");
        collectDao.insertCollectQuestion(collected);
        List<CollectQuestion> collectedList = collectDao.getCollectQuestionList();
        assertEquals(1, collectedList.size());
        assertEquals("TPO 1 Conversation 1", collectedList.get(0).getCollectTitle());
        // Deleting with the same object empties the list again.
        collectDao.deleteCollectQuestion(collected);
        assertEquals(0, collectDao.getCollectQuestionList().size());

        Word word = new Word();
        word.setW("Dune");
        word.setTponumber(1);
        word.setMoudle("reading");
        word.setPartNum(1);
        word.setMeaning("n. 沙丘");
        wordDAO.insertWord(word);
        // Found by an upper-case query and returned in lower case, though it was saved as "Dune".
        Word saved = wordDAO.getwordListFromWord("DUNE");
        assertNotNull(saved);
        assertEquals("dune", saved.getW());
        assertEquals("n. 沙丘", saved.getMeaning());
        // The new word is counted in catalog 0.
        assertEquals(1, wordDAO.getWordsCountByCatalog(0));
    }

    private static Part onlyPart(CurrentTPO tpo, String moudle) {
        List<Part> parts = tpo.qustionMap.get(moudle);
        // The tests expect each parse to leave exactly one part under the module, even after a
        // second listening part is parsed.
        assertEquals(1, parts.size());
        return parts.get(0);
    }

    /**
     * Question types in list order, for comparing against an expected sequence.
     */
    private static List<String> typesOf(List<Question> questions) {
        List<String> types = new ArrayList<>();
        for (Question q : questions) {
            types.add(q.getQuestionType());
        }
        return types;
    }
}
