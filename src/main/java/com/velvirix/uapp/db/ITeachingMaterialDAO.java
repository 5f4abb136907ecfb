package com.velvirix.uapp.db;

import com.velvirix.uapp.uo.TeachingMaterialDetails;

import java.util.List;

/**
 * getCountById takes status before type, so keep that order when calling it.
 */
public abstract interface ITeachingMaterialDAO {

	/**
	 * 获取总条数
	 *
	 * @return
	 */
	public int getCountTotal(int type);

	/**
	 * 获取不同类型的总记录数
	 *
	 * @param status
	 * @param type
	 * @return
	 */
	int getCountById(int status, int type);

	/**
	 * 插入
	 *
	 * @param teachingMaterialDetails
	 */
	void insertTeachingMaterialDetails(
			TeachingMaterialDetails teachingMaterialDetails);

	/**
	 * 更新
	 *
	 * @param teachingMaterialDetails
	 */
	void updateTeachingMaterialDetails(TeachingMaterialDetails teachingMaterialDetails);

	/**
	 * 删除
	 *
	 * @param id
	 */
	void deleteTeachingMaterialDetails(int id);

	/**
	 * 根据id获取详情
	 *
	 * @param id
	 */
	TeachingMaterialDetails getTeachingMaterialDetailsById(int id);

	/**
	 * 获取所有TeachingMaterialDetails
	 *
	 * @return
	 */
	List<TeachingMaterialDetails> getTeachingMaterialDetailsList(int type);

	/**
	 * 根据状态获取TeachingMaterialDetails
	 *
	 * @param type
	 * @return
	 */
	public List<TeachingMaterialDetails> getTeachingMaterialDetailsListByStatus(
			int type);

	/**
	 * 获取所有TeachingMaterialDetails,不区分状态
	 *
	 * @return
	 */
	public List<TeachingMaterialDetails> getTeachingMaterialDetailsTotalList();

	/**
	 * 重置状态为0
	 */
	void resetTeachingMaterialDetailsListStatus();

	/**
	 * 获取当前类型的最大值
	 *
	 * @param type
	 * @return
	 */
	int getMaxId(int type);

	/**
	 * 获取当前类型的最小值
	 *
	 * @param type
	 * @return
	 */
	int getMinId(int type);

    /**
     * type comes first and offset second. getMaxId and getMinId give the id bounds for the same
     * type.
     */
    List<TeachingMaterialDetails> getTeachingMaterialDetailsListByLimit(int type, int offset);
}
