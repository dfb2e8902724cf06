/*
 * Holds parked requests of one kind for a later resend, with a retry counter per request and a
 * size cap. Items match by reqID alone, so a resend that fails again is recognised through
 * mCacheRetry even after getAllAndClear has emptied the list. addCacheItem returns null when the
 * item is parked or already present, and returns the item itself, removed, once its counter has
 * passed mMaxRetryCache. Every list and counter access holds the lock on mCacheItems.
 */
package com.vivo.healthservice.kit.controller;

import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.dbOperation.BaseOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class CacheList<T> {
    public static class CacheItem<T> {
        final BaseOperation params;
        final T callback;
        final String reqID;

        int retry;

        public CacheItem(BaseOperation params, T callback, String reqID) {
            this.params = params;
            this.callback = callback;
            this.reqID = reqID;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CacheItem cacheItem = (CacheItem) o;
            return Objects.equals(reqID, cacheItem.reqID);
        }

        @Override
        public int hashCode() {
            return Objects.hash(reqID);
        }
    }

    private static final String TAG = "CacheList";

    private int mMaxRetryCache;

    public int getMaxSize() {
        return mMaxSize;
    }

    public void setMaxSize(int mMaxSize) {
        this.mMaxSize = mMaxSize;
    }

    public int getMaxRetryCache() {
        return mMaxRetryCache;
    }

    public void setMaxRetryCache(int maxRetryCache) {
        this.mMaxRetryCache = maxRetryCache;
    }

    private int mMaxSize;

    {
        mMaxRetryCache = 5;
        mMaxSize = 5000;
    }

    private ArrayList<CacheItem<T>> mCacheItems = new ArrayList<>();

    /**
     * Entries are removed only by clearAll, which is what lets a drained item be recognised when
     * it fails again.
     */
    private HashMap<String, Integer> mCacheRetry = new HashMap<>();

    public CacheItem addCacheItem(CacheItem item) {
        if (item == null) {
            return null;
        }
        synchronized (mCacheItems) {
            // A retried item was drained by getAllAndClear, so its counter, not the list, tells
            // that it is offered again; it then goes back into the list.
            boolean contained = mCacheItems.contains(item);
            if (contained || mCacheRetry.containsKey(item.reqID)) {
                VLog.d(TAG, "already had " + item.hashCode());
                Integer i = mCacheRetry.get(item.reqID);
                if (i == null) {
                    i = 0;
                }
                // With the default limit 5, the first park sets 0 and failed resends raise the
                // counter to 1 through 6; the seventh failed resend finds 6 > 5 and is dropped.
                if (i > mMaxRetryCache) {
                    mCacheItems.remove(item);
                    return item;
                } else {
                    mCacheRetry.put(item.reqID, i + 1);
                }
                if (contained) {
                    return null;
                }
            } else {
                mCacheRetry.put(item.reqID, 0);
            }
            // The oldest item is removed only once the list holds more than mMaxSize, so it can
            // reach mMaxSize + 1 items, for example 5001 with the default 5000.
            if (mCacheItems.size() > mMaxSize) {
                VLog.w(TAG, "!!! health data cache size " + mCacheItems.size());
                mCacheItems.remove(0);
            }
            VLog.d(TAG, "add " + item.hashCode());
            mCacheItems.add(item);
        }
        return null;
    }

    public List<CacheItem<T>> getAllAndClear() {
        ArrayList<CacheItem<T>> cacheItems = new ArrayList<>();
        synchronized (mCacheItems) {
            for (CacheItem<T> cacheItem : mCacheItems) {
                cacheItems.add(cacheItem);
            }
            mCacheItems.clear();
        }
        return cacheItems;
    }

    public void clearAll() {
        synchronized (mCacheItems) {
            mCacheItems.clear();
            mCacheRetry.clear();
        }
    }
}
