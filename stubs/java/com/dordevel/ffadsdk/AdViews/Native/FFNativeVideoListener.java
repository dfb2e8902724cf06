// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the native video ad's callbacks.
package com.dordevel.ffadsdk.AdViews.Native;

public interface FFNativeVideoListener {
}
