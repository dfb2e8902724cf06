/*
 * Combines several child ad requests into one and decides by weight whose result wins. addAdSense
 * registers each child and keeps the weights in weightList, sorted from highest to lowest.
 * Children report through onAdSuccess or onAdFail, which are synchronized on this object and both
 * end in updateCheckResult. That method moves checkResult from WAITING to SUCCESS once the child
 * holding the head weight has a pending result, or to FAIL once the weight list is empty. Results
 * that lose are cached if preloaded and otherwise kept in otherAdList.
 */
package com.norrinix.config;

import android.content.Context;
import android.text.TextUtils;

import com.norrinix.AdCollectionListener;
import com.norrinix.AdError;
import com.norrinix.AdInfo;
import com.norrinix.AdLog;
import com.norrinix.ReaperAdSense;
import com.norrinix.cache.ReaperAdCacheUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 聚合广告，管理多个ReaperAdSense.
 */
public class ReaperAdSenseCollection extends ReaperAdSense {

    public static final String TAG = "ReaperAdSenseCollection";

    /**
     * Receives hold and bidding successes at once, with no weight decision.
     */
    public AdCollectionListener listener;
    public List<ReaperAdSense> adSenseList = new ArrayList<>();
    /**
     * Holds the weights of children that can still decide the result, highest first. A weight
     * leaves the list when its child fails or reports a hold or bidding success.
     */
    public List<String> weightList = new ArrayList<>();
    public List<String> unitIdList = new ArrayList<>();
    public List<String> requestIdList = new ArrayList<>();

    /**
     * Successful results held back until updateCheckResult knows whether their child has the top
     * weight.
     */
    public Map<ReaperAdSense, List<AdInfo>> pendingResults = new ConcurrentHashMap<>();
    public List<AdInfo> successAdList = new ArrayList<>();
    public List<AdInfo> otherAdList = new ArrayList<>();
    public List<AdError> failureList = new ArrayList<>();
    public CheckResult checkResult = CheckResult.WAITING;

    public List<ReaperAdSense> getAdSenseList() {
        return adSenseList;
    }

    public List<AdInfo> getOtherAdList() {
        // Returns a copy, so callers can iterate while results keep arriving; getFailureList, by
        // contrast, returns the live list.
        List<AdInfo> copyAdList = new ArrayList<>();
        copyAdList.addAll(otherAdList);
        return copyAdList;
    }

    public synchronized List<AdError> getFailureList() {
        return failureList;
    }

    public CheckResult getCheckResult() {
        return checkResult;
    }

    public List<AdInfo> getSuccessAdList() {
        List<AdInfo> copyAdList = new ArrayList<>();
        copyAdList.addAll(successAdList);
        return copyAdList;
    }

    /**
     * 添加ReaperAdSense
     *
     * @param reaperAdSense ReaperAdSense
     */
    public void addAdSense(ReaperAdSense reaperAdSense) {
        AdLog.d(TAG, "addReaperAdSense reaperAdSense: " + reaperAdSense);
        // The child reports back through this collection and takes on its parallel call priority.
        reaperAdSense.setParent(this);
        reaperAdSense.setCallParallelPriority(getCallParallelPriority());
        adSenseList.add(reaperAdSense);
        unitIdList.add(reaperAdSense.unitId);
        requestIdList.add(reaperAdSense.requestId);
        // Both become the lists' string form, such as "[a, b]" for two children.
        this.unitId = unitIdList.toString();
        this.requestId = requestIdList.toString();
        synchronized (weightList) {
            weightList.add(reaperAdSense.weight);
            // Numeric weights sort by value, highest first, so "10" comes before "9", where plain
            // string order would put "9" first. If either weight is empty or does not parse, the
            // pair falls back to reverse string order; a null weight compares equal to anything.
            Collections.sort(weightList, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    if (o1 == null || o2 == null) {
                        return 0;
                    }
                    if (!TextUtils.isEmpty(o1) && !TextUtils.isEmpty(o2)) {
                        try {
                            int w1 = Integer.valueOf(o1);
                            int w2 = Integer.valueOf(o2);
                            return w2 - w1;
                        } catch (Throwable throwable) {
                        }
                    }
                    return o2.compareTo(o1);
                }
            });
        }

        AdLog.d(TAG, "addReaperAdSense sorted weiList: " + weightList);
    }

    @Override
    public void clear() {
        // Clears every child before dropping the lists; checkResult and listener keep their
        // current values.
        for (ReaperAdSense reaperAdSense : adSenseList) {
            reaperAdSense.clear();
        }
        adSenseList.clear();
        weightList.clear();
        unitIdList.clear();
        requestIdList.clear();
        pendingResults.clear();
        successAdList.clear();
        otherAdList.clear();
        failureList.clear();
    }

    @Override
    public boolean isCollection() {
        return true;
    }

    @Override
    public int getAdType() {
        // Takes the type of the first child added, or 0 when there is none.
        if (!adSenseList.isEmpty()) {
            return adSenseList.get(0).getAdType();
        }
        return 0;
    }

    @Override
    public int getBiddingPrice() {
        return getMaxBiddingPrice();
    }

    private int getMaxBiddingPrice() {
        // Starting at 0 means the result is never negative and is 0 when there are no children.
        int maxBiddingPrice = 0;
        for (ReaperAdSense reaperAdSense : getAdSenseList()) {
            int reaperAdSensePrice = reaperAdSense.getBiddingPrice();
            if (reaperAdSensePrice > maxBiddingPrice) {
                maxBiddingPrice = reaperAdSensePrice;
            }
        }
        AdLog.d(TAG, "getMaxBiddingPrice. maxBiddingPrice: " + maxBiddingPrice);
        return maxBiddingPrice;
    }

    public ReaperAdSenseCollection(AdCollectionListener listener, ReaperAdSense reaperAdSense) {
        this.listener = listener;
        // Priority is copied once from the first child; children added later do not change it.
        this.priority = reaperAdSense.priority;
        AdLog.d(TAG, "create priority: " + this.priority);
        addAdSense(reaperAdSense);
    }

    public synchronized void onAdSuccess(Context context, ReaperAdSense reaperAdSense,
                                         List<AdInfo> adList) {
        AdLog.d(TAG, "success adSense: " + reaperAdSense);
        AdLog.d(TAG, "success adSense.isHold: " + reaperAdSense.isHold() + ", isBiddingType: "
                + reaperAdSense.isBiddingType());
        // The bidding check is made on this collection, not on the child.
        if (reaperAdSense.isHold() || isBiddingType()) {
            weightList.remove(reaperAdSense.weight);
            listener.onAdSuccess(reaperAdSense, adList);
        } else {
            pendingResults.put(reaperAdSense, adList);
        }
        updateCheckResult(context);
    }

    public synchronized void onAdFail(Context context, ReaperAdSense reaperAdSense,
                                      AdError adError) {
        AdLog.d(TAG, "fail adSense: " + reaperAdSense);
        // Example: weights are ["10", "5"] and the "5" child is already pending. When the "10"
        // child fails, the list becomes ["5"], so updateCheckResult finds the pending child at
        // index 0 and reports SUCCESS.
        weightList.remove(reaperAdSense.weight);
        failureList.add(adError);
        updateCheckResult(context);
    }

    private synchronized void updateCheckResult(Context context) {
        if (!weightList.isEmpty()) {
            // 1. 当前权重最大的广告成功，结果为成功
            for (ReaperAdSense reaperAdSense : pendingResults.keySet()) {
                // indexOf compares strings, so any pending child whose weight equals the head
                // weight matches, and the first such key found wins.
                if (weightList.indexOf(reaperAdSense.weight) == 0) {
                    successAdList.addAll(pendingResults.remove(reaperAdSense));
                    checkResult = CheckResult.SUCCESS;
                    break;
                }
            }
            // 2. 如果成功广告已确定，则检查其他广告，将预加载的广告缓存，其他广告收集起来
            if (checkResult == CheckResult.SUCCESS) {
                for (Map.Entry<ReaperAdSense, List<AdInfo>> entry : pendingResults.entrySet()) {
                    ReaperAdSense reaperAdSense = entry.getKey();
                    List<AdInfo> adList = entry.getValue();
                    if (reaperAdSense.isPreload()) {
                        // 预加载的广告缓存起来
                        ReaperAdCacheUtils.cacheAds(context, adList);
                    } else {
                        // 其他广告收集起来
                        otherAdList.addAll(adList);
                    }
                }
                pendingResults.clear();
            }
        } else {
            // 3. 没有待定的广告时，结果为失败
            checkResult = CheckResult.FAIL;
        }
        AdLog.d(TAG, "check result: " + checkResult.name());
    }

    public enum CheckResult {
        SUCCESS,
        FAIL,
        WAITING;
    }
}
