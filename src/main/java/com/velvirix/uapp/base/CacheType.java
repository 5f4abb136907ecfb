/*
 * Declares four int codes for the order of network and cache lookups.
 */
package com.velvirix.uapp.base;

/**
 * 缓存策略类型
 */
public @interface CacheType {
    int ONLY_NETWORK = 0;
    int ONLY_CACHED = 1;
    int CACHED_ELSE_NETWORK = 2;
    int NETWORK_ELSE_CACHED = 3;
}
