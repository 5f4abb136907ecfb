/*
 * Declares read-only queries over TPQuestion and TPPassage data: counts by tpoNum and module,
 * question lookups by number, id, type or part, a passage lookup by its part id, and an accuracy
 * value returned as a String.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.uo.TPPassage;
import com.velvirix.uapp.uo.TPQuestion;

import java.util.List;

public abstract interface ITPODAO
{
  public abstract int getCountBytpoNumAndModule(int tpoNum, String module);

  /**
   * Takes its third key, articleNum, as a String, whereas getCountBytpoNumAndModule takes module
   * as its String key.
   */
  public abstract int getCountBytpoNumAndModuleWithPart(int partNum, int tpoNum, String articleNum);

  public abstract List<TPQuestion> getListeningTypeCountByMoudle(int partNum, String moudle);

  public abstract TPPassage getTPPassageByPid(int partPid);

  public abstract TPQuestion getTPQuestionByQNum(int tpoNum, String moudle, int partNum, int questionNum);

  public abstract List<TPQuestion> getTPQuestionList(int tpoNum);

  public abstract List<TPQuestion> getTPQuestionListByPartNum(int tpoNum, String moudle, int partNum);

  public abstract List<TPQuestion> getTPQuestionListByQtype(int questionNum);

  public abstract int getTPQuestionListByQtypeCount(int tpoNum);

  public abstract TPQuestion getTpQuestionByQid(int qid);

  /**
   * Returns the accuracy as a String, so any formatting of the value is left to the
   * implementation.
   */
  public abstract String getAccuracy(int tpoNum, String moudle, int partNum);
}
