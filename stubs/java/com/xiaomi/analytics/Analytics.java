// Stand-in for Xiaomi Analytics (com.xiaomi.analytics): its update switch. The analytics service
// is a system service of Xiaomi devices, absent here, so updates are off.
package com.xiaomi.analytics;

public class Analytics {
    public static boolean isUpdateEnable() {
        return false;
    }
}
