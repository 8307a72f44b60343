// Stand-in for the JPush SDK (cn.jpush.android.api): the callback that receives the result of setTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
