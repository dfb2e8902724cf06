// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the SDK's start settings.
package com.ly.adpoymer.config;

public class AdConfig {
}
