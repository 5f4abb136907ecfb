-- Exam content database "meili16.db" (Define.getMeiliDB(Define.DB_VERSION)), copied from the assets
-- by db.DBManager and read by PartDAO, TPODAO, TPOScriptDAO, TpWordDAO and TpSentencWordDAO.
-- The build runs this file through sqlite3 into target/assets/meili16.db.
--
-- Sample data (all texts written for this sample):
--   TPO 1: reading passage 1 (8 questions), listening parts 1 and 2 (3 questions each), speaking tasks 1 and 3,
--          writing tasks 1 and 2. Its audio files ship in assets/resource (assents_mp3.json).
--   TPO 2: the same content with its own audio file names (tpo2_*), fetched as TPO2.zip.
--   Subject words of the subject 地质学 with TPO example sentences.
--
-- Encodings, as the DAOs read them:
--   * tp_part.mp3, tp_passage.content, tp_question.detail, tp_sentence.start_time/end_time and the
--     tp_word / tp_sentence_word text columns pass through JniUtils.decrypt, whose stand-in hands
--     text through unchanged: they hold the plain text / JSON.
--   * tp_sentence.sentence_content(_cn) and tp_word.defualtYinbiao, defualtMp3, secondYinbiao,
--     secondMp3, trans are Base64 of UTF-8 (ApacheBase64Utils.decode). They are written here as
--     plain text and encoded by the temp view b64 below.
--   * Integer arguments are bound as text, so every column compared with them is INTEGER.
--   * The readers use no ORDER BY: rows are inserted in question / sentence order.

BEGIN;

CREATE TABLE tp_part(id INTEGER PRIMARY KEY, tponumber INTEGER, moudle TEXT, partNum INTEGER,
  topicType INTEGER, topicType_cn TEXT, mp3 TEXT, title TEXT, title_cn TEXT);
CREATE TABLE tp_passage(pid INTEGER PRIMARY KEY, tpoNum INTEGER, moudle TEXT, partNum INTEGER,
  content TEXT, accuracy TEXT);
CREATE TABLE tp_question(qid INTEGER PRIMARY KEY, pid INTEGER, tpoNum INTEGER, moudle TEXT,
  partNum INTEGER, questionNum INTEGER, type TEXT, qType INTEGER, detail TEXT);
CREATE TABLE tp_sentence(id INTEGER PRIMARY KEY, tponumber INTEGER, moudle TEXT, partNum INTEGER,
  paragraph_no INTEGER, sentence_no INTEGER, sentence_content TEXT, sentence_content_cn TEXT,
  start_time TEXT, end_time TEXT);
CREATE TABLE tp_word(id INTEGER PRIMARY KEY, word TEXT, subject TEXT, defualtYinbiao TEXT,
  defualtMp3 TEXT, secondYinbiao TEXT, secondMp3 TEXT, trans TEXT, short_sentence TEXT,
  examples TEXT, root_affix_letter TEXT, root_affix_translation TEXT, explaination TEXT, type TEXT);
CREATE TABLE tp_sentence_word(id INTEGER PRIMARY KEY, word TEXT, sentence_no TEXT,
  sentence_content TEXT, sentence_content_cn TEXT);

-- Base64 of the UTF-8 bytes of every text put into temp table plain (view b64: t -> e).
CREATE TEMP TABLE plain(t TEXT PRIMARY KEY);
CREATE TEMP VIEW b64(t, e) AS
WITH RECURSIVE
  step(t, rest, out) AS (
    SELECT t, hex(t), '' FROM plain
    UNION ALL
    SELECT t, substr(rest, 7), out || (
      SELECT substr(a, (n >> 18) % 64 + 1, 1) || substr(a, (n >> 12) % 64 + 1, 1)
          || CASE WHEN len > 2 THEN substr(a, (n >> 6) % 64 + 1, 1) ELSE '=' END
          || CASE WHEN len > 4 THEN substr(a, n % 64 + 1, 1) ELSE '=' END
      FROM (SELECT 'ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/' AS a,
                   length(substr(rest, 1, 6)) AS len,
                   (((((instr('0123456789ABCDEF', substr(g, 1, 1)) - 1) * 16
                       + instr('0123456789ABCDEF', substr(g, 2, 1)) - 1) * 16
                       + instr('0123456789ABCDEF', substr(g, 3, 1)) - 1) * 16
                       + instr('0123456789ABCDEF', substr(g, 4, 1)) - 1) * 16
                       + instr('0123456789ABCDEF', substr(g, 5, 1)) - 1) * 16
                       + instr('0123456789ABCDEF', substr(g, 6, 1)) - 1 AS n
            FROM (SELECT substr(rest || '000000', 1, 6) AS g)))
    FROM step WHERE rest <> '')
  SELECT t, out FROM step WHERE rest = '';

------------------------------------------------------------------------------------------------
-- TPO 1, reading passage 1
------------------------------------------------------------------------------------------------
INSERT INTO tp_part VALUES (1, 1, 'reading', 1, 0, '', '', 'How Sand Dunes Move', '沙丘如何移动');

INSERT INTO tp_passage VALUES (1, 1, 'reading', 1, json_object(
  'accuracy', '72%',
  'title', 'How Sand Dunes Move',
  'paragraphList', json_array(
    json_object('paragraphNum', 1, 'content', 'Sand dunes are hills of loose sand shaped by the wind. In deserts and along coasts, a steady wind can push a dune forward by several meters each year.'),
    json_object('paragraphNum', 2, 'content', 'A dune moves because grains on its gentle windward side are lifted and carried over the crest. They then slide down the steeper slip face on the far side, so the whole hill creeps downwind.'),
    json_object('paragraphNum', 3, 'content', 'Plants can slow this movement. Their roots bind the sand, and their leaves reduce the speed of the wind near the ground. For this reason, people plant grasses on coastal dunes to protect roads and villages. Where plants die out, the dunes often start to move again.'),
    json_object('paragraphNum', 4, 'content', 'Scientists study dune movement with satellite images. By comparing pictures taken years apart, they can measure how fast each dune travels and predict which areas are at risk.'))),
  '72%');

INSERT INTO tp_question VALUES (1, 1, 1, 'reading', 1, 1, 'regular', 2, json_object(
  'questionTopic', 'The word "steady" in the passage is closest in meaning to',
  'paragraphNum', '1', 'keyword', 'steady', 'count', 1, 'accuracy', '80%',
  'correctAnswer', 'B', 'score', 1,
  'answerSax', 'A steady wind keeps blowing in the same way, so "steady" means "constant".',
  'items', json_array(json_object('name', 'A', 'content', 'sudden'),
                      json_object('name', 'B', 'content', 'constant'),
                      json_object('name', 'C', 'content', 'cold'),
                      json_object('name', 'D', 'content', 'weak')),
  'groups', json_array(), 'paragraphinserts', json_array()));

INSERT INTO tp_question VALUES (2, 1, 1, 'reading', 1, 2, 'regular', 1, json_object(
  'questionTopic', 'According to paragraph 2, why does a dune move downwind?',
  'paragraphNum', '2', 'keyword', '', 'count', 0, 'accuracy', '65%',
  'correctAnswer', 'B', 'score', 1,
  'answerSax', 'Paragraph 2 says the grains are carried over the crest and slide down the slip face, so the hill creeps downwind.',
  'items', json_array(json_object('name', 'A', 'content', 'Its slip face is pushed by the wind from below.'),
                      json_object('name', 'B', 'content', 'Grains are carried over the crest and slide down the far side.'),
                      json_object('name', 'C', 'content', 'Water flows under the sand during storms.'),
                      json_object('name', 'D', 'content', 'The windward side becomes steeper each year.')),
  'groups', json_array(), 'paragraphinserts', json_array()));

INSERT INTO tp_question VALUES (3, 1, 1, 'reading', 1, 3, 'regular', 3, json_object(
  'questionTopic', 'What can be inferred from paragraph 3 about coastal dunes on which grasses have been planted?',
  'paragraphNum', '3', 'keyword', '', 'count', 0, 'accuracy', '68%',
  'correctAnswer', 'A', 'score', 1,
  'answerSax', 'Roots bind the sand and leaves slow the wind, so planted dunes move less than bare ones.',
  'items', json_array(json_object('name', 'A', 'content', 'They move less than dunes without plants.'),
                      json_object('name', 'B', 'content', 'They are taller than desert dunes.'),
                      json_object('name', 'C', 'content', 'They need no wind to form.'),
                      json_object('name', 'D', 'content', 'They are found only near villages.')),
  'groups', json_array(), 'paragraphinserts', json_array()));

INSERT INTO tp_question VALUES (4, 1, 1, 'reading', 1, 4, 'regular', 5, json_object(
  'questionTopic', 'Why does the author mention "satellite images" in paragraph 4?',
  'paragraphNum', '4', 'keyword', 'satellite images', 'count', 1, 'accuracy', '70%',
  'correctAnswer', 'C', 'score', 1,
  'answerSax', 'The images are the means by which scientists measure how fast dunes travel.',
  'items', json_array(json_object('name', 'A', 'content', 'To show that dunes can be seen from space'),
                      json_object('name', 'B', 'content', 'To compare deserts with coasts'),
                      json_object('name', 'C', 'content', 'To explain how scientists measure dune movement'),
                      json_object('name', 'D', 'content', 'To argue that satellites cause erosion')),
  'groups', json_array(), 'paragraphinserts', json_array()));

INSERT INTO tp_question VALUES (12, 1, 1, 'reading', 1, 5, 'regular', 6, json_object(
  'questionTopic', 'The word "They" in paragraph 2 refers to',
  'paragraphNum', '2', 'keyword', 'They', 'count', 1, 'accuracy', '78%',
  'correctAnswer', 'A', 'score', 1,
  'answerSax', '"They" are the grains that were carried over the crest.',
  'items', json_array(json_object('name', 'A', 'content', 'grains'),
                      json_object('name', 'B', 'content', 'sides'),
                      json_object('name', 'C', 'content', 'crests'),
                      json_object('name', 'D', 'content', 'hills')),
  'groups', json_array(), 'paragraphinserts', json_array()));

INSERT INTO tp_question VALUES (13, 1, 1, 'reading', 1, 6, 'insert', 8, json_object(
  'questionTopic', 'In this way, the sand stays in place.',
  'paragraphNum', '3', 'keyword', '', 'count', 0, 'accuracy', '58%',
  'correctAnswer', 'B', 'score', 1,
  'answerSax', 'The sentence sums up what roots and leaves do, so it follows the sentence about them.',
  'items', json_array(), 'groups', json_array(),
  'paragraphinserts', json_array('Plants can slow this movement. ## Their roots bind the sand, and their leaves reduce the speed of the wind near the ground. ## For this reason, people plant grasses on coastal dunes to protect roads and villages. ## Where plants die out, the dunes often start to move again. ##')));

INSERT INTO tp_question VALUES (14, 1, 1, 'reading', 1, 7, 'muti', 9, json_object(
  'questionTopic', 'An introductory sentence for a brief summary of the passage is provided below. Select THREE answer choices that express the most important ideas in the passage. Sand dunes are hills of sand that slowly move with the wind.',
  'paragraphNum', '', 'keyword', '', 'count', 0, 'accuracy', '60%',
  'correctAnswer', 'ACE', 'score', 2,
  'answerSax', 'A, C and E give the main ideas of paragraphs 2, 3 and 4. B and F are not stated; D is a wrong detail.',
  'items', json_array(json_object('name', 'A', 'content', 'Wind carries grains over the crest, and they slide down the slip face.'),
                      json_object('name', 'B', 'content', 'Dunes are found only in hot deserts.'),
                      json_object('name', 'C', 'content', 'Plant roots and leaves help hold dunes in place.'),
                      json_object('name', 'D', 'content', 'Satellites were first built to photograph dunes.'),
                      json_object('name', 'E', 'content', 'Comparing images over time shows how fast dunes travel.'),
                      json_object('name', 'F', 'content', 'Grasses grow faster on coasts than in deserts.')),
  'groups', json_array(), 'paragraphinserts', json_array()));

INSERT INTO tp_question VALUES (15, 1, 1, 'reading', 1, 8, 'mutidrag', 10, json_object(
  'questionTopic', 'Match each phrase to what it does to a dune. TWO of the answer choices will NOT be used.',
  'paragraphNum', '', 'keyword', '', 'count', 0, 'accuracy', '55%',
  'correctAnswer', 'AD#BE', 'score', 2,
  'answerSax', 'Paragraph 2 tells what makes a dune move (A, D); paragraph 3 tells what holds it (B, E). C and F are not in the passage.',
  'items', json_array(json_object('name', 'A', 'content', 'Grains are carried over the crest.'),
                      json_object('name', 'B', 'content', 'Roots bind the sand.'),
                      json_object('name', 'C', 'content', 'Rain washes the sand into the sea.'),
                      json_object('name', 'D', 'content', 'Sand slides down the slip face.'),
                      json_object('name', 'E', 'content', 'Leaves slow the wind near the ground.'),
                      json_object('name', 'F', 'content', 'Satellites push the sand aside.')),
  'groups', json_array(json_object('groupName', 'Moves a dune', 'labelName', '', 'content', '', 'itemCount', 2),
                       json_object('groupName', 'Holds a dune', 'labelName', '', 'content', '', 'itemCount', 2)),
  'paragraphinserts', json_array()));

-- Paragraph translations (TPOScriptDAO.getReadingPartScript reads paragraph_no and the Chinese text).
CREATE TEMP TABLE sentence_src(tponumber INTEGER, moudle TEXT, partNum INTEGER, paragraph_no INTEGER,
  sentence_no INTEGER, en TEXT, cn TEXT, start_time TEXT, end_time TEXT);
INSERT INTO sentence_src VALUES
  (1, 'reading', 1, 1, 1, 'Sand dunes are hills of loose sand shaped by the wind. In deserts and along coasts, a steady wind can push a dune forward by several meters each year.',
   '沙丘是被风塑造的松散沙山。在沙漠和海岸，持续的风每年可以把沙丘向前推动好几米。', '', ''),
  (1, 'reading', 1, 2, 1, 'A dune moves because grains on its gentle windward side are lifted and carried over the crest. They then slide down the steeper slip face on the far side, so the whole hill creeps downwind.',
   '沙丘会移动，是因为其平缓迎风坡上的沙粒被吹起并越过丘顶，然后沿另一侧较陡的滑落面滑下，于是整座沙山向下风方向缓慢移动。', '', ''),
  (1, 'reading', 1, 3, 1, 'Plants can slow this movement. Their roots bind the sand, and their leaves reduce the speed of the wind near the ground. For this reason, people plant grasses on coastal dunes to protect roads and villages. Where plants die out, the dunes often start to move again.',
   '植物可以减缓这种移动。它们的根固定沙子，叶子降低近地面的风速。因此，人们在海岸沙丘上种草来保护道路和村庄。植物死去的地方，沙丘往往又开始移动。', '', ''),
  (1, 'reading', 1, 4, 1, 'Scientists study dune movement with satellite images. By comparing pictures taken years apart, they can measure how fast each dune travels and predict which areas are at risk.',
   '科学家利用卫星图像研究沙丘的移动。通过比较相隔多年的图片，他们可以测量每座沙丘移动的速度，并预测哪些地区面临危险。', '', '');

------------------------------------------------------------------------------------------------
-- TPO 1, listening part 1 (a conversation; topic type 1 = 图书馆/书店)
------------------------------------------------------------------------------------------------
INSERT INTO tp_part VALUES (2, 1, 'listening', 1, 1, '图书馆/书店', 'tpo1_l1.mp3',
  'A student asks a librarian about a reserved book', '学生向图书馆员询问预约的书');

INSERT INTO tp_passage VALUES (2, 1, 'listening', 1,
  json_object('accuracy', '65%', 'mp3', 'tpo1_l1.mp3'), '65%');

INSERT INTO tp_question VALUES (5, 2, 1, 'listening', 1, 1, 'regular', 11, json_object(
  'questionTopic', 'Why does the student go to the library?',
  'accuracy', '75%', 'correctAnswer', 'B', 'score', 1,
  'answerSax', 'She says she reserved a book last week and it has not arrived.',
  'time', '0:04.000-0:09.500;', 'mp3', '', 'introMp3', '',
  'items', json_array(json_object('name', 'A', 'content', 'To return a book on desert geology'),
                      json_object('name', 'B', 'content', 'To ask about a book she reserved'),
                      json_object('name', 'C', 'content', 'To find a quiet place to write her paper'),
                      json_object('name', 'D', 'content', 'To apply for a job at the library')),
  'groups', json_array()));

INSERT INTO tp_question VALUES (6, 2, 1, 'listening', 1, 2, 'relisten', 13, json_object(
  'questionTopic', 'Listen again to part of the conversation. Then answer the question. Why does the librarian say this?',
  'accuracy', '62%', 'correctAnswer', 'A', 'score', 1,
  'answerSax', 'The librarian explains that the book is still on its way from another library.',
  'time', '0:09.500-0:14.000;', 'mp3', 'tpo1_l1_q2.mp3', 'introMp3', 'tpo1_l1_q2_intro.mp3',
  'items', json_array(json_object('name', 'A', 'content', 'To explain why the book is late'),
                      json_object('name', 'B', 'content', 'To suggest that the student buy the book'),
                      json_object('name', 'C', 'content', 'To say that the book has been lost'),
                      json_object('name', 'D', 'content', 'To ask the student to come back next month')),
  'groups', json_array()));

INSERT INTO tp_question VALUES (7, 2, 1, 'listening', 1, 3, 'table', 15, json_object(
  'questionTopic', 'Indicate whether each of the following is an option the librarian offers.',
  'accuracy', '55%', 'correctAnswer', 'AABB', 'score', 1,
  'answerSax', 'The librarian offers the reference copy and a digital chapter, nothing else.',
  'time', '0:17.000-0:23.000;', 'mp3', '', 'introMp3', '',
  'items', json_array(json_object('name', 'A', 'content', 'Reading the reference copy in the library'),
                      json_object('name', 'B', 'content', 'Getting a digital chapter today'),
                      json_object('name', 'C', 'content', 'Buying the book at the bookstore'),
                      json_object('name', 'D', 'content', 'Moving the due date of the paper')),
  'groups', json_array(json_object('groupName', 'Yes', 'labelName', '', 'content', '', 'itemCount', 2),
                       json_object('groupName', 'No', 'labelName', '', 'content', '', 'itemCount', 2))));

-- Transcript: paragraph / sentence numbers, text, translation, start and end ("m:ss.mmm": the digits
-- after the dot are milliseconds, as StringUtils.getTimeInMillisFromString reads them).
INSERT INTO sentence_src VALUES
  (1, 'listening', 1, 1, 1, 'Narrator: Listen to a conversation between a student and a librarian.', '旁白：请听一段学生和图书馆员之间的对话。', '0:00.000', '0:04.000'),
  (1, 'listening', 1, 2, 1, 'Student: Hi, I reserved a book on desert geology last week, but it hasn''t arrived yet.', '学生：你好，我上周预约了一本关于沙漠地质的书，但它还没到。', '0:04.000', '0:09.500'),
  (1, 'listening', 1, 2, 2, 'Librarian: Let me check. It looks like another library is still sending it over.', '图书馆员：我查一下。看起来另一个图书馆还在把它寄过来。', '0:09.500', '0:14.000'),
  (1, 'listening', 1, 3, 1, 'Student: I need it for a paper that''s due on Friday.', '学生：我周五要交的论文需要用到它。', '0:14.000', '0:17.000'),
  (1, 'listening', 1, 3, 2, 'Librarian: Then you can read our reference copy here, or I can ask them to send a digital chapter today.', '图书馆员：那你可以在这里看我们的馆藏参考本，或者我请他们今天先发一章电子版。', '0:17.000', '0:23.000'),
  (1, 'listening', 1, 3, 3, 'Student: A digital chapter would be perfect. Thanks!', '学生：电子版那一章就太好了。谢谢！', '0:23.000', '0:26.000');

------------------------------------------------------------------------------------------------
-- TPO 1, listening part 2 (a lecture; topic type 3 = 天文学/地质学)
------------------------------------------------------------------------------------------------
INSERT INTO tp_part VALUES (3, 1, 'listening', 2, 3, '天文学/地质学', 'tpo1_l2.mp3',
  'A geology lecture on desert varnish', '关于沙漠岩漆的地质学讲座');

INSERT INTO tp_passage VALUES (3, 1, 'listening', 2,
  json_object('accuracy', '60%', 'mp3', 'tpo1_l2.mp3'), '60%');

INSERT INTO tp_question VALUES (16, 3, 1, 'listening', 2, 1, 'regular', 11, json_object(
  'questionTopic', 'What is the lecture mainly about?',
  'accuracy', '70%', 'correctAnswer', 'C', 'score', 1,
  'answerSax', 'The professor explains what desert varnish is and how it forms on rocks.',
  'time', '0:03.000-0:08.000;', 'mp3', '', 'introMp3', '',
  'items', json_array(json_object('name', 'A', 'content', 'How sand dunes move across a desert'),
                      json_object('name', 'B', 'content', 'Why deserts receive so little rain'),
                      json_object('name', 'C', 'content', 'What desert varnish is and how it forms'),
                      json_object('name', 'D', 'content', 'How ancient people painted on rocks')),
  'groups', json_array()));

INSERT INTO tp_question VALUES (17, 3, 1, 'listening', 2, 2, 'regular', 12, json_object(
  'questionTopic', 'According to the professor, what do tiny organisms on the rock surface do?',
  'accuracy', '58%', 'correctAnswer', 'A', 'score', 1,
  'answerSax', 'She says bacteria on the surface collect manganese from the dust and fix it to the rock.',
  'time', '0:08.000-0:14.500;', 'mp3', '', 'introMp3', '',
  'items', json_array(json_object('name', 'A', 'content', 'They collect manganese from the dust.'),
                      json_object('name', 'B', 'content', 'They break the rock into sand.'),
                      json_object('name', 'C', 'content', 'They keep the rock cool in summer.'),
                      json_object('name', 'D', 'content', 'They wash the dust away after rain.')),
  'groups', json_array()));

INSERT INTO tp_question VALUES (18, 3, 1, 'listening', 2, 3, 'regular', 17, json_object(
  'questionTopic', 'What can be inferred about a rock with a very thick coat of varnish?',
  'accuracy', '52%', 'correctAnswer', 'D', 'score', 1,
  'answerSax', 'A coat grows only a few micrometers in a thousand years, so a thick coat means the rock has lain there a long time.',
  'time', '0:14.500-0:20.000;', 'mp3', '', 'introMp3', '',
  'items', json_array(json_object('name', 'A', 'content', 'It was recently moved by the wind.'),
                      json_object('name', 'B', 'content', 'It lies in a very wet region.'),
                      json_object('name', 'C', 'content', 'It was painted by people.'),
                      json_object('name', 'D', 'content', 'It has been exposed for a very long time.')),
  'groups', json_array()));

INSERT INTO sentence_src VALUES
  (1, 'listening', 2, 1, 1, 'Narrator: Listen to part of a lecture in a geology class.', '旁白：请听地质学课上的一段讲座。', '0:00.000', '0:03.000'),
  (1, 'listening', 2, 2, 1, 'Professor: Many desert rocks are covered by a thin, dark coat that we call desert varnish.', '教授：许多沙漠岩石表面覆盖着一层薄薄的深色外壳，我们称之为沙漠岩漆。', '0:03.000', '0:08.000'),
  (1, 'listening', 2, 2, 2, 'Professor: Tiny bacteria on the surface collect manganese from the dust and fix it to the rock.', '教授：岩石表面的微小细菌从尘土中收集锰，并把它固定在岩石上。', '0:08.000', '0:14.500'),
  (1, 'listening', 2, 3, 1, 'Professor: The coat grows only a few micrometers in a thousand years, so a thick coat tells us a rock has lain there for ages.', '教授：这层外壳一千年只增长几微米，所以厚厚的外壳说明岩石已经在那里躺了很久。', '0:14.500', '0:20.000');

------------------------------------------------------------------------------------------------
-- TPO 1, speaking tasks 1 (independent) and 3 (integrated), writing tasks 1 and 2
------------------------------------------------------------------------------------------------
INSERT INTO tp_question VALUES (8, 0, 1, 'speaking', 1, 1, '', 0, json_object(
  'questionTopic', 'Some students like to study in a library, while others prefer to study at home. Which do you prefer? Use specific reasons and examples to support your choice.',
  'listeningMp3', '',
  'reading', '',
  'sample', 'I prefer to study in a library. First, it is quiet, so I can focus on my work for hours. Second, I can find books and ask librarians for help right away. For example, last term I finished a research paper much faster because every source I needed was on the shelves around me.',
  'textScript', ''));

INSERT INTO tp_question VALUES (9, 0, 1, 'speaking', 3, 1, '', 0, json_object(
  'questionTopic', 'The woman expresses her opinion about the plan to keep the library open later. State her opinion and explain the reasons she gives for holding that opinion.',
  'listeningMp3', 'tpo1_s3.mp3',
  'reading', 'Library to Stay Open Later. Starting next month, the main library will stay open until midnight on weekdays. The university says many students work during the day and need a place to study in the evening. The extra hours will be paid for by closing the small reading room on the third floor.',
  'sample', 'The woman supports the plan. First, she works at a cafe until eight, so she can only study at night, and her dorm is too noisy. Second, she thinks closing the reading room is fine, because hardly anyone uses it.',
  'textScript', 'Man: Did you see the library will stay open until midnight? Woman: Yes, and I''m really glad. I work at the cafe until eight, and my dorm is way too noisy to study in. Man: But they''re closing the third-floor reading room. Woman: Honestly, nobody goes up there. Every time I pass it, it''s empty.'));

INSERT INTO tp_question VALUES (10, 0, 1, 'writing', 1, 1, '', 0, json_object(
  'questionTopic', 'Summarize the points made in the lecture, being sure to explain how they cast doubt on the specific points made in the reading passage.',
  'readText', 'Planting grass is the best way to stop coastal dunes from moving. Grass is cheap, it grows quickly, and once its roots spread, the dune needs no further care.',
  'mp3', 'tpo1_w1.mp3',
  'sample', 'The lecturer argues that grass alone is not enough. Grass is cheap to plant, but it often dies in dry summers and must be planted again. It does not grow quickly in salty sand. Finally, dunes with grass still need fences and regular care, so the reading''s claim that they need no further care is wrong.',
  'textScript', 'The reading makes grass sound like a perfect answer, but it isn''t. In dry summers much of the grass dies and has to be planted again. In salty coastal sand it grows slowly. And towns that rely on grass still build fences and check the dunes every year.'));

INSERT INTO tp_question VALUES (11, 0, 1, 'writing', 2, 1, '', 0, json_object(
  'questionTopic', 'Do you agree or disagree with the following statement? It is better for a town to plant trees along its streets than to build one large park. Use specific reasons and examples to support your answer.',
  'readText', '',
  'mp3', '',
  'sample', 'I agree that trees along the streets are the better choice. Everyone passes them every day, they give shade on the way to work and school, and they clean the air where the traffic is.',
  'textScript', ''));

------------------------------------------------------------------------------------------------
-- Subject words (subject 地质学) and their sentences in the sample passage
------------------------------------------------------------------------------------------------
CREATE TEMP TABLE word_src(word TEXT, subject TEXT, uk TEXT, us TEXT, trans TEXT, short_sentence TEXT,
  examples TEXT, root_affix_letter TEXT, root_affix_translation TEXT, explaination TEXT, type TEXT);
INSERT INTO word_src VALUES
  ('dune', '地质学', '[djuːn]', '[duːn]', '["n. 沙丘"]',
   json_array(json_object('en', 'sand dune', 'cn', '沙丘')),
   json_array(json_object('en', 'The dune moved ten meters last year.', 'cn', '这座沙丘去年移动了十米。')),
   '', '', '', ''),
  ('erosion', '地质学', '[ɪˈrəʊʒn]', '[ɪˈroʊʒn]', '["n. 侵蚀；腐蚀"]',
   json_array(json_object('en', 'soil erosion', 'cn', '水土流失')),
   json_array(json_object('en', 'Wind erosion shapes the rocks of the desert.', 'cn', '风蚀塑造了沙漠里的岩石。')),
   'e- + rode', '出，去 + 咬', '被咬掉 → 侵蚀', '词根'),
  ('sediment', '地质学', '[ˈsedɪmənt]', '[ˈsedɪmənt]', '["n. 沉积物"]',
   '[]',
   json_array(json_object('en', 'Rivers carry sediment to the sea.', 'cn', '河流把沉积物带到海里。')),
   'sed + iment', '坐 + 名词后缀', '坐下来的东西 → 沉积物', '词根'),
  ('crest', '地质学', '[krest]', '[krest]', '["n. 顶部；山脊"]',
   json_array(json_object('en', 'the crest of a dune', 'cn', '沙丘的顶部')),
   '[]',
   '', '', '', ''),
  ('mineral', '地质学', '[ˈmɪnərəl]', '[ˈmɪnərəl]', '["n. 矿物","adj. 矿物的"]',
   json_array(json_object('en', 'mineral water', 'cn', '矿泉水')),
   json_array(json_object('en', 'Quartz is the most common mineral in sand.', 'cn', '石英是沙子里最常见的矿物。')),
   '', '', '', '');

INSERT INTO tp_sentence_word(word, sentence_no, sentence_content, sentence_content_cn) VALUES
  ('dune', 'TPO 1||Reading 1', 'Sand dunes are hills of loose sand shaped by the wind.', '沙丘是被风塑造的松散沙山。'),
  ('dune', 'TPO 1||Reading 1', 'Scientists study dune movement with satellite images.', '科学家利用卫星图像研究沙丘的移动。'),
  ('crest', 'TPO 1||Reading 1', 'A dune moves because grains on its gentle windward side are lifted and carried over the crest.', '沙丘会移动，是因为其平缓迎风坡上的沙粒被吹起并越过丘顶。');

------------------------------------------------------------------------------------------------
-- Base64 columns, filled from the plain sources above
------------------------------------------------------------------------------------------------
INSERT OR IGNORE INTO plain SELECT en FROM sentence_src UNION SELECT cn FROM sentence_src
  UNION SELECT uk FROM word_src UNION SELECT us FROM word_src UNION SELECT trans FROM word_src;
CREATE TEMP TABLE enc AS SELECT t, e FROM b64;

INSERT INTO tp_sentence(tponumber, moudle, partNum, paragraph_no, sentence_no, sentence_content,
    sentence_content_cn, start_time, end_time)
  SELECT s.tponumber, s.moudle, s.partNum, s.paragraph_no, s.sentence_no,
         (SELECT e FROM enc WHERE t = s.en), (SELECT e FROM enc WHERE t = s.cn), s.start_time, s.end_time
  FROM sentence_src s ORDER BY s.rowid;

INSERT INTO tp_word(word, subject, defualtYinbiao, defualtMp3, secondYinbiao, secondMp3, trans,
    short_sentence, examples, root_affix_letter, root_affix_translation, explaination, type)
  SELECT w.word, w.subject, (SELECT e FROM enc WHERE t = w.uk), '', (SELECT e FROM enc WHERE t = w.us), '',
         (SELECT e FROM enc WHERE t = w.trans), w.short_sentence, w.examples, w.root_affix_letter,
         w.root_affix_translation, w.explaination, w.type
  FROM word_src w ORDER BY w.rowid;

------------------------------------------------------------------------------------------------
-- TPO 2: TPO 1's content again, with its own ids and audio file names (tpo2_*)
------------------------------------------------------------------------------------------------
INSERT INTO tp_part SELECT id + 100, 2, moudle, partNum, topicType, topicType_cn,
    replace(mp3, 'tpo1_', 'tpo2_'), title, title_cn
  FROM tp_part WHERE tponumber = 1 ORDER BY id;
INSERT INTO tp_passage SELECT pid + 100, 2, moudle, partNum, replace(content, 'tpo1_', 'tpo2_'), accuracy
  FROM tp_passage WHERE tpoNum = 1 ORDER BY pid;
INSERT INTO tp_question SELECT qid + 100, CASE WHEN pid = 0 THEN 0 ELSE pid + 100 END, 2, moudle, partNum,
    questionNum, type, qType, replace(detail, 'tpo1_', 'tpo2_')
  FROM tp_question WHERE tpoNum = 1 ORDER BY qid;
INSERT INTO tp_sentence(tponumber, moudle, partNum, paragraph_no, sentence_no, sentence_content,
    sentence_content_cn, start_time, end_time)
  SELECT 2, moudle, partNum, paragraph_no, sentence_no, sentence_content, sentence_content_cn,
         start_time, end_time
  FROM tp_sentence WHERE tponumber = 1 ORDER BY id;

COMMIT;
