/*
 * Lazily creates one process-wide LruCache of string keys and values that all callers share.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.util.LruCache;

/**
 * 缓存数据
 *
 */

public class LRUMapUtil {

    private static LruCache<String, String> sLruCache;

    public static synchronized LruCache<String, String> getLruCache(){
        if(sLruCache == null){
            // sizeOf is not overridden, so each entry counts as 1 and the cache holds at most 50
            // entries.
            sLruCache = new LruCache<String, String>(50);
        }
        return sLruCache;
    }


    /**
     * Does nothing if getLruCache was never called, so it never creates the cache.
     */
    public static void evictAll(){
        if(sLruCache != null){
            sLruCache.evictAll();
        }
    }
}
