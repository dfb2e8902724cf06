// Stand-in for JPush (cn.jpush.android): answer of an alias/tag request (0 = set).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
