// Stand-in for JPush's TagAliasCallback (the JPush client SDK is served by no registry here; push is an outside service):
// answered by the stand-in JPushInterface once the alias/tags are recorded.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
