/*
 * One shared cached pool that creates threads on demand and reuses idle ones.
 */
package com.velvirix.uapp.uy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局后台线程池，网络和耗时任务在这里执行。
 */
public class CurrentTask {

    public static final ExecutorService threadPool = Executors.newCachedThreadPool();
}
