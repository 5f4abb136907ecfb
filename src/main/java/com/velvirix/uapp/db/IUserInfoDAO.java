/*
 * Declares storage for UserInfo records: deletes by part, question type or module, counts of
 * totals and of correct entries, single and list lookups, insert and update.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.UserInfo;

import java.util.List;

public abstract interface IUserInfoDAO {

    void deleteUserInfoListByPartNum(String pkgType, int partNum, String orderType, int tpoNum);

    void deleteUserInfoListByQtype(String passageGUID, int orderType);

    void deleteUserInfoWithMoudle(String pkgType, int mouldNum, String type);

    List<UserInfo> getAllUserInfoList();

    /**
     * Pairs with getTotalCountByMould: both take pkgType, num, type and moudleNum, one counting
     * correct entries and the other totals.
     */
    int getCorrectNumWithTypeCount(String pkgType, int num, String type, int moudleNum);

    int getCountByModel(String model, int PartNum, String Mtype);

    int getTotalCountByMould(String pkgType, int num, String type, int moudleNum);

    /**
     * Looks up one record from five keys of mixed types: QNum, UGUID, CGUID, quertionNum and
     * pkgType.
     */
    UserInfo getUserInfo(int QNum, String UGUID, int CGUID, int quertionNum, String pkgType);

    List<UserInfo> getUserInfoList(int moudleNum, String orderType);

    /**
     * Here partNum and moudleNum are Strings while orderType is an int, whereas getUserInfoList
     * takes moudleNum as an int and orderType as a String.
     */
    List<UserInfo> getUserInfoListByPart(String partNum, int orderType, String moudleNum, int tpoNum);

    List<UserInfo> getUserInfoListByQtype(String passageGUID, int orderType);

    int getUserInfoListByQtypeCount(String passageGUID, int orderType);

    void insertUserInfo(UserInfo userInfo);

    void updateUserInfo(UserInfo userInfo);
}
