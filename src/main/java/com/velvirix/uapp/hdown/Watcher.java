package com.velvirix.uapp.hdown;

/**
 * 观察者接口，由UI层实现 通过此接口，由主线程通知UI层更新状态
 */
public interface Watcher {
	// 更新进度
	public void onProgress(int downLoadType, int executeType, int mediaFileId, Object value);
	// 下载出错了
	public void onError(int downLoadType, int executeType, Object value);
	// 下载文件到了
	public void onFinish(int downLoadType, int executeType, Object value);
}
