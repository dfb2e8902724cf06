// Stand-in for Baidu Mobile Ads feeds (com.baidu.mobad.feeds): a loaded feed ad with its template data.
package com.baidu.mobad.feeds;

public interface XAdNativeResponse extends NativeResponse {
}
