// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the SDK's report addresses. The SDK's ad server is not rebuilt: there is none.
package com.dordevel.ffadsdk.Common.Constants;

public class FFBuildConfig {
    public static String reportMaterial() {
        return "";
    }
}
