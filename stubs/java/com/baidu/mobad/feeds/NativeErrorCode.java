// Stand-in for Baidu Mobile Ads feeds (com.baidu.mobad.feeds): a feed request's error.
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    LOAD_AD_FAILED
}
