/*
 * Declares script lookups: listening scripts as PartScript, either one per part or all for an
 * articleNum, and reading scripts as a list of Paragraph for a part and article.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.vn.Paragraph;
import com.velvirix.uapp.vn.PartScript;

import java.util.List;

public abstract interface ITPOScriptDAO
{
  public abstract List<PartScript> getListeningPartScriptList(int articleNum);

  public abstract PartScript getListeningPartScript(int partNum, int articleNum);

  public abstract List<Paragraph> getReadingPartScript(int partNum, int articleNum);
}
