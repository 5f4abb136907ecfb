/*
 * Declares storage operations for RecordDetail entries keyed by part number and tpoNum: delete by
 * record path, a count, lists with or without a status filter, insert and update.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.vk.RecordDetail;

import java.util.List;

public abstract interface IAudioRecordDAO
{
  public abstract void deteleRecordDetail(String recordPath, int partNum, int tpoNum);

  public abstract int getCountWithStatus(int partNum, int tpoNum);

  /**
   * Filters only by tpoNum, unlike the list methods below that also take partNum.
   */
  public abstract List<RecordDetail> getRecordDetailByStatus(int tpoNum);

  public abstract List<RecordDetail> getRecordDetailList(int partNum, int tpoNum);

  public abstract List<RecordDetail> getRecordDetailListByStatus(int partNum, int tpoNum, int status);

  public abstract void insertRecordDetail(RecordDetail paramRecordDetail);

  public abstract void updateRecordDetail(RecordDetail paramRecordDetail);
}
