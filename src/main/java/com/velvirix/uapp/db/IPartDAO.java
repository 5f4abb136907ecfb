/*
 * Declares read-only lookups of ListeningPart by tpoNum, by topic type or by part number, plus a
 * ReadingTopic lookup keyed by tpoNum, pkgType and partNum. No method here writes data.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.uy.ListeningPart;
import com.velvirix.uapp.vk.ReadingTopic;

import java.util.List;

public abstract interface IPartDAO {

	public abstract ListeningPart getListeningPartByPartNum(int tpoNum,String pkgType,int partNum);

	public abstract List<ListeningPart> getListeningPartByTopicType(int topicType);

	public abstract List<ListeningPart> getListeningPartByTopicTypeExceptOG(
			int topicType);

	public abstract List<ListeningPart> getListeningPartByTpoNum(int tpoNum);

	public abstract int getListeningPartCountByType(int topicType);

	public abstract ReadingTopic getReadingTopicByPartNum(int tpoNum,String pkgType,
			int partNum);
}
