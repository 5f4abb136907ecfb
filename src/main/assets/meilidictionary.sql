-- Dictionary database "meilidictionary.db", copied from the assets by db.DBManager2 and read by
-- TPDictionaryDAO (word -> pronunciation and meaning, all plain text).
-- The build runs this file through sqlite3 into target/assets/meilidictionary.db.

BEGIN;

CREATE TABLE tp_dictionary(id INTEGER PRIMARY KEY, word TEXT, pron TEXT, trans TEXT);

INSERT INTO tp_dictionary(word, pron, trans) VALUES
  ('dune', '[duːn]', 'n. 沙丘'),
  ('erosion', '[ɪˈroʊʒn]', 'n. 侵蚀；腐蚀'),
  ('crest', '[krest]', 'n. 顶部；山脊'),
  ('library', '[ˈlaɪbreri]', 'n. 图书馆'),
  ('reserve', '[rɪˈzɜːrv]', 'v. 预订；保留'),
  ('steady', '[ˈstedi]', 'adj. 稳定的；持续的');

COMMIT;
